/*
 * Shows one notice from intent extras: title and date as plain text, and the content rendered from
 * HTML.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.sc.clb.R;
import com.sc.clb.utils.StatusBarUtil;

/**
 * One system notice, as MessageActivity hands it over: "title", "createTime" and "content".
 */
public class MessageInfoActivity extends ToolbarActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_message_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("通知详情");
        // A missing or empty "content" shows as blank, because it is passed to Html.fromHtml only
        // when it has text.
        String content = getIntent().getStringExtra("content");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_date)).setText(getIntent().getStringExtra("createTime"));
        ((TextView) findViewById(R.id.tv_info)).setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }
}
