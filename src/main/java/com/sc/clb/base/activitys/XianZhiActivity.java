/*
 * Runs the second-hand ("二手闲置") screen: a two-tab pager, discussion counters and a top banner
 * image. onBindView hides the included toolbar, sets both title views, builds the tabs and starts
 * two GET requests. Their success callbacks write into the bound views totle_num, totle_num2 and
 * top_bg. The search icon and the keyboard's search action both send the typed text to
 * HomeSearshActivity under the "title" extra.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.fragments.ActionFragment3;
import com.sc.clb.base.fragments.RecordGiftFragment7;
import com.sc.clb.base.fragments.RecordGiftFragment8;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 二手闲置页面
 */
public class XianZhiActivity extends ToolbarActivity implements ScrollTab.OnTabListener {

    /**
     * Pages of the ViewPager, filled by initTab; index 0 and 1 must line up with the order of the
     * tab titles.
     */
    private List<Fragment> fragmentList;

    @BindView(R.id.include_toolbar)
    RelativeLayout include_toolbar;
    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    ViewPager vp;
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;

    @OnClick(R.id.iv_toolbar_back2)
    void OnClickFin() {
        finish();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Empty input shows a toast and stays on this screen. Otherwise the keyboard is hidden before
     * HomeSearshActivity opens, and the editor listener in onBindView repeats the same steps, so a
     * change here should be mirrored there.
     */
    @OnClick(R.id.iv_search)
    void onClickSearch() {
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.showLongText(this,"请输入搜索内容");
        } else {
            HideKeyboard(et_search);
            Intent intent = new Intent(this, HomeSearshActivity.class);
            intent.putExtra("title", et_search.getText().toString());
            startActivity(intent);
        }
    }
    public static ActionFragment3 create() {
        return new ActionFragment3();
    }
    @Override
    public Object setLayout() {
        return R.layout.actionfragment4;
    }


    /**
     * The tabs are built before the requests start, so the pager already exists when the counters
     * and banner arrive; views filled by those callbacks keep their layout content until then.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        include_toolbar.setVisibility(View.GONE);
        tv_title.setText("二手闲置");
        tv_toolbar_title.setText("二手闲置");
        initTab();
        getTitle2();
        getPic();

        // Handles the search key on the soft keyboard, giving the same result as tapping the
        // search icon.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        ToastUtils.showLongText(XianZhiActivity.this,"请输入搜索内容");
                    } else {
                        HideKeyboard(et_search);
                        Intent intent = new Intent(XianZhiActivity.this, HomeSearshActivity.class);
                        intent.putExtra("title", et_search.getText().toString());
                        startActivity(intent);
                    }
                    // The search action is consumed even when the input is empty; any other action
                    // returns false so the default editor handling still runs.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds two tabs, "转卖" then "求购", and hands the matching fragments to one adapter; adding a
     * tab means adding to both lists at the same index.
     */
    private void initTab() {

        List<String> titles = new ArrayList<>();
        titles.add("转卖");
        titles.add("求购");
        fragmentList = new ArrayList<>();

        fragmentList.add(0, RecordGiftFragment7.create(1, "1"));
        fragmentList.add(1, RecordGiftFragment8.create(1, "1"));
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        mTab.setTitles(titles);
        mTab.setViewPager(vp);
        mTab.setOnTabListener(this);
    }

    /**
     * Tab taps move the pager to the same index, so tab positions must equal fragment positions.
     */
    @Override
    public void onChange(int position, View view) {
        vp.setCurrentItem(position);
    }

    /**
     * Fetches the discussion counters with type "3" and reads data.page.records from the response.
     */
    private void getTitle2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", "3");

        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        final String tur = JSON.toJSONString(params);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject object1 = JSON.parseObject(response);
                        JSONObject objectData = object1.getJSONObject("data");
                        JSONObject objectPage = objectData.getJSONObject("page");
                        JSONArray array = objectPage.getJSONArray("records");
                        // With no records the method returns early and both counters keep whatever
                        // text the layout gave them.
                        if (array.isEmpty()) {
                            return;
                        }

                        // Only the first record is read; any later records are ignored.
                        JSONObject obj = JSONObject.parseObject(array.getString(0));

                        // A missing or empty value prints as zero, for example "讨论数：0"; a value of
                        // "12" prints as "讨论数：12". The same rule holds for the daily count below.
                        if (TextUtils.isEmpty(obj.getString("taolunnum"))) {
                            totle_num.setText("讨论数：" + "0");
                        } else {
                            totle_num.setText("讨论数：" + obj.getString("taolunnum"));
                        }
                        if (TextUtils.isEmpty(obj.getString("jtaolunnum"))) {
                            totle_num2.setText("今日：" + "0");
                        } else {
                            totle_num2.setText("今日：" + obj.getString("jtaolunnum"));
                        }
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

    /**
     * Fetches the banner with id "3" and loads data.imageurl into top_bg through the inherited
     * loadImg.
     */
    private void getPic() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", "3");

        String mUrl = "clb/api/ztiezi/getGuanggao";
        final String tur = JSON.toJSONString(params);
        final RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject object1 = JSON.parseObject(response);
                        JSONObject objectData = object1.getJSONObject("data");

                        String url = objectData.getString("imageurl");
                        loadImg(url,top_bg);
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


    /**
     * Takes the input method service from the view's own context, so any attached view works;
     * nothing is done when the input method is not active.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
