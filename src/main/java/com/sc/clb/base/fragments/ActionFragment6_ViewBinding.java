/*
 * Binds ActionFragment6's refresh layout, list, header image, two totals, title and search box
 * into its fields, and routes taps on iv_search to onClickSearch. With no toolbar superclass, it
 * implements Unbinder itself. BaseFragment creates it through ButterKnife.bind(this, rootView) in
 * onCreateView and calls unbind from onDestroy.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds ActionFragment6's views and click handlers.
 * Views are looked up in the fragment's root view.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class ActionFragment6_ViewBinding implements Unbinder {
  private ActionFragment6 target;

  private View view2131296560;

  /**
   * source is the root view that BaseFragment inflated. The lookups run before onBindView, so the
   * fields are ready there.
   */
  @UiThread
  public ActionFragment6_ViewBinding(final ActionFragment6 target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Only the click is bound for iv_search, so the icon view itself has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because BaseFragment unbinds in onDestroy, these fields stay set after the fragment's view
    // is destroyed, until the fragment itself is.
    ActionFragment6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.recyclerView1 = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.et_search = null;

    // Removing the listener drops its hold on the fragment through target.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
