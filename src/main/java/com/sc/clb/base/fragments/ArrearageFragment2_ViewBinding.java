/*
 * Wires ArrearageFragment2's RecyclerView and SwipeRefreshLayout from the source view by their
 * rv_base and refresh_base ids. A missing or wrong-typed view makes construction fail. unbind
 * releases both fields and throws on a repeat call.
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

public class ArrearageFragment2_ViewBinding implements Unbinder {
  private ArrearageFragment2 target;

  @UiThread
  public ArrearageFragment2_ViewBinding(ArrearageFragment2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearageFragment2 target = this.target;
    // Because this.target is set to null on the first call, any later unbind reaches this check
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
