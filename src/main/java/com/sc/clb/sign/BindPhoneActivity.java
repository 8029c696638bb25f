/*
 * Lets a WeChat user enter a phone number and an SMS code, then sends them to the server with the
 * WeChat openId, avatar and nickname taken from the intent. Sending a code closes the
 * isCanSendCode gate and starts a 60-second countdown, which runs on the handler messages and
 * reopens the gate when it ends. A successful bind stores the returned member id and the signed-in
 * flags. loadData() then reads that id back to check the account, and it opens MainActivity only
 * when the account is not disabled.
 */
package com.sc.clb.sign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.MainActivity;
import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.IFailure;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.handler.HandlerUtils;
import com.sc.clb.utils.handler.IHandlerMessageListener;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds a phone number to a WeChat account that has none yet (wxLogin answered 106). The SMS code
 * and its countdown work as on LoginActivity; the bind signs the member in.
 */
public class BindPhoneActivity extends ToolbarActivity {

    /**
     * The what value of the countdown tick; the handler ignores every other message.
     */
    private static final int MESSAGE_WHAT_CODE = 1001;
    @BindView(R.id.et_login_name)
    EditText mEtMobile;
    @BindView(R.id.et_login_code)
    EditText mEtCode;
    @BindView(R.id.tv_register_code)
    TextView mTvCode;

    /**
     * openId, img and ncName come from the intent extras and are sent to wxBangDing as openid,
     * images and nicename.
     */
    private String openId;
    private String img;
    private String ncName;

    private HandlerUtils mHandler;
    /**
     * Seconds left in the countdown; it goes back to 60 once the countdown reaches zero.
     */
    private int mIndex = 60;
    /**
     * False from the moment a code request starts until the countdown ends or the request fails,
     * so only one code can be pending at a time.
     */
    private boolean isCanSendCode = true;

    @OnClick(R.id.tv_login_sure)
    void onClickForget() {
        bindPhone();
    }

    @OnClick(R.id.tv_register_code)
    void onClickCode() {
        sendSms(mEtMobile.getText().toString());
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("绑定手机号");
        openId = getIntent().getStringExtra("openId");
        img = getIntent().getStringExtra("img");
        ncName = getIntent().getStringExtra("ncName");
        // Each tick lowers mIndex and schedules the next tick one second later. Starting from 60,
        // the first tick shows 59s, and the sixtieth tick reaches 0, restores the button label,
        // reopens the gate and resets mIndex to 60.
        mHandler = new HandlerUtils(this, new IHandlerMessageListener() {
            @Override
            public void onHandlerMessage(Message msg) {
                if (msg.what == MESSAGE_WHAT_CODE) {
                    mIndex--;
                    changeText(mIndex);
                    if (mIndex > 0) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CODE, 1000);
                    } else {
                        isCanSendCode = true;
                        mIndex = 60;
                    }
                }
            }
        });
    }

    private void sendSms(String mobile) {
        // Only the length is checked, not whether the text is all digits.
        if (mobile.length() != 11) {
            ToastUtils.showText(this, getString(R.string.edit_mobile));
            return;
        }
        if (!isCanSendCode) {
            ToastUtils.showText(this, "请稍后再试");
            return;
        }
        // The gate closes before the request goes out, so a second tap while the request is in
        // flight gets the "try again later" toast.
        isCanSendCode = false;
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        // The phone number goes out as a raw JSON body {"phone": ...} through post().
        RestClient.builder()
                .url("clb/api/code/getCode")
                .raw(JSON.toJSONString(map))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showText(BindPhoneActivity.this, "获取验证码成功");
                        isCanSendCode = false;
                        // The first tick runs at once, and the handler keeps the countdown going
                        // from there.
                        mHandler.sendEmptyMessage(MESSAGE_WHAT_CODE);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // No countdown was started, so reopening the gate lets the user ask again
                        // straight away.
                        isCanSendCode = true;
                        ToastUtils.showText(BindPhoneActivity.this, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A network failure also reopens the gate, but shows no message.
                        isCanSendCode = true;
                    }
                })
                .build()
                .post();
    }

    @SuppressLint("SetTextI18n")
    private void changeText(int index) {
        // While counting down, the label shows the remaining seconds (for example "42s") and the
        // view is marked selected.
        if (index > 0) {
            mTvCode.setSelected(true);
            mTvCode.setText(index + "s");
        } else {
            mTvCode.setSelected(false);
            mTvCode.setText(getString(R.string.sign_get_code));
        }
    }

    private void bindPhone() {
        String mobile = mEtMobile.getText().toString().trim();
        if (mobile.length() != 11) {
            ToastUtils.showText(this, getString(R.string.edit_mobile));
            return;
        }
        String smsCode = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showText(this, getString(R.string.edit_sign_code));
            return;
        }
        // RestClientBuilder.params copies these entries into its own map.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("openid", openId);
        map.put("phone", mobile);
        map.put("code", smsCode);
        map.put("images", img);
        map.put("nicename", ncName);
        // The bind goes out as a GET with these five values as parameters, and the loader is shown
        // on this activity.
        RestClient.builder()
                .url("clb/api/login/wxBangDing")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Expects the response's data object to carry the new member id.
                        String id = JSON.parseObject(response).getJSONObject("data").getString("id");
                        // The id must be stored before loadData(), which reads it back through
                        // SharedPreferenceUtils.getUserId().
                        SharedPreferenceUtils.setUId(id);
                        SharedPreferenceUtils.setAppSign(true);
                        SharedPreferenceUtils.setAppFlag("123", true);
                        loadData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(BindPhoneActivity.this, msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * Same account check as after a login: a disabled member stays here.
     */
    private void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject objectData = JSON.parseObject(response).getJSONObject("data");
                        // Only forbidden equal to "1" blocks entry; any other value, or none, goes
                        // on to MainActivity.
                        if ("1".equals(objectData.getString("forbidden"))) {
                            ToastUtils.showText(BindPhoneActivity.this, "该账户已被禁用");
                        } else {
                            Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the task, so pressing back
                            // in MainActivity does not return to the sign-in screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(BindPhoneActivity.this, msg);
                    }
                })
                .build()
                .get();
    }
}
