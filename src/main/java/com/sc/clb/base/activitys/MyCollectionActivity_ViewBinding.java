/*
 * Binds MyCollectionActivity's scrolling tab bar and view pager by id and nulls them on unbind.
 * The parent binding handles the toolbar, binding first and unbinding last.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

/**
 * Binds MyCollectionActivity's views; ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class MyCollectionActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, where null means already unbound.
   */
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Resolves views from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if tab_record is missing or is not a ScrollTab, naming mTab in the message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vp = null;

    // The parent releases the toolbar after this screen's fields.
    super.unbind();
  }
}
