/*
 * Connects the fragment's tab strip, pager, banner and search box fields to views in its root, and
 * sends taps on the search icon to onClickSearch; unbind undoes both so the fragment no longer
 * holds those views.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sc.clb.R;
import com.sc.clb.utils.EnhanceTabLayout;

/**
 * Binds CircleFragment2's views and click handlers.
 * Views are looked up in the fragment's root view.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class CircleFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private CircleFragment2 target;

  /**
   * Kept so unbind can detach the click listener it set on the search icon.
   */
  private View view2131296560;

  @UiThread
  public CircleFragment2_ViewBinding(final CircleFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or has another type, so a
    // layout without any of these views fails at bind time rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBanner'", ConvenientBanner.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    view2131296560 = view;
    // The anonymous listener captures target, which is why unbind must remove it as well as null
    // the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.mBanner = null;
    target.et_search = null;

    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
