/*
 * Butter Knife binding for VoteInfoActivity. The two-argument constructor looks up each bound view
 * under source, assigns it to the activity field, and attaches debouncing click listeners that
 * forward to the activity's @OnClick methods. The one-argument constructor uses the window's decor
 * view as source. unbind reverses all of this and refuses to run twice.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class VoteInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private VoteInfoActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View rlPopupVipView;
  private View reShareView;
  private View relatvie1View;
  private View relatvie2View;

  @UiThread
  public VoteInfoActivity_ViewBinding(VoteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteInfoActivity_ViewBinding(final VoteInfoActivity target, View source) {
    // The superclass binds the inherited toolbar views before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_toolbar_share = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_share, "field 'iv_toolbar_share'", ImageView.class);
    View view;
    // rlPopupVip is both a bound field and a click target, so one lookup serves both. castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.rlPopupVip, "field 'rlPopupVip' and method 'OnClickRelaV'");
    target.rlPopupVip = Utils.castView(view, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    rlPopupVipView = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share, "method 'OnClickRelaV2'");
    reShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie1, "method 'OnClickRela1'");
    relatvie1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela1();
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie2, "method 'OnClickRela2'");
    relatvie2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela2();
      }
    });
  }

  @Override
  public void unbind() {
    VoteInfoActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.re = null;
    target.tv_title = null;
    target.iv_toolbar_share = null;
    target.rlPopupVip = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    rlPopupVipView.setOnClickListener(null);
    rlPopupVipView = null;
    reShareView.setOnClickListener(null);
    reShareView = null;
    relatvie1View.setOnClickListener(null);
    relatvie1View = null;
    relatvie2View.setOnClickListener(null);
    relatvie2View = null;

    // The superclass is unbound last, mirroring the constructor order.
    super.unbind();
  }
}
