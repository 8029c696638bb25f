/*
 * Wires the order-confirmation activity to its layout after the toolbar bindings from the
 * superclass are in place. The constructor looks up each required view by resource id, checks its
 * type and stores it in the activity's fields. Three views also get debounced click listeners that
 * call the activity's handlers. unbind may run only once per binding: it nulls the fields,
 * detaches those listeners and then lets the superclass clear its own bindings.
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

public class SureOrderpActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; null once unbind has run, which is how a
   * second call is detected.
   */
  private SureOrderpActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners later.
   */
  private View zhifuSureView;
  private View reView;
  private View tvOrderSurePayView;

  @UiThread
  public SureOrderpActivity_ViewBinding(SureOrderpActivity target) {
    // Searches the window's whole decor view, so the activity's layout must be inflated before
    // this binding is created, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderpActivity_ViewBinding(final SureOrderpActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not the given class; the quoted text names the
    // field in that error.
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
    target.tv_moren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    target.iv_order_sure_item = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_item, "field 'iv_order_sure_item'", ImageView.class);
    target.tv_order_sure_item_name = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_item_name, "field 'tv_order_sure_item_name'", TextView.class);
    target.tv_order_sure_item_price = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_item_price, "field 'tv_order_sure_item_price'", TextView.class);
    target.tv_order_sure_item_count = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_item_count, "field 'tv_order_sure_item_count'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // Looked up without a cast because only its click listener is needed, not a field.
    View view = Utils.findRequiredView(source, R.id.zhifu_sure, "method 'onClickSure'");
    zhifuSureView = view;
    // The debouncing listener drops extra clicks until the main thread re-enables it, so a quick
    // double tap calls onClickSure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
    // The local view variable is reused for each clickable view; the member fields keep the
    // references.
    view = Utils.findRequiredView(source, R.id.re, "method 'onClickChangeAddress'");
    reView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_sure_pay, "method 'onClickPay'");
    tvOrderSurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override
  public void unbind() {
    SureOrderpActivity target = this.target;
    // A second unbind on the same binding ends here with an exception rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding is marked finished even though the nulling below
    // goes on.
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
    target.tv_moren = null;
    target.iv_order_sure_item = null;
    target.tv_order_sure_item_name = null;
    target.tv_order_sure_item_price = null;
    target.tv_order_sure_item_count = null;
    target.tv_order_num = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    zhifuSureView.setOnClickListener(null);
    zhifuSureView = null;
    reView.setOnClickListener(null);
    reView = null;
    tvOrderSurePayView.setOnClickListener(null);
    tvOrderSurePayView = null;

    // Called last, so the toolbar bindings are released after this class's own.
    super.unbind();
  }
}
