/*
 * Drives a login screen that signs a user in with either a mobile number plus SMS code or WeChat,
 * then checks the account before opening MainActivity. onBindView sets up the consent overlay and
 * the countdown handler, and fills the device id and IP values that both login requests send as
 * shebeiid and loginip. The SMS button runs sendSms and then phonecode; a successful reply starts
 * a handler loop that counts the button label down from 60 and allows sending again at zero. Phone
 * login (findPwd) and WeChat login (onClickWeChat) each store the returned user id and sign flags
 * on success and then call loadData. loadData opens MainActivity unless the account's forbidden
 * field is "1".
 */
package com.sc.clb.sign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.MainActivity;
import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.IFailure;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.core.pay.wechat.IWeChatSignInCallback;
import com.sc.clb.core.pay.wechat.LatteWeChat;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.handler.HandlerUtils;
import com.sc.clb.utils.handler.IHandlerMessageListener;
import com.sc.clb.utils.manager.ToastUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginActivity extends ToolbarActivity {

    /**
     * Value of msg.what for countdown ticks; the handler acts only on this value.
     */
    private static final int MESSAGE_WHAT_CODE = 1001;
    @BindView(R.id.et_login_name)
    EditText mEtMobile;
    @BindView(R.id.et_login_code)
    EditText mEtCode;
    @BindView(R.id.tv_register_code)
    TextView mTvCode;

    /**
     * Overlay shown until the user taps tv_su; onBindView sets its visibility from the stored
     * AppSign2 flag.
     */
    @BindView(R.id.shop_phone2)
    RelativeLayout shop_phone2;

    @OnClick(R.id.tv2)
    void onClickService1() {
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv4)
    void onClickService2() {
        Intent intent = new Intent(this, AgreementActivity2.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_del)
    void onClickService3() {
        finish();
    }

    /**
     * Hides the overlay and stores AppSign2 as true, so onBindView keeps it hidden on later
     * launches.
     */
    @OnClick(R.id.tv_su)
    void onClickService4() {
        shop_phone2.setVisibility(View.GONE);
        SharedPreferenceUtils.setAppSign2(true);
    }

    /**
     * Does nothing, but the attached listener makes the overlay clickable, so it consumes taps and
     * they don't reach the views underneath it.
     */
    @OnClick(R.id.shop_phone2)
    void onClickService5() {

    }

    /**
     * Starts the phone-number and SMS-code login in findPwd.
     */
    @OnClick(R.id.tv_login_sure)
    void onClickForget() {
        findPwd();
    }

    @OnClick(R.id.tv_register_code)
    void onClickCode() {
        // Passes the untrimmed text on; sendSms rejects anything that is not exactly 11 characters
        // long.
        String mobile = mEtMobile.getText().toString();
        sendSms(mobile);
    }

    @OnClick(R.id.tv_name2)
    void OnClickn() {
        // Sets the "key" flag to true, then opens MainActivity as the root of a new task;
        // CLEAR_TASK removes this screen from the back stack. onBindView sets the same flag back
        // to false each time the screen is bound.
        SharedPreferenceUtils.setAppFlag("key",true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.tvTitle2)
    void onClickAgree2() {
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvTitle3)
    void onClickAgree3() {
        Intent intent = new Intent(this, AgreementActivity3.class);
        startActivity(intent);
    }


    /**
     * Copy of the AppSign2 flag, read in onBindView.
     */
    private boolean isSignTag;

    /**
     * Must run before any click handler: it creates mHandler, which the success callback in
     * phonecode uses, and it fills imei, ipAddress and loginIp for the login requests.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        SharedPreferenceUtils.setAppFlag("key", false);
        StatusBarUtil.setStatusTextColor(true, this);

        isSignTag = SharedPreferenceUtils.getAppSign2();
        if (isSignTag) {
            shop_phone2.setVisibility(View.GONE);
        } else {
            shop_phone2.setVisibility(View.VISIBLE);
        }

        initHandler();


        TelephonyManager mTelephonyMgr = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {

            imei = "753159852456";
        } else {
            // getDeviceId can return null; the request builders then fall back to the fixed value.
            imei = mTelephonyMgr.getDeviceId();

            // Asks for Wi-Fi to be enabled if it is off, then reads the connection's address as a
            // packed int for intToIp.
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ipAddress = wifiInfo.getIpAddress();


            // The return value is not used; the result reaches the requests through loginIp, which
            // takes priority over the Wi-Fi int.
            getLocalIpAddress();
        }
    }


    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    @SuppressLint("CheckResult")
    private void findPwd() {
        String mobile = mEtMobile.getText().toString().trim();
        // Length is the only check on the mobile number, so any 11-character text passes.
        if (mobile.length() != 11) {// 只限制了手机号是否符合标准
            ToastUtils.showText(this, getString(R.string.edit_mobile));
            return;
        }

        String smsCode = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showText(this, getString(R.string.edit_sign_code));
            return;
        }


        // Sends a GET to clb/api/login/phoneLogin with code, phone, loginip and shebeiid.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("code", smsCode);
        map.put("phone", mobile);
        // An empty loginIp means getLocalIpAddress found nothing or never ran, so the Wi-Fi int is
        // formatted instead.
        if (TextUtils.isEmpty(loginIp)) {
            map.put("loginip", intToIp(ipAddress));
        } else {
            map.put("loginip", loginIp);
        }

        // Covers a null or empty device id with the same fixed value used when permission is
        // denied.
        if (TextUtils.isEmpty(imei)) {
            map.put("shebeiid", "753159852456");
        } else {
            map.put("shebeiid", imei);
        }

        RestClient.builder()
                .url("clb/api/login/phoneLogin")
                .params(map)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // Stores data.id as the user id, which loadData reads back as memberid, so
                        // setUId must come before loadData.
                        JSONObject object = JSON.parseObject(response);
                        JSONObject objectData = object.getJSONObject("data");
                        String id = objectData.getString("id");
                        SharedPreferenceUtils.setUId(id);
                        SharedPreferenceUtils.setAppSign(true);
                        SharedPreferenceUtils.setAppFlag("123", true);
                        loadData();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showText(LoginActivity.this, message);
                    }
                })
                .build()
                .get();
    }

    /**
     * Created in initHandler; null until onBindView has run.
     */
    private HandlerUtils mHandler;

    private void initHandler() {

        // Each tick lowers mIndex, updates the label and schedules the next tick 1000 ms later.
        // Starting from 60, the first tick shows "59s". The tick that reaches 0 restores the
        // label, allows sending again and resets mIndex to 60, about 59 seconds after the first
        // tick.
        mHandler = new HandlerUtils(this, new IHandlerMessageListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onHandlerMessage(Message msg) {
                switch (msg.what) {
                    case MESSAGE_WHAT_CODE:
                        mIndex--;
                        changeText(mIndex);
                        if (mIndex > 0) {
                            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CODE, 1000);
                        } else {
                            isCanSendCode = true;
                            mIndex = 60;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Seconds left in the SMS countdown; reset to 60 when the countdown ends.
     */
    private int mIndex = 60;
    private String code = "";
    /**
     * Cleared in sendSms before the request goes out, and set again on request error, request
     * failure or countdown end.
     */
    private boolean isCanSendCode = true;

    /**
     * Rejects a mobile that is not exactly 11 characters long, and rejects a request while another
     * is pending or counting down. Clearing the flag before phonecode runs blocks a second tap
     * during the request.
     */
    public void sendSms(String mobile) {

        if (mobile.length() != 11) {// 只限制了手机号是否符合标准
            ToastUtils.showText(this, getString(R.string.edit_mobile));
            return;
        }

        if (!isCanSendCode) {
            ToastUtils.showText(this, "请稍后再试");
            return;
        }

        isCanSendCode = false;
        phonecode(mobile);
    }

    private void phonecode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        // POSTs {"phone": mobile} as a raw JSON body. Unlike the login calls, it uses no loader
        // and no params map.
        String mUrl = "clb/api/code/getCode";
        String raw = JSON.toJSONString(map);

        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject object = JSON.parseObject(response);
                        JSONObject objectData = object.getJSONObject("data");
                        // Keeps data.code in the code field, then starts the countdown with an
                        // immediate first tick.
                        code = objectData.getString("code");
                        ToastUtils.showText(LoginActivity.this, "获取验证码成功");

                        isCanSendCode = false;
                        mHandler.sendEmptyMessage(MESSAGE_WHAT_CODE);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // No countdown started, so sending is allowed again on error and on failure.
                isCanSendCode = true;
                ToastUtils.showText(LoginActivity.this, msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                isCanSendCode = true;
            }
        }).build().post();
    }

    @OnClick(R.id.iv_weixin)
    void onClickWeChat() {

        // Starts WeChat sign-in. The callback's userInfo is sent as openid to
        // clb/api/login/wxLogin, with the same loginip and shebeiid fallbacks as phone login.
        LatteWeChat.getInstance()
                .init(this)
                .onSignSuccess(new IWeChatSignInCallback() {
                    @Override
                    public void onSignInSuccess(String userInfo, String img, String ncName) {


                        WeakHashMap<String, Object> map = new WeakHashMap<>();
                        map.put("openid", userInfo);

                        if (TextUtils.isEmpty(loginIp)) {
                            map.put("loginip", intToIp(ipAddress));
                        } else {
                            map.put("loginip", loginIp);
                        }
                        if (TextUtils.isEmpty(imei)) {
                            map.put("shebeiid", "753159852456");
                        } else {
                            map.put("shebeiid", imei);
                        }


                        RestClient.builder()
                                .url("clb/api/login/wxLogin")
                                .params(map)
                                .loader(LoginActivity.this)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {

                                        ToastUtils.showText(LoginActivity.this, "微信授权登录成功");

                                        // Same storage order as phone login: setUId must precede
                                        // loadData.
                                        JSONObject object = JSON.parseObject(response);
                                        JSONObject objectData = object.getJSONObject("data");
                                        String id = objectData.getString("id");
                                        SharedPreferenceUtils.setUId(id);
                                        SharedPreferenceUtils.setAppSign(true);
                                        SharedPreferenceUtils.setAppFlag("123", true);

                                        loadData();

                                    }
                                })
                                .error(new IError() {
                                    @Override
                                    public void onError(int code, String msg) {

                                        // Error code 106 opens BindPhoneActivity with openId, img
                                        // and ncName as extras; any other code just shows the
                                        // server message.
                                        if (code == 106) {

                                            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                            intent.putExtra("openId", userInfo);
                                            intent.putExtra("img", img);
                                            intent.putExtra("ncName", ncName);
                                            startActivity(intent);

                                        } else {
                                            ToastUtils.showText(LoginActivity.this, msg);
                                        }
                                    }
                                })
                                .build()
                                .get();
                    }
                })
                .signIn();
    }


    /**
     * A positive index selects the view and shows the seconds left, so 42 becomes "42s". Zero or
     * less deselects it and restores the sign_get_code text.
     */
    public void changeText(int index) {

        if (index > 0) {
            if (!mTvCode.isSelected()) {
                mTvCode.setSelected(true);
            }
            mTvCode.setText(String.format("%ss", index));
        } else {
            mTvCode.setSelected(false);
            mTvCode.setText(getString(R.string.sign_get_code));
        }
    }


    /**
     * Set by getLocalIpAddress; empty means no usable interface address was found.
     */
    private String loginIp = "";
    /**
     * Packed IPv4 from the Wi-Fi connection; stays 0 when READ_PHONE_STATE is not granted.
     */
    private int ipAddress;
    /**
     * Sent as shebeiid; starts as the fixed fallback and is replaced by getDeviceId when
     * permission is granted.
     */
    String imei = "753159852456";


    /**
     * 获取认证信息
     */
    private void loadData() {

        // Asks for member info using the id stored by a login success handler, so it depends on
        // setUId having run first.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());

        String raw = JSON.toJSONString(map);

        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {


                        JSONObject object = JSON.parseObject(response);
                        JSONObject objectData = object.getJSONObject("data");
                        String forbidden = objectData.getString("forbidden");

                        // A forbidden value of "1" keeps the user on this screen with a toast; any
                        // other value opens MainActivity as the root of a fresh task.
                        if (forbidden.equals("1")) {
                            //已被封停账户
                            ToastUtils.showText(LoginActivity.this, "该账户已被禁用");

                        } else {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        ToastUtils.showText(LoginActivity.this, msg);
                    }
                })
                .build()
                .get();
    }


    /**
     * Walks every interface and its addresses and takes the first address that is neither loopback
     * nor link-local on an interface that is up. That address is written to loginIp and returned.
     * A SocketException or no match leaves loginIp empty and returns null.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && intf.isUp()) {

                        loginIp = inetAddress.getHostAddress().toString();

                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }

        loginIp = "";
        return null;
    }

}
