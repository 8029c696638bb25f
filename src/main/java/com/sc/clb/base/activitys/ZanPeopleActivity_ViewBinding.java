/*
 * Wires ZanPeopleActivity's list, re container and refresh layout into its fields after the
 * superclass has bound the toolbar. unbind nulls the same three fields and then clears the toolbar
 * bindings.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds ZanPeopleActivity's views; ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class ZanPeopleActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ZanPeopleActivity target;

  @UiThread
  public ZanPeopleActivity_ViewBinding(ZanPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZanPeopleActivity_ViewBinding(ZanPeopleActivity target, View source) {
    // Toolbar lookups come first, so a layout without the toolbar views fails there.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    // Lookup order only decides which missing view is reported first; the fields do not depend on
    // each other.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZanPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this level as released so a second unbind throws.
    this.target = null;

    target.mRecyclerView = null;
    target.re = null;
    target.mRefresh = null;

    super.unbind();
  }
}
