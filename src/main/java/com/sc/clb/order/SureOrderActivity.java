/*
 * Order-confirmation screen that reads cart ids, an order type and a display price from the
 * launching intent, prefills a shipping address and lists the chosen items with their count and
 * total. onBindView first sets up the list, then loadDataMoney reads the intent and OrderSure
 * requests the member's addresses; loadData then requests the items and sums num and num2 into
 * mPriceAll2. The address can be replaced through AddressActivity, whose reply arrives in
 * onActivityResult. Paying needs an address id and creates the order through createOrder or
 * createOrder2; success opens Paynum2Activity with the returned order id and the computed total,
 * then closes this screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.MainActivity;
import com.sc.clb.R;
import com.sc.clb.address.AddressActivity;
import com.sc.clb.base.activitys.EmptyActivity;
import com.sc.clb.base.fragments.ShopCartAdapter3;
import com.sc.clb.base.fragments.ShopCartDataConverter;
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

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SureOrderActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.rv_order_sure)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.tv_order_sure_price)
    TextView mTvPrice;
    @BindView(R.id.tv_order_sure_name)
    TextView mTvName;
    @BindView(R.id.tv_order_sure_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_sure_mobile)
    TextView mTvMobile;

    //列表相关
    private ShopCartAdapter3 mAdapter = null;
    /**
     * Its ENTITIES list backs the adapter, and loadData refills the converter from each response.
     */
    private ShopCartDataConverter mDataConverter = null;
    private String mAddressId;

    /**
     * Display price taken from the intent and shown as is; the submitted total is mPriceAll2,
     * summed from the item records.
     */
    private String mPriceAll;
    private String type;
    private String mOrderNo;
    /**
     * Comma-free id string from the intent, sent as carids to load the items and as ids or goodsid
     * when the order is created.
     */
    private String ids;
    private BaseEntity entity;

    private Date format1;
    private Date format2;
    @BindView(R.id.iv_zhifubao_on)
    ImageView iv_zhifubao_on;
    @BindView(R.id.iv_zhifubao_not)
    ImageView iv_zhifubao_not;
    @BindView(R.id.iv_weixin_on)
    ImageView iv_weixin_on;
    @BindView(R.id.iv_weixin_not)
    ImageView iv_weixin_not;
    private String activityid;
    private String addressId;
    private String phone;
    private String addressDes;
    private String ueseName;
    /**
     * Id of the address in use. It stays empty when the member has no address, which makes
     * onClickPay refuse to create an order.
     */
    private String idadd;
    private String mPriceAll2;

    /**
     * Both codes are 789, because onActivityResult only accepts the picker's reply when the
     * request and result codes each equal 789.
     */
    @OnClick(R.id.tv_add_address)
    void onClickChangeAddress() {
        final Intent intent = new Intent(SureOrderActivity.this, AddressActivity.class);
        intent.putExtra("activityTitle", getString(R.string.address_select));
        intent.putExtra("activityType", 43);
        startActivityForResult(intent, 789);

    }

    @OnClick(R.id.tv_order_sure)
    void onClickSure() {
    }

    /**
     * An address id must be present first. Type "1" creates the order from cart ids; any other
     * type sends ids as a single goods id with a count of one.
     */
    @OnClick(R.id.tv_order_actual_payment)
    void onClickPay() {
        if (TextUtils.isEmpty(idadd)) {
            ToastUtils.showText(this, "请添加收货地址");
        } else {
            if (type.equals("1")) {
                createOrder();
            } else {
                createOrder2();
            }

        }
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_find_order_sure;
    }

    /**
     * The order matters: initRecyclerView must create mAdapter and mDataConverter before
     * loadData's callback uses them, and loadDataMoney must set ids before loadData sends it.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        //黑色状态栏
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("填写订单");
        initRecyclerView();
        getData();//读取页面参数并获取收货地址
        loadData();
    }

    //RecyclerView列表初始化
    private void initRecyclerView() {
        //线性布局
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDataConverter = new ShopCartDataConverter();
        // The adapter shares the converter's entity list, so it shows whatever the converter holds
        // when a new list is set.
        mAdapter = new ShopCartAdapter3(R.layout.item_find_sure_order, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Reads the intent extras and then starts the address request.
     */
    private void getData() {
        loadDataMoney();
    }

    //创建订单
    private void createOrder() {
        // The keys are string literals, which stay strongly reachable, so the WeakHashMap does not
        // drop entries before the request reads them.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("addressid", idadd);
        // mPriceAll2 is the total computed in loadData, not the intent's display price.
        map.put("countprice", mPriceAll2);
        map.put("ids", ids);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "1");
        map.put("liuyan", "");
        String raw = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/ordergoods/carCreatOrder")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response's data field is passed as the new order's id, together with
                        // the computed total, to the payment screen.
                        final JSONObject jsonObject = JSON.parseObject(response);
                        Intent intent = new Intent(SureOrderActivity.this, Paynum2Activity.class);
                        intent.putExtra("id", jsonObject.getString("data"));
                        intent.putExtra("price", mPriceAll2);
                        startActivity(intent);
                        finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(SureOrderActivity.this, message);
                        // num and num2 accumulate in loadData, so they are zeroed before the
                        // reload. Two units at 5.00 give 2 and 10.0; without the reset a reload
                        // would show 4 and 20.0.
                        num2 = 0d;
                        num = 0;
                        loadData();
                    }
                })
                .build()
                .get();
    }

    //创建订单
    private void createOrder2() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();

        map.put("addressid", idadd);
        map.put("countGoosnumber", "1");
        map.put("countprice", mPriceAll2);
        map.put("goodsid", ids);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "1");
        map.put("liuyan", "");
        String raw = JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/ordergoods/goodsCreatOrder")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject jsonObject = JSON.parseObject(response);
                        Intent intent = new Intent(SureOrderActivity.this, Paynum2Activity.class);
                        intent.putExtra("id", jsonObject.getString("data"));
                        intent.putExtra("price", mPriceAll2);
                        startActivity(intent);
                        finish();

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {

                        ToastUtils.showText(SureOrderActivity.this, message);
                        num2 = 0d;
                        num = 0;
                        loadData();
                    }
                })
                .build()
                .get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so only a reply that carries the address extras is
        // accepted here.
        if (resultCode == 789 && requestCode == 789) {
            phone = data.getStringExtra("lianxiphone");
            // Street and detail are joined with no separator, the same way OrderSure builds the
            // text.
            addressDes = data.getStringExtra("address") + data.getStringExtra("detailaddress");
            ueseName = data.getStringExtra("shoujianname");
            idadd = data.getStringExtra("id");
            // An ismoren value of "1" shows the default-address tag.
            if (data.getStringExtra("ismoren").equals("1")) {
                tv_moren.setVisibility(View.VISIBLE);
            } else {
                tv_moren.setVisibility(View.GONE);
            }
            // Hides the add-address prompt now that an address is chosen.
            tv_add_address.setVisibility(View.GONE);
            mTvName.setText(ueseName);
            mTvMobile.setText(phone);
            mTvAddress.setText(addressDes);
        }
    }

    /**
     * Fetches the member's address list to prefill the shipping fields, or clears them when the
     * list is empty.
     */
    private void OrderSure() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();

        map.put("memberid", SharedPreferenceUtils.getUserId());

        String raw = JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/address/getAddresslist")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        listd = response;
                        final JSONObject jsonObject = JSON.parseObject(response);
                        final JSONObject data3 = jsonObject.getJSONObject("data");
                        final JSONObject data4 = JSON.parseObject(data3.toString());
                        final JSONObject page = data4.getJSONObject("page");
                        // The records sit under data.page.records in the response.
                        final JSONArray records = page.getJSONArray("records");

                        //地址数
                        size = records.size();
                        mRefresh.setRefreshing(false);
                        if (size > 0) {
                            //得到JSONObject的记录
                            for (int i = 0; i < records.size(); i++) {
                                final String string = records.getString(i);
                                final JSONObject jsonObject1 = JSON.parseObject(string);
                                final JSONObject string2 = JSON.parseObject(records.getString(0));
                                phone = string2.getString("lianxiphone");
                                addressDes = string2.getString("address") + string2.getString("detailaddress");
                                ueseName = string2.getString("shoujianname");
                                idadd = string2.getString("id");
                                if (string2.getString("ismoren").equals("1")) {
                                    tv_moren.setVisibility(View.VISIBLE);
                                } else {
                                    tv_moren.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            // Empty strings clear any earlier address, so onClickPay will ask for
                            // one.
                            phone = "";
                            addressDes = "";
                            ueseName = "";
                            idadd = "";
                        }
                        // The add prompt shows only when both the address text and the phone are
                        // empty; if either has a value, the address fields are shown instead.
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
                    public void onError(int code, String message) {
                        // On failure the earlier address fields are kept, and only the spinner
                        // stops and the message is shown.
                        mRefresh.setRefreshing(false);
                        ToastUtils.showText(SureOrderActivity.this, message);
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

    /**
     * A pull to refresh only stops the spinner; it does not reload the items or the address.
     */
    @Override
    public void onRefresh() {

        mRefresh.setRefreshing(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Remembers the tapped item. An index outside the adapter's data is swallowed, which
            // leaves entity with its earlier value.
            entity = mAdapter.getData().get(position);
        } catch (Exception e) {

        }
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void aliPay() {
        final Map<String, String> map = new HashMap<>();
        map.put("userToken", SharedPreferenceUtils.getUserId());
        map.put("orderId", orderId);
        map.put("payType", zhifu_type);

        String raw = JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/shoucang/delShoucang")
                .raw(raw)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        relative_zhifu.setVisibility(View.GONE);
                        finish();
                        final JSONObject jsonObject = JSON.parseObject(response);
                        final String signedString = jsonObject.getString("data");
                        final PayAsyncTask payAsyncTask = new PayAsyncTask(SureOrderActivity.this, mListenerAli);
                        payAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, signedString);
                    }
                })
                .build()
                .post();
    }

    private void weChatPay() {
        final Map<String, String> map = new HashMap<>();
        map.put("userToken", SharedPreferenceUtils.getUserId());
        map.put("orderId", orderId);
        map.put("payType", zhifu_type);

        String raw = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/shoucang/delShoucang")
                .raw(raw)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        relative_zhifu.setVisibility(View.GONE);
                        finish();
                        final JSONObject signedString = JSON.parseObject(response);
                        final JSONObject data = signedString.getJSONObject("data");
                        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(SureOrderActivity.this, data.getString("appid"));
                        iwxapi.registerApp(data.getString("appid"));
                        final PayReq request = new PayReq();
                        //微信开放平台审核通过的应用APPID
                        request.appId = data.getString("appid");
                        // 微信支付分配的商户号
                        request.partnerId = data.getString("partnerid");
                        // 固定值
                        request.packageValue = "Sign=WXPay";
                        // 预支付订单
                        request.prepayId = data.getString("prepayid");
                        // 随机字符串，不长于32位
                        request.nonceStr = data.getString("noncestr");
                        // 时间戳
                        request.timeStamp = data.getString("timestamp");
                        // 签名
                        request.sign = data.getString("sign");
                        iwxapi.sendReq(request);
                        SharedPreferenceUtils.setCustomAppProfile("654", "");
                    }
                })
                .build()
                .post();
    }

    private String zhifu_type = "0";

    private String youhui_id;
    private int compareTo;
    private String modelId;

    /**
     * Running item count and price sum built by loadData. They must be zeroed before any reload,
     * or the totals double.
     */
    private int num = 0;
    private Double num2 = 0d;

    /**
     * Adds day to the day-of-month field; the default lenient Calendar rolls over month ends, so
     * January 30 plus 3 gives February 2. A negative day moves back.
     */
    public static Date getDateAfter(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * Wraps the date in a Calendar for the default time zone and locale.
     */
    public static Calendar dataToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private String s;
    private int size;
    private BaseEntity entity2;
    private String packmoney;
    private String youfei;
    private String listd;


    /**
     * Loads the items for the cart ids, lists them, and adds each record's count and count times
     * price onto num and num2.
     */
    private void loadData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("carids", ids);
        String raw = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/car/getCarListbyIds")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject jsonObject = JSON.parseObject(response);
                        final JSONObject data = jsonObject.getJSONObject("data");
                        final JSONObject page = data.getJSONObject("page");
                        final JSONArray records = page.getJSONArray("records");
                        double price;//单价
                        //购物车条目数
                        int size = records.size();
                        //遍历
                        for (int i = 0; i < size; i++) {
                            final String string = records.getString(i);
                            final JSONObject object = JSON.parseObject(string);

                            String path = object.getString("goosnumber");
                            // A price or goosnumber that is not numeric throws here, which stops
                            // the totals and the list from updating.
                            price = Double.parseDouble(object.getString("price"));
                            num = num + Integer.parseInt(path);
                            // Example: records (2, "3.50") and (1, "10") give num 3 and num2 17.0,
                            // shown as "实付款: ¥17.00" and "共3件商品".
                            num2 = num2 + Integer.parseInt(path) * price;

                        }
                        //格式化生成    保留小数点后面两位数
                        DecimalFormat df = new DecimalFormat("#0.00");
                        mPriceAll2 = df.format(num2);
                        mTvPrice.setText("实付款: ¥" + mPriceAll2);
                        tv_order_num.setText("共" + String.valueOf(num) + "件商品");
                        //加载完成后
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                        // The converter is cleared before it converts this response, and the
                        // adapter gets the converted list as its new data.
                        mDataConverter.clearData();
                        //设置 带entity的List<BaseEntity>
                        List<BaseEntity> entities = mDataConverter.setJsonData(response).convert();
                        mAdapter.setNewData(entities);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // On failure, the list and totals shown before are kept and only the empty
                        // view is set.
                        mRefresh.setRefreshing(false);
                        mAdapter.setEmptyView(emptyView);
                    }
                })
                .build()
                .get();
    }

    @BindView(R.id.tv_date_info)
    TextView tv_date_info;
    @BindView(R.id.tv_youhui_info)
    TextView tv_youhui_info;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_moren)
    TextView tv_moren;

    private String youhui_info = "";
    @BindView(R.id.relative_zhifu)
    RelativeLayout relative_zhifu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relative_youhui)
    RelativeLayout relative_youhui;

    /**
     * Must run before loadData, which sends the ids read here. It ends by starting the address
     * request.
     */
    private void loadDataMoney() {
        final Intent intent = getIntent();
        mPriceAll = intent.getStringExtra("activityPrice");
        type = intent.getStringExtra("type");
        ids = intent.getStringExtra("ids");
        tv_money.setText(mPriceAll);
        //获取收货地址
        OrderSure();
    }


    private String orderId;
    private IAlPayResultListener mListenerAli = new IAlPayResultListener() {
        @Override
        public void onPaySuccess() {
            ToastUtils.showText(SureOrderActivity.this, "支付成功");
            final Intent intent = new Intent(SureOrderActivity.this, MainActivity.class);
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


}
