/*
 * Connects ZiXunInfoActivity's view fields to views found by id under a root view and attaches
 * eight debounced click listeners that call the activity's handler methods. Some clickable views
 * are also stored in activity fields, while others only get a listener. Each clickable view is
 * kept in a field here so that unbind can detach its listener after clearing the activity's
 * fields.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class ZiXunInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ZiXunInfoActivity target;

  /**
   * One field per clickable view, eight in all. They exist only so unbind can remove each
   * listener.
   */
  private View reBotView;

  private View rlPopupVipView;

  private View relatvie3View;

  private View relatvie4View;

  private View tvDeView;

  private View reShareView;

  private View relatvie1View;

  private View relatvie2View;

  @UiThread
  public ZiXunInfoActivity_ViewBinding(ZiXunInfoActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunInfoActivity_ViewBinding(ZiXunInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view with id re_bot is stored in the activity field re_tousu, and its clicks call
    // OnClick.
    view = Utils.findRequiredView(source, R.id.re_bot, "field 're_tousu' and method 'OnClick'");
    target.re_tousu = Utils.castView(view, R.id.re_bot, "field 're_tousu'", RelativeLayout.class);
    reBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv3_on = Utils.findRequiredViewAsType(source, R.id.iv3_on, "field 'iv3_on'", ImageView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    // re_jubao is bound as a RecyclerView, not a layout.
    target.re_jubao = Utils.findRequiredViewAsType(source, R.id.re_jubao, "field 're_jubao'", RecyclerView.class);
    // rlPopupVip is both stored in a field and wired to OnClickRelaV2.
    view = Utils.findRequiredView(source, R.id.rlPopupVip, "field 'rlPopupVip' and method 'OnClickRelaV2'");
    target.rlPopupVip = Utils.castView(view, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    rlPopupVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV2();
      }
    });
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    // Bound as a plain View with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // From here on the views are only click targets: relatvie3, relatvie4, tv_de, re_share,
    // relatvie1 and relatvie2 are not stored on the activity, and only the local View fields keep
    // them.
    view = Utils.findRequiredView(source, R.id.relatvie3, "method 'OnClickShoucang'");
    relatvie3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShoucang();
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie4, "method 'OnClickJubao'");
    relatvie4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickJubao();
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
    view = Utils.findRequiredView(source, R.id.re_share, "method 'OnClickRelaV3'");
    reShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV3();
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

  /**
   * Throws if called twice, because target is cleared first. It then nulls the eight activity
   * fields, detaches each of the eight listeners and drops the stored views.
   */
  @Override
  public void unbind() {
    ZiXunInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_tousu = null;
    target.iv3 = null;
    target.iv3_on = null;
    target.tv_shoucang = null;
    target.re_jubao = null;
    target.rlPopupVip = null;
    target.re = null;
    target.view = null;

    reBotView.setOnClickListener(null);
    reBotView = null;
    rlPopupVipView.setOnClickListener(null);
    rlPopupVipView = null;
    relatvie3View.setOnClickListener(null);
    relatvie3View = null;
    relatvie4View.setOnClickListener(null);
    relatvie4View = null;
    tvDeView.setOnClickListener(null);
    tvDeView = null;
    reShareView.setOnClickListener(null);
    reShareView = null;
    relatvie1View.setOnClickListener(null);
    relatvie1View = null;
    relatvie2View.setOnClickListener(null);
    relatvie2View = null;

    // Runs last, so the parent binding clears its own views after this class has released its own.
    super.unbind();
  }
}
