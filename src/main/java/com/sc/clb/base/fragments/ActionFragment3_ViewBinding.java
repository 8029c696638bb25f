/*
 * Binds ActionFragment3's twelve view fields from an inflated tree and releases them on unbind.
 * Each field is looked up by id with findRequiredViewAsType, which throws an exception naming the
 * field when the view is missing or has a different type. unbind nulls the stored target first and
 * then every field.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.NoScrollViewPager;

public class ActionFragment3_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that state is what makes a second unbind throw.
   */
  private ActionFragment3 target;

  /**
   * Takes the layout root as source and must run on the UI thread; the assignments reach the
   * fragment's package-private fields.
   */
  @UiThread
  public ActionFragment3_ViewBinding(ActionFragment3 target, View source) {
    this.target = target;

    // The described field name is used only for the failure message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", NoScrollViewPager.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.re2_top_bg = Utils.findRequiredViewAsType(source, R.id.re2_top_bg, "field 're2_top_bg'", ImageView.class);
    target.re2_totle_num = Utils.findRequiredViewAsType(source, R.id.re2_totle_num, "field 're2_totle_num'", TextView.class);
    target.re2_totle_num2 = Utils.findRequiredViewAsType(source, R.id.re2_totle_num2, "field 're2_totle_num2'", TextView.class);
    target.re2_tv_title = Utils.findRequiredViewAsType(source, R.id.re2_tv_title, "field 're2_tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionFragment3 target = this.target;
    // Guards against double unbinding with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment holds no views after unbind.
    target.mTab = null;
    target.vp = null;
    target.re1 = null;
    target.re2 = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.re2_top_bg = null;
    target.re2_totle_num = null;
    target.re2_totle_num2 = null;
    target.re2_tv_title = null;
  }
}
