/*
 * Drives the app's reading features under Robolectric: the home headlines feed and its banner, the
 * H5 detail with favourite, report and share, natively shown news with comments and photo replies,
 * and search. The class config installs ShadowWeChat, so the WeChat SDK's factory hands the app a
 * proxy that records every sendReq into ShadowWeChat.SENT. setUp clears that list, stores member 1
 * and starts Backend. Nearly every test calls headlines() first, because it sets the main and
 * headlines fields that fromFeed, news and the share test read. A started activity is checked
 * either through app.next or through the next intent the application recorded.
 */
package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.sc.clb.base.activitys.CailiaoInfoActivity;
import com.sc.clb.base.activitys.HomeSearshActivity;
import com.sc.clb.base.activitys.HuzhuActivity;
import com.sc.clb.base.activitys.Record2Activity;
import com.sc.clb.base.activitys.ZiXunInfoActivity;
import com.sc.clb.base.fragments.ActionFragment;
import com.sc.clb.base.fragments.CircleFragment;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.base.fragments.home1Fragment;
import com.sc.clb.base.fragments.home2Fragment;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reading content: the home headlines, the H5 detail with favourite, report and share, native news, search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWeChat.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class ReadJobsTest {
    /**
     * One driver per test instance, used to launch the main screen and to pick up, by class, each
     * activity a tap starts.
     */
    private final AppDriver app = new AppDriver();
    private MainActivity main;
    /**
     * The 头条 fragment; set by headlines() and used by fromFeed and news for their taps and for
     * reading its fields by reflection.
     */
    private ActionFragment headlines;

    @Before
    public void setUp() {
        Backend.start();
        // SENT is static and outlives each test, so it is cleared here to let assertShared count
        // requests from index 0.
        ShadowWeChat.SENT.clear();
        SharedPreferenceUtils.setUId("1");
        SharedPreferenceUtils.setAppSign(true);
    }

    /** Opens the main screen, which shows 头条, and waits for the first page of its feed; returns 头条's view. */
    private View headlines() {
        main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        headlines = AppDriver.fragment(main.getSupportFragmentManager(), ActionFragment.class);
        // Twenty rows is the feed's first page; waiting for all of them lets later rowOf lookups
        // search a complete page.
        Backend.await(() -> AppDriver.rows(headlines.getView(), R.id.recyclerView3).size() == 20);
        return headlines.getView();
    }

    /** Taps the view with this id in the 头条 feed row of the post or news item and opens the detail it starts. */
    private ZiXunInfoActivity fromFeed(String objectid, int id) {
        // The row is found by objectid, so the right item is tapped wherever it sits in the mixed
        // feed.
        tapRow(headlines.getView(), R.id.recyclerView3, "objectid", objectid, id);
        return app.next(ZiXunInfoActivity.class);
    }

    /** 头条 → 更多 → the category tab → the news row: the news page, read natively. */
    private CailiaoInfoActivity news(int tab, String id) {
        // Reads ActionFragment's private title list by reflection, and taps 更多 only once that list
        // is filled.
        Backend.await(() -> !ReflectionHelpers.<List<?>>getField(headlines, "title").isEmpty());
        AppDriver.tap(headlines.getView().findViewById(R.id.more2));
        final Record2Activity categories = app.next(Record2Activity.class);
        // The tab strip's first child holds one view per tab; the tab-th of those views is tapped.
        AppDriver.tap(((ViewGroup) ((ViewGroup) categories.findViewById(R.id.tab_record)).getChildAt(0)).getChildAt(tab));
        // One second of frames lets the pager settle on the chosen page before that page's
        // fragment is looked up.
        AppDriver.frames(categories.getWindow().getDecorView(), Duration.ofSeconds(1));
        final View list = categories.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_record + ":" + tab).getView();
        Backend.await(() -> !AppDriver.rows(list, R.id.rv_base).isEmpty());
        // The news row is matched by its id field, and its relatvie_kejiao area is tapped.
        tapRow(list, R.id.rv_base, "id", id, R.id.relatvie_kejiao);
        return app.next(CailiaoInfoActivity.class);
    }

    /** Scrolls the list to the row whose key is value and taps the view with this id in it. */
    private static void tapRow(View screen, int list, String key, String value, int id) {
        AppDriver.tap(AppDriver.row(screen, list, rowOf(AppDriver.rows(screen, list), key, value), id));
    }

    /**
     * Returns the first row whose field equals value; if none does, it fails naming the key and
     * the value.
     */
    private static int rowOf(List<BaseEntity> rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i).getField(key))) {
                return i;
            }
        }
        throw new AssertionError("no row with " + key + "=" + value);
    }

    private static Intent nextStarted() {
        // Robolectric keeps the intents of started activities in order, and each call takes the
        // next one off that list, so consecutive checks see consecutive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeadlinesShowBannersAndTheMixedFeedAndOpenEachDetail() {
        final View root = headlines();
        final NestedScrollView scroll = root.findViewById(R.id.sc);
        // Scrolls the outer NestedScrollView to its bottom, the content height minus the visible
        // height, which loads the feed's next page; for example, content 3000 tall in a 1200 view
        // scrolls to 1800.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Backend.await(() -> AppDriver.rows(root, R.id.recyclerView3).size() > 20);

        // Tapping a news row's relatvie_ke starts the detail with the news item's H5 URL as the
        // url extra.
        tapRow(root, R.id.recyclerView3, "objectid", "201", R.id.relatvie_ke);
        Intent opened = nextStarted();
        assertEquals(ZiXunInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The url extra must end with the H5 path for member 1 and item 201; the assertion message
        // prints the URL on failure.
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").endsWith("/h5/Detail/zixun?memberid=1&zixunid=201"));

        // A post row uses a different tap area, relatvie_huzhu, and also passes the post's title
        // as ac_title.
        tapRow(root, R.id.recyclerView3, "objectid", "110", R.id.relatvie_huzhu);
        opened = nextStarted();
        assertTrue(opened.getStringExtra("url").endsWith("/h5/Detail/tiezi?memberid=1&tieziid=110"));
        assertEquals("谁家有梯子可以借用一下", opened.getStringExtra("ac_title"));

        // the banner turns to its second page by itself
        final ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner_find)).getChildAt(0);
        // Advances the banner 100 ms at a time, at most 80 times (8 seconds), until the pager has
        // scrolled exactly one page width, which means it shows its second page.
        for (int i = 0; i < 80 && banner.getScrollX() != banner.getWidth(); i++) {
            AppDriver.frames(banner, Duration.ofMillis(100));
        }
        View page = null;
        // Picks the child whose left edge equals the scroll offset, the page now in view; a later
        // match replaces an earlier one.
        for (int i = 0; i < banner.getChildCount(); i++) {
            page = banner.getChildAt(i).getLeft() == banner.getScrollX() ? banner.getChildAt(i) : page;
        }
        AppDriver.tap(page);
        // The banner's second page leads to post 113.
        assertTrue(nextStarted().getStringExtra("url").endsWith("/h5/Detail/tiezi?memberid=1&tieziid=113"));
    }

    @Test
    public void aDetailLoadsItsPageAndTheCommandLinksOpenTheBoards() {
        headlines();
        // Opens post 110, whose detail loads the post's H5 URL for member 1 into its WebView.
        final ZiXunInfoActivity post = fromFeed("110", R.id.relatvie_huzhu);
        final WebView web = post.findViewById(R.id.web);
        assertEquals("http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=1&tieziid=110",
                shadowOf(web).getLastLoadedUrl());

        // links the H5 page navigates to (there is no H5 server here)
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.portal.example/www.golist5.com");
        // A golist5 link opens HuzhuActivity.
        assertEquals(HuzhuActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.portal.example/www.golist7.com");
        // A golist7 link starts a screen carrying the changle extra "123".
        assertEquals("123", nextStarted().getStringExtra("changle"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.portal.example/h5/Detail/zixun1?zixunid=202");
        // A plain detail URL is loaded into the same WebView instead of starting another activity.
        assertEquals("http://www.portal.example/h5/Detail/zixun1?zixunid=202", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aMemberFavouritesAndUnfavouritesNewsAndReportsIt() {
        headlines();
        final ZiXunInfoActivity news = fromFeed("203", R.id.relatvie_ke);
        // Waits for the four rows of the report list re_jubao before reading the favourite label.
        Backend.await(() -> AppDriver.rows(news.getWindow().getDecorView(), R.id.re_jubao).size() == 4);
        assertEquals("收藏", text(news, R.id.tv_shoucang));
        // re_share opens the menu; relatvie3 in it toggles the favourite.
        AppDriver.tap(news.findViewById(R.id.re_share));
        AppDriver.tap(news.findViewById(R.id.relatvie3));
        Backend.await(() -> text(news, R.id.tv_shoucang).equals("已收藏"));
        // tv_de closes the menu, and back leaves the detail, so the next fromFeed opens a new
        // detail that loads the state again.
        AppDriver.tap(news.findViewById(R.id.tv_de));
        AppDriver.tap(news.findViewById(R.id.iv_toolbar_back));

        final ZiXunInfoActivity reopened = fromFeed("203", R.id.relatvie_ke);
        // A new detail showing 已收藏 proves the favourite was stored, not merely flipped on screen.
        Backend.await(() -> text(reopened, R.id.tv_shoucang).equals("已收藏"));
        AppDriver.tap(reopened.findViewById(R.id.re_share));
        AppDriver.tap(reopened.findViewById(R.id.relatvie3));
        Backend.await(() -> text(reopened, R.id.tv_shoucang).equals("收藏"));
        AppDriver.tap(reopened.findViewById(R.id.tv_de));
        AppDriver.tap(reopened.findViewById(R.id.iv_toolbar_back));

        final ZiXunInfoActivity again = fromFeed("203", R.id.relatvie_ke);
        final View screen = again.getWindow().getDecorView();
        Backend.await(() -> AppDriver.rows(screen, R.id.re_jubao).size() == 4);
        // One more second after the report list loads, so any late favourite answer would have
        // changed the label before it is checked.
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("收藏", text(again, R.id.tv_shoucang));

        AppDriver.tap(again.findViewById(R.id.re_share));
        // relatvie4 opens the report panel re_bot; tapping re closes it again without reporting.
        AppDriver.tap(again.findViewById(R.id.relatvie4));
        assertEquals(View.VISIBLE, again.findViewById(R.id.re_bot).getVisibility());
        AppDriver.tap(again.findViewById(R.id.re));
        assertEquals(View.GONE, again.findViewById(R.id.re_bot).getVisibility());
        AppDriver.tap(again.findViewById(R.id.re_share));
        AppDriver.tap(again.findViewById(R.id.relatvie4));
        // Picking the second report reason sends the report; the panel then hides and a toast
        // confirms it.
        AppDriver.tap(AppDriver.row(screen, R.id.re_jubao, 1, R.id.re_cailiao));
        Backend.await(() -> again.findViewById(R.id.re_bot).getVisibility() == View.GONE);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingHandsWeChatTheInviteAndTheTitleAndShareLinkOfAPostAndANewsItem() {
        headlines();
        // On the Me tab, the share menu's relatvie2 shares the invite to the timeline, the first
        // request at index 0.
        AppDriver.tap(main.findViewById(R.id.rb_4));
        final View me = AppDriver.fragment(main.getSupportFragmentManager(), MineFragment.class).getView();
        AppDriver.tap(me.findViewById(R.id.re_share));
        AppDriver.tap(me.findViewById(R.id.relatvie2));
        assertShared(0, SendMessageToWX.Req.WXSceneTimeline, "邻里圈", "/h5/Detail/fxlogin?memberid=1");
        // Back to the home tab, so the feed rows are on screen for fromFeed.
        AppDriver.tap(main.findViewById(R.id.rb_0));

        final ZiXunInfoActivity post = fromFeed("101", R.id.re_qiuzhi1);
        // the share text comes with the post's details (gettiezi2), which nothing on screen shows
        Backend.await(() -> ReflectionHelpers.getField(post, "name1") != null);
        AppDriver.tap(post.findViewById(R.id.re_share));
        // re_share shows the popup rlPopupVip, and relatvie1 closes it without sharing.
        assertEquals(View.VISIBLE, post.findViewById(R.id.rlPopupVip).getVisibility());
        AppDriver.tap(post.findViewById(R.id.relatvie1));
        assertEquals(View.GONE, post.findViewById(R.id.rlPopupVip).getVisibility());
        AppDriver.tap(post.findViewById(R.id.re_share));
        // relatvie2 in the post's popup sends two requests with the same title and link: one to a
        // chat at index 1 and one to the timeline at index 2.
        AppDriver.tap(post.findViewById(R.id.relatvie2));
        assertShared(1, SendMessageToWX.Req.WXSceneSession, "求职: 求职：仓库理货员", "/h5/Detail/fxtiezi?memberid=1&tieziid=101");
        // The post's body becomes the shared message's description.
        assertEquals("有三年仓库经验，能吃苦耐劳。", ((SendMessageToWX.Req) ShadowWeChat.SENT.get(1)).message.description);
        assertShared(2, SendMessageToWX.Req.WXSceneTimeline, "求职: 求职：仓库理货员", "/h5/Detail/fxtiezi?memberid=1&tieziid=101");
        AppDriver.tap(post.findViewById(R.id.iv_toolbar_back));

        // News item 204 in category tab 1, opened through 更多 and read natively.
        final CailiaoInfoActivity news = news(1, "204");
        Backend.await(() -> text(news, R.id.tv_title).equals("停水通知"));
        // tv_toolbar_save on the native news page opens its share menu, and relatvie1 shares to a
        // chat.
        AppDriver.tap(news.findViewById(R.id.tv_toolbar_save));
        AppDriver.tap(news.findViewById(R.id.relatvie1));
        // Three requests were sent before, so a count of 4 means this share has gone out.
        Backend.await(() -> ShadowWeChat.SENT.size() == 4);
        assertShared(3, SendMessageToWX.Req.WXSceneSession, "长乐帮", "/h5/Detail/zixun?memberid=1&zixunid=204");
    }

    /**
     * Checks the request at index in SENT for its scene and title, and that its webpage URL ends
     * with the link path; only the suffix is compared, so the host is not checked.
     */
    private static void assertShared(int index, int scene, String title, String link) {
        final SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWeChat.SENT.get(index);
        assertEquals(scene, req.scene);
        assertEquals(title, req.message.title);
        final String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        assertTrue(url, url.endsWith(link));
    }

    @Test
    public void aMemberReadsNewsByCategoryAndCommentsWithPhotosAndReplies() {
        // Grants storage and camera permissions before the comment box's photo button is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        headlines();
        final CailiaoInfoActivity news = news(0, "202");
        final View root = news.getWindow().getDecorView();
        // Waits for both the title and at least one comment, so the article and its comments have
        // loaded.
        Backend.await(() -> text(news, R.id.tv_title).equals("老城区道路改造完成") && !AppDriver.rows(root, R.id.rv_dynamic_detail).isEmpty());
        // The body is loaded as HTML data with a base URL rather than from a URL, and that data
        // must contain the article's opening words.
        assertTrue(shadowOf((WebView) news.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("经过三个月施工"));

        // re_message opens the comment box rlPopupVip2.
        AppDriver.tap(news.findViewById(R.id.re_message));
        Backend.await(() -> news.findViewById(R.id.rlPopupVip2).getVisibility() == View.VISIBLE);
        attach(news, "/sdcard/DCIM/x.jpg", "/sdcard/DCIM/y.jpg", "/sdcard/DCIM/z.jpg");
        // A second pick replaces the first, so the comment's pimage below holds only the two later
        // photos, comma joined.
        attach(news, "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg");
        ((EditText) news.findViewById(R.id.et_dialog_send_content)).setText("路面平整多了");
        AppDriver.tap(news.findViewById(R.id.tv_dialog_send_sure));
        Backend.await(() -> AppDriver.rows(root, R.id.rv_dynamic_detail).stream().anyMatch(c -> "路面平整多了".equals(c.getField("content"))));
        final List<BaseEntity> comments = AppDriver.rows(root, R.id.rv_dynamic_detail);
        final BaseEntity mine = comments.get(rowOf(comments, "content", "路面平整多了"));
        assertEquals("/sdcard/DCIM/a.jpg,/sdcard/DCIM/b.jpg", mine.getField("pimage"));
        // The new comment carries member 1's nickname, and the box closes after sending.
        assertEquals("长乐小王", mine.getField("nicename"));
        assertEquals(View.GONE, news.findViewById(R.id.rlPopupVip2).getVisibility());

        // tv_detail in comment 703 opens the same box in reply mode, with its button reading 回复.
        tapRow(root, R.id.rv_dynamic_detail, "id", "703", R.id.tv_detail);
        Backend.await(() -> news.findViewById(R.id.rlPopupVip2).getVisibility() == View.VISIBLE);
        assertEquals("回复", text(news, R.id.tv_dialog_send_sure));
        attach(news, "/sdcard/DCIM/c.jpg");
        ((EditText) news.findViewById(R.id.et_dialog_send_content)).setText("同感");
        AppDriver.tap(news.findViewById(R.id.tv_dialog_send_sure));
        Backend.await(() -> {
            final List<BaseEntity> now = AppDriver.rows(root, R.id.rv_dynamic_detail);
            // bizList holds the comment's replies as a JSON array; it is turned into text so the
            // wait can look for the reply.
            return String.valueOf(now.get(rowOf(now, "id", "703")).getField("bizList")).contains("同感");
        });
        final List<BaseEntity> replied = AppDriver.rows(root, R.id.rv_dynamic_detail);
        // The first reply in that array must be this one, together with its photo path.
        final JSONObject reply = JSON.parseArray(String.valueOf(replied.get(rowOf(replied, "id", "703")).getField("bizList"))).getJSONObject(0);
        assertEquals("同感", reply.getString("content"));
        assertEquals("/sdcard/DCIM/c.jpg", reply.getString("pimage"));

        AppDriver.tap(news.findViewById(R.id.re_message));
        Backend.await(() -> news.findViewById(R.id.rlPopupVip2).getVisibility() == View.VISIBLE);
        // A comment with a photo and no text is still posted; it is found by its pimage alone.
        attach(news, "/sdcard/DCIM/d.jpg");
        AppDriver.tap(news.findViewById(R.id.tv_dialog_send_sure));
        Backend.await(() -> AppDriver.rows(root, R.id.rv_dynamic_detail).stream().anyMatch(c -> "/sdcard/DCIM/d.jpg".equals(c.getField("pimage"))));
    }

    /** Taps the comment box's photo button and answers the album with these photos. */
    private static void attach(CailiaoInfoActivity news, String... photos) {
        // iv_dialog_send_sure is the box's photo button; it starts the photo picker, whose intent
        // is taken from the started list.
        AppDriver.tap(news.findViewById(R.id.iv_dialog_send_sure));
        // Answers that intent with RESULT_OK and the picker's own result intent built with the
        // chosen photos, as the picker would return them.
        shadowOf(news).receiveResult(nextStarted(), Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(news).selectedPhotos(new ArrayList<>(Arrays.asList(photos))).build());
    }

    @Test
    public void aSearchFromTheHomeTabListsMatchingPostsAndNewsAndCanBeChanged() {
        headlines();
        // The search box sits in CircleFragment on the home tab; IME_ACTION_SEARCH submits it as
        // the keyboard's search key would.
        final EditText box = AppDriver.fragment(main.getSupportFragmentManager(), CircleFragment.class).getView().findViewById(R.id.et_search);
        box.setText("招聘");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final HomeSearshActivity search = app.next(HomeSearshActivity.class);
        // home2Fragment holds the post results and home1Fragment the news results of the same
        // search.
        final View posts = AppDriver.fragment(search.getSupportFragmentManager(), home2Fragment.class).getView();
        final View news = AppDriver.fragment(search.getSupportFragmentManager(), home1Fragment.class).getView();
        // 招聘 matches three posts and no news, and the news page shows its empty view re.
        Backend.await(() -> AppDriver.rows(posts, R.id.recyclerView).size() == 3 && news.findViewById(R.id.re).getVisibility() == View.VISIBLE);
        assertEquals(0, AppDriver.rows(news, R.id.recyclerView).size());

        ((EditText) search.findViewById(R.id.et_search)).setText("公交");
        // The results screen searches again in place with its own box and button.
        AppDriver.tap(search.findViewById(R.id.iv_search));
        Backend.await(() -> AppDriver.rows(news, R.id.recyclerView).size() == 1 && AppDriver.rows(posts, R.id.recyclerView).isEmpty());
        // Switches to the second tab, the news, and lets it settle before its first row is tapped.
        AppDriver.tap(((ViewGroup) ((ViewGroup) search.findViewById(R.id.tab_record)).getChildAt(0)).getChildAt(1));
        AppDriver.frames(news, Duration.ofSeconds(1));
        AppDriver.tap(AppDriver.row(news, R.id.recyclerView, 0, R.id.relatvie_kejiao));
        // The single news match for 公交 is item 201.
        assertTrue(nextStarted().getStringExtra("url").endsWith("/h5/Detail/zixun?memberid=1&zixunid=201"));
    }
}
