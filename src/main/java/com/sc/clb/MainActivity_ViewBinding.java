/*
 * Wires MainActivity to its layout. The two-argument constructor stores each required view in the
 * activity's fields, then attaches a debounced click listener to twelve views, each of which calls
 * one no-argument handler on the activity. Every view that gets a listener is also kept in a field
 * here so that unbind() can detach the listener later. Construction must come after
 * setContentView, as in BaseActivity.onCreate before ButterKnife.bind, because every lookup
 * searches the given root. unbind() is valid exactly once and then drops the activity reference.
 */
package com.sc.clb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.ui.weight.NoScrollViewPager;
import com.sc.clb.utils.XRadioGroup;

/**
 * Binds MainActivity's views and click handlers; views are looked up in the window's decor view.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and that is how a second
   * unbind() is detected.
   */
  private MainActivity target;

  /**
   * Each of these twelve fields holds one view that gets a click listener in the constructor. The
   * fields are kept only so that unbind() can remove those listeners.
   */
  private View view2131297341;

  private View view2131297349;

  private View view2131297347;

  private View view2131297345;

  private View view2131297344;

  private View view2131297342;

  private View view2131297343;

  private View view2131297220;

  private View view2131297225;

  private View view2131297236;

  private View view2131297237;

  private View view2131297346;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window are found,
    // including ones outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for each click target below.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent under source, and also fails if the view is not of the given class. A layout change
    // therefore shows up at bind time rather than as a later null.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.rg_main_bottom, "field 'mBottomBar'", XRadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", NoScrollViewPager.class);
    target.rlPopupVip = Utils.findRequiredViewAsType(source, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    target.rlPopupVip2 = Utils.findRequiredViewAsType(source, R.id.rlPopupVip2, "field 'rlPopupVip2'", RelativeLayout.class);
    target.rlPopupVip3 = Utils.findRequiredViewAsType(source, R.id.rlPopupVip3, "field 'rlPopupVip3'", RelativeLayout.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    // Field names and ids are offset from here on: rb3 gets rb_2, rb4 gets rb_3 and rb5 gets rb_4.
    // Code that uses these fields must follow this mapping.
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb5'", RadioButton.class);
    // findRequiredView does the same lookup without a cast. If txtUpdate is missing, the quoted
    // text names the handler in the exception message.
    view = Utils.findRequiredView(source, R.id.txtUpdate, "method 'OnClickv'");
    view2131297341 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap calls OnClickv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickv();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtYJQ, "method 'OnClickv2'");
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickv2();
      }
    });
    // Handler names do not follow the ids' numbering: rlPopupVipNo3 calls OnClickRelaV3,
    // rlPopupVipYes2 calls OnClickRelaV2, and rlPopupVipNo2 calls OnClickRelaV.
    view = Utils.findRequiredView(source, R.id.rlPopupVipNo3, "method 'OnClickRelaV3'");
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPopupVipYes2, "method 'OnClickRelaV2'");
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPopupVipNo2, "method 'OnClickRelaV'");
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu0, "method 'OnClickRela1'");
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela1();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu1, "method 'OnClickRela2'");
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela2();
      }
    });
    // The five re views each call the handler with the same digit, from OnClickre1 through
    // OnClickre5.
    view = Utils.findRequiredView(source, R.id.re1, "method 'OnClickre1'");
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre1();
      }
    });
    view = Utils.findRequiredView(source, R.id.re2, "method 'OnClickre2'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re3, "method 'OnClickre3'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre3();
      }
    });
    view = Utils.findRequiredView(source, R.id.re4, "method 'OnClickre4'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre4();
      }
    });
    view = Utils.findRequiredView(source, R.id.re5, "method 'OnClickre5'");
    view2131297346 = view;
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
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    // Nulling the view fields lets the activity's views be collected while the activity object
    // itself may still be referenced.
    target.mBottomBar = null;
    target.mViewPager = null;
    target.rlPopupVip = null;
    target.rlPopupVip2 = null;
    target.rlPopupVip3 = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // target. The field is nulled afterwards so this binding also lets go of the view.
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
  }
}
