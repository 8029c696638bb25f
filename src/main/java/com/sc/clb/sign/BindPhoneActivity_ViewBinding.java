/*
 * Wires the phone-binding activity to its layout after the toolbar bindings from the superclass.
 * The constructor fills two input fields and one text field. It attaches debounced click listeners
 * that call onClickCode and onClickForget. unbind, allowed once, nulls those fields, removes both
 * listeners and then defers to the superclass.
 */
package com.sc.clb.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private BindPhoneActivity target;

  private View tvRegisterCodeView;
  private View tvLoginSureView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both a field and a click handler, so the description names both for the
    // error message.
    View view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'mTvCode' and method 'onClickCode'");
    // Throws if the view found under this id is not a TextView.
    target.mTvCode = Utils.castView(view, R.id.tv_register_code, "field 'mTvCode'", TextView.class);
    tvRegisterCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    // The confirm view's clicks go to onClickForget; no field is bound for it.
    view = Utils.findRequiredView(source, R.id.tv_login_sure, "method 'onClickForget'");
    tvLoginSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForget();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvCode = null;

    // Removing listeners drops the captured activity reference from these views.
    tvRegisterCodeView.setOnClickListener(null);
    tvRegisterCodeView = null;
    tvLoginSureView.setOnClickListener(null);
    tvLoginSureView = null;

    // The superclass clears the toolbar bindings after this class's own.
    super.unbind();
  }
}
