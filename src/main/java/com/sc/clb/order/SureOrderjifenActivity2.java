/*
 * Shows a checkout screen where a single item is paid for with points. It reads the item's image,
 * name, prices, ids and order type from the launching Intent, fetches the member's address list to
 * preselect a shipping address, and lets the user pick another one through AddressActivity.
 * onBindView runs initRecyclerView and then getData, which calls loadDataMoney; that method stores
 * the price and id fields and then calls OrderSure for the address request. onClickPay needs
 * idadd, which is set by OrderSure or onActivityResult, and then calls createOrder for type "1" or
 * "2" and createOrder2 for anything else. Both requests open MainActivity and finish on success.
 */
package com.sc.clb.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.MainActivity;
import com.sc.clb.R;
import com.sc.clb.address.AddressActivity;
import com.sc.clb.base.activitys.EmptyActivity;
import com.sc.clb.base.fragments.ShopCartDataConverter2;
import com.sc.clb.base.fragments.ShopCartjifenAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.core.pay.alipay.IAlPayResultListener;
import com.sc.clb.core.pay.alipay.PayAsyncTask;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Implementing OnItemChildClickListener routes child-view clicks from the adapter to
 * onItemChildClick.
 */
public class SureOrderjifenActivity2 extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Backed by mDataConverter.ENTITIES and created in initRecyclerView, so it stays null until
     * onBindView has run.
     */
    private ShopCartjifenAdapter mAdapter = null;
    private ShopCartDataConverter2 mDataConverter = null;
    @BindView(R.id.rv_order_sure)
    RecyclerView mRecyclerView = null;

    @BindView(R.id.tv_order_sure_name)
    TextView mTvName;
    @BindView(R.id.tv_order_sure_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_order_sure_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_sure_price)
    TextView mTvPrice;
    private String mAddressId;
    private String addressId;
    private String modelId;
    private String s;
    private int compareTo;
    private BaseEntity entity2;
    private BaseEntity entity;
    private String ids;
    /**
     * The display fields, filled by OrderSure or onActivityResult, are shown in the name, mobile
     * and address views.
     */
    private int num = 0;
    private int num2 = 0;
    private String activityid;
    private String ueseName;
    private String phone;
    private String addressDes;
    /**
     * Read from the "type" extra, and onClickPay calls equals on it, so the launching Intent must
     * supply it.
     */
    private String type;
    /**
     * Number of address records in the last OrderSure response.
     */
    private int size;
    /**
     * Id of the chosen shipping address, sent as "addressid". While it is null or empty,
     * onClickPay only shows a toast asking for an address.
     */
    private String idadd;
    /**
     * Raw body of the last address-list response.
     */
    private String listd;
    private String mPriceAll;
    /**
     * Points total from the "price2" extra, sent as "countprice" by both order requests.
     */
    private String mPriceAll2;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_weixin_not)
    ImageView iv_weixin_not;
    @BindView(R.id.iv_weixin_on)
    ImageView iv_weixin_on;
    @BindView(R.id.iv_zhifubao_not)
    ImageView iv_zhifubao_not;
    @BindView(R.id.iv_zhifubao_on)
    ImageView iv_zhifubao_on;

    @BindView(R.id.tv_moren)
    TextView tv_moren;
    @BindView(R.id.iv_order_sure_item)
    ImageView iv_order_sure_item;
    @BindView(R.id.tv_order_sure_item_name)
    TextView tv_order_sure_item_name;
    @BindView(R.id.tv_order_sure_item_price)
    TextView tv_order_sure_item_price;
    @BindView(R.id.tv_order_sure_item_count)
    TextView tv_order_sure_item_count;
    @Override
    public Object setLayout() {
        return R.layout.activity_find_order_sure4;
    }

    /**
     * The Intent must carry "img", because contains() is called on it without a null check.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("积分订单");
        initRecyclerView();
        getData();
        Intent intent = this.getIntent();

        // The image extra may hold several comma-separated URLs, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg".
        if (intent.getStringExtra("img").contains(",")) {
            loadImg(intent.getStringExtra("img").substring(0, intent.getStringExtra("img").indexOf(",")), iv_order_sure_item);
        } else {
            loadImg(intent.getStringExtra("img"), iv_order_sure_item);
        }


        tv_order_sure_item_name.setText(intent.getStringExtra("name"));

        // Quantity is fixed at 1, matching the countGoosnumber "1" that createOrder2 sends.
        tv_order_sure_item_count.setText("数量：1");


        tv_order_sure_item_price.setText(intent.getStringExtra("price2") + "积分");
    }

    /**
     * The adapter shares the converter's ENTITIES list, so the list shows whatever the converter
     * holds.
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter2();
        mAdapter = new ShopCartjifenAdapter(R.layout.item_find_sure_order, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Delegates to loadDataMoney, which also starts the address fetch.
     */
    private void getData() {
        loadDataMoney();

    }



    /**
     * Uses request code 789, and onActivityResult accepts a result only when both the request and
     * result codes are 789.
     */
    @OnClick(R.id.re)
    void onClickChangeAddress() {
        final Intent intent = new Intent(SureOrderjifenActivity2.this, AddressActivity.class);
        intent.putExtra("activityTitle", getString(R.string.address_select));
        intent.putExtra("activityType", 43);
        startActivityForResult(intent, 789);
    }

    /**
     * Types "1" and "2" both create a cart order, and any other value creates a single-goods
     * order. No request is sent until an address id exists.
     */
    @OnClick(R.id.tv_order_sure_pay)
    void onClickPay() {
        if (TextUtils.isEmpty(idadd)) {
            ToastUtils.showText(this, "请添加收货地址");
        } else {
            if (type.equals("1")) {
                createOrder();
            } else if (type.equals("2")) {
                createOrder();
            } else {
                createOrder2();
            }

        }
    }

    /**
     * Sends a cart order with ids under "ids" through a GET request that shows a loader. On
     * success it opens MainActivity and finishes so Back does not return here. On error the server
     * message is shown and the screen stays open for a retry.
     */
    private void createOrder() {

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("addressid", idadd);
        map.put("countprice", mPriceAll2);
        map.put("ids", ids);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "2");
        map.put("liuyan", "");
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ordergoods/carCreatOrder")
                .params(map)
                .loader(SureOrderjifenActivity2.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(SureOrderjifenActivity2.this, "购买成功");
                        Intent intent = new Intent(SureOrderjifenActivity2.this, MainActivity.class);
                        startActivity(intent);
                        SureOrderjifenActivity2.this.finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderjifenActivity2.this, msg);

                    }


                })
                .build()
                .get();
    }

    /**
     * Sends a single-goods order: ids goes under "goodsid" with a fixed count of "1" to the
     * goodsCreatOrder endpoint. Success and error are handled as in createOrder.
     */
    private void createOrder2() {

        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("addressid", idadd);
        map.put("countGoosnumber", "1");
        map.put("countprice", mPriceAll2);
        map.put("goodsid", ids);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "2");
        map.put("liuyan", "");
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ordergoods/goodsCreatOrder")
                .params(map)
                .loader(SureOrderjifenActivity2.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(SureOrderjifenActivity2.this, "购买成功");
                        Intent intent = new Intent(SureOrderjifenActivity2.this, MainActivity.class);
                        startActivity(intent);
                        SureOrderjifenActivity2.this.finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderjifenActivity2.this, msg);
                    }
                })
                .build()
                .get();
    }


    /**
     * A picked address replaces the preselected one and sets idadd, which enables payment. The
     * result data must carry "ismoren".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 789 && requestCode == 789) {
            phone = data.getStringExtra("lianxiphone");
            // Joins the area and detail strings with no separator: "City A" and "Room 5" become
            // "City ARoom 5". OrderSure shows only the detail part.
            addressDes = data.getStringExtra("address") + data.getStringExtra("detailaddress");
            ueseName = data.getStringExtra("shoujianname");
            idadd = data.getStringExtra("id");
            if (data.getStringExtra("ismoren").equals("1")) {
                tv_moren.setVisibility(View.VISIBLE);
            } else {
                tv_moren.setVisibility(View.GONE);
            }
            // The add-address prompt is hidden because an address now exists.
            tv_add_address.setVisibility(View.GONE);
            mTvName.setText(ueseName);
            mTvMobile.setText(phone);
            mTvAddress.setText(addressDes);

        }
    }

    /**
     * Reads data.page.records from the address-list response to preselect a shipping address. An
     * empty list clears the fields, which shows the add-address prompt and blocks payment.
     */
    private void OrderSure() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/address/getAddresslist")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        listd = response;

                        final com.alibaba.fastjson.JSONObject date = JSON.parseObject(response).getJSONObject("data");
                        final com.alibaba.fastjson.JSONObject date2 = JSON.parseObject(date.toString()).getJSONObject("page");
                        final JSONArray allItems = date2.getJSONArray("records");
                        size = allItems.size();
                        // Stops the refresh spinner once a response arrives, whatever it holds.
                        mRefresh.setRefreshing(false);
                        if (size > 0) {
                            for (int i = 0; i < allItems.size(); i++) {
                                JSON.parseObject(allItems.getString(i));
                                // Each pass reads record 0, so the first record is the one
                                // selected, whatever the count. With three records the fields end
                                // up holding the first one.
                                final com.alibaba.fastjson.JSONObject vipCode = JSON.parseObject(allItems.getString(0));
                                phone = vipCode.getString("lianxiphone");
                                addressDes = vipCode.getString("detailaddress");
                                ueseName = vipCode.getString("shoujianname");
                                idadd = vipCode.getString("id");
                                if ((vipCode.getString("ismoren").equals("1"))) {
                                    tv_moren.setVisibility(View.VISIBLE);
                                } else {
                                    tv_moren.setVisibility(View.GONE);
                                }
                            }

                        } else {

                            phone = "";
                            addressDes = "";
                            ueseName = "";
                            idadd = "";
                        }
                        // The prompt appears only when both the address and the phone are empty.
                        if (TextUtils.isEmpty(addressDes) && TextUtils.isEmpty(phone)) {
                            mTvName.setText("");
                            mTvMobile.setText("");
                            mTvAddress.setText("");
                            tv_add_address.setVisibility(View.VISIBLE);
                        } else {
                            mTvName.setText(ueseName);
                            mTvMobile.setText(phone);
                            mTvAddress.setText(addressDes);
                            tv_add_address.setVisibility(View.GONE);
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Also stops the spinner on failure so it does not stay visible.
                        mRefresh.setRefreshing(false);
                        ToastUtils.showText(SureOrderjifenActivity2.this, msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * Gives the base class the order list.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {



    }

    /**
     * Pull-to-refresh only stops the spinner and does not reload addresses or prices.
     */
    @Override
    public void onRefresh() {
        mRefresh.setRefreshing(false);
    }

    /**
     * Records the tapped entity. An exception from the lookup, such as a bad position, is
     * swallowed and entity keeps its previous value.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            entity = (BaseEntity) mAdapter.getData().get(position);
        } catch (Exception e) {
        }
        view.getId();
    }

    /**
     * Posts the user id, orderId and zhifu_type as raw JSON. On success it hides the payment
     * panel, finishes, and passes the response's "data" string to PayAsyncTask on the thread-pool
     * executor, which reports back through mListenerAli.
     */
    private void aliPay() {
        final Map<String, String> params = new HashMap<>();
        params.put("userToken", SharedPreferenceUtils.getUserId());
        params.put("orderId", orderId);
        params.put("payType", zhifu_type);
        final String jsonString = JSON.toJSONString(params);
        RestClient.builder().url("clb/api/shoucang/delShoucang")
                .raw(jsonString)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        relative_zhifu.setVisibility(View.GONE);
                        SureOrderjifenActivity2.this.finish();
                        //支付操作和结果回调
                        final String paySign = JSON.parseObject(response).getString("data");
                        final PayAsyncTask payAsyncTask = new PayAsyncTask(SureOrderjifenActivity2.this, mListenerAli);
                        payAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paySign);
                    }
                })
                .build().post();
    }

    /**
     * Posts the same JSON as aliPay and builds a WeChat SDK PayReq from the appid, partnerid,
     * prepayid, noncestr, timestamp and sign fields of "data". packageValue is the constant
     * "Sign=WXPay".
     */
    private void weChatPay() {
        final Map<String, String> params = new HashMap<>();
        params.put("userToken", SharedPreferenceUtils.getUserId());
        params.put("orderId", orderId);
        params.put("payType", zhifu_type);
        final String jsonString = JSON.toJSONString(params);
        RestClient.builder().url("clb/api/shoucang/delShoucang")
                .raw(jsonString)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        relative_zhifu.setVisibility(View.GONE);
                        SureOrderjifenActivity2.this.finish();
                        final com.alibaba.fastjson.JSONObject wx = JSON.parseObject(response).getJSONObject("data");
                        final IWXAPI api = WXAPIFactory.createWXAPI(SureOrderjifenActivity2.this, wx.getString("appid"));
                        api.registerApp(wx.getString("appid"));
                        final PayReq payReq = new PayReq();
                        payReq.appId = wx.getString("appid");
                        payReq.partnerId = wx.getString("partnerid");
                        payReq.packageValue = "Sign=WXPay";
                        payReq.prepayId = wx.getString("prepayid");
                        payReq.nonceStr = wx.getString("noncestr");
                        payReq.timeStamp = wx.getString("timestamp");
                        payReq.sign = wx.getString("sign");
                        api.sendReq(payReq);
                        // Stores an empty string under the "654" profile key after the request has
                        // been sent.
                        SharedPreferenceUtils.setCustomAppProfile("654", "");
                    }
                })
                .build().post();
    }

    /**
     * Only success has any effect: it shows a toast and opens MainActivity. The paying, fail,
     * cancel and connection-error callbacks do nothing.
     */
    private IAlPayResultListener mListenerAli = new IAlPayResultListener() {
        @Override
        public void onPaySuccess() {
            ToastUtils.showText(SureOrderjifenActivity2.this, "支付成功");
            final Intent intent = new Intent(SureOrderjifenActivity2.this, MainActivity.class);
            startActivity(intent);
        }

        @Override
        public void onPaying() {

        }

        @Override
        public void onPayFail() {

        }

        @Override
        public void onPayCancel() {

        }

        @Override
        public void onPayConnectError() {

        }
    };

    @OnClick(R.id.zhifu_sure)
    void onClickSure() {
    }

    private Date format1;
    private Date format2;
    private TimePickerView pvTime;

    /**
     * Adds day to the day of the month, and Calendar's default lenient mode rolls over: Jan 30
     * plus 3 gives Feb 2, and negative values go back.
     */
    public static Date getDateAfter(Date d, int day) {
        final Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * Wraps the date in a Calendar that uses the default time zone and locale.
     */
    public static Calendar dataToCalendar(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_date_info)
    TextView tv_date_info;
    private String tv_date;

    @BindView(R.id.relative_youhui)
    RelativeLayout relative_youhui;
    @BindView(R.id.tv_youhui_info)
    TextView tv_youhui_info;
    @BindView(R.id.tv_money)
    TextView tv_money;
    private String mOrderNo;
    private String youhui_id;
    private String youfei;
    private String packmoney;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;

    @BindView(R.id.relative_zhifu)
    RelativeLayout relative_zhifu;
    /**
     * Sent as "payType" by aliPay and weChatPay, starting at "0".
     */
    private String zhifu_type = "0";
    private String orderId;
    private String youohui_info = "";
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;


    /**
     * Must run before payment, because createOrder and createOrder2 read the mPriceAll2, ids and
     * type fields it sets. "activityPrice" fills tv_money and "price2" fills the total line.
     */
    private void loadDataMoney() {
        Intent intent = getIntent();
        mPriceAll = intent.getStringExtra("activityPrice");
        mPriceAll2 = intent.getStringExtra("price2");

        ids = intent.getStringExtra("ids");
        type = intent.getStringExtra("type");


        mTvPrice.setText("实付款: " + mPriceAll2 + "积分");
        tv_money.setText(mPriceAll);
        OrderSure();

    }

}
