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
import com.sc.clb.base.fragments.Recordfanyong3;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.order.SureOrderjifenActivity;
import com.sc.clb.order.SureOrderjifenActivity2;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Activities and points: vote, check in, the points mall and its cart, redeeming points goods. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        Backend.start();
        SharedPreferenceUtils.setAppSign(true);
    }

    /** Signs the member in and taps a shortcut of the 头条 page (the ids its checked-in binding wires). */
    private void fromHeadlines(String member, int shortcut) {
        SharedPreferenceUtils.setUId(member);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.run(Duration.ofSeconds(2));
        AppDriver.tap(AppDriver.fragment(main.getSupportFragmentManager(), ActionFragment.class).getView()
                .findViewById(shortcut));
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits until the list shows rows and returns them. */
    private static List<BaseEntity> loaded(View screen, int list) {
        Backend.await(() -> !AppDriver.rows(screen, list).isEmpty());
        return AppDriver.rows(screen, list);
    }

    private static int indexOf(List<BaseEntity> rows, String field, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.get(i).getField(field))) {
                return i;
            }
        }
        throw new AssertionError(value + " not in " + rows);
    }

    /** The member's points cart as the stand-in answers it. */
    private static String pointsCart(String member) {
        return Backend.get("clb/api/car/getCarList?type=2&memberid=" + member);
    }

    /** The member's points as the points page shows them. */
    private int points() {
        final View screen = root(Robolectric.buildActivity(MyMoneyActivity2.class).setup().get());
        Backend.await(() -> !text(screen.findViewById(R.id.tv_money)).equals("0"));
        return Integer.parseInt(text(screen.findViewById(R.id.tv_money)));
    }

    /** The detail page of the points goods 环保袋 (50 points), as the mall opens it. */
    private static ShopInfoActivity bagDetail() {
        final ShopInfoActivity detail = Robolectric.buildActivity(ShopInfoActivity.class,
                new Intent().putExtra("id", "308")).setup().get();
        Backend.await(() -> "50积分".equals(text(detail.findViewById(R.id.tv_price))));
        return detail;
    }

    @Test
    public void aMemberVotesForAnEntryOfAnOpenActivityOnce() {
        fromHeadlines("1", R.id.re1);
        final View votes = root(app.next(VoteActivity.class));
        final int open = indexOf(loaded(votes, R.id.recyclerView), "title", "最美庭院评选");
        assertEquals("结束时间：2099-12-31 23:59:59", text(AppDriver.row(votes, R.id.recyclerView, open, R.id.kejiao_name3)));
        AppDriver.tap(AppDriver.row(votes, R.id.recyclerView, open, R.id.relatvie_kejiao));
        final View entries = root(app.next(VoteInfoActivity.class));
        final int entry = indexOf(loaded(entries, R.id.recyclerView), "content", "航城街道花园");
        assertEquals("得票：0", text(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name3)));

        AppDriver.tap(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name2));
        Backend.await(() -> "已投票".equals(text(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name2))));
        assertEquals("得票：1", text(AppDriver.row(entries, R.id.recyclerView, entry, R.id.kejiao_name3)));

        AppDriver.tap(AppDriver.row(votes, R.id.recyclerView, open, R.id.relatvie_kejiao));
        final View again = root(app.next(VoteInfoActivity.class));
        loaded(again, R.id.recyclerView);
        assertEquals("1", AppDriver.rows(again, R.id.recyclerView).get(entry).getField("istoupiao"));
        assertEquals("得票：1", text(AppDriver.row(again, R.id.recyclerView, entry, R.id.kejiao_name3)));
    }

    @Test
    public void theCheckInPageOpensForTheMember() {
        fromHeadlines("1", R.id.re2);
        final WebView web = app.next(SignActivity.class).findViewById(R.id.web);
        assertEquals("http://www.shop.example/sc-demo-api/clb/h5/Detail/qiandao?memberid=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pointsGoodsGoIntoThePointsCartFromTheMallAndTheDetailPage() {
        fromHeadlines("9", R.id.re3);
        final View mall = root(app.next(IntegralActivity.class));
        final List<BaseEntity> goods = loaded(mall, R.id.recyclerView);
        assertEquals(3, goods.size());
        AppDriver.tap(AppDriver.row(mall, R.id.recyclerView, indexOf(goods, "name", "积分兑换：环保袋"), R.id.iv_shop_car));
        AppDriver.tap(AppDriver.row(mall, R.id.recyclerView, indexOf(goods, "name", "积分兑换：保温杯"), R.id.find_shop_lay));
        final ShopInfoActivity detail = app.next(ShopInfoActivity.class);
        Backend.await(() -> "200积分".equals(text(detail.findViewById(R.id.tv_price))));
        assertEquals("积分兑换：保温杯", text(detail.findViewById(R.id.tv_name)));
        AppDriver.tap(detail.findViewById(R.id.iv_shopcar));
        Backend.await(() -> pointsCart("9").contains("积分兑换：环保袋") && pointsCart("9").contains("积分兑换：保温杯"));

        final View cart = root(Robolectric.buildActivity(ShopCarActivity.class).setup().get());
        final List<BaseEntity> lines = loaded(cart, R.id.rv_base2);
        assertEquals("50", lines.get(indexOf(lines, "name", "积分兑换：环保袋")).getField("price"));
        assertEquals("200", lines.get(indexOf(lines, "name", "积分兑换：保温杯")).getField("price"));
    }

    @Test
    public void aPointsGoodsItemIsRedeemedFromItsDetailPage() {
        SharedPreferenceUtils.setUId("9");
        final int before = points();
        final ShopInfoActivity detail = bagDetail();
        AppDriver.tap(detail.findViewById(R.id.relative_shop2));
        final SureOrderjifenActivity2 order = app.next(SureOrderjifenActivity2.class);
        Backend.await(() -> "林芳".equals(text(order.findViewById(R.id.tv_order_sure_name))));
        assertEquals("实付款: 50积分", text(order.findViewById(R.id.tv_order_sure_price)));
        AppDriver.tap(order.findViewById(R.id.tv_order_sure_pay));
        app.next(MainActivity.class);
        assertTrue(order.isFinishing());

        assertEquals(before - 50, points());
        final MyMoneyActivity2 page = Robolectric.buildActivity(MyMoneyActivity2.class).setup().get();
        final View spent = AppDriver.fragment(page.getSupportFragmentManager(), Recordfanyong3.class).getView();
        loaded(spent, R.id.rv_base);
        assertEquals("消费：-50", text(AppDriver.row(spent, R.id.rv_base, 0, R.id.tv_name)));
    }

    @Test
    public void thePointsCartIsRedeemedAsOneOrder() {
        SharedPreferenceUtils.setUId("9");
        final ShopInfoActivity detail = bagDetail();
        final String cartBefore = pointsCart("9");
        AppDriver.tap(detail.findViewById(R.id.iv_shopcar));
        Backend.await(() -> !pointsCart("9").equals(cartBefore));
        final int before = points();

        final ShopCarActivity cartScreen = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        final View cart = root(cartScreen);
        loaded(cart, R.id.rv_base2);
        AppDriver.tap(cartScreen.findViewById(R.id.relative2));
        AppDriver.tap(cartScreen.findViewById(R.id.tv_cart_select2));
        final String total = text(cart.findViewById(R.id.tv_cart_price3)).replace(".00积分", "");
        AppDriver.tap(cartScreen.findViewById(R.id.tv_cart_close2));
        app.next(SureOrderjifenActivity.class);
        Backend.await(() -> text(app.current().findViewById(R.id.tv_order_sure_price)).equals("实付积分: " + total + "积分"));
        Backend.await(() -> "林芳".equals(text(app.current().findViewById(R.id.tv_order_sure_name))));
        AppDriver.tap(app.current().findViewById(R.id.tv_order_sure_pay));
        app.next(MainActivity.class);

        assertEquals(before - Integer.parseInt(total), points());
        assertFalse(pointsCart("9").contains("积分兑换"));
    }
}
