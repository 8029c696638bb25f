/*
 * Shows a points-based order confirmation screen: it reads the total, item ids and order type from
 * the launching intent, loads the member's address list and the chosen cart items, and submits the
 * order when the pay button is tapped. onBindView starts both loads. OrderSure fills the address
 * fields idadd, phone, addressDes and ueseName, which a result from the address picker can
 * overwrite, while loadData sums item counts and points into num, num2 and mPriceAll2. onClickPay
 * needs a non-empty idadd and then picks the cart or single-goods endpoint by type. Order success
 * opens MainActivity and closes this screen; failure resets the counters and reloads the items.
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
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SureOrderjifenActivity extends EmptyActivity
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * ButterKnife injects each of these views by its layout id from the layout returned by
     * setLayout.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.relative_zhifu)
    RelativeLayout relative_zhifu;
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
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_order_sure_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_sure_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_order_sure_name)
    TextView mTvName;
    @BindView(R.id.tv_order_sure_price)
    TextView mTvPrice;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relative_youhui)
    RelativeLayout relative_youhui;
    @BindView(R.id.tv_youhui_info)
    TextView tv_youhui_info;
    @BindView(R.id.tv_date_info)
    TextView tv_date_info;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_moren)
    TextView tv_moren;


    /**
     * Total taken unchanged from the "activityPrice" intent extra and shown in tv_money; the order
     * requests send mPriceAll2 instead.
     */
    private String mPriceAll;
    private BaseEntity entity;
    private ShopCartjifenAdapter mAdapter;
    private ShopCartDataConverter2 mDataConverter;
    private BaseEntity entity2;

    private String listd;
    private int size;
    private String addressId;
    private String tv_date;
    private TimePickerView pvTime;
    private String mOrderNo;
    private String mAddressId;
    private Date format1;
    private String orderId;
    private Date format2;
    private int compareTo;
    /**
     * Points total computed by loadData as a decimal string; it stays null until the first item
     * load succeeds, so an order placed before then sends a null countprice.
     */
    private String mPriceAll2;
    /**
     * Comma-free id string passed through from the intent; loadData sends it as carids,
     * createOrder as ids and createOrder2 as goodsid.
     */
    private String ids;
    /**
     * Intent extra that selects the order endpoint in onClickPay; "1" and "2" go to the cart
     * endpoint, any other non-null value to the single-goods one.
     */
    private String type;

    private String addressDes;
    private String ueseName;
    private String phone;
    /**
     * Id of the address the order will ship to; set by OrderSure or the picker result, and an
     * empty or null value blocks onClickPay.
     */
    private String idadd;
    /**
     * Running totals that loadData adds to rather than replaces, so they must be zeroed before any
     * reload or the shown totals would double.
     */
    private int num = 0;
    private int num2 = 0;

    /**
     * Sent as payType by both payment requests; nothing in this class changes it from "0".
     */
    private String zhifu_type = "0";
    private String youfei;
    private String youhui_id;
    private String activityid;
    private String packmoney;
    private String s;
    private String youohui_info = "";
    private String modelId;

    @OnClick(R.id.btn_sure)
    void onClickSure() {

    }

    @OnClick(2131296728)
    void onClickChangeAddress() {
        // Request code 789 here must match the check in onActivityResult, or the picked address is
        // never applied.
        final Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("activityTitle", getString(R.string.address_select)); // 地址选择，标题
        intent.putExtra("activityType", 43); // 请求码 新增地址
        startActivityForResult(intent, 789);

    }

    /**
     * Alipay callback: on success it toasts and opens MainActivity; the paying, fail, cancel and
     * connection-error callbacks do nothing.
     */
    private IAlPayResultListener mListenerAli = new IAlPayResultListener() {
        @Override
        public void onPaySuccess() {
            ToastUtils.showText(SureOrderjifenActivity.this, "\u652f\u4ed8\u6210\u529f");
            Intent intent = new Intent(SureOrderjifenActivity.this, MainActivity.class);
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


    @OnClick(R.id.tv_pay)
    void onClickPay() {
        // TextUtils.isEmpty treats both null and "" as missing, so the toast appears whether the
        // address list was empty or never loaded.
        if (TextUtils.isEmpty(idadd)) {
            ToastUtils.showText(this, "\u8bf7\u6dfb\u52a0\u6536\u8d27\u5730\u5740");
            return;
        }
        // type must be non-null here, since equals is called on it directly; both "1" and "2" lead
        // to the same cart-order request.
        if (type.equals("1")) {
            createOrder();
        } else if (type.equals("2")) {
            createOrder();
        } else {
            createOrder2();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_find_order_sure5;
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("\u79ef\u5206\u8ba2\u5355");
        initRecyclerView();
        getData();
        loadData();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(manager);
        // The adapter is given the converter's ENTITIES list as its data source, and loadData
        // later replaces that data through setNewData.
        mDataConverter = new ShopCartDataConverter2();

        mAdapter = new ShopCartjifenAdapter(R.layout.item_find_sure_order, mDataConverter.ENTITIES);

        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Only reads the intent and loads addresses; the item list comes from the separate loadData
     * call in onBindView.
     */
    private void getData() {
        loadDataMoney();
    }

    //添加订单

    private void createOrder() {
        // Builds the cart-order request; every field except addressid, countprice and ids is
        // fixed, with type always "2" and an empty liuyan.
        final WeakHashMap<String, Object> meng = new WeakHashMap<>();
        meng.put("addressid", idadd);
        meng.put("countprice", mPriceAll2);
        meng.put("ids", ids);
        meng.put("memberid", SharedPreferenceUtils.getUserId());
        meng.put("type", "2");
        meng.put("liuyan", "");
        final String params = JSON.toJSONString(meng);
        // Sent as a GET with the map as parameters, and the loader shows progress on this activity
        // while the request runs.
        RestClient.builder()
                .url("clb/api/ordergoods/carCreatOrder")
                .params(meng)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        ToastUtils.showText(SureOrderjifenActivity.this, "\u8d2d\u4e70\u6210\u529f");
                        Intent intent = new Intent(SureOrderjifenActivity.this, MainActivity.class);
                        startActivity(intent);
                        SureOrderjifenActivity.this.finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderjifenActivity.this, msg);
                        // Zero the accumulators first because loadData adds each item's count and
                        // points to the existing totals.
                        num2 = 0;
                        num = 0;
                        loadData();

                    }
                }).build().get();
    }

    private void createOrder2() {
        // Single-goods variant of createOrder: it always orders a quantity of "1" and sends ids as
        // goodsid instead of ids.
        final WeakHashMap<String, Object> meng = new WeakHashMap<>();
        meng.put("addressid", idadd);
        meng.put("countGoosnumber", "1");
        meng.put("countprice", mPriceAll2);
        meng.put("goodsid", ids);
        meng.put("memberid", SharedPreferenceUtils.getUserId());
        meng.put("type", "2");
        meng.put("liuyan", "");
        final String params = JSON.toJSONString(meng);
        RestClient.builder()
                .url("clb/api/ordergoods/goodsCreatOrder")
                .params(meng)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(SureOrderjifenActivity.this, "\u8d2d\u4e70\u6210\u529f");
                        Intent intent = new Intent(SureOrderjifenActivity.this, MainActivity.class);
                        startActivity(intent);
                        SureOrderjifenActivity.this.finish();

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderjifenActivity.this, msg);
                        num2 = 0;
                        num = 0;
                        loadData();

                    }
                }).build().get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址选择
        if (resultCode == 789 && requestCode == 789) {
            // Runs only when the picker also returns result code 789; ismoren must be present in
            // the extras, since equals is called on it, and "1" shows the default-address tag.
            phone = data.getStringExtra("lianxiphone");
            addressDes = data.getStringExtra("address") + data.getStringExtra("detailaddress");
            ueseName = data.getStringExtra("shoujianname");
            idadd = data.getStringExtra("id");
            if (data.getStringExtra("ismoren").equals("1")) {
                tv_moren.setVisibility(View.VISIBLE);
            } else {
                tv_moren.setVisibility(View.GONE);
            }
            // A chosen address always hides the add-address prompt, and the three address views
            // take the picked values.
            tv_add_address.setVisibility(View.GONE);
            mTvName.setText(ueseName);
            mTvMobile.setText(phone);
            mTvAddress.setText(addressDes);
        }
    }


    /**
     * Fetches the member's address list and shows one address, or the add-address prompt when none
     * is found.
     */
    private void OrderSure() {
        final WeakHashMap<String, Object> meng = new WeakHashMap<>();
        meng.put("memberid", SharedPreferenceUtils.getUserId());
        final String params = JSON.toJSONString(meng);//将map转为json格式的字符串
        RestClient.builder()
                .url("clb/api/address/getAddresslist")
                .params(meng)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        listd = response;
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        // Expects the body shape data.page.records; a missing level makes the
                        // chained getJSONObject return null and the next call throw.
                        final JSONArray records = JSON.parseObject(data.toString()).getJSONObject("page").getJSONArray("records");
                        size = records.size();
                        mRefresh.setRefreshing(false);
                        if (size > 0) {
                            // Each pass reads records at index 0, so after the loop the fields
                            // hold the first record whatever the list length; with two records,
                            // both passes load the first one.
                            for (int i = 0; i < records.size(); i++) {
                                JSON.parseObject(records.getString(i));
                                JSONObject jsonObject = JSON.parseObject(records.getString(0));
                                phone = jsonObject.getString("lianxiphone");
                                addressDes = jsonObject.getString("address") + jsonObject.getString("detailaddress");
                                ueseName = jsonObject.getString("shoujianname");
                                idadd = jsonObject.getString("id");
                                if (jsonObject.getString("ismoren").equals("1")) {
                                    tv_moren.setVisibility(View.VISIBLE);
                                } else {
                                    tv_moren.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Blank values make the check below show the add-address prompt and
                            // keep onClickPay from ordering.
                            phone = "";
                            addressDes = "";
                            ueseName = "";
                            idadd = "";
                        }

                        // The prompt shows only when both the address text and the phone are
                        // empty; either one present shows the address block.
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
                        mRefresh.setRefreshing(false);
                        ToastUtils.showText(SureOrderjifenActivity.this, msg);

                    }
                }).build().get();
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
        // Pulling to refresh only stops the spinner; neither addresses nor items are requested
        // again.
        mRefresh.setRefreshing(false);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the tapped entity; an out-of-range position is swallowed and entity keeps its
        // previous value, and the switch has only a default branch.
        try {
            entity = (BaseEntity) mAdapter.getData().get(position);
        } catch (Exception e) {

        }
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void aliPay() {
        Map<String, String> meng = new HashMap<>();
        // The member id is sent under the key userToken, and the map is posted as a raw JSON body
        // rather than as form parameters.
        meng.put("userToken", SharedPreferenceUtils.getUserId());
        meng.put("orderId", orderId);
        meng.put("payType", zhifu_type);
        final String params = JSON.toJSONString(meng);//将map转为json格式的字符串
        RestClient.builder()
                .url("clb/api/shoucang/delShoucang")
                .raw(params)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        relative_zhifu.setVisibility(View.GONE);
                        finish();
                        // data 字段是支付宝的订单签名
                        final String paySign = JSON.parseObject(response).getString("data");

                        final PayAsyncTask payAsyncTask = new PayAsyncTask(SureOrderjifenActivity.this, mListenerAli);
                        payAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paySign);
                    }
                })
                .build()
                .post();
    }

    private void weChatPay() {
        Map<String, String> meng = new HashMap<>();
        meng.put("userToken", SharedPreferenceUtils.getUserId());
        meng.put("orderId", orderId);
        meng.put("payType", zhifu_type);
        final String params = JSON.toJSONString(meng);//将map转为json格式的字符串
        RestClient.builder()
                .url("clb/api/shoucang/delShoucang")
                .raw(params)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        relative_zhifu.setVisibility(View.GONE);
                        finish();
                        //response中包含的是微信支付签名订单对象
                        final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        final IWXAPI api = WXAPIFactory.createWXAPI(SureOrderjifenActivity.this, data.getString("appid"));
                        api.registerApp(data.getString("appid"));
                        final PayReq payReq = new PayReq();
                        payReq.appId = data.getString("appid");
                        payReq.partnerId = data.getString("partnerid");
                        payReq.packageValue = "Sign=WXPay";
                        payReq.prepayId = data.getString("prepayid");
                        payReq.nonceStr = data.getString("noncestr");
                        payReq.timeStamp = data.getString("timestamp");
                        payReq.sign = data.getString("sign");

                        api.sendReq(payReq);
                        // After sending the request the stored profile entry under "654" is
                        // cleared to an empty string.
                        SharedPreferenceUtils.setCustomAppProfile("654", "");
                    }
                })
                .build()
                .post();
    }

    /**
     * Adds day days to the calendar day of d and lets the lenient Calendar roll over: day 30 of a
     * 31-day month plus 3 gives day 2 of the next month, and a negative day moves backwards.
     */
    public static Date getDateAfter(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * Returns a new Calendar positioned at the given date in the default time zone.
     */
    public static Calendar dataToCalendar(Date date) {
        // 实例化一个日历对象,如果实例化Calendar对象，那么这个对象代表的是当前时间的一个日历对象
        Calendar calendar = Calendar.getInstance();
        // 将Date对象装换成Calendar对象
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Requests only the cart items named by ids; a null ids value is still put into the
        // parameter map.
        final WeakHashMap<String, Object> meng = new WeakHashMap<>();
        meng.put("carids", ids);
        final String params = JSON.toJSONString(meng);
        RestClient.builder()
                .url("clb/api/car/getCarListbyIds")
                .params(meng)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        final JSONObject page = data.getJSONObject("page");
                        final JSONArray records = page.getJSONArray("records");
                        int size = records.size();
                        // Each record's goosnumber and jifen must be integer strings, or parseInt
                        // throws; for example, records (2 items at 50 points) and (1 item at 30
                        // points) give num 3 and num2 2*50+1*30 = 130.
                        for (int i = 0; i < size; i++) {
                            final JSONObject object = JSON.parseObject(records.getString(i));
                            String goosnumber = object.getString("goosnumber");
                            num = num + Integer.parseInt(goosnumber);
                            num2 = num2 + Integer.parseInt(object.getString("jifen")) * Integer.parseInt(goosnumber);
                        }
                        // The summed points become mPriceAll2, which createOrder and createOrder2
                        // send as countprice.
                        mPriceAll2 = String.valueOf(num2);
                        mTvPrice.setText("\u5b9e\u4ed8\u79ef\u5206: "+mPriceAll2+"\u79ef\u5206");
                        tv_order_num.setText("\u5171"+String.valueOf(num)+"\u4ef6\u5546\u54c1");
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        // The converter is cleared before parsing so the adapter gets only this
                        // response's items and not those of an earlier load.
                        mDataConverter.clearData();
                        final List<BaseEntity> dataConvert = mDataConverter.setJsonData(response).convert();
                        mAdapter.setNewData(dataConvert);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure the totals and list are left as they were, and only the
                        // spinner and empty view are updated.
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                    }
                })
                .build()
                .get();
    }

    /**
     * Must run before loadData reads ids and before onClickPay reads type, which is why onBindView
     * calls getData first.
     */
    private void loadDataMoney() {
        final Intent intent = getIntent();
        mPriceAll = intent.getStringExtra("activityPrice");
        ids = intent.getStringExtra("ids");
        type = intent.getStringExtra("type");

        // The intent's price is shown unchanged; the paid points shown in mTvPrice come from
        // loadData's own sum.
        tv_money.setText(mPriceAll);
        OrderSure();
    }
}
