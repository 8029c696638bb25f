/*
 * Connects SureOrderjifenActivity2's annotated view fields and click handlers to the views of its
 * layout. The constructor looks up each required view by id, failing with a message naming the
 * field if a view is missing or has the wrong type. It also wires debounced click listeners that
 * call onClickSure, onClickChangeAddress and onClickPay. unbind reverses this by nulling each
 * field, detaching the listeners and then calling the parent's unbind, and it is allowed to run
 * only once.
 */
package com.sc.clb.order;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity_ViewBinding;

/**
 * Extends the toolbar binding so the base class binds its own views first.
 */
public class SureOrderjifenActivity2_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private SureOrderjifenActivity2 target;

  /**
   * Kept so unbind can detach the listener on the zhifu_sure view.
   */
  private View view2131297241;

  /**
   * Kept so unbind can detach the listener on the address row.
   */
  private View view2131296728;

  /**
   * Kept so unbind can detach the listener on the pay button.
   */
  private View view2131297107;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole window.
   */
  @UiThread
  public SureOrderjifenActivity2_ViewBinding(SureOrderjifenActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderjifenActivity2_ViewBinding(final SureOrderjifenActivity2 target, View source) {
    // Binds the parent's toolbar views before this class assigns its own fields.
    super(target, source);

    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, naming the field in the message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_name, "field 'mTvName'", TextView.class);
    target.tv_date_info = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'tv_date_info'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_mobile, "field 'mTvMobile'", TextView.class);
    target.tv_youhui_info = Utils.findRequiredViewAsType(source, R.id.tv_youhui_info, "field 'tv_youhui_info'", TextView.class);
    target.relative_youhui = Utils.findRequiredViewAsType(source, R.id.relative_youhui, "field 'relative_youhui'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_address, "field 'mTvAddress'", TextView.class);
    target.relative_zhifu = Utils.findRequiredViewAsType(source, R.id.relative_zhifu, "field 'relative_zhifu'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_sure, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_price, "field 'mTvPrice'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_weixin_not = Utils.findRequiredViewAsType(source, R.id.iv_weixin_not, "field 'iv_weixin_not'", ImageView.class);
    target.iv_weixin_on = Utils.findRequiredViewAsType(source, R.id.iv_weixin_on, "field 'iv_weixin_on'", ImageView.class);
    target.iv_zhifubao_not = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_not, "field 'iv_zhifubao_not'", ImageView.class);
    target.iv_zhifubao_on = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_on, "field 'iv_zhifubao_on'", ImageView.class);
    target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    target.iv_order_sure_item = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_item, "field 'iv_order_sure_item'", ImageView.class);
    target.tv_order_sure_item_name = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_item_name, "field 'tv_order_sure_item_name'", TextView.class);
    target.tv_order_sure_item_price = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_item_price, "field 'tv_order_sure_item_price'", TextView.class);
    target.tv_order_sure_item_count = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_item_count, "field 'tv_order_sure_item_count'", TextView.class);
    target.tv_moren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhifu_sure, "method 'onClickSure'");
    view2131297241 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not run a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.re, "method 'onClickChangeAddress'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sure_pay, "method 'onClickPay'");
    view2131297107 = view;
    // Debouncing here keeps a double tap on pay from firing onClickPay twice and sending two order
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override
  public void unbind() {
    SureOrderjifenActivity2 target = this.target;
    // A second unbind fails immediately instead of dereferencing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tv_date_info = null;
    target.mTvMobile = null;
    target.tv_youhui_info = null;
    target.relative_youhui = null;
    target.recyclerView = null;
    target.mRefresh = null;
    target.mTvAddress = null;
    target.relative_zhifu = null;
    target.mRecyclerView = null;
    target.mTvPrice = null;
    target.tv_money = null;
    target.iv_weixin_not = null;
    target.iv_weixin_on = null;
    target.iv_zhifubao_not = null;
    target.iv_zhifubao_on = null;
    target.tv_add_address = null;
    target.iv_order_sure_item = null;
    target.tv_order_sure_item_name = null;
    target.tv_order_sure_item_price = null;
    target.tv_order_sure_item_count = null;
    target.tv_moren = null;
    target.tv_order_num = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;

    // The parent's bindings are cleared last, after this class's fields.
    super.unbind();
  }
}
