/*
 * Shows search results for a query in two tabs, and is opened with the query under the "title"
 * intent extra. The query fills the search box and is handed to both tab fragments when they are
 * created. Later searches from this screen recreate nothing. The new text goes out as a broadcast
 * with a fixed action and the same "title" extra.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.clb.R;
import com.sc.clb.base.fragments.home1Fragment;
import com.sc.clb.base.fragments.home2Fragment;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearshActivity extends ToolbarActivity implements ScrollTab.OnTabListener {

    @BindView(R.id.tab_record)
    ScrollTab mTab;

    @BindView(R.id.vp_record)
    ViewPager vp;

    private List<Fragment> fragmentList;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Query from the launching intent. It is null if the extra is absent, and initTab reads it.
     */
    String title;


    @OnClick(R.id.iv_toolbar_back2) void OnClickFinish(){
        finish();
    }

    @Override
    public Object setLayout() {
        return R.layout.ordering_information_layout3;
    }

    /**
     * Empty text only shows a toast, and no broadcast is sent.
     */
    @OnClick(R.id.iv_search) void onClickSearch(){
        if(TextUtils.isEmpty(et_search.getText().toString())){
            ToastUtils.showLongText(this,"请输入搜索内容");
        }else {
            // Unlike GongzuoActivity, no activity starts and the keyboard is left as is. The
            // intent carries only the action and the query.
            Intent intent = new Intent();
            intent.setAction("com.itheima.fragement.change");
            intent.putExtra("title",et_search.getText().toString());
            sendBroadcast(intent);

        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtil.setStatusTextColor(true, this);

        // Must run before initTab, because the fragments receive title when they are created.
        title=getIntent().getStringExtra("title");
        et_search.setText(title);
        initTab();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Performs the same check and broadcast as onClickSearch. It returns true to
                // consume the search key and false to leave other actions to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(et_search.getText().toString())){
                        ToastUtils.showLongText(HomeSearshActivity.this,"请输入搜索内容");
                    }else {
                        Intent intent = new Intent();
                        intent.setAction("com.itheima.fragement.change");
                        intent.putExtra("title",et_search.getText().toString());
                        sendBroadcast(intent);

                    }
                    return true;
                }else {
                    return false;
                }
            }
        });


    }

    private void initTab() {
        List<String> titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("资讯");
        fragmentList = new ArrayList<>();
        // Index 0 pairs the first title with home2Fragment, and index 1 pairs the second with
        // home1Fragment. Both receive 1 and the query.
        fragmentList.add(home2Fragment.create(1,title));
        fragmentList.add(home1Fragment.create(1,title));
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        mTab.setTitles(titles);
        mTab.setViewPager(vp);
        mTab.setOnTabListener(this);

    }

    @Override
    public void onChange(int position, View v) {
        // Keeps the pager page in line with the tab that ScrollTab reports.
        vp.setCurrentItem(position);
    }
}
