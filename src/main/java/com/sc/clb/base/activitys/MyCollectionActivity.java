/*
 * Shows a screen with two tabs, with titles on a ScrollTab above a ViewPager of two fragments.
 * onBindView sets the soft input mode, status bar text colour and title, then initTab builds the
 * pages. Tab taps come back through onChange, which moves the pager.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.sc.clb.R;
import com.sc.clb.base.fragments.RecordGift3Fragment;
import com.sc.clb.base.fragments.RecordGift4Fragment;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends ToolbarActivity implements ScrollTab.OnTabListener{

    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    ViewPager vp;
    private List<Fragment> fragmentList;
    @Override
    public Object setLayout() {
        return R.layout.ordering_information_layout2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置状体栏字体
        StatusBarUtil.setStatusTextColor(true,this);
        setTitle("我的收藏");
        initTab();
    }

    /**
     * Titles and fragments are matched by index, so the first title labels the first fragment.
     * Adding a tab means adding to both lists in the same order.
     */
    private void initTab() {
        List<String> titles = null;
        titles = new ArrayList<>();
        titles.add("商品");
        titles.add("帖子");
        fragmentList = new ArrayList<>();
        fragmentList.add(RecordGift3Fragment.create(1,"1"));
        fragmentList.add(RecordGift4Fragment.create(1,"1"));
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(
               getSupportFragmentManager(), fragmentList);
        vp.setAdapter(adapter);

        mTab.setTitles(titles);
        mTab.setViewPager(vp);
        mTab.setOnTabListener(this);
    }

    @Override
    public void onChange(int position, View v) {
        // The tapped tab's index is used directly as the pager's page index.
        vp.setCurrentItem(position);
    }
}
