/*
 * Binds MyLaunchActivity's tab layout, pager and countdown label. It looks them up by id in the
 * given root, or in the window's decor view when only the activity is passed, and nulls them again
 * in unbind. findRequiredViewAsType throws during construction if an id is missing or a view has
 * the wrong type.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.utils.EnhanceTabLayout;

public class MyLaunchActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MyLaunchActivity target;

  @UiThread
  public MyLaunchActivity_ViewBinding(MyLaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLaunchActivity_ViewBinding(MyLaunchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
    target.mTvLauncher = Utils.findRequiredViewAsType(source, R.id.tv_launcher_timer, "field 'mTvLauncher'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLaunchActivity target = this.target;
    // A second unbind throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.mTvLauncher = null;

    super.unbind();
  }
}
