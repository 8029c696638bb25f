/*
 * Binds SureOrderActivity's layout views to its fields and connects three clickable views to its
 * handlers, after the superclass has bound the toolbar views. Each required lookup fails at
 * construction if its id is missing or, for a typed field, if the view has the wrong class. The
 * three click views are held in private fields only so that unbind can detach their listeners;
 * none of them is exposed to the activity. unbind clears the activity's fields, removes those
 * listeners and then calls the superclass, and it throws if the binding was already released.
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

public class SureOrderActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks a released binding.
   */
  private SureOrderActivity target;

  private View view2131297241;

  private View view2131296728;

  private View view2131297107;

  /**
   * Searches the whole window from its decor view, so the content view has to be set before this
   * runs.
   */
  @UiThread
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // mTvName, mTvMobile and mTvAddress bind the same ids that SureOrderActivity3_ViewBinding
    // assigns to tv_order_sure_name, tv_order_sure_mobile and tv_order_sure_address, so the two
    // activities share these layout ids under different field names.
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
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // zhifu_sure, re and tv_order_sure_pay are click-only bindings: each gets a debounced listener
    // but no activity field, so the activity cannot reach these views through the binding.
    view = Utils.findRequiredView(source, R.id.zhifu_sure, "method 'onClickSure'");
    view2131297241 = view;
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  /**
   * Can run once; the stored target is set to null first so that a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SureOrderActivity target = this.target;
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
    target.tv_moren = null;
    target.tv_order_num = null;

    // Listeners are detached through the stored views, which are the only references kept to these
    // three click targets.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;

    // Superclass cleanup runs last, the reverse of construction.
    super.unbind();
  }
}
