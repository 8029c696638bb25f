/*
 * Shows a forum post URL from the intent in a WebView and lets the user share it. The toolbar
 * share icon shows a popup. Each of its two rows calls share with its own platform code, and both
 * cancel and a finished share hide the popup. The url and title read in onBindView are the values
 * that share later sends.
 */
package com.sc.clb.base.activitys;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.clb.R;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;

/**
 * A forum post page ("url", optional "title") in a WebView, with a share popup for WeChat friends
 * and moments, as on ZiXunInfoActivity.
 */
public class LuntanInfoActivity extends ToolbarActivity {

    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.iv_toolbar_share)
    ImageView iv_toolbar_share;
    @BindView(R.id.view)
    View view;

    /**
     * Set in onBindView; share passes it as the link.
     */
    private String url;
    private String title;

    @OnClick(R.id.iv_toolbar_share)
    void OnClickRelaV2() {
        rlPopupVip.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_de)
    void OnClickRelaV() {
        rlPopupVip.setVisibility(View.GONE);
    }

    //分享到朋友
    @OnClick(R.id.relatvie1)
    void OnClickRela1() {
        share("5");
    }

    //分享到朋友圈
    @OnClick(R.id.relatvie2)
    void OnClickRela2() {
        share("-1");
    }

    /**
     * Decodes the app logo as the thumbnail and sends the title as both title and description. The
     * popup is hidden once share2 returns.
     */
    private void share(String platform) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        new SharePlatform(this).share2(platform, title, title, bmp, url);
        rlPopupVip.setVisibility(View.GONE);
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_luntan_info;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The toolbar falls back to an empty title when there is no "title" extra, but the field
        // itself stays null and is shared as null.
        setTitle(title == null ? "" : title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
