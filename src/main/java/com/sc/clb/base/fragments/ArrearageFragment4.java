/*
 * Shows a pull-to-refresh list of the current user's orders fetched with status "4" and type "1",
 * and lets the user open an order's detail screen or confirm receipt from a row. onBindView sets
 * up the refresh layout, starts the first fetch and builds the adapter; every later fetch goes
 * through loadData, whose callbacks replace the adapter's data. Confirming receipt, deleting, and
 * returning from a screen with result code 123 all end in onRefresh, so the whole list is reloaded
 * from the server rather than patched locally.
 */
package com.sc.clb.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.order.SureOrderActivity2;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registered on the adapter in initRecyclerView, so taps on a row's registered child views arrive
 * at onItemChildClick.
 */
public class ArrearageFragment4 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private ArrearageAdapter mAdapter = null;
    private ArrearageDataConverter mDataConverter = null;
    private LinearLayoutManager manager;
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    private int page = 2;
    private boolean isLoading = false;
    private String State;


    /**
     * Puts the given state into the fragment's arguments under "state"; arguments survive the
     * system re-creating the fragment, unlike values passed to a constructor.
     */
    public static ArrearageFragment4 create(String state) {
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        ArrearageFragment4 fragment = new ArrearageFragment4();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        loadData();
    }

    /**
     * Reached from the pull gesture and from the confirm-receipt, delete and activity-result
     * paths; it re-fetches the full list and puts the paging fields back to their starting values.
     */
    @Override
    public void onRefresh() {
        loadData();
        page = 2;
        isLoading = false;
    }

    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        loadData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ArrearageDataConverter();
        // The adapter starts from the converter's ENTITIES list; later fetches hand it new data
        // through setNewData.
        mAdapter = new ArrearageAdapter(this.getActivity(), R.layout.item_arrearage_activity, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Requests the order list for the user id held in shared preferences; both callbacks stop the
     * refresh spinner and replace the adapter data, so a failed request is shown like a response
     * with no usable payload.
     */
    public void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());

        final String mUrl = "clb/api/ordergoods/myOrderList";
        // These two filters decide which orders this screen lists; ArrearageFragment44 sends the
        // same status with type "2".
        map.put("status", "4");
        map.put("type", "1");
        final String raw = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        // Clearing before parsing means each fetch is converted from an emptied
                        // converter, so a refresh replaces the rows instead of adding to the
                        // previous ones.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }

                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                mAdapter.setEmptyView(emptyView);
                mDataConverter.clearData();
                mAdapter.setNewData(mDataConverter.setJsonData("").convert());
            }
        })
                .build()
                .get();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by position in the adapter's current data, so it reflects whatever
        // list setNewData installed last.
        final BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
        Intent intent = null;
        // All three container ids open SureOrderActivity2 with the same id, zorderno and status
        // extras; only tv_type does something different.
        switch (view.getId()) {
            case R.id.arrearage_lay:
                intent = new Intent(getActivity(), SureOrderActivity2.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno", entity.getField("zorderno"));
                intent.putExtra("status", entity.getField("status"));
                startActivity(intent);
                break;
            case R.id.recyclerView:
                intent = new Intent(getActivity(), SureOrderActivity2.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno", entity.getField("zorderno"));
                intent.putExtra("status", entity.getField("status"));
                startActivity(intent);
                break;
            case R.id.relativelayout:
                intent = new Intent(getActivity(), SureOrderActivity2.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno", entity.getField("zorderno"));
                intent.putExtra("status", entity.getField("status"));
                startActivity(intent);
                break;
            case R.id.tv_type:
                SData(entity.getField("id"));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the row's "id" field as "orderid" to the confirm-receipt endpoint; success shows a
     * toast and reloads the whole list, while failure only shows the server's message and leaves
     * the list unchanged.
     */
    public void SData(String orderno) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", orderno);
        final String mUrl = "clb/api/ordergoods/querenShouhuo";
        final String raw = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(getActivity(), "确认收货成功");
                        onRefresh();

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showText(getActivity(), message);
            }
        })
                .build()
                .get();

    }


    /**
     * Sends productid and orderno as a raw JSON body in a POST, unlike the parameter-based GETs
     * above; success reloads the list, and each outcome shows a long toast.
     */
    public void delData(final String productid, final String orderno) {
        Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        map.put("orderno", orderno);
        final String mUrl = "http://www.demo-shop.example/demo-api/";
        final String raw = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Toast.makeText(getActivity(), "订单删除成功", Toast.LENGTH_LONG).show();
                        onRefresh();
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(getActivity(), "订单删除失败", Toast.LENGTH_LONG).show();
            }
        })
                .build()
                .post();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when both the result code and the request code are 123; any other
        // result gets only the superclass handling.
        if (resultCode == 123) {
            switch (requestCode) {
                case 123:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }
}
