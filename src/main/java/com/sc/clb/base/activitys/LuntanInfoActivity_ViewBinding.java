/*
 * Connects LuntanInfoActivity's fields and click handlers to views in its layout and undoes that
 * connection on unbind. The constructor looks up each required view by id, assigns it to the
 * activity's field, and wraps four clickable views in DebouncingOnClickListener so that a tap
 * calls the matching activity method. unbind clears the fields and listeners and then the parent
 * binding, and it may run only once per binding, since a second call finds target null and throws.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class LuntanInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private LuntanInfoActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener after the
   * activity fields are cleared.
   */
  private View view2131296566;

  private View view2131297024;

  private View view2131296804;

  private View view2131296805;

  @UiThread
  public LuntanInfoActivity_ViewBinding(LuntanInfoActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuntanInfoActivity_ViewBinding(final LuntanInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlPopupVip = Utils.findRequiredViewAsType(source, R.id.rlPopupVip, "field 'rlPopupVip'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    // The share icon is both stored in an activity field and given a click handler, so the one
    // looked-up view serves both steps.
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "field 'iv_toolbar_share' and method 'OnClickRelaV2'");
    target.iv_toolbar_share = Utils.castView(view, R.id.iv_toolbar_share, "field 'iv_toolbar_share'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV2();
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // tv_de, relatvie1 and relatvie2 only get click handlers; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_de, "method 'OnClickRelaV'");
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRelaV();
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie1, "method 'OnClickRela1'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela1();
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie2, "method 'OnClickRela2'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRela2();
      }
    });
  }

  @Override
  public void unbind() {
    LuntanInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPopupVip = null;
    target.webView = null;
    target.iv_toolbar_share = null;
    target.view = null;

    // Listeners are removed so the views stop referencing the activity through their click
    // callbacks.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;

    super.unbind();
  }
}
