/*
 * Shows the current member's type 1 orders in a pull-to-refresh RecyclerView and handles the
 * buttons on each row. onBindView sets up the refresh control, starts loadData and builds the
 * adapter over the converter's entity list. Later reloads all go through onRefresh to loadData: a
 * swipe, an empty-view retry, a confirmed receipt, a deletion, or a detail screen returning a
 * matching result code. Each response is parsed by ArrearageDataConverter and swapped into
 * ArrearageAdapter as new data. Row clicks open SureOrderActivity2 for detail, open
 * Paynum2Activity to keep paying, or confirm receipt through SData.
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

public class ArrearageFragment1 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;//下拉刷新

    private ArrearageAdapter mAdapter = null;
    private String State;
    private int page=2;

    private boolean isLoading = false;//数据是否在加载

    private LinearLayoutManager manager;//线性布局管理器

    /**
     * Turns a raw response body into list entities; its ENTITIES list is what the adapter is built
     * over.
     */
    private ArrearageDataConverter mDataConverter;

    /**
     * Factory that stores the given state in the fragment arguments under "state", so it is kept
     * when the fragment is recreated from its arguments.
     */
    public static ArrearageFragment1 create(final String state) {
        final Bundle args = new Bundle();
        args.putString("state", state);
        final ArrearageFragment1 arrearageFragmen = new ArrearageFragment1();
        arrearageFragmen.setArguments(args);
        return arrearageFragmen;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        // A retry from the empty view does the same full reload as a pull-to-refresh.
        loadData();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // loadData sends no page value, so resetting page and isLoading after the request has
        // started does not change what is fetched.
        loadData();
        page =2;
        isLoading=false;
    }

    //加载主界面布局
    @Override
    public Object setLayout() {
        return R.layout.include_recycler_view;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initRefreshLayout(mRefresh);//刷新控件
        // loadData starts before initRecyclerView creates mAdapter and mDataConverter, so its
        // callbacks rely on both fields being set by the time a response or error arrives.
        loadData();
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        //实例化控件匹配的适配器
        mDataConverter = new ArrearageDataConverter();
        // The adapter starts out over the converter's own entity list; every later load replaces
        // its data through setNewData.
        mAdapter = new ArrearageAdapter(getActivity(), R.layout.item_arrearage_activity, mDataConverter.ENTITIES);
        //适配器和RececlerView绑定
        mRecyclerView.setAdapter(mAdapter);

        // Child-view clicks inside rows are sent to onItemChildClick below.
        mAdapter.setOnItemChildClickListener(this);//加载条目查看详情
    }

    public void loadData() {

        // Query parameters for the order list: the stored user id as memberid, plus fixed status
        // "-1" and type "1", which set this fragment apart from ArrearageFragment11 (type "2").
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String value = SharedPreferenceUtils.getUserId();
        map.put("memberid", value);
        final String mUrl ="clb/api/ordergoods/myOrderList";
        map.put("status","-1");
        map.put("type", "1");
        JSON.toJSONString(map);

        final RestClientBuilder builder = RestClient.builder();
        // GET request; the two callbacks below are the only places that stop the refresh spinner.
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(final String response) {
                mRefresh.setRefreshing(false);//停止刷新
                // The empty view is attached on each result, so it appears whenever the converted
                // list comes back with no rows.
                mAdapter.setEmptyView(emptyView);//列表为空时显示空布局

                //调用转换器接口结合RecaclerView适配器刷新数据列表
                mDataConverter.clearData();
                // The converter is cleared before each parse, and the converted list replaces the
                // adapter data in one step.
                mAdapter.setNewData(mDataConverter.setJsonData(response).convert());

            }
        }).error(new IError() {
            @Override
            public void onError(final int code, final String msg) {
                LogUtils.d("error");
                mRefresh.setRefreshing(false);//停止刷新
                mAdapter.setEmptyView(emptyView);//列表为空时显示空布局

                //调用转换器接口结合RecaclerView适配器刷新数据列表
                mDataConverter.clearData();
                // A failed request runs the same refresh path with an empty body in place of the
                // response, so the spinner stops and the empty view is attached on failure as
                // well.
                mAdapter.setNewData(mDataConverter.setJsonData("").convert());

            }
        }).build().get();
    }

    /**
     * Item查看详情
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by position in the adapter's current data, which is the list from
        // the most recent successful setNewData.
        final BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);

        switch (view.getId()) {
            // The recyclerView, relativelayout and arrearage_lay ids all do the same thing: open
            // the order detail with its id, zorderno and status.
            case R.id.recyclerView:
                final Intent intent = new Intent(getActivity(), SureOrderActivity2.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno",entity.getField("zorderno"));
                intent.putExtra("status",entity.getField("status"));

                // Request code 987; on return, onActivityResult reloads the list when the result
                // code is also 987.
                startActivityForResult(intent,987);
                break;
            case R.id.relativelayout:
                final Intent intent2 = new Intent(getActivity(), SureOrderActivity2.class);
                intent2.putExtra("id", entity.getField("id"));
                intent2.putExtra("zorderno",entity.getField("zorderno"));
                intent2.putExtra("status",entity.getField("status"));

                startActivityForResult(intent2,987);
                break;
            case R.id.tv_type:
                //状态为1时继续支付，否则确认收货
               if (entity.getField("status").equals("1")){
                   final Intent intents = new Intent(getActivity(), Paynum2Activity.class);
                   intents.putExtra("id", entity.getField("objectid"));
                   intents.putExtra("price",entity.getField("zprice"));
                   // Started without a result, so returning from payment does not reload this list
                   // by itself.
                   startActivity(intents);
               }else {
                   SData(entity.getField("id"));
               }
                break;
            case R.id.arrearage_lay:
                final Intent intent3 = new Intent(getActivity(), SureOrderActivity2.class);
                    intent3.putExtra("id", entity.getField("id"));
                    intent3.putExtra("zorderno",entity.getField("zorderno"));
                    intent3.putExtra("status",entity.getField("status"));

                startActivityForResult(intent3,987);
                break;
            default:
                break;
        }
    }

    /**
     * Confirms receipt with a GET to querenShouhuo and sends the given value as orderid; the click
     * handler passes the row's "id" field here, not zorderno.
     */
    public void SData(final String orderno) {

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", orderno);//订单编号
        final String mUrl ="clb/api/ordergoods/querenShouhuo";
        JSON.toJSONString(map);

        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map)//将数据提交到服务器
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        ToastUtils.showText(getActivity(), "确认收货成功");
                        // After a confirmed receipt the whole list is reloaded so the row shows
                        // its new status.
                        onRefresh();
                    }
                }).error(new IError() {
            @Override
            public void onError(final int code, final String msg) {
                // On failure the server's message is shown as is, and the list is left unchanged.
                ToastUtils.showText(getActivity(), msg);
            }
        }).build().get();
    }

    /**
     * 删除订单
     */
    public void delData(final String productid , final String orderno){
        // Unlike the form-parameter requests above, deletion sends productid and orderno as a JSON
        // body through raw() and uses POST.
        final Map<String,String> map = new HashMap<>();
        map .put("productid",productid);
        map.put("orderno",orderno);
        final String mUrl = "http://api.example/sc-demo-api/";
        final String raw = JSON.toJSONString(map);

        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        Toast.makeText(getActivity(), "订单删除成功", Toast.LENGTH_LONG).show();
                        // The list is reloaded only after a successful deletion; on failure only a
                        // toast is shown.
                        onRefresh();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(final int code, final String msg) {
                        Toast.makeText(getActivity(), "订单删除失败", Toast.LENGTH_LONG).show();

                    }
                })
                .build()
                .post();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads in two cases: result code 123 with request code 123, or result code 987 with any
        // request code. For example, SureOrderActivity2 finishing with result 987 reloads the
        // list, while RESULT_OK (-1) does not.
        if(resultCode==123){
        switch (requestCode){
            case 123:
                onRefresh();
            break;
            default:
            break;

        }
        }else if (resultCode == 987 ){//通知列表更新
            onRefresh();
        }
    }

}
