/*
 * Connects Forum2Activity's fields to views in its layout and sends clicks on three views to its
 * handler methods, after the parent binding has done the same for the toolbar. The constructor
 * looks each view up by id in the source view. unbind later reverses every assignment and
 * listener, and it may run only once per binding.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class Forum2Activity_ViewBinding extends ToolbarActivity_ViewBinding {
  private Forum2Activity target;

  /**
   * These views are kept only so unbind can detach their click listeners. The back and save views
   * have no field on the activity.
   */
  private View ivSearchView;
  private View ivToolbarBack2View;
  private View tvToolbarSaveView;

  @UiThread
  public Forum2Activity_ViewBinding(Forum2Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Forum2Activity_ViewBinding(final Forum2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without this view fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'OnClickSearch'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs OnClickSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSearch();
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back2, "method 'OnClickFinish'");
    ivToolbarBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_save, "method 'OnClickRelaV2'");
    tvToolbarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV2();
      }
    });
  }

  @Override
  public void unbind() {
    Forum2Activity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search = null;
    target.et_search = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.re = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivToolbarBack2View.setOnClickListener(null);
    ivToolbarBack2View = null;
    tvToolbarSaveView.setOnClickListener(null);
    tvToolbarSaveView = null;

    // The parent's bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
