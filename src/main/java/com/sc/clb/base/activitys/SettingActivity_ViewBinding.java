/*
 * Wires SettingActivity to its layout once the superclass has bound the toolbar. The code TextView
 * goes into a field, and the about_st1, about_st2 and select_btn views call OnClickAbout1,
 * OnClickAbout2 and OnClickBack when tapped. Each clicked view is kept in its own field so unbind
 * can detach the listeners before the toolbar bindings are cleared.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

/**
 * Binds SettingActivity's views and click handlers.
 * ToolbarActivity_ViewBinding binds the toolbar first.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class SettingActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SettingActivity target;

  private View view2131297410;

  private View view2131297411;

  private View view2131297412;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Must come first: it sets the toolbar fields, and throws if the toolbar views are missing,
    // before this class looks up its own views.
    super(target, source);

    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_st1, "method 'OnClickAbout1'");
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAbout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_st2, "method 'OnClickAbout2'");
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAbout2();
      }
    });
    // select_btn leads to OnClickBack, a separate handler from the toolbar's onClickBack that the
    // superclass binds.
    view = Utils.findRequiredView(source, R.id.select_btn, "method 'OnClickBack'");
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.code = null;

    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;

    super.unbind();
  }
}
