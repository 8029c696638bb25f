/*
 * Shows one welcome screen chosen by the argument a. Both branches request the same welcome list
 * and take its first record, but one loads image1 and content1 and the other image2 and content2.
 * Tapping the picture opens WelcomInfoActivity with the stored text once it has arrived. The
 * confirm button launches LauncherActivity in a cleared task and finishes the host. The fragment
 * must be made through create so that getArguments holds a.
 */
package com.sc.clb.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.LauncherActivity;
import com.sc.clb.R;
import com.sc.clb.base.activitys.WelcomInfoActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.manager.ToastUtils;

public class WelcomeFragment3 extends BaseFragment {
    @BindView(R.id.welcome1_iv)
    ImageView welcome1_iv;
    /**
     * Null until whichever load method ran succeeds; the picture tap is ignored while it is empty.
     */
    private String content;
    @OnClick(R.id.welcome1_iv)
    void onClickpublish() {
        if (!TextUtils.isEmpty(content)){
            final Intent intent = new Intent(getActivity(), WelcomInfoActivity.class);
            intent.putExtra("content", content);
            startActivity(intent);
        }
    }
    @OnClick(R.id.tv_sure)
    void onClickLogin() {
        final Intent intent = new Intent(getActivity(), LauncherActivity.class);
        // Clearing the task means Back from the launcher cannot return to the welcome screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * a is stored in the arguments Bundle so it survives the system recreating the fragment, and
     * onBindView reads it back under the same key.
     */
    public static WelcomeFragment3 create(String a) {
        Bundle args = new Bundle();
        args.putString("a", a);
        WelcomeFragment3 fragment = new WelcomeFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_welcome3;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
       // "1" shows the first welcome entry, anything else the second
       if (getArguments().getString("a").equals("1")){
           loadData();
       }else {
           loadData2();
       }
    }

    /**
     * Reads image1 and content1 from the first record, the same fields WelcomeFragment uses.
     */
    private void loadData(){
        RestClient.builder()
                .url("clb/api/huanying/gethuanyinglist")
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject datas = JSON.parseObject(response);
                        final JSONObject jsonObject = datas.getJSONObject("data");
                        final JSONObject page = jsonObject.getJSONObject("page");
                        final JSONArray array = page.getJSONArray("records");
                        final JSONObject data = JSON.parseObject(array.getString(0));
                        final String image1 = data.getString("image1");
                        loadImg(image1,welcome1_iv);
                        content =data.getString("content1");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Failures only show the server message as a toast, leaving content null.
                        ToastUtils.showText(getActivity(), msg);
                    }
                })
                .build()
                .get();
    }
    /**
     * Makes the same request as loadData but reads image2 and content2, matching Welcome2Fragment.
     */
    private void loadData2(){
        RestClient.builder()
                .url("clb/api/huanying/gethuanyinglist")
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject datas = JSON.parseObject(response);
                        final JSONObject jsonObject = datas.getJSONObject("data");
                        final JSONObject page = jsonObject.getJSONObject("page");
                        final JSONArray array = page.getJSONArray("records");
                        // Only index 0 of records is read, however many records the server
                        // returns.
                        final JSONObject data = JSON.parseObject(array.getString(0));
                        final String image1 = data.getString("image2");
                        loadImg(image1,welcome1_iv);
                        content =data.getString("content2");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(getActivity(), msg);
                    }
                })
                .build()
                .get();
    }

}
