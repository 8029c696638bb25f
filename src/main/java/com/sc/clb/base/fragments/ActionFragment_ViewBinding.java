/*
 * Binds the views of a layout into an ActionFragment, connects click handlers, and undoes both in
 * unbind(). The constructor fills eight fragment fields by id, and eleven views get a debounced
 * listener that calls a target method. Only iv_gg is both a field and a click target; the other
 * ten are looked up just to attach a listener. Each listening view is kept here so unbind(), which
 * may run only once, can detach its listener.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sc.clb.R;
import com.sc.clb.utils.MaxRecyclerView;
import com.sc.clb.utils.SuperSwipeRefreshLayout;

public class ActionFragment_ViewBinding implements Unbinder {
  private ActionFragment target;

  /**
   * Views that hold a click listener, kept only so unbind() can clear them. Of these, only iv_gg
   * is also stored on the fragment.
   */
  private View ivGgView;
  private View moreView;
  private View more2View;
  private View tv1View;
  private View re1View;
  private View re2View;
  private View tv2View;
  private View re3View;
  private View tv3View;
  private View re4View;
  private View iv4View;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes the lookup throw,
   * and the quoted text names the field or method in the error.
   */
  @UiThread
  public ActionFragment_ViewBinding(final ActionFragment target, View source) {
    this.target = target;

    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    // Field names and ids differ in several lookups: mRecyclerView3 comes from R.id.recyclerView3,
    // mRefresh from R.id.swip and mTvTitle from R.id.tv_toolbar_title. A change to a layout id
    // must be made here as well.
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'mRecyclerView3'", MaxRecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", MaxRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SuperSwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
    // iv_gg is found once as a View and cast for the field, and that same instance gets the
    // listener that calls onClickMore3.
    View view = Utils.findRequiredView(source, R.id.iv_gg, "field 'iv_gg' and method 'onClickMore3'");
    target.iv_gg = Utils.castView(view, R.id.iv_gg, "field 'iv_gg'", ImageView.class);
    ivGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore3();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBanner'", ConvenientBanner.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // From here on, views are found only to attach a listener. The message names just the method
    // because no field is filled.
    view = Utils.findRequiredView(source, R.id.more, "method 'onClickMore1'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore1();
      }
    });
    view = Utils.findRequiredView(source, R.id.more2, "method 'onClickMore2'");
    more2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore2();
      }
    });
    // Handlers come in pairs on two views: tv1 and re1 call onClickActivity and onClickActivity2,
    // re2 and tv2 call the broadcast pair, re3 and tv3 call the store pair, and re4 and iv4 call
    // onClickJ and onClickJ2.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onClickActivity'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.re1, "method 'onClickActivity2'");
    re1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivity2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re2, "method 'onClickBroadcast'");
    re2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBroadcast();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onClickBroadcast2'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBroadcast2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re3, "method 'onClickStore'");
    re3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onClickStore2'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re4, "method 'onClickJ'");
    re4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "method 'onClickJ2'");
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJ2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check catch a repeated call while this call still clears the
    // fragment's fields.
    ActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields the constructor filled are cleared, since views bound only for clicks
    // were never stored on the fragment.
    target.sc = null;
    target.mRecyclerView3 = null;
    target.mRecyclerView2 = null;
    target.mRefresh = null;
    target.mTvTitle = null;
    target.iv_gg = null;
    target.mBanner = null;
    target.et_search = null;

    // Detaching each listener ends its hold on the fragment. Each of these fields is non-null
    // because the constructor assigned all eleven.
    ivGgView.setOnClickListener(null);
    ivGgView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    more2View.setOnClickListener(null);
    more2View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    re1View.setOnClickListener(null);
    re1View = null;
    re2View.setOnClickListener(null);
    re2View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    re3View.setOnClickListener(null);
    re3View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    re4View.setOnClickListener(null);
    re4View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
  }
}
