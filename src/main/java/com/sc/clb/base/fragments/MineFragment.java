/*
 * Profile screen that shows the member's points, avatar, nickname, post, follow and fan counts,
 * and a message red dot, and routes taps to other screens. When bound, it registers a broadcast
 * receiver once, binds views and click listeners, sets up pull-to-refresh, and starts three GET
 * requests: member info, statistics and red-dot flags. Pull-to-refresh and the receiver repeat
 * these requests. The certification row fetches member info again and checks the forbidden flag
 * and status before opening one of two forms. onActivityResult reloads member info after the
 * profile or certification screens return, and onDestroy unregisters the receiver.
 */
package com.sc.clb.base.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.activitys.MineInformationActivity;
import com.sc.clb.base.activitys.MyCollectionActivity;
import com.sc.clb.base.activitys.MyMessageActivity;
import com.sc.clb.base.activitys.MyMoneyActivity;
import com.sc.clb.base.activitys.MyMoneyActivity2;
import com.sc.clb.base.activitys.NaturalPublish2Activity;
import com.sc.clb.base.activitys.NaturalPublishActivity;
import com.sc.clb.base.activitys.OrderinformationActivity;
import com.sc.clb.base.activitys.SerachList4Activity;
import com.sc.clb.base.activitys.SerachQuesActivity;
import com.sc.clb.base.activitys.SettingActivity;
import com.sc.clb.base.activitys.ShopCarActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

/**
 * 我的Fragment
 */

public class MineFragment extends PermissionFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String BROADCAST_ACTION_DISC = "com.cn.customview.permissions.my_broadcast";
    private static final String BROADCAST_PERMISSION_DISC = "com.cn.customview.permissions.MY_BROADCAST";
    @BindView(R.id.swip)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;
    private RelativeLayout re1;
    private RelativeLayout re3;
    private TextView tv_jifen1;
    private RelativeLayout re_share;
    private RelativeLayout shopcar1;
    private RelativeLayout tv_order1;
    private TextView tv_order2;
    private TextView tv_order3;
    private TextView tv_order4;
    private TextView tv_tiezi1;
    private TextView tv_guanzhu1;
    private TextView tv_fs1;
    private RelativeLayout re2;
    private ImageView iv_qianbao;
    private TextView tv_no1;
    private RelativeLayout re_top;
    private ImageView imgHead;
    private TextView tv_name;
    private RelativeLayout relative1;
    private RelativeLayout relative2;
    private RelativeLayout relative3;
    private RelativeLayout relative4;
    private RelativeLayout relative5;
    private RelativeLayout relative6;
    private RelativeLayout relative7;
    private SharePlatform sharePlatform;
    /**
     * Created at most once per fragment instance. The null check in onBindView keeps a second bind
     * from registering a second receiver.
     */
    private MyReceiver receiver;
    private View view_red;
    /**
     * status is written by loadData and loadData2 from the member info response.
     */
    private String phone, forbidden, status, isread;


    @OnClick(R.id.rlas)
    void OnClickRelaV2() {
        // Closes the popup without sharing, the same as the handler below.
        rlPopupVip.setVisibility(View.GONE);

    }

    @OnClick(R.id.rl_popup_vip)
    void OnClickRelaV() {
        rlPopupVip.setVisibility(View.GONE);

    }

    @OnClick(R.id.rlb)
    void OnClickRela1() {

        // Both share handlers pass the same title, text, logo icon and link. The link ends with
        // the current user's id as memberid. The handlers differ only in the first argument to
        // share2.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(getActivity());

        sharePlatform.share2("5", "邻里圈", "快来加入我们吧", icon, "http://www.shop-host.example/demo-api/h5/Detail/fxlogin?memberid=" + SharedPreferenceUtils.getUserId());

        rlPopupVip.setVisibility(View.GONE);

    }

    @OnClick(R.id.rlc)
    void OnClickRela2() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.logo3);
        sharePlatform = new SharePlatform(getActivity());

        // Same share call as above with "-1" as the first argument. The popup is hidden after the
        // call returns.
        sharePlatform.share2("-1", "邻里圈", "快来加入我们吧", icon, "http://www.shop-host.example/demo-api/h5/Detail/fxlogin?memberid=" + SharedPreferenceUtils.getUserId());

        rlPopupVip.setVisibility(View.GONE);

    }

    public static MineFragment create() {
        return new MineFragment();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        //注册刷新红点的广播
        if (receiver == null) {
        receiver = new MyReceiver();
        // The receiver reacts to any broadcast with this action string and ignores the intent's
        // contents.
        getActivity().registerReceiver(receiver, new IntentFilter("com.itheima.fragement.change"));
        }

        // View lookup must come before the requests, because their callbacks write into tv_jifen1,
        // imgHead, tv_name, the count views and view_red found here.
        initView(rootView);
        initRefreshLayout(mRefresh);
        loadData();
        load();
        refreshRedDot();
    }

    private void initView(View rootView) {
        re1 = rootView.findViewById(R.id.re1);
        re3 = rootView.findViewById(R.id.re3);
        tv_jifen1 = rootView.findViewById(R.id.tv_jifen1);

        tv_tiezi1 = rootView.findViewById(R.id.tv_tiezi1);
        tv_guanzhu1 = rootView.findViewById(R.id.tv_guanzhu1);
        tv_fs1 = rootView.findViewById(R.id.tv_fs1);
        re2 = rootView.findViewById(R.id.re2);
        re_share = rootView.findViewById(R.id.re_share);
        view_red = rootView.findViewById(R.id.view_red);
        imgHead = rootView.findViewById(R.id.imgHead);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_no1 = rootView.findViewById(R.id.tv_no1);
        shopcar1 = rootView.findViewById(R.id.shopcar1);
        tv_order1 = rootView.findViewById(R.id.tv_order1);
        tv_order2 = rootView.findViewById(R.id.tv_order2);
        tv_order3 = rootView.findViewById(R.id.tv_order3);
        tv_order4 = rootView.findViewById(R.id.tv_order4);
        relative1 = rootView.findViewById(R.id.relative1);
        relative2 = rootView.findViewById(R.id.relative2);
        relative3 = rootView.findViewById(R.id.relative3);
        relative4 = rootView.findViewById(R.id.relative4);
        relative5 = rootView.findViewById(R.id.relative5);
        relative6 = rootView.findViewById(R.id.relative6);
        relative7 = rootView.findViewById(R.id.relative7);
        re_top = rootView.findViewById(R.id.re_top);
        iv_qianbao = rootView.findViewById(R.id.iv_qianbao);
        // Every view registered here sends its taps to onClick below, which chooses the action by
        // view id.
        re1.setOnClickListener(this);
        re3.setOnClickListener(this);
        shopcar1.setOnClickListener(this);
        re_share.setOnClickListener(this);
        iv_qianbao.setOnClickListener(this);
        tv_order1.setOnClickListener(this);
        tv_order2.setOnClickListener(this);
        tv_order3.setOnClickListener(this);
        tv_order4.setOnClickListener(this);
        tv_no1.setOnClickListener(this);
        relative1.setOnClickListener(this);
        relative2.setOnClickListener(this);
        relative3.setOnClickListener(this);
        relative4.setOnClickListener(this);
        relative5.setOnClickListener(this);
        relative6.setOnClickListener(this);
        relative7.setOnClickListener(this);
        re_top.setOnClickListener(this);
        re2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.shopcar1:
                //购物车
                Intent int1 = new Intent(getActivity(), ShopCarActivity.class);
                startActivity(int1);
                break;
            case R.id.tv_order1:
                //我的订单之全部订单
                Intent intent = new Intent(getActivity(), OrderinformationActivity.class);
                // The five order entries open the same order screen and differ only in the type
                // extra: -1, 1 (tv_no1), 2, 3 and 4.
                intent.putExtra("type", "-1");
                startActivity(intent);
                break;
            case R.id.tv_order2:
                //我的订单之待发货
                Intent intent12 = new Intent(getActivity(), OrderinformationActivity.class);
                intent12.putExtra("type", "2");
                startActivity(intent12);
                break;
            case R.id.tv_order3:
                //我的订单之代收货
                Intent intent13 = new Intent(getActivity(), OrderinformationActivity.class);
                intent13.putExtra("type", "3");
                startActivity(intent13);
                break;
            case R.id.tv_order4:
                //我的订单之退货售后
                Intent intent14 = new Intent(getActivity(), OrderinformationActivity.class);
                intent14.putExtra("type", "4");
                startActivity(intent14);
                break;
            case R.id.tv_no1:
                //我的订单之待付款
                Intent int2 = new Intent(getActivity(), OrderinformationActivity.class);
                int2.putExtra("type", "1");
                startActivity(int2);
                break;
            case R.id.re_share:
                //分享
                rlPopupVip.setVisibility(View.VISIBLE);
                break;
            case R.id.re1:
                //积分
                Intent intentj = new Intent(getActivity(), MyMoneyActivity2.class);
                startActivity(intentj);
                // startActivity returns at once, so this refresh starts while the points screen is
                // opening, not when the user comes back.
                onRefresh();
                break;
            case R.id.iv_qianbao:
                //消息
                Intent intent2 = new Intent(getActivity(), MyMessageActivity.class);
                // Request code 43 is not handled in onActivityResult, so returning from the
                // message screen triggers no reload.
                startActivityForResult(intent2, 43);
                break;
            case R.id.re_top:
                //个人信息
                startActivityForResult(new Intent(getActivity(), MineInformationActivity.class), 1);
                break;
            case R.id.relative1:
                //我的发表
                startActivity(new Intent(getActivity(), SerachList4Activity.class));
                break;
            case R.id.re2:
                //我的发表
                startActivity(new Intent(getActivity(), SerachList4Activity.class));
                break;
            case R.id.relative2:
                //收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.relative3:
                //我的消息
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case R.id.relative4:
                //我的资产
                startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                break;
            case R.id.relative5:
                //认证申请
                loadData2();
                break;
            case R.id.relative6:
                startActivity(new Intent(getActivity(), SerachQuesActivity.class));
                break;
            case R.id.relative7:
                //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example traces: request 1 with result 1 reloads; request 311 with result 0 reloads;
        // request 311 with result 1 does not, because result 1 takes the first branch, which only
        // checks for request 1.
        if (resultCode == 1) {
            if (requestCode == 1) {
                loadData();
            }

        } else if (requestCode == 311) {
            loadData();
        }
    }


    /**
     * Fetches member info by memberid and fills the points, avatar and nickname views, and stores
     * status.
     */
    private void loadData() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String result1 = JSON.toJSONString(map);
        RestClient.builder().url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(getActivity())
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        String jifen = jsonObject.getString("jifen");
                        String img;
                        // images may hold several comma-separated entries, and only the first is
                        // used as the avatar. For example, "a.jpg,b.jpg" gives "a.jpg". An empty
                        // value passes "" to loadImg along with the default head icon.
                        if (TextUtils.isEmpty(jsonObject.getString("images"))) {
                            img = "";
                        } else {
                            if (jsonObject.getString("images").contains(",")) {
                                img = jsonObject.getString("images").substring(0, jsonObject.getString("images").indexOf(","));
                            } else {
                                img = jsonObject.getString("images");
                            }
                        }
                        tv_jifen1.setText(jifen);
                        loadImg(img, imgHead, R.mipmap.icon_head_default);
                        // An empty nickname shows a prompt to complete the profile instead of a
                        // name.
                        if (TextUtils.isEmpty(jsonObject.getString("nicename"))) {
                            tv_name.setText("点击完善个人信息");
                        } else {
                            tv_name.setText(jsonObject.getString("nicename"));
                        }
                        //认证状态
                        status = jsonObject.getString("status");
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showText(getActivity(), message);
            }
        }).build().get();
    }

    //获取统计数据
    private void load() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String result1 = JSON.toJSONString(map);
        RestClient.builder().url("clb/api/zguanzhu/gettongji")
                .params(map)
                .loader(getActivity())
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject result = JSON.parseObject(response).getJSONObject("data");
                        tv_tiezi1.setText(result.getString("tiezi"));
                        tv_guanzhu1.setText(result.getString("guanzhu"));
                        tv_fs1.setText(result.getString("fensi"));
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showText(getActivity(), message);
            }
        }).build().get();
    }

    //消息红点状态
    private void refreshRedDot() {

        // The dot depends only on the five flags returned for the current member.
        WeakHashMap<String, Object> map = new WeakHashMap<>();

        map.put("memberid", SharedPreferenceUtils.getUserId());

        String result1 = JSON.toJSONString(map);

        RestClient.builder().url("clb/api/hongdian/ishongdian")
                .loader(getActivity())
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Any exception here, such as a missing data object or a missing flag
                        // causing equals on null, is caught and ignored, and the dot keeps its
                        // previous visibility.
                        try {
                            JSONObject array = JSON.parseObject(response).getJSONObject("data");

                            //点赞
                            String dianzan = array.getString("dianzan");

                            //留言
                            String liuyan = array.getString("liuyan");
                            //推送
                            String tuisong = array.getString("tuisong");
                            //评论
                            String pinglun = array.getString("pinglun");
                            //通知
                            String tongzhi = array.getString("tongzhi");


                            // The dot is shown if any of the five flags equals "1", and hidden
                            // otherwise. Example: every flag "0" except tongzhi "1" shows the dot.
                            if (dianzan.equals("1") || liuyan.equals("1") || tuisong.equals("1") || pinglun.equals("1")
                                    || tongzhi.equals("1")) {
                                view_red.setVisibility(View.VISIBLE);
                            } else {
                                view_red.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showText(getActivity(), message);
            }
        }).build().get();
    }

    //认证申请
    private void loadData2() {
        // Repeats the member info request of loadData but uses only forbidden and status, to
        // decide between a toast and one of two screens.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        String result1 = JSON.toJSONString(map);
        RestClient.builder().url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(getActivity())
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        //1为禁用
                        forbidden = jsonObject.getString("forbidden");
                        // A forbidden value of "1" only shows a toast, opens no screen and leaves
                        // status unchanged.
                        if (forbidden.equals("1")) {
                            ToastUtils.showText(getActivity(), "该账号已被禁用，暂不能申请认证");
                        } else {
                            // status is refreshed from this response as well. "0" opens the form
                            // for result 311, handled in onActivityResult. Any other status opens
                            // the other screen with no result expected.
                            status = jsonObject.getString("status");
                            if ("0".equals(status)) {
                                Intent intent1 = new Intent(getActivity(), NaturalPublish2Activity.class);
                                startActivityForResult(intent1, 311);
                            } else {
                                startActivity(new Intent(getActivity(), NaturalPublishActivity.class));
                            }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String message) {
            }
        }).build().get();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * The colour is set twice to the same resource, so the spinner does not change colour. The
     * spinner is drawn scaled and offset from 0 to 200 pixels.
     */
    public void initRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // 下拉刷新小圆圈的颜色变化
        refreshLayout.setColorSchemeResources(R.color.main, R.color.main);
        refreshLayout.setProgressViewOffset(true, 0, 200);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The three requests are asynchronous, so setRefreshing(false) below stops the spinner
        // right away rather than after the responses arrive.
        loadData();
        load();
        refreshRedDot();
        mRefresh.setRefreshing(false);
    }

    //收到广播后刷新红点
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshRedDot();
        }
    }

}
