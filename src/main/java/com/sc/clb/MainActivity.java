/*
 * Runs the app's main screen: a bottom radio bar drives a swipe-disabled pager of fragments, and
 * popup panels gate posting actions. Setup in onBindView picks two or four fragments from a stored
 * flag, selects the first tab, registers a broadcast receiver and sends the push alias and
 * registration id. loadCode checks the server version and, when it is newer, downloads the package
 * on a worker thread and installs it only if its package name and signatures match this app's.
 * mTarIndex, the popup visibilities and the dialog fields are shared between the click handlers,
 * the network callbacks and onCheckedChanged.
 */
package com.sc.clb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.event.MessageEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.activitys.BaseActivity;
import com.sc.clb.base.activitys.InvitationActivity;
import com.sc.clb.base.fragments.CircleFragment;
import com.sc.clb.base.fragments.CircleFragment2;
import com.sc.clb.base.fragments.LuntanFragment;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.config.IPerfectConfig;
import com.sc.clb.core.VersionUpdataUtils;
import com.sc.clb.core.loader.NaturalLoader;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.sign.LoginActivity;
import com.sc.clb.ui.weight.BaseViewPagerAdapter;
import com.sc.clb.ui.weight.NoScrollViewPager;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.XRadioGroup;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listens to its own bottom bar, so every tab check lands in onCheckedChanged, which maps the
 * checked button id to a pager index.
 */
public class MainActivity extends BaseActivity implements XRadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_main_bottom)
    XRadioGroup mBottomBar;
    /**
     * Time of the last back press that did not exit; 0 means none yet, and onKeyDown compares
     * against it.
     */
    private long TOUCH_TIME = 0;
    @BindView(R.id.vp_main)
    NoScrollViewPager mViewPager;
    /**
     * Pager page chosen by the last tab check: 0 or 1 in the two-fragment layout, 0 to 3 in the
     * four-fragment layout.
     */
    private int mTarIndex = 0;
    private List<RadioButton> mTabs = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private BaseViewPagerAdapter adapter;
    private static final long WAIT_TIME = 2000L;
    @BindView(R.id.rlPopupVip)
    RelativeLayout rlPopupVip;
    @BindView(R.id.rlPopupVip2)
    RelativeLayout rlPopupVip2;
    @BindView(R.id.rlPopupVip3)
    RelativeLayout rlPopupVip3;
    @BindView(R.id.rb_0)
    RadioButton rb0;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    /**
     * Field names are offset from the ids: rb3 is bound to rb_2, rb4 to rb_3 and rb5 to rb_4.
     */
    @BindView(R.id.rb_2)
    RadioButton rb3;
    @BindView(R.id.rb_3)
    RadioButton rb4;
    @BindView(R.id.rb_4)
    RadioButton rb5;
    private String apkPath;
    // 广播接收者intent过滤器的action
    private static final String BROADCAST_ACTION_DISC = "com.cn.customview.permissions.my_broadcast";
    // 广播接收者intent过滤器权限
    private static final String BROADCAST_PERMISSION_DISC = "com.cn.customview.permissions.MY_BROADCAST";
    /**
     * Update text shown in the tip dialog; set to the server's content, or to a default message
     * when that content is empty.
     */
    private String codemessage;
    // 广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The color extra defaults to black; red, blue and any other value all make rlPopupVip
            // visible.
            int color = intent.getIntExtra("color", Color.BLACK);
            if (color == Color.RED) {
                rlPopupVip.setVisibility(View.VISIBLE);
            } else if (color == Color.BLUE) {
                rlPopupVip.setVisibility(View.VISIBLE);
            } else {
                rlPopupVip.setVisibility(View.VISIBLE);
            }
        }
    };
    private int serviceNum;
    private String forbidden;
    private String changle;
    private SharePlatform sharePlatform;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private AlertDialog adb;





    @OnClick(R.id.txtUpdate)
    void OnClickv() {
    }

    @OnClick(R.id.txtYJQ)
    void OnClickv2() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rlPopupVipNo3)
    void OnClickRelaV3() {
        rlPopupVip2.setVisibility(View.GONE);
    }

    @OnClick(R.id.rlPopupVipYes2)
    void OnClickRelaV2() {
    }

    @OnClick(R.id.rlPopupVipNo2)
    void OnClickRelaV() {
        rlPopupVip.setVisibility(View.GONE);
    }

    @OnClick(R.id.menu0)
    void OnClickRela1() {
        rlPopupVip.setVisibility(View.GONE);
    }

    @OnClick(R.id.menu1)
    void OnClickRela2() {
        rlPopupVip.setVisibility(View.GONE);
    }

    @OnClick(R.id.re1)
    void OnClickre1() {
        // Each re* handler passes a page URL holding the user id plus a matching type code (2, 5,
        // 3, 6 or 7 here and below) to loadData2, which opens the page only after the account
        // passes the forbidden check.
        loadData2("http://www.host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=2", "2");
    }

    @OnClick(R.id.re2)
    void OnClickre2() {
        loadData2("http://www.host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=5", "5");

    }

    @OnClick(R.id.re3)
    void OnClickre3() {
        loadData2("http://www.host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=3", "3");

    }

    @OnClick(R.id.re4)
    void OnClickre4() {
        loadData2("http://www.host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=6", "6");

    }

    @OnClick(R.id.re5)
    void OnClickre5() {
        loadData2("http://www.host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=" + SharedPreferenceUtils.getUserId() + "&type=7", "7");

    }


    @Override
    public Object setLayout() {
        return R.layout.activity_main;
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Nothing in this method runs before ButterKnife has bound the views in onCreate, because
        // the bound fields are used throughout.
        StatusBarUtil.setStatusTextColor(true,this);
        // Read before the fragment choice because loadZhi needs it in the four-fragment branch.
        String registrationID = JPushInterface.getRegistrationID(this);
        loadCode();
        Intent intent1 = getIntent();

        // Any "changle" extra makes the second tab the starting tab; when the intent has no such
        // extra the value stays null, which TextUtils.isEmpty also treats as empty.
        try {
            changle = intent1.getStringExtra("changle");
        } catch (Exception e) {
            changle = "";
        }
        // Set before the initial setChecked call below, so that first check also runs
        // onCheckedChanged and moves the pager.
        mBottomBar.setOnCheckedChangeListener(this);

        try {
            // With the "key" flag set only two pages exist; without it four exist and the push
            // registration id is also sent to the server. If reading the flag throws, the two-page
            // layout is used.
            if (SharedPreferenceUtils.getAppFlag("key")) {
                //vvip
                mFragments.add(CircleFragment.create());
                mFragments.add(LuntanFragment.create());
            } else {
                loadZhi(registrationID);

                //vip
                mFragments.add(CircleFragment.create());
                mFragments.add(LuntanFragment.create());
                mFragments.add(CircleFragment2.create());
                mFragments.add(MineFragment.create());
            }

        } catch (Exception e) {
            mFragments.add(CircleFragment.create());
            mFragments.add(LuntanFragment.create());
        }
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments);
        //设置ViewPager和适配器
        mViewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one, so all four fragments of the
        // larger layout stay created while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        if (TextUtils.isEmpty(changle)) {
            rb0.setChecked(true);
        } else {
            rb1.setChecked(true);

        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION_DISC);
        // The receiver gets only broadcasts whose sender holds BROADCAST_PERMISSION_DISC.
        registerReceiver(receiver, filter, BROADCAST_PERMISSION_DISC, null);


        try {

            // The stored value becomes "123" only after a successful alias call in initJPush, so
            // the alias is sent on each start until one call succeeds; if reading the value
            // throws, it is sent anyway.
            if (!(SharedPreferenceUtils.getCustomAppSex("123")).equals("123")) {
                initJPush();
            }
        } catch (Exception e) {
            initJPush();

        }

        // rb3 (the rb_2 button) opens a popup instead of a page: rlPopupVip3 in the two-page
        // layout, rlPopupVip2 otherwise. rb_2 has no case in onCheckedChanged, so checking it
        // leaves the pager where it was.
        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceUtils.getAppFlag("key")) {
                    rlPopupVip3.setVisibility(View.VISIBLE);

                } else {
                    rlPopupVip2.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void onEventMainThread(MessageEvent event) {
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
        LogUtils.d(TAG, "onCheckedChanged: " + "点击事件");
        try {
            if (SharedPreferenceUtils.getAppFlag("key")) {
                switch (checkedId) {
                    case R.id.rb_0:
                        rlPopupVip3.setVisibility(View.GONE);
                        mTarIndex = 0;
                        Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                        mViewPager.setCurrentItem(mTarIndex, false);
                        break;
                    case R.id.rb_3:
                        rlPopupVip3.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_4:
                        rlPopupVip3.setVisibility(View.VISIBLE);
                        break;

                    case R.id.rb_1:
                        rlPopupVip3.setVisibility(View.GONE);
                        mTarIndex = 1;
                        mViewPager.setCurrentItem(mTarIndex, false);
                        Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                        break;
                }

            } else {
                // An id with no case leaves mTarIndex unchanged, so the setCurrentItem call after
                // the switch leaves the pager on its current page.
                switch (checkedId) {
                    case R.id.rb_0:
                        rlPopupVip3.setVisibility(View.GONE);
                        mTarIndex = 0;
                        Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                        break;

                    case R.id.rb_3:
                        rlPopupVip3.setVisibility(View.GONE);
                        mTarIndex = 2;
                        Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                        break;
                    case R.id.rb_4:
                        rlPopupVip3.setVisibility(View.GONE);
                        mTarIndex = 3;
                        Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                        break;
                    case R.id.rb_1:
                        rlPopupVip3.setVisibility(View.GONE);
                        mTarIndex = 1;
                        Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                        break;
                }

                mViewPager.setCurrentItem(mTarIndex, false);

            }
        } catch (Exception e) {
            // Runs when reading the flag throws and behaves like the two-page layout, which is
            // what onBindView also builds in that case.
            switch (checkedId) {
                case R.id.rb_0:
                    mTarIndex = 0;
                    rlPopupVip3.setVisibility(View.GONE);
                    Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                    mViewPager.setCurrentItem(mTarIndex, false);
                    break;
                case R.id.rb_3:
                    rlPopupVip3.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_4:
                    rlPopupVip3.setVisibility(View.VISIBLE);

                    break;

                case R.id.rb_1:
                    mTarIndex = 1;
                    rlPopupVip3.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(mTarIndex, false);
                    Log.d(TAG, "onCheckedChanged: " + mTarIndex);
                    break;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, and only a second press within WAIT_TIME (2000 ms) closes the
        // activity. Example: a press at 10000 ms stores the time and shows a toast; a press at
        // 11500 ms (1500 ms later) finishes; a press at 12500 ms (2500 ms later) would instead
        // restart the wait.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                finish();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                ToastUtils.showText(this, "双击退出" + IPerfectConfig.getApplicationContext().getString(R.string.app_name));
            }
            // Returning true for both branches keeps the default back handling from closing the
            // screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in onBindView.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 申请内存读取权限，写入权限
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            // Only the write permission is checked; if it is missing, both read and write are
            // requested together under request code 1.
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 版本检测
     */
    private void loadCode() {
        // Asks for version info with type "2" and reads the nested data.data object from the
        // response.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("type", "2");
        final String jsonObject = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/version/getVersionInfo")
                .params(map)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject data = JSON.parseObject(response);
                        JSONObject data01 = data.getJSONObject("data");
                        JSONObject data02 = data01.getJSONObject("data");
                        try {
                            // A missing or non-numeric version becomes 1, so an update is offered
                            // only when the installed version code is 0.
                            serviceNum =Integer.parseInt(data02.getString("version"));
                        }catch (Exception e){
                            serviceNum=1;
                        }
                        if (TextUtils.isEmpty(data02.getString("content"))) {
                            codemessage = "优化界面，升级系统";
                        } else {
                            codemessage = data02.getString("content");
                        }
                        apkPath = data02.getString("downurl");
                        LogUtils.d("TAG", "--------serviceNum: " + serviceNum);
                        LogUtils.d("TAG", "--------serviceNum: " + serviceNum);
                        LogUtils.d("TAG", "--------apkPath: " + apkPath);
                        LogUtils.d("TAG", "--------当前: " + getVersionCode());
                        // Example: installed version 5 and server "7" show the prompt; server "5"
                        // does not. getVersionCode returns 0 on failure, so in that case any
                        // server version of 1 or more prompts.
                        if (getVersionCode() < serviceNum) {
                            verifyStoragePermissions(MainActivity.this);
                            // On Android 8.0 and later, the unknown-sources settings prompt is
                            // shown before the update tip dialog.
                            if (Build.VERSION.SDK_INT >=
                                    Build.VERSION_CODES.O) {//判断是否为8.0及以上
                                showDialog();//提醒跳转位置的设置
                            }
                            // An empty title is passed, so the tip dialog keeps the title from its
                            // layout.
                            showDialogTip(apkPath, "", codemessage);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {
                        // Only the loader is stopped on failure; no update prompt is shown.
                        NaturalLoader.stopLoading();
                    }
                })
                .build()
                .get();
    }

    /**
     * 获取自身的版本号
     *
     * @return
     */
    public int getVersionCode() {
        // Stays 0 if the package lookup throws, which loadCode treats as older than any server
        // version of 1 or more.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    private AlertDialog mAlertDialog;

    /**
     * Opens this app's unknown-sources settings page with request code 1; onActivityResult handles
     * the result. mAlertDialog is assigned before show, so the cancel button can dismiss it.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("为了正常升级，请点击设置按钮，允许安装未知来源应用");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1);
            }

        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAlertDialog.dismiss();
            }

        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 here comes from the settings page in showDialog; the permission request
        // also uses code 1, but its result goes to a different callback.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK a fixed file name in the external storage root is installed,
                // through the same signature check as a fresh download.
                File file = new File(Environment.getExternalStorageDirectory(),
                        "maro_android_update.apk");
                installApk(file);
            }
        }

    }

    public void installApk(File apkFile) {
        // Every install path first passes the package-name and signature match, so a null or
        // mismatched file is never handed to the installer.
        if (!hasOwnPackageSignature(apkFile)) {
            LogUtils.e("安装包签名与当前应用不一致，取消安装");
            return;
        }
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        // On Android 8.0 and later nothing is launched unless the app may request installs. From
        // Android 7.0 a content URI from the FileProvider with authority package name plus
        // ".android7.fileprovider" is used with a read grant; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".android7.fileprovider", apkFile);
                intent1.setDataAndType(contentUri, "application/vnd.android.package-archive");
                this.startActivity(intent1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".android7.fileprovider", apkFile);
            intent1.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent1);
        } else {
            //否则不用授权  低版本
            intent1.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent1);
        }
    }

    /**
     * 检查安装包的包名和签名是否与当前应用一致
     */
    private boolean hasOwnPackageSignature(File apkFile) {
        // A null path, a directory or a missing file returns false before the package manager is
        // queried.
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // An unreadable archive, or either side with no signatures, counts as a mismatch.
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            if (!getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            // Compares the signatures as sets, so their order and any repeats do not matter; both
            // packages need exactly the same signatures.
            Set<Signature> archiveSignatures = new HashSet<>(Arrays.asList(archiveInfo.signatures));
            Set<Signature> ownSignatures = new HashSet<>(Arrays.asList(ownInfo.signatures));
            return archiveSignatures.equals(ownSignatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 更新提示框
     *
     * @param url
     * @param title
     * @param comment
     */
    private void showDialogTip(final String url, final String title, final String comment) {
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.download_tip, null);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtUpdateContent = view.findViewById(R.id.txtUpdateContent);
        TextView txtCancle = view.findViewById(R.id.txtCancle);

        TextView tv_sub = view.findViewById(R.id.txtUpdate);
        // An empty title or comment keeps the text from the download_tip layout.
        if (!title.equals("")) {
            txtTitle.setText(title);
        }

        if (!comment.equals("")) {
            txtUpdateContent.setText(comment);
        }

        // The dialog is shown first and its window content replaced afterwards. When there is no
        // window, no button listeners are set and the dialog stays blank.
        adb = new AlertDialog.Builder(this).show();
        final Window window = adb.getWindow();
        if (window != null) {
            window.setContentView(view);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);     //设置生效
            // Not cancelable, so only the update or cancel button closes the dialog.
            adb.setCancelable(false);
            tv_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgressDialog pd = new ProgressDialog(MainActivity.this);
                    pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置进度条为水平样式
                    pd.setMessage("\t\t正在下载更新,请稍后......");
                    pd.show();
                    pd.setCanceledOnTouchOutside(false);
                    // Downloads off the main thread; the progress dialog is passed to the download
                    // so it can show progress. It is dismissed only when a file comes back, and a
                    // null file is then dropped by the signature check inside installApk.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File ff = VersionUpdataUtils.getFileFromServer(url, pd);
                                if (ff != null) {
                                    pd.dismiss();
                                }
                                installApk(ff);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // The tip dialog closes at once while the download keeps running in the
                    // background thread.
                    adb.cancel();
                }
            });
            txtCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adb.cancel();
                }
            });
        }
    }

    /**
     * 极光推送
     */
    private void initJPush() {
        // The user id is both the alias and the only tag; an empty id gives an empty tag set.
        Set<String> tags = new HashSet<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getUserId())) {
            tags.add(SharedPreferenceUtils.getUserId());
        }
        JPushInterface.setAliasAndTags(MainActivity.this, SharedPreferenceUtils.getUserId(), tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> set) {
                switch (code) {
                    case 0:
                        LogUtils.e("Set tag and alias success极光推送别名设置成功");
                        // Stores the marker that onBindView checks, so later starts skip the alias
                        // call after this success.
                        SharedPreferenceUtils.setCustomAppSex("123", "123");
                        break;
                    // Per the log text, 6002 is a timeout; nothing is retried here, and the marker
                    // stays unset so the next start tries again.
                    case 6002:
                        LogUtils.e("Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                        break;
                    default:
                        LogUtils.e("极光推送设置失败，Failed with errorCode = " + code);
                        break;
                }
            }
        });
    }

    /**
     * 申请
     */
    private void loadData2(final String url, final String type) {
        // Loads the member's info, and its forbidden field decides whether the posting page may
        // open.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("memberid", SharedPreferenceUtils.getUserId());
        final String jsonObject = JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(this)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response);
                        JSONObject data01 = data.getJSONObject("data");
                        forbidden = data01.getString("forbidden");
                        // Only the value "1" blocks posting; a missing field makes forbidden null,
                        // and equals then throws inside this callback.
                        if (forbidden.equals("1")) {
                            ToastUtils.showText(MainActivity.this, "该账号已被禁用，暂不能发布帖子");
                        } else {
                            // Hides the posting popup before opening the page, passing the same
                            // type code and URL that the re* handler built.
                            rlPopupVip2.setVisibility(View.GONE);
                            Intent intent = new Intent(MainActivity.this, InvitationActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                })
                .error(new IError() {
                    // Failures are ignored, so nothing opens and the popup stays visible.
                    @Override
                    public void onError(int code, String message) {
                    }
                })
                .build()
                .get();
    }

    /**
     * 后台记录当前注册端，后台按照端推送
     *
     * @param id
     */
    private void loadZhi(String id) {
        // Sends the member id with the push registration id from onBindView; success and error
        // responses are both ignored.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        String url = "clb/api/login/bdRegid";
        map.put("memberid", SharedPreferenceUtils.getUserId());
        map.put("regid", id);
        final String jsonObject = JSON.toJSONString(map);
        RestClient.builder()
                .url(url)
                .params(map)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String message) {

                    }
                })
                .build()
                .get();

    }
}
