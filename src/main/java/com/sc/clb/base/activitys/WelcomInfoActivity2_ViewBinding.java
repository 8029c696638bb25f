/*
 * Wires WelcomInfoActivity2's WebView and title TextView into its fields after the superclass has
 * bound the toolbar. unbind nulls them before the toolbar bindings are cleared.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds WelcomInfoActivity2's views; ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class WelcomInfoActivity2_ViewBinding extends ToolbarActivity_ViewBinding {
  private WelcomInfoActivity2 target;

  @UiThread
  public WelcomInfoActivity2_ViewBinding(WelcomInfoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomInfoActivity2_ViewBinding(WelcomInfoActivity2 target, View source) {
    // Runs the toolbar lookups first, so a missing view there throws before web is bound.
    super(target, source);

    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // tv_toolbar_title is also the superclass's mTitle, so this field and mTitle hold one view,
    // and both are nulled on unbind.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomInfoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.tv_toolbar_title = null;

    super.unbind();
  }
}
