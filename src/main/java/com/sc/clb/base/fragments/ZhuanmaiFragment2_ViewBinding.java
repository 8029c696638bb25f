/*
 * Assigns the list and swipe-refresh views of a ZhuanmaiFragment2 from the ids rv_base and
 * refresh_base in the source view, and fails if either is missing or of another type. unbind nulls
 * both fields and the target, so it works once; a second call throws IllegalStateException.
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

public class ZhuanmaiFragment2_ViewBinding implements Unbinder {
  private ZhuanmaiFragment2 target;

  @UiThread
  public ZhuanmaiFragment2_ViewBinding(ZhuanmaiFragment2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanmaiFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
