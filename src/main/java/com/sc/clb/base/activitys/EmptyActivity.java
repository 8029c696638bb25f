package com.sc.clb.base.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sc.clb.R;

/**
 * A list screen: emptyView is the row an adapter shows while its list is empty (tap reloads through
 * emptyLoadData()), and initRefreshLayout wires pull-to-refresh to onRefresh().
 */
public abstract class EmptyActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {
    protected View emptyView;

    public abstract RecyclerView getRecyclerView();

    public abstract void emptyLoadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ready before onBindView, which may hand it to an adapter at once
        emptyView = createEmptyView(this, new Runnable() {
            @Override
            public void run() {
                emptyLoadData();
            }
        });
        super.onCreate(savedInstanceState);
    }

    /**
     * What a list shows while it has no rows; a tap reloads. Shared with EmptyFragment.
     */
    public static View createEmptyView(Context context, final Runnable reload) {
        final TextView view = new TextView(context);
        final int padding = (int) (60 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setText("暂无数据，点击刷新");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload.run();
            }
        });
        return view;
    }

    public void initRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // 下拉刷新小圆圈的颜色变化
        refreshLayout.setColorSchemeResources(R.color.main, R.color.main);
        refreshLayout.setProgressViewOffset(true, 0, 200);
        refreshLayout.setOnRefreshListener(this);
    }
}
