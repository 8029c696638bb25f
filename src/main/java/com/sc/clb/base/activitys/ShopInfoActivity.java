/*
 * Shows one item's details and lets the user add it to the cart, redeem it, or share it.
 * onBindView reads the id extra and calls loadData. The success callback of loadData fills the
 * name, price, description web view and image fields, then posts message 16 to mHandler, which
 * builds the banner from imgList. The click handlers read the fields that callback set:
 * OnClickShopCar2 passes name, id, img and G_jifen to the order screen, and the share handlers use
 * name, img2 and id. These fields stay null until the detail response has arrived.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.sc.clb.R;
import com.sc.clb.core.banner.BannerCreator;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.order.SureOrderjifenActivity2;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ShopInfoActivity extends ToolbarActivity implements OnItemClickListener {
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;

    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.tv_su)
    TextView tv_su;

    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;
    /**
     * Banner image URLs; a new list replaces it on each successful detail response.
     */
    private List<String> imgList;
    private String id;
    private String price6;
    /**
     * img holds the raw images value, possibly comma-separated; img2 holds its first entry and is
     * passed to the share calls.
     */
    private String img;
    private String img2;
    /**
     * A response sets only one of G_price and G_jifen, depending on the item's type.
     */
    private String G_price;
    private String G_jifen;
    private String type;
    private String des;
    private int size_type;
    private String name;
    private String id6;
    private String name6;
    private String price5;
    private String id5;
    private String name5;
    private String price4;
    private String id4;
    private String name4;
    private String price3;
    private String id3;
    private String name3;
    private String price2;
    private String id2;
    private String name2;
    private String price1;
    private String id1;
    private String name1;
    private String guigeid;
    private String guigename;
    private String guize;
    private SharePlatform sharePlatform;

    @OnClick(R.id.relative_shop2)
    void OnClickShopCar2() {
        Intent intent = new Intent(this, SureOrderjifenActivity2.class);
        // Builds the display price from G_jifen plus a fixed suffix, so "200" becomes "200积分".
        intent.putExtra("activityPrice", G_jifen + "积分");
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        // The same id is sent under both "id" and "ids", and type "3" is fixed for this flow.
        intent.putExtra("ids", id);
        intent.putExtra("img", img);
        intent.putExtra("type", "3");
        intent.putExtra("price2", G_jifen);
        startActivity(intent);
    }

    /**
     * Runs on the thread that created the activity, so the banner is set up there after the
     * network callback hands off with message 16; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:

                    // imgList must already hold the parsed URLs; the success callback fills it
                    // before it sends the message.
                    BannerCreator.setDefault(mBanner, imgList, ShopInfoActivity.this);

                    break;
            }
        }
    };

    @OnClick(R.id.iv_shopcar)
    void OnClickShopCar() {
        loadAddShopCar();
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_shopinfo;
    }

    @OnClick(R.id.tv_de)
    void OnClickRelaV() {
        rlPopupVip.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_toolbar_share)
    void OnClickRelaV2() {
        // Shows the share panel; tv_de and each of the two share options hide it again.
        rlPopupVip.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.relatvie1)
    void OnClickRela1() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(this);
        // Shares with platform code "5", the item name, img2 and a detail page link built from id;
        // OnClickRela2 does the same with code "-1".
        sharePlatform.share("5", name, "", img2, "http://www.shop.example/sc-demo-api/clb/h5/Detail/goods?goodsId=" + id);
        rlPopupVip.setVisibility(View.GONE);
    }

    @OnClick(R.id.relatvie2)
    void OnClickRela2() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(this);
        sharePlatform.share("-1", name, "", img2, "http://www.shop.example/sc-demo-api/clb/h5/Detail/goods?goodsId=" + id);
        rlPopupVip.setVisibility(View.GONE);
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        // The item id must arrive in the "id" extra; it keys the detail request, the cart request,
        // the order screen and the share link.
        id = getIntent().getStringExtra("id");

        loadData();
        // The button text is fixed here and is not taken from the response.
        tv_su.setText("立即兑换");
    }

    private void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("goodsId", id);
        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/goods/getGoodsDetailList")
                .params(map)
                .loader(ShopInfoActivity.this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Starts a fresh list for each response, so a repeated load does not
                        // append to the old URLs.
                        imgList = new ArrayList<>();
                        JSONObject json = JSON.parseObject(response);
                        JSONObject jsonObject = json.getJSONObject("data");

                        name = jsonObject.getString("name");
                        des = jsonObject.getString("content");
                        // The description HTML goes through HtmlFormat before it is loaded, with a
                        // null base URL.
                        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(des), "text/html",
                                "utf-8", null);
                        img = jsonObject.getString("images");
                        type = jsonObject.getString("type");
                        // Type "1" shows price with a ¥ prefix and fills G_price; any other type
                        // shows jifen with a suffix and fills G_jifen, so jifen "500" shows
                        // "500积分".
                        if (type.equals("1")) {
                            tv_price.setText("¥" + jsonObject.getString("price"));
                            G_price = jsonObject.getString("price");
                        } else {
                            tv_price.setText(jsonObject.getString("jifen") + "积分");
                            G_jifen = jsonObject.getString("jifen");
                        }
                        // A comma-separated value yields one URL per entry: "a.jpg,b.jpg" gives
                        // two banner images and img2 = "a.jpg". Without a comma, the whole string
                        // is a single image.
                        if (img.contains(",")) {
                            String[] imgs = img.split(",");
                            for (int i = 0; i < imgs.length; i++) {
                                imgList.add(imgs[i]);
                                img2 = imgs[0];
                            }
                        } else {
                            imgList.add(img);
                            img2 = img;
                        }
                        tv_name.setText(name);
                        // The banner setup is handed to mHandler with message 16 and is not done
                        // directly inside this callback.
                        Message msg = Message.obtain();
                        msg.what = 16;
                        mHandler.sendMessage(msg);

                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // On error, the server message is shown as a toast and the fields keep
                        // their previous values.
                        ToastUtils.showText(ShopInfoActivity.this, message);
                    }
                })
                .build().get();
    }

    private void loadAddShopCar() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The cart request sends the item id, the user id and a fixed type "2"; on success it only
        // shows a toast.
        map.put("goodsid", id);
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("type", "2");
        RestClient.builder()
                .url("clb/api/car/addcar")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(ShopInfoActivity.this, "加入购物车成功");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(ShopInfoActivity.this, message);

                    }
                })
                .build().get();
    }

    @Override
    public void onItemClick(int position) {

    }

    private Bitmap bitmap;

    /**
     * Loads url through Glide as a bitmap and blocks the calling thread until the image is
     * decoded; Glide requires this wait to happen off the main thread. If it fails, the stack
     * trace is printed and the method returns whatever bitmap an earlier call left in the field,
     * or null.
     */
    public Bitmap returnBitMap(final String url) {
        FutureTarget<Bitmap> futureTarget = Glide.with(this)
                .asBitmap()
                .load(url)
                .submit();
        try {
            bitmap = futureTarget.get();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
