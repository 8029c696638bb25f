/*
 * Builds a tabbed news screen from two comma-joined intent extras, "title" for tab labels and
 * "titlenum" for category ids, paired by position. onBindView splits both and creates one page per
 * pair through page(). It puts the pages in a ViewPager and hands the matching labels to a
 * ScrollTab; a tab tap then moves the pager through onChange. Subclasses change the page type by
 * overriding page(), as Record3Activity does.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.sc.clb.R;
import com.sc.clb.base.fragments.CailiaoFragment;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * News by category, one tab each. "title" and "titlenum" are the comma-joined category names and
 * ids, in the same order.
 */
public class Record2Activity extends ToolbarActivity implements ScrollTab.OnTabListener {

    /**
     * Kept so onChange can switch pages after onBindView has set it up.
     */
    private ViewPager vp;

    @Override
    public Object setLayout() {
        return R.layout.ordering_information_layout2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("资讯");
        List<String> titles = split(getIntent().getStringExtra("title"));
        List<String> ids = split(getIntent().getStringExtra("titlenum"));
        List<Fragment> fragmentList = new ArrayList<>();
        // Stops at the shorter list: titles "A,B,C" with ids "7,9" give two pages. The subList
        // below then keeps only labels "A" and "B", so each label matches its page.
        for (int i = 0; i < titles.size() && i < ids.size(); i++) {
            fragmentList.add(page(ids.get(i)));
        }
        vp = findViewById(R.id.vp_record);
        vp.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        ScrollTab tab = findViewById(R.id.tab_record);
        tab.setTitles(titles.subList(0, fragmentList.size()));
        tab.setViewPager(vp);
        tab.setOnTabListener(this);
    }

    /**
     * The tab of one category.
     */
    protected Fragment page(String id) {
        return CailiaoFragment.create(1, id);
    }

    /**
     * "" (no categories) gives an empty list.
     */
    private static List<String> split(String joined) {
        if (TextUtils.isEmpty(joined)) {
            return new ArrayList<>();
        }
        return Arrays.asList(joined.split(","));
    }

    @Override
    public void onChange(int position, View v) {
        vp.setCurrentItem(position);
    }
}
