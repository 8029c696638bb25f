/*
 * Receives the results that the WeChat open SDK delivers to this activity and finishes right away.
 * onCreate and onNewIntent pass the incoming intent to the SDK, which calls onResp. An accepted
 * sign-in starts a background thread that trades the code for a token and openid and then fetches
 * the user's profile. It posts the openid, avatar URL and nickname to the sign-in callback on the
 * main thread. Any failure along that path is only logged, and the callback is then not called.
 */
package com.sc.clb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.core.pay.wechat.IWeChatSignInCallback;
import com.sc.clb.core.pay.wechat.LatteWeChat;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Receives WeChat sign-in (and share) results from the open SDK. An accepted sign-in's code is turned into the
 * user's openid, avatar and nickname through WeChat's sign-in service, which are handed to the callback that
 * LatteWeChat keeps; any other answer closes this screen with nobody signed in.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent uses it, so it depends on onCreate having run.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, LatteWeChat.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest WeChat result when this activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXEntryActivity", "onResp, errCode = " + resp.errCode);
        // Share results and failed or cancelled sign-ins take no further action.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getUserInfo(((SendAuth.Resp) resp).code);
        }
        // finish() runs at once on every path. The lookup thread holds the callback taken from
        // LatteWeChat, not this activity, so the lookup carries on after the screen closes.
        finish();
    }

    /**
     * WeChat answers in its own JSON, without the backend's envelope, so these two requests don't go through
     * RestClient. The callback runs on the main thread.
     */
    private void getUserInfo(final String code) {
        // The callback is read now, on the main thread, so one registered later is not used for
        // this sign-in.
        final IWeChatSignInCallback callback = LatteWeChat.getInstance().getSignInCallback();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first request exchanges the one-time code and the app credentials for an
                    // access token and an openid; the second uses both to fetch the profile.
                    JSONObject token = get("sns/oauth2/access_token?appid=" + LatteWeChat.APP_ID
                            + "&secret=" + LatteWeChat.APP_SECRET + "&code=" + code
                            + "&grant_type=authorization_code");
                    // fastjson's getString returns null for an absent key, so an error reply
                    // without an openid ends here and the callback is not called.
                    if (token.getString("openid") == null) {
                        Log.e("WXEntryActivity", "access_token: " + token);
                        return;
                    }
                    final JSONObject user = get("sns/userinfo?access_token=" + token.getString("access_token")
                            + "&openid=" + token.getString("openid"));
                    if (user.getString("openid") == null) {
                        Log.e("WXEntryActivity", "userinfo: " + user);
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted through the main-looper handler so that the callback's code
                            // may touch views.
                            callback.onSignInSuccess(user.getString("openid"), user.getString("headimgurl"),
                                    user.getString("nickname"));
                        }
                    });
                } catch (IOException e) {
                    Log.e("WXEntryActivity", "sign-in service: " + e);
                }
            }
        }).start();
    }

    private static JSONObject get(String path) throws IOException {
        // The path is resolved against the sign-in URL as a relative reference, so that URL needs
        // a trailing slash for the path to be appended instead of replacing its last segment.
        HttpURLConnection conn = (HttpURLConnection) new URL(new URL(LatteWeChat.getSignInUrl()), path).openConnection();
        conn.setConnectTimeout(5000);
        try {
            // getInputStream throws IOException for an HTTP error status, and getUserInfo logs it.
            InputStream is = conn.getInputStream();
            // The bytes are collected whole and decoded once as UTF-8, so a multibyte character of
            // a nickname that is split across two 8192-byte reads still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            return JSON.parseObject(out.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
