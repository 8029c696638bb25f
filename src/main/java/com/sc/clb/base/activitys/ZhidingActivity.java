/*
 * Lets the user pick one of their own posts and one pinning option, then sends both to the server
 * and opens PaynumActivity with the order it returns. Two lists are loaded when the screen is
 * built: the member's posts (a vertical list) and the pinning options (a three-column grid). Both
 * adapters report child clicks to this activity. The activity records each selection as an id in
 * tiezi or price, and the submit button needs both. A broadcast with action
 * "com.itheima.fragement.change", or a pull-to-refresh, reloads both lists.
 */
package com.sc.clb.base.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.fragments.ShopCarFragment;
import com.sc.clb.base.fragments.Typeinfo2Converter;
import com.sc.clb.base.fragments.zhiding2Converter;
import com.sc.clb.base.fragments.zhidingAdapter1;
import com.sc.clb.base.fragments.zhidingAdapter2;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.order.PaynumActivity;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Acts as the child-click listener for both adapters, so onItemChildClick uses the clicked view's
 * id to tell which list the click came from.
 */
public class ZhidingActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener{


    private Typeinfo2Converter mDataConverter = null;
    private zhidingAdapter1 mAdapter = null;
    private zhiding2Converter mDataConverter2 = null;
    private zhidingAdapter2 mAdapter2 = null;



    /**
     * Value of the "ty" extra from the launching intent, sent as the "type" parameter when loading
     * the post list.
     */
    private String ty;

    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView = null;

    @BindView(R.id.rv_base2)
    RecyclerView mRecyclerView2 = null;

    @BindView(R.id.refresh_base)
    SwipeRefreshLayout mRefresh = null;

    /**
     * Value of the "categoryname" extra; loadData sends an empty string when it is null or empty.
     */
    private String categoryname;


    @BindView(R.id.tv_sure)
    TextView tv_sure;


    /**
     * Holds the id of the selected pinning option (set in itemSelect2), not an amount, and is sent
     * as "zhidingid".
     */
    String  price;

    /**
     * Holds the id of the selected post (set in itemSelect), sent as "id" and forwarded to the
     * payment screen.
     */
    String  tiezi;

    private String money;

    private String pri;

    private MyReceiver receiver;

    /**
     * Checks the post first, then the pinning option, and shows a toast for the first one missing;
     * the request is sent only when both ids are non-empty.
     */
    @OnClick(R.id.tv_sure)
    void OnClickD(){

        if (TextUtils.isEmpty(tiezi)) {
            ToastUtils.showText(this,"请选择帖子");
        } else if (TextUtils.isEmpty(price)){
            ToastUtils.showText(this,"请选择置顶天数");
        } else {
            loadDataS();
        }

    }

    /**
     * Sends the selected post id and option id to the pinning endpoint with a loading indicator.
     * On success it reads the "data" object and starts PaynumActivity with that object's id, its
     * "zprice" as "pri" and the selected post id. On error it shows the server message as a toast.
     */
    private void loadDataS(){
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("id", tiezi);
        map.put("zhidingid",price);
        String str = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ztiezi/zhiding")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        final com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                        com.alibaba.fastjson.JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        Intent intent  =  new Intent(ZhidingActivity.this, PaynumActivity.class);
                        intent.putExtra("id",jsonObject2.getString("id"));
                        intent.putExtra("tiezi",tiezi);
                        intent.putExtra("pri",jsonObject2.getString("zprice"));
                        startActivity(intent);

                    }
        })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(ZhidingActivity.this, msg);
                    }
                })
                .build()
                .get();
    }

    public static ShopCarFragment create() {
        return new ShopCarFragment();
    }

    private String type = "1";

    @Override
    public Object setLayout() {
        return R.layout.activity_zhiding;
    }

    /**
     * Order matters here: the intent extras are read before loadData, which sends ty and
     * categoryname. Both recycler views are set up before either request starts, because the
     * success callbacks use the converters and adapters.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {

        StatusBarUtil.setStatusTextColor(true,this);

        receiver = new MyReceiver();
        // Registered on every bind and unregistered in onDestroy. Any broadcast with this action
        // calls onRefresh, which reloads both lists.
        registerReceiver(receiver,new IntentFilter("com.itheima.fragement.change"));
        setTitle("我要置顶");

        initRefreshLayout(mRefresh);


        final Intent intent1 = getIntent();
        categoryname = intent1.getStringExtra("categoryname");
        ty = intent1.getStringExtra("ty");


        initRecyclerView();
        initRecyclerView2();

        loadData();
        loadData2();
    }




    /**
     * The adapter is built on the converter's ENTITIES list, and its child clicks go to
     * onItemChildClick, where the radio view id leads to itemSelect.
     */
    private void initRecyclerView() {


        final LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(manager);


        mDataConverter = new Typeinfo2Converter();

        mAdapter = new zhidingAdapter1(R.layout.item_find_shop_cart3, mDataConverter.ENTITIES,this);

        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemChildClickListener(this);
    }

    private void initRecyclerView2() {


        // Three-column grid for the pinning options; its "tv" child clicks lead to itemSelect2.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);

        mRecyclerView2.setLayoutManager(manager);


        mDataConverter2 = new zhiding2Converter();

        mAdapter2 = new zhidingAdapter2(R.layout.item_find_sure_order4, mDataConverter2.ENTITIES,this);

        mRecyclerView2.setAdapter(mAdapter2);


        mAdapter2.setOnItemChildClickListener(this);
    }








    /**
     * Returns the post list only, not the options grid.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Reloads only the post list; the options grid is left as it is.
     */
    @Override
    public void emptyLoadData() {
        loadData();
    }


    /**
     * Reloads both lists; MyReceiver also calls this.
     */
    @Override
    public void onRefresh() {
        loadData();
        loadData2();
    }

    /**
     * Fetches the member's posts with type, the stored user id and categoryname. On success it
     * stops the refresh spinner, then clears the converter before converting. Without the clear,
     * old entities would be kept alongside the new ones. The adapter's data is then replaced. On
     * error only the spinner is stopped.
     */
    private void loadData(){
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type",ty);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        if (TextUtils.isEmpty(categoryname)){
            map.put("categoryname","");
        } else {
            map.put("categoryname",categoryname);
        }

        String str = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ztiezi/myzhidingList")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        final List<BaseEntity> entities = mDataConverter.setJsonData(response).convert();
                        mAdapter.setNewData(entities);
                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }


    /**
     * Fetches the pinning options with no parameters. On success it stops the spinner, sets the
     * adapter's empty view, clears and reconverts the data, and replaces the grid's items.
     */
    private void loadData2(){
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        String str = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/luntan/getZhidingList")
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mRefresh.setRefreshing(false);
                        mAdapter2.setEmptyView(emptyView);
                        mDataConverter2.clearData();
                        final List<BaseEntity> entities = mDataConverter2.setJsonData(response).convert();
                        mAdapter2.setNewData(entities);
                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();
    }


    /**
     * Keeps a single selection in the post list. Every entity's "type2" is set to "normal", then
     * the tapped one to "select", and its id is stored in tiezi. Example: with three posts and
     * position 1 tapped, items 0 and 2 become "normal", item 1 becomes "select", and tiezi takes
     * item 1's id.
     */
    private void itemSelect(View view, int position){
        final List<BaseEntity> entities = mAdapter.getData();

        final int size = entities.size();

        //首先把所有数据设置成未选中状态
        for (int i = 0; i < size; i++) {
            entities.get(i).setField("type2", "normal");
            mAdapter.notifyDataSetChanged();
        }
        final BaseEntity entityItem = entities.get(position);
        final String s = entityItem.getField("type2");
        entityItem.setField("type2", "select");
        mAdapter.notifyDataSetChanged();
        tiezi = entityItem.getField("id");

    }

    /**
     * Same single-selection pass for the options grid. It stores the tapped option's id in price
     * and puts its fee on the submit button. For example, a "zhidingfee" of "10" shows "提交订单 ¥10".
     */
    private void itemSelect2(View view, int position){
        final List<BaseEntity> entities2 = mAdapter2.getData();

        final int size2 = entities2.size();

        //首先把所有数据设置成未选中状态
        for (int i = 0; i < size2; i++) {
            entities2.get(i).setField("type2", "normal");
            mAdapter2.notifyDataSetChanged();
        }
        final BaseEntity entityItem2 = entities2.get(position);
        final String s2 = entityItem2.getField("type2");
        entityItem2.setField("type2", "select");
        mAdapter2.notifyDataSetChanged();
        price = entityItem2.getField("id");
        tv_sure.setText("提交订单" + " ¥" + entityItem2.getField("zhidingfee"));

    }



    /**
     * The view id decides the handler: the radio view in a post row selects a post, and "tv" in
     * the grid selects an option. Other ids are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_cart_item_radio:
                itemSelect(view, position);
                break;
            case R.id.tv:
                itemSelect2(view, position);
                break;
            default:
                break;
        }
    }


    //把列表用逗号拼接成字符串
    public static String listToString2(List<String> mList) {
        // Appends each item followed by a comma, then cuts the last comma. For example, ["a","b"]
        // becomes "a,b," and then "a,b". A null or empty list returns the literal text "List is
        // null!!!" instead of an empty string.
        String convertedListStr = "";
        StringBuilder sb = new StringBuilder();

        if (null != mList && mList.size() > 0) {
            for (String s : mList) {
                sb.append(s).append(",");
            }

            convertedListStr = sb.toString();
            convertedListStr = convertedListStr.substring(0, convertedListStr.length() - ",".length());
        } else {
            convertedListStr = "List is null!!!";
        }

        return  convertedListStr;
    }

    private void OrderSure (String idss){
    }


    /**
     * Unregisters the receiver registered in onBindView so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Ignores the intent contents; any matching broadcast triggers a full reload of both lists.
     */
    private class MyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    }



}
