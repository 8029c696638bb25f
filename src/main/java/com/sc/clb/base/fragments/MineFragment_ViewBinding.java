/*
 * Binds MineFragment's views with ButterKnife. The constructor looks up the swipe-refresh layout
 * and the popup row by id and stores them in the fragment's fields. It also attaches debouncing
 * click listeners that send clicks on four views to the fragment's handler methods. unbind() is
 * called after the constructor and only once: it nulls the fragment's fields, detaches every
 * listener and drops the held views. A second call throws.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each view is kept so that unbind() can remove its listener; only rlPopupVip also has a
   * matching field on the fragment.
   */
  private View rlPopupVipView;
  private View tvDeView;
  private View relatvie1View;
  private View relatvie2View;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The view is looked up once as a plain View and then cast, so it both fills the rlPopupVip
    // field and receives the OnClickRelaV2 listener. If the id is absent, Utils throws with this
    // description string.
    view = Utils.findRequiredView(source, R.id.rlPopupVip, "field 'rlPopupVip' and method 'OnClickRelaV2'");
    target.rlPopupVip = Utils.castView(view, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    rlPopupVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_de, "method 'OnClickRelaV'");
    tvDeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV();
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
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The check runs before anything is cleared, so a repeat call fails at once instead of
    // reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rlPopupVip = null;

    rlPopupVipView.setOnClickListener(null);
    rlPopupVipView = null;
    tvDeView.setOnClickListener(null);
    tvDeView = null;
    relatvie1View.setOnClickListener(null);
    relatvie1View = null;
    relatvie2View.setOnClickListener(null);
    relatvie2View = null;
  }
}
