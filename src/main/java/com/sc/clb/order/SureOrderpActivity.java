/*
 * Order confirmation screen for a single item: it reads the price, goods ids, order type and image
 * from the launching Intent, shows the item, prefills a delivery address from the user's address
 * list, and submits the order when pay is tapped. onBindView calls getData, which calls
 * loadDataMoney, which calls OrderSure, and that request fills the address. idadd, mPriceAll2, ids
 * and type are shared state. They are set by loadDataMoney, OrderSure or onActivityResult, and
 * they are read by createOrder and createOrder2. The user can pick another address through
 * AddressActivity, which returns the new address through onActivityResult.
 */
package com.sc.clb.order;

import android.content.Intent;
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
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.Date;
import java.util.WeakHashMap;

public class SureOrderpActivity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_order_sure_name)
    TextView mTvName;

    @BindView(R.id.tv_moren)
    TextView tv_moren;

    @BindView(R.id.tv_date_info)
    TextView tv_date_info;

    @BindView(R.id.tv_order_sure_mobile)
    TextView mTvMobile;

    @BindView(R.id.tv_youhui_info)
    TextView tv_youhui_info;

    @BindView(R.id.tv_money)
    TextView tv_money;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.tv_order_sure_address)
    TextView mTvAddress;

    @BindView(R.id.tv_add_address)
    TextView tv_add_address;

    @BindView(R.id.rv_order_sure)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_order_sure_price)
    TextView mTvPrice;

    /**
     * The adapter's data list is mDataConverter.ENTITIES, so the adapter and the converter share
     * one list.
     */
    private ShopCartjifenAdapter mAdapter = null;
    private ShopCartDataConverter2 mDataConverter = null;

    @BindView(R.id.relative_youhui)
    RelativeLayout relative_youhui;

    @BindView(R.id.relative_zhifu)
    RelativeLayout relative_zhifu;

    private String orderId;

    private String activityid;

    /**
     * Id of the chosen delivery address. It stays empty until OrderSure or onActivityResult fills
     * it, and onClickPay refuses to order while it is empty.
     */
    private String idadd;

    private String packmoney;

    /**
     * Holds the activityPrice extra, which is only shown in tv_money.
     */
    private String mPriceAll;

    /**
     * Holds the price2 extra, which is shown as the amount paid and sent as countprice in both
     * order requests.
     */
    private String mPriceAll2;

    private int size;

    private int compareTo;

    private Date format1;

    private Date format2;

    private String modelId;

    private String tv_date;

    private String youhui_id;

    @BindView(R.id.iv_weixin_not)
    ImageView iv_weixin_not;

    @BindView(R.id.iv_weixin_on)
    ImageView iv_weixin_on;


    @BindView(R.id.iv_zhifubao_not)
    ImageView iv_zhifubao_not;

    @BindView(R.id.iv_zhifubao_on)
    ImageView iv_zhifubao_on;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    @BindView(R.id.tv_order_sure_item_name)
    TextView tv_order_sure_item_name;

    @BindView(R.id.tv_order_sure_item_count)
    TextView tv_order_sure_item_count;

    @BindView(R.id.tv_order_sure_item_price)
    TextView tv_order_sure_item_price;

    @BindView(R.id.iv_order_sure_item)
    ImageView iv_order_sure_item ;




    //号码
    private String phone;

    //地址
    private String addressDes;

    //姓名
    private String ueseName;

    /**
     * Raw JSON text of the last address list response.
     */
    private String listd;

    private String s;

    private String mOrderNo;

    private TimePickerView pvTime;

    /**
     * Order type from the launching Intent; it chooses which order endpoint onClickPay calls.
     */
    private String type;

    //地址的ID
    private String mAddressId;

    private String addressId;

    @OnClick(R.id.zhifu_sure)
    void onClickSure() {

    }


    private int num=0;

    private String zhifu_type="0";

    private String youohui_info="";

    @OnClick(R.id.re)
    void onClickChangeAddress() {

        // Opens AddressActivity in selection mode. Request code 789 is matched in
        // onActivityResult.
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("activityTitle", getString(R.string.address_select));
        intent.putExtra("activityType", 43);

        this.startActivityForResult(intent, 789);

    }

    private String youfei;

    //确定
    @OnClick(R.id.tv_order_sure_pay)
    void onClickPay() {

        // idadd is empty when the user has no saved address and has not picked one.
        if (TextUtils.isEmpty(idadd)){
            ToastUtils.showText(this,"请添加收货地址");
        }else{
            // Types "1" and "2" go to the cart order endpoint; any other value goes to the single
            // goods order endpoint.
            if (type.equals("1")){
                createOrder();
            }else if (type.equals("2")){
                createOrder();
            }else{
                createOrder2();
            }
        }

    }

    @Override
    public Object setLayout() {

        return R.layout.activity_find_order_sure3;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);

        setTitle("填写订单");

        initRecyclerView();

        // Runs before the item row below is filled; both steps read extras from the same Intent.
        getData();

        Intent intent = getIntent();


        // When img holds a comma-separated list, only the first entry is shown, e.g. "a.jpg,b.jpg"
        // loads "a.jpg".
        if(intent.getStringExtra("img").contains(",")){

            loadImg(intent.getStringExtra("img").substring(0,intent.getStringExtra("img").indexOf(",")),iv_order_sure_item);
        }else{
            loadImg(intent.getStringExtra("img"),iv_order_sure_item);
        }
        tv_order_sure_item_name.setText(intent.getStringExtra("name"));
        // The quantity is fixed at 1, which matches the countGoosnumber value that createOrder2
        // sends.
        tv_order_sure_item_count.setText("数量："+"1");
        tv_order_sure_item_price.setText("¥"+intent.getStringExtra("price2"));


    }

    private void initRecyclerView() {

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mDataConverter = new ShopCartDataConverter2();
        mAdapter = new ShopCartjifenAdapter(R.layout.item_find_sure_order, mDataConverter.ENTITIES);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);


    }


    private void getData() {

        loadDataMoney();
    }


    private  void createOrder(){
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        // Cart order request: the goods ids go under "ids" with type "2". On success the screen
        // shows a toast, opens MainActivity and finishes.
        params.put("addressid",idadd);
        params.put("countprice",mPriceAll2);
        params.put("ids",ids);

        params.put("memberid", SharedPreferenceUtils.getUserId());
        params.put("type","2");
        params.put("liuyan","");


        JSON.toJSONString(params);


        // RestClient sends the params with a GET request; the error callback only shows the server
        // message.
        RestClient.builder()
                .url("clb/api/ordergoods/carCreatOrder")
                .params(params)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        ToastUtils.showText(SureOrderpActivity.this,"购买成功");
                        Intent intent=new Intent(SureOrderpActivity.this,MainActivity.class);
                        startActivity(intent);
                        finish();


                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderpActivity.this,msg);
                    }
                })
                .build()
                .get();


    }



    private  void createOrder2(){

        WeakHashMap<String, Object> params = new WeakHashMap<>();

        // Single goods order request: the ids go under "goodsid" with quantity "1" and type "1".
        params.put("addressid",idadd);
        //商品的总数量
        params.put("countGoosnumber","1");
        params.put("countprice",mPriceAll2);
        //商品的id
        params.put("goodsid",ids);

        params.put("memberid", SharedPreferenceUtils.getUserId());
        //产品的类别
        params.put("type","1");
        params.put("liuyan","");


        JSON.toJSONString(params);


        RestClient.builder()
                .url("clb/api/ordergoods/goodsCreatOrder")
                .params(params)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // The "data" field of the response becomes the order id passed to
                        // Paynum2Activity, e.g. {"data":"123"} gives id "123", together with the
                        // same price that was sent.
                        JSONObject array=JSON.parseObject(response);

                        Intent intent=new Intent(SureOrderpActivity.this,Paynum2Activity.class);
                        intent.putExtra("id",array.getString("data"));
                        intent.putExtra("price",mPriceAll2);
                        startActivity(intent);
                        finish();


                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(SureOrderpActivity.this,msg);
                    }
                })
                .build()
                .get();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 789; any other result, such as a cancelled selection, leaves the
        // current address unchanged.
        if (resultCode == 789 && requestCode == 789){

            phone=data.getStringExtra("lianxiphone");
            addressDes=data.getStringExtra("address");
            // The address and detail parts are joined with no separator, e.g. "Main St" + "No. 5"
            // gives "Main StNo. 5".
            addressDes+= data.getStringExtra("detailaddress");
            ueseName=data.getStringExtra("shoujianname");
            idadd=data.getStringExtra("id");

            // An ismoren value of "1" shows the default-address badge.
            if(data.getStringExtra("ismoren").equals("1")){
                tv_moren.setVisibility(View.VISIBLE);
            }else{
                tv_moren.setVisibility(View.GONE);
            }
            // The add-address prompt is hidden because an address is now set.
            tv_add_address.setVisibility(View.GONE);

            mTvName.setText(ueseName);
            mTvMobile.setText(phone);
            mTvAddress.setText(addressDes);
        }



    }

    /**
     * Loads the user's address list from data.page.records and fills the address fields and views
     * from the first record.
     */
    private void OrderSure(){
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("memberid", SharedPreferenceUtils.getUserId());

        JSON.toJSONString(params);


        RestClient.builder()
                .url("clb/api/address/getAddresslist")
                .params(params)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        listd=response;

                        JSONObject object2 = JSON.parseObject(response);
                        JSONObject object3 = object2.getJSONObject("data");

                        // The data object is serialized and parsed again before page is read from
                        // it.
                        JSONObject object4 = JSON.parseObject(object3.toString());
                        JSONObject object5= object4.getJSONObject("page");
                        JSONArray array3 = object5.getJSONArray("records");
                        size=array3.size();


                        // The refresh indicator is stopped on both success and error.
                        mRefresh.setRefreshing(false);

                        if(size>0) {

                            // Each pass reads record 0 again, so with three records all three
                            // passes write the same values.
                            for (int i=0;i<array3.size();i++){

                                JSON.parseObject(array3.getString(i));

                                // the first record is the one shown
                                JSONObject array = JSON.parseObject(array3.getString(0));

                                phone=array.getString("lianxiphone");
                                addressDes=array.getString("address");
                                addressDes+= array.getString("detailaddress");
                                ueseName=array.getString("shoujianname");
                                idadd=array.getString("id");


                                if(array.getString("ismoren").equals("1")){
                                    tv_moren.setVisibility(View.VISIBLE);
                                }else{
                                    tv_moren.setVisibility(View.GONE);
                                }

                            }
                        }else{
                            //没有地址

                            phone="";
                            // Empty values make the check below show the add-address prompt and
                            // make onClickPay ask for an address.
                            addressDes="";
                            ueseName="";
                            idadd="";


                        }

                        // The prompt shows only when both address and phone are empty; otherwise
                        // the stored name, phone and address are displayed.
                        if(TextUtils.isEmpty(addressDes)&&TextUtils.isEmpty(phone)){

                            mTvName.setText("");
                            mTvMobile.setText("");
                            mTvAddress.setText(  "");
                            tv_add_address.setVisibility(View.VISIBLE);

                        }else{
                            mTvName.setText(ueseName);
                            mTvMobile.setText(phone);
                            mTvAddress.setText(  addressDes);
                            tv_add_address.setVisibility(View.GONE);
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        mRefresh.setRefreshing(false);
                        ToastUtils.showText(SureOrderpActivity.this,msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * Goods ids from the "ids" extra; they are sent as "ids" or as "goodsid" depending on the
     * order type.
     */
    private String ids;

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void emptyLoadData() {

    }

    @Override
    public void onRefresh() {

        // Pulling to refresh only stops the indicator; nothing is reloaded.
        mRefresh.setRefreshing(false);
    }


    private BaseEntity entity;

    private BaseEntity entity2;


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Remembers the tapped item; a position outside the data list is caught and leaves
            // entity unchanged.
            entity = (BaseEntity) mAdapter.getData().get(position);

        } catch (Exception e) {

        }
        view.getId();
    }


    // reads the prices, goods ids and order type passed in, then loads the address
    private void loadDataMoney() {

        Intent intent = getIntent();

        // Intent extras are read before the request so that prices and type are set before any
        // address arrives.
        mPriceAll = intent.getStringExtra("activityPrice");

        mPriceAll2 = intent.getStringExtra("price2");

        ids= intent.getStringExtra("ids");

        type=intent.getStringExtra("type");

        // For example, price2 "99.00" shows as "实付款: ¥99.00".
        mTvPrice.setText("实付款: ¥" + mPriceAll2);

        tv_money.setText(mPriceAll);

        // Starts the address request last, after all the Intent values are stored.
        OrderSure();
    }
}
