/*
 * Shows the member's points with points-earned and points-spent records in two pager tabs.
 * onBindView builds the pager and tabs, links them both ways, then sends one GET for member info
 * and writes its "jifen" into tv_money. Nothing is refreshed after that single load.
 */
package com.sc.clb.base.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.sc.clb.R;
import com.sc.clb.base.fragments.Recordfanyong3;
import com.sc.clb.base.fragments.Recordfanyong4;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * "我的积分": the member's points, with points earned and points spent in two tabs.
 */
public class MyMoneyActivity2 extends ToolbarActivity implements ScrollTab.OnTabListener {

    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    ViewPager mViewPager;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @Override
    public Object setLayout() {
        return R.layout.activity_my_money2;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("我的积分");
        List<String> titles = new ArrayList<>();
        titles.add("积分获取");
        titles.add("积分消费");
        List<Fragment> fragmentList = new ArrayList<>();
        // Index 0 (Recordfanyong4) must match the title 积分获取 and index 1 (Recordfanyong3) must
        // match 积分消费; reorder both lists together.
        fragmentList.add(Recordfanyong4.create(1, "1"));
        fragmentList.add(Recordfanyong3.create(1, "1"));
        mViewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        mTab.setTitles(titles);
        // setViewPager links pager swipes to the tabs; onChange covers taps in the other
        // direction.
        mTab.setViewPager(mViewPager);
        mTab.setOnTabListener(this);
        loadJifen();
    }

    @Override
    public void onChange(int position, View v) {
        // Moves the pager to the page of the tapped tab.
        mViewPager.setCurrentItem(position);
    }

    private void loadJifen() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        // Same endpoint and field as the points load in MyMoneyActivity, but the value goes into
        // tv_money, this layout's single number view.
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A missing "jifen" is null, which the TextView shows as empty text.
                        tv_money.setText(JSON.parseObject(response).getJSONObject("data").getString("jifen"));
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .get();
    }
}
