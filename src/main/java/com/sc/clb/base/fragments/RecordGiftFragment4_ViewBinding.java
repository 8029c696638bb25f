/*
 * Connects RecordGiftFragment4's view fields to views in the inflated layout and sends clicks on
 * nine of those views to the fragment's handler methods, in the usual ButterKnife binding style.
 * The constructor finds each view by resource id in source, casts it, and stores it in the
 * matching fragment field. It also keeps its own reference to every view that receives a listener.
 * unbind undoes all of this exactly once: it nulls the fragment's fields and detaches every
 * listener, so it is only valid after construction and only once per instance.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.utils.MaxRecyclerView;

public class RecordGiftFragment4_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind call is detected.
   */
  private RecordGiftFragment4 target;

  /**
   * Kept only so unbind can remove the listener from this view. The other private View fields
   * below serve the same purpose for their views.
   */
  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View tvZhidingView;

  /**
   * Every lookup throws IllegalStateException if the id is absent from source or the view has the
   * wrong type, and the quoted description goes into the message. A layout missing any of these
   * ids therefore fails here rather than later with a NullPointerException. The constructor must
   * run on the main thread.
   */
  @UiThread
  public RecordGiftFragment4_ViewBinding(final RecordGiftFragment4 target, View source) {
    this.target = target;

    View view;
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each clickable view is looked up once and reused for both the typed field and the listener,
    // so tv1 and tv1View always refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnclickTv1'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    // DebouncingOnClickListener drops further clicks, on this view or any other debounced view,
    // until a re-enable task posted to the view has run. A rapid double tap therefore calls
    // OnclickTv1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnclickTv2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnclickTv3'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnclickTv4'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnclickTv5'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv5();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'OnclickTv6'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv6();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'OnclickTv7'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv7();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'OnclickTv8'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv8();
      }
    });
    // The ids are crossed: rv_base fills mRecyclerView2 and rv_base2 fills mRecyclerView. Renaming
    // either id changes which fragment field receives which list.
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView2'", MaxRecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base2, "field 'mRecyclerView'", MaxRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
    // tv_zhiding is bound only for its click. The fragment has no field for it, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_zhiding, "method 'OnClickZ'");
    tvZhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickZ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check turns a second unbind into an IllegalStateException. Nulling this.target
    // right after it is what arms that check for the next call.
    RecordGiftFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops a retained fragment instance from holding views of a layout that
    // has been torn down.
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView = null;
    target.mRefresh = null;

    // Each anonymous listener captures the fragment. Removing it breaks the reference from the
    // view back to the fragment, and nulling the stored view drops this binding's own reference.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tvZhidingView.setOnClickListener(null);
    tvZhidingView = null;
  }
}
