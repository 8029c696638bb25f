/*
 * Connects a ShopCarFragment to the views of its inflated layout and later detaches it, following
 * ButterKnife's Unbinder contract. The constructor looks up every required view by id and stores
 * it in the fragment's fields. It also attaches debounced click listeners that call the fragment's
 * handler methods, and it keeps its own reference to each view that has a listener. unbind()
 * reverses all of this: it nulls the fragment's view fields and removes every listener it set, and
 * it can succeed only once per binding.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. The constructor sets it and unbind() clears it; unbind() treats a null
   * value here as a sign that it has already run.
   */
  private ShopCarFragment target;

  /**
   * These are the views that got a click listener, kept so that unbind() can remove each listener.
   * The fragment holds its own references to these six as well.
   */
  private View tvToolbarSaveView;
  private View tvToolbarSave2View;
  private View tvCartSelectView;
  private View tvCartCloseView;
  private View tvCartSelect2View;
  private View tvCartClose2View;

  /**
   * These two views are bound only for clicks. The fragment has no field for them, so this binding
   * holds the only references to them.
   */
  private View relative1View;
  private View relative2View;

  /**
   * Must run on the main thread, with a layout under source that contains every id used here.
   * Utils.findRequiredView throws IllegalStateException naming the quoted field or method if an id
   * is missing, and castView throws if a view has the wrong type.
   */
  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_base2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.rl_cart_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    target.mLayoutBottom2 = Utils.findRequiredViewAsType(source, R.id.rl_cart_bottom2, "field 'mLayoutBottom2'", RelativeLayout.class);
    // The view is looked up once and then cast separately because it backs both a field and a
    // click method. The untyped view is the one that receives the listener.
    View view = Utils.findRequiredView(source, R.id.tv_toolbar_save, "field 'mTvRight' and method 'onClickDelete'");
    target.mTvRight = Utils.castView(view, R.id.tv_toolbar_save, "field 'mTvRight'", TextView.class);
    tvToolbarSaveView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable has run on the main thread. A quick double tap therefore runs onClickDelete only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save2, "field 'mTvRight2' and method 'onClickDelete2'");
    target.mTvRight2 = Utils.castView(view, R.id.tv_toolbar_save2, "field 'mTvRight2'", TextView.class);
    tvToolbarSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete2();
      }
    });
    target.tv_cart_price2 = Utils.findRequiredViewAsType(source, R.id.tv_cart_price2, "field 'tv_cart_price2'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_price, "field 'mTvPrice'", TextView.class);
    target.tv_cart_price4 = Utils.findRequiredViewAsType(source, R.id.tv_cart_price4, "field 'tv_cart_price4'", TextView.class);
    // The id tv_cart_price3 is bound to mTvPrice2, while tv_cart_price2 and tv_cart_price4 keep
    // their id names as field names.
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cart_price3, "field 'mTvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_select, "field 'mTvSelect' and method 'onClickSelect'");
    target.mTvSelect = Utils.castView(view, R.id.tv_cart_select, "field 'mTvSelect'", TextView.class);
    tvCartSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect();
      }
    });
    // tv_cart_close calls onClickClose2, and tv_cart_close2 below calls onClickClose, so the
    // handler suffix does not follow the view's id suffix. Likewise, tv_cart_select2 calls
    // onClickSelect22.
    view = Utils.findRequiredView(source, R.id.tv_cart_close, "field 'mTvClose' and method 'onClickClose2'");
    target.mTvClose = Utils.castView(view, R.id.tv_cart_close, "field 'mTvClose'", TextView.class);
    tvCartCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_select2, "field 'mTvSelect2' and method 'onClickSelect22'");
    target.mTvSelect2 = Utils.castView(view, R.id.tv_cart_select2, "field 'mTvSelect2'", TextView.class);
    tvCartSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect22();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_close2, "field 'mTvClose2' and method 'onClickClose'");
    target.mTvClose2 = Utils.castView(view, R.id.tv_cart_close2, "field 'mTvClose2'", TextView.class);
    tvCartClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.tv_toolbar_title2_2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title2_2, "field 'tv_toolbar_title2_2'", TextView.class);
    target.tv_toolbar_title2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title2, "field 'tv_toolbar_title2'", TextView.class);
    // view2 and view3 are found without a type check, so any View subclass in the layout fits.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_toolbar_title_jifen = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_jifen, "field 'tv_toolbar_title_jifen'", TextView.class);
    target.tv_toolbar_titlejifen_2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_titlejifen_2, "field 'tv_toolbar_titlejifen_2'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // relative1 calls onClickSelect2 and relative2 calls onClickSelect3. Neither view is stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.relative1, "method 'onClickSelect2'");
    relative1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative2, "method 'onClickSelect3'");
    relative2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, the binding stays marked as used even if a later step in
    // this method throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment
    // instance lives on. Any later access to these fields through the fragment finds null.
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mRefresh = null;
    target.mLayoutBottom = null;
    target.mLayoutBottom2 = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.tv_cart_price2 = null;
    target.mTvPrice = null;
    target.tv_cart_price4 = null;
    target.mTvPrice2 = null;
    target.mTvSelect = null;
    target.mTvClose = null;
    target.mTvSelect2 = null;
    target.mTvClose2 = null;
    target.tv_toolbar_title2_2 = null;
    target.tv_toolbar_title2 = null;
    target.view2 = null;
    target.tv_toolbar_title_jifen = null;
    target.tv_toolbar_titlejifen_2 = null;
    target.view3 = null;

    // Listeners are removed before the stored views are dropped, so a click on a view that
    // outlives this binding can no longer reach the fragment.
    tvToolbarSaveView.setOnClickListener(null);
    tvToolbarSaveView = null;
    tvToolbarSave2View.setOnClickListener(null);
    tvToolbarSave2View = null;
    tvCartSelectView.setOnClickListener(null);
    tvCartSelectView = null;
    tvCartCloseView.setOnClickListener(null);
    tvCartCloseView = null;
    tvCartSelect2View.setOnClickListener(null);
    tvCartSelect2View = null;
    tvCartClose2View.setOnClickListener(null);
    tvCartClose2View = null;
    relative1View.setOnClickListener(null);
    relative1View = null;
    relative2View.setOnClickListener(null);
    relative2View = null;
  }
}
