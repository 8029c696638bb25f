/*
 * Connects XianZhiActivity to its layout. The constructor finds each required view by id, casts it
 * and stores it in the activity's fields. It attaches debounced click listeners that call
 * OnClickFin and onClickSearch. unbind undoes all of this, and it may run once per binding.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.ui.tab.ScrollTab;

public class XianZhiActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private XianZhiActivity target;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View view2131296565;

  /**
   * Kept so unbind can detach the search icon's listener.
   */
  private View view2131296560;

  @UiThread
  public XianZhiActivity_ViewBinding(XianZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianZhiActivity_ViewBinding(final XianZhiActivity target, View source) {
    // The parent binding is created first, so its views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // Each field is assigned directly from here, so the matching @BindView fields in
    // XianZhiActivity must stay non-private; a missing id or a wrong view type fails at this
    // point.
    target.include_toolbar = Utils.findRequiredViewAsType(source, R.id.include_toolbar, "field 'include_toolbar'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
    target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back2, "method 'OnClickFin'");
    view2131296565 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    XianZhiActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_toolbar = null;
    target.mTab = null;
    target.vp = null;
    target.top_bg = null;
    target.totle_num = null;
    target.totle_num2 = null;
    target.tv_title = null;
    target.tv_toolbar_title = null;
    target.et_search = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the activity.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
