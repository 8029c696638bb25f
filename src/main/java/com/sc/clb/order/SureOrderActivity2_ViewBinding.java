/*
 * Binds the views of a SureOrderActivity2 screen to fields on that activity, attaches click
 * handlers, and later removes both. The two-argument constructor first lets
 * ToolbarActivity_ViewBinding bind its own views. It then looks up each view by resource id under
 * a given root and assigns it to a field on the target. Five of those views also get a
 * DebouncingOnClickListener that calls a no-argument method on the target. Those five views are
 * kept in fields here so that unbind can detach their listeners, null the target's fields and
 * finally call the superclass unbind.
 */
package com.sc.clb.order;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity_ViewBinding;

public class SureOrderActivity2_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, so a non-null value
   * marks a live binding and a second unbind call throws.
   */
  private SureOrderActivity2 target;

  /**
   * These are the views that received click listeners, kept only so unbind can clear those
   * listeners. The target's own field for the same view is nulled separately.
   */
  private View tvTypeView;
  private View orderCoView;
  private View orderCo2View;
  private View tvDelView;
  private View tvSureView;

  @UiThread
  public SureOrderActivity2_ViewBinding(SureOrderActivity2 target) {
    // Uses the activity window's decor view as the root, so the lookups search the whole window
    // hierarchy. If the content view is not set yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderActivity2_ViewBinding(final SureOrderActivity2 target, View source) {
    // The superclass binds its views first, from the same root, so the toolbar fields are ready
    // before this class's own lookups run.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType looks up the id under source and casts the result to the given
    // class. A missing view or a wrong type throws, and the quoted text names the field in the
    // error message.
    target.tv_date_info = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'tv_date_info'", TextView.class);
    target.tv_youhui_info = Utils.findRequiredViewAsType(source, R.id.tv_youhui_info, "field 'tv_youhui_info'", TextView.class);
    target.relative_youhui = Utils.findRequiredViewAsType(source, R.id.relative_youhui, "field 'relative_youhui'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.relative_zhifu = Utils.findRequiredViewAsType(source, R.id.relative_zhifu, "field 'relative_zhifu'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_sure, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_price, "field 'mTvPrice'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_weixin_not = Utils.findRequiredViewAsType(source, R.id.iv_weixin_not, "field 'iv_weixin_not'", ImageView.class);
    target.iv_weixin_on = Utils.findRequiredViewAsType(source, R.id.iv_weixin_on, "field 'iv_weixin_on'", ImageView.class);
    target.iv_zhifubao_not = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_not, "field 'iv_zhifubao_not'", ImageView.class);
    target.iv_zhifubao_on = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_on, "field 'iv_zhifubao_on'", ImageView.class);
    target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    // view_line is bound as a plain View, so no cast is done.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_order_num2 = Utils.findRequiredViewAsType(source, R.id.order_num2, "field 'tv_order_num2'", TextView.class);
    target.kuaidi_name = Utils.findRequiredViewAsType(source, R.id.kuaidi_name, "field 'kuaidi_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // One lookup serves both the tv_type field and its click handler. The raw View is found once,
    // cast for the field, and kept in tvTypeView for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClickSure'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    // The debouncing listener ignores further clicks on any debounced view until the current click
    // has been handled and the main loop has moved on. A quick double tap therefore calls
    // onClickSure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
    target.tv_shop_status = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tv_shop_status'", TextView.class);
    target.tv_order_sure_name = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_name, "field 'tv_order_sure_name'", TextView.class);
    target.tv_order_sure_mobile = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_mobile, "field 'tv_order_sure_mobile'", TextView.class);
    target.tv_order_sure_address = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_address, "field 'tv_order_sure_address'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    // The local view variable is reused for each click target. Each lookup is stored in its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.order_co, "field 'order_co' and method 'onClickCopy'");
    target.order_co = Utils.castView(view, R.id.order_co, "field 'order_co'", TextView.class);
    orderCoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    target.order_creattime = Utils.findRequiredViewAsType(source, R.id.order_creattime, "field 'order_creattime'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.order_all_money2 = Utils.findRequiredViewAsType(source, R.id.order_all_money2, "field 'order_all_money2'", TextView.class);
    target.all_money2 = Utils.findRequiredViewAsType(source, R.id.all_money2, "field 'all_money2'", TextView.class);
    target.relative_pinlun = Utils.findRequiredViewAsType(source, R.id.relative_pinlun, "field 'relative_pinlun'", RelativeLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.re_kuaidi = Utils.findRequiredViewAsType(source, R.id.re_kuaidi, "field 're_kuaidi'", RelativeLayout.class);
    // order_co2, tv_del and tv_sure are looked up only for their click handlers. The target holds
    // no field for them, so unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.order_co2, "method 'onClickCopy2'");
    orderCo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClickCopy3'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickCopy4'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy4();
      }
    });
  }

  @Override
  public void unbind() {
    SureOrderActivity2 target = this.target;
    // Reading target into a local and then nulling the field means a repeat call finds null here
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any activity code that
    // reads these fields after unbind gets null.
    target.tv_date_info = null;
    target.tv_youhui_info = null;
    target.relative_youhui = null;
    target.recyclerView = null;
    target.mRefresh = null;
    target.relative_zhifu = null;
    target.mRecyclerView = null;
    target.mTvPrice = null;
    target.tv_money = null;
    target.iv_weixin_not = null;
    target.iv_weixin_on = null;
    target.iv_zhifubao_not = null;
    target.iv_zhifubao_on = null;
    target.tv_add_address = null;
    target.view_line = null;
    target.tv_order_num2 = null;
    target.kuaidi_name = null;
    target.tv_order_num = null;
    target.tv_type = null;
    target.tv_shop_status = null;
    target.tv_order_sure_name = null;
    target.tv_order_sure_mobile = null;
    target.tv_order_sure_address = null;
    target.tv_shop_name = null;
    target.order_num = null;
    target.order_co = null;
    target.order_creattime = null;
    target.order_name = null;
    target.order_phone = null;
    target.order_all_money2 = null;
    target.all_money2 = null;
    target.relative_pinlun = null;
    target.et = null;
    target.re_kuaidi = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener holds the
    // target, so leaving them attached would keep the activity reachable from the views.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    orderCoView.setOnClickListener(null);
    orderCoView = null;
    orderCo2View.setOnClickListener(null);
    orderCo2View = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    // Superclass unbinding runs last, the reverse of the constructor, which bound the superclass
    // views first.
    super.unbind();
  }
}
