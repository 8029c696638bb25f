package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sc.clb.R;
import com.sc.clb.base.fragments.CailiaoFragment2;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Like Record2Activity, but each tab opens its news as the H5 detail page.
 */
public class Record3Activity extends ToolbarActivity implements ScrollTab.OnTabListener {

    private ViewPager vp;

    @Override
    public Object setLayout() {
        return R.layout.ordering_information_layout2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("资讯");
        List<String> titles = Record2Activity.split(getIntent().getStringExtra("title"));
        List<String> ids = Record2Activity.split(getIntent().getStringExtra("titlenum"));
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.size() && i < ids.size(); i++) {
            fragmentList.add(CailiaoFragment2.create(1, ids.get(i)));
        }
        vp = findViewById(R.id.vp_record);
        vp.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        ScrollTab tab = findViewById(R.id.tab_record);
        tab.setTitles(titles.subList(0, fragmentList.size()));
        tab.setViewPager(vp);
        tab.setOnTabListener(this);
    }

    @Override
    public void onChange(int position, View v) {
        vp.setCurrentItem(position);
    }
}
