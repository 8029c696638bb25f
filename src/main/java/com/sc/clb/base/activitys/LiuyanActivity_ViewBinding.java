/*
 * Binds LiuyanActivity's list, swipe-refresh layout, container and title view from a root view,
 * and nulls them again in unbind. The parent binding handles the toolbar: it runs first in the
 * constructor and last in unbind.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds LiuyanActivity's views; ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class LiuyanActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Kept until unbind so the fields can be cleared; once it is null, the binding has been used up.
   */
  private LiuyanActivity target;

  @UiThread
  public LiuyanActivity_ViewBinding(LiuyanActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiuyanActivity_ViewBinding(LiuyanActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiuyanActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.re = null;
    target.tv_toolbar_title = null;

    // The parent is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
