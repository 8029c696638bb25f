/*
 * Shows the member's orders with status "1" in a pull-to-refresh list and routes row taps to order
 * detail or payment screens. loadData fetches the list; its callbacks clear the converter, convert
 * the response through ArrearageDataConverter and hand the merged rows to ArrearageAdapter. Those
 * callbacks use mAdapter and mDataConverter, which initRecyclerView sets. SData and delData send a
 * receipt confirmation and a deletion and reload the list when they succeed. onActivityResult
 * reloads it when a started screen returns code 123.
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
import com.sc.clb.order.Paynum2Activity;
import com.sc.clb.order.SureOrderActivity2;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ArrearageFragmen6 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private ArrearageAdapter mAdapter=null;
    private ArrearageDataConverter mDataConverter = null;
    private LinearLayoutManager manager = null;
    private String State=null;
    private int page = 2;
    private boolean isLoading = false;


    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView = null;
    /**
     * Factory that stores the given state in the arguments bundle under "state".
     */
    public static ArrearageFragmen6 create(String state) {
        final Bundle args = new Bundle();
        args.putString("state", state);
        final ArrearageFragmen6 fragment = new ArrearageFragmen6();
        fragment.setArguments(args);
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

    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh = null;
    @Override
    public void onRefresh() {
        loadData();
        page=2;
        isLoading=false;
    }

    @Override
    public Object setLayout() {
        return  R.layout.include_recycler_view;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);
        // loadData runs before initRecyclerView, so its callbacks rely on arriving after
        // initRecyclerView has set mAdapter and mDataConverter.
        loadData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        manager = new LinearLayoutManager(getContext());
        this.mRecyclerView.setLayoutManager(manager);
        this.mDataConverter = new ArrearageDataConverter();
        // The adapter starts on the converter's ENTITIES list; later loads swap in the converted
        // list through setNewData.
        this.mAdapter = new ArrearageAdapter(getActivity(),R.layout.item_arrearage_activity, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks registered in ArrearageAdapter's convert arrive in onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }
    public void loadData() {
        // Query parameters: the stored user id as memberid, plus status "1" and type "1"; the
        // request is sent as a GET.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid",SharedPreferenceUtils.getUserId());
        final String mUrl="clb/api/ordergoods/myOrderList";
        map.put("status","1");
        map.put("type","1");
        final String raw = JSON.toJSONString(map);
        final RestClientBuilder builder=RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        // Clearing first matters because convert appends to ENTITIES; without it
                        // each reload would repeat the previous orders.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.d("error");
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        mDataConverter.clearData();
                        // Converting an empty string yields no records, so the adapter is emptied
                        // and the empty view shows.
                        mAdapter.setNewData(mDataConverter.setJsonData("").convert());
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is read from the adapter's data at the given position.
        final BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
        switch (view.getId()){
            // The row body, the nested image list and relativelayout all open SureOrderActivity2
            // with the order's id, zorderno and status.
            case R.id.arrearage_lay:
                Intent intent3=new Intent(getActivity(),SureOrderActivity2.class);
                intent3.putExtra("id",entity.getField("id"));
                intent3.putExtra("zorderno",entity.getField("zorderno"));
                intent3.putExtra("status",entity.getField("status"));
                startActivity(intent3);
                break;
            case R.id.recyclerView:
                Intent intent2=new Intent(getActivity(),SureOrderActivity2.class);
                intent2.putExtra("id",entity.getField("id"));
                intent2.putExtra("zorderno",entity.getField("zorderno"));
                intent2.putExtra("status",entity.getField("status"));
                startActivity(intent2);
                break;
            case R.id.relativelayout:
                Intent intent1=new Intent(getActivity(),SureOrderActivity2.class);
                intent1.putExtra("id",entity.getField("id"));
                intent1.putExtra("zorderno",entity.getField("zorderno"));
                intent1.putExtra("status",entity.getField("status"));
                startActivity(intent1);
                break;
            case R.id.tv_type:

                    // The action button opens Paynum2Activity with objectid as "id" and zprice as
                    // "price", whatever label the button shows.
                    Intent intents=new Intent(getActivity(),Paynum2Activity.class);
                    intents.putExtra("id",entity.getField("objectid"));
                    intents.putExtra("price",entity.getField("zprice"));
                    startActivity(intents);
                break;
            default:
                break;
        }
    }
    /**
     * Sends a GET with the order id as "orderid"; on success it toasts and reloads the list, on
     * failure it toasts the server message.
     */
    public void SData(String orderno) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid",orderno);
        final String mUrl="clb/api/ordergoods/querenShouhuo";
        final String raw = JSON.toJSONString(map);
        final RestClientBuilder builder=RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(getActivity(),"确认收货成功");
                        loadData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(getActivity(),message);
                    }
                })
                .build()
                .get();

    }
    /**
     * Unlike the other requests, this posts productid and orderno as a raw JSON body to an
     * absolute URL and reloads the list on success.
     */
    public void delData(String productid, String orderno){
        Map<String,String> map=new HashMap<>();
        map.put("productid",productid);
        map.put("orderno",orderno);
        final String mURL = "http://www.orders.example/api/";
        final String raw2 = JSON.toJSONString(map);
        final RestClientBuilder builder2 = RestClient.builder();
        builder2.url(mURL).raw(raw2).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(getActivity(),"订单删除成功",Toast.LENGTH_LONG).show();
                loadData();
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(getActivity(),"订单删除失败",Toast.LENGTH_LONG).show();
            }
        }).build().post();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed only when both resultCode and requestCode are 123; other results
        // are ignored.
        if (resultCode==123) {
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
