/*
 * Binds the views of a HuzhuActivity layout to the activity's fields with ButterKnife helpers,
 * attaches click handlers that call the activity's methods, and undoes all of it in unbind. The
 * constructor runs the parent binding first. It then looks up each required view by ID under the
 * source root, and fails with an IllegalStateException naming the field if a view is missing or of
 * the wrong type. Views that get handlers are also kept in this object so unbind can detach their
 * listeners. unbind must run at most once and releases the parent binding last.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class HuzhuActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HuzhuActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them; views without
   * handlers are not stored here.
   */
  private View imgAddView;
  private View re2View;
  private View re4View;
  private View relativeView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;
  private View tv6View;
  private View tv7View;
  private View tv8View;

  @UiThread
  public HuzhuActivity_ViewBinding(HuzhuActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuzhuActivity_ViewBinding(final HuzhuActivity target, View source) {
    // The parent binding runs first, so its fields are in place before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'OnClickPublish'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    imgAddView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
    // clicking after the previous one, so a fast double tap calls OnClickPublish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPublish();
      }
    });
    target.include_toolbar = Utils.findRequiredViewAsType(source, R.id.include_toolbar, "field 'include_toolbar'", RelativeLayout.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    // The field mRefresh is bound to the view with ID sw, not to an ID matching its name.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    // Clicking re2 calls OnClickre1, and re4 and relative below call OnClickre2 and OnClickre3, so
    // handler numbers do not follow the view names.
    view = Utils.findRequiredView(source, R.id.re2, "field 're2' and method 'OnClickre1'");
    target.re2 = Utils.castView(view, R.id.re2, "field 're2'", RelativeLayout.class);
    re2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre1();
      }
    });
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re4, "field 're4' and method 'OnClickre2'");
    target.re4 = Utils.castView(view, R.id.re4, "field 're4'", RelativeLayout.class);
    re4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative, "field 'relative' and method 'OnClickre3'");
    target.relative = Utils.castView(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    relativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickre3();
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Each of tv1 to tv8 gets its own handler, OnclickTv1 to OnclickTv8, with the same debounced
    // pattern.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnclickTv1'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnclickTv2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnclickTv3'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnclickTv4'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnclickTv5'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv5();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'OnclickTv6'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv6();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'OnclickTv7'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv7();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'OnclickTv8'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickTv8();
      }
    });
  }

  /**
   * Clears target first so a repeated call throws, then nulls every bound field so the activity no
   * longer holds its views, then strips listeners from the kept views, and finally calls the
   * parent's unbind.
   */
  @Override
  public void unbind() {
    HuzhuActivity target = this.target;
    // A second unbind finds target null and fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc = null;
    target.img_add = null;
    target.include_toolbar = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.tv_toolbar_title = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.mRefresh = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.re4 = null;
    target.relative = null;
    target.et_search = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;

    // The listeners must be removed because each anonymous listener holds the activity, which
    // would otherwise stay reachable through these views.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    re2View.setOnClickListener(null);
    re2View = null;
    re4View.setOnClickListener(null);
    re4View = null;
    relativeView.setOnClickListener(null);
    relativeView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;

    // Parent cleanup runs last, the reverse of the constructor, where the parent binding ran
    // first.
    super.unbind();
  }
}
