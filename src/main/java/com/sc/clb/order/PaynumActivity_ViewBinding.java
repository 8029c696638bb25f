/*
 * Binds the payment screen's price text and its Alipay, WeChat and confirm buttons to the target
 * activity, then releases them in unbind. The constructor looks up each view in the source view
 * and assigns the text views to the activity's fields. It wires a debounced click listener from
 * each button to onClickAliPay, onClickWeChatPay or onClickSure, and keeps each button so unbind
 * can detach its listener. unbind may run only once per binding: it nulls the fields, removes the
 * listeners and then hands off to the toolbar binding's unbind.
 */
package com.sc.clb.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity_ViewBinding;

public class PaynumActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private PaynumActivity target;

  /**
   * Kept only so unbind can remove the Alipay button's click listener.
   */
  private View view2131296998;

  private View view2131297162;

  private View view2131297112;

  @UiThread
  public PaynumActivity_ViewBinding(PaynumActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaynumActivity_ViewBinding(final PaynumActivity target, View source) {
    // The parent binding handles the toolbar views before this screen's own views are bound.
    super(target, source);

    this.target = target;

    View view;
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPrice'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'mTvAli' and method 'onClickAliPay'");
    target.mTvAli = Utils.castView(view, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "field 'mTvWeChat' and method 'onClickWeChatPay'");
    target.mTvWeChat = Utils.castView(view, R.id.tv_we_chat, "field 'mTvWeChat'", TextView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeChatPay();
      }
    });
    // The confirm button is not kept in a field on the activity, so only this reference is kept,
    // for unbind to detach its listener.
    view2131297112 = view = Utils.findRequiredView(source, R.id.tv_pay_sure, "method 'onClickSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
  }

  @Override
  public void unbind() {
    PaynumActivity target = this.target;
    // A second unbind fails here, before the view references that were already nulled are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvAli = null;
    target.mTvWeChat = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity through the
    // captured target.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;

    super.unbind();
  }
}
