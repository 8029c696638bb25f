package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.webkit.WebView;

import com.sc.clb.R;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.StatusBarUtil;

/**
 * One FAQ entry: its "title" in the toolbar and its HTML "content" in a WebView.
 */
public class AboutAsActivity2 extends ToolbarActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_agreements;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle(getIntent().getStringExtra("title"));
        WebView web = findViewById(R.id.web);
        web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(getIntent().getStringExtra("content")), "text/html", "utf-8", null);
    }
}
