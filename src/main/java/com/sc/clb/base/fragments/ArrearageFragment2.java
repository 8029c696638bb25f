/*
 * Shows one tab of the member's order list as a pull-to-refresh RecyclerView. The list comes from
 * the myOrderList endpoint with status 2 and type 1. Tapping a row opens SureOrderActivity2, and
 * tapping tv_type confirms receipt and drops that row from the list. loadData is the one fetch
 * path, reached from onBindView, onRefresh, emptyLoadData and a 123/123 activity result. Each
 * success or failure clears the converter and replaces the adapter's whole list rather than
 * appending to it. Both callbacks use mAdapter and mDataConverter, which exist only once
 * initRecyclerView has run.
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
 * Acts as its own child-click listener; initRecyclerView registers this instance on the adapter,
 * so clicks on child views of a row arrive in onItemChildClick.
 */
public class ArrearageFragment2 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;
    private String State;

    /**
     * Stores State in the arguments Bundle under "state" instead of a constructor, so the value
     * survives the system re-creating the fragment through its no-arg constructor.
     */
    public static ArrearageFragment2 create(String State) {
        Bundle args = new Bundle();
        args.putString("state", State);
        ArrearageFragment2 fragment = new ArrearageFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    private ArrearageAdapter mAdapter;
    private LinearLayoutManager manager;
    private ArrearageDataConverter mDataConverter;
    private int page = 2;
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
    /**
     * Retries by calling loadData, so it fetches the full list again with the same fixed filters.
     */
    @Override
    public void emptyLoadData() {
        loadData();
    }

    /**
     * Reloads the full list, then resets page to 2 and isLoading to false.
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

    /**
     * The order matters: the refresh layout is wired first, then the request is sent, and only
     * then are the adapter and converter created that the response callbacks read.
     */
    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        loadData();
        initRecyclerView();
    }

    /**
     * The adapter is given the converter's ENTITIES as its starting data, so both begin from that
     * list.
     */
    private void initRecyclerView() {

        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ArrearageDataConverter();
        mAdapter = new ArrearageAdapter(getActivity(), R.layout.item_arrearage_activity, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    private boolean isLoading = false;

    /**
     * Sends a GET to the relative myOrderList path with memberid from SharedPreferenceUtils,
     * status "2" and type "1"; the type value is what separates this list from
     * ArrearageFragment22, which sends type "2".
     */
    public void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String mUrl = "clb/api/ordergoods/myOrderList";
        map.put("status", "2");
        map.put("type", "1");
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d("error");
                mRefresh.setRefreshing(false);
                mAdapter.setEmptyView(emptyView);
                mDataConverter.clearData();
                mAdapter.setNewData(mDataConverter.setJsonData("").convert());
            }
        }).build().get();
    }

    /**
     * Reads the entity at position from the adapter's current data. Three child ids
     * (arrearage_lay, recyclerView, relativelayout) each open SureOrderActivity2 with the same id,
     * zorderno and status extras. tv_type confirms receipt for that row's id, and any other id
     * does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.arrearage_lay:
                Intent intent = new Intent(getActivity(), SureOrderActivity2.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno", entity.getField("zorderno"));
                intent.putExtra("status", entity.getField("status"));
                startActivity(intent);
                break;
            case R.id.recyclerView:
                Intent intent1 = new Intent(getActivity(), SureOrderActivity2.class);
                intent1.putExtra("id", entity.getField("id"));
                intent1.putExtra("zorderno", entity.getField("zorderno"));
                intent1.putExtra("status", entity.getField("status"));
                startActivity(intent1);
                break;
            case R.id.relativelayout:
                Intent intent2 = new Intent(getActivity(), SureOrderActivity2.class);
                intent2.putExtra("id", entity.getField("id"));
                intent2.putExtra("zorderno", entity.getField("zorderno"));
                intent2.putExtra("status", entity.getField("status"));
                startActivity(intent2);
                break;
            case R.id.tv_type:
                SData(entity.getField("id"));
                break;
            default:
                break;
        }
    }

    /**
     * Sends a GET to querenShouhuo with orderid set to the argument, which onItemChildClick fills
     * from the row's id field. On success it shows a toast and removes the first row whose id
     * equals the argument. On error it toasts the server's msg.
     */
    public void SData(final String orderno) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", orderno);
        String mUrl = "clb/api/ordergoods/querenShouhuo";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(getActivity(), "确认收货成功");
                        // The linear scan stops at the first match, so one row is removed at most.
                        // A null argument or an id not in the list leaves the list as it is. For
                        // example, with ids [7, 9, 9] and argument 9, only index 1 is removed.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            Object id = ((BaseEntity) mAdapter.getData().get(i)).getField("id");
                            if (orderno != null && orderno.equals(id)) {
                                mAdapter.remove(i);
                                break;
                            }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showText(getActivity(), msg);
            }
        }).build().get();
    }

    /**
     * Posts productid and orderno as a raw JSON body to an absolute address, unlike the relative
     * GET paths above. Success toasts and calls onRefresh to reload the whole list; failure only
     * toasts.
     */
    public void delData(String productid, String orderno) {
        Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        map.put("orderno", orderno);
        String mUrl = "http://www.shop.example/sc-demo-api/";
        String jsonStr = JSON.toJSONString(map);
        RestClientBuilder mBuilder = RestClient.builder();
        mBuilder.url(mUrl).raw(jsonStr).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(getActivity(), "订单删除成功", Toast.LENGTH_LONG).show();
                onRefresh();
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(getActivity(), "订单删除失败", Toast.LENGTH_LONG).show();
            }

        }).build().post();
    }

    /**
     * Reloads only when both codes are 123: the early return filters resultCode and the switch
     * filters requestCode. For example, (123, 123) calls onRefresh, while (1, 123) or (123, 1) is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        if (resultCode != 123)
            return;
        switch (requestCode) {
            case 123:
                ArrearageFragment2.this.onRefresh();
                break;
        }
    }
}
