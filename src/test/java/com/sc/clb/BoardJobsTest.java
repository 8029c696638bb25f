/*
 * Robolectric tests that drive the community boards as a user would, through AppDriver and
 * Backend. Each test signs in a user id, opens a screen either through Main's tabs or directly
 * with Robolectric, and polls with Backend.await until lists filled from the backend show the
 * expected rows. It then taps views and checks which activity the app started next and with which
 * extras. The per-test AppDriver tracks only screens opened through it. SharedPreferenceUtils
 * carries the signed-in id, which some tests change mid-run.
 */
package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import com.sc.clb.base.fragments.ActionFragment7;
import com.sc.clb.base.fragments.CircleFragment;
import com.sc.clb.base.fragments.LuntanFragment;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.order.PaynumActivity;
import com.sc.clb.utils.EnhanceTabLayout;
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

/** Community boards and posting: boards, category picker, feeds, forum, publish, pin and my posts. */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {
    /**
     * A fresh driver per test instance, so its current activity never leaks between tests.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Starts the server on first use, points the app's URLs at it and reopens ButterKnife's
        // click gate before each test.
        Backend.start();
        // User 1 is the default signed-in member; tests that need another id set it before opening
        // screens.
        SharedPreferenceUtils.setUId("1");
        SharedPreferenceUtils.setAppSign(true);
    }

    /**
     * Bypasses AppDriver, so the driver's current screen is not updated and next or back cannot
     * follow this activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** One field of each row a list shows (none while it has no adapter yet). */
    private static List<String> rows(View list, String field) {
        final List<String> out = new ArrayList<>();
        // A null adapter yields an empty list, so awaiting no titles passes both before the
        // adapter is set and once it holds no data.
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter();
        for (Object row : adapter == null ? new ArrayList<>() : adapter.getData()) {
            // Reads one named field per row via BaseEntity.getField; each adapter item must be a
            // BaseEntity or the cast fails.
            out.add(((BaseEntity) row).getField(field));
        }
        return out;
    }

    private static List<String> titles(View list) {
        // Order matters: callers compare the whole list to the expected order.
        return rows(list, "title");
    }

    private static void awaitTitles(View list, String... expected) {
        // Passes only on an exact, ordered match; the call fails after about 20 seconds otherwise.
        Backend.await(() -> titles(list).equals(Arrays.asList(expected)));
    }

    private static void awaitText(View view, String expected) {
        // Waiting for the text also waits for the data that sets it, so later taps act on loaded
        // content.
        Backend.await(() -> expected.equals(((TextView) view).getText().toString()));
    }

    private static View page(Activity host, int index) {
        // Picks by position in the manager's fragment list, so index 0 and 1 depend on the order
        // the activity added its pages.
        return ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Opens Main and taps one of its tabs; returns that tab's page. */
    private <T extends Fragment> T tab(int button, Class<T> page) {
        // Each call launches a new Main, so every tab or board helper starts from the home screen.
        final MainActivity main = (MainActivity) app.launch(to(MainActivity.class));
        AppDriver.tap(main.findViewById(button));
        // Searches child fragments too, since the tab page may sit inside a container fragment.
        return AppDriver.fragment(main.getSupportFragmentManager(), page);
    }

    private LuntanFragment community() {
        return tab(R.id.rb_1, LuntanFragment.class);
    }

    /** Taps a board shortcut on the community tab. */
    private <T extends Activity> T board(int shortcut, Class<T> screen) {
        // Needs the community page's view to be laid out, which the tab tap above has already
        // done.
        AppDriver.tap(community().getView().findViewById(shortcut));
        // Waits up to 20 seconds and fails if the next started activity is of another class.
        return app.next(screen);
    }

    private static Intent started() {
        // Takes the next started intent off the application's queue, so a second call returns the
        // one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theJobsBoardListsHiringAndSeekingPostsByCategory() {
        final GongzuoActivity board = board(R.id.re1, GongzuoActivity.class);
        final View hiring = page(board, 0);
        awaitTitles(hiring.findViewById(R.id.rv_base2), "招聘：门店销售两名", "招聘：后厨帮工", "招聘：包装工若干");
        // rv_base holds a single highlighted row while rv_base2 holds all three.
        awaitTitles(hiring.findViewById(R.id.rv_base), "招聘：门店销售两名");
        awaitText(hiring.findViewById(R.id.totle_num), "讨论数：3");

        final TextView chip = hiring.findViewById(R.id.tv4);
        // Waits for the chip's category label before tapping, so the tap filters by a loaded
        // category.
        awaitText(chip, "餐饮");
        AppDriver.tap(chip);
        awaitTitles(hiring.findViewById(R.id.rv_base2), "招聘：后厨帮工");
        // After filtering, the top list is emptied: no titles expected.
        awaitTitles(hiring.findViewById(R.id.rv_base));

        // The second page of the same board loads its own list independently.
        awaitTitles(page(board, 1).findViewById(R.id.rv_base2), "求职：仓库理货员", "求职：持C1驾照司机");
    }

    @Test
    public void theSecondHandBoardShowsPricesAndFiltersByCategory() {
        final XianZhiActivity board = board(R.id.re3, XianZhiActivity.class);
        final View resale = page(board, 0);
        final View list = resale.findViewById(R.id.rv_base2);
        awaitTitles(list, "转卖九成新平板电脑", "转卖实木书桌");
        awaitText(resale.findViewById(R.id.tv4), "家具");
        AppDriver.tap(resale.findViewById(R.id.tv4));
        awaitTitles(list, "转卖实木书桌");
        // row scrolls position 0 into view before reading its price view.
        assertEquals("¥300", ((TextView) AppDriver.row(resale, R.id.rv_base2, 0, R.id.price)).getText().toString());
        final View wanted = page(board, 1);
        awaitTitles(wanted.findViewById(R.id.rv_base2), "求购二手婴儿推车", "求购小冰箱一台");
        // The wanted page formats its price the same way, with the currency sign prefixed.
        assertEquals("¥200", ((TextView) AppDriver.row(wanted, R.id.rv_base2, 0, R.id.price)).getText().toString());
    }

    @Test
    public void theMutualHelpBoardShowsLatestFeaturedAndSearchedPosts() {
        final HuzhuActivity board = board(R.id.re2, HuzhuActivity.class);
        final View latest = board.findViewById(R.id.recyclerView1);
        final View featured = board.findViewById(R.id.recyclerView2);
        awaitTitles(latest, "谁家有梯子可以借用一下", "小区周末义务理发", "捡到一串钥匙");
        awaitTitles(board.findViewById(R.id.recyclerView3), "求推荐靠谱的家电维修");
        awaitTitles(featured, "谁家有梯子可以借用一下", "小区周末义务理发");

        // re4 swaps the visible list from latest to featured.
        AppDriver.tap(board.findViewById(R.id.re4));
        assertEquals(View.VISIBLE, featured.getVisibility());
        assertEquals(View.GONE, latest.getVisibility());
        // The first child of re2 is the label that leads back to the latest list.
        final TextView back = (TextView) ((ViewGroup) board.findViewById(R.id.re2)).getChildAt(0);
        assertTrue(back.isShown());
        assertEquals("最新", back.getText().toString());
        AppDriver.tap(board.findViewById(R.id.re2));
        assertEquals(View.VISIBLE, latest.getVisibility());

        final EditText search = board.findViewById(R.id.et_search);
        search.setText("钥匙");
        // Sends the keyboard's search action directly, as pressing search on the soft keyboard
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitTitles(latest, "捡到一串钥匙");
        // A search result empties the third list.
        awaitTitles(board.findViewById(R.id.recyclerView3));
    }

    @Test
    public void theMoreChipPicksACategoryFromTheFullListAndTheBoardFollowsIt() {
        final CircleFragment home = tab(R.id.rb_0, CircleFragment.class);
        final TabLayout tabs = ((EnhanceTabLayout) home.getView().findViewById(R.id.tab_layout)).getTabLayout();
        // Child 0 of the TabLayout is its tab strip; child 5 is the sixth tab.
        AppDriver.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(5));
        // Draws frames for a second so the pager actually turns to the tapped page.
        AppDriver.frames(tabs, Duration.ofSeconds(1));
        final View talk = AppDriver.fragment(home.getChildFragmentManager(), ActionFragment7.class).getView();
        awaitTitles(talk.findViewById(R.id.recyclerView3), "端午节活动有哪些");
        final TextView more = talk.findViewById(R.id.tv8);
        awaitText(more, "更多");
        AppDriver.tap(more);

        final LuntanTypeActivity picker = app.next(LuntanTypeActivity.class);
        final View grid = picker.findViewById(R.id.recyclerView);
        // Waits for all 8 categories so get(7) below cannot go out of range.
        Backend.await(() -> rows(grid, "name").size() == 8);
        assertEquals("美食", rows(grid, "name").get(7));
        // Taps the first category in the picker, which should finish it with a result.
        AppDriver.tap(AppDriver.row(picker.getWindow().getDecorView(), R.id.recyclerView, 0, R.id.tv1));
        // Fails unless the picker finished; its result is delivered to Main, which then reloads
        // the board.
        app.back(home.getActivity());
        awaitTitles(talk.findViewById(R.id.recyclerView1), "推荐一家好吃的鱼丸店");
        awaitTitles(talk.findViewById(R.id.recyclerView3));
    }

    @Test
    public void theCommunityPageShowsEveryBoardsFeedAndThePostsOfPeopleIFollow() {
        final LuntanFragment community = community();
        final List<Fragment> tabs = community.getChildFragmentManager().getFragments();
        final View feed = tabs.get(0).getView().findViewById(R.id.rv_base);
        final View followed = tabs.get(1).getView().findViewById(R.id.rv_base);
        // Both feeds must reach 10 rows before either is inspected.
        Backend.await(() -> titles(feed).size() == 10 && titles(followed).size() == 10);
        assertEquals("今天的海边日落太美了", titles(feed).get(0));
        assertTrue(!titles(feed).contains("待审核的新帖子"));
        // The feed mixes posts of several types; each listed type must occur at least once.
        assertTrue(rows(feed, "type").containsAll(Arrays.asList("2", "3", "5", "7")));
        // The followed feed never lists posts of user 1, the signed-in member.
        assertTrue(!rows(followed, "memberid").contains("1"));
        assertEquals("谁家有梯子可以借用一下", titles(followed).get(0));
        awaitText(community.getView().findViewById(R.id.totle_num), "讨论数：4");
    }

    @Test
    public void aForumCategoryListsItsPostsSearchesThemAndOpensTheComposer() {
        final Intent intent = to(Forum2Activity.class).putExtra("name", "闲聊区").putExtra("id", "91");
        // The extras name and id choose the category the forum loads.
        final Forum2Activity forum = open(Forum2Activity.class, intent);
        final View list = forum.findViewById(R.id.recyclerView);
        awaitTitles(list, "今天的海边日落太美了", "新开的公园大家去过吗");
        ((EditText) forum.findViewById(R.id.et_search)).setText("公园");
        AppDriver.tap(forum.findViewById(R.id.iv_search));
        awaitTitles(list, "新开的公园大家去过吗");

        AppDriver.tap(forum.findViewById(R.id.tv_toolbar_save));
        // Peeks without removing, so started() below still receives the intent.
        Backend.await(() -> shadowOf(forum).peekNextStartedActivity() != null);
        assertEquals(InvitationActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void publishingOpensTheComposerForTheChosenType() {
        final MainActivity main = (MainActivity) app.launch(to(MainActivity.class));
        final View chooser = main.findViewById(R.id.rlPopupVip2);
        AppDriver.tap(main.findViewById(R.id.rb_2));
        // The publish tab shows a chooser overlay instead of switching pages.
        assertEquals(View.VISIBLE, chooser.getVisibility());
        AppDriver.tap(chooser.findViewById(R.id.re3));
        final InvitationActivity composer = app.next(InvitationActivity.class);
        assertEquals("3", composer.getIntent().getStringExtra("type"));
        // The composer's web page carries memberid 1 from setUp and type 3 from the chosen entry.
        assertEquals("http://www.host.example/sc-demo-api/clb/h5/Detail/ftiezi?memberid=1&type=3",
                shadowOf((WebView) composer.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aForbiddenMemberGetsNoComposer() {
        // With user id 4 the publish tap must start nothing.
        SharedPreferenceUtils.setUId("4");
        final GongzuoActivity board = board(R.id.re1, GongzuoActivity.class);
        final View publish = page(board, 0).findViewById(R.id.img_add);
        AppDriver.tap(publish);
        // Absence cannot be awaited, so the clock runs a fixed 2 seconds to let any backend reply
        // arrive before checking.
        AppDriver.run(Duration.ofSeconds(2));
        assertNull(started());

        // Switching back to user 1 lets the same button open the composer, with type 2 for this
        // board.
        SharedPreferenceUtils.setUId("1");
        AppDriver.tap(publish);
        Backend.await(() -> shadowOf(board).peekNextStartedActivity() != null);
        assertEquals("2", started().getStringExtra("type"));
    }

    @Test
    public void pinningMyPostOrdersThePlanAndGoesToPaymentWhichLeavesItUnpaid() {
        final GongzuoActivity board = board(R.id.re1, GongzuoActivity.class);
        final View hiring = page(board, 0);
        awaitTitles(hiring.findViewById(R.id.rv_base2), "招聘：门店销售两名", "招聘：后厨帮工", "招聘：包装工若干");
        AppDriver.tap(hiring.findViewById(R.id.tv_zhiding));
        final ZhidingActivity zhiding = app.next(ZhidingActivity.class);
        // The pin screen receives the board's type in the extra ty.
        assertEquals("2", zhiding.getIntent().getStringExtra("ty"));

        final View screen = zhiding.getWindow().getDecorView();
        final View mine = zhiding.findViewById(R.id.rv_base);
        final View plans = zhiding.findViewById(R.id.rv_base2);
        awaitTitles(mine, "招聘：门店销售两名");
        // Plan fees are compared as their exact strings, in the order served.
        Backend.await(() -> rows(plans, "zhidingfee").equals(Arrays.asList("5.00", "12.00", "25.00")));
        AppDriver.tap(AppDriver.row(screen, R.id.rv_base, 0, R.id.iv_cart_item_radio));
        // Selecting the post and then the plan at index 1 sets the order total to that plan's fee,
        // 12.00.
        AppDriver.tap(AppDriver.row(screen, R.id.rv_base2, 1, R.id.tv));
        assertEquals("提交订单 ¥12.00", ((TextView) zhiding.findViewById(R.id.tv_sure)).getText().toString());
        AppDriver.tap(zhiding.findViewById(R.id.tv_sure));
        final PaynumActivity pay = app.next(PaynumActivity.class);
        final Intent payment = pay.getIntent();
        // The payment screen receives the pinned post's id in the extra tiezi.
        assertEquals("103", payment.getStringExtra("tiezi"));

        assertEquals("12.00", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        AppDriver.tap(pay.findViewById(R.id.tv_we_chat));
        AppDriver.tap(pay.findViewById(R.id.tv_pay_sure));
        // The payment screen finishes once the pay request returns.
        Backend.await(pay::isFinishing);
        // After paying, preference key 654 holds the same post id that was passed as tiezi.
        assertEquals("103", SharedPreferenceUtils.getCustomAppProfile("654"));

        // Reopening payment with the same order id still shows the 12.00 amount due.
        final Intent again = to(PaynumActivity.class).putExtra("id", payment.getStringExtra("id"));
        final PaynumActivity unpaid = open(PaynumActivity.class, again);
        awaitText(unpaid.findViewById(R.id.tv_pay_price), "12.00");
    }

    @Test
    public void myPostsShowTheirReviewStatusARejectedOneOpensTheEditorAndOneIsDeleted() {
        // User 2 owns the posts this test lists.
        SharedPreferenceUtils.setUId("2");
        AppDriver.tap(tab(R.id.rb_4, MineFragment.class).getView().findViewById(R.id.relative1));
        final SerachList4Activity mine = app.next(SerachList4Activity.class);
        final View screen = mine.getWindow().getDecorView();
        final View list = mine.findViewById(R.id.recyclerView);
        // Nine posts are expected before the first is inspected.
        Backend.await(() -> titles(list).size() == 9);
        assertEquals("被驳回的转卖帖", titles(list).get(0));
        assertEquals("审核失败", ((TextView) AppDriver.row(screen, R.id.recyclerView, 0, R.id.tv_status)).getText().toString());
        // Tapping a rejected post opens the editor with that post's id rather than the detail
        // screen.
        AppDriver.tap(AppDriver.row(screen, R.id.recyclerView, 0, R.id.relatvie_kejiao));
        Backend.await(() -> shadowOf(mine).peekNextStartedActivity() != null);
        final Intent edit = started();
        assertEquals(InvitationActivity2.class.getName(), edit.getComponent().getClassName());
        assertEquals("121", edit.getStringExtra("id"));

        // The delete icon of the same first row removes it; the list drops to eight without it.
        AppDriver.tap(AppDriver.row(screen, R.id.recyclerView, 0, R.id.iv_del));
        Backend.await(() -> titles(list).size() == 8);
        assertTrue(!titles(list).contains("被驳回的转卖帖"));
    }
}
