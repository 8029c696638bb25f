/*
 * Startup screen that asks the server for welcome-image records and then opens the next screen.
 * onBindView starts the request, and its callbacks choose the target. If image1 or image2 in the
 * first record is non-empty, MyLaunchActivity opens; otherwise, or on a parse or request error,
 * LauncherActivity opens. Every path calls finish(), so this screen does not stay on the back
 * stack.
 */
package com.sc.clb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.activitys.BaseActivity;
import com.sc.clb.base.activitys.MyLaunchActivity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.file.SharedPreferenceUtils;

public class Launcher3Activity extends BaseActivity {
    @Override
    public Object setLayout() {
        return R.layout.activity_launcher3;
    }
    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The request starts as soon as the view is bound, with no user action.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Read from the shared-preference flag on each success response; set to false if reading it
     * throws.
     */
    private boolean isSignTag;
    /**
     * image1 and image2 of the first record; only whether they are empty is checked here.
     */
    private String img1;
    private String img2;
    /**
     * Navigation happens from the success and error callbacks, so this screen stays open until a
     * response arrives.
     */
    private void loadData() {
        RestClient.builder().url("clb/api/huanying/gethuanyinglist")
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Expects the shape data.page.records. A missing level yields null and
                            // the next call throws, and an empty records array makes getString(0)
                            // throw; both end in the outer catch.
                            JSONArray records = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
                            // Only the first record is used.
                            JSONObject jsonObject = JSON.parseObject(records.getString(0));
                            img2 = jsonObject.getString("image2");
                            img1 = jsonObject.getString("image1");
                            try {
                                isSignTag = SharedPreferenceUtils.getAppFlag("123");
                            }catch (Exception e){
                                isSignTag = false;
                            }
                            // Without welcome images go to the plain launcher, otherwise show the image launcher
                            if (isSignTag) {
                                // TextUtils.isEmpty is true for null and for "", so image1 "" with
                                // image2 null goes to LauncherActivity, while image1 "a.png" with
                                // image2 null goes to MyLaunchActivity.
                                if (TextUtils.isEmpty(img1) && TextUtils.isEmpty(img2)) {
                                    Intent intent = new Intent(Launcher3Activity.this, LauncherActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(Launcher3Activity.this, MyLaunchActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                if (TextUtils.isEmpty(img1) && TextUtils.isEmpty(img2)) {
                                    Intent intent = new Intent(Launcher3Activity.this, LauncherActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(Launcher3Activity.this, MyLaunchActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }catch (Exception e){
                            // A malformed response falls back to the plain launcher instead of
                            // leaving this screen open.
                            startActivity(new Intent(Launcher3Activity.this, LauncherActivity.class));
                            finish();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A request error takes the same fallback as a parse failure.
                        startActivity(new Intent(Launcher3Activity.this, LauncherActivity.class));
                        finish();
                    }
                })
                .build()
                .get();
    }
}
