/*
 * Shows the detail of one shop order and lets the user confirm receipt, copy the order and
 * tracking numbers, and post a comment on a purchased item. onBindView reads the order id, order
 * number and status from the launching Intent. The status then picks one list setup and one detail
 * request. Each detail request fetches the same endpoint, fills the header views from
 * data.clbZorderEntity, and hands the whole response to the shared ShopCartDataConverter3 to build
 * the item list. Row clicks store the clicked entity in fields that the comment submission later
 * reads, so a comment can only be sent after a pinjia1 click has set pinlunid, goodsid and pos.
 */
package com.sc.clb.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.activitys.EmptyActivity;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.fragments.ShopCartAdapterIn;
import com.sc.clb.base.fragments.ShopCartAdapterIn3;
import com.sc.clb.base.fragments.ShopCartDataConverter3;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * Registers itself as the child-click listener on whichever of the two adapters onBindView
 * creates, so one handler serves both list layouts.
 */
public class SureOrderActivity2 extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.et)
    EditText et;
    /**
     * Row last clicked in mAdapter; pinjia1 and order2_lin read their data from it.
     */
    private BaseEntity entity;
    /**
     * Row last clicked in mAdapter2; order3_lin reads its goodsid from it.
     */
    private BaseEntity entity2;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.order_all_money2)
    TextView order_all_money2;
    @BindView(R.id.order_co)
    TextView order_co;
    @BindView(R.id.re_kuaidi)
    RelativeLayout re_kuaidi;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_phone)
    TextView order_phone;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.all_money2)
    TextView all_money2;
    @BindView(R.id.order_creattime)
    TextView order_creattime;
    @BindView(R.id.tv_order_sure_name)
    TextView tv_order_sure_name;
    @BindView(R.id.tv_shop_status)
    TextView tv_shop_status;
    @BindView(R.id.tv_order_sure_mobile)
    TextView tv_order_sure_mobile;
    @BindView(R.id.tv_order_sure_address)
    TextView tv_order_sure_address;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.iv_weixin_on)
    ImageView iv_weixin_on;
    @BindView(R.id.iv_weixin_not)
    ImageView iv_weixin_not;
    @BindView(R.id.iv_zhifubao_on)
    ImageView iv_zhifubao_on;
    @BindView(R.id.iv_zhifubao_not)
    ImageView iv_zhifubao_not;
    @BindView(R.id.rv_order_sure)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date_info)
    TextView tv_date_info;
    @BindView(R.id.kuaidi_name)
    TextView kuaidi_name;
    @BindView(R.id.tv_youhui_info)
    TextView tv_youhui_info;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.tv_order_sure_price)
    TextView mTvPrice;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.order_num2)
    TextView tv_order_num2;
    @BindView(R.id.relative_youhui)
    RelativeLayout relative_youhui;
    @BindView(R.id.relative_zhifu)
    RelativeLayout relative_zhifu;
    @BindView(R.id.relative_pinlun)
    RelativeLayout relative_pinlun;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared by both list setups; its ENTITIES list is the backing data of whichever adapter was
     * created.
     */
    private ShopCartDataConverter3 mDataConverter;
    /**
     * Only one of mAdapter and mAdapter2 is created per screen: mAdapter when status is "4",
     * mAdapter2 otherwise.
     */
    private ShopCartAdapterIn mAdapter;
    private ShopCartAdapterIn3 mAdapter2;
    private String status;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private String id;
    /**
     * Starts as "" so copying before the detail loads puts empty text on the clipboard; loadData3
     * never sets it.
     */
    private String K_id="";
    private String zorderno;
    /**
     * pos, pinlunid and goodsid are written together by a pinjia1 click and read by
     * loadData2(String) when the comment is sent.
     */
    private int pos;
    private String pinlunid;
    private String goodsid;

    @OnClick(R.id.tv_order_sure)
    void onClickSure(){
        // Sends the order id from the Intent extra "id", not zorderno, as the receipt
        // confirmation's orderid.
        SData(id);
    }

    @OnClick(R.id.tv_copy)
    void onClickCopy(){
        copyText(SureOrderActivity2.this,zorderno,"复制成功");
    }
    @OnClick(R.id.tv_copy2)
    void onClickCopy2(){
        copyText(SureOrderActivity2.this,K_id,"复制成功");
    }

    @OnClick(R.id.iv_cancle)
    void onClickCopy3(){
        // Clearing the text as well as hiding the panel means a reopened panel starts empty.
        et.setText("");
        relative_pinlun.setVisibility(View.GONE);
    }
    @OnClick(R.id.iv_pinlun)
    void onClickCopy4(){
        // Blocks an empty comment with a toast instead of sending a request.
        if(TextUtils.isEmpty(et.getText().toString())){
            ToastUtils.showText(SureOrderActivity2.this,"请输入评论内容");
        }else {
            loadData2(et.getText().toString());
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_find_order_sure2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        setTitle("商城订单");
        Intent intent=getIntent();
        // status must be non-null, since the checks below call equals on it directly.
        id=  intent.getStringExtra("id");
        zorderno=  intent.getStringExtra("zorderno");
        status=  intent.getStringExtra("status");

        // The tv_type view is shown only for status "3" (待收货, awaiting receipt).
        if(status.equals("3")){
            tv_type.setVisibility(View.VISIBLE);
        }else{
            tv_type.setVisibility(View.GONE);
        }
        // "2" uses the ShopCartAdapterIn3 list with loadData3, and "4" uses the ShopCartAdapterIn
        // list with loadData. "3" and every other value, for example "1", fall through to the
        // ShopCartAdapterIn3 list with loadData2.
        if(status.equals("2")){
            tv_shop_status.setText("待发货");
            initRecyclerView2();
            loadData3();
        }else if(status.equals("3")){
            tv_shop_status.setText("待收货");
            initRecyclerView2();
            loadData2();
        }else if(status.equals("4")){
            tv_shop_status.setText("已完成");
            initRecyclerView();
            loadData();
        }else {
            initRecyclerView2();
            loadData2();
        }
    }


    private void initRecyclerView() {
        // Each init builds a new converter and binds the adapter to its ENTITIES list, so the load
        // methods must run after this.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter3();
        mAdapter = new ShopCartAdapterIn(R.layout.item_find_sure_order2, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }
    private void initRecyclerView2() {
        // Same as initRecyclerView but with ShopCartAdapterIn3 and the item_find_sure_order3 row
        // layout, stored in mAdapter2.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter3();
        mAdapter2 = new ShopCartAdapterIn3(R.layout.item_find_sure_order3, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }


    private void loadData() {
        // Loads the detail for a completed order (status "4") into mAdapter. It shows a loader
        // while the request runs and toasts the server message on error.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid",id);
        String logstr = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/ordergoods/myOrderDetail").params(map)
                .loader(SureOrderActivity2.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response2) {
                        // The header fields all come from data.clbZorderEntity. A response without
                        // that object fails at the first getString call.
                        JSONObject jsonObject = JSON.parseObject(response2).getJSONObject("data")
                                .getJSONObject("clbZorderEntity");
                        tv_order_sure_name.setText(jsonObject.getString("sjmember"));
                        tv_order_sure_mobile.setText(jsonObject.getString("shphone"));
                        tv_order_sure_address.setText(jsonObject.getString("shaddress"));
                        tv_shop_name.setText(jsonObject.getString("shopname"));
                        // The order number shown comes from the Intent, not from the response.
                        order_num.setText("订单编号："+zorderno);
                        // Keeps K_id at "" when kuaidino is absent or empty, so the copy button
                        // copies nothing and the label ends right after the colon.
                        if(TextUtils.isEmpty(jsonObject.getString("kuaidino"))){
                            K_id="";
                        }else{
                            K_id=jsonObject.getString("kuaidino");
                        }
                        tv_order_num2.setText("快递单号："+K_id);
                        kuaidi_name.setText("快递名称："+jsonObject.getString("kuaidiname"));
                        order_creattime.setText("下单时间："+jsonObject.getString("creattime"));
                        // An empty peisongname means courier delivery: the tracking number,
                        // courier name and courier row are shown and the delivery-person lines are
                        // hidden. A non-empty name reverses all five visibilities.
                        if(TextUtils.isEmpty(jsonObject.getString("peisongname"))){
                            order_name.setVisibility(View.GONE);
                            order_phone.setVisibility(View.GONE);
                            tv_order_num2.setVisibility(View.VISIBLE);
                            kuaidi_name.setVisibility(View.VISIBLE);
                            re_kuaidi.setVisibility(View.VISIBLE);
                        }else{
                            order_name.setVisibility(View.VISIBLE);
                            order_phone.setVisibility(View.VISIBLE);
                            tv_order_num2.setVisibility(View.GONE);
                            kuaidi_name.setVisibility(View.GONE);
                            re_kuaidi.setVisibility(View.GONE);
                        }
                        // The delivery-person text is set in both branches; when those views are
                        // hidden it just has no visible effect.
                        order_name.setText("配送人姓名："+jsonObject.getString("peisongname"));
                        order_phone.setText("配送人电话："+jsonObject.getString("peisongphone"));
                        // Both total-price views show the same zprice with a ¥ prefix.
                        order_all_money2.setText("¥"+jsonObject.getString("zprice"));
                        all_money2.setText("¥"+jsonObject.getString("zprice"));
                        mRefresh.setRefreshing(false);
                        // Clearing first keeps a repeated load from appending a second copy of the
                        // items to the shared ENTITIES list.
                        mDataConverter.clearData();
                        // The converter gets the full response text rather than jsonObject, so it
                        // reads the item list from elsewhere in the payload.
                        mAdapter.setNewData(mDataConverter.setJsonData(response2).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderActivity2.this,msg);
                    }
                })
                .build()
                .get();
    }
    private void loadData2() {
        // Same request and header handling as loadData, but the items go into mAdapter2; used for
        // status "3" and any status not otherwise matched.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid",id);
        String logstr = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/ordergoods/myOrderDetail").params(map)
                .loader(SureOrderActivity2.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response2) {
                        JSONObject jsonObject = JSON.parseObject(response2).getJSONObject("data")
                                .getJSONObject("clbZorderEntity");
                        tv_order_sure_name.setText(jsonObject.getString("sjmember"));
                        tv_order_sure_mobile.setText(jsonObject.getString("shphone"));
                        tv_order_sure_address.setText(jsonObject.getString("shaddress"));
                        tv_shop_name.setText(jsonObject.getString("shopname"));
                        order_num.setText("订单编号："+zorderno);
                        if(TextUtils.isEmpty(jsonObject.getString("kuaidino"))){
                            K_id="";
                        }else{
                            K_id=jsonObject.getString("kuaidino");
                        }
                        tv_order_num2.setText("快递单号："+K_id);

                        order_creattime.setText("下单时间："+jsonObject.getString("creattime"));
                        kuaidi_name.setText("快递名称："+jsonObject.getString("kuaidiname"));
                        if(TextUtils.isEmpty(jsonObject.getString("peisongname"))){
                            order_name.setVisibility(View.GONE);
                            order_phone.setVisibility(View.GONE);
                            tv_order_num2.setVisibility(View.VISIBLE);
                            kuaidi_name.setVisibility(View.VISIBLE);
                            re_kuaidi.setVisibility(View.VISIBLE);
                        }else{
                            order_name.setVisibility(View.VISIBLE);
                            order_phone.setVisibility(View.VISIBLE);
                            tv_order_num2.setVisibility(View.GONE);
                            kuaidi_name.setVisibility(View.GONE);
                            re_kuaidi.setVisibility(View.GONE);
                        }
                        order_name.setText("配送人姓名："+jsonObject.getString("peisongname"));
                        order_phone.setText("配送人电话："+jsonObject.getString("peisongphone"));
                        order_all_money2.setText("¥"+jsonObject.getString("zprice"));
                        all_money2.setText("¥"+jsonObject.getString("zprice"));
                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        mAdapter2.setNewData(mDataConverter.setJsonData(response2).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderActivity2.this,msg);
                    }
                })
                .build()
                .get();
    }
    private void loadData3() {
        // Loads the detail for an order awaiting shipment (status "2"). No tracking or
        // delivery-person fields are read, so all of those views and view_line are hidden.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid",id);
        String logstr = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/ordergoods/myOrderDetail").params(map)
                .loader(SureOrderActivity2.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response2) {
                        JSONObject jsonObject = JSON.parseObject(response2).getJSONObject("data")
                                .getJSONObject("clbZorderEntity");
                        tv_order_sure_name.setText(jsonObject.getString("sjmember"));
                        tv_order_sure_mobile.setText(jsonObject.getString("shphone"));
                        tv_order_sure_address.setText(jsonObject.getString("shaddress"));
                        tv_shop_name.setText(jsonObject.getString("shopname"));
                        order_num.setText("订单编号："+zorderno);
                        order_creattime.setText("下单时间："+jsonObject.getString("creattime"));
                        order_all_money2.setText("¥"+jsonObject.getString("zprice"));
                        all_money2.setText("¥"+jsonObject.getString("zprice"));
                        order_name.setVisibility(View.GONE);
                        order_phone.setVisibility(View.GONE);
                        tv_order_num2.setVisibility(View.GONE);
                        kuaidi_name.setVisibility(View.GONE);
                        re_kuaidi.setVisibility(View.GONE);
                        view_line.setVisibility(View.GONE);
                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        // Items go into mAdapter2, which initRecyclerView2 created for this
                        // status.
                        mAdapter2.setNewData(mDataConverter.setJsonData(response2).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderActivity2.this,msg);
                    }
                })
                .build()
                .get();
    }


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {

    }

    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(false);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter that was never created throws here, and the exception is swallowed. That
        // leaves entity or entity2 at its previous value, which is null until a row of that
        // adapter has been clicked.
        try {
            entity = (BaseEntity) mAdapter.getData().get(position);
        }catch (Exception e){
        }
        try {
            entity2 = (BaseEntity) mAdapter2.getData().get(position);
        }catch (Exception e){
        }
        switch (view.getId()) {
            // Opens the goods page for the clicked row, passing its goodsid as the "id" extra.
            case R.id.order2_lin:
                Intent intent3 = new Intent(this,ShopInfo2Activity.class);
                intent3.putExtra("id",entity.getField("goodsid"));
                startActivity(intent3);
                break;
            case R.id.order3_lin:
                Intent intent4 = new Intent(this,ShopInfo2Activity.class);
                intent4.putExtra("id",entity2.getField("goodsid"));
                startActivity(intent4);
                break;
            // Opens the comment panel and remembers the row's id, goodsid and position for the
            // later submission in loadData2(String).
            case R.id.pinjia1:
                relative_pinlun.setVisibility(View.VISIBLE);
                pinlunid=entity.getField("id");
                pos=position;
                goodsid=entity.getField("goodsid");
                break;
        }
    }
    /**
     * Marks the order as received; no loader is attached to this request.
     */
    public void SData(String orderno) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid",orderno);
        final String mUrl = "clb/api/ordergoods/querenShouhuo";
        String logstr = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess( String response) {
                ToastUtils.showText(SureOrderActivity2.this, "确认收货成功");
                Intent intent = new Intent();
                // On success, returns result code 987 with an empty Intent to the launching
                // activity and closes this screen.
                setResult(987, intent);
                finish();
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showText(SureOrderActivity2.this,msg);
            }
        }).build().get();
    }
    // 复制
    public static void copyText(final Context context, String copyStr, String toastStr) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the system clipboard with copyStr as plain text.
        cmb.setPrimaryClip(ClipData.newPlainText(null, copyStr));
        if (!TextUtils.isEmpty(toastStr)) {
            Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts a comment for the item chosen by the last pinjia1 click. It sends the text with that
     * item's goodsid, its order-goods id and the stored user id.
     */
    private void loadData2(String content) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("content",content);
        map.put("goodsid",goodsid);
        map.put("memberid",SharedPreferenceUtils.getUserId());
        map.put("ordergoodsid",pinlunid);
        String logstr = JSON.toJSONString(map);
        final RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/ordergoods/addGoodsPinglun").params(map)
                .loader(SureOrderActivity2.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response2) {
                        // On success, clears and hides the panel, just as the cancel button does.
                        et.setText("");
                        relative_pinlun.setVisibility(View.GONE);
                        // Writes a pinglunid on the commented row in mAdapter and rebinds only
                        // that position, so the row updates without a reload.
                        mAdapter.getData().get(pos).setField("pinglunid","123");
                        mAdapter.notifyItemChanged(pos);
                        ToastUtils.showText(SureOrderActivity2.this,"评论成功");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderActivity2.this,msg);
                    }
                })
                .build()
                .get();
    }
}
