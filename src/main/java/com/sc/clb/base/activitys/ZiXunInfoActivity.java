/*
 * Shows a web page, given by the "url" intent extra, in a WebView and adds native features around
 * it: sharing, favouriting, a complaint list, file upload for the page's file inputs, and
 * fullscreen video. The text after the last "=" in that URL is the object id that every server
 * request and share link uses. Whether the URL contains "zixun" or "tiezi" picks the endpoints and
 * type codes. onBindView fills the share fields, sets up the WebView and the complaint list, then
 * loads the complaint types and the favourite state. A file request from the page is held in one
 * of two callback fields until a picker result, a camera result or a refused permission answers
 * it. Links to certain hosts are caught in shouldOverrideUrlLoading and become native actions
 * instead of page loads.
 */
package com.sc.clb.base.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.MainActivity;
import com.sc.clb.R;
import com.sc.clb.base.PermissionDialog;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogStringListener;
import com.sc.clb.utils.AndroidBug5497Workaround;
import com.sc.clb.utils.ImgDonwloads;
import com.sc.clb.utils.SexDialog2;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Implements OnItemChildClickListener so that taps on a child view inside a complaint-list row
 * come back to onItemChildClick.
 */
public class ZiXunInfoActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Spacer view that onBindView shows or hides depending on whether a navigation bar is
     * detected.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;

    @BindView(R.id.re_jubao)
    RecyclerView re_jubao;
    /**
     * Holds the complaint list, even though the field is named re_tousu and bound to R.id.re_bot.
     * OnClickJubao shows it; a tap on R.id.re or a successful complaint hides it.
     */
    @BindView(R.id.re_bot)
    RelativeLayout re_tousu;

    /**
     * iv3 is the icon shown when the item is not favourited and iv3_on the one shown when it is.
     * Each favourite callback that changes them also sets tv_shoucang, so the icons and the label
     * stay in step.
     */
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv3_on)
    ImageView iv3_on;

    /**
     * Its text also serves as the favourite state: OnClickShoucang compares it with "收藏" to decide
     * whether to add or remove.
     */
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;

    private WebView webView;
    private SharePlatform sharePlatform;
    /**
     * Must be supplied through the "url" extra: onBindView calls contains on it without a null
     * check, so a missing extra throws there.
     */
    String url2 = "";//加载的页面url
    /**
     * chooseAbove sets this to "123" when any picked path has no media-store URI, and clears it
     * again after sending the result.
     */
    private String ind= "";//标记是否有图片未找到媒体库uri
    /**
     * initBanner or initBanner2 fills these, either at once from the extras or later when the
     * detail request returns. A share tapped before that request answers sends whatever they hold
     * at that moment, which is null at first.
     */
    private String name1,name2,img1;//分享用的数据
    private String targetUrl = "UrlKeys.BASE_URL+UrlKeys.Good+\"?memberid=\"+ SharedPreferenceUtils.getUserId()";


    //分享的状态下获取的数据
    private String ac_title ;
    /**
     * Optional share data from the intent extras. When ac_title is present the share fields are
     * built locally and no detail request is made.
     */
    private String ac_image ;
    private String ac_introduction ;
    private String type;

    //********投诉所用数据***********//
    private TousuConverter mDataConverter;
    /**
     * Adapter for re_jubao. It starts on the converter's ENTITIES list, and loadData replaces that
     * list through setNewData.
     */
    private TousuAdapter mAdapter;



    /**
     * Pending file-chooser callbacks. mUploadCallbackBelow is set by the older openFileChooser
     * overloads and takes one Uri; mUploadCallbackAboveL is set by onShowFileChooser and takes an
     * array. onActivityResult checks mUploadCallbackBelow first.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code for the photo picker started in takePhoto; onActivityResult matches on it.
     */
    private  int REQUEST_CODE=1234;
    private List<String> mImageList;
    private Uri imageUri; // 照相图片保存路径

    /**
     * Request code shared by camera recording and gallery video picking in recordVideo, so both
     * return through the same branch of onActivityResult.
     */
    private static final int VIDEO_REQUEST = 120;



    //隐藏投诉列表
    @SuppressLint("NewApi")
    @OnClick(R.id.re)
    void OnClick() {
        // A tap on the backdrop R.id.re dismisses the complaint list.
        re_tousu.setVisibility(View.GONE);

    }
    //点击收藏
    @OnClick(R.id.re_shoucang)
    void OnClickShoucang() {
        // The label decides the request. "收藏" means not yet favourited, so loadShoucang3 adds the
        // item; any other text removes it through loadShoucang2. The icons and label change only
        // in the success callbacks.
        if(tv_shoucang.getText().toString().equals("收藏")){
           loadShoucang3();
        }else{
            loadShoucang2();
        }


    }
    //点击投诉
    @OnClick(R.id.re_jubao)
    void OnClickJubao() {
        // The share panel closes first, so only one overlay is open at a time.
        rlPopupVip.setVisibility(View.GONE);
        re_tousu.setVisibility(View.VISIBLE);
    }

    //点击取消
    @OnClick(R.id.rl_p)
    void OnClickRelaV() {
        // Cancel on the share panel: hides it without sharing.
        rlPopupVip.setVisibility(View.GONE);
    }

    //点击取消
    @OnClick(2131296820)
    void OnClickRelaV2() {

        // Bound by a raw numeric view id instead of an R.id constant; it only hides the share
        // panel, like OnClickRelaV.
        rlPopupVip.setVisibility(View.GONE);
    }


    //点击转发
    @OnClick(R.id.re_share)
    void OnClickRelaV3() {

        // The "转发" button only opens the share panel; the actual share happens in OnClickRela1 or
        // OnClickRela2.
        rlPopupVip.setVisibility(View.VISIBLE);
    }

    //点击分享到朋友
    @OnClick(R.id.shareQrxPengyou1)
    void OnClickRela1() {

        // The bundled logo bitmap is decoded on each tap. It is used only when img1 is empty:
        // share2 takes a Bitmap, while share takes the image URL string img1.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);

        // A new SharePlatform is created per tap and kept in the field until the next share
        // replaces it.
        sharePlatform = new SharePlatform(this);
        // A URL containing "zixun" shares the fxzixun page with a zixunid parameter; any other URL
        // shares fxtiezi with tieziid. Example: url2 ".../detail?zixunid=88" gives zixunid=88
        // after the current user's memberid.
        if(url2.contains("zixun")){
            if(TextUtils.isEmpty(img1)){
                sharePlatform.share2("5", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }else{
                sharePlatform.share("5", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }

        }else{

            if(TextUtils.isEmpty(img1)){
                sharePlatform.share2("5", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }else{
                sharePlatform.share("5", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }
        }


        // The panel is hidden right after handing off to SharePlatform, whether or not the share
        // completes.
        rlPopupVip.setVisibility(View.GONE);


    }

    //点击分享到朋友圈
    @OnClick(R.id.shareQrxPengyou2)
    void OnClickRela2() {

        // Same flow as OnClickRela1; only the first argument passed to SharePlatform differs ("-1"
        // instead of "5").
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);

        sharePlatform = new SharePlatform(this);
        if(url2.contains("zixun")){
            if(TextUtils.isEmpty(img1)){
                sharePlatform.share2("-1", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }else{
                sharePlatform.share("-1", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }

        }else{

            if(TextUtils.isEmpty(img1)){
                sharePlatform.share2("-1", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }else{
                sharePlatform.share("-1", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
            }
        }


        // Hides the panel after the hand-off, as in OnClickRela1.
        rlPopupVip.setVisibility(View.GONE);


    }


    @Override
    public Object setLayout() {
        // Returned as an Object to the base class's setLayout contract.
        return R.layout.activity_zixuninfo;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The spacer shows only when the framework reports a navigation bar. If isMIUI is true,
        // the global setting force_fsg_nav_bar decides: non-zero hides the spacer. Otherwise
        // isHasNavigationBar compares the real and usable screen sizes.
        if(checkDeviceHasNavigationBar(this)){
            if(isMIUI()){
                // When the setting does not exist the default 0 is read, so the spacer stays
                // visible.
                if(Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0)!= 0){
                    view.setVisibility(View.GONE);
                }else{
                    view.setVisibility(View.VISIBLE);
                }
            }else{
                if(isHasNavigationBar(this)){
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                }
            }
        }else{
            view.setVisibility(View.GONE);
        }

        StatusBarUtil.setStatusTextColor(true, this);
        AndroidBug5497Workaround.assistActivity(this);


        Intent intent=getIntent();
        // url2 must be set before initBanner, initView and the load methods run, because they all
        // read it.
        url2 = intent.getStringExtra("url");

        try {
            //下面这些数据我只是想分享的时候用而已
            ac_title = intent.getStringExtra("ac_title");
            ac_image = intent.getStringExtra("ac_image");
            ac_introduction = intent.getStringExtra("ac_introduction");
            type= intent.getStringExtra("type");
        }catch (Exception e){

        }



        // The id passed on is the text after the last "=". For example, "...?tieziid=31" passes
        // "31", and the URL has no "zixun", so initBanner is used.
        if(url2.contains("zixun")){
            initBanner2(url2.substring(url2.lastIndexOf("=")+1,url2.length()));
        }else{
            initBanner(url2.substring(url2.lastIndexOf("=")+1,url2.length()));
        }

        setTitle("");

        // Order matters here: initRecyclerView creates mDataConverter and mAdapter, and the
        // callbacks of loadData use both, so the list has to be set up before loadData starts.
        initView();

        initRecyclerView();

        loadData();
        // Queries the favourite state so the icons and label match the server before the user taps
        // them.
        loadShoucang();

    }

    private void initRecyclerView(){

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        re_jubao.setLayoutManager(manager);


        mDataConverter = new TousuConverter();
        // The adapter is built on the converter's ENTITIES list; loadData later clears the
        // converter and swaps in the converted list.
        mAdapter = new TousuAdapter(R.layout.tousu, mDataConverter.ENTITIES);

        //设置adapter
        re_jubao.setAdapter(mAdapter);
        // Child clicks are needed because the complaint row reacts to taps on R.id.re_cailiao, not
        // on the whole row.
        mAdapter.setOnItemChildClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        // Looked up by hand instead of through @BindView, so the field is only valid after
        // initView has run.
        webView = (WebView) findViewById(R.id.web);

        WebSettings webSetting = webView.getSettings();

        // The page's scripts run only with JavaScript enabled.
        webSetting.setJavaScriptEnabled(true);

        webSetting.setDefaultTextEncodingName("utf-8");


        // Every navigation the page starts passes through this client; special hosts become native
        // actions and other URLs are loaded explicitly.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {

                    //在此就可以做相应的操作，如截取字段，页面转向等
                    String s = url.substring(url.lastIndexOf("/") + 1, url.length());
                    // Performs the same share as OnClickRela1, with first argument "5".
                    if(s.equals("www.wx.com")){

                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);

                        sharePlatform = new SharePlatform(ZiXunInfoActivity.this);
                        if(url2.contains("zixun")){
                            if(TextUtils.isEmpty(img1)){
                                sharePlatform.share2("5", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }else{
                                sharePlatform.share("5", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }

                        }else{

                            if(TextUtils.isEmpty(img1)){
                                sharePlatform.share2("5", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }else{
                                sharePlatform.share("5", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }
                        }
                        rlPopupVip.setVisibility(View.GONE);


                    }else if(s.equals("www.pyq.com")){


                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);

                        sharePlatform = new SharePlatform(ZiXunInfoActivity.this);
                        if(url2.contains("zixun")){
                            if(TextUtils.isEmpty(img1)){
                                sharePlatform.share2("-1", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }else{
                                sharePlatform.share("-1", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxzixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }

                        }else{

                            if(TextUtils.isEmpty(img1)){
                                sharePlatform.share2("-1", name1, name2, bmp, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }else{
                                sharePlatform.share("-1", name1, name2, img1, "http://www.appserver.example/sc-demo-api/clb/h5/Detail/fxtiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid="+url2.substring(url2.lastIndexOf("=")+1,url2.length()));
                            }
                        }
                        rlPopupVip.setVisibility(View.GONE);

                    }else if(s.equals("www.wxshare.com")){
                        // The page asks the native side to open the share panel.
                        rlPopupVip.setVisibility(View.VISIBLE);
                    }else if(s.equals("www.golist1.com") || s.equals("www.golist2.com")) { //跳转到工作列表
                        // These hosts open native screens; the WebView itself does not navigate,
                        // because the method returns true.
                        Intent intent = new Intent(ZiXunInfoActivity.this, GongzuoActivity.class);
                        startActivity(intent);
                    } else if(s.equals("www.golist3.com") || s.equals("www.golist4.com")) { //跳转到闲置列表
                        Intent intent = new Intent(ZiXunInfoActivity.this, XianZhiActivity.class);
                        startActivity(intent);
                    } else if(s.equals("www.golist5.com")) { //跳转到互助列表
                        Intent intent = new Intent(ZiXunInfoActivity.this, HuzhuActivity.class);
                        startActivity(intent);
                    } else if(s.equals("www.golist6.com")) { //兑现页面跳转
                        Intent intent = new Intent(ZiXunInfoActivity.this, DuiXangActivity.class);
                        startActivity(intent);
                    } else if(s.equals("www.golist7.com")) { //跳转到主页
                        Intent intent = new Intent(ZiXunInfoActivity.this, MainActivity.class);
                        // MainActivity is started with the extra "changle" set to "123".
                        intent.putExtra("changle", "123");
                        startActivity(intent);
                    }else {
                        // Any other link loads inside this same WebView instead of an external
                        // browser.
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    // Any exception while handling a special link, including one thrown by the
                    // share calls, still loads the URL in place.
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading by itself, so pages load only
                // through the loadUrl calls above.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }


        });

        // Handles the page's file inputs and fullscreen video for this WebView.
        webView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser overloads carry no @Override because they are not in the
            // public WebChromeClient API; older WebView versions call them by name. This
            // one-argument form always goes to the photo path.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.e("WangJ", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = valueCallback;
                // takePhoto starts only if read storage, camera and write storage are all granted.
                // Otherwise camera and write storage are requested under code 11, and
                // onRequestPermissionsResult either resumes takePhoto or cancels the chooser.
                if(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                           == PackageManager.PERMISSION_GRANTED &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)){
                    takePhoto();
                }else{
                    ActivityCompat.requestPermissions(ZiXunInfoActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                }
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e("WangJ", "运行方法 openFileChooser-2 " + "(acceptType: " + acceptType + ")");
                mUploadCallbackBelow = valueCallback;
                if("image/*".equals(acceptType)){
                    if(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)){
                        takePhoto();
                    }else{
                        ActivityCompat.requestPermissions(ZiXunInfoActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    }
                }else{

                    if(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)){
                        recordVideo();
                    }else{
                        ActivityCompat.requestPermissions(ZiXunInfoActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
                    }

                }
            }

            // Behaves like the two-argument overload; capture is only logged.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("WangJ", "运行方法 openFileChooser-3 " + "(acceptType: " + acceptType + "; capture: " + capture + ")");
                mUploadCallbackBelow = valueCallback;
                if("image/*".equals(acceptType)){
                    if(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)){
                        takePhoto();
                    }else{
                        ActivityCompat.requestPermissions(ZiXunInfoActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    }
                }else{

                    if(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)){
                        recordVideo();
                    }else{
                        ActivityCompat.requestPermissions(ZiXunInfoActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
                    }

                }

            }

            // For Android >= 5.0
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("WangJ", "运行方法 onShowFileChooser");

                // Returning true below obliges this activity to answer filePathCallback once.
                // onActivityResult or cancelFileChooser does that and then clears the field.
                mUploadCallbackAboveL = filePathCallback;

                String[]acceptTypes=fileChooserParams.getAcceptTypes();

                if(acceptTypes[0].equals("image/*")){
                    if(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)){
                        takePhoto();
                    }else{
                        ActivityCompat.requestPermissions(ZiXunInfoActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    }
                }else if(acceptTypes[0].equals("video/*")){
                    if(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) &&(ContextCompat.checkSelfPermission(ZiXunInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)){
                        recordVideo();
                    }else{
                        ActivityCompat.requestPermissions(ZiXunInfoActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
                    }
                }else{
                    cancelFileChooser();
                }


                // Returning true means this activity, not the WebView, now owns the answer to
                // filePathCallback.
                return true;
            }


            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size FrameLayout stands in while a video loads, so no default
                // progress view is shown.
                FrameLayout frameLayout = new FrameLayout(ZiXunInfoActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Fullscreen requests from page video are handled by showCustomView and
                // hideCustomView further down.
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();



            }


        });
        // Both clients are installed before the first load, so later link taps and file inputs go
        // through them.
        webView.loadUrl(url2);
        webView.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View view) {
                // The hit test result is captured now and read inside the dialog's confirm
                // handler. For image hits, getExtra holds the image URL.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //判断是否是图片
                if (hitTestResult.getType()==WebView.HitTestResult.IMAGE_TYPE||
                        hitTestResult.getType()==WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ZiXunInfoActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");

                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String url=hitTestResult.getExtra();
                            // The download runs only after confirmation; cancel does nothing.
                            ImgDonwloads.donwloadImg(ZiXunInfoActivity.this,url);


                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override

                        public void onClick(DialogInterface dialog, int which) {




                        }

                    });

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
                // Returning false leaves the long press unconsumed, so the default long-press
                // handling still runs after the dialog is shown.
                return false;
            }


        });
    }



    //调取相机
    private void takePhoto() {
        // Camera shots are saved in a BGAPhotoPickerTakePhoto folder on external storage. The
        // picker allows up to 9 images and starts with none selected.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)    // 设置相机拍照后照片保存路径
                .maxChooseCount(9)     // 图片选择张数的最大值
                .selectedPhotos(null)   // 当前已选中的图片路径集合
                .pauseOnScroll(false)  // 滚动列表时是否暂停加载图片
                .build();
        // The result comes back to onActivityResult under REQUEST_CODE (1234).
        startActivityForResult(photoPickerIntent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CODE){
            try {
                // With null data, as on cancel, reading the selection can fail; the catch then
                // leaves mImageList null.
                mImageList = BGAPhotoPickerActivity.getSelectedPhotos(data);
            }catch (Exception e){
                mImageList=null;
            }


            // The result goes to whichever callback is pending. With neither pending, only an
            // error toast is shown.
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(ZiXunInfoActivity.this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == VIDEO_REQUEST) {


            if (mUploadCallbackBelow == null && mUploadCallbackAboveL == null) {
                return;
            }

            // A cancelled result or a missing Intent gives a null Uri.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    // On success the Uri goes in a one-element array; on cancel an empty array is
                    // sent. Both paths clear the field, so the callback is answered only once.
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            }
            else if (mUploadCallbackBelow != null) {
                if (resultCode == RESULT_OK) {
                    // The single-Uri callback gets the result on success and Uri.EMPTY on cancel.
                    mUploadCallbackBelow.onReceiveValue(result);
                    mUploadCallbackBelow = null;
                } else{
                    mUploadCallbackBelow.onReceiveValue(Uri.EMPTY);
                    mUploadCallbackBelow = null;
                }
            }
        }

        if(requestCode==369){
            // A result for request code 369 closes this screen, whatever the result code.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //相册
            case 11:
                boolean isSuccess = grantResults.length > 0;
                // If the request is interrupted, grantResults is empty and isSuccess starts false.
                for (int i = 0; i < grantResults.length; i++) {
                    Log.d("permission", "onRequestPermissionsResult: 权限请求成功，打开照相机" + grantResults[i]);
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isSuccess = false;
                        break;
                    }
                }
                if (isSuccess) {
                    takePhoto();
                } else {

                    // The chooser must still be answered after the dialog; cancelFileChooser sends
                    // null and clears the field.
                    PermissionDialog.create(this).beginPermissionDialog();
                    cancelFileChooser();
                }

                break;
            //视频
            case 121:
                // Same check as case 11, for the video permissions.
                boolean isSuccess2 = grantResults.length > 0;
                for (int i = 0; i < grantResults.length; i++) {
                    Log.d("permission", "onRequestPermissionsResult: 权限请求成功，打开照相机" + grantResults[i]);
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isSuccess2 = false;
                        break;
                    }
                }
                if (isSuccess2) {
                    recordVideo();
                } else {

                    PermissionDialog.create(this).beginPermissionDialog();
                    cancelFileChooser();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Produces one Uri for the older callback. data.getData() comes first; if that is null and
     * photos were picked, the first picked path is looked up through getMediaUriFromPath. The
     * field is cleared at the end, so each pending request gets one answer.
     */
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 来自相册
                Uri uri = data.getData();
                // The photo picker returns paths, not a data Uri, so this fallback is the usual
                // route for picked photos.
                if (uri == null && mImageList != null && !mImageList.isEmpty()) {
                    uri = getMediaUriFromPath(this, mImageList.get(0));
                }
                if (uri != null) {
                    Log.e("WangJ", "系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * Builds one Uri per picked path for the array callback. If even one lookup returns null, the
     * whole batch is sent as Uri.parse of the raw paths instead. For example, with three paths
     * where the second has no media-store entry, all three are sent as parsed paths.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 来自相册
                Uri[]uris=new Uri[mImageList.size()];
                for (int i=0;i<mImageList.size();i++){
                    uris[i]=getMediaUriFromPath(this,mImageList.get(i));

                    if(uris[i]==null){
                        ind= "123";
                    }
                }
                // ind is "123" only when this call found a missing URI, because it is reset right
                // after the fallback is used.
                if(ind.equals("123")){
                    Uri[]uris2=new Uri[mImageList.size()];
                    for (int i=0;i<mImageList.size();i++) {
                        uris2[i] = Uri.parse(mImageList.get(i));
                    }

                    mUploadCallbackAboveL.onReceiveValue(uris2);
                    ind="";
                }else{

                    mUploadCallbackAboveL.onReceiveValue(uris);
                }


            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Answers whichever callback is pending with null and clears it. When neither is pending it
     * does nothing.
     */
    private void cancelFileChooser() {
        if (mUploadCallbackBelow != null) {
            mUploadCallbackBelow.onReceiveValue(null);
            mUploadCallbackBelow = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤醒系统刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    private void recordVideo() {

        // The dialog returns a string answer. "男" starts camera recording with EXTRA_VIDEO_QUALITY
        // 1, which is high quality, and EXTRA_DURATION_LIMIT 16 seconds. "女" picks an existing
        // video from external storage. Any other answer starts nothing.
        SexDialog2.create(this).beginShow(new IDialogStringListener() {
            @Override
            public void onSure(String type) {
                if(type.equals("男")){
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 16);
                    startActivityForResult(intent, VIDEO_REQUEST);

                }else if(type.equals("女")){

                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, VIDEO_REQUEST);

                }
            }
        });



    }





    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.re_cailiao:
                loadData2(((BaseEntity) mAdapter.getData().get(position)).getField("type"));
                break;
        }
    }


    //判断底部虚拟按键

    /**
     * 判断设备是否存在NavigationBar
     *
     * @param context
     */
    public boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework bool resource config_showNavigationBar. The system property
        // qemu.hw.mainkeys, read through reflection, then overrides it: "1" means no navigation
        // bar and "0" means one is present. Any other value, or a reflection failure, keeps the
        // resource value.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * 获取虚拟键盘高度
     *
     * @param context
     * @return
     */
    public int getVirtualBarHeigh(Context context) {
        // The height is the real display height minus the usable height. For example, 2340 real
        // and 2210 usable gives 130. If reflection fails, 0 is returned.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        //这个字符串可以自己定义,例如判断华为就填写huawei,魅族就填写meizu
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }


    /**
     * On API 17 and later, a bar is shown when the real height differs from the usable height (for
     * example 2280 against 2160). Below that, it is assumed only when the device has neither a
     * permanent menu key nor a back key.
     */
    public boolean isNavigationBarShow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Fetches the complaint categories. Both callbacks clear the converter first so entries do not
     * pile up across calls; on error an empty JSON string is converted instead.
     */
    public void loadData(){
        String mUrl = "clb/api/tousu/tousutypeList";

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(response).convert());


                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code,String msg) {
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData("").convert());

                    }
                })
                .build()
                .get();
    }

    /**
     * Submits a complaint. The parameter is the complaint text, not an object type. The object
     * type is "1" when url2 contains "tiezi" and "2" otherwise. Success shows a toast and closes
     * the list; an error shows the server message.
     */
    public void loadData2(String type){
        String mUrl = "clb/api/tousu/tousu";

        RestClientBuilder builder = RestClient.builder();


        WeakHashMap<String, Object> map = new WeakHashMap<>();

        map.put("objectid", url2.substring(url2.lastIndexOf("=")+1,url2.length()));

        if(url2.contains("tiezi")){
            map.put("type", "1");
        }else{
            map.put("type", "2");
        }

        map.put("content", type);
        map.put("memberid", SharedPreferenceUtils.getUserId());

        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(ZiXunInfoActivity.this, "投诉成功");
                        re_tousu.setVisibility(View.GONE);

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code,String msg) {
                        ToastUtils.showText(ZiXunInfoActivity.this, msg);

                    }
                })
                .build()
                .get();
    }

    /**
     * Reads data.isshoucang from the response: "0" shows not favourited and "1" favourited. Any
     * other value leaves the views as they are. A failed request shows the not-favourited state.
     */
    public  void loadShoucang(){
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("objectid",url2.substring(url2.lastIndexOf("=")+1,url2.length()));

        if(url2.contains("tiezi")){
            map.put("type", "1");
        }else{
            map.put("type", "2");
        }

        String mUrl= "clb/api/ztiezi/isshoucang";

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject obj = JSON.parseObject(response)
                                .getJSONObject("data");

                        // getString on a missing key returns null, and equals on null would throw
                        // here; the response is expected to contain the key.
                        if (obj.getString("isshoucang").equals("0")) {
                            iv3.setVisibility(View.VISIBLE);
                            iv3_on.setVisibility(View.INVISIBLE);
                            tv_shoucang.setText("收藏");

                        }else if (obj.getString("isshoucang").equals("1")) {
                            iv3.setVisibility(View.INVISIBLE);
                            iv3_on.setVisibility(View.VISIBLE);
                            tv_shoucang.setText("已收藏");
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                            iv3.setVisibility(View.VISIBLE);
                            iv3_on.setVisibility(View.INVISIBLE);
                            tv_shoucang.setText("收藏");
                    }
                })

                .build()

                .get();
    }

    /**
     * Removes the favourite by memberid and objectid only, with no type parameter. Success shows
     * the not-favourited state; an error changes nothing.
     */
    public  void loadShoucang2(){

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("objectid",url2.substring(url2.lastIndexOf("=")+1,url2.length()));

        String mUrl= "clb/api/shoucang/delShoucang";

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {


                        iv3_on.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        tv_shoucang.setText("收藏");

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
     * Adds the favourite. Its type codes are "2" for a URL containing "tiezi" and "3" otherwise,
     * unlike the "1"/"2" codes sent by loadShoucang and loadData2. Success shows the favourited
     * state; an error changes nothing.
     */
    public  void loadShoucang3(){

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("objectid",url2.substring(url2.lastIndexOf("=")+1,url2.length()));

        if(url2.contains("tiezi")){
            map.put("type", "2");
        }else{
            map.put("type", "3");
        }

        String mUrl= "clb/api/shoucang/getVersionInfo";

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        iv3_on.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        tv_shoucang.setText("已收藏");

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
     * Match-parent params shared by the fullscreen container and the video view placed inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * customView is non-null only while a fullscreen video is shown. onKeyUp and hideCustomView
     * test it to know whether fullscreen is active.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * If a view is already shown, the new request is refused by calling its callback's
     * onCustomViewHidden at once. Otherwise the view is wrapped in a black holder, added on top of
     * the window's decor FrameLayout, and the status bar is hidden.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        View decor = getWindow().getDecorView();

        FrameLayout decor2 = (FrameLayout)getWindow().getDecorView();
        fullscreenContainer = new CailiaoInfo2Activity.FullscreenHolder(ZiXunInfoActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor2.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // customView and customViewCallback are stored last; hideCustomView needs both to undo
        // this.
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // This is a no-op when nothing is fullscreen, so it can be called more than once.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout)getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the view is gone only after the container is removed and the fields
        // are cleared.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }
    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the mask. visible=false sets FLAG_FULLSCREEN and
        // visible=true writes 0 to clear it; other window flags stay as they are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams. FLAG_FULLSCREEN);
    }



    /**
     * Full-screen container with a black background.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps taps from reaching the views underneath the fullscreen
            // video.
            return true;
        }

    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first leaves fullscreen video, then steps back through web history, and only then
        // closes the screen. It returns true so the default back handling does not also run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
        }

        // Keys other than back get the default handling.
        return super.onKeyUp(keyCode, event);
    }

    private void initBanner(String str){

        // The post is fetched with gettiezi2 when either ac_title or type is empty; otherwise the
        // share fields come from the extras.
        if(TextUtils.isEmpty(ac_title) || TextUtils.isEmpty(type)){
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("tieziid", str);

            RestClient.builder()
                    .url("clb/api/ztiezi/gettiezi2")
                    .params(map)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {

                            JSONObject obj = JSON.parseObject(response)
                                    .getJSONObject("data");

                            String tieziType = obj.getString("type");
                            try{
                                // The introduction is turned from HTML into plain text; any
                                // failure leaves name2 empty.
                                name2 = String.valueOf(Html.fromHtml(obj.getString("introduction")));
                            }catch (Exception e){
                                name2 = "";
                            }
                            // The post type picks a title prefix: "1" 求职, "2" 招聘, "3" 转卖, "4" 求购;
                            // every other type uses the bare title.
                            if(tieziType.equals("1")){
                                name1="求职: "+obj.getString("title");
                            }else if(tieziType.equals("2")){
                                name1="招聘: "+obj.getString("title");
                            }else if(tieziType.equals("3")){
                                name1="转卖: "+obj.getString("title");
                            }else if(tieziType.equals("4")){
                                name1="求购: "+obj.getString("title");
                            }else if(tieziType.equals("5")){
                                name1=""+obj.getString("title");
                            }else if(tieziType.equals("6")){
                                name1=""+obj.getString("title");
                            }else if(tieziType.equals("7")){
                                name1=""+obj.getString("title");
                            }else{
                                name1=""+obj.getString("title");
                            }

                            if(TextUtils.isEmpty(obj.getString("image"))){
                                img1="";
                            }else{
                                // Only the first comma-separated image is shared. For example,
                                // "a.jpg,b.jpg" gives "a.jpg".
                                if(obj.getString("image").contains(",")){
                                    img1 = obj.getString("image").substring(0,obj.getString("image").indexOf(","));
                                }else{
                                    img1 = obj.getString("image");
                                }

                            }



                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {

                        }
                    })
                    .build()
                    .get();

        }else{

            // type is non-empty here, because the empty case took the request branch above.
            if(type.equals("1")){
                name1 = "求职: "+ac_title;
            }else if(type.equals("2")){
                name1 = "招聘: "+ac_title;
            }else if(type.equals("3")){
                name1 = "转卖: "+ac_title;
            }else if(type.equals("4")){
                name1 = "求购: "+ac_title;
            }else if(type.equals("5")){
                name1 = ""+ac_title;
            }else if(type.equals("6")){
                name1 = ""+ac_title;
            }else if(type.equals("7")){
                name1 = ""+ac_title;
            }else{
                name1 = ""+ac_title;
            }


            // The null check is needed because the ac_image extra is optional even when ac_title
            // and type are present.
            if(ac_image != null && ac_image.contains(",")){
                img1 = ac_image.substring(0,ac_image.indexOf(","));
            }else{
                img1 = ac_image;
            }
            name2 = ac_introduction == null ? "" : String.valueOf(Html.fromHtml(ac_introduction));

        }
    }
    /**
     * Only ac_title is checked. When it is empty the detail comes from getZixunDetailList2 with
     * zixunId, and the image is stored as returned, with no comma split. name2 is left empty on
     * both paths.
     */
    private void initBanner2(String str){

        if(TextUtils.isEmpty(ac_title)){
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("zixunId", str);

            RestClient.builder()
                    .url("clb/api/zzixun/getZixunDetailList2")
                    .params(map)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {

                            JSONObject obj = JSON.parseObject(response)
                                    .getJSONObject("data");

                            name1 = obj.getString("title");
                            img1 = obj.getString("image");
                            name2="";

                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {

                        }
                    })
                    .build()
                    .get();
        }else{
            name1 = ac_title;
            // The local path does split ac_image at the first comma, as initBanner does.
            if(ac_image != null && ac_image.contains(",")){
                img1 = ac_image.substring(0,ac_image.indexOf(","));
            }else{
                img1 = ac_image;
            }
            name2 = "";
        }
    }

    /**
     * Looks up an image row whose DISPLAY_NAME equals the file name after the last "/" and appends
     * the first match's _ID to EXTERNAL_CONTENT_URI. For example, "/sdcard/DCIM/a.jpg" searches
     * for "a.jpg", and a row with _ID 57 gives that URI with /57 appended. Only the name is
     * compared, so the first row with that name matches, whatever its folder.
     */
    public Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[] {path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        // moveToFirst is false when no row matches, which leaves uri null for the insert below.
        if(cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();

        // With no match a new row is inserted with DATA set to the full path, and its URI is
        // returned; null comes back only if the insert yields none.
        if (uri == null) {
            ContentValues contentValues = new ContentValues(1);

            contentValues.put(MediaStore.Images.Media.DATA, path);

            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        }

        return uri;
    }

/*
判断NavigationBar(虚拟导航)是否存在
*/
    public static boolean isHasNavigationBar(Activity activity) {
        boolean hasNav;
        Point point = new Point();
        Point point1 = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        if (Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealSize(point1);
        }else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Method mGetRawH = null, mGetRawW = null;
            int realWidth = 0, realHeight = 0;
            try {
                mGetRawW = Display.class.getMethod("getRawWidth");
                mGetRawH = Display.class.getMethod("getRawHeight");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            try {
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            point1.set(realWidth, realHeight);
        }
        // Equal sizes mean no bar. Otherwise the bar counts only if the real height is at least
        // the usable height plus the bar height. For example, 2160 usable plus 120 is 2280, and
        // 2280 real is enough, so the result is true.
        if (point1.equals(point)) {
            hasNav = false;
        }else {
            point.y = point.y + getNavigationBarHeight(activity);
            hasNav = point1.y >= point.y;
        }
        return hasNav;
    }

    public static int getNavigationBarHeight(Activity activity){
        Resources resources = activity.getResources();
        // Reads the framework dimen navigation_bar_height, in pixels, from the system resources.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }


}
