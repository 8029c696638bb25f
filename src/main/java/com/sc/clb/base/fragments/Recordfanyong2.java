/*
 * Fetches a list from clb/api/tixian/getYuelist for the member id kept by SharedPreferenceUtils
 * and shows it in a pull-to-refresh RecyclerView. onBindView sets up the refresh layout and the
 * list, then calls loadData. Both the refresh hook and the EmptyFragment empty-state hook call
 * that same loadData. Each reply replaces the whole list: FanyongInfoConverter2 parses it and
 * FanyongInfoshop renders it. mRecyclerView and mRefresh must already be bound by
 * Recordfanyong2_ViewBinding, because onBindView uses them at once.
 */
package com.sc.clb.base.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.sc.clb.R;
import com.sc.clb.base.activitys.FanyongInfoConverter2;
import com.sc.clb.base.activitys.FanyongInfoshop;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class Recordfanyong2 extends EmptyFragment {
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh = null;


    private FanyongInfoConverter2 mDataConverter;
    private FanyongInfoshop mAdapter;
    private LinearLayoutManager manager;
    private int page=2;
    private boolean isLoading=false;


    /**
     * Stores both values in the arguments Bundle under the keys "activityType" and
     * "activityIdOnly", so they are kept when Android recreates the fragment.
     */
    public static Recordfanyong2 create(int activityType, String idOnly) {
        final Bundle args = new Bundle();
        args.putInt("activityType", activityType);
        args.putString("activityIdOnly", idOnly);
        final Recordfanyong2 fragment = new Recordfanyong2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * EmptyFragment calls this to reload; it runs the same request as the first load.
     */
    @Override
    public void emptyLoadData() {
        loadData();

    }

    /**
     * Starts a full reload. The callbacks stop the spinner later, whether the request succeeds or
     * fails.
     */
    @Override
    public void onRefresh() {
        loadData();
        page=2;
        isLoading=false;
    }


    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view;
    }


    /**
     * The order matters here. initRecyclerView must run before loadData, because both callbacks
     * use mAdapter and mDataConverter and would get null otherwise.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        initRecyclerView();
        loadData();

    }

    private void initRecyclerView() {
        manager=new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new FanyongInfoConverter2();
        // Each row uses item_mine_money. The adapter starts from the converter's ENTITIES list.
        mAdapter = new FanyongInfoshop(R.layout.item_mine_money,mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);

    }
    private void loadData(){
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String url = "clb/api/tixian/getYuelist";
        // The only request parameter is memberid, the user id read from SharedPreferenceUtils.
        map.put("memberid", SharedPreferenceUtils.getUserId());
        final String PARAMS = JSON.toJSONString(map);




        // Sends a GET request with a loading indicator tied to the current context.
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(getContext())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        // The converter is cleared before it parses the reply, so rows from an
                        // earlier load are not carried into the new list. setNewData then replaces
                        // what the adapter shows.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure the list is left as it was, and the server message is shown
                        // as a toast.
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        ToastUtils.showText(getActivity(),msg);

                    }
                })
                .build()
                .get();

    }


}
