/*
 * Shows a forum screen with an image carousel, a search box, a publish button and a row of tabs
 * whose categories come from the server. Binding starts two GET requests. One fills imgList with
 * carousel image addresses and posts message 16 to mHandler, which hands the list to
 * BannerCreator. The other fills the parallel title and titlenum lists and then calls initTab,
 * which builds one RecordGift2Fragment per category id behind MyAdapter2. Publishing first asks
 * the server for the member's forbidden flag, and searching passes the typed text to
 * SerachList2Activity.
 */
package com.sc.clb.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sc.clb.R;
import com.sc.clb.base.activitys.InvitationActivity;
import com.sc.clb.base.activitys.SerachList2Activity;
import com.sc.clb.core.banner.BannerCreator;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.EnhanceTabLayout;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class Forum2Fragment extends BaseFragment implements OnItemClickListener {
    private String type = "1";
    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;
    /**
     * Carousel image addresses in response order. initBanner replaces this with a new empty list
     * before its request returns.
     */
    List<String> imgList;
    @BindView(R.id.vp_record)
    ViewPager vp;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    private List<Fragment> fragmentList;
    @BindView(R.id.et_search)
    EditText et_search;
    private String forbidden;
    /**
     * Acts only on message 16. That message installs the carousel with the current imgList and
     * this fragment as its click listener.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 16)
                BannerCreator.setDefault(mBanner, imgList, Forum2Fragment.this);
        }
    };
    /**
     * Names from title copied into an array after the category response arrives. MyAdapter2 reads
     * page titles from it by position, so it has to be filled before the adapter is attached.
     */
    private String[] strings;
    /**
     * title and titlenum are kept in step: entry i of title is the name and entry i of titlenum is
     * the id of the same category record.
     */
    private List titlenum;
    private List title;

    /**
     * Does not open the publish screen directly; loadData2 checks the account first and decides.
     */
    @OnClick(R.id.tv_publish)
    void onClickpublish() {
        loadData2();
    }

    @OnClick(R.id.iv_search)
    void onClickSearch() {
        // TextUtils.isEmpty only rejects null or zero-length text, so input made only of spaces
        // still passes and is searched.
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.showLongText(getActivity(), "请输入搜索内容");
        } else {
            Intent intent = new Intent(getActivity(), SerachList2Activity.class);
            // The query is sent to the search screen as the "title" extra.
            intent.putExtra("title", et_search.getText().toString());
            startActivity(intent);
        }
    }

    public static Forum2Fragment create() {
        return new Forum2Fragment();
    }

    /**
     * Has to run after title, titlenum and strings are filled, because it builds pages from
     * titlenum and tabs from title.
     */
    private void initTab() {
        fragmentList = new ArrayList<>();
        try {
            for (int i = 0; i < titlenum.size(); i++) {
                // Each id passes through String.valueOf before becoming the page argument. For
                // example, id "7" creates RecordGift2Fragment.create("7").
                fragmentList.add(RecordGift2Fragment.create(String.valueOf(titlenum.get(i))));
            }
        } catch (Exception e) {
            // stop adding pages at the first failure
        }
        // Using the child fragment manager ties the page fragments to this fragment rather than to
        // the activity.
        adapter = new MyAdapter2(getChildFragmentManager());
        vp.setAdapter(adapter);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab((String) title.get(i));
        }

        // This listener keeps the inner TabLayout's selected tab in step when the user swipes vp.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(vp);
        // All three callbacks are empty, so selecting a tab adds nothing beyond what the tab
        // layout and pager already do.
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

    private MyAdapter2 adapter;

    @Override
    public Object setLayout() {
        return R.layout.fragment_forum2;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        initBanner();
        getTab();

    }

    /**
     * Clears the category lists, then requests categories of type "1".
     */
    private void getTab() {
        title = new ArrayList();
        titlenum = new ArrayList();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", "1");
        String mUrl = "clb/api/zixun/getCategorylist";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Categories are read from data.page.records in the response.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        int jsonArrayLength = jsonArray.size();
                        for (int i = 0; i < jsonArrayLength; i++) {
                            // Each record is parsed again from its string form. For example, a
                            // record with name "News" and id "3" adds "News" to title and "3" to
                            // titlenum at the same index.
                            JSONObject jsonObject1 = JSONObject.parseObject(jsonArray.getString(i));
                            String name = jsonObject1.getString("name");
                            String id = jsonObject1.getString("id");
                            title.add(name);
                            titlenum.add(id);
                        }
                        // toArray fills this pre-sized array, so strings holds the names in
                        // response order.
                        strings = new String[title.size()];
                        title.toArray(strings);
                        initTab();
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
     * Requests carousel entries of type "3" and collects each record's image field.
     */
    private void initBanner() {
        imgList = new ArrayList<>();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", "3");
        RestClient.builder()
                .url("clb/api/lunbo/getLunboList")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // When records is null, the message is still sent, so the carousel is set
                        // up with an empty list.
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject1 = JSON.parseObject(jsonArray.getString(i));
                                String imgUrl = jsonObject1.getString("image");
                                imgList.add(imgUrl);
                            }
                        }
                        // Carousel setup is passed to mHandler as message 16 instead of running
                        // inside the callback.
                        Message msg = Message.obtain();
                        msg.what = 16;
                        mHandler.sendMessage(msg);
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
     * Carousel taps do nothing on this screen.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pages come from fragmentList and titles from strings at the same position. The page count
     * depends only on fragmentList.
     */
    class MyAdapter2 extends FragmentPagerAdapter {

        public MyAdapter2(FragmentManager fm) {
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
            return strings[position];
        }
    }


    /**
     * Looks up the current member by the stored user id and shows a loader while the request runs.
     */
    private void loadData2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("memberid", SharedPreferenceUtils.getUserId());
        String params2 = JSON.toJSONString(params);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(params)
                .loader(getActivity())
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // The flag is kept in the forbidden field. A value of "1" blocks
                        // publishing with a toast; any other value opens InvitationActivity.
                        forbidden = jsonObject1.getString("forbidden");
                        if (forbidden.equals("1")) {
                            ToastUtils.showText(getActivity(), "该账号已被禁用，暂不能发布帖子");
                        } else {
                            Intent intent = new Intent(getActivity(), InvitationActivity.class);
                            startActivity(intent);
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
}
