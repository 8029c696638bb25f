/*
 * Works like WelcomInfoActivity, reusing its layout and loading the "content" extra through
 * HtmlFormat.getNewContent into the WebView, but sets a fixed detail title in the toolbar.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.sc.clb.R;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.StatusBarUtil;

public class WelcomInfoActivity2 extends ToolbarActivity {

    @BindView(R.id.web)
    WebView web;
    private String content;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @Override
    public Object setLayout() {
        return R.layout.activity_welcomeinfo;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        // The layout is shared with WelcomInfoActivity, so the title is set here in code.
        tv_toolbar_title.setText("详情");
        content = getIntent().getStringExtra("content");
        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
    }
}
