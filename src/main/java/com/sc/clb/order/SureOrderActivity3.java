/*
 * Shows the detail of one points order, chosen by the intent extras "id", "zorderno" and "status",
 * and lets the user confirm receipt, copy numbers and comment on a product row. onBindView sets
 * the status label, calls initRecyclerView2 to build mAdapter2 and a fresh ShopCartDataConverter4,
 * and then starts a detail request (loadData4 for status "2", loadData3 otherwise). The success
 * callback fills the header views from data.clbZorderEntity, picks which delivery rows to show,
 * and passes the whole response through the converter into the list adapter. Item child clicks
 * either open ShopInfoActivity for a row's goodsid or open the comment panel, recording the row's
 * id and goodsid for loadData2. initRecyclerView2 must run before any detail request, because the
 * callbacks write into mAdapter2 and mDataConverter.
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
import com.sc.clb.base.activitys.ShopInfoActivity;
import com.sc.clb.base.fragments.ShopCartAdapterIn2;
import com.sc.clb.base.fragments.ShopCartAdapterIn4;
import com.sc.clb.base.fragments.ShopCartDataConverter4;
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
 * 积分订单详情界面
 */

public class SureOrderActivity3 extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Adapter for the item_find_sure_order2 row layout; it is created only by initRecyclerView and
     * filled only by loadData. onItemChildClick and SData both read it.
     */
    private ShopCartAdapterIn2 mAdapter = null;

    /**
     * Adapter for the item_find_sure_order3 row layout, created by initRecyclerView2 and filled by
     * loadData3 and loadData4.
     */
    private ShopCartAdapterIn4 mAdapter2 = null;
    /**
     * Each initRecyclerView method replaces this converter and hands its ENTITIES list to the new
     * adapter. The success callbacks clear the converter and then convert the response into that
     * adapter's new data.
     */
    private ShopCartDataConverter4 mDataConverter = null;

    /**
     * 刷新的布局
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh = null;
    /**
     * Both adapters attach to this list, and getRecyclerView returns it to the base activity.
     */
    @BindView(R.id.rv_order_sure)
    RecyclerView mRecyclerView = null;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView = null;

    /**
     * Divider that only loadData4 hides; the other loaders leave it as the layout sets it.
     */
    @BindView(R.id.view_line)
    View view_line = null;

    @BindView(R.id.tv_order_sure_price)
    TextView mTvPrice = null;


    @BindView(R.id.tv_order_num)
    TextView tv_order_num = null;

    @BindView(R.id.order_num)
    TextView order_num = null;

    /**
     * Tracking-number row. The loaders show or hide it together with kuaidi_name and re_kuaidi,
     * always opposite to the delivery-person rows.
     */
    @BindView(R.id.order_num2)
    TextView tv_order_num2 = null;

    /**
     * Status label. onBindView sets it for statuses "2", "3" and "4"; any other status keeps the
     * layout's text.
     */
    @BindView(R.id.tv_shop_status)
    TextView tv_shop_status = null;

    @BindView(R.id.tv_add_address)
    TextView tv_add_address = null;

    @BindView(R.id.tv_order_sure_name)
    TextView tv_order_sure_name = null;

    @BindView(R.id.order_creattime)
    TextView order_creattime = null;

    @BindView(R.id.all_money2)
    TextView all_money2 = null;

    @BindView(R.id.order_all_money2)
    TextView order_all_money2 = null;

    @BindView(R.id.tv_order_sure_mobile)
    TextView tv_order_sure_mobile = null;

    @BindView(R.id.tv_order_sure_address)
    TextView tv_order_sure_address = null;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name = null;

    /**
     * Delivery-person name row, shown by loadData and loadData3 only when the response has a
     * non-empty peisongname.
     */
    @BindView(R.id.order_name)
    TextView order_name = null;

    @BindView(R.id.order_phone)
    TextView order_phone = null;

    @BindView(R.id.kuaidi_name)
    TextView kuaidi_name = null;

    /**
     * Container for the courier details, switched together with tv_order_num2 and kuaidi_name.
     */
    @BindView(R.id.re_kuaidi)
    RelativeLayout re_kuaidi = null;

    @BindView(R.id.order_co)
    TextView order_co = null;

    @BindView(R.id.tv_date_info)
    TextView tv_date_info = null;

    @BindView(R.id.tv_money)
    TextView tv_money = null;

    @BindView(R.id.tv_youhui_info)
    TextView tv_youhui_info = null;

    @BindView(R.id.relative_youhui)
    RelativeLayout relative_youhui = null;

    @BindView(R.id.iv_weixin_not)
    ImageView iv_weixin_not = null;

    @BindView(R.id.iv_weixin_on)
    ImageView iv_weixin_on = null;

    @BindView(R.id.iv_zhifubao_not)
    ImageView iv_zhifubao_not = null;

    @BindView(R.id.iv_zhifubao_on)
    ImageView iv_zhifubao_on = null;

    /**
     * The receipt confirmation sends the intent's "id" extra to SData, not zorderno.
     */
    @OnClick(R.id.tv_order_sure)
    void onClickSure() {
        SData(id);
    }


    @OnClick(R.id.iv_copy)
    void onClickCopy() {
        // Copies the order number from the intent; the toast appears because the third argument is
        // non-empty.
        copyText(this, zorderno, "复制成功");
    }

    @OnClick(R.id.ii2)
    void onClickCopy2() {
        // K_id stays "" until a detail response arrives, so tapping this earlier puts an empty
        // string on the clipboard.
        copyText(this, K_id, "复制成功");
    }

    @BindView(R.id.et)
    EditText et = null;

    @BindView(R.id.relative_pinlun)
    RelativeLayout relative_pinlun = null;

    @OnClick(R.id.pingjia_quxiao)
    void onClickCopy3() {
        // Cancelling clears the input and hides the panel, but pinlunid and goodsid keep the
        // values from the last comment click.
        et.setText("");
        relative_pinlun.setVisibility(View.GONE);
    }

    @OnClick(R.id.pingjia_queren)
    void onClickCopy4() {
        // Only an empty field is rejected here; text made of spaces passes the check and is sent.
        if (TextUtils.isEmpty(et.getText().toString())) {
            ToastUtils.showText(this, "请输入评论内容");

        } else {
            // Posts the comment for the row whose pinjia1 button was clicked last, using the
            // pinlunid and goodsid it stored.
            loadData2(et.getText().toString());
        }

    }


    /**
     * Extra label shown only when status is "3".
     */
    @BindView(R.id.tv_type)
    TextView tv_type = null;

    @BindView(R.id.relative_zhifu)
    RelativeLayout relative_zhifu = null;

    /**
     * Order id from the intent. Detail requests send it as "orderid", and so does SData through
     * onClickSure.
     */
    private String id;
    /**
     * Order number from the intent; the header shows it and the copy button uses it, and the
     * response never changes it.
     */
    private String zorderno;
    /**
     * Status code from the intent. It must be present, since onBindView calls equals on it
     * directly.
     */
    private String status;
    /**
     * Value of the response's "kuaidino" field, with null or empty normalized to "" so the label
     * never ends in the text "null".
     */
    private String K_id = "";

    @Override
    public Object setLayout() {
        return R.layout.activity_find_order_sure6;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("积分订单");
        Intent intent = getIntent();
        // All three extras are read once here; nothing reloads them, and onRefresh starts no new
        // request.
        id = intent.getStringExtra("id");
        zorderno = intent.getStringExtra("zorderno");
        status = intent.getStringExtra("status");

        if (status.equals("3")) {
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        // Every branch calls initRecyclerView2 before loading, so mAdapter2 exists before the
        // callback runs. For example, status "2" sets the pending-shipment label and calls
        // loadData4, which hides all delivery rows; status "4" sets the completed label and calls
        // loadData3.
        if (status.equals("2")) {
            tv_shop_status.setText("待发货");

            initRecyclerView2();
            loadData4();

        } else if (status.equals("3")) {
            tv_shop_status.setText("待收货");
            initRecyclerView2();
            loadData3();
        } else if (status.equals("4")) {
            tv_shop_status.setText("已完成");
            initRecyclerView2();
            loadData3();
        } else {
            initRecyclerView2();
            loadData3();
        }

    }

    /**
     * Sets up the list with mAdapter, a fresh converter and this activity as the child-click
     * listener. onBindView does not call it.
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter4();
        mAdapter = new ShopCartAdapterIn2(R.layout.item_find_sure_order2, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Same setup as initRecyclerView, but with mAdapter2 and the item_find_sure_order3 row layout;
     * a second call replaces both the converter and the adapter.
     */
    private void initRecyclerView2() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter4();
        mAdapter2 = new ShopCartAdapterIn4(R.layout.item_find_sure_order3, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(this);
    }

    /**
     * Requests the order detail and fills mAdapter. Apart from that target adapter, its callback
     * matches loadData3 line for line.
     */
    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", id);

        final String jsonStr = JSON.toJSONString(map);

        // GET request with the single "orderid" parameter. Success fills the screen, and errors
        // only show the server message in a toast.
        RestClient.builder()
                .url("clb/api/ordergoods/myOrderDetail")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {


                        // Expects the body in the form {data:{clbZorderEntity:{...}}}. The list
                        // rows are parsed from the full response further down, not from this
                        // object.
                        final JSONObject result = JSON.parseObject(response);
                        final JSONObject data = result.getJSONObject("data");
                        final JSONObject arrays = data.getJSONObject("clbZorderEntity");
                        tv_order_sure_name.setText(arrays.getString("sjmember"));
                        tv_order_sure_mobile.setText(arrays.getString("shphone"));
                        tv_order_sure_address.setText(arrays.getString("shaddress"));
                        tv_shop_name.setText(arrays.getString("shopname"));

                        order_num.setText("订单编号：" + zorderno);
                        // Example: if "kuaidino" is absent, getString gives null, K_id becomes "",
                        // and the label shows only its prefix.
                        if (TextUtils.isEmpty(arrays.getString("kuaidino"))) {
                            K_id = "";
                        } else {
                            K_id = arrays.getString("kuaidino");
                        }
                        tv_order_num2.setText("快递单号：" + K_id);
                        order_creattime.setText("下单时间：" + arrays.getString("creattime"));
                        kuaidi_name.setText("快递名称：" + arrays.getString("kuaidiname"));
                        // An empty or missing peisongname means courier delivery, so the tracking
                        // rows show. A non-empty one, for example a set name, shows the
                        // delivery-person name and phone and hides the three tracking rows.
                        if (TextUtils.isEmpty(arrays.getString("peisongname"))) {
                            order_name.setVisibility(View.GONE);
                            order_phone.setVisibility(View.GONE);
                            tv_order_num2.setVisibility(View.VISIBLE);
                            kuaidi_name.setVisibility(View.VISIBLE);
                            re_kuaidi.setVisibility(View.VISIBLE);
                        } else {
                            order_name.setVisibility(View.VISIBLE);
                            order_phone.setVisibility(View.VISIBLE);
                            tv_order_num2.setVisibility(View.GONE);
                            kuaidi_name.setVisibility(View.GONE);
                            re_kuaidi.setVisibility(View.GONE);
                        }

                        // The texts are set even when the rows were just hidden, so a later
                        // visibility change needs no new request.
                        order_name.setText("配送人姓名：" + arrays.getString("peisongname"));
                        order_phone.setText("配送人电话：" + arrays.getString("peisongphone"));

                        // Both total views show the same zjifen value followed by the points
                        // suffix.
                        order_all_money2.setText(arrays.getString("zjifen") + "积分");
                        all_money2.setText(arrays.getString("zjifen") + "积分");

                        // Stops any refresh spinner once data has arrived.
                        mRefresh.setRefreshing(false);
                        // Clearing first keeps rows from an earlier response from mixing with this
                        // one.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(SureOrderActivity3.this, message);

                    }
                })
                .build()
                .get();
    }

    /**
     * Detail loader for statuses other than "2". It toggles the delivery rows by peisongname and
     * fills mAdapter2.
     */
    private void loadData3() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", id);
        final String jsonStr = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ordergoods/myOrderDetail")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject result = JSON.parseObject(response);
                        final JSONObject data = result.getJSONObject("data");
                        final JSONObject arrays = data.getJSONObject("clbZorderEntity");
                        tv_order_sure_name.setText(arrays.getString("sjmember"));
                        tv_order_sure_mobile.setText(arrays.getString("shphone"));
                        tv_order_sure_address.setText(arrays.getString("shaddress"));
                        tv_shop_name.setText(arrays.getString("shopname"));
                        order_num.setText("订单编号：" + zorderno);
                        if (TextUtils.isEmpty(arrays.getString("kuaidino"))) {
                            K_id = "";
                        } else {
                            K_id = arrays.getString("kuaidino");
                        }
                        tv_order_num2.setText("快递单号：" + K_id);
                        order_creattime.setText("下单时间：" + arrays.getString("creattime"));
                        kuaidi_name.setText("快递名称：" + arrays.getString("kuaidiname"));
                        if (TextUtils.isEmpty(arrays.getString("peisongname"))) {
                            order_name.setVisibility(View.GONE);
                            order_phone.setVisibility(View.GONE);
                            tv_order_num2.setVisibility(View.VISIBLE);
                            kuaidi_name.setVisibility(View.VISIBLE);
                            re_kuaidi.setVisibility(View.VISIBLE);
                        } else {
                            order_name.setVisibility(View.VISIBLE);
                            order_phone.setVisibility(View.VISIBLE);
                            tv_order_num2.setVisibility(View.GONE);
                            kuaidi_name.setVisibility(View.GONE);
                            re_kuaidi.setVisibility(View.GONE);
                        }
                        order_name.setText("配送人姓名：" + arrays.getString("peisongname"));
                        order_phone.setText("配送人电话：" + arrays.getString("peisongphone"));

                        order_all_money2.setText(arrays.getString("zjifen") + "积分");
                        all_money2.setText(arrays.getString("zjifen") + "积分");

                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        // Needs initRecyclerView2 to have run; onBindView guarantees this on every
                        // path.
                        mAdapter2.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(SureOrderActivity3.this, message);
                    }
                })
                .build()
                .get();
    }


    /**
     * Detail loader for status "2". It fills the same header fields as loadData3 but hides the
     * delivery-person rows, the tracking rows and the divider whatever the response holds.
     */
    private void loadData4() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", id);
        final String jsonStr = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ordergoods/myOrderDetail")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject result = JSON.parseObject(response);
                        final JSONObject data = result.getJSONObject("data");
                        final JSONObject arrays = data.getJSONObject("clbZorderEntity");
                        tv_order_sure_name.setText(arrays.getString("sjmember"));
                        tv_order_sure_mobile.setText(arrays.getString("shphone"));
                        tv_order_sure_address.setText(arrays.getString("shaddress"));
                        tv_shop_name.setText(arrays.getString("shopname"));
                        order_num.setText("订单编号：" + zorderno);
                        if (TextUtils.isEmpty(arrays.getString("kuaidino"))) {
                            K_id = "";
                        } else {
                            K_id = arrays.getString("kuaidino");
                        }
                        tv_order_num2.setText("快递单号：" + K_id);
                        order_creattime.setText("下单时间：" + arrays.getString("creattime"));
                        kuaidi_name.setText("快递名称：" + arrays.getString("kuaidiname"));

                        // 待发货的订单不显示配送和快递信息
                        order_name.setVisibility(View.GONE);
                        order_phone.setVisibility(View.GONE);
                        tv_order_num2.setVisibility(View.GONE);
                        kuaidi_name.setVisibility(View.GONE);
                        re_kuaidi.setVisibility(View.GONE);
                        view_line.setVisibility(View.GONE);

                        order_name.setText("配送人姓名：" + arrays.getString("peisongname"));
                        order_phone.setText("配送人电话：" + arrays.getString("peisongphone"));

                        order_all_money2.setText(arrays.getString("zjifen") + "积分");
                        all_money2.setText(arrays.getString("zjifen") + "积分");

                        mRefresh.setRefreshing(false);
                        mDataConverter.clearData();
                        mAdapter2.setNewData(mDataConverter.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(SureOrderActivity3.this, message);
                    }
                })
                .build()
                .get();
    }

    /**
     * Hands the order list to the base activity.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {
    }

    /**
     * A pull only stops the spinner; it does not reload the order.
     */
    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(false);

    }

    /**
     * Row last touched in mAdapter; onItemChildClick sets it, and SData updates it after a
     * confirmed receipt.
     */
    private BaseEntity entity;
    /**
     * Row last touched in mAdapter2, used for the order3_lin click.
     */
    private BaseEntity entity2;
    /**
     * Row "id" recorded by a pinjia1 click and sent as "ordergoodsid" by loadData2.
     */
    private String pinlunid;
    /**
     * Position of the row whose pinjia1 was clicked; SData refreshes this row.
     */
    private int pos;
    /**
     * Product id recorded by a pinjia1 click and sent by loadData2.
     */
    private String goodsid;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each lookup has its own try, so a failure in one still lets the other run. A failed
        // lookup leaves that field holding the row from an earlier click.
        try {
            entity = (BaseEntity) mAdapter.getData().get(position);
        } catch (Exception e) {
        }

        try {
            entity2 = (BaseEntity) mAdapter2.getData().get(position);
        } catch (Exception e) {
        }

        switch (view.getId()) {
            // Rows of the item_find_sure_order2 layout use entity, while order3_lin below uses
            // entity2 from mAdapter2. Both open ShopInfoActivity with the row's goodsid as the
            // "id" extra.
            case R.id.order2_lin:
                final Intent intent3 = new Intent(this, ShopInfoActivity.class);
                intent3.putExtra("id", entity.getField("goodsid"));
                startActivity(intent3);
                break;

            case R.id.order3_lin:
                final Intent intent4 = new Intent(this, ShopInfoActivity.class);
                intent4.putExtra("id", entity2.getField("goodsid"));
                startActivity(intent4);
                break;

            // Opens the comment panel and records the row's id, position and goodsid, which
            // loadData2 and SData use later.
            case R.id.pinjia1:
                relative_pinlun.setVisibility(View.VISIBLE);
                pinlunid = entity.getField("id");
                pos = position;
                goodsid = entity.getField("goodsid");

                break;

            default:
                break;
        }


    }


    /**
     * Sends the receipt confirmation for the given id. On success it shows a toast, updates the
     * recorded comment row if there is one, and closes the screen.
     */
    public void SData(String orderno) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderid", orderno);

        String mUrl = "clb/api/ordergoods/querenShouhuo";

        final String jsonStr = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        // Unlike the detail and comment requests, this builder sets no loader.
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(SureOrderActivity3.this, "确认收货成功");
                        // The row update needs both a recorded entity and an existing mAdapter. It
                        // sets the row's "pinglunid" field to "123" and redraws the row at pos.
                        if (entity != null && mAdapter != null) {
                            entity.setField("pinglunid", "123");
                            mAdapter.notifyItemChanged(pos);
                        }
                        // The activity finishes after every successful confirmation, whether or
                        // not a row was updated.
                        finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(SureOrderActivity3.this, message);
                    }
                })
                .build()
                .get();

    }

    /**
     * 复制文本
     *
     * @param context   上下文
     * @param text      需要复制的文本
     * @param toastStr  需要显示的文本内容
     */
    public static void copyText(Context context, String text, String toastStr) {
        // Static, so any Context can use it. It replaces the primary clip with a plain-text clip
        // whose label is null.
        final ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
        // Pass an empty or null toastStr to copy without showing a message.
        if (!TextUtils.isEmpty(toastStr)) {
            Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a comment with the given text, the recorded goodsid and pinlunid, and the stored user
     * id as "memberid", sent like the other requests as a GET with a map of parameters.
     */
    private void loadData2(String content) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("content", content);
        map.put("goodsid", goodsid);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("ordergoodsid", pinlunid);
        final String jsonStr = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ordergoods/addGoodsPinglun")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Success resets the panel the same way cancelling does; the list is not
                        // reloaded.
                        et.setText("");
                        relative_pinlun.setVisibility(View.GONE);
                        ToastUtils.showText(SureOrderActivity3.this, "评论成功");

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(SureOrderActivity3.this, message);

                    }
                })
                .build()
                .get();
    }
}
