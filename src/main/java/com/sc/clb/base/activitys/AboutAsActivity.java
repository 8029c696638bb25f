/*
 * Fetches one server document chosen by the caller's "type" extra from clb/api/women/getWomenlist
 * and renders its content field as HTML in the WebView. The screen is titled with the "title"
 * extra, and a failure only shows a toast.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * "About us": the document the server keeps under the "type" extra, as HTML in a WebView.
 */
public class AboutAsActivity extends ToolbarActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_agreements;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle(getIntent().getStringExtra("title"));
        // final so the success callback can reach it.
        final WebView web = findViewById(R.id.web);
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Forwarded exactly as received; a missing extra puts null in the map.
        params.put("type", getIntent().getStringExtra("type"));
        RestClient.builder()
                .url("clb/api/women/getWomenlist")
                .loader(this)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Reads the content string from the data object of the response body.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        // A null base URL loads the HTML with no origin page, and the arguments
                        // declare it as UTF-8 text/html.
                        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getString("content")), "text/html", "utf-8", null);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(AboutAsActivity.this, msg);
                    }
                })
                .build()
                .get();
    }
}
