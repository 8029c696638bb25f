/*
 * Shows a second-hand listings screen with a fixed title, two tabs each backed by a child list
 * fragment, a discussion count line and a banner image. onBindView sets the title and wires the
 * tabs and pager first. It then fires two independent GET requests, and their success callbacks
 * fill the count views and the banner. Neither request waits for or reads the other's result. Both
 * callbacks write to views set by the view binding, so they rely on those fields still being bound
 * when the response arrives.
 */
package com.sc.clb.base.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Tab selection reaches the pager through onChange, which this class receives as the ScrollTab
 * listener.
 */
public class XianzhiFragment extends BaseFragment implements ScrollTab.OnTabListener {
    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    ViewPager vp;
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView  totle_num2;
    @BindView(R.id.tv_title)
    TextView  tv_title;
    /**
     * Holds the two page fragments in tab order, so index 0 matches the first title and index 1
     * the second.
     */
    private List<Fragment> fragmentList;

    public static XianzhiFragment create() {
        return new XianzhiFragment();
    }
    @Override
    public Object setLayout() {
        return R.layout.actionfragment2;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // Sets the fixed title, builds the tabs, then starts the count and banner requests without
        // waiting for either.
        tv_title.setText("二手闲置");
        initTab();
        getTitle();
        getPic();
    }

    private void initTab() {
        List<String> titles = new ArrayList<>();
        titles.add("转卖");
        titles.add("求购");

        // Both child pages get the same arguments, 106 and an empty string; only their classes
        // differ.
        fragmentList = new ArrayList<>();
        fragmentList.add(RecordGiftFragment3.create(106,""));
        fragmentList.add(RecordGiftFragment4.create(106,""));

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than hosted directly by the activity.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        mTab.setTitles(titles);
        mTab.setViewPager(vp);
        // Registering this fragment as the listener routes tab clicks to onChange.
        mTab.setOnTabListener(this);
    }

    @Override
    public void onChange(int position, View v) {
        // A tab position can go straight to the pager because titles and fragmentList are filled
        // in the same order, e.g. tab 1 selects the second child fragment.
        vp.setCurrentItem(position);
    }

    /**
     * Requests the discussion counts for type 3 and writes the total and today's count; the
     * response is expected to hold data.page.records.
     */
    private void getTitle(){
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("type","3");
        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        String json = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Only the first record of data.page.records is read; an empty array
                        // changes nothing.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("page");
                        JSONArray jsonArray=jsonObject2.getJSONArray("records");
                        if (jsonArray.isEmpty()) {
                            return;
                        }
                        String aa=jsonArray.getString(0);
                        JSONObject jsonObject3 = JSONObject.parseObject(aa);
                        // A missing or empty taolunnum shows as zero, e.g. an empty value gives
                        // 讨论数：0 while 12 gives 讨论数：12.
                        if (TextUtils.isEmpty(jsonObject3.getString("taolunnum"))){
                            totle_num.setText("讨论数："+"0");
                        }else {
                            totle_num.setText("讨论数："+jsonObject3.getString("taolunnum"));
                        }
                        // jtaolunnum is handled the same way for today's line.
                        if (TextUtils.isEmpty(jsonObject3.getString("jtaolunnum"))){
                            totle_num2.setText("今日："+"0");
                        }else {
                            totle_num2.setText("今日："+jsonObject3.getString("jtaolunnum"));
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get()
        ;
    }
    /**
     * Requests the banner for id 3 and passes data.imageurl to the base class loadImg for top_bg;
     * a failure leaves the image view unchanged.
     */
    private void getPic(){
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("id","3");
        String mUrl = "clb/api/ztiezi/getGuanggao";
        String json = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject object = jsonObject.getJSONObject("data");
                        loadImg(object.getString("imageurl"),top_bg);

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get()
        ;
    }
}
