/*
 * Drives the whole app under Robolectric against a local backend to check account flows end to
 * end: WeChat sign-in with phone binding, settings and log out, the update download and install,
 * and opening push notifications. setUp starts a fresh backend for each test and empties the
 * record of WeChat requests. The tests use AppDriver to launch the app, tap views and step to the
 * next started screen. They poll asynchronous results with Backend.await.
 */
package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.sc.clb.base.activitys.AboutAsActivity;
import com.sc.clb.base.activitys.LiuyanActivity;
import com.sc.clb.base.activitys.MyLaunchActivity;
import com.sc.clb.base.activitys.SettingActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.sign.BindPhoneActivity;
import com.sc.clb.sign.LoginActivity;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.backend.BackendServer;

/** Account jobs: WeChat sign-in and phone binding, settings and log out, app updates and push notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWeChat.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class AccountJobsTest {
    /**
     * Replaced in setUp for each test. signInWithWeChat asks it for sign-in codes, and the binding
     * test reads the verification code it recorded for a phone number.
     */
    private BackendServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        server = Backend.start();
        // SENT outlives single tests, so it is emptied here; signInWithWeChat can then take its
        // last entry as this test's request.
        ShadowWeChat.SENT.clear();
    }

    /**
     * Writes the stored user id and sign flag directly, which puts the app in a signed-in state
     * without going through the login screens.
     */
    private static void signIn(String member) {
        SharedPreferenceUtils.setUId(member);
        SharedPreferenceUtils.setAppSign(true);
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
        // Half a second of main-looper time lets the receiver handle the broadcast. The returned
        // intent is the next activity started, or null when none was.
        AppDriver.run(Duration.ofMillis(500));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app from its launcher, through the welcome pages, to the screen it opens next. */
    private <T extends Activity> T start(Class<T> screen) {
        // The steps have to follow this order: the launch intent opens MyLaunchActivity, then
        // LauncherActivity, then the requested screen. The tests ask for LoginActivity when nobody
        // is signed in and for MainActivity after signIn.
        app.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sc.clb"));
        app.next(MyLaunchActivity.class);
        app.next(LauncherActivity.class);
        return app.next(screen);
    }

    /** The login screen, where the member agrees to the privacy terms. */
    private LoginActivity toLogin() {
        final LoginActivity login = start(LoginActivity.class);
        AppDriver.tap(login.findViewById(R.id.tv_su));
        return login;
    }

    /** Taps the WeChat button; WeChat, where the user answers, starts WXEntryActivity with the answer. */
    private void signInWithWeChat(LoginActivity login, int errCode, String openid) {
        AppDriver.tap(login.findViewById(R.id.iv_weixin));
        // The last recorded request has to be the SendAuth request the tap produced. Its state is
        // copied into the answer so that the answer matches the request.
        final SendAuth.Req asked = (SendAuth.Req) ShadowWeChat.SENT.get(ShadowWeChat.SENT.size() - 1);
        assertEquals("snsapi_userinfo", asked.scope);
        final SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = errCode;
        answer.state = asked.state;
        // A null openid gives no code, as in a cancelled answer. Otherwise the backend issues a
        // code tied to that openid, which WXEntryActivity later exchanges.
        answer.code = openid == null ? null : server.weChatCode(openid);
        final Bundle extras = new Bundle();
        answer.toBundle(extras);
        // The answer travels in the intent extras like a WeChat reply, and it is also handed
        // directly to onResp of the launched activity.
        final Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        ((WXEntryActivity) app.launch(fromWeChat.putExtras(extras))).onResp(answer);
    }

    /** Shows the Me page of the main screen. */
    private static View me(MainActivity main) {
        // Two seconds of looper time let the main screen finish loading before the Me tab, rb_4,
        // is tapped.
        AppDriver.run(Duration.ofSeconds(2));
        AppDriver.tap(main.findViewById(R.id.rb_4));
        return AppDriver.fragment(main.getSupportFragmentManager(), MineFragment.class).getView();
    }

    @Test
    public void aFirstTimeWeChatAccountBindsAPhoneAndEntersWithItsWeChatNameAndNextTimeSignsStraightIn() {
        signInWithWeChat(toLogin(), BaseResp.ErrCode.ERR_OK, "wx-openid-sea");
        // A first-time openid leads to phone binding. The test enters a phone number, asks for its
        // code, waits until the backend has recorded the code and types it in.
        final BindPhoneActivity bind = app.next(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_login_name)).setText("13700001234");
        AppDriver.tap(bind.findViewById(R.id.tv_register_code));
        Backend.await(() -> server.lastCode("13700001234") != null);
        ((EditText) bind.findViewById(R.id.et_login_code)).setText(server.lastCode("13700001234"));
        AppDriver.tap(bind.findViewById(R.id.tv_login_sure));
        final View me = me(app.next(MainActivity.class));
        final String member = SharedPreferenceUtils.getUserId();
        assertNotEquals("", member);
        // The Me page fills its name field asynchronously, so the test waits for the nickname
        // linked to this WeChat account.
        Backend.await(() -> "海边的风".equals(text(me, R.id.tv_name)));

        // relative7 opens settings, and select_btn there logs out to the login screen. Signing in
        // again with the same openid has to go straight to MainActivity with the same member id,
        // skipping BindPhoneActivity.
        AppDriver.tap(me.findViewById(R.id.relative7));
        AppDriver.tap(app.next(SettingActivity.class).findViewById(R.id.select_btn));
        signInWithWeChat(app.next(LoginActivity.class), BaseResp.ErrCode.ERR_OK, "wx-openid-sea");
        app.next(MainActivity.class);
        assertEquals(member, SharedPreferenceUtils.getUserId());
    }

    @Test
    public void aCancelledWeChatAnswerLeavesNobodySignedIn() {
        // ERR_USER_CANCEL makes WXEntryActivity finish without a lookup, so no screen follows
        // within two seconds and the stored id stays empty.
        signInWithWeChat(toLogin(), BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(app.current().isFinishing());
        assertNull(app.next(Duration.ofSeconds(2)));
        assertEquals("", SharedPreferenceUtils.getUserId());
    }

    @Test
    public void settingsShowTheVersionAndTheAboutPageAndLoggingOutLeavesTheMemberAtTheLoginScreen() {
        signIn("1");
        AppDriver.tap(me(start(MainActivity.class)).findViewById(R.id.relative7));
        final SettingActivity settings = app.next(SettingActivity.class);
        assertEquals("V1.0", text(settings.getWindow().getDecorView(), R.id.code));

        AppDriver.tap(settings.findViewById(R.id.about_st1));
        final AboutAsActivity about = app.next(AboutAsActivity.class);
        final WebView web = about.findViewById(R.id.web);
        // The About page loads its HTML into the WebView asynchronously. The test waits until
        // Robolectric records a loadDataWithBaseURL call, then checks for the heading "关于我们"
        // (About us), which is also the toolbar title.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>关于我们</h3>"));
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_toolbar_title));

        // The intent to LoginActivity has to carry FLAG_ACTIVITY_CLEAR_TASK, so no signed-in
        // screen is left behind it.
        AppDriver.tap(settings.findViewById(R.id.select_btn));
        final Intent out = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A fresh launch then ends at LoginActivity, which shows the sign-out was stored and not
        // just displayed.
        start(LoginActivity.class);
    }

    @Test
    public void anOlderInstallDownloadsTheUpdateAndAfterThePermissionScreenInstallsTheDownloadedFile() throws IOException {
        final ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        final PackageInfo installed = packages.getInternalMutablePackageInfo("com.sc.clb");
        // Version code 0 makes the installed app older than any version the backend reports, so
        // the update prompt appears.
        installed.versionCode = 0;
        installed.signatures = new Signature[]{new Signature("0a0b0c")};
        // The stand-in's package is no real APK: the package manager reads it as the app's, signed with its key.
        final File saved = new File(Environment.getExternalStorageDirectory(), "maro_android_update.apk");
        final PackageInfo archive = new PackageInfo();
        archive.packageName = "com.sc.clb";
        archive.signatures = installed.signatures;
        // Registering archive info for the download path makes the package manager report the
        // saved file as this package, signed with the installed signatures.
        packages.setPackageArchiveInfo(saved.getAbsolutePath(), archive);
        signIn("1");
        final MainActivity main = start(MainActivity.class);
        // Waits for a showing dialog with a txtUpdateContent view. Its text has to be the
        // backend's release notes "优化界面，升级系统".
        Backend.await(() -> updateTip() != null);
        assertEquals("优化界面，升级系统", ((TextView) updateTip().findViewById(R.id.txtUpdateContent)).getText().toString());

        AppDriver.tap(updateTip().findViewById(R.id.txtUpdate));
        // The download shows a ProgressDialog, and the wait ends once the latest dialog is no
        // longer a showing ProgressDialog.
        Backend.await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
        // Without install permission, the app asks for it with an alert whose OK button reads "设置"
        // (Settings). That button opens the unknown-sources settings and waits for a result.
        AppDriver.tap(okButton("设置"));
        final ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.intent.getAction());
        // The permission is granted before RESULT_OK is returned, so the app goes on to install.
        packages.setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);

        final Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download URL is read from the same version endpoint the app uses, nested as
        // data.data.downurl. The saved file has to equal, as UTF-8 text, what the backend serves
        // at that URL.
        final String downurl = JSON.parseObject(Backend.get("clb/api/version/getVersionInfo?type=2"))
                .getJSONObject("data").getJSONObject("data").getString("downurl");
        // The install intent has to point at the saved file through the app's FileProvider
        // authority.
        assertEquals(FileProvider.getUriForFile(main, "com.sc.clb.android7.fileprovider", saved), install.getData());
        assertEquals(Backend.get(downurl), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    /** The OK button of the shown alert whose OK button reads so. */
    private static View okButton(String label) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only showing AlertDialogs are checked; getButton gives the positive button, and its
            // label has to match.
            final View ok = dialog instanceof AlertDialog && dialog.isShowing()
                    ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
            if (ok != null && label.equals(((TextView) ok).getText().toString())) {
                return ok;
            }
        }
        // Thrown instead of returning null, so a missing alert fails the test at the tap.
        throw new AssertionError("no alert with " + label);
    }

    private static Dialog updateTip() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The update dialog is recognised by its txtUpdateContent view. Returning null lets
            // Backend.await keep polling.
            if (dialog.isShowing() && dialog.findViewById(R.id.txtUpdateContent) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void tappingAPushAboutAPostOpensThePost() {
        signIn("1");
        // A type "1" push carries a post id. Opening it has to start ZiXunInfoActivity with the
        // title "帖子详情" (post details) and a URL built from member id 1 and post id 116.
        final Intent opened = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"type\":\"1\",\"id\":\"116\"}");
        assertEquals(ZiXunInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("帖子详情", opened.getStringExtra("title"));
        assertTrue(opened.getStringExtra("url").endsWith("/clb/h5/Detail/tiezi?memberid=1&tieziid=116"));
    }

    @Test
    public void aPushAboutAMessageOpensTheMessagesOfAMemberAndTheAppOfAGuest() {
        signIn("1");
        // A type "2" push opens LiuyanActivity. Once the app flag "key" is set to true, the same
        // push opens MainActivity instead.
        assertEquals(LiuyanActivity.class.getName(), push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "cn.jpush.android.EXTRA", "{\"type\":\"2\",\"id\":\"\"}").getComponent().getClassName());
        SharedPreferenceUtils.setAppFlag("key", true);
        assertEquals(MainActivity.class.getName(), push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "cn.jpush.android.EXTRA", "{\"type\":\"2\",\"id\":\"\"}").getComponent().getClassName());
    }

    @Test
    public void aCustomMessageIsShownAsANotificationThatOpensTheApp() {
        // A custom message starts no activity. Instead, the app posts a notification whose text is
        // the message and whose tap opens MainActivity.
        assertNull(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "社区活动今晚开始"));
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("社区活动今晚开始", shadowOf(shown).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
