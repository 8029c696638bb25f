/*
 * Wires the views and click handlers of AddressAddActivity. The constructor looks up each required
 * view by id in the source view, assigns it to the activity's field, and attaches debouncing click
 * listeners that forward to the activity's handler methods. unbind reverses this by clearing the
 * fields and listeners. It may be called only once, because a second call finds target null and
 * throws IllegalStateException. The single-argument constructor uses the activity window's decor
 * view as the source.
 */
package com.sc.clb.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity_ViewBinding;

public class AddressAddActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private AddressAddActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View view2131296989;

  private View view2131297153;

  private View view2131296525;

  private View view2131296625;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    // The parent binding sets up the toolbar's own views first.
    super(target, source);

    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_address_add_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_address_add_mobile, "field 'mEtMobile'", EditText.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_address_add_province, "field 'mTvProvince'", EditText.class);
    target.mTvStreet = Utils.findRequiredViewAsType(source, R.id.tv_address_add_street, "field 'mTvStreet'", TextView.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_address_add_detail, "field 'mEtDetail'", EditText.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_address_add_default, "field 'mTvDefault' and method 'onClickDefault'");
    target.mTvDefault = Utils.castView(view, R.id.tv_address_add_default, "field 'mTvDefault'", TextView.class);
    view2131296989 = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, which also keeps a quick double tap on save from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save, "method 'onClickSure'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'onClickSure2'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_address_add_select, "method 'onClickAddress'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.mEtName = null;
    target.mEtMobile = null;
    target.mTvProvince = null;
    target.mTvStreet = null;
    target.mEtDetail = null;
    target.mTvDefault = null;

    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;

    // The parent's bindings are cleared after this class's own.
    super.unbind();
  }
}
