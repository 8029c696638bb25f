/*
 * Wires SerachPeopleActivity to its layout after the superclass has bound the toolbar. Five
 * required views go into the activity's fields, and taps on the fin and tv_serach views call
 * OnClickFin and OnClickS. Both clicked views are remembered so unbind can detach their listeners;
 * unbind then nulls the fields and finally lets the superclass clear the toolbar bindings.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds SerachPeopleActivity's views and click handlers.
 * ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class SerachPeopleActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SerachPeopleActivity target;

  private View view2131297407;

  private View view2131297408;

  @UiThread
  public SerachPeopleActivity_ViewBinding(SerachPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachPeopleActivity_ViewBinding(final SerachPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    // This is the same tv_toolbar_title view that the superclass stores in mTitle, so both fields
    // point at one TextView.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fin, "method 'OnClickFin'");
    view2131297407 = view;
    // This is a debouncing listener: taps on any debounced view that arrive before the main thread
    // re-enables clicking are dropped, so a quick burst runs OnClickFin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serach, "method 'OnClickS'");
    view2131297408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickS();
      }
    });
  }

  @Override
  public void unbind() {
    SerachPeopleActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.tv_toolbar_title = null;
    target.et_search = null;
    target.re = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297408.setOnClickListener(null);
    view2131297408 = null;

    // Clears the toolbar bindings after this class's own, the reverse of the constructor's order.
    super.unbind();
  }
}
