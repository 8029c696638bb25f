/*
 * Drives the Me tab of the app under Robolectric against the local Backend, covering the profile
 * page, the profile editor, merchant certification, favourites, the wallet and points pages, and
 * the FAQ. A member is signed in through SharedPreferenceUtils, and toMe then launches
 * MainActivity and keeps the MineFragment view in me. Screens opened by taps come from app.next,
 * and Backend.await polls until the asynchronous answers reach the views. Results from screens
 * started for result are passed back by hand with receiveResult. Assertions check both the
 * on-screen text and the backend's own record, read through member.
 */
package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.activitys.AboutAsActivity2;
import com.sc.clb.base.activitys.MineInformationActivity;
import com.sc.clb.base.activitys.MyCollectionActivity;
import com.sc.clb.base.activitys.MyMoneyActivity;
import com.sc.clb.base.activitys.MyMoneyActivity2;
import com.sc.clb.base.activitys.NaturalPublish2Activity;
import com.sc.clb.base.activitys.NaturalPublishActivity;
import com.sc.clb.base.activitys.SerachQuesActivity;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.activitys.WithdrawActivity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.base.fragments.RecordGift3Fragment;
import com.sc.clb.base.fragments.RecordGift4Fragment;
import com.sc.clb.base.fragments.Recordfanyong;
import com.sc.clb.base.fragments.Recordfanyong2;
import com.sc.clb.base.fragments.Recordfanyong4;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Me: the profile summary, editing the profile, merchant certification, favourites, wallet and FAQ. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * A fresh driver for each test instance; it launches MainActivity and returns each screen a
     * tap opens, typed by class.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by toMe; wallet and backToMe read main and me, so both stay null until toMe has run.
     */
    private MainActivity main;
    private View me;

    @Before
    public void setUp() {
        // Runs before each test so every screen's requests get an answer; the avatar test calls
        // start again to read the base URL of the same backend.
        Backend.start();
    }

    /** The signed-in member opens the app and taps 我的. */
    private void toMe(String member) {
        // The member id and the signed-in flag are stored before the launch so that MainActivity
        // starts as this member.
        SharedPreferenceUtils.setUId(member);
        SharedPreferenceUtils.setAppSign(true);
        main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Lets two seconds of app time pass so start-up work settles before the tab is tapped.
        AppDriver.run(Duration.ofSeconds(2));
        AppDriver.tap(main.findViewById(R.id.rb_4));
        // The fragment is looked up only after the tab tap, because the Me page's view is read
        // from the fragment manager by class.
        me = AppDriver.fragment(main.getSupportFragmentManager(), MineFragment.class).getView();
    }

    /** The member taps 我的资产 on the Me page. */
    private MyMoneyActivity wallet() {
        AppDriver.tap(me.findViewById(R.id.relative4));
        final MyMoneyActivity wallet = app.next(MyMoneyActivity.class);
        // A balance of "0" counts as not yet loaded, so for a member whose balance really is zero
        // this wait would never succeed.
        Backend.await(() -> !text(wallet, R.id.tv_money).equals("0"));
        return wallet;
    }

    /** Hands the result the screen finished with back to the Me page that started it. */
    private void backToMe(Activity screen, Intent started) {
        // The screen must already be finishing; otherwise its result code and intent are not
        // final.
        assertTrue(screen.isFinishing());
        // The started intent must be the one the Me page launched for result, which callers take
        // from main's for-result queue. This delivers the screen's code and data to main as if the
        // screen had returned.
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static String text(View view) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static List<String> texts(View screen, int list, int size, int id) {
        // Waits for exactly size rows, so a list that grows beyond size never satisfies the wait;
        // with size 2, rows 0 and 1 are then read in order.
        Backend.await(() -> AppDriver.rows(screen, list).size() == size);
        final List<String> out = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            out.add(text(AppDriver.row(screen, list, i, id)));
        }
        return out;
    }

    /** The member as the backend answers getMemberInfo. */
    private static JSONObject member(String id) {
        // Reads the member straight from the backend and returns its "data" object, so tests check
        // what was stored and not only what a screen shows.
        return JSON.parseObject(Backend.get("clb/api/renzheng/getMemberInfo?memberid=" + id)).getJSONObject("data");
    }

    @Test
    public void theMePageShowsTheMembersProfileAndCounters() {
        toMe("3");
        // The name, the counters and the red dot are all awaited together, so that no field is
        // asserted while it is still blank.
        Backend.await(() -> text(me.findViewById(R.id.tv_fs1)).equals("1")
                && me.findViewById(R.id.view_red).getVisibility() == View.VISIBLE
                && !text(me.findViewById(R.id.tv_name)).isEmpty());
        assertEquals("老陈", text(me.findViewById(R.id.tv_name)));
        assertEquals("30", text(me.findViewById(R.id.tv_jifen1)));
        assertEquals("7", text(me.findViewById(R.id.tv_tiezi1)));
        assertEquals("0", text(me.findViewById(R.id.tv_guanzhu1)));
    }

    @Test
    public void aMemberRenamesThemselfAndTheMePageShowsTheNewName() {
        toMe("9");
        AppDriver.tap(me.findViewById(R.id.re_top));
        final MineInformationActivity info = app.next(MineInformationActivity.class);
        // The nickname is filled in from a request, so the test waits for the loaded value before
        // overwriting it.
        Backend.await(() -> text(info, R.id.et_info_nickname).equals("小林"));
        assertEquals("女", text(info, R.id.tv_info_sex));
        ((EditText) info.findViewById(R.id.et_info_nickname)).setText("林小芳");
        AppDriver.tap(info.findViewById(R.id.rl_info_sex));
        // Takes the first choice in the sex dialog that just opened; the backend check at the end
        // expects this to save "男".
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_choice1));
        AppDriver.tap(info.findViewById(R.id.tv_toolbar_save));
        Backend.await(info::isFinishing);
        // The Me page started the profile screen for result, so its record sits in main's
        // for-result queue.
        backToMe(info, shadowOf(main).getNextStartedActivityForResult().intent);
        Backend.await(() -> text(me.findViewById(R.id.tv_name)).equals("林小芳"));
        // Confirms that the sex change reached the backend, since the Me page shows only the name.
        assertEquals("男", member("9").getString("sex"));
    }

    @Test
    public void aNewAvatarFromTheAlbumIsUploadedWithTheProfile() throws IOException {
        // Permissions are granted before any tap, so the avatar flow is not stopped by a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        toMe("9");
        AppDriver.tap(me.findViewById(R.id.re_top));
        final MineInformationActivity info = app.next(MineInformationActivity.class);
        shadowOf(main).getNextStartedActivityForResult(); // the Me page's start of this screen, before the album's
        Backend.await(() -> text(info, R.id.et_info_nickname).length() > 0);
        // Tapping the avatar opens the camera-or-album choice.
        AppDriver.tap(info.findViewById(R.id.head_img));
        // the camera-or-album choice (a loading dialog may have opened after it)
        final AlertDialog choice = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof AlertDialog).reduce((first, last) -> last).get();
        // Takes the second entry of the choice list; info then starts the album for result, which
        // the next line reads.
        AppDriver.tap(choice.getListView().getChildAt(1));
        final Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        // a photo in the phone's shared storage, as the album hands it back
        final File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0/DCIM/me.jpg");
        // Creates the folders of that path so the write below can succeed.
        photo.getParentFile().mkdirs();
        // Known bytes, so that fetching the uploaded avatar later proves the file's content was
        // sent.
        Files.write(photo.toPath(), "avatar-bytes".getBytes(StandardCharsets.UTF_8));
        // Returns the photo as a file Uri in the result's data, the way the album answers.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        AppDriver.tap(info.findViewById(R.id.tv_toolbar_save));
        Backend.await(info::isFinishing);
        // The profile screen finishes with result code 1 after the save.
        assertEquals(1, shadowOf(info).getResultCode());
        final String avatar = member("9").getString("images");
        // The avatar must be served under the backend's upload path; the value itself is the
        // failure message.
        assertTrue(avatar, avatar.startsWith(Backend.start().baseUrl() + "upload/"));
        // Fetching the stored URL returns the bytes written above.
        assertEquals("avatar-bytes", Backend.get(avatar));
    }

    @Test
    public void aMemberAppliesForMerchantCertificationAndThenSeesItUnderReview() throws IOException {
        toMe("9");
        // Waits until the member has loaded. The same relative5 tap opens the form here and the
        // status screen after the application.
        Backend.await(() -> !text(me.findViewById(R.id.tv_jifen1)).isEmpty());
        AppDriver.tap(me.findViewById(R.id.relative5));
        final NaturalPublish2Activity form = app.next(NaturalPublish2Activity.class);
        final ViewGroup photos = form.findViewById(R.id.photo_natural_publish);
        // Taps the grid's last child, which starts the photo picker for result.
        AppDriver.tap(photos.getChildAt(photos.getChildCount() - 1));
        final Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // Drains the start that the tap left on the application's queue, so it does not linger for
        // later reads.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        Files.write(licence.toPath(), "licence-bytes".getBytes(StandardCharsets.UTF_8));
        final ArrayList<String> chosen = new ArrayList<>();
        chosen.add(licence.getPath());
        // The result is built with the picker's own IntentBuilder so its extras carry the chosen
        // path the way the form reads them.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(form).selectedPhotos(chosen).build());
        ((EditText) form.findViewById(R.id.et_name)).setText("林芳");
        ((EditText) form.findViewById(R.id.et_card6)).setText("13800138009");
        ((EditText) form.findViewById(R.id.et_card7)).setText("林记花店");
        AppDriver.tap(form.findViewById(R.id.tv_sure));
        Backend.await(form::isFinishing);
        backToMe(form, shadowOf(main).getNextStartedActivityForResult().intent);
        // the Me page reloads the member; the user waits for its loading dialog to go
        final Dialog reloading = ShadowDialog.getLatestDialog();
        Backend.await(() -> !reloading.isShowing());
        AppDriver.tap(me.findViewById(R.id.relative5));
        final NaturalPublishActivity status = app.next(NaturalPublishActivity.class);
        Backend.await(() -> text(status, R.id.et_card7).equals("林记花店"));
        // While under review the screen shows the notice and hides the submit button.
        assertEquals("审核中：资料不能修改", text(status, R.id.tv_info));
        assertEquals(View.GONE, status.findViewById(R.id.tv_sure).getVisibility());
        final String shopImages = member("9").getString("shopimages");
        // The stored shop image URL serves the licence bytes, proving the picked file was
        // uploaded.
        assertEquals("licence-bytes", Backend.get(shopImages));
    }

    /** Taps a tab; its pager then slides to the page, moved by the frames a phone draws (Robolectric draws none). */
    private static void tab(Activity screen, int position) {
        // The tab layout's first child holds the tab views, so position picks the tab by index.
        AppDriver.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_record)).getChildAt(0)).getChildAt(position));
        // Advances 960 ms of frames on the pager so its slide finishes and the page's fragment has
        // a view.
        AppDriver.frames(screen.findViewById(R.id.vp_record), Duration.ofMillis(960));
    }

    private static View page(Activity screen, Class<? extends Fragment> type) {
        // Finds the page's fragment by class, so it does not matter which pager position holds it.
        return AppDriver.fragment(((FragmentActivity) screen).getSupportFragmentManager(), type).getView();
    }

    @Test
    public void favouriteGoodsAndPostsAreListedAndOpen() {
        toMe("9");
        AppDriver.tap(me.findViewById(R.id.relative2));
        final MyCollectionActivity favourites = app.next(MyCollectionActivity.class);
        // Favourite goods are on the first page, shown without a tab tap.
        final View goods = page(favourites, RecordGift3Fragment.class);
        assertEquals(List.of("抽纸 12包"), texts(goods, R.id.rv_base, 1, R.id.tv_name));
        AppDriver.tap(AppDriver.row(goods, R.id.rv_base, 0, R.id.find_shop_lay));
        // The goods row opens the shop screen with the favourite's id as the "id" extra.
        assertEquals("303", app.next(ShopInfo2Activity.class).getIntent().getStringExtra("id"));

        tab(favourites, 1);
        final View posts = page(favourites, RecordGift4Fragment.class);
        assertEquals(List.of("小区周末义务理发"), texts(posts, R.id.rv_base, 1, R.id.kejiao_num1));
        AppDriver.tap(AppDriver.row(posts, R.id.rv_base, 0, R.id.relatvie_kejiao));
        // The post row opens the web detail for this member and post.
        assertTrue(app.next(ZiXunInfoActivity.class).getIntent().getStringExtra("url")
                .endsWith("/clb/h5/Detail/tiezi?memberid=9&tieziid=111"));
    }

    @Test
    public void aMerchantSeesEarningsAndWithdrawalsAndWithdrawsPartOfTheBalance() {
        toMe("1");
        final MyMoneyActivity wallet = wallet();
        // Kept as a number so the balance after withdrawing can be checked with arithmetic.
        final double balance = Double.parseDouble(text(wallet, R.id.tv_money));
        // Earnings are the first page of the wallet and hold exactly two rows.
        assertEquals(List.of("+90.00", "+180.00"), texts(page(wallet, Recordfanyong2.class), R.id.rv_base, 2, R.id.tv_price));
        tab(wallet, 1);
        final View withdrawals = page(wallet, Recordfanyong.class);
        // Withdrawals may number two or more, so the seeded ones are read from the end: a rejected
        // one second to last, then an approved one.
        Backend.await(() -> AppDriver.rows(withdrawals, R.id.rv_base).size() >= 2);
        final int done = AppDriver.rows(withdrawals, R.id.rv_base).size();
        assertEquals("驳回原因：账号与实名不符", text(AppDriver.row(withdrawals, R.id.rv_base, done - 2, R.id.tv_info)));
        assertEquals("已审核", text(AppDriver.row(withdrawals, R.id.rv_base, done - 1, R.id.tv_price)));

        // tv_tixian starts the withdraw screen for result from the wallet.
        AppDriver.tap(wallet.findViewById(R.id.tv_tixian));
        final WithdrawActivity withdraw = app.next(WithdrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.et_wage_num)).setText("20");
        ((EditText) withdraw.findViewById(R.id.et_zhifubao_num)).setText("wang@example.com");
        AppDriver.tap(withdraw.findViewById(R.id.btn_apply));
        Backend.await(withdraw::isFinishing);
        // Hands the withdraw screen's result to the wallet that started it; the wallet then
        // reloads its balance.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent,
                shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        // For a balance of 100.0, the wait ends once the wallet shows 80.0.
        Backend.await(() -> Double.parseDouble(text(wallet, R.id.tv_money)) == balance - 20);

        // Reopens the wallet from the Me page, which is still held in me, to read a fresh
        // withdrawals list.
        final MyMoneyActivity reopened = wallet();
        tab(reopened, 1);
        final View list = page(reopened, Recordfanyong.class);
        // The new request adds one row to the earlier count and shows at the top, as pending.
        Backend.await(() -> AppDriver.rows(list, R.id.rv_base).size() == done + 1);
        assertEquals("提现 20.00", text(AppDriver.row(list, R.id.rv_base, 0, R.id.tv_name)));
        assertEquals("待审核", text(AppDriver.row(list, R.id.rv_base, 0, R.id.tv_price)));
    }

    @Test
    public void noMoreThanTheBalanceIsWithdrawn() {
        toMe("1");
        final MyMoneyActivity wallet = wallet();
        final String balance = text(wallet, R.id.tv_money);
        AppDriver.tap(wallet.findViewById(R.id.tv_tixian));
        final WithdrawActivity withdraw = app.next(WithdrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.et_wage_num)).setText(String.valueOf(Double.parseDouble(balance) + 1));
        ((EditText) withdraw.findViewById(R.id.et_zhifubao_num)).setText("wang@example.com");
        AppDriver.tap(withdraw.findViewById(R.id.btn_apply));
        // One second lets any answer arrive; the screen staying open shows the request was
        // refused.
        AppDriver.run(Duration.ofSeconds(1));
        assertFalse(withdraw.isFinishing());
        ((EditText) withdraw.findViewById(R.id.et_wage_num)).setText(".");
        AppDriver.tap(withdraw.findViewById(R.id.btn_apply));
        assertFalse(withdraw.isFinishing());
        // A newly opened wallet still shows the same balance, so neither attempt moved any money.
        assertEquals(balance, text(wallet(), R.id.tv_money));
    }

    @Test
    public void thePointsPageShowsThePointsAndHowTheyWereEarned() {
        toMe("1");
        // re1 opens the points screen, which reuses the wallet layout's tv_money.
        AppDriver.tap(me.findViewById(R.id.re1));
        final MyMoneyActivity2 points = app.next(MyMoneyActivity2.class);
        Backend.await(() -> !text(points, R.id.tv_money).equals("0") && !text(me.findViewById(R.id.tv_jifen1)).isEmpty());
        // The points on this screen must equal the points counter on the Me page.
        assertEquals(text(me.findViewById(R.id.tv_jifen1)), text(points, R.id.tv_money));
        assertEquals(List.of("签到：5", "发帖：10"), texts(page(points, Recordfanyong4.class), R.id.rv_base, 2, R.id.tv_name));
    }

    @Test
    public void theFaqOpensAnAnswerAndCustomerServiceIsCalled() {
        toMe("1");
        AppDriver.tap(me.findViewById(R.id.relative6));
        final SerachQuesActivity faq = app.next(SerachQuesActivity.class);
        // The decor view is passed as the root because texts and AppDriver.row take a View.
        final View root = faq.getWindow().getDecorView();
        assertEquals(List.of("如何发布帖子？", "积分有什么用？"), texts(root, R.id.recyclerView, 2, R.id.kejiao_name1));
        AppDriver.tap(AppDriver.row(root, R.id.recyclerView, 1, R.id.relatvie_kejiao));
        final AboutAsActivity2 answer = app.next(AboutAsActivity2.class);
        assertEquals("积分有什么用？", text(answer, R.id.tv_toolbar_title));
        final WebView web = answer.findViewById(R.id.web);
        // The answer is loaded into the WebView as data with a base URL, so its HTML is read from
        // the shadow.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("积分可在积分商城兑换商品。"));

        // The service phone comes from a request, so it is awaited before the panel is opened.
        Backend.await(() -> text(faq, R.id.detail_phone).equals("0591-88886666"));
        AppDriver.tap(faq.findViewById(R.id.tv_toolbar_save));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.shop_phone).getVisibility());
        // CALL_PHONE is granted before the tap, so the screen starts the call rather than asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.tap(faq.findViewById(R.id.phone_call));
        // The call is started through the application, so its intent is taken from the
        // application's start queue.
        final Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0591-88886666", call.getDataString());
    }
}
