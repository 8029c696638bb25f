/*
 * Shows a pull-to-refresh list of the member's orders, queried with status 3 and type 2, using
 * ArrearageAdapter2 and ArrearageDataConverter2. Rows open SureOrderActivity3 with request code 98
 * or confirm receipt through SData. Successful confirmations, deletions and a result code of 98
 * all call onRefresh, which reloads and replaces the full list. loadData is started in onBindView
 * before initRecyclerView, and its callbacks need the adapter and converter that initRecyclerView
 * creates.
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
import com.sc.clb.order.SureOrderActivity3;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ArrearageFragment33 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh = null;

    /**
     * The adapter is built over the converter's ENTITIES list, so both share one backing list, and
     * the converter is created first.
     */
    private ArrearageAdapter2 mAdapter = null;
    private ArrearageDataConverter2 mDataConverter = null;
    private LinearLayoutManager manager;
    /**
     * Reset to page 2 and not loading by every onRefresh call.
     */
    private int page = 2;
    private boolean isLoading = false;
    private String State=null;

    /**
     * Puts the given value under the "state" argument key of a new instance.
     */
    public static ArrearageFragment33 create(String State) {
        final Bundle args = new Bundle();
        args.putString("state", State);
        final ArrearageFragment33 fragment = new ArrearageFragment33();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        loadData();
    }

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
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        loadData();
        initRecyclerView();


    }

    private void initRecyclerView() {
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ArrearageDataConverter2();
        mAdapter = new ArrearageAdapter2(getActivity(), R.layout.item_arrearage_activity, mDataConverter.ENTITIES);


        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Sends memberid, status 3 and type 2 as GET parameters to the order-list endpoint.
     */
    public void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String mUrl = "clb/api/ordergoods/myOrderList";
        map.put("status", "3");
        map.put("type", "2");
        String raw = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Each response replaces the list: the converter is cleared before converting, so
                // entities from earlier loads are dropped.
                mRefresh.setRefreshing(false);

                mAdapter.setEmptyView(emptyView);
                mDataConverter.clearData();
                mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d("error");
                // On failure the converter is cleared and fed an empty string, so the adapter's
                // previous rows are replaced and the empty view is attached.
                mRefresh.setRefreshing(false);

                mAdapter.setEmptyView(emptyView);
                mDataConverter.clearData();
                mAdapter.setNewData(mDataConverter.setJsonData("").convert());
            }
        }).build().get();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

        final BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
        switch (view.getId()) {

            // Three container ids open the same detail screen with the row's id, zorderno and
            // status, all under request code 98, which onActivityResult checks as a result code.
            case R.id.recyclerView:
                Intent intent = new Intent(getActivity(), SureOrderActivity3.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno", entity.getField("zorderno"));
                intent.putExtra("status", entity.getField("status"));
                startActivityForResult(intent, 98);
                break;

            // tv_type confirms receipt for the row's "id" field without opening a screen.
            case R.id.tv_type:
                SData(entity.getField("id"));
                break;


            case R.id.arrearage_lay:
                Intent intent2 = new Intent(getActivity(), SureOrderActivity3.class);
                intent2.putExtra("id", entity.getField("id"));
                intent2.putExtra("zorderno", entity.getField("zorderno"));
                intent2.putExtra("status", entity.getField("status"));
                startActivityForResult(intent2, 98);
                break;


            case R.id.relativelayout:
                Intent intent3= new Intent(getActivity(), SureOrderActivity3.class);
                intent3.putExtra("id", entity.getField("id"));
                intent3.putExtra("zorderno", entity.getField("zorderno"));
                intent3.putExtra("status", entity.getField("status"));
                startActivityForResult(intent3, 98);
                break;

            default:
                break;
        }
    }

    /**
     * GETs the confirm-receipt endpoint with the value as orderid. On success it shows a toast and
     * reloads. On error it shows the message from the callback.
     */
    public void SData(String id) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", id);
        String mUrl = "clb/api/ordergoods/querenShouhuo";
        String raw = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showText(getActivity(), "确认收货成功");
                onRefresh();

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showText(getActivity(), msg);

            }
        }).build().get();
    }


    /**
     * POSTs productid and orderno as a raw JSON body to a fixed absolute URL, then shows a long
     * toast and reloads on success, or only shows a toast on failure.
     */
    public void delData(String productid, String orderno) {
        final Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        map.put("orderno", orderno);
        String mUrl = "http://www.orders.example/demo-api/";

        String raw = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).raw(raw).success(new ISuccess() {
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 123 only counts when the request code is also 123, which the request
        // code 98 used for the detail screens never matches.
        if (resultCode==123){
            switch (requestCode) {
                case 123:
                    onRefresh();

                    break;
                default:
                    break;
            }
        }
        // Example: a detail screen started with request 98 that returns result 98 causes a reload.
        if (resultCode==98){
            onRefresh();
        }

    }


}
