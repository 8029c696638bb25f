/*
 * Shows the confidentiality agreement screen. On bind it sets dark status-bar text and the title,
 * then requests the same endpoint with type "3". The content field of the response's data object
 * is loaded into the WebView as HTML, and errors show as a toast.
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

public class AgreementActivity2 extends ToolbarActivity {
    @BindView(R.id.web)
    WebView web;

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_agreements;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("保密协议");
        // The page is filled only when this request succeeds; if it fails, the WebView stays blank
        // and only the toast appears.
        phoneLogin();
    }

    private void phoneLogin() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The type value picks which document the endpoint returns; the request sends this map as
        // its parameters.
        params.put("type", "3");
        JSON.toJSONString(params);
        RestClient.builder()
                .url("clb/api/women/getWomenlist")
                .loader(this)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        // The response is read as JSON, with the HTML under data.content; a
                        // response without data leaves this null.
                        JSONObject data = object.getJSONObject("data");
                        // The content passes through HtmlFormat.getNewContent before loading; a
                        // null base URL leaves relative links without an origin.
                        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getString("content")), "text/html", "utf-8", null);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Shows the server's message; the error code is ignored.
                ToastUtils.showText(AgreementActivity2.this, msg);
            }
        })
                .build()
                .get();
    }

}
