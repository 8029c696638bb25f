/*
 * Shows a shop-style page with a search box, an image banner and a tabbed pager of category pages,
 * all filled from server responses. When the view is bound, one request fills the banner and
 * another fills the tabs. The banner request collects image URLs into imgList, then posts message
 * 0x10 to mHandler, which hands the list to BannerCreator. The category request fills the parallel
 * lists title and titlenum and the array strings, and only then calls initTab. initTab builds one
 * RecordGift2Fragment per category id and attaches the adapter and tabs. The search button opens
 * SerachList3Activity with the typed text.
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
import com.sc.clb.base.activitys.SerachList3Activity;
import com.sc.clb.core.banner.BannerCreator;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.EnhanceTabLayout;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MallFragment extends BaseFragment implements OnItemClickListener {
    private List<Fragment> fragmentList;
    private String type = "1";
    @BindView(R.id.vp_record)
    ViewPager viewPager;
    private MyAdapter adapter;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    /**
     * Page titles used by MyAdapter.getPageTitle, copied from title in getTab before initTab runs.
     */
    private String[] strings;
    /**
     * Category names and category ids in matching order. Index i of both lists comes from the same
     * server record.
     */
    private List title;
    private List titlenum;
    @BindView(R.id.et_search)
    EditText et_search;

    @OnClick(R.id.tv_search)
    void onClickSearch() {
        // TextUtils.isEmpty only rejects null or zero-length text, so text made only of spaces
        // still starts a search.
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.showLongText(getActivity(), "请输入搜索内容");
        } else {
            Intent intent = new Intent(getActivity(), SerachList3Activity.class);
            // The text is passed as typed, without trimming, under the extra key "title".
            intent.putExtra("title", et_search.getText().toString());
            startActivity(intent);
        }
    }

    public static MallFragment create() {
        return new MallFragment();
    }

    private void initTab() {

        fragmentList = new ArrayList<>();
        // Builds one page per category id, in the same order as the tabs. If creating a page
        // throws, the loop stops, keeping the pages built so far and giving no page to the ids
        // after it.
        for (int i = 0, titleSize = titlenum.size(); i < titleSize; i++) {
            try {
                fragmentList.add(RecordGift2Fragment.create(String.valueOf(titlenum.get(i))));
            } catch (Exception e) {
                break;
            }
        }

        // Child fragment manager, so the pages belong to this fragment rather than to the host
        // activity.
        adapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab((String) title.get(i));
        }
        // Forwards pager swipes to the inner TabLayout so the selected tab follows the visible
        // page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));

        tabLayout.setupWithViewPager(viewPager);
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

    //轮播图片
    List<String> imgList;

    /**
     * Adapter over fragmentList. The page count comes from fragmentList and titles come from
     * strings, which is at least as long, because fragmentList never exceeds titlenum and titlenum
     * matches title.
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
            return strings[position];
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_forum2;

    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // The requests run independently. Tabs appear only when getTab's response arrives, and the
        // banner appears only when mHandler gets message 0x10.
        loadK();
        initBanner();
        getTab();
    }

    //轮播图数据加载
    private void initBanner() {
        // Reset before each request, so the handler only ever sees images from the latest
        // response.
        imgList = new ArrayList<>();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "3");
        RestClient.builder().url("clb/api/lunbo/getLunboList").params(map).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Reads data.page.records. Only a missing records array is guarded below. A
                // missing data or page object makes fastjson return null and the chained call
                // throw.
                JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        // Each element is parsed again from its string form. A record without an
                        // image field adds null to the list.
                        JSONObject json = JSON.parseObject(array.getString(i));
                        String imgUrl = json.getString("image");
                        imgList.add(imgUrl);
                    }
                }
                // The message is sent even when records is absent, so the banner is then set up
                // with an empty list.
                Message message = Message.obtain();
                message.what = 0x10;
                mHandler.sendMessage(message);

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String message) {


            }
        }).build().get();
    }

    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;
    //轮播图Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x10:
                    // Passes this fragment as the banner's item click listener.
                    BannerCreator.setDefault(mBanner, imgList, MallFragment.this);
                    break;
                default:
                    break;
            }
        }
    };

    //轮播图点击事件
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void loadC() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", SharedPreferenceUtils.getUserId());
        String raw = JSON.toJSONString(map);
        RestClient.builder().url("http://www.shop-host.example/demo-api/").raw(raw).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String message) {

            }
        }).build().post();

    }

    private void loadK() {
        Map<String, String> map = new HashMap<>();
        RestClient.builder().url("http://www.shop-host.example/demo-api/").success(new ISuccess() {
            @Override
            public void onSuccess(final String response) {

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String message) {

            }
        }).build().post();
    }

    private void getTab() {
        // New lists on every call, so a repeated call starts from empty rather than appending to
        // the previous tabs.
        title = new ArrayList();
        titlenum = new ArrayList();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Request parameter type is "1" here and "3" for the banner request.
        map.put("type", "1");
        String mUrl = "clb/api/zixun/getCategorylist";
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Same data.page.records path as the banner request, but with no null
                        // check, so result.size() throws when records is missing.
                        JSONArray result = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        int n = result.size();
                        for (int i = 0; i < n; i++) {
                            JSONObject json = JSONObject.parseObject(result.getString(i));
                            String name = json.getString("name");
                            String categoryMid = json.getString("id");
                            title.add(name);
                            titlenum.add(categoryMid);
                        }
                        // Example: three records produce three names, three ids, a three-slot
                        // strings array, and then three tabs and three pages in initTab.
                        strings = new String[title.size()];
                        title.toArray(strings);
                        // initTab is only reached from here, after title, titlenum and strings are
                        // all filled.
                        initTab();
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {

            }
        }).build().get();
    }
}
