/*
 * Binds RecordGift2Fragment's recycler view and swipe-refresh layout by id into its fields. Both
 * views are required, so a missing id fails with its description string. unbind() nulls both
 * fields and may run only once; a second call throws IllegalStateException.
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

public class RecordGift2Fragment_ViewBinding implements Unbinder {
  private RecordGift2Fragment target;

  @UiThread
  public RecordGift2Fragment_ViewBinding(RecordGift2Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fragment's fields can
    // still be cleared afterwards.
    RecordGift2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
