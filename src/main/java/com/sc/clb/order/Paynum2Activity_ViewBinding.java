/*
 * Connects Paynum2Activity to its layout. It finds the price text and the two payment option
 * views, stores them in the activity's fields, and attaches click listeners that call
 * onClickAliPay, onClickWeChatPay and onClickSure. The clicked views are also kept in this
 * object's fields so that unbind can detach their listeners and clear the activity's references
 * before passing on to the parent binding.
 */
package com.sc.clb.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity_ViewBinding;

public class Paynum2Activity_ViewBinding extends ToolbarActivity_ViewBinding {
  private Paynum2Activity target;

  /**
   * The three clickable views, kept so that unbind can remove their listeners.
   */
  private View view2131296998;
  private View view2131297162;
  private View view2131297112;

  @UiThread
  public Paynum2Activity_ViewBinding(Paynum2Activity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Paynum2Activity_ViewBinding(final Paynum2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If a required view is missing from the layout, these lookups fail at once instead of leaving
    // a null field.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'mTvAli' and method 'onClickAliPay'");
    target.mTvAli = Utils.castView(view, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    view2131296998 = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not run the handler twice.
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
    view = Utils.findRequiredView(source, R.id.tv_pay_sure, "method 'onClickSure'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
  }

  @Override
  public void unbind() {
    Paynum2Activity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of working on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvAli = null;
    target.mTvWeChat = null;

    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;

    super.unbind();
  }
}
