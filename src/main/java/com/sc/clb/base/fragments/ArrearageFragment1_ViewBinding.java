/*
 * ButterKnife binder for ArrearageFragment1: the constructor finds rv_base and refresh_base in the
 * inflated view and stores them in the fragment's RecyclerView and SwipeRefreshLayout fields.
 * unbind nulls those fields and the held target, so calling it a second time throws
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

public class ArrearageFragment1_ViewBinding implements Unbinder {
  private ArrearageFragment1 target;

  @UiThread
  public ArrearageFragment1_ViewBinding(ArrearageFragment1 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw during binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearageFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
