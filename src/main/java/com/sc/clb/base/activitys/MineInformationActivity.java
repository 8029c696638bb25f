/*
 * Edits the member's profile. loadData fills the avatar, nickname, sex, account type and number
 * from the server, and the save button sends the avatar path, nickname and sex back. The avatar
 * lives in ImgHeadpath and is compared with headImg, the value as loaded, to decide whether a new
 * picture must be uploaded first. Camera and album results in onActivityResult replace ImgHeadpath
 * with a local file path. When an upload is needed, httpGetInfo swaps in the server file path and
 * then calls submitInfo, which finishes the screen with result 1 on success.
 */
package com.sc.clb.base.activitys;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sc.clb.R;
import com.sc.clb.address.AddressActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.dialog.IDialogStringListener;
import com.sc.clb.utils.SexDialog;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.file.UriUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 个人信息
 */

public class MineInformationActivity extends PermissionActivity {

    @BindView(R.id.iv_info_head)
    CircleImageView mIvHead;
    @BindView(R.id.head_img)
    LinearLayout head_img;
    @BindView(R.id.et_info_nickname)
    EditText mEtName;
    @BindView(R.id.tv_info_sex)
    TextView mTvSex;
    @BindView(R.id.tv_info_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_info_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_info_email)
    EditText mEtEmail;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_info_type)
    TextView tv_info_type;
    @BindView(R.id.tv_info_num)
    TextView tv_info_num;
    private String defaultState="1";

    @OnClick(R.id.tv_toolbar_save)
    void onClickSave() {
        // The checks run in order. An empty path stops the save, and a path equal to the loaded
        // value skips the upload. Only a changed path containing "storage" is uploaded first; any
        // other changed value is sent as it is.
        if(TextUtils.isEmpty(ImgHeadpath)){
            ToastUtils.showText(this,"请上传头像");
        }else if(ImgHeadpath.equals(headImg)){
            submitInfo();
        }else if(ImgHeadpath.contains("storage")){
            changeHead(ImgHeadpath);
        }else{
            submitInfo();
        }
    }

    @OnClick(R.id.rl_info_sex)
    void onClickSex() {
        SexDialog.create(this).beginShow(new IDialogStringListener() {
            @Override
            public void onSure(String type) {
                // The chosen label is shown as it is; submitInfo later sends this displayed text,
                // not the code in mSexType.
                mTvSex.setText(type);
                mSexType = getSexType(type);
                LogUtils.d("type: " + mSexType + ", " + type);
            }
        });
    }

    @OnClick(R.id.rl_info_birthday)
    void onClickBirthday() {
        showTimePicker();
    }

    @OnClick(R.id.rl_info_address)
    void onClickAddress() {
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("activityTitle", getString(R.string.address_manager));
        intent.putExtra("activityType", 44);
        startActivity(intent);
    }

    @OnClick(R.id.head_img)
    void onClickHead() {
        requestCameraPermission();
    }

    private String mSexType;

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_information;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        setTitle("资料完善");
        // Starts the profile request; when the response arrives, its callback overwrites the form
        // views.
        loadData();
        iv_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String strJSON = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(MineInformationActivity.this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String img;
                        if(TextUtils.isEmpty(jsonObject.getString("images"))){
                            img="";
                        }else{
                            // images may hold several comma-separated paths, and only the first is
                            // displayed. For example, "a.jpg,b.jpg" shows "a.jpg".
                            if(jsonObject.getString("images").contains(",")){
                                img=jsonObject.getString("images").substring(0,jsonObject.getString("images").indexOf(","));
                            }else{
                                img=jsonObject.getString("images");
                            }
                        }
                        loadImg(img, mIvHead, R.mipmap.icon_head_default);
                        // Both fields keep the full images string, so onClickSave sees them as
                        // equal, and skips the upload, until a new picture is picked.
                        ImgHeadpath = jsonObject.getString("images");
                        headImg = jsonObject.getString("images");
                        mEtName.setText(jsonObject.getString("nicename"));
                        mTvSex.setText(jsonObject.getString("sex"));
                        // Account type "1" is shown as a user; any other non-null value is shown
                        // as a merchant.
                        if(jsonObject.getString("type").equals("1")){
                            tv_info_type.setText("用户");
                        }else{
                            tv_info_type.setText("商家");
                        }
                        tv_info_num.setText(jsonObject.getString("fatienumber"));
                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(MineInformationActivity.this, message);
                    }
                }).build().get();
    }

    /**
     * Avatar string as last loaded from the server; onClickSave compares ImgHeadpath with it to
     * detect a change.
     */
    private String headImg;
    private String mImgUrl;
    private String mNickName;
    private String mBirthday;
    private String mMobile;
    private String mEmail;

    /**
     * The current avatar: the loaded server value, a local file path after a pick, or the uploaded
     * filePath after httpGetInfo.
     */
    private String ImgHeadpath;

    /**
     * Checks nickname, avatar and sex in that order and names only the first one missing. Then it
     * posts the three values with the member id.
     */
    private void submitInfo() {
        mNickName = mEtName.getText().toString();
        String Sex=mTvSex.getText().toString();
        if (TextUtils.isEmpty(mNickName)) {
            ToastUtils.showLongText(MineInformationActivity.this , "请填写昵称");
        } else if (TextUtils.isEmpty(ImgHeadpath)) {
            ToastUtils.showLongText(MineInformationActivity.this , "请上传头像");
        } else if (TextUtils.isEmpty(Sex)) {
            ToastUtils.showLongText(MineInformationActivity.this , "请选择性别");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("memberid", SharedPreferenceUtils.getUserId());
            map.put("images", ImgHeadpath);
            map.put("nicename", mNickName);
            map.put("sex", Sex);
            // Unlike the other requests here, the body goes out as raw JSON through post, not as
            // params.
            String raw= JSON.toJSONString(map);
            RestClient.builder()
                    .url("clb/api/renzheng/wanshan")
                    .raw(raw)
                    .loader(MineInformationActivity.this)
                    .toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            Intent intent = new Intent();
                            // Result code 1 with an empty intent tells the caller that the profile
                            // was saved.
                            setResult(1, intent);
                            MineInformationActivity.this.finish();
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.showText(MineInformationActivity.this, message);
                        }

                    }).build().post();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the current avatar and ImgHeadpath untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // camera
                case 12:
                    // The captured image's path is read from the cameraFile profile entry, not
                    // from the result intent.
                    final String cameraPath = SharedPreferenceUtils.getCustomAppProfile("cameraFile");
                    LogUtils.d("onActivityResult: " + cameraPath);
                    ImgHeadpath=cameraPath;
                    loadImg(cameraPath, mIvHead, R.mipmap.icon_head_default);
                    break;
                // album
                case 13:
                    if (data != null) {
                        final Uri photoUri = data.getData();
                        String photoPath;
                        // A file URI already carries the path; other schemes, such as content, are
                        // resolved to a path by UriUtils.
                        if (photoUri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
                            photoPath = photoUri.getPath();
                        } else {
                            photoPath = UriUtils.getPhotoPath(this, photoUri);
                        }
                        LogUtils.d("onActivityResult: " + photoPath);
                        ImgHeadpath=photoPath;
                        loadImg(photoPath, mIvHead, R.mipmap.icon_head_default);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void changeHead(String localPath) {
        httpGetInfo(localPath);
    }

    /**
     * Maps the two sex labels to "0" and "1"; any other text gives an empty string.
     */
    private String getSexType(String sex) {
        String sexType = "";
        if ("女".equals(sex)) {
            sexType = "0";
        } else if ("男".equals(sex)) {
            sexType = "1";
        }
        return sexType;
    }

    private TimePickerView pvTime;

    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the allowed range runs from 1900-01-01 to 2119-12-31.
        startDate.set(1900, 0, 1);
        endDate.set(2119, 11, 31);
        // Only the year, month and day columns are shown; the picker opens on the current date.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the view changes; the chosen birthday is not among the values submitInfo
                // sends.
                mTvBirthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("请选择出生年月")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(this, R.color.black))
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                .setCancelColor(ContextCompat.getColor(this, R.color.black))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.main))
                .setTextColorOut(ContextCompat.getColor(this, R.color.gray))
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats as year-month-day, for example 20 May 1990 becomes "1990-05-20", in the default
        // locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Uploads the picked file as a form, then posts the profile with the server's filePath in
     * place of the local path. An upload error stops the save with a toast.
     */
    private void httpGetInfo(String imagePath) {
        File file = new File(imagePath);
        RestClient.builder()
                .url("clb/api/FileController/huploadFile")
                .file(file)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject objectData = JSON.parseObject(response).getJSONObject("data");
                        ImgHeadpath=objectData.getString("filePath");
                        submitInfo();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(MineInformationActivity.this, message);
                    }
                }).build().uploadForm();
    }

}
