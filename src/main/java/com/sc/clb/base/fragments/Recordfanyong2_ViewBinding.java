/*
 * Connects the two view fields of Recordfanyong2 to the views with ids rv_base and refresh_base
 * inside the given root view, and clears them again on unbind.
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

public class Recordfanyong2_ViewBinding implements Unbinder {
  private Recordfanyong2 target;

  @UiThread
  public Recordfanyong2_ViewBinding(Recordfanyong2 target, View source) {
    this.target = target;

    // If a view with this id is missing, or is not of the expected type, the lookup fails right
    // away and the string names the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Recordfanyong2 target = this.target;
    // unbind can be called only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
