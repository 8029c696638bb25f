/*
 * Shows the HTML passed in the "content" extra in a WebView, after HtmlFormat.getNewContent
 * rewrites it.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.sc.clb.R;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.StatusBarUtil;

public class WelcomInfoActivity extends ToolbarActivity {

    @BindView(R.id.web)
    WebView web;
    private String content;

    @Override
    public Object setLayout() {
        return R.layout.activity_welcomeinfo;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        content = getIntent().getStringExtra("content");
        // The HTML is loaded as UTF-8 text with no base URL and no history URL, rather than
        // fetched from an address.
        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
    }
}
