/*
 * Connects XianzhiFragment's annotated view fields to views in its inflated layout and releases
 * them again. The constructor looks each field up by id and expected type, and unbind nulls the
 * same fields. The target reference is cleared on the first unbind, so a second call throws.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class XianzhiFragment_ViewBinding implements Unbinder {
  private XianzhiFragment target;

  @UiThread
  public XianzhiFragment_ViewBinding(XianzhiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout mismatch shows up here at bind time.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianzhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vp = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
  }
}
