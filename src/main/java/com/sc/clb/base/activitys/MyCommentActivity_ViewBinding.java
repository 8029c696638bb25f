/*
 * Binds MyCommentActivity's list, refresh layout and container, and wires iv_finish to
 * OnClickFinish. The clicked view is kept in view2131297450 so unbind can remove the listener
 * before the parent binding releases the toolbar.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds MyCommentActivity's views and click handlers.
 * ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class MyCommentActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Cleared in unbind; a null here makes a second unbind throw.
   */
  private MyCommentActivity target;

  /**
   * Kept only so unbind can detach the click listener; null after unbind.
   */
  private View view2131297450;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Lookups start at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    // Throws if iv_finish is missing; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'OnClickFinish'");
    view2131297450 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so rapid repeat taps
    // do not each call OnClickFinish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.re = null;

    // Removing the listener drops its reference to the activity; then the view reference is
    // cleared too.
    view2131297450.setOnClickListener(null);
    view2131297450 = null;

    // The parent unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
