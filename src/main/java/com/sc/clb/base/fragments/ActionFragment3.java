/*
 * Shows a two-page pager with a tab strip and two header blocks, using the same layout resource,
 * actionfragment2, as the earlier fragment. onBindView registers a broadcast receiver for its own
 * action and builds the tabs over RecordGiftFragment3 and RecordGiftFragment4. It then sends four
 * GET requests: counts for type "3" and "4" and images for id "3" and "4", each callback filling
 * only its own header's views. A matching broadcast repeats all four requests, and onDestroy
 * unregisters the receiver. Tab taps only move the pager; header visibility stays as onBindView
 * left it.
 */
package com.sc.clb.base.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sc.clb.ui.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ActionFragment3 extends BaseFragment implements ScrollTab.OnTabListener{
    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    NoScrollViewPager vp;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.re2_top_bg)
    ImageView re2_top_bg;
    @BindView(R.id.re2_totle_num)
    TextView re2_totle_num;
    @BindView(R.id.re2_totle_num2)
    TextView re2_totle_num2;
    @BindView(R.id.re2_tv_title)
    TextView re2_tv_title;
    private List<Fragment> fragmentList;
    /**
     * Stays null until the first onBindView, which creates and registers it once; the same
     * instance is passed to unregisterReceiver in onDestroy.
     */
    private MyReceiver receiver;

    public static ActionFragment3 create() {
        return new ActionFragment3();
    }

    @Override
    public Object setLayout() {
        // The same layout must supply all twelve ids that both binding classes require.
        return R.layout.actionfragment2;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // ADJUST_PAN affects the whole host activity window: when the keyboard opens the content
        // pans instead of resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (receiver == null) {
            // Registered on the activity rather than the fragment, so it must be removed in
            // onDestroy to stop it receiving after this fragment is gone.
            receiver = new MyReceiver();
            //第二步注册广播
            getActivity().registerReceiver(receiver, new IntentFilter("com.itheima.fragement.change5"));
        }

        // Header titles match the tab titles set in initTab; both are fixed strings.
        tv_title.setText("转卖");
        re2_tv_title.setText("求购");
        initTab();
        // The four requests are independent and each writes only its own views, so completion
        // order does not matter.
        getTitle();
        getPic();
        getTitle2();
        getPic2();
        // Page 0 is the pager's starting item, so re1 is shown first.
        re1.setVisibility(View.VISIBLE);
        re2.setVisibility(View.GONE);
    }

    private void initTab() {
        List<String> titles = new ArrayList<>();
        titles.add("转卖");
        titles.add("求购");
        // Recreated on every initTab call; index 0 is RecordGiftFragment3 and index 1
        // RecordGiftFragment4, matching the titles order.
        fragmentList = new ArrayList<>();
        fragmentList.add(RecordGiftFragment3.create(106,""));
        fragmentList.add(RecordGiftFragment4.create(106,""));
        // The child fragment manager scopes the page fragments to this fragment's lifecycle.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        mTab.setTitles(titles);
        mTab.setViewPager(vp);
        mTab.setOnTabListener(this);
    }


    @Override
    public void onChange(int position, View v) {
        // Only the pager page changes here; re1 and re2 keep the visibility set in onBindView.
        vp.setCurrentItem(position);
    }


    /**
     * Fetches the list for type "3" and fills totle_num and totle_num2 from the first record; for
     * example jtaolunnum "4" shows the today prefix with 4, and a null or empty value shows 0.
     */
    private void getTitle() { WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("type","3");
        String mUrl= "clb/api/ztaolunnum/getZptypeList";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object0 = JSON.parseObject(response);
                            JSONObject object1 = object0.getJSONObject("data");
                            JSONObject object2 = object1.getJSONObject("page");
                            JSONArray array = object2.getJSONArray("records");
                            // getString(0) serialises the first record to JSON text and
                            // parseObject reads it back; an empty records array throws here and
                            // the catch leaves the labels unchanged.
                            JSONObject object = JSONObject.parseObject(array.getString(0));
                            if (TextUtils.isEmpty(object.getString("taolunnum"))){
                                totle_num.setText("讨论数：0");
                            }else {
                                totle_num.setText("讨论数："+object.getString("taolunnum"));
                            }
                            if (TextUtils.isEmpty(object.getString("jtaolunnum"))){
                                totle_num2.setText("今日：0");
                            }else {
                                totle_num2.setText("今日："+object.getString("jtaolunnum"));
                            }
                        }catch (Exception e){}
                    }
                })
                .error(new IError() {
                    // Errors are ignored, so the labels keep their earlier text.
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build().get();
    }

    /**
     * Fetches the image record for id "3" and loads data.imageurl into top_bg through loadImg.
     */
    private void getPic() {  WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("id","3");
        String mUrl= "clb/api/ztiezi/getGuanggao";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The parse and the image load are inside the try, so a bad body or a null data
                // object throws here and is swallowed.
                try {
                    JSONObject object0 = JSON.parseObject(response);
                    JSONObject object = object0.getJSONObject("data");
                    loadImg(object.getString("imageurl"),top_bg);
                }catch (Exception e){ }
            }
        })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build().get();
    }


    /**
     * Same parsing as getTitle but with type "4", writing into re2_totle_num and re2_totle_num2.
     */
    private void getTitle2() { WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("type","4");
        String mUrl= "clb/api/ztaolunnum/getZptypeList";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object0 = JSON.parseObject(response);
                            JSONObject object1 = object0.getJSONObject("data");
                            JSONObject object2 = object1.getJSONObject("page");
                            JSONArray array = object2.getJSONArray("records");
                            JSONObject object = JSONObject.parseObject(array.getString(0));
                            if (TextUtils.isEmpty(object.getString("taolunnum"))){
                                re2_totle_num.setText("讨论数：0");
                            }else {
                                re2_totle_num.setText("讨论数："+object.getString("taolunnum"));
                            }
                            if (TextUtils.isEmpty(object.getString("jtaolunnum"))){
                                re2_totle_num2.setText("今日：0");
                            }else {
                                re2_totle_num2.setText("今日："+object.getString("jtaolunnum"));
                            }
                        }catch (Exception e){}
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build().get();
    }

    /**
     * Same as getPic with id "4", loading into re2_top_bg; a failed parse or load is caught and
     * dropped.
     */
    private void getPic2() {  WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("id","4");
        String mUrl= "clb/api/ztiezi/getGuanggao";
        JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object0 = JSON.parseObject(response);
                    JSONObject object = object0.getJSONObject("data");
                    loadImg(object.getString("imageurl"),re2_top_bg);
                }catch (Exception e){ }
            }
        })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build().get();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onBindView on the same activity.
        getActivity().unregisterReceiver(receiver);
    }

    /**1.第一步：创建广播接收者
     * 广播接收者  内部类
     **/
    private class MyReceiver extends BroadcastReceiver {
        /**
         * Runs on the main thread because no handler was given at registration; it ignores the
         * intent and re-sends all four requests.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            getTitle();
            getPic();
            getTitle2();
            getPic2();
        }

    }
}
