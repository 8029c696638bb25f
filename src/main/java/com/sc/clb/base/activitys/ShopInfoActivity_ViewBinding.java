/*
 * Binds ShopInfoActivity's view fields and click handlers to its layout, on top of the parent
 * toolbar binding. The constructor finds each required view by id and stores the typed views in
 * the activity's fields. It also gives six views a debouncing listener that calls one activity
 * method each. unbind clears the fields, detaches those listeners and then defers to the parent.
 * Calling unbind a second time throws.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sc.clb.R;

public class ShopInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * unbind clears this field, and its null check rejects a second call.
   */
  private ShopInfoActivity target;

  /**
   * Click-target views kept only so unbind can detach their listeners; none of them is also a
   * field of the activity.
   */
  private View relativeShop2View;
  private View shopCarView;
  private View deView;
  private View shareView;
  private View rela1View;
  private View rela2View;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Searches from the decor view, so views anywhere in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException here, with the quoted field
    // named in the message.
    target.rlPopupVip = Utils.findRequiredViewAsType(source, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    // ConvenientBanner is bound by its raw class, so the String type parameter of the activity's
    // field is not checked at runtime.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBanner'", ConvenientBanner.class);
    target.tv_su = Utils.findRequiredViewAsType(source, R.id.tv_su, "field 'tv_su'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.relative_shop2, "method 'OnClickShopCar2'");
    relativeShop2View = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap opens a single order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShopCar2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopcar, "method 'OnClickShopCar'");
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShopCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_de, "method 'OnClickRelaV'");
    deView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'OnClickRelaV2'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie1, "method 'OnClickRela1'");
    rela1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela1();
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie2, "method 'OnClickRela2'");
    rela2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela2();
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are detached, and the parent unbinds last.
    target.rlPopupVip = null;
    target.mBanner = null;
    target.tv_su = null;
    target.tv_name = null;
    target.tv_price = null;
    target.web = null;

    relativeShop2View.setOnClickListener(null);
    relativeShop2View = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    deView.setOnClickListener(null);
    deView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rela1View.setOnClickListener(null);
    rela1View = null;
    rela2View.setOnClickListener(null);
    rela2View = null;

    super.unbind();
  }
}
