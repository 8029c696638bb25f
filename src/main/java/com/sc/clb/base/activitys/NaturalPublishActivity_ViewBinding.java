/*
 * Binds NaturalPublishActivity's fields to views in its window and routes taps on the confirm view
 * to onClickPublish; unbind reverses this. After the parent binding runs, each required view is
 * found by id and cast to its field's type, failing with the quoted field name if it is absent or
 * of another type. The confirm view is both a field and a click target, so it is fetched once,
 * cast, and kept in tvSureView so its listener can be removed later.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.sc.clb.R;

public class NaturalPublishActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private NaturalPublishActivity target;

  private View tvSureView;

  @UiThread
  public NaturalPublishActivity_ViewBinding(NaturalPublishActivity target) {
    // Defaults the search root to the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaturalPublishActivity_ViewBinding(final NaturalPublishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.photo_natural_item_look, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
    target.et_card6 = Utils.findRequiredViewAsType(source, R.id.et_card6, "field 'et_card6'", TextView.class);
    target.et_card7 = Utils.findRequiredViewAsType(source, R.id.et_card7, "field 'et_card7'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    // One lookup serves both the tv_sure field and the click handler, and the description names
    // both so an error identifies either use.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClickPublish'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    // The debouncing listener ignores further taps until the pending one is handled, so a quick
    // burst of taps opens the form screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublish();
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    NaturalPublishActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ninePhotoLayout = null;
    target.et_card6 = null;
    target.et_card7 = null;
    target.et_name = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.tv_sure = null;
    target.tv_info = null;

    // Removing the listener drops the confirm view's reference to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    super.unbind();
  }
}
