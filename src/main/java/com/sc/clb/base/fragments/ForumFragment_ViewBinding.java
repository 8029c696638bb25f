/*
 * Connects a ForumFragment to its inflated layout. The constructor looks up the carousel, search
 * box, ScrollTab and pager by id into the fragment's fields. It also routes clicks on the publish
 * and search views through debouncing listeners to onClickpublish and onClickSearch. unbind clears
 * those fields and listeners and may be called only once per binding.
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
import com.sc.clb.ui.tab.ScrollTab;

public class ForumFragment_ViewBinding implements Unbinder {
  private ForumFragment target;

  /**
   * Holds the publish view so that unbind can detach its listener.
   */
  private View view2131297127;

  /**
   * Holds the search icon view so that unbind can detach its listener.
   */
  private View view2131296560;

  @UiThread
  public ForumFragment_ViewBinding(final ForumFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw; the quoted text names the field in
    // the error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBanner'", ConvenientBanner.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'mTab'", ScrollTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClickpublish'");
    view2131297127 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickpublish();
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
  @CallSuper
  public void unbind() {
    ForumFragment target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.et_search = null;
    target.mTab = null;
    target.vp = null;

    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
