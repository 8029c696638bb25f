/*
 * Binds SerachQuesActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners that call the activity's handlers. unbind clears the fields and removes the listeners
 * again.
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

public class SerachQuesActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SerachQuesActivity target;

  /**
   * The views given click listeners are kept in these fields so unbind can remove those listeners.
   */
  private View view2131296874;

  private View view2131296692;

  private View view2131296693;

  private View view2131297153;

  @UiThread
  public SerachQuesActivity_ViewBinding(SerachQuesActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachQuesActivity_ViewBinding(final SerachQuesActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the text names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // shop_phone is both a field and a click target, so the one view found is cast into the field
    // and also given a listener.
    View view = Utils.findRequiredView(source, R.id.shop_phone, "field 'shop_phone' and method 'onClickPhone'");
    target.shop_phone = Utils.castView(view, R.id.shop_phone, "field 'shop_phone'", RelativeLayout.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone();
      }
    });
    target.detail_phone = Utils.findRequiredViewAsType(source, R.id.detail_phone, "field 'detail_phone'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_back, "method 'onClickShopPhone'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShopPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_call, "method 'onClickCallPhone'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save, "method 'onClickphone1'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickphone1();
      }
    });
  }

  @Override
  public void unbind() {
    SerachQuesActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the activity and its views.
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.shop_phone = null;
    target.detail_phone = null;
    target.re = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;

    // super.unbind runs last to clear the parent class's bindings.
    super.unbind();
  }
}
