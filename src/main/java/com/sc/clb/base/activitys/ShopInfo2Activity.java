/*
 * Shows one goods item. onBindView reads the goods id from the launching intent and loads two
 * things: the detail (price, HTML description, shop info, isShouCang state and banner images) and
 * the first page of reviews. It also sets up a review list that fetches further pages when
 * scrolled to its end. The detail response fills the text views and passes the image list to the
 * banner through mHandler. The 收藏, cart, buy and share actions reuse id and the fields the detail
 * load stored. Review paging shares page, isLoading and type3 between the scroll listener,
 * loadData4 and onRefresh.
 */
package com.sc.clb.base.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.sc.clb.R;
import com.sc.clb.base.fragments.ShopInfoAdapter;
import com.sc.clb.base.fragments.ShopInfoConverter;
import com.sc.clb.core.banner.BannerCreator;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.order.SureOrderpActivity;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ShopInfo2Activity extends EmptyActivity implements OnItemClickListener {

    /**
     * Set while a next-page request is in flight, so further scroll events don't start another;
     * every success, error and refresh resets it.
     */
    private boolean   isLoading = false;

    private Bitmap bitmap;

    /**
     * Next review page to request. It starts at 2 because loadData2 always fetches page 1, and it
     * advances only when a page returns records.
     */
    private int       page      = 2;

    private SharePlatform sharePlatform;

    private Drawable drawable;

    private Drawable drawable2;

    /**
     * First image of the goods, used as the share thumbnail.
     */
    private String img2;

    /**
     * Raw isShouCang value from the detail response: "1" shows the 已收藏 label and drawable, any
     * other value the 收藏 one.
     */
    private  String  isShouCang;

    /**
     * Raw price string from the detail response. It is set for both price types and passed on to
     * the order screen.
     */
    private String G_price;

    private String id;

    private String type;

    /**
     * Stays null until page 1 answers, then becomes "1" on success or "2" on failure.
     */
    private String type3;

    private String img;

    private String name;

    /**
     * Banner image URLs, rebuilt from the comma-separated images field on each detail load.
     */
    private List<String> imgList;

    private LinearLayoutManager mManager = null;

    private ShopInfoConverter mDataConverterK = null;

    private ShopInfoAdapter mAdapterK = null;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;

    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;

    @OnClick(R.id.tv_back)
    void OnClickBack(){
        finish();
    }

    @OnClick(R.id.tv_shoucang)
    void OnClickShoucang(){
        // The current label text picks the request, so the label set by loadData and by the two
        // requests is the only record of this state.
        if (tv_shoucang.getText().toString().equals("已收藏")){
            loadAdddelsc();
        }else {
            loadAddShoucang();
        }
    }

    @OnClick(R.id.tv_jiarushopcar)
    void OnClickShopCar(){

        loadAddShopCar();
    }


    @OnClick(R.id.tv_goumai)
    void OnClickShopCar2(){
        // Uses G_price as left by the last detail load; id is sent under both the ids and id keys,
        // and type is the fixed string "3".
        String price2 = G_price;
        Intent intent = new Intent(this,SureOrderpActivity.class);
        intent.putExtra("ids",id);
        intent.putExtra("name",name);
        intent.putExtra("id",id);
        intent.putExtra("img",img);
        intent.putExtra("activityPrice","¥" + price2);
        intent.putExtra("type","3");
        intent.putExtra("price2",price2);
        startActivity(intent);
    }



    @Override
    public Object setLayout() {
        return R.layout.activity_shopinfo2;
    }

    @OnClick(R.id.rlPopupV)
    void OnClickRelaV(){
        rlPopupVip.setVisibility(View.GONE);

    }

    @OnClick(R.id.tv_more)
    void OnClickRelaV2(){
        rlPopupVip.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.rlPopup1)
    void OnClickRela1(){
        BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(this);
        // Shares the name, the first image and a detail page address ending in id, then hides the
        // share popup.
        sharePlatform.share("5",name,"", img2,"http://www.mall.example/sc-demo-api/clb/h5/Detail/goods?goodsId="+id);
        rlPopupVip.setVisibility(View.GONE);
    }

    @OnClick(R.id.rlPopup2)
    void OnClickRela2(){
        BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(this);
        sharePlatform.share("-1",name,"", img2,"http://www.mall.example/sc-demo-api/clb/h5/Detail/goods?goodsId="+id);
        rlPopupVip.setVisibility(View.GONE);
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        initRefreshLayout(swip);
        // id must be read before both loads, since each request sends it.
        id = getIntent().getStringExtra("id");
        loadData();
        // The adapter and manager must exist before setEvent, whose scroll listener reads both.
        initRecyclerViewK();
        loadData2();
        setEvent();
        drawable = getResources().getDrawable(R.mipmap.shoucang_on);
        drawable2 = getResources().getDrawable(R.mipmap.shoucang_not);
        // setCompoundDrawables draws with each drawable's own bounds, so the bounds are set once
        // here, to the minimum size, before any label switch uses them.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    }

    private void initRecyclerViewK() {
        mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        mDataConverterK = new ShopInfoConverter();
        // The adapter is built on the converter's ENTITIES list.
        mAdapterK = new ShopInfoAdapter(R.layout.item_shopinfo, mDataConverterK.ENTITIES);
        recyclerView.setAdapter(mAdapterK);
    }

    private void loadData2(){
        final WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        map.put("page","1");
        map.put("goodsid",id);
        String mUrl ="clb/api/ordergoods/getGoodsPinglunList";
        JSON.toJSONString(map);
        RestClient.builder()
                .url(mUrl)
                .loader(this)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Marks page 1 as loaded, which is the only state in which the scroll
                        // listener may request more.
                        type3 = "1";
                        swip.setRefreshing(false);
                        // clearData runs before conversion on every page-1 load, refresh included.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        swip.setRefreshing(false);
                        type3 = "2";

                    }
                })
                .build()
                .get();

    }

    private void setEvent() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when the last item is visible. With 20 reviews loaded, that is
                // position 19, and 19 + 1 equals the item count of 20.
                int lastPos = mManager.findLastVisibleItemPosition();
                if ((lastPos + 1) == mAdapterK.getItemCount()) {
                    if (!swip.isRefreshing()) {
                        if (isLoading == false) {
                            // type3 stays null until the first page has answered
                            if ("1".equals(type3)) {
                                isLoading = true;
                                loadData4(page);
                            }
                        }
                    }
                }
            }
        });
    }
    private void loadData4(final int pages){
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("limit","20");
        // pages is a captured copy, so the error branch below can tell the first extra page from
        // later ones even after page changes.
        map.put("page",String.valueOf(pages));
        map.put("goodsid",id);
        String mUrl ="clb/api/ordergoods/getGoodsPinglunList";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject json = jsonObject.getJSONObject("data");
                        JSONObject json2 = json.getJSONObject("page");
                        JSONArray s = json2.getJSONArray("records");
                        // A page with records is converted, shown, and advances page; for example,
                        // page 2 with records makes the next request page 3. An empty page leaves
                        // page as it is, so the next scroll to the end asks for the same page
                        // again.
                        if (s.size() > 0){
                            isLoading  = false;
                            mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                            page++;
                        }else{
                            isLoading = false;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        isLoading = false;
                        // No message appears for a failure on page 2, the first extra page;
                        // failures on later pages show the toast.
                        if (pages != 2){
                            Toast.makeText(ShopInfo2Activity.this , "没有更多内容了",1).show();
                        }
                        swip.setRefreshing(false);
                    }
                })
                .build()
                .get();
    }

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.tv_name2)
    TextView tv_name2;

    @BindView(R.id.tv_phone2)
    TextView tv_phone2;

    private void loadData() {
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsId",id);
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/goods/getGoodsDetailList")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String response) {
                        imgList = new ArrayList<>();
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Item fields come from the data object, while isShouCang and the shop
                        // fields are read from the top level of the same response.
                        JSONObject json = JSON.parseObject(response).getJSONObject("data");
                        isShouCang = jsonObject.getString("isShouCang");
                        loadImg(jsonObject.getString("shopImage"),iv_head,R.mipmap.icon_head_default);
                        tv_name2.setText(jsonObject.getString("shopNicme"));
                        tv_phone2.setText(jsonObject.getString("shopPhone"));
                        if (isShouCang.equals("1")){
                            tv_shoucang.setText("已收藏");
                            tv_shoucang.setCompoundDrawables(null,drawable,null,null);
                        }else{
                            tv_shoucang.setText("收藏");
                            tv_shoucang.setCompoundDrawables(null,drawable2,null,null);
                        }
                        name = json.getString("name");
                        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(json.getString("content")),"text/html", "utf-8", null);
                        img = json.getString("images");
                        type = json.getString("type");
                        // Type "1" shows the price with a ¥ prefix; any other type shows the jifen
                        // value with its suffix, yet G_price takes price in both cases.
                        if (type.equals("1")){
                            tv_price.setText("¥" + json.getString("price"));
                            G_price = json.getString("price");
                        }else{
                            tv_price.setText(json.getString("jifen") + "积分");
                            G_price = json.getString("price");
                        }
                        // For example, "a.jpg,b.jpg" gives imgList [a.jpg, b.jpg] and img2
                        // "a.jpg"; a single URL with no comma becomes the only entry and img2.
                        if (img.contains(",")){
                            String[] bannerTitles = img.split(",");
                            for (int i = 0; i < bannerTitles.length; i++) {
                                imgList.add(bannerTitles[i]);
                                img2 = bannerTitles[0];
                            }
                        }else {
                            imgList.add(img);
                            img2 = img;
                        }
                        tv_name.setText(name);
                        // The banner is filled by posting what 16 to mHandler rather than directly
                        // here.
                        Message message = Message.obtain();
                        message.what = 16;
                        mHandler.sendMessage(message);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(ShopInfo2Activity.this,msg);
                    }
                })
                .build()
                .get();
    }

    private void loadAddShopCar() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("goodsid", id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type","1");
        RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(ShopInfo2Activity.this,"加入购物车成功");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(ShopInfo2Activity.this,msg);
                    }
                })
                .build()
                .get();
    }

    private void loadAddShoucang() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("objectid", id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type","1");
        RestClient.builder()
                .url("clb/api/shoucang/getVersionInfo")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        tv_shoucang.setText("已收藏");
                        tv_shoucang.setCompoundDrawables(null,drawable,null,null);
                        ToastUtils.showText(ShopInfo2Activity.this,"收藏成功");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(ShopInfo2Activity.this,msg);
                    }
                })
                .build()
                .get();
    }

    private void loadAdddelsc() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("objectid", id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder()
                .url("clb/api/shoucang/delShoucang")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        tv_shoucang.setText("收藏");
                        tv_shoucang.setCompoundDrawables(null,drawable2,null,null);
                        ToastUtils.showText(ShopInfo2Activity.this,"取消收藏成功");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(ShopInfo2Activity.this,msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;

    /**
     * Created on the main thread, so handleMessage runs there: message 16 loads imgList into the
     * banner, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    BannerCreator.setDefault(mBanner,imgList, ShopInfo2Activity.this);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void emptyLoadData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Restores the paging state that follows a fresh page-1 load: the next extra page is 2 and
        // no request is in flight.
        page = 2;
        isLoading = false;
        loadData2();
    }

    /**
     * Waits on Glide's FutureTarget until the image is decoded. On any exception it returns
     * whatever bitmap an earlier call stored, or null if there is none.
     */
    public Bitmap returnBitMap(final String url) {
        FutureTarget<Bitmap> target = Glide.with(this)
                .asBitmap()
                .load(url)
                .submit();
        try {
            bitmap =  target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }



}
