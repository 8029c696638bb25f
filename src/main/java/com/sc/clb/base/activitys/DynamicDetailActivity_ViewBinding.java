/*
 * Attaches DynamicDetailActivity's list and refresh views after the toolbar binding runs, and
 * routes taps on the message icon to onClickLeaveMessage; unbind clears them and releases the
 * toolbar binding last.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class DynamicDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private DynamicDetailActivity target;

  /**
   * The message icon has no field on the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View leaveMessageView;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    // Bound for its method only; a layout lacking this id fails here with an IllegalStateException
    // naming onClickLeaveMessage.
    view = Utils.findRequiredView(source, R.id.iv_natural_item_message, "method 'onClickLeaveMessage'");
    leaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaveMessage();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;

    leaveMessageView.setOnClickListener(null);
    leaveMessageView = null;

    super.unbind();
  }
}
