package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.clb.base.activitys.AboutAsActivity;
import com.sc.clb.base.activitys.LiuyanActivity;
import com.sc.clb.base.activitys.SettingActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.sign.BindPhoneActivity;
import com.sc.clb.sign.LoginActivity;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import standin.backend.BackendServer;

/** Account jobs: WeChat sign-in and phone binding, settings and log out, app updates and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private BackendServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private static void signIn(String member) {
        SharedPreferenceUtils.setUId(member);
        SharedPreferenceUtils.setAppSign(true);
    }

    private static Fragment mine(MainActivity main) {
        AppDriver.run(Duration.ofSeconds(2));
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineFragment) {
                return page;
            }
        }
        throw new AssertionError("no Me page");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent push(String action, String extraKey, String extra) {
        final Intent push = new Intent(action);
        push.addCategory("com.sc.clb");
        push.setPackage("com.sc.clb");
        push.putExtra(extraKey, extra);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        AppDriver.run(Duration.ofMillis(500));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theWeChatButtonAsksWeChatForASignInAndWithoutWeChatNobodyIsSignedIn() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_weixin).performClick();
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SharedPreferenceUtils.getUserId());
    }

    @Test
    public void aWeChatAccountWithoutAPhoneIsBoundWithTheIssuedCodeAndEntersWithItsWeChatName() {
        final Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        fromLogin.putExtra("openId", "wx-openid-first-time");
        fromLogin.putExtra("img", "");
        fromLogin.putExtra("ncName", "海边的风");
        final Activity bind = app.launch(fromLogin);
        ((EditText) bind.findViewById(R.id.et_login_name)).setText("13700001234");
        bind.findViewById(R.id.tv_register_code).performClick();
        Backend.await(() -> server.lastCode("13700001234") != null);
        final String issued = server.lastCode("13700001234");

        ((EditText) bind.findViewById(R.id.et_login_code)).setText(issued.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.tv_login_sure).performClick();
        assertNull(app.next(Duration.ofSeconds(2)));
        assertEquals("", SharedPreferenceUtils.getUserId());

        ((EditText) bind.findViewById(R.id.et_login_code)).setText(issued);
        bind.findViewById(R.id.tv_login_sure).performClick();
        final Fragment mine = mine(app.next(MainActivity.class));
        assertNotEquals("", SharedPreferenceUtils.getUserId());
        Backend.await(() -> "海边的风".equals(text(mine.getView(), R.id.tv_name)));
    }

    @Test
    public void settingsShowTheVersionAndTheAboutPageAndLoggingOutLeavesTheMemberAtTheLoginScreen() {
        signIn("1");
        mine((MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)))
                .getView().findViewById(R.id.relative7).performClick();
        final SettingActivity settings = app.next(SettingActivity.class);
        assertEquals("V1.0", text(settings.getWindow().getDecorView(), R.id.code));

        settings.findViewById(R.id.about_st1).performClick();
        final AboutAsActivity about = app.next(AboutAsActivity.class);
        final WebView web = about.findViewById(R.id.web);
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>关于我们</h3>"));
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_toolbar_title));

        settings.findViewById(R.id.select_btn).performClick();
        final Intent out = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        app.next(LoginActivity.class);
    }

    @Test
    public void anOlderInstallIsOfferedTheUpdateOnEnteringTheApp() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.sc.clb").versionCode = 0;
        signIn("1");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> updateTip() != null);
        assertEquals("优化界面，升级系统", ((TextView) updateTip().findViewById(R.id.txtUpdateContent)).getText().toString());
    }

    private static Dialog updateTip() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txtUpdateContent) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void tappingAPushAboutAPostOpensThePost() {
        signIn("1");
        final Intent opened = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"type\":\"1\",\"id\":\"116\"}");
        assertEquals(ZiXunInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("帖子详情", opened.getStringExtra("title"));
        assertTrue(opened.getStringExtra("url").endsWith("/clb/h5/Detail/tiezi?memberid=1&tieziid=116"));
    }

    @Test
    public void aPushAboutAMessageOpensTheMessagesOfAMemberAndTheAppOfAGuest() {
        signIn("1");
        assertEquals(LiuyanActivity.class.getName(), push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "cn.jpush.android.EXTRA", "{\"type\":\"2\",\"id\":\"\"}").getComponent().getClassName());
        SharedPreferenceUtils.setAppFlag("key", true);
        assertEquals(MainActivity.class.getName(), push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "cn.jpush.android.EXTRA", "{\"type\":\"2\",\"id\":\"\"}").getComponent().getClassName());
    }

    @Test
    public void aCustomMessageIsShownAsANotificationThatOpensTheApp() {
        assertNull(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "社区活动今晚开始"));
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("社区活动今晚开始", shadowOf(shown).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
