/*
 * Shows a tabbed pager of categories plus a search box. onBindView requests the category list; the
 * success callback fills the parallel title and titlenum lists and then calls initTab, which
 * builds one RecordGift2Fragment per id and attaches the ViewPager and tab layout. Searching by
 * keyboard action or by icon hides the keyboard and opens HomeSearshActivity with the typed text.
 * A view bound by a raw numeric id opens MessageActivity.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sc.clb.R;
import com.sc.clb.base.activitys.HomeSearshActivity;
import com.sc.clb.base.activitys.MessageActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.EnhanceTabLayout;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class DayFragment extends BaseFragment implements OnItemClickListener {

    private MyAdapter adapter;

    private List<Fragment> fragmentList;
    private String[] strings;
    private String[] titles;
    /**
     * Parallel lists: title.get(i) is the category name and titlenum.get(i) its id.
     */
    private List title;
    private List titlenum;

    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText et_search;


    /**
     * Bound by a literal resource id instead of an R constant; a click opens MessageActivity.
     */
    @OnClick(2131297127)
    void OnClick() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }


    @Override
    public Object setLayout() {
        return R.layout.activity_circle_layout;
    }

    public static DayFragment create() {
        return new DayFragment();
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // Tabs appear only once the category request succeeds, because initTab is called from its
        // callback.
        getTitle();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the IME search action and consumes it by returning true; other
                // actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        ToastUtils.showLongText(getActivity(), "请输入搜索内容");
                    } else {
                        // Hides the keyboard before leaving for the search screen.
                        HideKeyboard(et_search);
                        Intent intent = new Intent(getActivity(), HomeSearshActivity.class);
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
     * Recreates both lists before each request, so the callback appends to empty lists.
     */
    private void getTitle() {
        title = new ArrayList();
        titlenum = new ArrayList();

        WeakHashMap<String, Object> params2 = new WeakHashMap<>();
        params2.put("type", "1");
        String mUrl = "clb/api/zixun/getCategorylist";
        JSON.toJSONString(params2);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl).params(params2).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);//所有的数据
                // Expects the reply shaped as data → page → records.
                JSONArray array = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                int len = array.size();
                // Records [{name:"A",id:"3"},{name:"B",id:"8"}] give title [A,B] and titlenum
                // [3,8].
                for (int i = 0; i < len; i++) {
                    JSONObject newsArray = JSONObject
                            .parseObject(array.getString(i));
                    String name = newsArray.getString("name");
                    String id = newsArray.getString("id");
                    title.add(name);
                    titlenum.add(id);
                }
                strings = new String[title.size()];
                // strings becomes an array copy of title, used for page titles.
                title.toArray(strings);
                initTab();
            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().get();
    }

    /**
     * Needs title and titlenum already filled; both the page count and the tab labels come from
     * them.
     */
    private void initTab() {

        fragmentList = new ArrayList<>();
        try {
            for (int i = 0; i < titlenum.size(); i++) {
                // One goods page per category id, in the same order as the titles.
                fragmentList.add(RecordGift2Fragment.create(String.valueOf(titlenum.get(i))));
            }

        } catch (Exception e) {
        }

        // The pages are managed by this fragment's child fragment manager.
        adapter = new MyAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // Tab labels are added in title order, matching the page order.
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

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Reads fragmentList and strings when asked, so it is only valid after initTab has filled
     * them.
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
            // strings and fragmentList come from the same loop, so position i names page i.
            return strings[position];
        }
    }

    /**
     * Same empty check and target as the keyboard search action, including hiding the keyboard
     * first.
     */
    @OnClick(R.id.iv_search)
    void onClickSearch() {
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.showLongText(getActivity(), "请输入搜索内容");
        } else {
            HideKeyboard(et_search);
            Intent intent = new Intent(getActivity(), HomeSearshActivity.class);
            intent.putExtra("title", et_search.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Static helper that hides the soft keyboard for the given view's window.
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
