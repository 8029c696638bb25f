/*
 * Binds an ActionFragment5 to its layout. The constructor finds twenty-four required views under
 * the given root, casts each to its field's type and assigns it to the fragment. Eleven of them
 * also receive a debounced click listener that calls a handler on the fragment, and those eleven
 * are retained here so their listeners can be cleared later. The expected order is a single
 * construction on the UI thread once the layout is inflated, then a single unbind when the views
 * go away; unbind resets every bound field and listener and throws if run again.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * As an Unbinder, this object is the handle its owner keeps in order to drop the fragment's view
 * references in one call.
 */
public class ActionFragment5_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard in unbind relies on it becoming null there.
   */
  private ActionFragment5 target;

  /**
   * Retained re2 view whose listener unbind clears; the other View fields follow suit, one for
   * each remaining clickable view.
   */
  private View view2131296730;

  private View view2131296737;

  private View view2131296784;

  private View view2131296968;

  private View view2131296969;

  private View view2131296970;

  private View view2131296971;

  private View view2131296972;

  private View view2131296973;

  private View view2131296974;

  private View view2131296975;

  @UiThread
  public ActionFragment5_ViewBinding(final ActionFragment5 target, View source) {
    // A view not found in source, or not assignable to the field's type, stops binding here with
    // an exception that names the field, so a layout that lacks one of these ids fails at bind
    // time.
    this.target = target;

    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    // re_top is only assigned here and cleared in unbind; it gets no listener.
    target.re_top = Utils.findRequiredViewAsType(source, R.id.re_top, "field 're_top'", RelativeLayout.class);
    // The sw id feeds mRefresh; keep the two in step when renaming either.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    // Fetching the view untyped lets one reference serve both the typed field and the unbind
    // bookkeeping; the text names both field and handler for the failure message.
    View view = Utils.findRequiredView(source, R.id.re2, "field 're2' and method 'OnClickre1'");
    target.re2 = Utils.castView(view, R.id.re2, "field 're2'", RelativeLayout.class);
    view2131296730 = view;
    // Clicks are debounced: one arriving before the main thread has processed the last is dropped,
    // so rapid taps on re2 produce a single OnClickre1 call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre1();
      }
    });
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    // Handler numbering trails the view names: re4 calls OnClickre2, and relative below calls
    // OnClickre3.
    view = Utils.findRequiredView(source, R.id.re4, "field 're4' and method 'OnClickre2'");
    target.re4 = Utils.castView(view, R.id.re4, "field 're4'", RelativeLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative, "field 'relative' and method 'OnClickre3'");
    target.relative = Utils.castView(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre3();
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // tv1 to tv8 pair with the OnclickTv handler of the same number.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnclickTv1'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnclickTv2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnclickTv3'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnclickTv4'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnclickTv5'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv5();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'OnclickTv6'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv6();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'OnclickTv7'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv7();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'OnclickTv8'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv8();
      }
    });
  }

  /**
   * CallSuper: an override of unbind must call this one, or none of the clearing happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the rest keeps the fragment reachable through the local for the
    // steps below, yet a second unbind meets null and throws IllegalStateException.
    ActionFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the fragment no longer pins the old view tree, which can then be
    // collected while the fragment itself survives.
    target.sc = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.re_top = null;
    target.mRefresh = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.re4 = null;
    target.relative = null;
    target.et_search = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;

    // The listeners capture the fragment, so they are removed from each kept view before the
    // reference is dropped, cutting the path from view back to fragment.
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
  }
}
