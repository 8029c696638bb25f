package com.sc.clb.base.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sc.clb.R;
import com.sc.clb.base.activitys.EmptyActivity;

/**
 * A list page: emptyView is the row an adapter shows while its list is empty (tap reloads through
 * emptyLoadData()), and initRefreshLayout wires pull-to-refresh to onRefresh(). getRecyclerView() may be null.
 */
public abstract class EmptyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected View emptyView;

    public abstract RecyclerView getRecyclerView();

    public abstract void emptyLoadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ready before onBindView, which may hand it to an adapter at once
        emptyView = EmptyActivity.createEmptyView(getContext(), new Runnable() {
            @Override
            public void run() {
                emptyLoadData();
            }
        });
    }

    public void initRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // 下拉刷新小圆圈的颜色变化
        refreshLayout.setColorSchemeResources(R.color.main, R.color.main);
        refreshLayout.setProgressViewOffset(true, 0, 200);
        refreshLayout.setOnRefreshListener(this);
    }
}
