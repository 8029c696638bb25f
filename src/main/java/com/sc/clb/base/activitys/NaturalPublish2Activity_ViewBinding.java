/*
 * Connects NaturalPublish2Activity's annotated fields and click handler to views in its window,
 * and undoes this on unbind. The parent binding is set up first. Each required view is then looked
 * up by id and cast, and a missing or mistyped view fails with the quoted field name. The confirm
 * view's clicks go through a debouncing listener to onClickPublish.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.sc.clb.R;

public class NaturalPublish2Activity_ViewBinding extends ToolbarActivity_ViewBinding {
  private NaturalPublish2Activity target;

  private View tvSureView;

  @UiThread
  public NaturalPublish2Activity_ViewBinding(NaturalPublish2Activity target) {
    // Searches from the window's decor view, so any view in the inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaturalPublish2Activity_ViewBinding(final NaturalPublish2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.photo_natural_publish, "field 'mPhotoLayout'", BGASortableNinePhotoLayout.class);
    target.et_card6 = Utils.findRequiredViewAsType(source, R.id.et_card6, "field 'et_card6'", EditText.class);
    target.et_card7 = Utils.findRequiredViewAsType(source, R.id.et_card7, "field 'et_card7'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickPublish'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublish();
      }
    });
  }

  @Override
  public void unbind() {
    NaturalPublish2Activity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoLayout = null;
    target.et_card6 = null;
    target.et_card7 = null;
    target.et_name = null;

    // Removing the listener drops the view's reference to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    super.unbind();
  }
}
