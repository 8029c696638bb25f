package com.sc.clb.base.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sc.clb.R;
import com.sc.clb.config.IPerfectConfig;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;

/**
 * The H5 post composer. Callers pass its "url" (ftiezi with the post type); without one the
 * composer opens for the member with no type chosen.
 */
public class InvitationActivity extends ToolbarActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_mine_agreements;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("发布帖子");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = IPerfectConfig.getBaseUrl() + "clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId();
        }
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
    }
}
