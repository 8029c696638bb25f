/*
 * Shows the signed-in member's orders, queried with status 1 and type 1, in a pull-to-refresh
 * list, and opens order-detail or payment screens when a part of a row is tapped. loadData fetches
 * the list, and both of its callbacks rebuild the adapter through the shared
 * ArrearageDataConverter, whose ENTITIES list also backs the adapter. onRefresh, emptyLoadData and
 * a result of 123 from another screen all end in loadData. SData and delData each send a single
 * order action and refresh the list on success.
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

public class ArrearageFragment5 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private ArrearageDataConverter mDataConverter;
    private ArrearageAdapter mAdapter;
    private LinearLayoutManager manager;
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;

    private String State;
    private int page = 2;
    private boolean isLoading = false;

    /**
     * Builds the fragment with the given state stored in its arguments under "state", so the value
     * travels with the fragment's arguments bundle.
     */
    public static ArrearageFragment5 create(final String state) {
        final Bundle args = new Bundle();
        args.putString("state", state);
        final ArrearageFragment5 fragment5 = new ArrearageFragment5();
        fragment5.setArguments(args);
        return fragment5;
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
     * Reissues the full list query and puts the paging fields back to their starting values: page
     * 2, not loading.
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
     * The refresh layout is wired first, then the request is sent, then the adapter and converter
     * are created. The request callbacks use mAdapter and mDataConverter, so both must exist by
     * the time a response is delivered.
     */
    @Override
    public void onBindView(@Nullable final Bundle saveInstanceState, final View rootView) {
        initRefreshLayout(mRefresh);
        loadData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ArrearageDataConverter();
        // The adapter is built on the converter's ENTITIES list, so the converter and the adapter
        // share one list.
        mAdapter = new ArrearageAdapter(getActivity(), R.layout.item_arrearage_activity, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Requests the order list for the member id read from SharedPreferenceUtils, filtered by
     * status "1" and type "1", as GET parameters. No page parameter is sent, so each call replaces
     * the whole list.
     */
    public void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        final String mMemberid = SharedPreferenceUtils.getUserId();
        map.put("memberid", mMemberid);
        String mUrl = "clb/api/ordergoods/myOrderList";
        map.put("status","1");
        map.put("type","1");

        JSON.toJSONString(map);

        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {

                        // Stops the spinner and attaches the empty view for a result with no rows.
                        // The converter is cleared before convert, so the new conversion starts
                        // from an emptied converter.
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(final int code, final String msg) {
                        // On failure the list is rebuilt from an empty string rather than left
                        // showing the previous response, and the same empty view as on success is
                        // attached.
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
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {

        // The row is read before the switch, so position must index the adapter's current data for
        // every clicked child, including ids that fall to default.
        final BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);
        final Intent intent;
        switch (view.getId()){
            // The arrearage_lay, recyclerView and relativelayout children all open
            // SureOrderActivity2 with the same three extras from the row: id, zorderno and status.
            case R.id.arrearage_lay:
                intent = new Intent(getActivity(),SureOrderActivity2.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno", entity.getField("zorderno"));
                intent.putExtra("status", entity.getField("status"));
                startActivity(intent);
                break;
            case R.id.recyclerView:
                intent = new Intent(getActivity(),SureOrderActivity2.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno", entity.getField("zorderno"));
                intent.putExtra("status", entity.getField("status"));
                startActivity(intent);
                break;
            case R.id.relativelayout:
                final Intent intent3 = new Intent(getActivity(),SureOrderActivity2.class);
                intent3.putExtra("id", entity.getField("id"));
                intent3.putExtra("zorderno", entity.getField("zorderno"));
                intent3.putExtra("status", entity.getField("status"));
                startActivity(intent3);
                break;
            // The pay button opens Paynum2Activity; its "id" extra carries the row's objectid, not
            // its id, and "price" carries zprice.
            case R.id.tv_type://立即支付
                final Intent intents = new Intent(getActivity(),Paynum2Activity.class);
                intents.putExtra("id", entity.getField("objectid"));
                intents.putExtra("price", entity.getField("zprice"));
                startActivity(intents);
                break;
            default:
                break;
        }

    }

    /**
     * Sends a receipt confirmation for the given order as orderid in a GET request. On success it
     * toasts and reloads through onRefresh; on error it toasts the server's message as received.
     */
    public void SData(final String orderno) {

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", orderno);
        String mUrl = "clb/api/ordergoods/querenShouhuo";

        JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {

                        ToastUtils.showText(getActivity(),"确认收货成功");
                        onRefresh();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(final int code, final String msg) {
                        ToastUtils.showText(getActivity(),msg);
                    }
                })
                .build()
                .get();
    }


    /**
     * Posts productid and orderno as one raw JSON object body to the absolute URL in mUrl, not to
     * a relative path like the other requests. Success toasts and reloads the list; failure only
     * toasts.
     */
    public void delData(final String productid, final String orderno) {
        final Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        map.put("orderno", orderno);
        String mUrl = "http://api.shop.example/demo-api/";
        final String raw = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        Toast.makeText(getActivity(),"订单删除成功",Toast.LENGTH_LONG).show();
                        onRefresh();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(final int code, final String msg) {
                        Toast.makeText(getActivity(),"订单删除失败",Toast.LENGTH_LONG).show();
                    }
                })
                .build()
                .post();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when both resultCode and requestCode are 123; every other combination is
        // ignored after the superclass has seen it.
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
