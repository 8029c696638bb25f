/*
 * Connects LuntanFragment's annotated fields and click methods to views found under the root view.
 * The constructor assigns each field by id, with a type check where the field is not a plain View,
 * and attaches a debouncing click listener to six views that calls the matching fragment method.
 * Those six views are kept in fields so unbind can detach their listeners. unbind nulls the
 * fragment's view fields and listeners and throws if called a second time.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class LuntanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private LuntanFragment target;

  private View view2131296560;

  private View view2131296559;

  private View view2131296729;

  private View view2131296730;

  private View view2131296736;

  private View view2131296737;

  @UiThread
  public LuntanFragment_ViewBinding(final LuntanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; view_red needs no type check
    // because its field is a plain View.
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBanner'", ConvenientBanner.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    view2131296560 = view;
    // DebouncingOnClickListener filters quick repeated clicks before calling doClick, which
    // forwards to the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qianbao, "method 'onClickJ2'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJ2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re1, "method 'OnClickre1'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre1();
      }
    });
    view = Utils.findRequiredView(source, R.id.re2, "method 'OnClickre2'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re3, "method 'OnClickre3'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre3();
      }
    });
    view = Utils.findRequiredView(source, R.id.re4, "method 'OnClickre4'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuntanFragment target = this.target;
    // A second unbind call fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_red = null;
    target.mBanner = null;
    target.mTab = null;
    target.vp = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.et_search = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
  }
}
