/*
 * Connects GongzuoActivity's nine view fields to layout views by id, on top of what the parent
 * binding sets up. It routes the toolbar back view and the search icon to OnClickFin and
 * onClickSearch. unbind nulls every field, detaches both listeners and may run only once.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class GongzuoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private GongzuoActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. Neither view is a field on the
   * activity.
   */
  private View ivToolbarBack2View;
  private View ivSearchView;

  @UiThread
  public GongzuoActivity_ViewBinding(GongzuoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongzuoActivity_ViewBinding(final GongzuoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails as soon as the activity binds.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.include_toolbar = Utils.findRequiredViewAsType(source, R.id.include_toolbar, "field 'include_toolbar'", RelativeLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back2, "method 'OnClickFin'");
    ivToolbarBack2View = view;
    // The debouncing listener drops rapid repeat clicks, so one tap closes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    GongzuoActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vp = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.include_toolbar = null;
    target.tv_toolbar_title = null;
    target.et_search = null;

    ivToolbarBack2View.setOnClickListener(null);
    ivToolbarBack2View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // The parent's toolbar bindings are cleared after this class's own.
    super.unbind();
  }
}
