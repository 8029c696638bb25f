/*
 * Shows a tabbed pager of categories, an image banner and a search box. onBindView starts two
 * independent GET requests. The category reply fills the parallel lists title and titlenum, then
 * initTab builds one RecordGift2Fragment per id and attaches the ViewPager and tab layout. The
 * banner reply fills three parallel lists and posts a message to mHandler, which hands the image
 * list to BannerCreator2 with this fragment as click listener. onItemClick then reads the same
 * index from those lists to choose a destination. The keyboard search action and the search icon
 * both open SerachList3Activity with the typed text.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sc.clb.R;
import com.sc.clb.base.activitys.SerachList3Activity;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.core.banner.integer.BannerCreator2;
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

/**
 * Implements the banner's OnItemClickListener so that the fragment itself can be passed to
 * BannerCreator2.setDefault and receive banner taps.
 */
public class CircleFragment2 extends BaseFragment implements OnItemClickListener {

    private MyAdapter adapter;

    /**
     * Pages for the ViewPager, filled by initTab in the same order as titlenum.
     */
    private List<Fragment> fragmentList;
    /**
     * Array copy of title, read by MyAdapter.getPageTitle; index i names page i.
     */
    private String[] strings;
    private String[] titles;
    /**
     * Raw lists filled side by side: title holds each category's name and titlenum its id at the
     * same index.
     */
    private List title;
    private List titlenum;

    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Plain factory that passes no arguments to the new fragment.
     */
    public static CircleFragment2 create() {
        return new CircleFragment2();
    }

    @Override
    public Object setLayout() {
        // Layout resource id returned to BaseFragment for this screen.
        return R.layout.activity_circle_layout2;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // Both requests run independently and write to separate fields, so their replies may
        // arrive in either order.
        getTitle();
        initBanner();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning true consumes it, while other
                // actions return false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input shows a toast asking for search text and does not navigate.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        ToastUtils.showLongText(getActivity(), "请输入搜索内容");
                    } else {
                        Intent intent = new Intent(getActivity(), SerachList3Activity.class);
                        intent.putExtra("title", et_search.getText().toString());
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Recreates both lists before the request so the callback always appends to fresh, empty
     * lists.
     */
    private void getTitle() {
        title = new ArrayList();
        titlenum = new ArrayList();

        WeakHashMap<String, Object> params2 = new WeakHashMap<>();
        // Sent as the "type" query parameter of the category request.
        params2.put("type", "1");
        String mUrl = "clb/api/zixun/getCategorylist";
        JSON.toJSONString(params2);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(params2).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);//所有的数据
                // Expects the reply shaped as data → page → records, an array of category objects.
                JSONArray array = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                int len = array.size();
                // Each record appends its name and id at the same index; e.g. records
                // [{name:"A",id:"7"},{name:"B",id:"9"}] give title [A,B] and titlenum [7,9].
                for (int i = 0; i < len; i++) {
                    JSONObject newsArray = JSONObject
                            .parseObject(array.getString(i));
                    String name = newsArray.getString("name");
                    String id = newsArray.getString("id");
                    title.add(name);
                    titlenum.add(id);
                }
                // The pager is built inside the success callback, so tabs exist only after data
                // arrives. The error callback only shows a message, so a failed request leaves no tabs.
                strings = new String[title.size()];
                // Fills the pre-sized array so strings[i] equals title.get(i).
                title.toArray(strings);
                initTab();
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // A failed request only shows a "load failed, try again later" toast.
                ToastUtils.showLongText(getActivity(), "加载失败，请稍后重试");
            }
        }).build().get();
    }

    /**
     * Must run after title and titlenum are filled, because both the page count and the tab labels
     * come from them.
     */
    private void initTab() {

        fragmentList = new ArrayList<>();
        try {
            for (int i = 0; i < titlenum.size(); i++) {
                // Page i is created from titlenum[i], so it lines up with tab label title[i].
                fragmentList.add(RecordGift2Fragment.create(String.valueOf(titlenum.get(i))));
            }

        } catch (Exception e) {
        }

        // Child fragment manager keeps the pages nested inside this fragment rather than the
        // activity.
        adapter = new MyAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab((String) title.get(i));
        }
        // Page swipes update the selected tab of the wrapped TabLayout.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(vp);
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
     * Reads fragmentList and strings at call time, so it must only be set after initTab has filled
     * both.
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
            // Page count comes from fragmentList, so getPageTitle is only asked for positions that
            // strings also has.
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }

    /**
     * Three parallel banner lists: index i holds the image URL, the object id and the skip type of
     * the same record.
     */
    List<String> imgList;
    List<String> imgList2;
    List<String> imgList3;

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * fragment. Banner setup is posted here so that it runs on that thread whatever thread the
     * success callback uses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Matches the code that initBanner puts on its message; any other code is ignored.
                case 16:
                    BannerCreator2.setDefault(mBanner, imgList, CircleFragment2.this);
                    break;
            }
        }
    };

    /**
     * Recreates the three lists, then requests the banner records with "type" set to "3".
     */
    private void initBanner() {
        imgList = new ArrayList<>();
        imgList2 = new ArrayList<>();
        imgList3 = new ArrayList<>();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", "3");
        RestClient.builder()
                .url("clb/api/lunbo/getLunboList")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);//所有的数据
                        JSONArray array = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        // When records is absent the lists stay empty, but the message is still
                        // sent, so the banner is set up with an empty list.
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject newsArray = JSONObject.parseObject(array.getString(i));
                                String imgUrl = newsArray.getString("image");
                                // The three adds keep the lists the same length and aligned, which
                                // onItemClick relies on.
                                imgList.add(imgUrl);
                                imgList2.add(newsArray.getString("objectid"));
                                imgList3.add(newsArray.getString("skiptype"));
                            }

                        }
                        // Message.obtain takes a message from the platform pool instead of
                        // allocating one.
                        Message message = Message.obtain();
                        message.what = 16;
                        mHandler.sendMessage(message);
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
     * 轮播图列表点击事件
     * 1帖子，2商品，其他资讯
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // position indexes all three banner lists; e.g. skiptype "2" with objectid "55" opens
        // ShopInfo2Activity with id "55".
        if (imgList3.get(position).equals("1")) {
            // 帖子      
            if (SharedPreferenceUtils.getAppFlag("key")) {
                // With the "key" app flag set, the post URL carries only the post id.
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                // Without the flag, the URL also carries the stored user id as memberid.
                intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + imgList2.get(position));
                startActivity(intent);
            }
        } else if (imgList3.get(position).equals("2")) {
            // 商品
            Intent intent3 = new Intent(getActivity(), ShopInfo2Activity.class);
            // objectid is passed to the goods screen as the "id" extra.
            intent3.putExtra("id", imgList2.get(position));
            startActivity(intent3);
        } else {
            // 资讯
            if (SharedPreferenceUtils.getAppFlag("key")) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                // Any skiptype other than "1" or "2" falls here; with the flag set, the URL
                // carries only the info id.
                intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                // Without the flag, the user id is added as memberid, as in the post branch.
                intent.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + imgList2.get(position));
                startActivity(intent);
            }

        }
    }

    /**
     * Bound to the search icon by ButterKnife; it applies the same empty check and target as the
     * keyboard search action.
     */
    @OnClick(R.id.iv_search)
    void onClickSearch() {
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.showLongText(getActivity(), "请输入搜索内容");
        } else {
            Intent intent = new Intent(getActivity(), SerachList3Activity.class);
            intent.putExtra("title", et_search.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Static helper that asks the input method manager to hide the keyboard for the view's window
     * token.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager im = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        // Hides only when the input method manager reports itself active.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    private String id = "";
    private String imagePath = "";

}
