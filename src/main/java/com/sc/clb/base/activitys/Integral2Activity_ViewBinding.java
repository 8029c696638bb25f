/*
 * Extends the toolbar binding. The superclass constructor runs first, then this one fills the
 * list, refresh and container fields and wires a debounced click on tv_home to OnClickFinish.
 * unbind() clears this level and then calls super.unbind(), so teardown runs in the reverse order
 * of binding.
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
 * Binds Integral2Activity's views and click handlers.
 * ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class Integral2Activity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Held with the subclass type, apart from the superclass's own reference. unbind() nulls it,
   * which is how a second call is detected.
   */
  private Integral2Activity target;

  private View view2131297452;

  @UiThread
  public Integral2Activity_ViewBinding(Integral2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Integral2Activity_ViewBinding(final Integral2Activity target, View source) {
    // Must come first, so the toolbar views are bound before any of this class's views.
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    // Throws at bind time if tv_home is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'OnClickFinish'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFinish();
      }
    });
  }

  /**
   * Must end with super.unbind(), which clears the toolbar fields; without that call they would
   * stay bound.
   */
  @Override
  public void unbind() {
    Integral2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.re = null;
    target.mRefresh = null;

    // Detaching the listener releases the anonymous class that holds target.
    view2131297452.setOnClickListener(null);
    view2131297452 = null;

    super.unbind();
  }
}
