/*
 * Shows a forum screen with an image carousel, a two-tab pager, a search box and a publish button.
 * Binding sends a POST to the API base address, requests carousel entries of type "2" and builds
 * two RecordGiftFragment pages behind ScrollTab. Each carousel record fills three parallel lists:
 * image address, object id and skip type. A carousel tap uses the skip type at that position to
 * open a post page, a shop page or an article page. Search works from both the search icon and the
 * keyboard's search action, and publishing first checks the member's forbidden flag.
 */
package com.sc.clb.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.sc.clb.base.activitys.InvitationActivity;
import com.sc.clb.base.activitys.SerachList2Activity;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.core.banner.BannerCreator;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ForumFragment extends BaseFragment implements OnItemClickListener, ScrollTab.OnTabListener {
    private String type = "1";
    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;
    /**
     * imgList, imgList2 and imgList3 are indexed by carousel position. They hold the image
     * address, the target object id and the skip type that chooses which screen a tap opens.
     */
    List<String> imgList;
    List<String> imgList2;
    List<String> imgList3;
    @BindView(R.id.tab_record)
    ScrollTab mTab;
    @BindView(R.id.vp_record)
    ViewPager vp;
    private List<Fragment> fragmentList;
    @BindView(R.id.et_search)
    EditText et_search;
    private String forbidden;
    /**
     * Acts only on message 16. That message hands the current imgList to BannerCreator, with this
     * fragment handling taps.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 16)
                BannerCreator.setDefault(mBanner, imgList, ForumFragment.this);
        }
    };

    @OnClick(R.id.tv_publish)
    void onClickpublish() {
        loadData2();
    }

    @OnClick(R.id.iv_search)
    void onClickSearch() {
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.showLongText(getActivity(), "请输入搜索内容");
        } else {
            Intent intent = new Intent(getActivity(), SerachList2Activity.class);
            intent.putExtra("title", et_search.getText().toString());
            startActivity(intent);
        }
    }

    public static ForumFragment create() {
        return new ForumFragment();
    }

    /**
     * Uses two fixed titles. Both pages are created with the same arguments, 106 and an empty
     * string.
     */
    private void initTab() {
        List<String> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("帖子");
        fragmentList = new ArrayList<>();
        fragmentList.add(RecordGiftFragment.create(106, ""));
        fragmentList.add(RecordGiftFragment.create(106, ""));
        final BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        mTab.setTitles(titles);
        // Connecting ScrollTab to vp lets it follow page changes. Tab taps come back through
        // onChange.
        mTab.setViewPager(vp);
        mTab.setOnTabListener(this);
    }

    @Override
    public void onChange(int position, View v) {
        // Moves the pager to the tapped tab's position.
        vp.setCurrentItem(position);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_forum;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        loadK();
        initBanner();
        initTab();
        // Handles the keyboard's search key with the same empty check as onClickSearch. Returning
        // true consumes that action; any other action returns false so default handling continues.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        ToastUtils.showLongText(getActivity(), "请输入搜索内容");
                    } else {
                        Intent intent = new Intent(getActivity(), SerachList2Activity.class);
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
     * Resets all three carousel lists before requesting entries of type "2".
     */
    private void initBanner() {
        imgList = new ArrayList<>();
        imgList2 = new ArrayList<>();
        imgList3 = new ArrayList<>();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", "2");
        RestClient.builder()
                .url("clb/api/lunbo/getLunboList")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject1 = JSON.parseObject(jsonArray.getString(i));
                                String imgUrl = jsonObject1.getString("image");
                                imgList.add(imgUrl);
                                // Each record adds one entry to each of the three lists, so the
                                // lists stay the same length and share indexes.
                                imgList2.add(jsonObject1.getString("objectid"));
                                imgList3.add(jsonObject1.getString("skiptype"));
                            }
                        }
                        // The message is sent even when records is null, so the carousel can be
                        // set up with empty lists.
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
     * Branches on skip type: "1" opens a post detail page, "2" opens ShopInfo2Activity, and any
     * other value opens an article detail page. For posts and articles, the stored "key" flag
     * chooses a page address built from the object id alone; otherwise the member id is added to
     * the query. For example, skip type "2" with object id "15" starts ShopInfo2Activity with
     * extra id "15".
     */
    @Override
    public void onItemClick(int position) {
        if (imgList3.get(position).equals("1")) {
            if (SharedPreferenceUtils.getAppFlag("key")) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                intent.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                intent.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&" + "tieziid=" + imgList2.get(position));
                startActivity(intent);
            }
        } else if (imgList3.get(position).equals("2")) {
            Intent intent = new Intent(getActivity(), ShopInfo2Activity.class);
            intent.putExtra("id", imgList2.get(position));
            startActivity(intent);
        } else {
            if (SharedPreferenceUtils.getAppFlag("key")) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("url", "http://www.forum-app.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&" + "zixunid=" + imgList2.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serializes the member id under "memberId" as a JSON body and POSTs it to the API base
     * address. Both callbacks are empty.
     */
    private void loadC() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", SharedPreferenceUtils.getUserId());
        String params = JSON.toJSONString(map);
        RestClient.builder()
                .url("http://www.forum-app.example/sc-demo-api/")
                .raw(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .post();
    }

    /**
     * Sends a POST with no body to the API base address. Both callbacks are empty, so the response
     * has no effect on the screen.
     */
    private void loadK() {
        Map<String, String> map = new HashMap<>();
        RestClient.builder()
                .url("http://www.forum-app.example/sc-demo-api/")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .post();
    }

    /**
     * Hides the soft keyboard for v's window, but only when the input method manager reports it is
     * active. Being static, it can be called with any view.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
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
                        // A value of "1" blocks publishing with a toast; any other value opens
                        // InvitationActivity.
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
