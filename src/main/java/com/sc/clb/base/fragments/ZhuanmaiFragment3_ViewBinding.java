/*
 * Looks up the eight views of a ZhuanmaiFragment3 by id in the inflated source view and assigns
 * them to its fields: the search box, banner image, two count labels, title, outer
 * NestedScrollView, list and refresh layout. Each lookup is required, so a missing id or a view of
 * another type fails the constructor. unbind nulls every field and clears the target; a second
 * call throws IllegalStateException.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.utils.MaxRecyclerView;

public class ZhuanmaiFragment3_ViewBinding implements Unbinder {
  private ZhuanmaiFragment3 target;

  @UiThread
  public ZhuanmaiFragment3_ViewBinding(ZhuanmaiFragment3 target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    // The list is looked up as MaxRecyclerView to match the fragment's field type, so the layout's
    // rv_base must be of that class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView'", MaxRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanmaiFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast.
    this.target = null;

    target.et_search = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.sc = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
