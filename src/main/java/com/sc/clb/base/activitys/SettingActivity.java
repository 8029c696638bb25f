/*
 * Settings screen that shows the app's version and links to the about page, the user agreement and
 * logout. onBindView writes the version label into code. Logout clears the sign-in flag and starts
 * the login screen in a fresh task.
 */
package com.sc.clb.base.activitys;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sc.clb.R;
import com.sc.clb.sign.AgreementActivity2;
import com.sc.clb.sign.LoginActivity;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;

public class SettingActivity extends ToolbarActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.code)
    TextView code=null;

    @OnClick(R.id.about_st1)
    void OnClickAbout1(){
        Intent intent = new Intent(this,AboutAsActivity.class);
        // AboutAsActivity receives type "1" and a fixed title as extras.
        intent.putExtra("type","1");
        intent.putExtra("title","关于我们");
        startActivity(intent);
    }
    @OnClick(R.id.about_st2)
    void OnClickAbout2(){
        Intent intent = new Intent(this,AgreementActivity2.class);
        startActivity(intent);
    }
    @OnClick(R.id.select_btn)
    void OnClickBack(){
        // Clears the sign-in flag, then starts LoginActivity in a new task with the old task
        // cleared, so back can't return to the signed-in screens.
        SharedPreferenceUtils.setAppSign(false);
        final Intent intent = new Intent( this,LoginActivity.class );
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        startActivity( intent );

    }

    @Override
    public Object setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        // getVersionName does not throw, because it falls back to a fixed label, so this call
        // always has text to set.
        code.setText(getVersionName());
    }

    public String getVersionName() {
        String versionName = "";
        try {
            //获取包管理类的实例
            PackageManager manager = getApplicationContext().getPackageManager();
            //获取包的基本信息
            PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            //获取版本名
            versionName = "V"+info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // If the package lookup throws, the fixed label V1.0 is shown instead.
            versionName="V1.0";
        }
        return versionName;//获取版本名
    }

}
