package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.base.activitys.Forum2Activity;
import com.sc.clb.base.activitys.GongzuoActivity;
import com.sc.clb.base.activitys.HuzhuActivity;
import com.sc.clb.base.activitys.InvitationActivity;
import com.sc.clb.base.activitys.InvitationActivity2;
import com.sc.clb.base.activitys.LuntanTypeActivity;
import com.sc.clb.base.activitys.SerachList4Activity;
import com.sc.clb.base.activitys.XianZhiActivity;
import com.sc.clb.base.activitys.ZhidingActivity;
import com.sc.clb.base.fragments.LuntanFragment;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.order.PaynumActivity;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Community boards and posting (jobs 14 to 22): boards, category picker, feeds, forum, publish, pin and my posts. */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferenceUtils.setUId("1");
        SharedPreferenceUtils.setAppSign(true);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** One field of each row a list shows (none while it has no adapter yet). */
    private static List<String> rows(View list, String field) {
        final List<String> out = new ArrayList<>();
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter();
        for (Object row : adapter == null ? new ArrayList<>() : adapter.getData()) {
            out.add(((BaseEntity) row).getField(field));
        }
        return out;
    }

    private static List<String> titles(View list) {
        return rows(list, "title");
    }

    private static void awaitTitles(View list, String... expected) {
        Backend.await(() -> titles(list).equals(Arrays.asList(expected)));
    }

    private static void awaitText(View view, String expected) {
        Backend.await(() -> expected.equals(((TextView) view).getText().toString()));
    }

    /** A child view of one row, with the list laid out as the screen shows it. */
    private static View row(View list, int position, int child) {
        final RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getViewByPosition(recycler, position, child);
    }


    private static View page(Activity host, int index) {
        return ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(index).getView();
    }

    private LuntanFragment community() {
        final MainActivity main = (MainActivity) app.launch(to(MainActivity.class));
        AppDriver.run(Duration.ofSeconds(2));
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof LuntanFragment) {
                return (LuntanFragment) page;
            }
        }
        throw new AssertionError("no community page");
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void job14_theJobsBoardListsHiringAndSeekingPostsByCategory() {
        AppDriver.tap(community().getView().findViewById(R.id.re1));
        final GongzuoActivity board = app.next(GongzuoActivity.class);
        final View hiring = page(board, 0);
        awaitTitles(hiring.findViewById(R.id.rv_base2), "招聘：门店销售两名", "招聘：后厨帮工", "招聘：包装工若干");
        awaitTitles(hiring.findViewById(R.id.rv_base), "招聘：门店销售两名");
        awaitText(hiring.findViewById(R.id.totle_num), "讨论数：3");

        final TextView chip = hiring.findViewById(R.id.tv4);
        awaitText(chip, "餐饮");
        AppDriver.tap(chip);
        awaitTitles(hiring.findViewById(R.id.rv_base2), "招聘：后厨帮工");
        awaitTitles(hiring.findViewById(R.id.rv_base));

        awaitTitles(page(board, 1).findViewById(R.id.rv_base2), "求职：仓库理货员", "求职：持C1驾照司机");
    }

    @Test
    public void job15_theSecondHandBoardShowsPricesAndFiltersByCategory() {
        final XianZhiActivity board = open(XianZhiActivity.class, to(XianZhiActivity.class));
        final View resale = page(board, 0);
        final View list = resale.findViewById(R.id.rv_base2);
        awaitTitles(list, "转卖九成新平板电脑", "转卖实木书桌");
        awaitText(resale.findViewById(R.id.tv4), "家具");
        AppDriver.tap(resale.findViewById(R.id.tv4));
        awaitTitles(list, "转卖实木书桌");
        assertEquals("¥300", ((TextView) row(list, 0, R.id.price)).getText().toString());
        awaitTitles(page(board, 1).findViewById(R.id.rv_base2), "求购二手婴儿推车", "求购小冰箱一台");
    }

    @Test
    public void job16_theMutualHelpBoardShowsLatestFeaturedAndSearchedPosts() {
        final HuzhuActivity board = open(HuzhuActivity.class, to(HuzhuActivity.class));
        final View latest = board.findViewById(R.id.recyclerView1);
        final View featured = board.findViewById(R.id.recyclerView2);
        awaitTitles(latest, "谁家有梯子可以借用一下", "小区周末义务理发", "捡到一串钥匙");
        awaitTitles(board.findViewById(R.id.recyclerView3), "求推荐靠谱的家电维修");
        awaitTitles(featured, "谁家有梯子可以借用一下", "小区周末义务理发");

        AppDriver.tap(board.findViewById(R.id.re4));
        assertEquals(View.VISIBLE, featured.getVisibility());
        assertEquals(View.GONE, latest.getVisibility());
        final TextView back = (TextView) ((ViewGroup) board.findViewById(R.id.re2)).getChildAt(0);
        assertTrue(back.isShown());
        assertEquals("最新", back.getText().toString());
        AppDriver.tap(board.findViewById(R.id.re2));
        assertEquals(View.VISIBLE, latest.getVisibility());

        final EditText search = board.findViewById(R.id.et_search);
        search.setText("钥匙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitTitles(latest, "捡到一串钥匙");
    }

    @Test
    public void job17_theMoreChipPicksACategoryFromTheFullListAndTheBoardFollowsIt() {
        final HuzhuActivity board = open(HuzhuActivity.class, to(HuzhuActivity.class));
        final TextView more = board.findViewById(R.id.tv8);
        Backend.await(() -> more.getVisibility() == View.VISIBLE);
        assertEquals("更多", more.getText().toString());
        AppDriver.tap(more);
        final Intent request = started();
        assertEquals("5", request.getStringExtra("type"));

        final LuntanTypeActivity picker = open(LuntanTypeActivity.class, request);
        final View grid = picker.findViewById(R.id.recyclerView);
        Backend.await(() -> rows(grid, "name").size() == 8);
        assertEquals("美食", rows(grid, "name").get(7));
        AppDriver.tap(row(grid, 1, R.id.tv1));
        assertTrue(picker.isFinishing());
        assertEquals(123, shadowOf(picker).getResultCode());
        final Intent result = shadowOf(picker).getResultIntent();
        assertEquals("求助", result.getStringExtra("id"));

        shadowOf(board).receiveResult(request, 123, result);
        awaitTitles(board.findViewById(R.id.recyclerView1), "谁家有梯子可以借用一下", "求推荐靠谱的家电维修");
    }

    @Test
    public void job18_theCommunityPageShowsEveryBoardsFeedAndThePostsOfPeopleIFollow() {
        final LuntanFragment community = community();
        final List<Fragment> tabs = community.getChildFragmentManager().getFragments();
        final View feed = tabs.get(0).getView().findViewById(R.id.rv_base);
        final View followed = tabs.get(1).getView().findViewById(R.id.rv_base);
        Backend.await(() -> titles(feed).size() == 10 && titles(followed).size() == 10);
        assertEquals("今天的海边日落太美了", titles(feed).get(0));
        assertTrue(!titles(feed).contains("待审核的新帖子"));
        assertTrue(rows(feed, "type").containsAll(Arrays.asList("2", "3", "5", "7")));
        assertTrue(!rows(followed, "memberid").contains("1"));
        assertEquals("谁家有梯子可以借用一下", titles(followed).get(0));
        awaitText(community.getView().findViewById(R.id.totle_num), "讨论数：4");
    }

    @Test
    public void job19_aForumCategoryListsItsPostsSearchesThemAndOpensTheComposer() {
        final Intent intent = to(Forum2Activity.class).putExtra("name", "闲聊区").putExtra("id", "91");
        final Forum2Activity forum = open(Forum2Activity.class, intent);
        final View list = forum.findViewById(R.id.recyclerView);
        awaitTitles(list, "今天的海边日落太美了", "新开的公园大家去过吗");
        ((EditText) forum.findViewById(R.id.et_search)).setText("公园");
        AppDriver.tap(forum.findViewById(R.id.iv_search));
        awaitTitles(list, "新开的公园大家去过吗");

        AppDriver.tap(forum.findViewById(R.id.tv_toolbar_save));
        Backend.await(() -> shadowOf(forum).peekNextStartedActivity() != null);
        assertEquals(InvitationActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void job20_publishingOpensTheComposerForTheChosenType() {
        final MainActivity main = (MainActivity) app.launch(to(MainActivity.class));
        final View chooser = main.findViewById(R.id.rlPopupVip2);
        AppDriver.tap(main.findViewById(R.id.rb_2));
        assertEquals(View.VISIBLE, chooser.getVisibility());
        AppDriver.tap(chooser.findViewById(R.id.re3));
        final InvitationActivity composer = app.next(InvitationActivity.class);
        assertEquals("3", composer.getIntent().getStringExtra("type"));
        assertEquals("http://www.host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=1&type=3",
                shadowOf((WebView) composer.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aForbiddenMemberGetsNoComposer() {
        SharedPreferenceUtils.setUId("4");
        final GongzuoActivity board = open(GongzuoActivity.class, to(GongzuoActivity.class));
        final View publish = page(board, 0).findViewById(R.id.img_add);
        AppDriver.tap(publish);
        AppDriver.run(Duration.ofSeconds(2));
        assertNull(started());

        SharedPreferenceUtils.setUId("1");
        AppDriver.tap(publish);
        Backend.await(() -> shadowOf(board).peekNextStartedActivity() != null);
        assertEquals("2", started().getStringExtra("type"));
    }

    @Test
    public void job21_pinningMyPostOrdersThePlanAndGoesToPaymentWhichLeavesItUnpaid() {
        final GongzuoActivity board = open(GongzuoActivity.class, to(GongzuoActivity.class));
        final View hiring = page(board, 0);
        awaitTitles(hiring.findViewById(R.id.rv_base2), "招聘：门店销售两名", "招聘：后厨帮工", "招聘：包装工若干");
        AppDriver.tap(hiring.findViewById(R.id.tv_zhiding));
        final Intent pin = started();
        assertEquals("2", pin.getStringExtra("ty"));

        final ZhidingActivity zhiding = open(ZhidingActivity.class, pin);
        final View mine = zhiding.findViewById(R.id.rv_base);
        final View plans = zhiding.findViewById(R.id.rv_base2);
        awaitTitles(mine, "招聘：门店销售两名");
        Backend.await(() -> rows(plans, "zhidingfee").equals(Arrays.asList("5.00", "12.00", "25.00")));
        AppDriver.tap(row(mine, 0, R.id.iv_cart_item_radio));
        AppDriver.tap(row(plans, 1, R.id.tv));
        assertEquals("提交订单 ¥12.00", ((TextView) zhiding.findViewById(R.id.tv_sure)).getText().toString());
        AppDriver.tap(zhiding.findViewById(R.id.tv_sure));
        Backend.await(() -> shadowOf(zhiding).peekNextStartedActivity() != null);
        final Intent payment = started();
        assertEquals("103", payment.getStringExtra("tiezi"));

        final PaynumActivity pay = open(PaynumActivity.class, payment);
        assertEquals("12.00", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        AppDriver.tap(pay.findViewById(R.id.tv_we_chat));
        AppDriver.tap(pay.findViewById(R.id.tv_pay_sure));
        Backend.await(pay::isFinishing);
        assertEquals("103", SharedPreferenceUtils.getCustomAppProfile("654"));

        final Intent again = to(PaynumActivity.class).putExtra("id", payment.getStringExtra("id"));
        final PaynumActivity unpaid = open(PaynumActivity.class, again);
        awaitText(unpaid.findViewById(R.id.tv_pay_price), "12.00");
    }

    @Test
    public void job22_myPostsShowTheirReviewStatusARejectedOneOpensTheEditorAndOneIsDeleted() {
        SharedPreferenceUtils.setUId("2");
        final SerachList4Activity mine = open(SerachList4Activity.class, to(SerachList4Activity.class));
        final View list = mine.findViewById(R.id.recyclerView);
        Backend.await(() -> titles(list).size() == 9);
        assertEquals("被驳回的转卖帖", titles(list).get(0));
        assertEquals("审核失败", ((TextView) row(list, 0, R.id.tv_status)).getText().toString());
        AppDriver.tap(row(list, 0, R.id.relatvie_kejiao));
        Backend.await(() -> shadowOf(mine).peekNextStartedActivity() != null);
        final Intent edit = started();
        assertEquals(InvitationActivity2.class.getName(), edit.getComponent().getClassName());
        assertEquals("121", edit.getStringExtra("id"));

        AppDriver.tap(row(list, 0, R.id.iv_del));
        Backend.await(() -> titles(list).size() == 8);
        assertTrue(!titles(list).contains("被驳回的转卖帖"));
    }
}
