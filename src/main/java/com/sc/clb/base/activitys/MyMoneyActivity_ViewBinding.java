/*
 * Binds MyMoneyActivity. Four views are stored in the activity, and two clickable views forward to
 * OnClickTiXian and OnClickT through debounced listeners. The clickable views are kept here so
 * unbind can remove their listeners after nulling the activity fields. A second unbind throws,
 * because target is already null by then.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class MyMoneyActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MyMoneyActivity target;

  private View view2131297152;

  private View view2131297129;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'mViewPager'", ViewPager.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'OnClickTiXian'");
    view2131297152 = view;
    // Debouncing drops a tap that arrives before the previous click's reset has run, so one double
    // tap does not call OnClickTiXian twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTiXian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re, "method 'OnClickT'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickT();
      }
    });
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.tv_money = null;
    target.tv_jifen = null;

    // Detaching the listeners lets these views release their reference to the activity before the
    // parent bindings are cleared.
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;

    super.unbind();
  }
}
