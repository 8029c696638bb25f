/*
 * Shows a list of common questions and a support phone number that the user can dial. onBindView
 * asks for the member's info and then loads the list, while getphone fetches the support number
 * alongside it. The toolbar button opens a phone panel once a number is known, and the panel's
 * call button dials through call, which first asks for the CALL_PHONE permission and resumes from
 * onRequestPermissionsResult. Tapping a question opens AboutAsActivity2 with its title and
 * content.
 */
package com.sc.clb.base.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class SerachQuesActivity extends EmptyActivity implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh = null;
    @BindView(R.id.shop_phone)
    RelativeLayout shop_phone=null;
    @BindView(R.id.detail_phone)
    TextView detail_phone=null;
    @BindView(R.id.re)
    RelativeLayout re=null;
    private QuesConverter mDataConverterK = null;
    private QuesAdapter2 mAdapterK = null;
    private BaseEntity entity = null;
    private LinearLayoutManager mManager = null;
    private boolean isLoading = false;
    private String type;
    /**
     * Support number from getphone; it stays null until that request succeeds, and onClickphone1
     * uses that to decide whether to show the panel.
     */
    private String phone;
    /**
     * imageUrl and nickname are filled from the member info in loadData's success callback.
     */
    private String imageUrl;
    private String nickname;
    private int page = 2;
    private String yqPhone;
    private String title;
    /**
     * Request code passed with the CALL_PHONE request and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    @OnClick(R.id.shop_phone)
    void onClickPhone()
    {
        // Tapping the panel itself hides it, the same as its back button.
        shop_phone.setVisibility(View.GONE);
    }
    @OnClick(R.id.phone_back)
    void onClickShopPhone()
    {
        shop_phone.setVisibility(View.GONE);
    }
    @OnClick(R.id.phone_call)
    void onClickCallPhone()
    {

        // The panel is hidden right after the attempt, whether dialing started or a permission
        // request was shown instead.
        call("tel:"+phone);

        shop_phone.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_toolbar_save)
    void onClickphone1()
    {
        // The panel opens only after getphone has stored a number; before that a "try again later"
        // toast is shown.
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showText(this,"请稍后再试");
        }else{
            shop_phone.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public Object setLayout() {
        return R.layout.activity_two_list3;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        initRefreshLayout(mRefresh);
        setTitle("常见问题");
        // mDataConverterK and mAdapterK are created in loadData's success callback, or by loadK
        // when they are not built yet.
        loadData();
        // getphone runs alongside loadData; the two requests don't wait for each other.
        getphone();
    }

    @Override
    public RecyclerView getRecyclerView()
    {
        return this.mRecyclerView;
    }

    @Override
    public void emptyLoadData()
    {
        loadK();
    }

    @Override
    public void onRefresh()
    {
        // loadK always asks for page 1 with a limit of 10000, so the whole list arrives in one
        // request and this screen has no scroll paging.
        page = 2;
        isLoading = false;
        loadK();

    }

    @Override
    public void onItemClick(int position)
    {

    }

    private void initRecyclerViewK()
    {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mDataConverterK = new QuesConverter();
        mAdapterK = new QuesAdapter2(R.layout.item_kejiao4, mDataConverterK.ENTITIES);
        mRecyclerView.setAdapter(mAdapterK);
        mAdapterK.setOnItemChildClickListener(this);
    }

    private void loadK()
    {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("limit", "10000");
        map.put("page", "1");
        // Builds the list when loadK runs before loadData's success callback, e.g. on refresh, on
        // an empty-view reload, or when loadData fails.
        if (mAdapterK == null) {
            initRecyclerViewK();
        }
        RestClient.builder()
                .url("clb/api/question/getQuestionList")
                .params(map)
                .success(new ISuccess()
                {
                    @Override
                    public void onSuccess(String response) {
                        final JSONArray array = JSON.parseObject(response).getJSONObject("data")
                                .getJSONObject("page").getJSONArray("records");
                        if(array.size()>0){
                            re.setVisibility(View.GONE);
                        }else{
                            re.setVisibility(View.VISIBLE);
                        }
                        mRefresh.setRefreshing(false);
                        // Clearing the converter first makes each load replace the list rather
                        // than add to it.
                        mDataConverterK.clearData();
                        mAdapterK.setNewData(mDataConverterK.setJsonData(response).convert());
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                type="2";
                // Exceptions in the error path are dropped, so a failed load just leaves the empty
                // view re showing.
                try{
                    mRefresh.setRefreshing(false);
                    mDataConverterK.clearData();
                    mAdapterK.setNewData(mDataConverterK.setJsonData("").convert());
                    re.setVisibility(View.VISIBLE);
                }catch (Exception e){

                }
            }
        })
                .build()
                .get();

    }
    /**
     * Item 点击事件
     */

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the relatvie_kejiao child is handled: it opens AboutAsActivity2 with the row's
        // title and content fields as extras.
        entity = mAdapterK.getData().get(position);
        switch ( view.getId() )
        {
            case R.id.relatvie_kejiao:
                Intent intent3 = new Intent(this,AboutAsActivity2.class);
                intent3.putExtra("title",entity.getField("title"));
                intent3.putExtra("content",entity.getField("content"));
                startActivity(intent3);
                break;
        }
    }
    /**
     * Loads member info (images, nicename) with a loader, then builds and loads the list. On
     * error the list is loaded all the same.
     */
    private void loadData()
    {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        final String json = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject=JSON.parseObject(response).getJSONObject("data");
                        imageUrl=jsonObject.getString("images");
                        nickname=jsonObject.getString("nicename");
                        // initRecyclerViewK runs on each success here, replacing any adapter loadK
                        // may have built earlier, and loadK then fills the new one.
                        initRecyclerViewK();
                        loadK();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        loadK();
                    }
                })
                .build()
                .get();
    }
    private void getphone(){
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String mUrl = "clb/api/kefu/getKefuInfo";
        final String entity = JSON.toJSONString(map);
        RestClient.builder()
                .url(mUrl)
                .params(map)
                .toast(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject=JSON.parseObject(response).getJSONObject("data");
                        // The number is read from data.content and also shown in detail_phone on
                        // the panel.
                        phone=jsonObject.getString("content");
                        detail_phone.setText(phone);
                    }
                }).build().get();
    }
    public void call(String telPhone){
        try{
            // If CALL_PHONE is not yet granted, checkReadPermission starts a request and returns
            // false, so nothing is dialed now and dialing resumes from onRequestPermissionsResult.
            if(checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)){
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(telPhone));
                startActivity(intent);
            }
        }catch (Exception e){
            // retry once with the "tel:" scheme
            if (!("tel:"+phone).equals(telPhone)) {
                call("tel:"+phone);
            } else {
                ToastUtils.showText(this,"拨号失败");
            }
        }

    }

    public boolean checkReadPermission(String string_permission, int request_code) {
        // Returns true only when the permission is already granted; otherwise it asks the system
        // and returns false.
        boolean flag = false;
        if (ContextCompat.checkSelfPermission(this, string_permission) == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{string_permission},
                    request_code);
        }
        return flag;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty result array (a cancelled request) is treated as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showText(SerachQuesActivity.this,"请允许拨号权限后再试");
                } else {
                    // Passes the bare number; if starting that intent throws, call's catch retries
                    // with the tel: prefix.
                    call(phone);
                }
                break;

        }
    }
}
