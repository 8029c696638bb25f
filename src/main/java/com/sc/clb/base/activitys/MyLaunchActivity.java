/*
 * Shows a splash screen. onBindView asks the server for a welcome list, and the first record
 * decides whether the pager holds one WelcomeFragment3 page or the WelcomeFragment and
 * Welcome2Fragment pair. Meanwhile a handler counts down once per second in mTvLauncher and then
 * replaces the task with LauncherActivity. loadData fills img1, img2, mIndex, title and strings
 * before initTab or initTab2 builds an adapter, and the adapters read fragmentList or
 * fragmentList2 and strings, so that order must hold. The permission helpers stand apart: a
 * granted location request leads on to the storage check.
 */
package com.sc.clb.base.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.LauncherActivity;
import com.sc.clb.R;
import com.sc.clb.base.PermissionDialog;
import com.sc.clb.base.fragments.Welcome2Fragment;
import com.sc.clb.base.fragments.WelcomeFragment;
import com.sc.clb.base.fragments.WelcomeFragment3;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.EnhanceTabLayout;
import com.sc.clb.utils.handler.HandlerUtils;
import com.sc.clb.utils.handler.IHandlerMessageListener;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyLaunchActivity extends ToolbarActivity {

    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.vp_record)
    ViewPager vp;
    @BindView(R.id.tv_launcher_timer)
    TextView mTvLauncher;
    private String[] titles;
    private HandlerUtils mHandler;
    /**
     * Seconds left on the countdown. It is 4 unless the server record supplies timelength, and
     * countDown decrements it before each display.
     */
    private int mIndex = 4;
    /**
     * Message code for a countdown tick; onHandlerMessage ignores every other code.
     */
    private static final int WHAT_SMS = 101;
    private List<Fragment> fragmentList;
    private List<Fragment> fragmentList2;
    private MyAdapter adapter;
    private MyAdapter2 adapter2;
    /**
     * Raw list of tab titles. loadData appends "1", or "1" and "2", then copies them into strings,
     * whose length must cover the page count the adapters report.
     */
    private List title;
    private String[] strings;
    String img1;
    String img2;
    String timelength;
    /**
     * Passed to WelcomeFragment3 when exactly one image is present: "1" when only image1 is set,
     * "2" when only image2 is set.
     */
    private String welcomePageType = "1";

    //获取内存读写权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    //内存读写所需要的权限
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public Object setLayout() {
        return R.layout.ordering_information2_layout;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        title = new ArrayList<>();
        // The pager and tabs are only set up when this request succeeds. On error a toast is
        // shown and the countdown starts with the default value.
        loadData();

    }


    /**
     * Builds the two-page pager from WelcomeFragment and Welcome2Fragment. It adds one tab per
     * title and ties pager paging to tab selection; the selection listener does nothing. title and
     * strings must already hold two entries, or getPageTitle fails.
     */
    private void initTab() {
        fragmentList = new ArrayList<>();
        fragmentList.add(WelcomeFragment.create());
        fragmentList.add(Welcome2Fragment.create());
        adapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab((String) title.get(i));
        }
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(vp);
        vp.setCurrentItem(0, false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Same wiring as initTab, but with the single WelcomeFragment3 page built from
     * welcomePageType, so title must hold at least one entry.
     */
    private void initTab2() {
        fragmentList2 = new ArrayList<>();
        fragmentList2.add(WelcomeFragment3.create(welcomePageType));
        adapter2 = new MyAdapter2(getSupportFragmentManager());
        vp.setAdapter(adapter2);
        for (int i = 0; i < title.size(); i++) {
            tabLayout.addTab((String) title.get(i));
        }
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(vp);
        vp.setCurrentItem(0, false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 检测是否有写的权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Asks for both storage permissions with request code 1 when write is not granted; read is
        // not checked on its own. Any exception is printed and swallowed.
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限检查
     */
    private void requestLocationPermission() {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            //如果有权限
            LogUtils.d("已有定位权限");
            // Location is already granted, so this goes straight on to the storage check.
            verifyStoragePermissions(this);
        } else {
            //如果没有权限,则申请权限
            //第一个参数是上下文，第二个参数是接收的string[]数组，第三个参数是请求的requestCode
            //requestCode可在onRequestPermissionsResult中得到
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 16);
            LogUtils.d("开始请求定位权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 16, the location request, is handled here; results for the storage request's
        // code 1 land in default and do nothing.
        switch (requestCode) {
            case 16: {
                // flag stays true only if every result is granted. An empty grantResults array, as
                // for a cancelled request, also leaves it true and continues to the storage check.
                boolean flag = true;
                for (int i = 0; i < grantResults.length; i++) {
                    LogUtils.d("permission", "onRequestPermissionsResult: 权限请求成功" + grantResults[i]);
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        flag = false;
                        break;
                    }
                }
                // Any denied entry opens PermissionDialog instead of the storage request.
                if (flag) {
                    verifyStoragePermissions(this);
                } else {
                    //创建对话框
                    PermissionDialog.create(this).beginPermissionDialog();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Fetches the welcome list with a loading indicator. Success parses the first record and picks
     * the page layout; both success and error start the countdown exactly once.
     */
    private void loadData() {
        RestClient
                .builder()
                .url("clb/api/huanying/gethuanyinglist")
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject json = JSON.parseObject(response);
                        // A response without data.page.records, or with an empty array, falls to
                        // the catch below, so the countdown still starts.
                        try {
                            // Expects data.page.records to be an array whose first element is
                            // itself a JSON object holding image1, image2 and timelength.
                            JSONArray newsList = json.getJSONObject("data").getJSONObject("page").getJSONArray("records");
                            String welcome = newsList.getString(0);
                            JSONObject object = JSON.parseObject(welcome);
                            img2 = object.getString("image2");
                            img1 = object.getString("image1");
                            // A timelength that is not numeric throws here. The catch then also
                            // clears both images, which sends control to the two-page branch.
                            mIndex = Integer.parseInt(object.getString("timelength"));
                        } catch (Exception e) {
                            // With both images empty, neither single-image branch matches, so the
                            // else branch builds the two-page pager.
                            mIndex = 4;
                            img2 = "";
                            img1 = "";
                        }
                        //初始化启动页倒数计时器
                        countDown();

                        Random rand = new Random();
                        int sjNum = rand.nextInt();
                        sjNum = rand.nextInt(12);

                        // For example, image1 "a.png" with image2 "" gives title ["1"], type "1"
                        // and initTab2, and the reverse gives type "2". Both set or both empty
                        // falls to the else branch with titles ["1","2"] and initTab.
                        if (TextUtils.isEmpty(img2) && !TextUtils.isEmpty(img1)) {
                            title.add("1");
                            welcomePageType = "1";
                            // strings mirrors title so getPageTitle can index it by page position.
                            strings = new String[title.size()];
                            title.toArray(strings);
                            initTab2();
                        } else if (TextUtils.isEmpty(img1) && !TextUtils.isEmpty(img2)) {
                            title.add("1");
                            welcomePageType = "2";
                            strings = new String[title.size()];
                            title.toArray(strings);
                            initTab2();
                        } else {
                            title.add("1");
                            title.add("2");
                            strings = new String[title.size()];
                            title.toArray(strings);
                            initTab();
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showText(MyLaunchActivity.this, msg);
                        countDown();
                    }
                })
                .build()
                .get();
    }

    /**
     * Serves fragmentList pages with titles from strings. getPageTitle throws if strings is
     * shorter than fragmentList; initTab avoids that by adding two titles for its two fragments.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }

    /**
     * Serves the one-page fragmentList2 with titles from strings. Each initTab2 branch adds one
     * title for one fragment, so the two stay in step.
     */
    class MyAdapter2 extends FragmentPagerAdapter {
        public MyAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList2.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList2.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }

    /**
     * Sends the first tick at once. Each tick decrements mIndex, shows the new value and schedules
     * the next tick 1000 ms later. With mIndex 4 the label reads 3s, 2s, 1s, and the third delayed
     * tick reaches 0, so LauncherActivity opens about three seconds after the start. A value of 1
     * or less leaves on the first tick.
     */
    private void countDown() {
        mHandler = new HandlerUtils(this, new IHandlerMessageListener() {
            @Override
            public void onHandlerMessage(Message msg) {
                if (msg.what == WHAT_SMS) {
                    mIndex--;
                    if (mIndex > 0) {
                        mHandler.sendEmptyMessageDelayed(WHAT_SMS, 1000);
                        mTvLauncher.setText(String.format("%ss", mIndex));
                    } else {
                        Intent intent = new Intent(MyLaunchActivity.this, LauncherActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task before
                        // LauncherActivity starts, so Back cannot return to the splash screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        // Immediate first tick, so the shown count starts at mIndex minus one.
        mHandler.sendEmptyMessage(WHAT_SMS);

    }


}
