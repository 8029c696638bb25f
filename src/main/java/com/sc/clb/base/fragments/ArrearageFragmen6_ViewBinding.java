/*
 * Binds and releases the two views ArrearageFragmen6 uses: the constructor finds rv_base and
 * refresh_base in the root view and assigns them to the fragment's fields, and unbind nulls them.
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

public class ArrearageFragmen6_ViewBinding implements Unbinder {
  private ArrearageFragmen6 target;

  @UiThread
  public ArrearageFragmen6_ViewBinding(ArrearageFragmen6 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must
    // contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearageFragmen6 target = this.target;
    // A second unbind call throws, since the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
