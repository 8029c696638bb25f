/*
 * Shows the user agreement screen. On bind it sets dark status-bar text and the title, then
 * fetches the agreement with a GET request using type "2". The HTML from the response is loaded
 * into the WebView, and a failed request shows the server's message as a toast.
 */
package com.sc.clb.sign;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.activitys.ToolbarActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class AgreementActivity extends ToolbarActivity {
    @BindView(R.id.web)
    WebView web;

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_agreements;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("用户协议");
        // Starts the fetch once per bind; the page stays empty until the response arrives.
        phoneLogin();
    }

    private void phoneLogin() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", "2");
        JSON.toJSONString(params);
        RestClient.builder()
                .url("clb/api/women/getWomenlist")
                .loader(this)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must be a JSON object whose data object holds the HTML
                        // under content; without a data key, data is null.
                        JSONObject object = JSON.parseObject(response);
                        JSONObject data = object.getJSONObject("data");
                        // A null base URL means relative links have no origin; the HTML passes
                        // through HtmlFormat.getNewContent first and is read as UTF-8.
                        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getString("content")), "text/html", "utf-8", null);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Only the message reaches the user; the error code is not used.
                ToastUtils.showText(AgreementActivity.this, msg);
            }
        })
                .build()
                .get();
    }
}
