/*
 * Connects CircleFragment to its inflated view, in the ButterKnife view-binding form. The
 * constructor looks up each required view by id, stores it in a field of the target, and attaches
 * debouncing click listeners that call the target's onClickJ2 and onClickSearch. unbind reverses
 * this: it nulls the target's view fields and detaches both listeners, and it may run only once.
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

import com.sc.clb.R;
import com.sc.clb.utils.EnhanceTabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131296559;

  private View view2131296560;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvCircleTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qianbao, "method 'onClickJ2'");
    view2131296559 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap runs
    // onClickJ2 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJ2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  /**
   * Clears this.target first, so a second call fails with "Bindings already cleared." instead of
   * touching nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_red = null;
    target.ivToolbarBack = null;
    target.tvCircleTitle = null;
    target.tabLayout = null;
    target.vp = null;
    target.et_search = null;

    // Detaches the listeners so the views no longer hold references to the target.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
