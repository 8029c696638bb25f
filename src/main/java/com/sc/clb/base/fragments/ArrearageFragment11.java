/*
 * Shows the current member's type 2 orders in a pull-to-refresh RecyclerView and handles the
 * buttons on each row. onBindView sets up the refresh control, starts loadData and builds
 * ArrearageAdapter2 over the entity list of ArrearageDataConverter2. Every reload, whether after a
 * swipe, an empty-view retry, a confirmed receipt, a deletion or a returning detail screen, goes
 * through onRefresh to loadData, which clears the converter and swaps the parsed result in as new
 * data. Row clicks either open SureOrderActivity3 with request code 98 or confirm receipt through
 * SData.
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

public class ArrearageFragment11 extends EmptyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh;//下拉刷新

    private ArrearageAdapter2 mAdapter = null;
    private String State;
    private int page=2;

    private boolean isLoading = false;//数据是否在加载

    private LinearLayoutManager manager;//线性布局管理器

    /**
     * Parses each response into list entities; its ENTITIES list backs the adapter when the
     * adapter is created.
     */
    private ArrearageDataConverter2 mDataConverter;

    /**
     * Factory that keeps the given state in the fragment arguments under "state".
     */
    public static ArrearageFragment11 create(final String state) {
        final Bundle args = new Bundle();
        args.putString("state", state);
        final ArrearageFragment11 arrearageFragmen = new ArrearageFragment11();
        arrearageFragmen.setArguments(args);
        return arrearageFragmen;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
        // The empty-view retry uses the same full reload as pull-to-refresh.
        loadData();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The request carries no page value, so page and isLoading being reset after it starts has
        // no effect on what is fetched.
        loadData();
        page = 2;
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
        // mAdapter and mDataConverter are created only in initRecyclerView, after this call, so
        // the load callbacks depend on them being set before any result comes back.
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
        mDataConverter = new ArrearageDataConverter2();
        mAdapter = new ArrearageAdapter2(getActivity(), R.layout.item_arrearage_activity, mDataConverter.ENTITIES);
        //适配器和RececlerView绑定
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(this);//加载条目查看详情
    }

    public void loadData() {

        // Same order-list query as ArrearageFragment1, except that type is "2"; memberid comes
        // from the stored user id.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String value = SharedPreferenceUtils.getUserId();
        map.put("memberid", value);
        final String mUrl ="clb/api/ordergoods/myOrderList";
        map.put("status","-1");
        map.put("type","2");
        JSON.toJSONString(map);

        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(final String response) {
                mRefresh.setRefreshing(false);//停止刷新
                // The empty view is attached on each result, so an empty converted list shows the
                // empty layout.
                mAdapter.setEmptyView(emptyView);//列表为空时显示空布局

                //调用转换器接口结合RecaclerView适配器刷新数据列表
                mDataConverter.clearData();
                // The converter is cleared first, and the parsed list then replaces the adapter
                // data as a whole.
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
                // A failed request runs the same path with an empty body in place of the response,
                // so the spinner stops and the empty view is attached on failure too.
                mAdapter.setNewData(mDataConverter.setJsonData("").convert());

            }
        }).build().get();
    }

    /**
     * Item查看详情
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data list.
        final BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);

        switch (view.getId()) {
            // In this list the tv_type button always confirms receipt, whatever the row's status,
            // and passes the row's "id" field.
            case R.id.tv_type:
                //确认收货
                SData(entity.getField("id"));
                break;
            // The recyclerView, relativelayout and arrearage_lay ids all open the detail screen
            // with the row's id, zorderno and status.
            case R.id.recyclerView:
                final Intent intent = new Intent(getActivity(), SureOrderActivity3.class);
                intent.putExtra("id", entity.getField("id"));
                intent.putExtra("zorderno",entity.getField("zorderno"));
                intent.putExtra("status",entity.getField("status"));

                // Request code 98; the reload in onActivityResult depends on the result code being
                // 98, not on this request code.
                startActivityForResult(intent,98);
                break;
            case R.id.relativelayout:
                final Intent intent2 = new Intent(getActivity(), SureOrderActivity3.class);
                intent2.putExtra("id", entity.getField("id"));
                intent2.putExtra("zorderno",entity.getField("zorderno"));
                intent2.putExtra("status",entity.getField("status"));

                startActivityForResult(intent2,98);
                break;
            case R.id.arrearage_lay:
                final Intent intent3 = new Intent(getActivity(), SureOrderActivity3.class);
                intent3.putExtra("id", entity.getField("id"));
                intent3.putExtra("zorderno",entity.getField("zorderno"));
                intent3.putExtra("status",entity.getField("status"));

                startActivityForResult(intent3,98);
                break;
            default:
                break;
        }
    }

    /**
     * GET to querenShouhuo with the given value sent as orderid.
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
                        // A successful confirmation reloads the whole list.
                        onRefresh();
                    }
                }).error(new IError() {
            @Override
            public void onError(final int code, final String msg) {
                // A failure shows the server message and leaves the list as it is.
                ToastUtils.showText(getActivity(), msg);
            }
        }).build().get();
    }
    /**
     * 删除订单
     */
    public void delData(final String productid , final String orderno){
        // Sends productid and orderno as a raw JSON body over POST, unlike the form-parameter GET
        // requests above.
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
                        // The list is refreshed only on success.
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
        // Reloads when result code and request code are both 123, or when the result code is 98
        // with any request code. For example, a detail screen finishing with result 98 reloads the
        // list, while RESULT_CANCELED (0) does not.
        if(resultCode==123){
        switch (requestCode){
            case 123:
                onRefresh();
            break;
            default:
            break;

        }
        }else if (resultCode == 98 ){//通知列表更新
            onRefresh();
        }
    }

}
