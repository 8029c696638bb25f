/*
 * Binds ArrearageFragment44's list and refresh views from an inflated layout and clears them again
 * on unbind; the constructor must run before the fragment uses those fields.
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

public class ArrearageFragment44_ViewBinding implements Unbinder {
  private ArrearageFragment44 target;

  @UiThread
  public ArrearageFragment44_ViewBinding(ArrearageFragment44 target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts it to the given type; the quoted field name
    // is only used in the message if the view is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearageFragment44 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call reaches the
    // exception above instead of clearing twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
