/*
 * Connects MineInformationActivity's views to its fields and routes clicks to its handler methods,
 * after the parent binding has run. The constructor looks up each view by id in the source view
 * and fails with the given description if a required one is missing. unbind reverses every field
 * assignment and listener before calling the parent's unbind.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInformationActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Null once unbind has run, so a second unbind call can detect it and throw.
   */
  private MineInformationActivity target;

  /**
   * Views holding click listeners are kept so unbind can remove their listeners and drop the
   * references.
   */
  private View headImgView;
  private View saveView;
  private View sexView;
  private View birthdayView;
  private View addressView;

  @UiThread
  public MineInformationActivity_ViewBinding(MineInformationActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInformationActivity_ViewBinding(final MineInformationActivity target, View source) {
    // The parent binds first, before this class adds its own views and listeners.
    super(target, source);

    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_info_head, "field 'mIvHead'", CircleImageView.class);
    // head_img is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'onClickHead'");
    target.head_img = Utils.castView(view, R.id.head_img, "field 'head_img'", LinearLayout.class);
    headImgView = view;
    // Debounced listener: a click that arrives while an earlier one is still being handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead();
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_info_nickname, "field 'mEtName'", EditText.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_info_type = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tv_info_type'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'mTvSex'", TextView.class);
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'mTvBirthday'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_info_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_info_email, "field 'mEtEmail'", EditText.class);
    // The save button has only a click handler and no field, so only its View is kept.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_sex, "method 'onClickSex'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_birthday, "method 'onClickBirthday'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_address, "method 'onClickAddress'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
  }

  @Override
  public void unbind() {
    MineInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call fails fast.
    this.target = null;

    target.mIvHead = null;
    target.head_img = null;
    target.mEtName = null;
    target.iv_toolbar_back = null;
    target.tv_info_type = null;
    target.mTvSex = null;
    target.tv_info_num = null;
    target.mTvBirthday = null;
    target.mEtMobile = null;
    target.mEtEmail = null;

    // Removing the listeners stops the views from holding the activity through the handlers.
    headImgView.setOnClickListener(null);
    headImgView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    // The parent is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
