/*
 * Binds SerachList3Activity's views and click handlers in the ButterKnife way. The constructor
 * looks up each required view by id, stores it in the activity's package-private field, and
 * attaches debounced listeners that call OnClickFinish and OnClickS. The superclass binding runs
 * first, and unbind clears this class's fields and listeners before handing over to the
 * superclass.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

public class SerachList3Activity_ViewBinding extends ToolbarActivity_ViewBinding {
    private SerachList3Activity target;

    /**
     * Kept so unbind can detach the listeners set on these views.
     */
    private View ivToolbarBack2View;
    private View ivSearchView;

    @UiThread
    public SerachList3Activity_ViewBinding(SerachList3Activity target) {
        // When only the activity is given, views are searched under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SerachList3Activity_ViewBinding(final SerachList3Activity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, and the field name
        // appears in the message.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);


        View view = Utils.findRequiredView(source, R.id.iv_toolbar_back2, "method 'OnClickFinish'");
        ivToolbarBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickFinish();
            }
        });

        view=Utils.findRequiredView(source,R.id.iv_search,"method 'OnClickS'");
        ivSearchView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickS();
            }
        });
    }

    @Override
    public void unbind() {
        SerachList3Activity target = this.target;
        // A second unbind call throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.et_search = null;
        target.re = null;
        ivToolbarBack2View.setOnClickListener(null);
        ivToolbarBack2View = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView=null;

        super.unbind();
    }
}
