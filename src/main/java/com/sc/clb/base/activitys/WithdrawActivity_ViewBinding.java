/*
 * Wires WithdrawActivity's two input fields and the allmoney text into its fields after the
 * superclass has bound the toolbar, and routes taps on btn_apply to onClickApply. The button is
 * kept in a field only so unbind can detach its listener. unbind nulls the three fields, detaches
 * the listener, then lets the superclass clear the toolbar.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds WithdrawActivity's views and click handlers.
 * ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class WithdrawActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private WithdrawActivity target;

  private View view2131297456;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_wage_num = Utils.findRequiredViewAsType(source, R.id.et_wage_num, "field 'et_wage_num'", EditText.class);
    target.et_zhifubao_num = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_num, "field 'et_zhifubao_num'", EditText.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickApply'");
    view2131297456 = view;
    // The listener is debounced: taps that arrive before the main thread re-enables clicking are
    // dropped, so one burst of taps calls onClickApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_wage_num = null;
    target.et_zhifubao_num = null;
    target.allmoney = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class holds
    // through target.
    view2131297456.setOnClickListener(null);
    view2131297456 = null;

    super.unbind();
  }
}
