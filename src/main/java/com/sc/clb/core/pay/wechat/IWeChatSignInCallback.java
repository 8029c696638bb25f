/*
 * Receives the uid, access token and unionid after a WeChat sign-in.
 */
package com.sc.clb.core.pay.wechat;

public interface IWeChatSignInCallback {
    void onSignInSuccess(String uid, String access_token, String unionid);
}
