/*
 * Binds the CailiaoInfoActivity layout to the activity's view fields and click handlers using
 * ButterKnife helpers, extending the toolbar bindings made by the superclass. The constructor
 * resolves each id from the source view and casts it to the expected widget type. It assigns each
 * view to the activity and attaches click listeners that call the activity's handler methods.
 * Views with listeners are also held in this object's fields so unbind can detach them. unbind may
 * run only once: it nulls the activity's fields, removes the listeners, and then calls the
 * superclass unbind.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CailiaoInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Activity receiving the bindings. It is set in the constructor and nulled by the first unbind,
   * which is how a repeated unbind is detected.
   */
  private CailiaoInfoActivity target;

  /**
   * Views that carry click listeners, held so unbind can clear their listeners. Some, such as
   * re_message, tv_de and the relatvie views, have no matching field on the activity.
   */
  private View rlPopupVip2View;
  private View ivDialogSendSureView;
  private View tvDialogSendSureView;
  private View bocIv1View;
  private View bocIv2View;
  private View bocIv3View;
  private View bocIv5View;
  private View bocIv6View;
  private View boIv4View;
  private View reMessageView;
  private View tvDeView;
  private View tvToolbarSaveView;
  private View relatvie1View;
  private View relatvie2View;

  @UiThread
  public CailiaoInfoActivity_ViewBinding(CailiaoInfoActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CailiaoInfoActivity_ViewBinding(final CailiaoInfoActivity target, View source) {
    // Toolbar views are bound by the superclass before any of this class's lookups run.
    super(target, source);

    // Stored so unbind can reach the activity; the listeners reach it through the final parameter
    // instead.
    this.target = target;

    View view;
    // A missing id throws an exception whose message includes the given description, e.g. "field
    // 'rlPopupVip2' and method 'OnClick1'", which identifies the failing binding.
    view = Utils.findRequiredView(source, R.id.rlPopupVip2, "field 'rlPopupVip2' and method 'OnClick1'");
    // Checks that the view really is a RelativeLayout and reports the field name if it is not.
    target.rlPopupVip2 = Utils.castView(view, R.id.rlPopupVip2, "field 'rlPopupVip2'", RelativeLayout.class);
    rlPopupVip2View = view;
    // The listener is debounced, so taps that arrive in a burst invoke OnClick1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick1();
      }
    });
    // Plain field binding; no listener is attached, so no view reference is kept on this object.
    target.et_dialog_send_content = Utils.findRequiredViewAsType(source, R.id.et_dialog_send_content, "field 'et_dialog_send_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_send_sure, "field 'iv_dialog_send_sure' and method 'OnClick2'");
    target.iv_dialog_send_sure = Utils.castView(view, R.id.iv_dialog_send_sure, "field 'iv_dialog_send_sure'", ImageView.class);
    ivDialogSendSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_send_sure, "field 'tv_dialog_send_sure' and method 'OnClick7'");
    target.tv_dialog_send_sure = Utils.castView(view, R.id.tv_dialog_send_sure, "field 'tv_dialog_send_sure'", TextView.class);
    tvDialogSendSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick7();
      }
    });
    // Groups 1, 2, 3, 5 and 6 each bind a re layout, a bo_iv image and a clickable boc_iv circle.
    // Group 4 is bound after group 6 and has no boc_iv view.
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.bo_iv1 = Utils.findRequiredViewAsType(source, R.id.bo_iv1, "field 'bo_iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boc_iv1, "field 'boc_iv1' and method 'OnClick3'");
    target.boc_iv1 = Utils.castView(view, R.id.boc_iv1, "field 'boc_iv1'", CircleImageView.class);
    bocIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick3();
      }
    });
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.bo_iv2 = Utils.findRequiredViewAsType(source, R.id.bo_iv2, "field 'bo_iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boc_iv2, "field 'boc_iv2' and method 'OnClick4'");
    target.boc_iv2 = Utils.castView(view, R.id.boc_iv2, "field 'boc_iv2'", CircleImageView.class);
    bocIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick4();
      }
    });
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    target.bo_iv3 = Utils.findRequiredViewAsType(source, R.id.bo_iv3, "field 'bo_iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boc_iv3, "field 'boc_iv3' and method 'OnClick5'");
    target.boc_iv3 = Utils.castView(view, R.id.boc_iv3, "field 'boc_iv3'", CircleImageView.class);
    bocIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick5();
      }
    });
    target.re5 = Utils.findRequiredViewAsType(source, R.id.re5, "field 're5'", RelativeLayout.class);
    target.bo_iv5 = Utils.findRequiredViewAsType(source, R.id.bo_iv5, "field 'bo_iv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boc_iv5, "field 'boc_iv5' and method 'OnClick8'");
    target.boc_iv5 = Utils.castView(view, R.id.boc_iv5, "field 'boc_iv5'", CircleImageView.class);
    bocIv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick8();
      }
    });
    target.re6 = Utils.findRequiredViewAsType(source, R.id.re6, "field 're6'", RelativeLayout.class);
    target.bo_iv6 = Utils.findRequiredViewAsType(source, R.id.bo_iv6, "field 'bo_iv6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boc_iv6, "field 'boc_iv6' and method 'OnClick9'");
    target.boc_iv6 = Utils.castView(view, R.id.boc_iv6, "field 'boc_iv6'", CircleImageView.class);
    bocIv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick9();
      }
    });
    // In group 4 the bo_iv4 image itself is clickable and runs OnClick6. Because it needs both a
    // field and a listener, it is found first and then cast.
    target.re4 = Utils.findRequiredViewAsType(source, R.id.re4, "field 're4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bo_iv4, "field 'bo_iv4' and method 'OnClick6'");
    target.bo_iv4 = Utils.castView(view, R.id.bo_iv4, "field 'bo_iv4'", ImageView.class);
    boIv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick6();
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field and id names differ: mRecyclerView comes from rv_dynamic_detail and mRefresh from
    // swip, so both depend on those layout ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.rlPopupVip = Utils.findRequiredViewAsType(source, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    // Looked up only to attach onClickLeaveMessage; the lookup still throws if re_message is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.re_message, "method 'onClickLeaveMessage'");
    reMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaveMessage();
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
    // Attaches OnClickRelaV2 to tv_toolbar_save; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save, "method 'OnClickRelaV2'");
    tvToolbarSaveView = view;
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
    CailiaoInfoActivity target = this.target;
    // Calling unbind a second time ends here with an exception, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call is rejected even if clearing the views below throws.
    this.target = null;

    // Releasing the activity's view references lets the views be reclaimed independently of the
    // activity's own lifetime.
    target.rlPopupVip2 = null;
    target.et_dialog_send_content = null;
    target.iv_dialog_send_sure = null;
    target.tv_dialog_send_sure = null;
    target.linear1 = null;
    target.re1 = null;
    target.bo_iv1 = null;
    target.boc_iv1 = null;
    target.re2 = null;
    target.bo_iv2 = null;
    target.boc_iv2 = null;
    target.re3 = null;
    target.bo_iv3 = null;
    target.boc_iv3 = null;
    target.re5 = null;
    target.bo_iv5 = null;
    target.boc_iv5 = null;
    target.re6 = null;
    target.bo_iv6 = null;
    target.boc_iv6 = null;
    target.re4 = null;
    target.bo_iv4 = null;
    target.web = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.iv_1 = null;
    target.tv_1 = null;
    target.rlPopupVip = null;

    // Each listener captures the activity, so it is removed from its view before the stored
    // reference is dropped.
    rlPopupVip2View.setOnClickListener(null);
    rlPopupVip2View = null;
    ivDialogSendSureView.setOnClickListener(null);
    ivDialogSendSureView = null;
    tvDialogSendSureView.setOnClickListener(null);
    tvDialogSendSureView = null;
    bocIv1View.setOnClickListener(null);
    bocIv1View = null;
    bocIv2View.setOnClickListener(null);
    bocIv2View = null;
    bocIv3View.setOnClickListener(null);
    bocIv3View = null;
    bocIv5View.setOnClickListener(null);
    bocIv5View = null;
    bocIv6View.setOnClickListener(null);
    bocIv6View = null;
    boIv4View.setOnClickListener(null);
    boIv4View = null;
    reMessageView.setOnClickListener(null);
    reMessageView = null;
    tvDeView.setOnClickListener(null);
    tvDeView = null;
    tvToolbarSaveView.setOnClickListener(null);
    tvToolbarSaveView = null;
    relatvie1View.setOnClickListener(null);
    relatvie1View = null;
    relatvie2View.setOnClickListener(null);
    relatvie2View = null;

    // The superclass is unbound only after all of this class's fields and listeners have been
    // cleared.
    super.unbind();
  }
}
