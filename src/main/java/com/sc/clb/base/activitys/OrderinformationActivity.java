/*
 * Shows shop orders in five swipeable pages under a scrolling tab bar, opening on the page chosen
 * by the "type" intent extra. Tab titles and fragments are built as parallel lists, so title i
 * labels fragment i. The tab bar is tied to the pager, and its taps come back through onChange.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.sc.clb.R;
import com.sc.clb.base.fragments.ArrearageFragment1;
import com.sc.clb.base.fragments.ArrearageFragment2;
import com.sc.clb.base.fragments.ArrearageFragment3;
import com.sc.clb.base.fragments.ArrearageFragment4;
import com.sc.clb.base.fragments.ArrearageFragment5;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderinformationActivity extends ToolbarActivity implements
		ScrollTab.OnTabListener {
    /**
     * Page selector from the launching intent; it must be present, because initTab calls equals on
     * it.
     */
    private String type;
	@BindView(R.id.tab_record)
	ScrollTab mTab;
	@BindView(R.id.vp_record)
	ViewPager vp;
	private List<Fragment> fragmentList;
	@Override
	public Object setLayout() {
		return R.layout.ordering_information_layout;
	}

	@Override
	public void onBindView(Bundle savedInstanceState) {
		StatusBarUtil.setStatusTextColor(true, this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setTitle("商城订单");
		type=getIntent().getStringExtra("type");
		initTab();
	}

	private void initTab() {
		List<String> titles = new ArrayList<>();
		titles.add("全部");
		titles.add("待付款");
		titles.add("待发货");
		titles.add("待收货");
        titles.add("已完成");
		fragmentList=new ArrayList<>();
		fragmentList.add(ArrearageFragment1.create("1"));
		// Index 1 (pending payment) uses ArrearageFragment5, so the fragment class numbers do not
		// follow tab order.
		fragmentList.add(ArrearageFragment5.create("1"));
		fragmentList.add(ArrearageFragment2.create("1"));
		fragmentList.add(ArrearageFragment3.create("1"));
		fragmentList.add(ArrearageFragment4.create("1"));
		BaseViewPagerAdapter adapter=new BaseViewPagerAdapter(getSupportFragmentManager(),fragmentList);
			vp.setAdapter(adapter);
			mTab.setTitles(titles);
			mTab.setViewPager(vp);
			mTab.setOnTabListener(this);
            // Type to page: "-1" to 0, "1" to 1, "2" to 2, "3" to 3, and any other value to 4
            // (completed); the false flag jumps there without animation.
            if(type.equals("-1")){
                vp.setCurrentItem(0,false);
            }else if(type.equals("1")){
                vp.setCurrentItem(1,false);
            }else if(type.equals("2")){
                vp.setCurrentItem(2,false);
            }else if(type.equals("3")){
                vp.setCurrentItem(3,false);
            }else {
                vp.setCurrentItem(4,false);
            }
	}

    @Override
    public void onChange(int position, View v) {
        // The tab index equals the fragment index, so a tapped tab selects its own page.
        vp.setCurrentItem(position);
    }
}
