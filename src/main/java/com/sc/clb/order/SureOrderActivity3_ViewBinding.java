/*
 * Binds the views of SureOrderActivity3's layout to that activity's fields and wires five
 * clickable views to its handler methods, on top of the toolbar bindings done by the superclass.
 * The constructor looks up each view by id and assigns it to the matching target field. For each
 * clickable view it also keeps the view in a private field, so that unbind can later detach its
 * listener. unbind reverses all of this: it nulls every bound field on the target, removes the
 * five listeners, and then lets the superclass release its own bindings. It may run only once per
 * binding.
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

public class SureOrderActivity3_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Activity whose fields receive the views; unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private SureOrderActivity3 target;

  /**
   * Holds the tv_type view so unbind can remove its click listener; each of the view fields below
   * is paired with one click handler in the same way.
   */
  private View view2131297161;

  private View view2131296673;

  private View view2131296674;

  private View view2131297027;

  private View view2131297142;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window; the activity's content must already be set or the required lookups fail.
   */
  @UiThread
  public SureOrderActivity3_ViewBinding(SureOrderActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass binds first, so its toolbar views are in place before this class assigns its
   * own fields.
   */
  @UiThread
  public SureOrderActivity3_ViewBinding(final SureOrderActivity3 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source, and the AsType form also fails when the view is not of the expected class; a
    // layout change that removes or retypes one of these views therefore breaks construction here
    // rather than later.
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
    target.tv_order_num2 = Utils.findRequiredViewAsType(source, R.id.order_num2, "field 'tv_order_num2'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // tv_type is both a field and a click target: the view is fetched once, cast for the field,
    // stored for unbind, and then given a listener that calls onClickSure.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClickSure'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    view2131297161 = view;
    // The debouncing listener ignores taps that arrive before the previous debounced click has
    // finished dispatching, so a quick double tap calls onClickSure only once.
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
    target.re_kuaidi = Utils.findRequiredViewAsType(source, R.id.re_kuaidi, "field 're_kuaidi'", RelativeLayout.class);
    target.kuaidi_name = Utils.findRequiredViewAsType(source, R.id.kuaidi_name, "field 'kuaidi_name'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    // order_co follows the same pattern: it is bound as a field and also triggers onClickCopy.
    view = Utils.findRequiredView(source, R.id.order_co, "field 'order_co' and method 'onClickCopy'");
    target.order_co = Utils.castView(view, R.id.order_co, "field 'order_co'", TextView.class);
    view2131296673 = view;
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
    // view_line is bound as a plain View, so no type check is applied to it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // order_co2, tv_del and tv_sure are bound only for clicks and are never assigned to activity
    // fields; the message here names just the method for the error raised on a missing id.
    view = Utils.findRequiredView(source, R.id.order_co2, "method 'onClickCopy2'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClickCopy3'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickCopy4'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy4();
      }
    });
  }

  /**
   * Drops the activity's references to its views and listeners; a second call throws.
   */
  @Override
  public void unbind() {
    SureOrderActivity3 target = this.target;
    // target is cleared before anything else, so a repeated call finds null and throws instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that touches these views sees null, so callbacks running
    // after unbind must check for that.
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
    target.tv_order_num2 = null;
    target.tv_order_num = null;
    target.tv_type = null;
    target.tv_shop_status = null;
    target.tv_order_sure_name = null;
    target.tv_order_sure_mobile = null;
    target.tv_order_sure_address = null;
    target.tv_shop_name = null;
    target.re_kuaidi = null;
    target.kuaidi_name = null;
    target.order_num = null;
    target.order_co = null;
    target.order_creattime = null;
    target.order_name = null;
    target.order_phone = null;
    target.order_all_money2 = null;
    target.all_money2 = null;
    target.relative_pinlun = null;
    target.et = null;
    target.view_line = null;

    // Listeners are removed through the stored views rather than the activity fields: three of
    // these click targets have no field, and the fields of the other two were just nulled.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;

    // The superclass releases its toolbar bindings last, which is the reverse of the constructor,
    // where it bound first.
    super.unbind();
  }
}
