/*
 * Shows four order pages in a ViewPager under a custom tab layout, titled "积分订单", and opens on the
 * page chosen by the "type" intent extra. onBindView sets the status bar and title and fills the
 * four tab titles, both as a list and as a String array for page titles, then calls initTab.
 * initTab builds the four fragments, attaches MyAdapter, adds one tab per title, links pager and
 * tabs both ways and jumps to the start page. MyAdapter reads fragmentList and strings, so both
 * must be filled before the adapter is set on the pager.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import butterknife.BindView;

import com.sc.clb.R;
import com.sc.clb.base.fragments.ArrearageFragment11;
import com.sc.clb.base.fragments.ArrearageFragment22;
import com.sc.clb.base.fragments.ArrearageFragment33;
import com.sc.clb.base.fragments.ArrearageFragment44;
import com.sc.clb.utils.EnhanceTabLayout;
import com.sc.clb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderinformationActivity2 extends ToolbarActivity {
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.vp_record)
    ViewPager vp;

    private MyAdapter adapter;
    private List<Fragment> fragmentList;
    private List title, titlenum;
    /**
     * Raw "type" extra from the launching Intent; initTab maps it to the page shown first.
     */
    private String type;
    private String[] strings, titles;

    @Override
    public Object setLayout() {
        return R.layout.ordering_information_layout;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("积分订单");
        type = getIntent().getStringExtra("type");
        title = new ArrayList<>();
        title.add("全部");
        title.add("待发货");
        title.add("待收货");
        title.add("已完成");
        // MyAdapter.getPageTitle indexes this array, so it is filled before initTab attaches the
        // adapter; its length matches the four fragments.
        strings = new String[title.size()];
        title.toArray(strings);//通过toarray（T[] a）转换得到String类型的数组
        initTab();


    }


    private void initTab() {
        fragmentList = new ArrayList<>();
        // Fragment order here fixes page order: page i pairs with title i, because the tabs below
        // are added in the same order.
        fragmentList.add(ArrearageFragment11.create("1"));
        fragmentList.add(ArrearageFragment22.create("1"));
        fragmentList.add(ArrearageFragment33.create("1"));
        fragmentList.add(ArrearageFragment44.create("1"));
        // The adapter is created after fragmentList is filled, since getCount and getItem read
        // that list.
        adapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab((String) title.get(i));
        }
        // Swiping the pager moves the selected tab of the inner TabLayout; setupWithViewPager on
        // the next line covers the other direction.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(vp);
        // Maps "type" to a start page: "-1" goes to page 0, "2" to page 1, "3" to page 2, and any
        // other value, such as "1" or "4", to page 3. Passing false jumps without the scroll
        // animation.
        if (type.equals("-1")) {
            vp.setCurrentItem(0, false);
        } else if (type.equals("2")) {
            vp.setCurrentItem(1, false);
        } else if (type.equals("3")) {
            vp.setCurrentItem(2, false);
        } else {
            vp.setCurrentItem(3, false);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments by position; count and titles both come from fields of the
     * outer activity.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to 3 here, and strings holds exactly four titles.
            return strings[position];
        }
    }
}
