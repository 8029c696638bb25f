/*
 * Connects LoginActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view by id and assigns field views on the activity. It also
 * installs a DebouncingOnClickListener that forwards each click to the matching activity method,
 * and keeps every clicked view so unbind can detach its listener. unbind reverses all of this and
 * may run only once per binding.
 */
package com.sc.clb.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity_ViewBinding;

public class LoginActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each view* field holds a clicked view so unbind can remove its listener.
   */
  private View viewService5;

  private View viewCode;

  private View viewService1;

  private View viewService2;

  private View viewService3;

  private View viewService4;

  private View viewForget;

  private View viewOnClickn;

  private View viewAgree2;

  private View viewAgree3;

  private View viewWeChat;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own views before this class binds the login views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message; here one view serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.shop_phone2, "field 'shop_phone2' and method 'onClickService5'");
    target.shop_phone2 = Utils.castView(view, R.id.shop_phone2, "field 'shop_phone2'", RelativeLayout.class);
    viewService5 = view;
    // Filters rapid repeated clicks before forwarding to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickService5();
      }
    });
    // The two edit texts are bound as fields only, with no listeners.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'mTvCode' and method 'onClickCode'");
    target.mTvCode = Utils.castView(view, R.id.tv_register_code, "field 'mTvCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    // Views used only for clicks get no field on the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onClickService1'");
    viewService1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickService1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onClickService2'");
    viewService2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickService2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClickService3'");
    viewService3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickService3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_su, "method 'onClickService4'");
    viewService4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickService4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sure, "method 'onClickForget'");
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "method 'OnClickn'");
    viewOnClickn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle2, "method 'onClickAgree2'");
    viewAgree2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle3, "method 'onClickAgree3'");
    viewAgree3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onClickWeChat'");
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeChat();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops references between the activity and its views after
    // unbind.
    target.shop_phone2 = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvCode = null;

    viewService5.setOnClickListener(null);
    viewService5 = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewService1.setOnClickListener(null);
    viewService1 = null;
    viewService2.setOnClickListener(null);
    viewService2 = null;
    viewService3.setOnClickListener(null);
    viewService3 = null;
    viewService4.setOnClickListener(null);
    viewService4 = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewOnClickn.setOnClickListener(null);
    viewOnClickn = null;
    viewAgree2.setOnClickListener(null);
    viewAgree2 = null;
    viewAgree3.setOnClickListener(null);
    viewAgree3 = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;

    // Base-class bindings are cleared last, after this class's own.
    super.unbind();
  }
}
