/*
 * Wires SerachList4Activity to its layout. The superclass constructor binds the toolbar, then this
 * one assigns the required re container, refresh layout and list to the activity's fields, and
 * routes taps on the iv_toolbar_back2 view to OnClickFinish. unbind undoes it in the opposite
 * order, nulling the fields and detaching the listener before the toolbar bindings are cleared.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds SerachList4Activity's views and click handlers.
 * ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class SerachList4Activity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SerachList4Activity target;

  private View view2131297241;

  @UiThread
  public SerachList4Activity_ViewBinding(SerachList4Activity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachList4Activity_ViewBinding(final SerachList4Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or the
    // view has another type.
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is stored in a field only so unbind can remove this listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back2, "method 'OnClickFinish'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    SerachList4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re = null;
    target.mRefresh = null;
    target.mRecyclerView = null;

    view2131297241.setOnClickListener(null);
    view2131297241 = null;

    super.unbind();
  }
}
