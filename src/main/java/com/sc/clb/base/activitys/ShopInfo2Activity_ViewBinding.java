/*
 * Wires a ShopInfo2Activity's view fields and click handlers to the views in its layout, after the
 * parent binding has handled its own part. The constructor looks up each required view by id,
 * casts it into the matching activity field, and attaches a debouncing click listener that
 * forwards to one activity method. The views that received listeners are also kept in fields here.
 * unbind reverses all of this in one pass: it clears the activity's fields, detaches and drops
 * each listener, then lets the parent clear its bindings. A binding can be unbound only once.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sc.clb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopInfo2Activity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private ShopInfo2Activity target;

  /**
   * Views that received a click listener, kept only so unbind can detach each one; the activity
   * has a field for only one of them, tv_shoucang.
   */
  private View shoucangView;
  private View backView;
  private View shopCarView;
  private View relativeShop2View;
  private View deView;
  private View shareView;
  private View rela1View;
  private View rela2View;

  @UiThread
  public ShopInfo2Activity_ViewBinding(ShopInfo2Activity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window,
    // toolbar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfo2Activity_ViewBinding(final ShopInfo2Activity target, View source) {
    // Lets the parent binding handle the fields ToolbarActivity declares before this class binds
    // its own.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent from the layout or the view has another type, so a layout change that drops one of
    // these ids fails here at bind time.
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBanner'", ConvenientBanner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_phone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tv_phone2'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.rlPopupVip = Utils.findRequiredViewAsType(source, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    // tv_shoucang is both a field and a click target, so it is looked up once as a plain View,
    // then cast into the field and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang' and method 'OnClickShoucang'");
    target.tv_shoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    shoucangView = view;
    // A debouncing listener drops a click that arrives before an earlier debounced click has been
    // handled on the main thread, so a quick double tap calls OnClickShoucang once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShoucang();
      }
    });
    // The back arrow is bound here to this activity's OnClickBack; the description names only the
    // method because no field holds this view.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'OnClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack();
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
    view = Utils.findRequiredView(source, R.id.relative_shop2, "method 'OnClickShopCar2'");
    relativeShop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShopCar2();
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
    // Ids and handler names do not match, for example iv_toolbar_share calls OnClickRelaV2, so
    // renaming either side means changing the pairing here too.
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
    ShopInfo2Activity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.swip = null;
    target.recyclerView = null;
    target.iv_head = null;
    target.mBanner = null;
    target.tv_name = null;
    target.tv_name2 = null;
    target.tv_phone2 = null;
    target.tv_price = null;
    target.web = null;
    target.rlPopupVip = null;
    target.tv_shoucang = null;

    // Detaching each listener removes the views' reference to the anonymous classes, which hold
    // target.
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    backView.setOnClickListener(null);
    backView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    relativeShop2View.setOnClickListener(null);
    relativeShop2View = null;
    deView.setOnClickListener(null);
    deView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rela1View.setOnClickListener(null);
    rela1View = null;
    rela2View.setOnClickListener(null);
    rela2View = null;

    // The parent clears its part last, mirroring the constructor, where it bound first.
    super.unbind();
  }
}
