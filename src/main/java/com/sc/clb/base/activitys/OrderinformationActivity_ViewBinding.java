/*
 * Butterknife binding that finds the tab strip and pager by id and assigns them to
 * OrderinformationActivity's mTab and vp, after the ToolbarActivity binding has bound its own
 * views. unbind nulls both fields before handing over to the superclass, and a second unbind
 * throws.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class OrderinformationActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private OrderinformationActivity target;

  @UiThread
  public OrderinformationActivity_ViewBinding(OrderinformationActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderinformationActivity_ViewBinding(OrderinformationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type,
    // with the field name in the message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderinformationActivity target = this.target;
    // target doubles as the bound flag; nulling it makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vp = null;

    super.unbind();
  }
}
