/*
 * Wires ShopCarActivity's views and click handlers once its layout is in place. The constructor
 * finds each view by id under a root view and stores it in the activity's fields. It also attaches
 * click listeners that forward to the activity's methods. The clickable views are kept in this
 * object's own fields as well. unbind then nulls the activity fields, detaches every listener it
 * added, and lets the parent binding clear the toolbar views, so it may run only once per binding.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class ShopCarActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that null is also the sign that bindings
   * were already cleared.
   */
  private ShopCarActivity target;

  /**
   * Each click source is held here as well as in the activity, because unbind still needs it after
   * the activity fields are nulled. relative1 and relative2 have no activity field at all.
   */
  private View clickTvRight;
  private View clickTvRight2;
  private View clickTvSelect;
  private View clickTvClose;
  private View clickTvSelect2;
  private View clickTvClose2;
  private View clickRelative1;
  private View clickRelative2;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    // The parent binding runs first and binds the toolbar views that this screen shares with other
    // ToolbarActivity screens.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted description becomes part of that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_base2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.rl_cart_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    target.mLayoutBottom2 = Utils.findRequiredViewAsType(source, R.id.rl_cart_bottom2, "field 'mLayoutBottom2'", RelativeLayout.class);
    // Looked up untyped first, so the same view can serve both as the typed field and as the click
    // source kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save, "field 'mTvRight' and method 'onClickDelete'");
    target.mTvRight = Utils.castView(view, R.id.tv_toolbar_save, "field 'mTvRight'", TextView.class);
    clickTvRight = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a rapid double tap calls onClickDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save2, "field 'mTvRight2' and method 'onClickDelete2'");
    target.mTvRight2 = Utils.castView(view, R.id.tv_toolbar_save2, "field 'mTvRight2'", TextView.class);
    clickTvRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete2();
      }
    });
    target.tv_cart_price2 = Utils.findRequiredViewAsType(source, R.id.tv_cart_price2, "field 'tv_cart_price2'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_price, "field 'mTvPrice'", TextView.class);
    target.tv_cart_price4 = Utils.findRequiredViewAsType(source, R.id.tv_cart_price4, "field 'tv_cart_price4'", TextView.class);
    // Note the id pairing: mTvPrice2 is bound to tv_cart_price3, while the fields tv_cart_price2
    // and tv_cart_price4 keep their ids' names.
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cart_price3, "field 'mTvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_select, "field 'mTvSelect' and method 'onClickSelect'");
    target.mTvSelect = Utils.castView(view, R.id.tv_cart_select, "field 'mTvSelect'", TextView.class);
    clickTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect();
      }
    });
    // tv_cart_close dispatches to onClickClose2, and tv_cart_close2 below dispatches to
    // onClickClose, so keep this pairing intact when editing either handler or the layout.
    view = Utils.findRequiredView(source, R.id.tv_cart_close, "field 'mTvClose' and method 'onClickClose2'");
    target.mTvClose = Utils.castView(view, R.id.tv_cart_close, "field 'mTvClose'", TextView.class);
    clickTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose2();
      }
    });
    // mTvSelect2 calls onClickSelect22, not onClickSelect2, which belongs to relative1 further
    // down.
    view = Utils.findRequiredView(source, R.id.tv_cart_select2, "field 'mTvSelect2' and method 'onClickSelect22'");
    target.mTvSelect2 = Utils.castView(view, R.id.tv_cart_select2, "field 'mTvSelect2'", TextView.class);
    clickTvSelect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect22();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_close2, "field 'mTvClose2' and method 'onClickClose'");
    target.mTvClose2 = Utils.castView(view, R.id.tv_cart_close2, "field 'mTvClose2'", TextView.class);
    clickTvClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.tv_toolbar_title2_2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title2_2, "field 'tv_toolbar_title2_2'", TextView.class);
    target.tv_toolbar_title2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title2, "field 'tv_toolbar_title2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_toolbar_title_jifen = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_jifen, "field 'tv_toolbar_title_jifen'", TextView.class);
    target.tv_toolbar_titlejifen_2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_titlejifen_2, "field 'tv_toolbar_titlejifen_2'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // relative1 and relative2 are needed only for their click handlers, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.relative1, "method 'onClickSelect2'");
    clickRelative1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative2, "method 'onClickSelect3'");
    clickRelative2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect3();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // keeping the activity reachable through them.
    clickTvRight.setOnClickListener(null);
    clickTvRight = null;
    clickTvRight2.setOnClickListener(null);
    clickTvRight2 = null;
    clickTvSelect.setOnClickListener(null);
    clickTvSelect = null;
    clickTvClose.setOnClickListener(null);
    clickTvClose = null;
    clickTvSelect2.setOnClickListener(null);
    clickTvSelect2 = null;
    clickTvClose2.setOnClickListener(null);
    clickTvClose2 = null;
    clickRelative1.setOnClickListener(null);
    clickRelative1 = null;
    clickRelative2.setOnClickListener(null);
    clickRelative2 = null;

    // The parent unbinds last, mirroring the constructor, and clears the toolbar views it bound.
    super.unbind();
  }
}
