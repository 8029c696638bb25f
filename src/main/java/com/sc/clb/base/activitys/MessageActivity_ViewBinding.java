/*
 * Binds MessageActivity's list and refresh layout and releases them in unbind. This screen's
 * layout uses the rv_base and refresh_base ids, not the recyclerView and swip ids the other list
 * screens use.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds MessageActivity's views; ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class MessageActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Cleared in unbind; null then means bindings are gone.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // If the layout lacks rv_base or it is not a RecyclerView, this throws, with mRecyclerView
    // named in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;

    // The parent unbinds last, the reverse of construction.
    super.unbind();
  }
}
