/*
 * Binds three MyMoneyActivity2 views by id: the ScrollTab, the pager and the money label. Lookups
 * search the given root or, with the one-argument constructor, the window's decor view.
 * findRequiredViewAsType throws if an id is missing or a view has another type, and unbind nulls
 * the fields and refuses a second call.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class MyMoneyActivity2_ViewBinding extends ToolbarActivity_ViewBinding {
  private MyMoneyActivity2 target;

  @UiThread
  public MyMoneyActivity2_ViewBinding(MyMoneyActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity2_ViewBinding(MyMoneyActivity2 target, View source) {
    super(target, source);

    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'mViewPager'", ViewPager.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMoneyActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.tv_money = null;

    super.unbind();
  }
}
