/*
 * Shows a job-finding forum screen whose setup happens in onBindView. That method registers a
 * broadcast receiver, builds a two-page tab pager and starts three GET requests, whose success
 * callbacks fill the discussion counters, the banner lists and the red-dot badge. The banner
 * callback fills three parallel lists indexed by banner position and then posts message 16 to
 * mHandler, which hands the images to BannerCreator2. onItemClick later reads the same position
 * from the other two lists to pick the screen to open. Each broadcast on the registered action
 * reloads the badge, and onDestroy unregisters the receiver.
 */
package com.sc.clb.base.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sc.clb.R;
import com.sc.clb.base.activitys.DuiXangActivity;
import com.sc.clb.base.activitys.GongzuoActivity;
import com.sc.clb.base.activitys.HomeSearshActivity;
import com.sc.clb.base.activitys.HuzhuActivity;
import com.sc.clb.base.activitys.MyMessageActivity;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.activitys.XianZhiActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.core.banner.integer.BannerCreator2;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.ui.tab.ScrollTab;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 论坛 找工作 fragment
 */

public class LuntanFragment extends BaseFragment implements ScrollTab.OnTabListener, OnItemClickListener {
    @BindView(R.id.banner_find)
    ConvenientBanner<String> mBanner;

    @BindView((R.id.tab_record))
    ScrollTab mTab;

    @BindView(R.id.vp_record)
    ViewPager vp;

    private List<Fragment> fragmentList;//存储fragment

    @BindView(R.id.top_bg)
    ImageView top_bg;

    @BindView(R.id.totle_num)
    TextView totle_num;
    @BindView(R.id.totle_num2)
    TextView totle_num2;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.view_red)
    View view_red;

    /**
     * Empty text only shows a toast; otherwise the keyboard is hidden and the text goes to
     * HomeSearshActivity as the "title" extra, the same path as the keyboard search action set up
     * in onBindView.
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
     * Factory with no arguments; the fragment reads no arguments bundle.
     */
    public static LuntanFragment create() {
        return new LuntanFragment();
    }

    @OnClick(R.id.iv_qianbao)
    void onClickJ2() {
        //消息
        Intent intent = new Intent(getActivity(), MyMessageActivity.class);
        // Request code 43; onActivityResult only forwards to super, so the returned result is not
        // acted on in this class.
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.re1)
    void OnClickre1() {
        //跳转
        Intent intent = new Intent(getActivity(), GongzuoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.re2)
    void OnClickre2() {
        //跳转
        Intent intent = new Intent(getActivity(), HuzhuActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.re3)
    void OnClickre3() {
        //跳转
        Intent intent = new Intent(getActivity(), XianZhiActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.re4)
    void OnClickre4() {
        //跳转
        Intent intent = new Intent(getActivity(), DuiXangActivity.class);
        startActivity(intent);
    }

    @Override
    public Object setLayout() {
        return R.layout.actionfragment3;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {

        // The null check means a repeated onBindView on the same fragment instance does not
        // register a second receiver; the single receiver is unregistered in onDestroy.
        if (receiver == null) {
        receiver = new MyReceiver();
        getActivity().registerReceiver(receiver, new IntentFilter("com.itheima.fragement.change"));
        }
        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens over the
        // search box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tv_title.setText("找工作");
        // initTab sets up the pager directly, while getTitle, initBanner and loadRedDotStatus only
        // start requests whose results are applied in their success callbacks.
        initTab();
        getTitle();
        initBanner();

        loadRedDotStatus();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; any other action returns
                // false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        ToastUtils.showLongText(getActivity(), "请输入搜索内容");
                    } else {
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
     * Message 16 is posted by initBanner's success callback after the lists are filled; handling
     * it passes imgList to BannerCreator2 with this fragment as the item-click listener. Other
     * message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    BannerCreator2.setDefault(mBanner, imgList, LuntanFragment.this);
                    break;
            }
        }
    };

    /**
     * Titles and fragments pair by index: "畅说长乐" with ZhuanmaiFragment2 and "关注" with
     * ZhuanmaiFragment, so adding a tab means adding to both lists at the same index.
     */
    private void initTab() {
        List<String> titles = new ArrayList<>();
        titles.add("畅说长乐");
        titles.add("关注");


        fragmentList = new ArrayList<>();

        fragmentList.add(ZhuanmaiFragment2.create(106, ""));
        fragmentList.add(ZhuanmaiFragment.create(1, "1"));

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragmentList);

        vp.setAdapter(adapter);

        mTab.setTitles(titles);
        // Linking the tab to the pager, plus this fragment as tab listener, lets onChange move the
        // pager to the tapped tab.
        mTab.setViewPager(vp);
        mTab.setOnTabListener(this);
    }

    @Override
    public void onChange(int position, View v) {
        vp.setCurrentItem(position);
    }

    /**
     * Requests counts with type "5" and reads only the first record of data.page.records. A
     * missing or empty field shows 0; for example taolunnum "37" gives "讨论数：37". With no records
     * the labels keep their layout text.
     */
    private void getTitle() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "5");
        String mUrl = "clb/api/ztaolunnum/getZptypeList";
        String mbody = JSON.toJSONString(map);
        RestClientBuilder builder = RestClient.builder();
        builder.url(mUrl)
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONArray data = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (data != null && !data.isEmpty()) {
                            JSONObject speal = JSONObject.parseObject(data.getString(0));
                            if (TextUtils.isEmpty(speal.getString("taolunnum"))) {
                                totle_num.setText("讨论数：0");
                            } else {
                                totle_num.setText("讨论数：" + speal.getString("taolunnum"));
                            }
                            if (TextUtils.isEmpty(speal.getString("jtaolunnum"))) {
                                totle_num2.setText("今日：0");
                            } else {
                                totle_num2.setText("今日：" + speal.getString("jtaolunnum"));
                            }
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
     * Parallel lists filled from the same banner record at each index: image address, object id,
     * and skip type. onItemClick relies on all three having the same length and order.
     */
    List<String> imgList, imgList2, imgList3;

    /**
     * The lists are recreated before each request, so a later call starts from empty lists. The
     * message is posted even when records is null, in which case the banner is set with an empty
     * image list.
     */
    private void initBanner() {
        imgList = new ArrayList<>();
        imgList2 = new ArrayList<>();
        imgList3 = new ArrayList<>();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "2");
        RestClient.builder()
                .url("clb/api/lunbo/getLunboList")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject data = JSON.parseObject(jsonArray.getString(i));
                                String imgUrl = data.getString("image");
                                imgList.add(imgUrl);
                                imgList2.add(data.getString("objectid"));
                                imgList3.add(data.getString("skiptype"));
                            }
                        }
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
     * Branches on the skip type at this position: "1" opens post details, "2" opens
     * ShopInfo2Activity with the object id as "id", and any other value opens information details.
     * For posts and information, the "key" app flag chooses a page address carrying only the
     * object id; without it the address also carries the user id. Example: skip type "2" with
     * objectid "88" opens the shop screen with id "88".
     */
    @Override
    public void onItemClick(int position) {
        if (imgList3.get(position).equals("1")) {
            if (SharedPreferenceUtils.getAppFlag("key")) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                intent.putExtra("url", "http://www.clubforum.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "帖子详情");
                intent.putExtra("url", "http://www.clubforum.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&tieziid=" + imgList2.get(position));
                startActivity(intent);
            }
        } else if (imgList3.get(position).equals("2")) {
            //去商家
            Intent intent = new Intent(getActivity(), ShopInfo2Activity.class);
            intent.putExtra("id", imgList2.get(position));
            startActivity(intent);

        } else {
            if (SharedPreferenceUtils.getAppFlag("key")) {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("url", "http://www.clubforum.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid=" + imgList2.get(position));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ZiXunInfoActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("url", "http://www.clubforum.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + imgList2.get(position));
                startActivity(intent);
            }
        }
    }

    /**
     * 强制隐藏输入法键盘
     */
    public static void HideKeyboard(View v) {
        // Hiding is attempted only when the input manager reports itself active, using the view's
        // window token with no flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Sends the member id and shows view_red if any of dianzan, liuyan, pinglun, tuisong or
     * tongzhi equals "1", otherwise hides it. Called from onBindView and again on each broadcast.
     */
    private void loadRedDotStatus() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String body = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/hongdian/ishongdian")
                .loader(getActivity())
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Any exception while reading the fields, such as a missing one, is caught
                        // and ignored, leaving the badge as it was.
                        try {
                            JSONObject result = JSON.parseObject(response);
                            JSONObject array = result.getJSONObject("data");
                            String dianzan = array.getString("dianzan");
                            String liuyan = array.getString("liuyan");
                            String pinglun = array.getString("pinglun");
                            String tuisong = array.getString("tuisong");
                            String tongzhi = array.getString("tongzhi");
                            if (dianzan.equals("1") || liuyan.equals("1") || tuisong.equals("1") || pinglun.equals("1") || tongzhi.equals("1")) {
                                view_red.setVisibility(View.VISIBLE);
                            } else {
                                view_red.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Request errors show the server message as a short toast.
                        ToastUtils.showText(getActivity(), msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 声明一个广播
    private MyReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播接收者
        getActivity().unregisterReceiver(receiver);
    }

    // 创建一个广播接收者
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadRedDotStatus();
        }
    }
}
