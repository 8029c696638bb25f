package com.sc.clb;

import android.content.Intent;
import android.os.Bundle;

import com.sc.clb.base.activitys.BaseActivity;
import com.sc.clb.sign.LoginActivity;
import com.sc.clb.utils.file.SharedPreferenceUtils;

/**
 * Plain start screen after the welcome pages: a signed-in member goes to MainActivity, anyone else
 * to LoginActivity.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    public Object setLayout() {
        return R.layout.activity_launcher3;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        if (SharedPreferenceUtils.getAppSign()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
