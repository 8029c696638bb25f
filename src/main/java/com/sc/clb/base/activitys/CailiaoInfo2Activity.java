/*
 * Shows one news detail, fetched by the id passed in the intent, and lets the user read it, share
 * it and comment on it. load fills the title and renders the HTML body in a WebView, with a
 * long-press dialog to save images and fullscreen video handled by showCustomView and
 * hideCustomView. loadData fills the comment list below the body. New comments and replies go
 * through a composer popup: loadData2 or loadData3 checks the member first, the photo picker fills
 * up to five image slots, and OnClick7 joins those slots and posts through sendComment or
 * sendComment2. The send button's label is the shared state that tells a reply from a new comment,
 * so it must be set before the composer is submitted.
 */
package com.sc.clb.base.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.ImgDonwloads;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Binds its views with ButterKnife and receives child clicks from comment rows through
 * onItemChildClick, which initRecyclerView registers on the adapter; the base class drives refresh
 * through onRefresh and gets the list from getRecyclerView.
 */
public class CailiaoInfo2Activity extends EmptyActivity implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Comment list under the article body, handed to the base class through getRecyclerView.
     */
    @BindView(R.id.rv_dynamic_detail)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Renders the detail HTML from load; its history, pause state and fullscreen video are managed
     * by onKeyUp, onPause/onResume and the custom view methods below.
     */
    @BindView(R.id.web)
    WebView web;
    /**
     * Converter whose ENTITIES list is passed to the adapter when it is built; loadData clears it
     * before each full reload so old rows are not kept.
     */
    private DynamicDetailDataConverter mDataConverter;
    private CailiaoAdapter3 mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Last bitmap fetched by returnBitMap; it is a field, so a failed fetch returns whatever an
     * earlier call stored, or null if none succeeded.
     */
    private Bitmap bitmap;
    /**
     * id is the detail id from the intent, sent as zixunId or objectid in every request and put
     * into the share link; forbidden holds the member flag from the latest status check, where "1"
     * blocks posting.
     */
    private String id,forbidden;
    /**
     * shareTitle and image are filled by load and used by both share handlers, with image holding
     * only the first entry of a comma list; replyMemberId and replyExtraId are set by loadData3
     * and sent only by sendComment2.
     */
    private String  mImgUrls,shareTitle,image,replyMemberId,replyExtraId;
    private SharePlatform sharePlatform;
    /**
     * Share popup, hidden and shown by the two share toggle handlers and hidden again after either
     * share action.
     */
    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;
    /**
     * Comment composer popup; loadData2 and loadData3 open it only after the member check passes,
     * and a successful post or the cancel handler closes it.
     */
    @BindView(R.id.rlPopupVip2)
    RelativeLayout rlPopupVip2;

    /**
     * Set to "1" when the first comment page loads and "2" when it fails; the scroll listener in
     * setEvent fetches further pages only while it is "1".
     */
    private String type3;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_dialog_send_content)
    EditText et_dialog_send_content;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_dialog_send_sure)
    TextView tv_dialog_send_sure;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_dialog_send_sure)
    ImageView iv_dialog_send_sure;
    /**
     * Cleared again by onRefresh and by every success or error callback of loadData4.
     */
    private boolean isLoading = false;//是否正在加载中
    /**
     * Next page number to request; it starts at 2 because loadData always fetches page 1, and
     * onRefresh resets it.
     */
    private int page = 2;//记录页
    /**
     * Request codes matched in onActivityResult; choicePhotoWrapper starts the picker with
     * RC_CHOOSE_PHOTO.
     */
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Paths most recently returned by the picker or the preview screen.
     */
    private List<String> mImageList;
    /**
     * Comment switch from the detail response; it stays "" until load succeeds, and "2" makes
     * loadData2 refuse to open the composer.
     */
    private String pbutton = "";
    @BindView(R.id.bo_iv1)
    ImageView bo_iv1;
    @BindView(R.id.bo_iv2)
    ImageView bo_iv2;
    @BindView(R.id.bo_iv3)
    ImageView bo_iv3;
    @BindView(R.id.bo_iv4)
    ImageView bo_iv4;
    @BindView(R.id.bo_iv5)
    ImageView bo_iv5;
    @BindView(R.id.bo_iv6)
    ImageView bo_iv6;
    @BindView(R.id.boc_iv1)
    CircleImageView boc_iv1;
    @BindView(R.id.boc_iv2)
    CircleImageView boc_iv2;
    @BindView(R.id.boc_iv3)
    CircleImageView boc_iv3;
    @BindView(R.id.boc_iv5)
    CircleImageView boc_iv5;
    @BindView(R.id.boc_iv6)
    CircleImageView boc_iv6;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;
    @BindView(R.id.re4)
    RelativeLayout re4;
    @BindView(R.id.re5)
    RelativeLayout re5;
    @BindView(R.id.re6)
    RelativeLayout re6;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    /**
     * Paths of the five picked photos, one per slot; "" marks an empty slot, the remove handlers
     * reset single slots to "", and OnClick7 joins the filled ones.
     */
    public String selectedImage1="";
    public String selectedImage2="";
    public String selectedImage3="";
    public String selectedImage4="";
    public String selectedImage5="";
    /**
     * Comma-joined photo paths built by OnClick7 and sent as the pimage parameter by both send
     * methods.
     */
    String selectedImagesText;



    /**
     * Opens the photo picker, going through the permission check first; OnClick6 does the same.
     */
    @OnClick(2131296538)
    void OnClick2(){
        CailiaoInfo2Activity.this.requestCameraPermission();
    }
    /**
     * Cancels the composer by hiding it and clearing every photo slot, the joined paths and the
     * typed text, so the next open starts empty; re4 is left as it was.
     */
    @OnClick(2131296821)
    void OnClick1(){
        rlPopupVip2.setVisibility(View.GONE);
        selectedImage1="";
        selectedImage2="";
        selectedImage3="";
        selectedImage4="";
        selectedImage5="";
        selectedImagesText="";
        re1.setVisibility(View.GONE);
        re2.setVisibility(View.GONE);
        re3.setVisibility(View.GONE);
        re5.setVisibility(View.GONE);
        re6.setVisibility(View.GONE);
        et_dialog_send_content.setText("");
    }
    /**
     * Removes the first picked photo by hiding its slot and blanking its path; selectedImagesText
     * is rebuilt only when Send is pressed.
     */
    @OnClick(2131296321)
    void OnClick3(){
        re1.setVisibility(View.GONE);
        selectedImage1="";
    }
    @OnClick(2131296322)
    void OnClick4(){
        re2.setVisibility(View.GONE);
        selectedImage2="";
    }
    @OnClick(2131296323)
    void OnClick5(){
        re3.setVisibility(View.GONE);
        selectedImage3="";
    }
    /**
     * The fourth picked photo lives in re5 and selectedImage4, so this removes that one.
     */
    @OnClick(2131296324)
    void OnClick8(){
        re5.setVisibility(View.GONE);
        selectedImage4="";
    }
    /**
     * The fifth picked photo lives in re6 and selectedImage5.
     */
    @OnClick(2131296325)
    void OnClick9(){
        re6.setVisibility(View.GONE);
        selectedImage5="";
    }
    /**
     * Same action as OnClick2: check permissions, then open the picker.
     */
    @OnClick(2131296318)
    void OnClick6(){
        CailiaoInfo2Activity.this.requestCameraPermission();
    }
    /**
     * Joins the filled slots in slot order with commas into selectedImagesText; for example slot 1
     * "a.jpg", slot 3 "c.jpg" and the rest "" gives "a.jpg,c.jpg". A slot counts as empty when it
     * holds the "" literal assigned by the clear handlers, and a pattern no branch matches gives
     * "", so only the text is posted.
     */
    @OnClick(2131297040)
    void OnClick7(){
        if(selectedImage1!="" && selectedImage2=="" && selectedImage3=="" && selectedImage4=="" && selectedImage5==""){
            selectedImagesText=selectedImage1;
        }else if (selectedImage2!=""&& selectedImage1=="" && selectedImage3=="" && selectedImage4=="" && selectedImage5=="") {
            selectedImagesText=selectedImage2;
        }else if(selectedImage3!=""&& selectedImage1=="" && selectedImage2=="" && selectedImage4=="" && selectedImage5==""){
            selectedImagesText=selectedImage3;
        }else if(selectedImage4!=""&& selectedImage1=="" && selectedImage2=="" && selectedImage3=="" && selectedImage5==""){
            selectedImagesText=selectedImage4;
        }else if(selectedImage5!=""&& selectedImage1=="" && selectedImage2=="" && selectedImage4=="" && selectedImage3==""){
            selectedImagesText=selectedImage5;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3=="" && selectedImage4=="" && selectedImage5==""){
            selectedImagesText=selectedImage1+","+selectedImage2;
        }else if(selectedImage1!="" && selectedImage2==""&& selectedImage3!="" && selectedImage4=="" && selectedImage5==""){
            selectedImagesText=selectedImage1+","+selectedImage3;
        }else if(selectedImage1!="" && selectedImage2==""&& selectedImage3=="" && selectedImage4!="" && selectedImage5==""){
            selectedImagesText=selectedImage1+","+selectedImage4;
        }else if(selectedImage1!="" && selectedImage2==""&& selectedImage3=="" && selectedImage4=="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage5;
        }else if(selectedImage1=="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4=="" && selectedImage5==""){
            selectedImagesText=selectedImage2+","+selectedImage3;
        }else if(selectedImage1=="" && selectedImage2!=""&& selectedImage3=="" && selectedImage4!="" && selectedImage5==""){
            selectedImagesText=selectedImage2+","+selectedImage4;
        }else if(selectedImage1=="" && selectedImage2!=""&& selectedImage3=="" && selectedImage4=="" && selectedImage5!=""){
            selectedImagesText=selectedImage2+","+selectedImage5;
        }else if(selectedImage1=="" && selectedImage2==""&& selectedImage3!="" && selectedImage4!="" && selectedImage5==""){
            selectedImagesText=selectedImage3+","+selectedImage4;
        }else if(selectedImage1=="" && selectedImage2==""&& selectedImage3!="" && selectedImage4=="" && selectedImage5!=""){
            selectedImagesText=selectedImage3+","+selectedImage5;
        }else if(selectedImage1=="" && selectedImage2==""&& selectedImage3=="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage4+","+selectedImage5;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4=="" && selectedImage5==""){
            selectedImagesText=selectedImage1+","+selectedImage2+","+selectedImage3;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3=="" && selectedImage4!="" && selectedImage5==""){
            selectedImagesText=selectedImage1+","+selectedImage2+","+selectedImage4;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3=="" && selectedImage4=="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage2+","+selectedImage5;
        }else if(selectedImage1!="" && selectedImage2==""&& selectedImage3!="" && selectedImage4!="" && selectedImage5==""){
            selectedImagesText=selectedImage1+","+selectedImage3+","+selectedImage4;
        }else if(selectedImage1!="" && selectedImage2==""&& selectedImage3!="" && selectedImage4=="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage3+","+selectedImage5;
        }else if(selectedImage1!="" && selectedImage2==""&& selectedImage3=="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage4+","+selectedImage5;
        }else if(selectedImage1=="" && selectedImage2!=""&& selectedImage3=="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage2+","+selectedImage4+","+selectedImage5;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3=="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage2+","+selectedImage4+","+selectedImage5;
        }else if(selectedImage1!="" && selectedImage2==""&& selectedImage3!="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage3+","+selectedImage4+","+selectedImage5;
        }else if(selectedImage1=="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4!="" && selectedImage5==""){
            selectedImagesText=selectedImage2+","+selectedImage3+","+selectedImage4;
        }else if(selectedImage1=="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4=="" && selectedImage5!=""){
            selectedImagesText=selectedImage2+","+selectedImage3+","+selectedImage5;
        }else if(selectedImage1=="" && selectedImage2==""&& selectedImage3!="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage3+","+selectedImage4+","+selectedImage5;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4!="" && selectedImage5==""){
            selectedImagesText=selectedImage1+","+selectedImage2+","+selectedImage3+","+selectedImage4;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4=="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage2+","+selectedImage3+","+selectedImage5;
        }else if(selectedImage1=="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage2+","+selectedImage3+","+selectedImage4+","+selectedImage5;
        }else if(selectedImage1!="" && selectedImage2!=""&& selectedImage3!="" && selectedImage4!="" && selectedImage5!=""){
            selectedImagesText=selectedImage1+","+selectedImage2+","+selectedImage3+","+selectedImage4+","+selectedImage5;
        } else {
            selectedImagesText="";
        }
        // The button label holds the mode: onItemChildClick sets "回复" for a reply to a comment,
        // and onClickLeaveMessage sets "评论" for a new top-level comment.
        if (tv_dialog_send_sure.getText().toString().equals("回复")){
            sendComment2();
        } else {
            sendComment();
        }

    }

    /**
     * Starts a new top-level comment; the label is switched to comment mode at once, while the
     * member check in loadData2 runs asynchronously and decides whether the composer opens.
     */
    @OnClick(2131296756)
    void onClickLeaveMessage(){
            loadData2();
            tv_dialog_send_sure.setText("评论");
    }
    /**
     * Hides the share popup without sharing.
     */
    @OnClick(2131297024)
    void OnClickRelaV(){
        rlPopupVip.setVisibility(View.GONE);

    }
    /**
     * Shows the share popup; either share handler hides it again once sharing starts.
     */
    @OnClick(2131297153)
    void OnClickRelaV2(){
        rlPopupVip.setVisibility(View.VISIBLE);

    }
    @Override
    public Object setLayout() {
        return R.layout.activity_mine_company5;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // id must be read from the intent before load and loadData run, since both send it;
        // initRecyclerView builds mAdapter before the asynchronous loadData callback can use it.
        StatusBarUtil.setStatusTextColor(true, this);
        initRefreshLayout(mRefresh);
        setTitle("政务详情");
        id = getIntent().getStringExtra("id");
        load();
        initRecyclerView();
        loadData();
            // setMixedContentMode exists from API 21 on; 0 is
            // WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so the WebView loads http resources inside
            // an https page.
            if (Build.VERSION.SDK_INT >= 21) {
                web.getSettings().setMixedContentMode(0);
            }

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * The empty-view retry hook does nothing here; reloading goes through onRefresh.
     */
    @Override
    public void emptyLoadData() {
    }

    /**
     * Reloads page 1 and resets paging so scrolling starts again from page 2; the send methods
     * also call this after a successful post.
     */
    @Override
    public void onRefresh() {
        loadData();
        page = 2;
        isLoading = false;

    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's entity is taken from the adapter's current data at the clicked position.
        final BaseEntity entity = (BaseEntity) mAdapter.getData().get(position);

        switch (view.getId()) {
            case R.id.tv_detail:
                // Passes the clicked comment's author id and comment id; loadData3 keeps them as
                // the reply target only if the member is not disabled.
                loadData3(entity.getField("memberid"),entity.getField("id"));
                tv_dialog_send_sure.setText("回复");
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {

        mManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mManager);
        mDataConverter = new DynamicDetailDataConverter();
        // The adapter shares the converter's ENTITIES list and uses the item_medicinelist row
        // layout.
        mAdapter = new CailiaoAdapter3(this,
                R.layout.item_medicinelist, mDataConverter.ENTITIES);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Fetches the detail record by zixunId and fills the title, share data, HTML body and comment
     * switch; on failure it shows a toast and closes the screen.
     */
    private void load() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        map.put("zixunId", id);
        RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/zixun/getZixunDetailList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String s) {
                        // Every field below comes from the response's data object.
                        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("data");
                        tv_title.setText(jsonObject.getString("title"));
                        shareTitle  = jsonObject.getString("title");
                        // Only the first picture of a comma list is kept for sharing; for example
                        // "a.jpg,b.jpg" gives "a.jpg", and a value with no comma is used as is.
                        if (jsonObject.getString("image").contains(",")){
                            image = jsonObject.getString("image").substring(0,jsonObject.getString("image").indexOf(","));
                        }else {
                            image =  jsonObject.getString("image");
                        }
                        // The body goes through HtmlFormat.getNewContent and is loaded with a null
                        // base URL, so the markup is rendered straight from the string.
                        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(jsonObject.getString("content")),"text/html", "utf-8", null);
                        // Saved for loadData2, which checks it before letting the user comment.
                        pbutton = jsonObject.getString("pbutton");

                        // The long-press handler is installed only after the content arrives, and
                        // it reacts only when the press lands on an image.
                        web.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                final WebView.HitTestResult hitTestResult = web.getHitTestResult();
                                // Both the plain image hit type and the image-inside-link hit type
                                // count; getExtra on the hit result then gives the image URL that
                                // the confirm button downloads.
                                if (hitTestResult.getType()== WebView.HitTestResult.IMAGE_TYPE||
                                        hitTestResult.getType()== WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE){
                                    final  AlertDialog.Builder builder = new AlertDialog.Builder(CailiaoInfo2Activity.this);
                                    builder.setTitle("提示");
                                    builder.setMessage("保存图片到本地");
                                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 获取图片的路径：
                                            final String url = hitTestResult.getExtra();
                                            //下载图片到本地
                                            ImgDonwloads.donwloadImg(CailiaoInfo2Activity.this,url);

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
                                // Returning false leaves the long press unconsumed, so the
                                // WebView's own long-press handling still runs after the dialog is
                                // shown.
                                return false;
                            }
                        });
                        // The chrome client provides fullscreen video: the WebView hands over its
                        // video view in onShowCustomView and asks for it back in onHideCustomView.
                        web.setWebChromeClient(new  WebChromeClient(){
                            @Override
                            public View getVideoLoadingProgressView() {//视频加载时进程loading
                                // A blank full-size FrameLayout serves as the loading view while a
                                // video buffers.
                                FrameLayout frameLayout = new FrameLayout(CailiaoInfo2Activity.this);
                                frameLayout.setLayoutParams(
                                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                return frameLayout;
                            }

                            @Override
                            public void onShowCustomView(View view, CustomViewCallback callback) {
                                // The fullscreen video view is moved over the window by
                                // showCustomView.
                                showCustomView(view, callback);

                            }

                            /*全屏播放退出*/
                            @Override
                            public void onHideCustomView() {
                                // Restores the page when fullscreen playback ends.
                                hideCustomView();
                            }

                        });
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int i, String s) {
                        // Without the detail there is nothing to show, so the screen closes after
                        // the toast.
                        ToastUtils.showText(CailiaoInfo2Activity.this, "加载失败");
                        finish();
                    }
                })
                .build()
                .get();
    }

    private void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        // Asks for up to 10000 comments of type 1 on page 1 for this detail, so one request
        // usually covers the whole list.
        map.put("limit", "10000");
        map.put("page", "1");
        map.put("objectid", id);
        map.put("type", "1");


        final String mUrl = "clb/api/liuyan/getLiuyanList";
        JSON.toJSONString(map);

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .loader(this)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String s) {
                        // Marks the first page as loaded so the scroll listener may fetch further
                        // pages.
                        type3 = "1";
                        JSONObject jsonObject = JSON.parseObject(s);
                        JSONArray jsonArray1 = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records");

                        // The empty-list image and text are shown only when the records array is
                        // empty.
                        if ( jsonArray1.size() >0){
                            iv_1.setVisibility(View.GONE);
                            tv_1.setVisibility(View.GONE);
                        } else {
                            iv_1.setVisibility(View.VISIBLE);
                            tv_1.setVisibility(View.VISIBLE);

                        }
                        mRefresh.setRefreshing(false);
                        // The shared list is cleared first so a refresh replaces the old rows
                        // instead of adding to them.
                        mDataConverter.clearData();
                        mAdapter.setNewData(mDataConverter.setJsonData(s).convert());

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int i, String s) {
                        mRefresh.setRefreshing(false);
                        // The refresh spinner stops on failure too, and "2" keeps the scroll
                        // listener from paging.
                        type3 = "2";
                    }
                })
                .build()
                .get();

    }
    /**
     * Adds a scroll listener that fetches the next page when the last row becomes visible.
     */
    private void setEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPos = mManager.findLastVisibleItemPosition();
                // The next page is requested only when the last item is visible, no
                // pull-to-refresh is running and no page request is pending; for example with 12
                // items, reaching position 11 triggers it.
                if (lastPos + 1 == mAdapter.getItemCount()&&!mRefresh.isRefreshing()&&!isLoading){//滑动到底并且没在刷新

                    if(type3.equals("1")) {
                        // isLoading blocks duplicate page requests while scrolling. loadData4's
                        // callbacks clear it.
                        isLoading = true;
                        loadData4(page);
                    }
                }
            }
        });
    }
    /**
     * Fetches further comments 10000 at a time. For example, the first bottom-of-list scroll asks for
     * page 2, and a non-empty result moves page to 3.
     */
    private void loadData4(int p) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "10000");
        map.put("page", String.valueOf(p));
        map.put("objectid", id);
        map.put("type", "1");


        final String mUrl = "clb/api/liuyan/getLiuyanList";
        JSON.toJSONString(map);


        // Copied into a final local so the error callback can tell which page failed.
        final int pageNumber = p;
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String s) {
                        JSON.parseObject(s);
                        JSONArray jsonArray1 = JSON.parseObject(s).getJSONObject("data").getJSONObject("page").getJSONArray("records");

                        // Pages are counted up only on a non-empty result, so an empty page leaves
                        // page where it was and the next scroll asks for the same number again.
                        if ( jsonArray1.size() >0){
                            isLoading = false;


                            // setNewData swaps the adapter's list for whatever the converter
                            // returns after parsing this response.
                            mAdapter.setNewData(mDataConverter.setJsonData(s).convert());
                            page++;
                        }else {
                            isLoading = false;
                        }


                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int i, String s) {
                        isLoading = false;
                        // The no-more-content toast is skipped when page 2 itself fails, so
                        // failing right after the first page shows no message.
                        if (pageNumber !=2){

                            Toast.makeText(CailiaoInfo2Activity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
                        }
                        mRefresh.setRefreshing(false);
                    }
                })
                .build()
                .get();

    }

    /**
     * Loads the image at url into a Bitmap through Glide's submit; FutureTarget.get blocks the
     * calling thread until Glide finishes, so this is not suited to the main thread.
     */
    public Bitmap returnBitMap(String url) {
        FutureTarget<Bitmap> futureBitmap = Glide.with(CailiaoInfo2Activity.this)
                .asBitmap()
                .load(url)
                .submit();
        /*在我们项目中，切记放在background中运行。*/
        try {
            // Any failure is only printed, and the method falls back to the bitmap field's
            // previous value.
            bitmap = futureBitmap.get();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return bitmap;
    }

    /**
     * State of the fullscreen video: customView is non-null exactly while a video is fullscreen,
     * and onKeyUp and hideCustomView rely on that.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * -1 is MATCH_PARENT in both directions, so the container and the video cover the whole
     * window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);

    /**
     * Puts the WebView's video view into a black touch-absorbing holder on the decor view, hides
     * the status bar, and keeps the callback for hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request while a video is already fullscreen is refused by telling the new
            // callback its view was hidden.
            callback.onCustomViewHidden();
            return ;
        }

        getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the holder can be added over all window
        // content.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new CailiaoInfo2Activity.FullscreenHolder(CailiaoInfo2Activity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        // Stored so hideCustomView can tell the WebView that fullscreen has ended.
        customViewCallback = callback;
    }

    /**
     * 视频播放退出全屏
     */
    private void hideCustomView() {
        // Nothing to do when no video is fullscreen, which makes repeated calls harmless.
        if (customView == null) {
            return;
        }

        // Undoes showCustomView step by step: status bar back, holder removed from the decor view,
        // state fields cleared, then the WebView notified through the saved callback.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

        // Show the content view.
        web.setVisibility(View.VISIBLE);

    }

    /**
     * Black full-size container for the fullscreen video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch stops taps from reaching the page beneath while the video
            // covers it.
            return true;
        }
    }

    /**
     * Shows or hides the status bar by switching only the fullscreen window flag.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The mask limits the change to FLAG_FULLSCREEN: visible passes 0 and clears the bit,
        // hidden passes the flag and sets it.
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first leaves fullscreen video, then steps back in the WebView's history, and closes
        // the screen only when neither applies; the key is consumed in all three cases.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (web.canGoBack()) {
                    web.goBack();
                } else {
                    finish();
                }
                return true;
            default:

                return super.onKeyUp(keyCode, event);
        }

    }


    /**
     * Fetches the current member's status before opening the composer for a new comment; the
     * comment switch is checked before the member's disabled flag.
     */
    private void loadData2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(map);

        RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("data");
                        forbidden = jsonObject.getString("forbidden");
                        // "2" means this item takes no comments, which applies whatever the
                        // account state; pbutton is still "" if load has not finished, so this
                        // check then passes.
                        if (pbutton.equals("2")){
                            ToastUtils.showText(CailiaoInfo2Activity.this,"该资讯不能评论");
                        }else {
                            // A disabled account, flag "1", gets a toast instead of the composer.
                            if (forbidden.equals("1")){
                                ToastUtils.showText(CailiaoInfo2Activity.this,"该账号已被禁用，暂不能发表评论");
                            }else {
                                rlPopupVip2.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int i, String s) {



                    }
                })
                .build()
                .get();
    }

    /**
     * Same member check as loadData2 for a reply, except the item's comment switch is not checked;
     * memberid and id describe the comment being answered.
     */
    private void loadData3(String memberid, String id) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(map);

        RestClientBuilder builder = RestClient.builder();
        builder.url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = JSON.parseObject(s).getJSONObject("data");
                        forbidden = jsonObject.getString("forbidden");

                        if (forbidden.equals("1")){
                            ToastUtils.showText(CailiaoInfo2Activity.this,"该账号已被禁用，暂不能发表评论");
                        }else {
                            // The id here is the parameter, the clicked comment's id, not the
                            // detail id field, and it is later sent as yuliu1.
                            replyMemberId = memberid;
                            replyExtraId = id;
                            rlPopupVip2.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int i, String s) {



                    }
                })
                .build()
                .get();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the WebView so its page activity follows the screen's
        // lifecycle.
        web.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        web.onResume();
    }
    @OnClick(2131296804)
    void OnClickRela1(){
        BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(this);
        // Shares the title, first picture and a detail link that carries the current user's id and
        // this detail's id; the first argument is the only thing that differs from OnClickRela2.
        sharePlatform.share("5","社区通", shareTitle,image,
                "http://www.share-host.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" +
                        SharedPreferenceUtils.getUserId()+"&zixunid="+
                        id);
        rlPopupVip.setVisibility(View.GONE);

    }
    @OnClick(2131296805)
    void OnClickRela2(){
        BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(this);
        // Same share as OnClickRela1 with "-1" as the first argument.
        sharePlatform.share("-1","社区通", shareTitle,image,
                "http://www.share-host.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" +
                        SharedPreferenceUtils.getUserId()+"&zixunid="+
                        id);
        rlPopupVip.setVisibility(View.GONE);

    }
    /**
     * Opens the photo picker for up to five photos, matching the five slots, with camera shots
     * saved in a folder under external storage; the result comes back to onActivityResult as
     * RC_CHOOSE_PHOTO.
     */
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(5) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 200 goes on to the request-code checks below.
        if (resultCode != 200) {
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            //获取选择器返回来的照片地址
            mImageList = BGAPhotoPickerActivity.getSelectedPhotos(data);

            // Makes the photo strip visible once the picker returns a result.
            linear1.setVisibility(View.VISIBLE);
            // Picked photos fill up to five slots. Photos 1 to 3 use re1/re2/re3 with
            // bo_iv1..bo_iv3. Photo 4 uses re5/bo_iv5 and is stored in selectedImage4. Photo 5 uses re6/bo_iv6
            // and is stored in selectedImage5. re4 is shown whenever at least one photo is picked. A list of
            // size 0 leaves the slots as they were.
            if (mImageList.size() > 0) {
                // selectedImage1 is not cleared here because every branch below for sizes 1 to 5
                // overwrites it.
                selectedImage2 = "";
                selectedImage3 = "";
                selectedImage4 = "";
                selectedImage5 = "";
            }
            if (mImageList.size()==1){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.GONE);
                re3.setVisibility(View.GONE);
                re5.setVisibility(View.GONE);
                re6.setVisibility(View.GONE);
                re4.setVisibility(View.VISIBLE);
                // For one photo: slot 1 is shown and filled, slots 2, 3, 5 and 6 are hidden.
                loadImg(mImageList.get(0),bo_iv1);
                selectedImage1 =mImageList.get(0);
            }else if (mImageList.size()==2){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.GONE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.GONE);
                re6.setVisibility(View.GONE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);

            }else if (mImageList.size()==3){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.VISIBLE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.GONE);
                re6.setVisibility(View.GONE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                selectedImage3 =mImageList.get(2);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);
                loadImg(mImageList.get(2),bo_iv3);
            }else if (mImageList.size()==4){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.VISIBLE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.VISIBLE);
                re6.setVisibility(View.GONE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                selectedImage3 =mImageList.get(2);
                selectedImage4 =mImageList.get(3);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);
                loadImg(mImageList.get(2),bo_iv3);
                loadImg(mImageList.get(3),bo_iv5);
            }else if (mImageList.size()==5){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.VISIBLE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.VISIBLE);
                re6.setVisibility(View.VISIBLE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                selectedImage3 =mImageList.get(2);
                selectedImage4 =mImageList.get(3);
                selectedImage5 =mImageList.get(4);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);
                loadImg(mImageList.get(2),bo_iv3);
                loadImg(mImageList.get(3),bo_iv5);
                loadImg(mImageList.get(4),bo_iv6);
            }
            // Logs how many photos the picker returned.
            LogUtils.d("RC_CHOOSE_PHOTO 图片size: " + mImageList.size());
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            //获取预览图片
            mImageList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            // The preview result fills slots the same way, but no slots are blanked first, so
            // slots beyond the returned count keep their earlier paths.
            if (mImageList.size()==1){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.GONE);
                re3.setVisibility(View.GONE);
                re5.setVisibility(View.GONE);
                re6.setVisibility(View.GONE);
                re4.setVisibility(View.VISIBLE);
                loadImg(mImageList.get(0),bo_iv1);
                selectedImage1 =mImageList.get(0);
            }else if (mImageList.size()==2){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.GONE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.GONE);
                re6.setVisibility(View.GONE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);

            }else if (mImageList.size()==3){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.VISIBLE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.GONE);
                re6.setVisibility(View.GONE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                selectedImage3 =mImageList.get(2);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);
                loadImg(mImageList.get(2),bo_iv3);
            }else if (mImageList.size()==4){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.VISIBLE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.VISIBLE);
                re6.setVisibility(View.GONE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                selectedImage3 =mImageList.get(2);
                selectedImage4 =mImageList.get(3);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);
                loadImg(mImageList.get(2),bo_iv3);
                loadImg(mImageList.get(3),bo_iv5);
            }else if (mImageList.size()==5){
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.VISIBLE);
                re3.setVisibility(View.VISIBLE);
                re4.setVisibility(View.VISIBLE);
                re5.setVisibility(View.VISIBLE);
                re6.setVisibility(View.VISIBLE);
                selectedImage1 =mImageList.get(0);
                selectedImage2 =mImageList.get(1);
                selectedImage3 =mImageList.get(2);
                selectedImage4 =mImageList.get(3);
                selectedImage5 =mImageList.get(4);
                loadImg(mImageList.get(0),bo_iv1);
                loadImg(mImageList.get(1),bo_iv2);
                loadImg(mImageList.get(2),bo_iv3);
                loadImg(mImageList.get(3),bo_iv5);
                loadImg(mImageList.get(4),bo_iv6);
            }
            LogUtils.d("RC_PHOTO_PREVIEW 图片size: " + mImageList.size());
        }
        }
    }
    /**
     * Opens the picker only when read storage, camera and write storage are all granted already;
     * otherwise it asks for camera and write storage with request code 11 and returns without
     * opening it.
     */
    public void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(CailiaoInfo2Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(CailiaoInfo2Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(CailiaoInfo2Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            choicePhotoWrapper();
        } else {
            ActivityCompat.requestPermissions(CailiaoInfo2Activity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
        }
    }
    /**
     * Posts a new top-level comment: text, joined photo paths, empty reply fields; on success it
     * closes the composer, reloads the list and clears the photo slots.
     */
    private void sendComment() {
        String content = et_dialog_send_content.getText().toString();
        // A post needs text or at least one photo; only when both are empty is the toast shown and
        // nothing sent.
        if (TextUtils.isEmpty(content)&&TextUtils.isEmpty(selectedImagesText)) {
            ToastUtils.showText(CailiaoInfo2Activity.this, "请输入发表内容");
        } else {
            // TextUtils.isEmpty is also true for null, so the content parameter is always a
            // string, "" when no text was typed.
            if (TextUtils.isEmpty(content)){
                content="";
            }
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("type", "1");
            map.put("memberid", SharedPreferenceUtils.getUserId());
            map.put("objectid", id);
            map.put("content", content);
            map.put("pimage", selectedImagesText);
            // Empty hmemberid and yuliu1 mark the post as a comment on the detail, not a reply to
            // another comment.
            map.put("hmemberid", "");
            map.put("yuliu1", "");

            RestClientBuilder builder = RestClient.builder();
            builder.url("clb/api/liuyan/pinglun")
                    .params(map)
                    .loader(this)
                    .toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String s) {

                            rlPopupVip2.setVisibility(View.GONE);
                            ToastUtils.showText(CailiaoInfo2Activity.this, "发表成功");
                            // Refreshing reloads page 1 so the new comment appears, and resets
                            // paging.
                            onRefresh();
                            // Slots are cleared after success only, so a failed post keeps the
                            // picked photos for another try.
                            selectedImage1 = "";
                            selectedImage2 = "";
                            selectedImage3 = "";
                            selectedImage4 = "";
                            selectedImage5 = "";
                            selectedImagesText= "";
                            re1.setVisibility(View.GONE);
                            re2.setVisibility(View.GONE);
                            re3.setVisibility(View.GONE);
                            re5.setVisibility(View.GONE);
                            re6.setVisibility(View.GONE);
                        }
                    })
                    .build()
                    .post();
        }
    }
    /**
     * Posts a reply to the comment chosen in onItemChildClick; it matches sendComment except that
     * hmemberid and yuliu1 carry the reply target stored by loadData3.
     */
    private void sendComment2() {
        String content = et_dialog_send_content.getText().toString();
        if (TextUtils.isEmpty(content)&&TextUtils.isEmpty(selectedImagesText)) {
            ToastUtils.showText(CailiaoInfo2Activity.this, "请输入发表内容");
        } else {
            if (TextUtils.isEmpty(content)){
                content="";
            }
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("type", "1");
            map.put("memberid", SharedPreferenceUtils.getUserId());
            map.put("objectid", id);
            map.put("content", content);
            // These come from the last successful loadData3 and stay set after the post, until
            // another reply target replaces them.
            map.put("hmemberid", replyMemberId);
            map.put("yuliu1", replyExtraId);
            map.put("pimage", selectedImagesText);

            RestClientBuilder builder = RestClient.builder();
            builder.url("clb/api/liuyan/pinglun")
                    .params(map)
                    .loader(this)
                    .toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String s) {

                            rlPopupVip2.setVisibility(View.GONE);
                            ToastUtils.showText(CailiaoInfo2Activity.this, "发表成功");
                            onRefresh();
                            selectedImage1 = "";
                            selectedImage2 = "";
                            selectedImage3 = "";
                            selectedImage4 = "";
                            selectedImage5 = "";
                            selectedImagesText= "";
                            re1.setVisibility(View.GONE);
                            re2.setVisibility(View.GONE);
                            re3.setVisibility(View.GONE);
                            re5.setVisibility(View.GONE);
                            re6.setVisibility(View.GONE);
                        }
                    })
                    .build()
                    .post();
        }
    }
}
