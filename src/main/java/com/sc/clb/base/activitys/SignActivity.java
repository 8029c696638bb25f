/*
 * Shows a web page for the stored user inside a WebView, keeps link navigation inside that view,
 * and makes the back key step back through the page history before it leaves the activity.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sc.clb.R;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;

public class SignActivity extends ToolbarActivity {
    @BindView(R.id.web)
    WebView web;

    private String id;

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_company3;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the url in this same view and returning true keeps navigation inside the
                // WebView, so no other app opens the link.
                view.loadUrl(url);

                return true;
            }
        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 设置进度
                SignActivity.this.setProgress(newProgress * 100);
            }
        });
        WebSettings mWebSettings = web.getSettings();
        // These settings are applied before the first loadUrl, so they already hold for the first
        // page.
        mWebSettings.setJavaScriptEnabled(true);//开启javascript
        mWebSettings.setBuiltInZoomControls(true); //显示放大缩小
        // The user id comes from stored preferences and is sent as the memberid query value.
        web.loadUrl("http://www.shop.example/sc-demo-api/clb/h5/Detail/qiandao?memberid=" + SharedPreferenceUtils.getUserId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页历史中后退
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
