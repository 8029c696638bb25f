package com.sc.clb.base.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sc.clb.R;
import com.sc.clb.config.IPerfectConfig;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;

/**
 * Edits a rejected post ("id") in the H5 editor. The caller reloads its list on result code 111.
 */
public class InvitationActivity2 extends ToolbarActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_agreements;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("编辑帖子");
        // The post may have changed whenever the member leaves the editor.
        setResult(111);
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(IPerfectConfig.getBaseUrl() + "clb/h5/Detail/updateTiezi?memberid="
                + SharedPreferenceUtils.getUserId() + "&tieziid=" + getIntent().getStringExtra("id"));
    }
}
