/*
 * Binds OrderinformationActivity2's tab layout and view pager by id and clears them in unbind. The
 * parent binding handles the toolbar, binding before these fields and releasing after them.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.utils.EnhanceTabLayout;

/**
 * Binds OrderinformationActivity2's views; ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class OrderinformationActivity2_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards means the binding is spent.
   */
  private OrderinformationActivity2 target;

  @UiThread
  public OrderinformationActivity2_ViewBinding(OrderinformationActivity2 target) {
    // The decor view is the lookup root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderinformationActivity2_ViewBinding(OrderinformationActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Throws if tab_layout is missing or is not an EnhanceTabLayout, naming tabLayout in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderinformationActivity2 target = this.target;
    // Prevents a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;

    // The parent releases its toolbar views last.
    super.unbind();
  }
}
