/*
 * Shows the privacy statement screen. On bind it sets dark status-bar text and the title, then
 * issues a GET to the agreement endpoint with type "3". The HTML in the response's data.content is
 * rendered in the WebView, and request errors surface as a toast with the server's message.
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

public class AgreementActivity3 extends ToolbarActivity {
    @BindView(R.id.web)
    WebView web;

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_agreements;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("隐私声明");
        // Runs once per bind, so each new bind of this screen makes a fresh request.
        phoneLogin();
    }

    private void phoneLogin() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // This value is the only parameter sent and selects the document returned.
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
                        // Expects a JSON object with a nested data object; a missing data key
                        // gives null here.
                        JSONObject data = object.getJSONObject("data");
                        // HtmlFormat.getNewContent reshapes the HTML before it is loaded as UTF-8
                        // with no base URL.
                        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getString("content")), "text/html", "utf-8", null);
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Only msg is shown; code is unused.
                ToastUtils.showText(AgreementActivity3.this, msg);
            }
        })
                .build()
                .get();
    }

}
