/*
 * Shows the first welcome screen. When its view is bound, it requests the welcome list, loads the
 * first record's image1 into the picture and stores content1. A tap on the picture opens
 * WelcomInfoActivity with that text, but only after the request has filled it. Unlike
 * Welcome2Fragment and WelcomeFragment3, it binds no tv_sure button.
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
import com.sc.clb.R;
import com.sc.clb.base.activitys.WelcomInfoActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.manager.ToastUtils;

public class WelcomeFragment extends BaseFragment {
    @BindView(R.id.welcome1_iv)
    ImageView welcome1_iv;
    /**
     * Filled by the success callback. Before that, or after a failed request, it stays null and
     * the picture tap is ignored.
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

    public static WelcomeFragment create() {
        return new WelcomeFragment();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_welcome1;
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
                        final JSONObject data = JSON.parseObject(array.getString(0));
                        // image1 and content1 belong to this first screen; the other welcome
                        // fragments read the keys ending in 2 from the same first record.
                        final String image1 = data.getString("image1");
                        loadImg(image1,welcome1_iv);
                        content =data.getString("content1");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Errors surface as a toast carrying the server message, and no further
                        // request is made.
                        ToastUtils.showText(getActivity(), msg);
                    }
                })
                .build()
                .get();
    }

}
