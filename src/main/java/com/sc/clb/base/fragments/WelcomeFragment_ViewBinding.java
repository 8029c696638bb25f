/*
 * Connects WelcomeFragment to its layout by finding the required welcome1_iv view and casting it
 * to ImageView for the fragment's field. Its clicks go through a debouncing listener to
 * onClickpublish. Only this one view is bound, and unbind detaches its listener and clears the
 * field.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View welcome1IvView;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.welcome1_iv, "field 'welcome1_iv' and method 'onClickpublish'");
    target.welcome1_iv = Utils.castView(view, R.id.welcome1_iv, "field 'welcome1_iv'", ImageView.class);
    welcome1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickpublish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // A null target marks bindings already released, so a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome1_iv = null;

    welcome1IvView.setOnClickListener(null);
    welcome1IvView = null;
  }
}
