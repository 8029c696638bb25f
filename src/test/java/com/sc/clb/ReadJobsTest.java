package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.base.activitys.CailiaoInfoActivity;
import com.sc.clb.base.activitys.HomeSearshActivity;
import com.sc.clb.base.activitys.HuzhuActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reading content: the home headlines, the H5 detail with favourite, report and share, native news, search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWeChat.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class ReadJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        Backend.start();
        ShadowWeChat.SENT.clear();
        SharedPreferenceUtils.setUId("1");
        SharedPreferenceUtils.setAppSign(true);
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            final T inner = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static BaseQuickAdapter<?, ?> adapter(View root, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
    }

    /** Lays the list out and taps the view with the given id in the row at position. */
    private static void tapRow(View root, int listId, int position, int viewId) {
        final RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        adapter(root, listId).getViewByPosition(list, position, viewId).performClick();
    }

    private static int rowOf(BaseQuickAdapter<?, ?> adapter, String key, String value) {
        final List<?> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(((BaseEntity) rows.get(i)).getField(key))) {
                return i;
            }
        }
        throw new AssertionError("no row with " + key + "=" + value);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ZiXunInfoActivity detail(String url) {
        return Robolectric.buildActivity(ZiXunInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZiXunInfoActivity.class).putExtra("url", url)).setup().get();
    }


    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeadlinesShowBannersAndTheMixedFeedAndOpenEachDetail() {
        final MainActivity main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.run(Duration.ofSeconds(1));
        final ActionFragment headlines = fragment(main.getSupportFragmentManager(), ActionFragment.class);
        final View root = headlines.getView();
        final BaseQuickAdapter<?, ?> feed = adapter(root, R.id.recyclerView3);
        Backend.await(() -> feed.getData().size() == 20);
        final NestedScrollView scroll = root.findViewById(R.id.sc);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Backend.await(() -> feed.getData().size() > 20);

        tapRow(root, R.id.recyclerView3, rowOf(feed, "objectid", "201"), R.id.relatvie_ke);
        Intent opened = nextStarted();
        assertEquals(ZiXunInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").endsWith("/h5/Detail/zixun?memberid=1&zixunid=201"));

        tapRow(root, R.id.recyclerView3, rowOf(feed, "objectid", "110"), R.id.relatvie_huzhu);
        opened = nextStarted();
        assertTrue(opened.getStringExtra("url").endsWith("/h5/Detail/tiezi?memberid=1&tieziid=110"));
        assertEquals("谁家有梯子可以借用一下", opened.getStringExtra("ac_title"));

        final ViewGroup pager = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner_find)).getChildAt(0);
        Backend.await(() -> pager.getChildCount() == 2);
        pager.getChildAt(1).performClick();
        assertTrue(nextStarted().getStringExtra("url").endsWith("/h5/Detail/tiezi?memberid=1&tieziid=113"));
    }

    @Test
    public void aDetailLoadsItsPageAndTheCommandLinksOpenTheBoards() {
        final ZiXunInfoActivity post = detail("http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=1&tieziid=113");
        final WebView web = post.findViewById(R.id.web);
        assertEquals("http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=1&tieziid=113",
                shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.portal.example/www.golist5.com");
        assertEquals(HuzhuActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.portal.example/www.golist7.com");
        assertEquals("123", nextStarted().getStringExtra("changle"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.portal.example/h5/Detail/zixun1?zixunid=202");
        assertEquals("http://www.portal.example/h5/Detail/zixun1?zixunid=202", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aMemberFavouritesAndUnfavouritesNewsAndReportsIt() {
        final String url = "http://www.portal.example/sc-demo-api/clb/h5/Detail/zixun?memberid=1&zixunid=203";
        ZiXunInfoActivity news = detail(url);
        final BaseQuickAdapter<?, ?> reasons = adapter(news.getWindow().getDecorView(), R.id.re_jubao);
        Backend.await(() -> reasons.getData().size() == 4);
        assertEquals("收藏", text(news, R.id.tv_shoucang));
        news.findViewById(R.id.relatvie3).performClick();
        final ZiXunInfoActivity saved = news;
        Backend.await(() -> text(saved, R.id.tv_shoucang).equals("已收藏"));

        news = detail(url);
        final ZiXunInfoActivity reopened = news;
        Backend.await(() -> text(reopened, R.id.tv_shoucang).equals("已收藏"));
        news.findViewById(R.id.relatvie3).performClick();
        Backend.await(() -> text(reopened, R.id.tv_shoucang).equals("收藏"));
        final ZiXunInfoActivity again = detail(url);
        Backend.await(() -> adapter(again.getWindow().getDecorView(), R.id.re_jubao).getData().size() == 4);
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("收藏", text(again, R.id.tv_shoucang));

        AppDriver.tap(again.findViewById(R.id.relatvie4));
        assertEquals(View.VISIBLE, again.findViewById(R.id.re_bot).getVisibility());
        final View decor = again.getWindow().getDecorView();
        final long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.findViewById(R.id.re_bot).getVisibility());
        AppDriver.tap(again.findViewById(R.id.relatvie4));
        tapRow(again.getWindow().getDecorView(), R.id.re_jubao, 1, R.id.re_cailiao);
        // The report closes its panel once the backend took it (the "投诉成功" toast isn't seen under Robolectric,
        // whose Toast.makeText refuses the null text ToastUtils starts from).
        Backend.await(() -> again.findViewById(R.id.re_bot).getVisibility() == View.GONE);
    }

    @Test
    public void sharingHandsWeChatTheTitleAndShareLinkOfAPostANewsItemAndTheInvite() {
        final ZiXunInfoActivity post = detail("http://www.portal.example/sc-demo-api/clb/h5/Detail/tiezi?memberid=1&tieziid=101");
        // the share text comes with the post's details (gettiezi2), which nothing on screen shows
        Backend.await(() -> ReflectionHelpers.getField(post, "name1") != null);
        AppDriver.tap(post.findViewById(R.id.re_share));
        assertEquals(View.VISIBLE, post.findViewById(R.id.rlPopupVip).getVisibility());
        AppDriver.tap(post.findViewById(R.id.relatvie1));
        assertEquals(View.GONE, post.findViewById(R.id.rlPopupVip).getVisibility());
        AppDriver.tap(post.findViewById(R.id.re_share));
        AppDriver.tap(post.findViewById(R.id.relatvie2));
        assertShared(0, SendMessageToWX.Req.WXSceneSession, "求职: 求职：仓库理货员", "/h5/Detail/fxtiezi?memberid=1&tieziid=101");
        assertEquals("有三年仓库经验，能吃苦耐劳。", ((SendMessageToWX.Req) ShadowWeChat.SENT.get(0)).message.description);
        assertShared(1, SendMessageToWX.Req.WXSceneTimeline, "求职: 求职：仓库理货员", "/h5/Detail/fxtiezi?memberid=1&tieziid=101");

        final CailiaoInfoActivity news = Robolectric.buildActivity(CailiaoInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CailiaoInfoActivity.class).putExtra("id", "204")).setup().get();
        Backend.await(() -> text(news, R.id.tv_title).equals("停水通知"));
        AppDriver.tap(news.findViewById(R.id.relatvie1));
        Backend.await(() -> ShadowWeChat.SENT.size() == 3);
        assertShared(2, SendMessageToWX.Req.WXSceneSession, "长乐帮", "/h5/Detail/zixun?memberid=1&zixunid=204");

        final MainActivity main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        final View me = fragment(main.getSupportFragmentManager(), MineFragment.class).getView();
        me.findViewById(R.id.re_share).performClick();
        me.findViewById(R.id.relatvie2).performClick();
        assertShared(3, SendMessageToWX.Req.WXSceneTimeline, "邻里圈", "/h5/Detail/fxlogin?memberid=1");
    }

    private static void assertShared(int index, int scene, String title, String link) {
        final SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWeChat.SENT.get(index);
        assertEquals(scene, req.scene);
        assertEquals(title, req.message.title);
        final String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        assertTrue(url, url.endsWith(link));
    }

    @Test
    public void aMemberReadsNewsNativelyAndCommentsWithPhotosAndReplies() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final CailiaoInfoActivity news = Robolectric.buildActivity(CailiaoInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CailiaoInfoActivity.class).putExtra("id", "202")).setup().get();
        final View root = news.getWindow().getDecorView();
        final BaseQuickAdapter<?, ?> comments = adapter(root, R.id.rv_dynamic_detail);
        Backend.await(() -> text(news, R.id.tv_title).equals("老城区道路改造完成") && comments.getData().size() > 0);
        assertTrue(shadowOf((WebView) news.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("经过三个月施工"));

        AppDriver.tap(news.findViewById(R.id.re_message));
        Backend.await(() -> news.findViewById(R.id.rlPopupVip2).getVisibility() == View.VISIBLE);
        AppDriver.tap(news.findViewById(R.id.bo_iv4));
        final Intent picker = nextStarted();
        final ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        shadowOf(news).receiveResult(picker, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(news).selectedPhotos(photos).build());
        ((EditText) news.findViewById(R.id.et_dialog_send_content)).setText("路面平整多了");
        AppDriver.tap(news.findViewById(R.id.tv_dialog_send_sure));
        Backend.await(() -> comments.getData().stream().anyMatch(c -> "路面平整多了".equals(((BaseEntity) c).getField("content"))));
        final BaseEntity mine = (BaseEntity) comments.getData().get(rowOf(comments, "content", "路面平整多了"));
        assertEquals("/sdcard/DCIM/a.jpg,/sdcard/DCIM/b.jpg", mine.getField("pimage"));
        assertEquals("长乐小王", mine.getField("nicename"));
        assertEquals(View.GONE, news.findViewById(R.id.rlPopupVip2).getVisibility());

        tapRow(root, R.id.rv_dynamic_detail, rowOf(comments, "id", "703"), R.id.tv_detail);
        Backend.await(() -> news.findViewById(R.id.rlPopupVip2).getVisibility() == View.VISIBLE);
        assertEquals("回复", text(news, R.id.tv_dialog_send_sure));
        ((EditText) news.findViewById(R.id.et_dialog_send_content)).setText("同感");
        AppDriver.tap(news.findViewById(R.id.tv_dialog_send_sure));
        Backend.await(() -> String.valueOf(((BaseEntity) comments.getData().get(rowOf(comments, "id", "703")))
                .getField("bizList")).contains("同感"));
    }

    @Test
    public void aSearchFromTheHomeTabListsMatchingPostsAndNewsAndCanBeChanged() {
        final MainActivity main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.run(Duration.ofSeconds(1));
        final EditText box = fragment(main.getSupportFragmentManager(), CircleFragment.class).getView().findViewById(R.id.et_search);
        box.setText("招聘");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final HomeSearshActivity search = app.next(HomeSearshActivity.class);
        final View posts = fragment(search.getSupportFragmentManager(), home2Fragment.class).getView();
        final View news = fragment(search.getSupportFragmentManager(), home1Fragment.class).getView();
        Backend.await(() -> adapter(posts, R.id.recyclerView).getData().size() == 3 && news.findViewById(R.id.re).getVisibility() == View.VISIBLE);
        assertEquals(0, adapter(news, R.id.recyclerView).getData().size());

        ((EditText) search.findViewById(R.id.et_search)).setText("公交");
        AppDriver.tap(search.findViewById(R.id.iv_search));
        Backend.await(() -> adapter(news, R.id.recyclerView).getData().size() == 1 && adapter(posts, R.id.recyclerView).getData().isEmpty());
        tapRow(news, R.id.recyclerView, 0, R.id.relatvie_kejiao);
        assertTrue(nextStarted().getStringExtra("url").endsWith("/h5/Detail/zixun?memberid=1&zixunid=201"));
    }
}
