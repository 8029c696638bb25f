/*
 * Shows the member's withdrawable balance and points, with earnings and withdrawal records in two
 * pager tabs. onBindView builds the tabs and the pager, then sends two independent GET requests.
 * One fills the balance and stores it in money, and the other fills the points. The withdraw
 * button passes money to WithdrawActivity, and when that screen answers result code 21 only the
 * balance is reloaded. The tab bar and the pager stay in step through setViewPager and onChange.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.clb.R;
import com.sc.clb.base.fragments.Recordfanyong;
import com.sc.clb.base.fragments.Recordfanyong2;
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
 * "我的资产": balance and points, order earnings and withdrawal records in two tabs; withdraw
 * through WithdrawActivity.
 */
public class MyMoneyActivity extends ToolbarActivity implements ScrollTab.OnTabListener {

    /**
     * Request code for WithdrawActivity. onActivityResult ignores the request code and tests the
     * result code against the literal 21.
     */
    private static final int REQUEST_WITHDRAW = 21;

    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    ViewPager mViewPager;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    /**
     * WithdrawActivity parses it as a number, so it starts as "0".
     */
    private String money = "0";

    @OnClick(R.id.tv_tixian)
    void OnClickTiXian() {
        // Passes the last loaded balance, or "0" if loadMoney has not yet succeeded.
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("price", money);
        startActivityForResult(intent, REQUEST_WITHDRAW);
    }

    @OnClick(R.id.tv_re)
    void OnClickT() {
        // Opens the points screen, which loads the points itself.
        startActivity(new Intent(this, MyMoneyActivity2.class));
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_my_money;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        setTitle("我的资产");
        List<String> titles = new ArrayList<>();
        titles.add("收益明细");
        titles.add("提现记录");
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order must match the titles: index 0 is earnings (Recordfanyong2), index 1 is
        // withdrawals (Recordfanyong). Reorder both lists together.
        fragmentList.add(Recordfanyong2.create(1, "1"));
        fragmentList.add(Recordfanyong.create(1, "1"));
        mViewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        mTab.setTitles(titles);
        // Links the tab bar to the pager; onChange below handles tab taps.
        mTab.setViewPager(mViewPager);
        mTab.setOnTabListener(this);
        // The two requests are not ordered; each updates only its own view, so either may finish
        // first.
        loadMoney();
        loadJifen();
    }

    @Override
    public void onChange(int position, View v) {
        // Called on a tab tap, so the pager moves to the matching page.
        mViewPager.setCurrentItem(position);
    }

    /**
     * The balance that may be withdrawn comes with the earnings list as data.yue.
     */
    private void loadMoney() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder()
                .url("clb/api/tixian/getYuelist")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Reads data.yue from the earnings response; other fields of that response
                        // are not used here.
                        String yue = JSON.parseObject(response).getJSONObject("data").getString("yue");
                        // An empty or missing yue keeps the earlier value: "0" on the first load,
                        // or the previous balance after a withdrawal.
                        if (!TextUtils.isEmpty(yue)) {
                            money = yue;
                        }
                        // Shows money instead of yue, so the kept value is displayed when yue is
                        // empty.
                        tv_money.setText(money);
                    }
                })
                .error(new IError() {
                    // Failures are ignored, so the balance text and money keep their earlier
                    // values.
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .get();
    }

    private void loadJifen() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The "jifen" string is shown as is and not stored, so nothing else on
                        // this screen depends on it.
                        tv_jifen.setText(JSON.parseObject(response).getJSONObject("data").getString("jifen"));
                    }
                })
                .error(new IError() {
                    // A failed request leaves the points text as it was.
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any screen started for a result that answers 21
        // triggers a reload; the points are not reloaded.
        super.onActivityResult(requestCode, resultCode, data);
        // WithdrawActivity answers 21 after a withdrawal was submitted.
        if (resultCode == 21) {
            loadMoney();
        }
    }
}
