/*
 * Shows the current member's merchant certification record read-only and, when it was rejected,
 * lets the user start a new submission. On bind it requests the member's info. The response fills
 * the name, phone and shop name, loads the shop photos into a nine-photo grid, and picks a status
 * banner: "1" under review, "2" approved, anything else rejected with the reason shown and the
 * confirm button visible. Tapping a photo opens the library's preview screen for that photo or for
 * all of them. The confirm button opens NaturalPublish2Activity through startActivity.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.ArrayToListUtil;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class NaturalPublishActivity extends ToolbarActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.photo_natural_item_look)
    BGANinePhotoLayout ninePhotoLayout;
    @BindView(R.id.et_card6)
    TextView et_card6; //电话
    @BindView(R.id.et_card7)
    TextView et_card7;//商户名称
    @BindView(R.id.et_name)
    TextView et_name; //姓名
    /**
     * Three status icons; each status branch makes exactly one of them visible and hides the other
     * two.
     */
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_info)
    TextView tv_info;
    private IOnItemImagePreviewClickListener mListener;
    @OnClick(R.id.tv_sure)
    void onClickPublish() {
        Intent intent=new Intent(NaturalPublishActivity.this, NaturalPublish2Activity.class);
        startActivity(intent);
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_natural_publish2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("商户认证");
        loadData();
    }

    private void loadData(){
        // The member id is sent as a query parameter of the GET request.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("memberid", SharedPreferenceUtils.getUserId());
        String raw = JSON.toJSONString(params);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(params)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                        com.alibaba.fastjson.JSONObject object2 = object.getJSONObject("data");
                        // Fields read from data: shopphone, shopname, name, shopimages, status,
                        // and yuliu2, which is shown as the rejection reason.
                        et_card6.setText(object2.getString("shopphone"));
                        et_card7.setText(object2.getString("shopname"));
                        et_name.setText(object2.getString("name"));
                        String  imgUrls = object2.getString("shopimages");
                        // When the conversion yields null, the grid gets neither data nor a click
                        // delegate.
                        ArrayList<String> imgList = ArrayToListUtil.array2List(imgUrls);
                        if(imgList!=null){
                            ninePhotoLayout.setDelegate(NaturalPublishActivity.this);
                            ninePhotoLayout.setData(imgList);
                        }
                        // Status "1" hides the confirm button during review, and "2" shows
                        // approval; every other value falls to the rejection branch, which shows
                        // the confirm button for resubmission.
                        if(object2.getString("status").equals("1")){
                            tv_info.setText("审核中：资料不能修改");
                            iv_1.setVisibility(View.VISIBLE);
                            iv_2.setVisibility(View.GONE);
                            iv_3.setVisibility(View.GONE);
                            tv_sure.setVisibility(View.GONE);
                        }else if(object2.getString("status").equals("2")){
                            tv_info.setText("审核成功");
                            iv_3.setVisibility(View.VISIBLE);
                            iv_1.setVisibility(View.GONE);
                            iv_2.setVisibility(View.GONE);
                            tv_sure.setVisibility(View.GONE);
                        }else {
                            tv_info.setText("驳回原因："+object2.getString("yuliu2"));
                            iv_2.setVisibility(View.VISIBLE);
                            iv_1.setVisibility(View.GONE);
                            iv_3.setVisibility(View.GONE);
                            tv_sure.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(NaturalPublishActivity.this,msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        onPreview(ninePhotoLayout, view, position, model, models);
    }
    public void setOnItemImagePreviewListener(IOnItemImagePreviewClickListener listener) {
        mListener = listener;
    }
    public void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能

        // With one photo the tapped item is previewed alone; with several, the whole list opens at
        // the tapped index, e.g. tapping the third of five starts at index 2; with zero items no
        // photos are set before the screen starts.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }
    /**
     * Callback type for preview handling; setOnItemImagePreviewListener stores an instance in
     * mListener.
     */
    public interface IOnItemImagePreviewClickListener {
        void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
