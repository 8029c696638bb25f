/*
 * Shows the message hub. Five rows each open a different screen, and a red dot view beside each
 * row is shown or hidden from a server flag. onBindView sets dark status-bar text and requests the
 * flags once. Clicking a row hides its dot locally before opening its screen, and the toolbar
 * title opens SerachPeopleActivity. Every screen is started with request code 43.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.WeakHashMap;

public class MyMessageActivity extends ToolbarActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    @BindView(R.id.view_red1)
    View view_red1;

    @BindView(R.id.view_red2)
    View view_red2;

    @BindView(R.id.view_red3)
    View view_red3;

    @BindView(R.id.view_red4)
    View view_red4;

    @BindView(R.id.view_red5)
    View view_red5;


    @OnClick(R.id.tv_toolbar_title2)
    void OnClick1() {
        Intent intent = new Intent(this, SerachPeopleActivity.class);
        startActivityForResult(intent, 43);
    }

    /**
     * The dot is hidden on click without telling the server; only another flag request can show it
     * again.
     */
    @OnClick(R.id.re1)
    void OnClick2() {
        view_red1.setVisibility(View.GONE);
        Intent intent = new Intent(this, MyCommentActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.re2)
    void OnClick3() {
        view_red2.setVisibility(View.GONE);
        Intent intent = new Intent(this, ZanPeopleActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.re3)
    void OnClick4() {
        view_red3.setVisibility(View.GONE);
        Intent intent = new Intent(this, LiuyanActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.re4)
    void OnClick5() {
        view_red4.setVisibility(View.GONE);
        Intent intent = new Intent(this, MessageActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.re5)
    void OnClick6() {
        view_red5.setVisibility(View.GONE);

        Intent intent = new Intent(this, TuisongActivity.class);
        startActivityForResult(intent, 43);

    }

    @Override
    public Object setLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);


        loadRedDotStatus();
    }

    /**
     * Sends the stored user id as memberid and reads five flags from data. The flags map as
     * follows: pinglun to view_red1, dianzan to view_red2, liuyan to view_red3, tongzhi to
     * view_red4 and tuisong to view_red5. Only the exact string "1" shows a dot; any other value
     * hides it.
     */
    private void loadRedDotStatus() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("memberid", SharedPreferenceUtils.getUserId());
        String dataMap = JSON.toJSONString(params);
        RestClient
                .builder()
                .url("clb/api/hongdian/ishongdian")
                .loader(this)
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A missing data object throws before any dot changes. A missing flag
                        // gives null and throws at the first check that uses it, and the empty
                        // catch leaves that dot and every later one as they were. For example,
                        // with no tongzhi key, dots 1 to 3 are updated while dots 4 and 5 keep
                        // their layout state.
                        try {
                            JSONObject data = JSON.parseObject(response).getJSONObject("data");
                            String dianzan = data.getString("dianzan");
                            String liuyan = data.getString("liuyan");
                            String pinglun = data.getString("pinglun");
                            String tuisong = data.getString("tuisong");
                            String tongzhi = data.getString("tongzhi");

                            if (pinglun.equals("1")) {
                                view_red1.setVisibility(View.VISIBLE);

                            } else {
                                view_red1.setVisibility(View.GONE);
                            }

                            if (dianzan.equals("1")) {
                                view_red2.setVisibility(View.VISIBLE);
                            } else {
                                view_red2.setVisibility(View.GONE);
                            }

                            if (liuyan.equals("1")) {
                                view_red3.setVisibility(View.VISIBLE);
                            } else {
                                view_red3.setVisibility(View.GONE);
                            }

                            if (tongzhi.equals("1")) {
                                view_red4.setVisibility(View.VISIBLE);
                            } else {
                                view_red4.setVisibility(View.GONE);
                            }

                            if (tuisong.equals("1")) {
                                view_red5.setVisibility(View.VISIBLE);
                            } else {
                                view_red5.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }


                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the message is shown; every dot keeps the visibility it
                        // already had.
                        ToastUtils.showText(MyMessageActivity.this, msg);
                    }
                })
                .build()
                .get();
    }


}
