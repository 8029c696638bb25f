/*
 * Collects a merchant's name, phone, shop name and photos, and submits them for certification.
 * Tapping the confirm view uploads each selected photo as its own request. Each upload's success
 * handler appends the returned file path to a shared builder and counts completions. When the
 * count equals the number of selected photos, the form fields and the joined paths are posted. The
 * isUploading flag blocks a second submission while this runs, and every ending branch clears it
 * and stops the loader (a failed field check, an upload error, or a submit success or error).
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.core.loader.NaturalLoader;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

public class NaturalPublish2Activity extends PhotoLayoutActivity {
    @BindView(R.id.photo_natural_publish)
    BGASortableNinePhotoLayout mPhotoLayout;
    @BindView(R.id.et_card6)
    EditText et_card6; //电话
    @BindView(R.id.et_card7)
    EditText et_card7;//商户名称
    @BindView(R.id.et_name)
    EditText et_name; //姓名
    /**
     * Paths of the currently selected photos, replaced as a whole on each picker or preview
     * result; null until the first result arrives.
     */
    private List<String> mImageList;
    private String mImgUrls; //图片上传成功返回的地址拼接字符串
    private int mUploadImageCount = 0; //累计上传成功的图片数目
    private boolean isUploading = false; //是否正在上传图片
    private String id1,id2,id3;
    /**
     * Holds the uploaded file paths separated by commas; it is emptied at the start of each upload
     * round and reused across rounds.
     */
    final StringBuilder builder = new StringBuilder();

    @OnClick(R.id.tv_sure)
    void onClickPublish() {
        // Stops a tap during an upload or submit round from starting a second round that would
        // share the counter and builder.
        if (!isUploading) {
            checkParameter();
        } else {
            ToastUtils.showText(this, "正在发布，请稍候...");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_natural_publish;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("商户认证");

    }

    /**
     * 发布：先上传图片，全部上传完成后再提交资料
     */
    private void checkParameter() {
            upLoadImages();
    }

    /**
     * 上传图片
     */
    private void upLoadImages() {
        // With no photo chosen nothing is uploaded, and the text fields are not checked either.
        if (mImageList != null && mImageList.size() > 0) {
            isUploading = true;
            // Counter and builder are reset before any request starts, because the success
            // handlers treat count 0 as "first path, no comma".
            mUploadImageCount = 0;
            builder.setLength(0);
            NaturalLoader.showLoading(this);
            // Uploads run side by side, so paths are appended in the order responses arrive, not
            // list order; with three photos, the third success raises the count to 3 and calls
            // publishImage.
            for (int i = 0; i < mImageList.size(); i++) {
                LogUtils.d("onActivityResult: " + mImageList.get(i));
                httpGetInfo2( mImageList.get(i));
            }
        } else {
            ToastUtils.showText(this, "请上传营业执照等照片");
        }
    }
    private void publishImage() {

        // Fields are checked only after every photo has uploaded, so each failed check must stop
        // the loader and clear isUploading itself, since the upload round left both set.
        String name = et_name.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastUtils.showText(this,"请填写姓名");
            NaturalLoader.stopLoading();
            isUploading = false;
            return;
        }
        String phone = et_card6.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showText(this,"请填写电话");
            NaturalLoader.stopLoading();
            isUploading = false;
            return;
        }
        String shopName = et_card7.getText().toString();
        if (TextUtils.isEmpty(shopName)){
            ToastUtils.showText(this,"请填写商户名称");
            NaturalLoader.stopLoading();
            isUploading = false;
            return;
        }
        // Sent as a JSON body; shopimages carries the joined paths, e.g. "a.jpg,b.jpg" after two
        // uploads.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("memberid", SharedPreferenceUtils.getUserId());
        params.put("name",name);
        params.put("shopphone",phone);
        params.put("shopname",shopName);
        params.put ("shopimages",mImgUrls);
        String raw = JSON.toJSONString(params);
        RestClient.builder()
                .url("clb/api/renzheng/renzheng")
                .raw(raw)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        NaturalLoader.stopLoading();
                        ToastUtils.showText(NaturalPublish2Activity.this, "发布成功");
                        isUploading = false;
                        Intent intent = new Intent();
                        // Result code 311 reports a successful submission to whoever launched this
                        // screen, just before it closes.
                        setResult(311, intent);
                        finish();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        NaturalLoader.stopLoading();
                        ToastUtils.showText(NaturalPublish2Activity.this, msg);
                        isUploading = false;
                    }
                })
                .build()
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with code 200 are ignored; request 1 (photo picker) also needs RESULT_OK, while
        // request 2 (preview screen) is accepted with any other result code.
        if (resultCode != 200) {
            if (resultCode == RESULT_OK && requestCode == 1) {
                mImageList = BGAPhotoPickerActivity.getSelectedPhotos(data);
                mPhotoLayout.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                LogUtils.d("RC_CHOOSE_PHOTO 图片size: " + mImageList.size());
            } else if (requestCode == 2) {
                mImageList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                mPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                LogUtils.d("RC_PHOTO_PREVIEW 图片size: " + mImageList.size());
            }
        }
    }

    /**
     * Supplies the photo grid to PhotoLayoutActivity.
     */
    @Override
    public BGASortableNinePhotoLayout getPhotoLayout() {
        return mPhotoLayout;
    }

    /**
     * Uploads one local file as a form upload; the argument is a file system path taken from
     * mImageList.
     */
    private void httpGetInfo2(String chart) {
        File file = new File(chart);
        RestClient.builder()
                .url("clb/api/FileController/huploadFile")
                .file(file)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Expects a response shaped like {"data": {"filePath": ...}}.
                        JSONObject object = JSON.parseObject(response);
                        JSONObject object2 = object.getJSONObject("data");
                        String awardcard = object2.getString("filePath");
                        if (mUploadImageCount == 0) {
                            builder.append(awardcard);
                        } else {
                            builder.append(",").append(awardcard);
                        }
                        mUploadImageCount++;
                        // One failed upload keeps the count below the list size, so publishImage
                        // does not run for that round.
                        if (mUploadImageCount == mImageList.size()) {
                            mImgUrls=builder.toString();
                            publishImage();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Stops the loader and clears isUploading so the user can tap again; a new
                        // tap restarts the count and builder from zero.
                        NaturalLoader.stopLoading();
                        ToastUtils.showText(NaturalPublish2Activity.this, msg);
                        isUploading = false;
                    }
                })
                .build()
                .uploadForm();

    }
}
