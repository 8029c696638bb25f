/*
 * Connects ZhidingActivity's annotated fields to views found by id under a root view, and sends
 * debounced clicks on tv_sure to OnClickD. unbind reverses this: it clears the fields, removes the
 * listener and then lets the parent binding clean up.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class ZhidingActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ZhidingActivity target;

  /**
   * Kept so that unbind can remove the click listener from the submit view.
   */
  private View tvSureView;

  @UiThread
  public ZhidingActivity_ViewBinding(ZhidingActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhidingActivity_ViewBinding(ZhidingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_base2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
    View view;
    // The view is looked up once, cast into the tv_sure field and given the OnClickD listener. A
    // missing view makes the lookup throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'OnClickD'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickD();
      }
    });
  }

  @Override
  public void unbind() {
    ZhidingActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mRefresh = null;
    target.tv_sure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;

    super.unbind();
  }
}
