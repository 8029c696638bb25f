/*
 * Looks up CailiaoFragment2's list and refresh views in the inflated layout and assigns them to
 * its fields; unbind clears them again and works only once per binding.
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

public class CailiaoFragment2_ViewBinding implements Unbinder {
  private CailiaoFragment2 target;

  @UiThread
  public CailiaoFragment2_ViewBinding(CailiaoFragment2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CailiaoFragment2 target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy.
    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
