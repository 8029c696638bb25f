/*
 * Connects ArrearageFragment5's mRecyclerView and mRefresh to the views with ids rv_base and
 * refresh_base under the given root; Utils.findRequiredViewAsType fails if either view is missing
 * or of the wrong type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class ArrearageFragment5_ViewBinding implements Unbinder {
  private ArrearageFragment5 target;

  @UiThread
  public ArrearageFragment5_ViewBinding(ArrearageFragment5 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearageFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
