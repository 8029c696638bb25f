/*
 * Fills MallFragment's pager, tab strip, search box and banner fields from the root view and makes
 * the search text label call onClickSearch; unbind reverses this.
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
 * Binds MallFragment's views and click handlers; views are looked up in the fragment's root view.
 * Written by hand in ButterKnife 8.8.1's generated form (no annotation processor runs).
 */
public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View view2131297257;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // The field name and the id differ here (viewPager comes from vp_record), so renaming that id
    // in the layout without changing this line makes findRequiredViewAsType throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBanner'", ConvenientBanner.class);
    // Search is triggered from tv_search, where the other fragments' bindings use iv_search.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    view2131297257 = view;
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
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so a repeated unbind stops at the check above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.et_search = null;
    target.mBanner = null;

    // The anonymous listener captures target, so it is removed here; otherwise the view would keep
    // the fragment reachable after unbind.
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
