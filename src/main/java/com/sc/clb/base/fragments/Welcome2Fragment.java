/*
 * Shows the second welcome screen. When its view is bound, it requests the welcome list once,
 * loads the first record's image2 into the picture and keeps that record's content2 text. Tapping
 * the picture opens WelcomInfoActivity with that text once it has arrived. The confirm button
 * starts LauncherActivity in a fresh task and finishes the hosting activity.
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

public class Welcome2Fragment extends BaseFragment {
    @BindView(R.id.welcome1_iv)
    ImageView welcome1_iv;

    /**
     * Null until the request succeeds; the picture tap checks it before starting the detail
     * screen.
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
        // NEW_TASK with CLEAR_TASK removes the existing activities from the task, so Back from the
        // launcher does not return to the welcome pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();

    }
    public static Welcome2Fragment create() {
        return new Welcome2Fragment();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_welcome2;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
       loadData();
    }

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
                        // Only the first record is used. Its image2 and content2 belong to this
                        // second screen, while WelcomeFragment reads image1 and content1 from the
                        // same record.
                        final JSONObject data = JSON.parseObject(array.getString(0));
                        final String image1 = data.getString("image2");
                        loadImg(image1,welcome1_iv);
                        content = data.getString("content2");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure only a toast is shown; content stays null and the picture tap
                        // does nothing.
                        ToastUtils.showText(getActivity(), msg);
                    }
                })
                .build()
                .get();
    }

}
