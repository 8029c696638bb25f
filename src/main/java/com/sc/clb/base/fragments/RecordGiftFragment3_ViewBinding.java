/*
 * Connects RecordGiftFragment3's inflated layout to its fields and click methods. Each required
 * view is found and cast into the target. The eight tv views and tv_zhiding also get a debouncing
 * listener that forwards to OnclickTv1 through OnclickTv8 or OnClickZ. References to these
 * clickable views are kept on the binding, because unbind needs them to remove the listeners after
 * nulling the target's fields. A second unbind throws.
 */
package com.sc.clb.base.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;
import com.sc.clb.utils.MaxRecyclerView;

public class RecordGiftFragment3_ViewBinding implements Unbinder {
    private RecordGiftFragment3 target;

    /**
     * Clickable views remembered for unbind. tvZhidingView is the binding's only handle on
     * tv_zhiding, since the fragment has no field for it.
     */
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;
    private View tv5View;
    private View tv6View;
    private View tv7View;
    private View tv8View;
    private View tvZhidingView;

    /**
     * Must be called on the UI thread with the inflated root as source. Because every lookup is
     * required, a missing id or a mismatched type fails at bind time, and the quoted text
     * identifies the field or method in the message.
     */
    @UiThread
    public RecordGiftFragment3_ViewBinding(final RecordGiftFragment3 target, View source) {
        this.target = target;

        // Holds each clickable view between lookup, cast and listener setup, so one instance both
        // fills the field and receives the click handler.
        View view;
        target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
        target.totle_num = Utils.findRequiredViewAsType(source, R.id.totle_num, "field 'totle_num'", TextView.class);
        target.totle_num2 = Utils.findRequiredViewAsType(source, R.id.totle_num2, "field 'totle_num2'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Found as a plain View and then cast, because the view is both a field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnclickTv1'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        tv1View = view;
        // The listener calls the target method only when Butter Knife's debouncing lets the click
        // through, so rapid double taps do not reach OnclickTv1 twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnclickTv2'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnclickTv3'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnclickTv4'");
        target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv4();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnclickTv5'");
        target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
        tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv5();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'OnclickTv6'");
        target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
        tv6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv6();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'OnclickTv7'");
        target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
        tv7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv7();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'OnclickTv8'");
        target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
        tv8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickTv8();
            }
        });
        // rv_base is bound to mRecyclerView2 and rv_base2 to mRecyclerView, so the field names and
        // the ids are crossed.
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'mRecyclerView2'", MaxRecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base2, "field 'mRecyclerView'", MaxRecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_base, "field 'mRefresh'", SwipeRefreshLayout.class);
        // The fragment has no field for tv_zhiding; only its OnClickZ handler is wired.
        view = Utils.findRequiredView(source, R.id.tv_zhiding, "method 'OnClickZ'");
        tvZhidingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickZ();
            }
        });
    }

    /**
     * Nulls target before anything else, so any later call throws. The stored views are not
     * checked for null because the constructor always assigned them.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecordGiftFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_bg = null;
        target.totle_num = null;
        target.totle_num2 = null;
        target.tv_title = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.mRecyclerView2 = null;
        target.mRecyclerView = null;
        target.mRefresh = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captured the fragment.
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;
        tv5View.setOnClickListener(null);
        tv5View = null;
        tv6View.setOnClickListener(null);
        tv6View = null;
        tv7View.setOnClickListener(null);
        tv7View = null;
        tv8View.setOnClickListener(null);
        tv8View = null;
        tvZhidingView.setOnClickListener(null);
        tvZhidingView = null;
    }
}
