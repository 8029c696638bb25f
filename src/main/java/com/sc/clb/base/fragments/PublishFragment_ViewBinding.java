/*
 * Connects PublishFragment's rows re1 to re5 to its methods OnClickre1 to OnClickre5. For each
 * row, the constructor finds the required view by id, stores it and attaches a debouncing listener
 * that calls the matching method. No fragment fields are written, so unbind() only clears the
 * target, removes each listener and drops the stored views. unbind() throws if it is called a
 * second time.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class PublishFragment_ViewBinding implements Unbinder {
  private PublishFragment target;

  /**
   * These views are stored only for unbind(), which needs them to remove the listeners after the
   * fragment reference is gone.
   */
  private View re1View;
  private View re2View;
  private View re3View;
  private View re4View;
  private View re5View;

  @UiThread
  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re1, "method 'OnClickre1'");
    re1View = view;
    // DebouncingOnClickListener drops a quick repeat tap until the main thread re-enables clicks,
    // so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre1();
      }
    });
    view = Utils.findRequiredView(source, R.id.re2, "method 'OnClickre2'");
    re2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re3, "method 'OnClickre3'");
    re3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre3();
      }
    });
    view = Utils.findRequiredView(source, R.id.re4, "method 'OnClickre4'");
    re4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre4();
      }
    });
    view = Utils.findRequiredView(source, R.id.re5, "method 'OnClickre5'");
    re5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled right after the check, so a later call fails here rather than on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    re1View.setOnClickListener(null);
    re1View = null;
    re2View.setOnClickListener(null);
    re2View = null;
    re3View.setOnClickListener(null);
    re3View = null;
    re4View.setOnClickListener(null);
    re4View = null;
    re5View.setOnClickListener(null);
    re5View = null;
  }
}
