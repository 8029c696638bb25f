/*
 * Binds the list and refresh views of RecordGift4Fragment's layout into its fields when the view
 * is created, and sets those fields back to null on unbind.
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

public class RecordGift4Fragment_ViewBinding implements Unbinder {
    private RecordGift4Fragment target;

    @UiThread
    public RecordGift4Fragment_ViewBinding(RecordGift4Fragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordGift4Fragment target = this.target;
        // unbind may run only once. Clearing target here makes a second call throw instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefresh = null;
    }
}
