/*
 * Binds the back image and title text that every ToolbarActivity layout holds, and routes back
 * taps to onClickBack through a debouncing listener. Subclass bindings call this constructor first
 * and this unbind last. The @CallSuper mark requires their overrides to call it.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds the toolbar views every ToolbarActivity layout holds, and the back button.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class ToolbarActivity_ViewBinding implements Unbinder {
  private ToolbarActivity target;

  private View viewXXXX_iv_toolbar_back;

  @UiThread
  public ToolbarActivity_ViewBinding(ToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarActivity_ViewBinding(final ToolbarActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mIvBack field and the click handler, so the view is cast to
    // ImageView separately. A missing view, or one of another type, throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'mIvBack' and method 'onClickBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'mIvBack'", ImageView.class);
    viewXXXX_iv_toolbar_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each binding level holds its own private target, so this check guards only the toolbar
    // fields.
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;

    viewXXXX_iv_toolbar_back.setOnClickListener(null);
    viewXXXX_iv_toolbar_back = null;
  }
}
