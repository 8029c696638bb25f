/*
 * Connects HomeSearshActivity's tab strip, pager and search box to its layout and sends clicks on
 * the back view and search icon to OnClickFinish and onClickSearch. unbind clears all of these and
 * may run only once.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class HomeSearshActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private HomeSearshActivity target;

  /**
   * These views are kept only so unbind can detach their listeners, since neither is an activity
   * field.
   */
  private View ivToolbarBack2View;
  private View ivSearchView;

  @UiThread
  public HomeSearshActivity_ViewBinding(HomeSearshActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearshActivity_ViewBinding(final HomeSearshActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back2, "method 'OnClickFinish'");
    ivToolbarBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    ivSearchView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends a single broadcast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearshActivity target = this.target;
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vp = null;
    target.et_search = null;

    ivToolbarBack2View.setOnClickListener(null);
    ivToolbarBack2View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Parent bindings are released after this class's own.
    super.unbind();
  }
}
