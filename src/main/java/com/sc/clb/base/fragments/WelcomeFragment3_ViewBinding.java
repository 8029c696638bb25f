/*
 * Connects WelcomeFragment3 to its layout. It finds the welcome1_iv picture and the tv_sure button
 * in the root view and assigns the picture to the fragment's field. Their clicks go through
 * debouncing listeners to onClickpublish and onClickLogin. The view references are kept so unbind
 * can detach both listeners and clear the field, releasing the fragment.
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

public class WelcomeFragment3_ViewBinding implements Unbinder {
  private WelcomeFragment3 target;

  private View welcome1IvView;

  private View tvSureView;

  @UiThread
  public WelcomeFragment3_ViewBinding(final WelcomeFragment3 target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickLogin'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment3 target = this.target;
    // The first unbind sets target to null, so calling unbind twice throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome1_iv = null;

    welcome1IvView.setOnClickListener(null);
    welcome1IvView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
