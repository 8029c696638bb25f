/*
 * Builds a screen with a search box, a message button with a red-dot indicator, and six tabs paged
 * by a ViewPager over ActionFragment instances. onBindView registers a broadcast receiver once,
 * builds the tab titles and the pager through getTitle and initTab, and wires the keyboard search
 * action. It then asks the server whether the dot should show, and each received broadcast repeats
 * that check. The search button and the keyboard action both send non-empty text to
 * HomeSearshActivity and clear the box; the receiver is unregistered in onDestroy.
 */
package com.sc.clb.base.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.activitys.HomeSearshActivity;
import com.sc.clb.base.activitys.MyMessageActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.EnhanceTabLayout;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CircleFragment extends EmptyFragment {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvCircleTitle;


    @BindView(R.id.et_search)
    EditText et_search;
    //搜索框搜索按钮的点击事件
    @OnClick(R.id.tv_search)
    void onClickSearch() {
        // Empty input only shows a hint. Otherwise the keyboard is hidden and the text is copied
        // into the intent before the box is cleared, since clearing first would send an empty
        // title.
        if (TextUtils.isEmpty(et_search.getText().toString())){

            ToastUtils.showLongText(getActivity(),"请输入搜索内容");
        }else {
            HideKeyboard(et_search);
            Intent intent = new Intent(getActivity(), HomeSearshActivity.class);
            intent.putExtra("title", et_search.getText().toString());
            et_search.setText("");
            startActivity(intent);
        }

    }

    /**
     * Created and registered only when null in onBindView, and unregistered in onDestroy.
     */
    private MyReceiver receiver;
    @BindView(R.id.view_red)
    View view_red;
    @OnClick(R.id.tv_toolbar_back)
    void onClickJ2() {
        // Opens the message screen with request code 43. onActivityResult only passes the result
        // to super, so returning from that screen does not re-check the dot here.
        Intent intent=new Intent(getActivity(), MyMessageActivity.class);
        startActivityForResult(intent, 43);
    }



    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;


    private String id="";
    private String imagePath="";


    /**
     * This screen has no list of its own, so it reports no RecyclerView, and the empty-data and
     * refresh hooks do nothing.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public void emptyLoadData() {

    }


    private List<Fragment> fragmentList;
    private MyAdapter adapter;
    private String[] titles;
    private List title;
    private List titlenum;
    private String[] strings;

    /**
     * Six pages go into the pager. An offscreen limit of 5 keeps every page other than the current
     * one alive, so all six fragments stay created while tabs switch. Tab labels come from title
     * and pager titles from strings, so getTitle must fill both before calling this.
     */
    private void initTab() {

        fragmentList = new ArrayList<>();

        fragmentList.add(ActionFragment.create());

        fragmentList.add(ActionFragment2.create());

        fragmentList.add(ActionFragment3.create());

        fragmentList.add(ActionFragment4.create());

        fragmentList.add(ActionFragment5.create());

        fragmentList.add(ActionFragment7.create());


        adapter = new MyAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(5);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab((String) title.get(i));
        }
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
     * Position i maps to fragmentList[i] and to the label strings[i]. Both hold six entries, so
     * their order and size must stay in step.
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
    public void onRefresh() {

    }

    @Override
    public Object setLayout() {
        return R.layout.activity_circle_action;
    }

    public static CircleFragment create() {
        return new CircleFragment();
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {

        // The null check keeps repeated onBindView calls on the same instance from registering the
        // receiver twice.
        if (receiver == null) {
        receiver = new MyReceiver();
        getActivity().registerReceiver(receiver, new IntentFilter("com.itheima.fragement.change"));
        }

        getTitle();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true. Other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (TextUtils.isEmpty(et_search.getText().toString())){

                        ToastUtils.showLongText(getActivity(),"请输入搜索内容");
                    }else {
                        HideKeyboard(et_search);
                        Intent intent = new Intent(getActivity(), HomeSearshActivity.class);
                        intent.putExtra("title", et_search.getText().toString());
                        et_search.setText("");
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });

        checkRedDot();

    }

    private void getTitle() {
        titles = new String[]{"头条", "找工作", "二手闲置", "同城互助", "找对象", "畅说长乐"};
        title = new ArrayList();

        title.add("头条");
        title.add("找工作");
        title.add("二手闲置");
        title.add("同城互助");
        title.add("找对象");
        title.add("畅说长乐");

        titlenum = new ArrayList();
        titlenum.add("111");
        titlenum.add("222");
        titlenum.add("333");
        titlenum.add("444");
        titlenum.add("555");
        titlenum.add("666");

        // strings is an array copy of title for getPageTitle; for example, strings[1] is the
        // second tab's label.
        strings = new String[title.size()];
        title.toArray(strings);


        initTab();

    }


    /**
     * Hides the soft keyboard for the window that holds v. It asks the input manager to hide only
     * when an input is active.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    private static String Cache_Movie="1";
    private static String Cache_Book="2";
    private static String Cache_Top_Movie_="3";


    /**
     * Sends the stored user id as memberid and reads five flags from data. The dot shows when any
     * flag is "1" and hides otherwise. If parsing fails or a flag is missing, so that equals is
     * called on null, the exception is caught and the dot keeps its previous visibility.
     */
    private void checkRedDot(){
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(map);
        RestClient
                .builder()
                .url("clb/api/hongdian/ishongdian")
                .loader(getActivity())
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            String dianzan = dataObj.getString("dianzan");
                            String liuyan = dataObj.getString("liuyan");
                            String pinglun = dataObj.getString("pinglun");
                            String tuisong = dataObj.getString("tuisong");
                            String tongzhi = dataObj.getString("tongzhi");
                            if (dianzan.equals("1")||liuyan.equals("1")||tuisong.equals("1")||pinglun.equals("1")||tongzhi.equals("1")) {
                                view_red.setVisibility(View.VISIBLE);
                            } else {
                                view_red.setVisibility(View.GONE);
                            }


                        }catch (Exception e){

                        }
                    }

                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed request is shown to the user as a toast with the returned
                        // message.
                        ToastUtils.showText(getActivity(),msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the one-time registration in onBindView.
        getActivity().unregisterReceiver(receiver);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the registered action re-runs the red-dot check.
            checkRedDot();
        }
    }
}
