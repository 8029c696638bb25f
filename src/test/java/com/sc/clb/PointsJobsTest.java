/*
 * Drives the app's points features end to end under Robolectric: voting, the check-in page, the
 * points mall and its cart, and redeeming points goods. Each test calls signIn first, which stores
 * a user id and launches the main screen into the shared main field. fromHeadlines, fromMe and the
 * screen helpers built on them all tap through that field. The helpers pointsPage, bagDetail and
 * pointsCartScreen each start from main and return the screen they reach. Results are checked both
 * on widgets and on the raw text Backend.get returns for a request path.
 */
package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sc.clb.base.activitys.IntegralActivity;
import com.sc.clb.base.activitys.MyMoneyActivity2;
import com.sc.clb.base.activitys.ShopCarActivity;
import com.sc.clb.base.activitys.ShopInfoActivity;
import com.sc.clb.base.activitys.SignActivity;
import com.sc.clb.base.activitys.VoteActivity;
import com.sc.clb.base.activitys.VoteInfoActivity;
import com.sc.clb.base.fragments.ActionFragment;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.base.fragments.Recordfanyong3;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.order.SureOrderjifenActivity;
import com.sc.clb.order.SureOrderjifenActivity2;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Activities and points: vote, check in, the points mall and its cart, redeeming points goods. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    /**
     * One driver per test instance, used to launch the main screen and to pick up, by class, each
     * activity a tap starts.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by signIn, and set again after an order is paid, because paying lands on a new
     * MainActivity that later helpers must tap through.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.start();
        // The sign flag is set here for every test; the user id is stored later, in signIn, since
        // tests use different members.
        SharedPreferenceUtils.setAppSign(true);
    }

    /** Signs the member in and opens the main screen as it shows after sign-in. */
    private void signIn(String member) {
        SharedPreferenceUtils.setUId(member);
        main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Runs two seconds of app time so the main screen's first loads settle before any tap
        // reaches it.
        AppDriver.run(Duration.ofSeconds(2));
    }

    /** Taps a shortcut of the 头条 page on the 首页 tab (the ids its checked-in binding wires). */
    private void fromHeadlines(int shortcut) {
        // rb_0 selects the home tab first, so the ActionFragment's view is showing before the
        // shortcut is looked up inside it.
        AppDriver.tap(main.findViewById(R.id.rb_0));
        // The fragment is found by class in main's fragment manager, and the shortcut id is
        // searched only inside that fragment's view.
        AppDriver.tap(AppDriver.fragment(main.getSupportFragmentManager(), ActionFragment.class).getView()
                .findViewById(shortcut));
    }

    /** Taps an entry of the Me tab. */
    private void fromMe(int entry) {
        // rb_4 switches to the Me tab first, so the MineFragment's view exists before the entry is
        // looked up in it.
        AppDriver.tap(main.findViewById(R.id.rb_4));
        AppDriver.tap(AppDriver.fragment(main.getSupportFragmentManager(), MineFragment.class).getView()
                .findViewById(entry));
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits until the list shows rows and returns them. */
    private static List<BaseEntity> loaded(View screen, int list) {
        // Returns the rows only after at least one is present, so callers never index into a list
        // that has not loaded yet.
        Backend.await(() -> !AppDriver.rows(screen, list).isEmpty());
        return AppDriver.rows(screen, list);
    }

    /**
     * Linear search on one field where the first match wins; for rows named A, B and value B it
     * returns 1.
     */
    private static int indexOf(List<BaseEntity> rows, String field, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i).getField(field))) {
                return i;
            }
        }
        // A missing value fails the test with all rows listed, rather than returning -1 for a
        // caller to misuse.
        throw new AssertionError(value + " not in " + rows);
    }

    /** The member's points cart as the stand-in answers it. */
    private static String pointsCart(String member) {
        // The raw answer is compared as text before and after a tap, so a test can see that an add
        // request changed the member's points cart.
        return Backend.get("clb/api/car/getCarList?type=2&memberid=" + member);
    }

    /** Opens the points page from the Me tab once the member's points show. */
    private MyMoneyActivity2 pointsPage() {
        fromMe(R.id.re1);
        final MyMoneyActivity2 page = app.next(MyMoneyActivity2.class);
        // Waits until the balance label reads anything but "0", so points() parses a loaded
        // balance; a member whose real balance is 0 would never satisfy this wait.
        Backend.await(() -> !text(page.findViewById(R.id.tv_money)).equals("0"));
        return page;
    }

    private static int points(MyMoneyActivity2 page) {
        // parseInt throws on text such as "50.00", so the label has to hold whole points.
        return Integer.parseInt(text(page.findViewById(R.id.tv_money)));
    }

    /** The detail page of the points goods 环保袋 (50 points), opened from the points mall. */
    private ShopInfoActivity bagDetail() {
        // tv3 on the headlines page opens the points mall.
        fromHeadlines(R.id.tv3);
        final View mall = root(app.next(IntegralActivity.class));
        final int bag = indexOf(loaded(mall, R.id.recyclerView), "name", "积分兑换：环保袋");
        AppDriver.tap(AppDriver.row(mall, R.id.recyclerView, bag, R.id.find_shop_lay));
        final ShopInfoActivity detail = app.next(ShopInfoActivity.class);
        // The price reaching "50积分" shows that the detail has loaded the bag's data, not merely
        // opened.
        Backend.await(() -> "50积分".equals(text(detail.findViewById(R.id.tv_price))));
        return detail;
    }

    /** Opens the cart from the Me tab and shows its points tab once its lines are in. */
    private ShopCarActivity pointsCartScreen() {
        fromMe(R.id.shopcar1);
        final ShopCarActivity cart = app.next(ShopCarActivity.class);
        // Waits for rv_base2's lines before tapping relative2, the points tab, so that tab shows
        // loaded lines.
        loaded(root(cart), R.id.rv_base2);
        AppDriver.tap(cart.findViewById(R.id.relative2));
        return cart;
    }

    @Test
    public void aMemberVotesForAnEntryOfAnOpenActivityOnce() {
        // Member 1 votes, and the test then reopens the same activity to check that the vote was
        // stored.
        signIn("1");
        fromHeadlines(R.id.tv1);
        final View votes = root(app.next(VoteActivity.class));
        final int open = indexOf(loaded(votes, R.id.recyclerView), "title", "最美庭院评选");
        // The entry's end time lies far in the future, which is what keeps this activity open for
        // voting.
        assertEquals("结束时间：2099-12-31 23:59:59", text(AppDriver.row(votes, R.id.recyclerView, open, R.id.kejiao_name3)));
        AppDriver.tap(AppDriver.row(votes, R.id.recyclerView, open, R.id.relatvie_kejiao));
        final View entries = root(app.next(VoteInfoActivity.class));
        final int entry = indexOf(loaded(entries, R.id.recyclerView), "content", "航城街道花园");
        // The count starts at 0, so after exactly one vote it must read 1.
        assertEquals("得票：0", text(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name3)));

        AppDriver.tap(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name2));
        // The vote button's label turning to 已投票 is taken as the sign that the vote request
        // returned.
        Backend.await(() -> "已投票".equals(text(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name2))));
        assertEquals("得票：1", text(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name3)));

        // Taps the same row of the vote list again, since that screen is still open underneath, to
        // load the entries afresh.
        AppDriver.tap(AppDriver.row(votes, R.id.recyclerView, open, R.id.relatvie_kejiao));
        final View again = root(app.next(VoteInfoActivity.class));
        loaded(again, R.id.recyclerView);
        // In the reloaded row, istoupiao "1" marks this member as having voted, and the count
        // stays at 1, so the reopening did not add a vote.
        assertEquals("1", AppDriver.rows(again, R.id.recyclerView).get(entry).getField("istoupiao"));
        assertEquals("得票：1", text(AppDriver.row(again, R.id.recyclerView, entry, R.id.kejiao_name3)));
    }

    @Test
    public void theCheckInPageOpensForTheMember() {
        signIn("1");
        fromHeadlines(R.id.re2);
        final WebView web = app.next(SignActivity.class).findViewById(R.id.web);
        // The check-in page is a web page keyed by memberid=1, the id signIn stored.
        assertEquals("http://www.shop.example/sc-demo-api/clb/h5/Detail/qiandao?memberid=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pointsGoodsGoIntoThePointsCartFromTheMallAndTheDetailPage() {
        // Member 9 is the member the cart and redeem tests use.
        signIn("9");
        fromHeadlines(R.id.tv3);
        final View mall = root(app.next(IntegralActivity.class));
        final List<BaseEntity> goods = loaded(mall, R.id.recyclerView);
        // The mall lists exactly three points goods.
        assertEquals(3, goods.size());
        final int bag = indexOf(goods, "name", "积分兑换：环保袋");
        final String sold = text(AppDriver.row(mall, R.id.recyclerView, bag, R.id.tv_name3));
        // The sales figure on screen must appear verbatim as the xiaoliang field in the goods list
        // answer; the assertion message shows the screen text on failure.
        assertTrue(sold, Backend.get("clb/api/jifengoods/getQJifenGoodsList").contains("\"xiaoliang\":\"" + sold + "\""));
        // iv_shop_car adds the bag straight from its mall row; the cup is added from its detail
        // page below, so both ways of adding are covered.
        AppDriver.tap(AppDriver.row(mall, R.id.recyclerView, bag, R.id.iv_shop_car));
        AppDriver.tap(AppDriver.row(mall, R.id.recyclerView, indexOf(goods, "name", "积分兑换：保温杯"), R.id.find_shop_lay));
        final ShopInfoActivity detail = app.next(ShopInfoActivity.class);
        Backend.await(() -> "200积分".equals(text(detail.findViewById(R.id.tv_price))));
        assertEquals("积分兑换：保温杯", text(detail.findViewById(R.id.tv_name)));
        AppDriver.tap(detail.findViewById(R.id.iv_shopcar));
        // Both names must be in the member's points cart answer before the cart screen is opened.
        Backend.await(() -> pointsCart("9").contains("积分兑换：环保袋") && pointsCart("9").contains("积分兑换：保温杯"));

        final List<BaseEntity> lines = loaded(root(pointsCartScreen()), R.id.rv_base2);
        // Prices are compared as the rows' raw price fields, without the 积分 suffix the detail page
        // shows.
        assertEquals("50", lines.get(indexOf(lines, "name", "积分兑换：环保袋")).getField("price"));
        assertEquals("200", lines.get(indexOf(lines, "name", "积分兑换：保温杯")).getField("price"));
    }

    @Test
    public void aPointsGoodsItemIsRedeemedFromItsDetailPage() {
        signIn("9");
        // The balance before redeeming, read from a freshly opened points page.
        final int before = points(pointsPage());
        final ShopInfoActivity detail = bagDetail();
        // relative_shop2 redeems this one item at once, skipping the cart.
        AppDriver.tap(detail.findViewById(R.id.relative_shop2));
        final SureOrderjifenActivity2 order = app.next(SureOrderjifenActivity2.class);
        // Waits for the delivery name on the order screen, so the member's address has loaded
        // before paying.
        Backend.await(() -> "林芳".equals(text(order.findViewById(R.id.tv_order_sure_name))));
        assertEquals("实付款: 50积分", text(order.findViewById(R.id.tv_order_sure_price)));
        AppDriver.tap(order.findViewById(R.id.tv_order_sure_pay));
        // Paying leads to a new MainActivity; main is reassigned so that pointsPage taps through
        // the live screen.
        main = app.next(MainActivity.class);
        assertTrue(order.isFinishing());

        final MyMoneyActivity2 page = pointsPage();
        // For example, a balance of 300 before the redemption must read 250 after it.
        assertEquals(before - 50, points(page));
        // Recordfanyong3 is the spending-records page inside the points page; its first row, index
        // 0, must be this -50 entry.
        final View spent = AppDriver.fragment(page.getSupportFragmentManager(), Recordfanyong3.class).getView();
        loaded(spent, R.id.rv_base);
        assertEquals("消费：-50", text(AppDriver.row(spent, R.id.rv_base, 0, R.id.tv_name)));
    }

    @Test
    public void thePointsCartIsRedeemedAsOneOrder() {
        signIn("9");
        final ShopInfoActivity detail = bagDetail();
        // Snapshots the raw cart answer so the wait below can tell the add request went through,
        // even if the bag was already in the cart.
        final String cartBefore = pointsCart("9");
        AppDriver.tap(detail.findViewById(R.id.iv_shopcar));
        Backend.await(() -> !pointsCart("9").equals(cartBefore));
        // The balance is read only after the bag is in the cart, so it is the balance the checkout
        // spends from.
        final int before = points(pointsPage());

        final ShopCarActivity cartScreen = pointsCartScreen();
        final View cart = root(cartScreen);
        // tv_cart_select2 selects all the lines of the points tab.
        AppDriver.tap(cartScreen.findViewById(R.id.tv_cart_select2));
        // Strips the ".00积分" suffix, so "250.00积分" becomes "250", which parseInt accepts further
        // down.
        final String total = text(cart.findViewById(R.id.tv_cart_price3)).replace(".00积分", "");
        AppDriver.tap(cartScreen.findViewById(R.id.tv_cart_close2));
        // The order screen is read through app.current() in the steps below, not through this
        // returned value.
        app.next(SureOrderjifenActivity.class);
        // The confirm screen must show the same total the cart showed.
        Backend.await(() -> text(app.current().findViewById(R.id.tv_order_sure_price)).equals("实付积分: " + total + "积分"));
        Backend.await(() -> "林芳".equals(text(app.current().findViewById(R.id.tv_order_sure_name))));
        AppDriver.tap(app.current().findViewById(R.id.tv_order_sure_pay));
        main = app.next(MainActivity.class);

        // For example, a balance of 400 and a total of "250" must leave 150.
        assertEquals(before - Integer.parseInt(total), points(pointsPage()));
        // No line containing 积分兑换 may remain, so the order emptied the member's points cart.
        assertFalse(pointsCart("9").contains("积分兑换"));
    }
}
