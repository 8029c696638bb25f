package com.sc.clb.core.pay.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the open SDK. signIn() asks WeChat for an authorization; the answer
 * arrives in wxapi.WXEntryActivity.
 */
public class LatteWeChat {
    // The same placeholder app id as WXPayEntryActivity; the real one comes with the app's
    // WeChat registration.
    public static final String APP_ID = "YOUR_WX_APP_ID";
    // A placeholder too; the real one comes with the same registration.
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    private static final LatteWeChat INSTANCE = new LatteWeChat();

    private IWXAPI mWxApi;
    private IWeChatSignInCallback mSignInCallback;

    private LatteWeChat() {
    }

    public static LatteWeChat getInstance() {
        return INSTANCE;
    }

    public LatteWeChat init(Activity activity) {
        mWxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID, true);
        mWxApi.registerApp(APP_ID);
        return this;
    }

    public LatteWeChat onSignSuccess(IWeChatSignInCallback callback) {
        this.mSignInCallback = callback;
        return this;
    }

    public IWeChatSignInCallback getSignInCallback() {
        return mSignInCallback;
    }

    /**
     * WeChat's sign-in service, which turns the code of an authorization into the user's openid and profile. The
     * system property clb.wechat.url points the app at another server (e.g. the stand-in on this machine).
     */
    public static String getSignInUrl() {
        return System.getProperty("clb.wechat.url", "https://api.weixin.qq.com/");
    }

    public void signIn() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "clb_wechat_login";
        mWxApi.sendReq(req);
    }
}
