/*
 * Connects MyMessageActivity to its layout. Five dot views are looked up by id and stored in the
 * activity, and six clickable views get listeners that forward to OnClick1 through OnClick6. Each
 * clickable view is also kept in a field here so unbind can detach its listener. All lookups use
 * findRequiredView, which throws when an id is absent, so the layout must contain all eleven ids.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class MyMessageActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MyMessageActivity target;

  private View view2131297156;

  private View view2131296729;

  private View view2131296730;

  private View view2131296736;

  private View view2131296737;

  private View view2131296738;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Uses the window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.view_red5 = Utils.findRequiredView(source, R.id.view_red5, "field 'view_red5'");
    target.view_red4 = Utils.findRequiredView(source, R.id.view_red4, "field 'view_red4'");
    target.view_red3 = Utils.findRequiredView(source, R.id.view_red3, "field 'view_red3'");
    target.view_red2 = Utils.findRequiredView(source, R.id.view_red2, "field 'view_red2'");
    target.view_red1 = Utils.findRequiredView(source, R.id.view_red1, "field 'view_red1'");
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title2, "method 'OnClick1'");
    view2131297156 = view;
    // Debounced listener: a tap that arrives before the posted reset of a previous click has run
    // is dropped, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.re1, "method 'OnClick2'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.re2, "method 'OnClick3'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.re3, "method 'OnClick4'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.re4, "method 'OnClick5'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick5();
      }
    });
    view = Utils.findRequiredView(source, R.id.re5, "method 'OnClick6'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick6();
      }
    });
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // Guards against a repeat call: target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_red5 = null;
    target.view_red4 = null;
    target.view_red3 = null;
    target.view_red2 = null;
    target.view_red1 = null;

    // Removing the listeners lets these views drop the anonymous classes that hold the activity.
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;

    // Parent bindings are released last, after this level's fields and listeners.
    super.unbind();
  }
}
