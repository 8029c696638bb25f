/*
 * Drives the shop features under Robolectric: browsing and searching goods, the cash cart,
 * checkout up to the payment screen, the order tabs, reviews and delivery addresses. setUp starts
 * Backend and signs member 1 in. A test that needs another member calls signIn before its first
 * screen, because main() launches the main screen only once per test, for whoever is signed in at
 * that moment. Lists are read through their BaseQuickAdapter data, so column and rowView match
 * rows by a field's value rather than by position. cartCount reads the member's cash cart from
 * Backend directly to check what a tap changed there.
 */
package com.sc.clb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.address.AddressActivity;
import com.sc.clb.address.AddressAddActivity;
import com.sc.clb.base.activitys.Integral2Activity;
import com.sc.clb.base.activitys.LocationSelectActivity;
import com.sc.clb.base.activitys.MineInformationActivity;
import com.sc.clb.base.activitys.OrderinformationActivity;
import com.sc.clb.base.activitys.SerachList3Activity;
import com.sc.clb.base.activitys.ShopCarActivity;
import com.sc.clb.base.activitys.ShopInfo2Activity;
import com.sc.clb.base.fragments.ActionFragment;
import com.sc.clb.base.fragments.CircleFragment2;
import com.sc.clb.base.fragments.MineFragment;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.order.Paynum2Activity;
import com.sc.clb.order.SureOrderActivity;
import com.sc.clb.order.SureOrderActivity2;
import com.sc.clb.order.SureOrderpActivity;
import com.sc.clb.utils.EnhanceTabLayout;
import com.sc.clb.utils.file.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The shop: goods, cart, checkout up to payment, orders, reviews and delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * One driver per test instance, used to launch the main screen, pick up each started activity
     * by class and go back to a screen still open.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Null until main() first runs in a test; after that it is the screen every tab helper taps
     * through.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.start();
        signIn("1");
    }

    /**
     * Only stores preferences and does not relaunch anything, so it has to run before main() for
     * the new member to apply.
     */
    private static void signIn(String member) {
        SharedPreferenceUtils.setUId(member);
        SharedPreferenceUtils.setAppSign(true);
    }

    private static BaseQuickAdapter<BaseEntity, ?> adapter(RecyclerView list) {
        // The cast is unchecked: every list read here is expected to hold BaseEntity rows in a
        // BaseQuickAdapter, and another adapter type fails with a ClassCastException at this line.
        @SuppressWarnings("unchecked")
        final BaseQuickAdapter<BaseEntity, ?> adapter = (BaseQuickAdapter<BaseEntity, ?>) list.getAdapter();
        return adapter;
    }

    /** The values of one field over the rows of a list. */
    private static List<String> column(RecyclerView list, String field) {
        final List<String> values = new ArrayList<>();
        // Values keep the adapter's order, so index i of the result matches adapter position i.
        for (BaseEntity row : adapter(list).getData()) {
            values.add(row.getField(field));
        }
        return values;
    }

    /** The view with the id in the row whose field has the value, scrolled to as a user scrolls to it. */
    private static View rowView(RecyclerView list, String field, String value, int id) {
        // indexOf gives the first row whose field equals value, or -1; the assertion turns -1 into
        // a failure that lists the whole column.
        final int position = column(list, field).indexOf(value);
        assertTrue(value + " not in " + column(list, field), position >= 0);
        // The list's own id is passed together with the list as the root, so the row lookup finds
        // the list through that id.
        return AppDriver.row(list, list.getId(), position, id);
    }


    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** The main screen as it opens after sign-in (once a test, for the member signed in by then). */
    private MainActivity main() {
        // Lazy launch: later calls reuse the same screen, and the two seconds of run time let its
        // first loads finish.
        if (main == null) {
            main = (MainActivity) app.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            AppDriver.run(Duration.ofSeconds(2));
        }
        return main;
    }

    /** Taps an entry of the Me tab. */
    private void me(int entry) {
        AppDriver.tap(main().findViewById(R.id.rb_4));
        AppDriver.tap(AppDriver.fragment(main.getSupportFragmentManager(), MineFragment.class).getView().findViewById(entry));
    }

    private CircleFragment2 shopTab() {
        AppDriver.tap(main().findViewById(R.id.rb_3));
        // After rb_3 shows the shop tab, it is found among the fragments by type; AssertionError
        // if absent.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof CircleFragment2) {
                return (CircleFragment2) page;
            }
        }
        throw new AssertionError("no shop tab");
    }

    /** The goods grid of the category page the shop tab's pager shows at a position. */
    private static RecyclerView categoryPage(CircleFragment2 shop, int position) {
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>"; the lookup
        // goes through the shop tab's child manager because the pager lives inside that fragment.
        final Fragment page = shop.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
        return page.getView().findViewById(R.id.rv_base);
    }

    @Test
    public void browseGoodsByCategoryAndOpenABannersGoods() {
        final CircleFragment2 shop = shopTab();
        // EnhanceTabLayout wraps a standard TabLayout, whose tabs are then counted and read.
        final TabLayout tabs = ((EnhanceTabLayout) shop.getView().findViewById(R.id.tab_layout)).getTabLayout();
        Backend.await(() -> tabs.getTabCount() == 3);
        assertEquals("生鲜", tabs.getTabAt(0).getText().toString());
        Backend.await(() -> categoryPage(shop, 0).getAdapter().getItemCount() == 2);
        // List.of also checks order: the first category's two goods in exactly this order.
        assertEquals(List.of("本地土鸡蛋 30枚", "海鲜礼盒"), column(categoryPage(shop, 0), "name"));

        // The TabLayout's first child is the strip of tab views, and its second child is the
        // second category's tab.
        AppDriver.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        Backend.await(() -> categoryPage(shop, 1).getAdapter().getItemCount() > 0);
        assertEquals(List.of("抽纸 12包", "洗衣液 2kg"), column(categoryPage(shop, 1), "name"));

        // The banner view's first child is its pager; its first page is tapped once it has any
        // page at all.
        final ViewGroup bannerPager = (ViewGroup) ((ViewGroup) shop.getView().findViewById(R.id.banner_find)).getChildAt(0);
        Backend.await(() -> bannerPager.getChildCount() > 0);
        AppDriver.tap(bannerPager.getChildAt(0));
        final ShopInfo2Activity goods = app.next(ShopInfo2Activity.class);
        Backend.await(() -> text(goods, R.id.tv_name).equals("本地土鸡蛋 30枚"));

        AppDriver.tap(main.findViewById(R.id.rb_0));
        // more on the headlines page opens the full goods list, which holds cash goods and leaves
        // out the points goods.
        AppDriver.tap(AppDriver.fragment(main.getSupportFragmentManager(), ActionFragment.class).getView().findViewById(R.id.more));
        final RecyclerView all = app.next(Integral2Activity.class).findViewById(R.id.recyclerView);
        Backend.await(() -> all.getAdapter().getItemCount() > 0);
        assertTrue(column(all, "name").containsAll(List.of("海鲜礼盒", "蓝牙耳机")));
        assertFalse(column(all, "name").contains("积分兑换：保温杯"));
    }

    @Test
    public void searchGoodsByName() {
        final CircleFragment2 shop = shopTab();
        ((EditText) shop.getView().findViewById(R.id.et_search)).setText("耳机");
        AppDriver.tap(shop.getView().findViewById(R.id.iv_search));
        final SerachList3Activity results = app.next(SerachList3Activity.class);
        final RecyclerView list = results.findViewById(R.id.recyclerView);
        // The word matches exactly one item, and re, the empty view, stays hidden.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("蓝牙耳机", column(list, "name").get(0));
        assertEquals(View.GONE, results.findViewById(R.id.re).getVisibility());
        AppDriver.tap(rowView(list, "name", "蓝牙耳机", R.id.find_shop_lay));
        // The detail is started with goods id 305 as its id extra.
        assertEquals("305", app.next(ShopInfo2Activity.class).getIntent().getStringExtra("id"));

        // Typing alone reruns the search with no tap: the list drops to zero rows and re shows.
        type(results, R.id.et_search, "没有这种商品");
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, results.findViewById(R.id.re).getVisibility());
    }

    /** Finds the one goods item the word names with the shop tab's search and opens its detail page. */
    private ShopInfo2Activity goods(String word) {
        final CircleFragment2 shop = shopTab();
        ((EditText) shop.getView().findViewById(R.id.et_search)).setText(word);
        AppDriver.tap(shop.getView().findViewById(R.id.iv_search));
        final RecyclerView list = app.next(SerachList3Activity.class).findViewById(R.id.recyclerView);
        // Requires exactly one match, so the word passed in has to name a single goods item.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        AppDriver.tap(AppDriver.row(list, R.id.recyclerView, 0, R.id.find_shop_lay));
        final ShopInfo2Activity goods = app.next(ShopInfo2Activity.class);
        // A non-empty name means the detail's data has loaded.
        Backend.await(() -> !text(goods, R.id.tv_name).isEmpty());
        return goods;
    }

    @Test
    public void goodsDetailShowsShopAndReviewsAndTheFavouriteIsKept() {
        final ShopInfo2Activity goods = goods("土鸡蛋");
        assertEquals("本地土鸡蛋 30枚", text(goods, R.id.tv_name));
        assertEquals("¥29.90", text(goods, R.id.tv_price));
        assertEquals("社区优选", text(goods, R.id.tv_name2));
        final RecyclerView reviews = goods.findViewById(R.id.recyclerView);
        // Reviews load separately from the goods, so the test waits for a known review before
        // reading its author.
        Backend.await(() -> column(reviews, "content").contains("鸡蛋很新鲜，包装完好。"));
        assertEquals("阿兰", ((TextView) rowView(reviews, "content", "鸡蛋很新鲜，包装完好。", R.id.tv_name)).getText().toString());

        // The label's starting state is not fixed, so the expected label after one tap is the
        // other of the two.
        final String before = text(goods, R.id.tv_shoucang);
        final String after = before.equals("已收藏") ? "收藏" : "已收藏";
        AppDriver.tap(goods.findViewById(R.id.tv_shoucang));
        Backend.await(() -> text(goods, R.id.tv_shoucang).equals(after));
        // A detail opened again through search must show the new state, so it was stored and not
        // only flipped on screen.
        assertEquals(after, text(goods("土鸡蛋"), R.id.tv_shoucang));

        final ShopInfo2Activity again = goods("土鸡蛋");
        // A third detail taps once more, which must bring the label back to where it started.
        AppDriver.tap(again.findViewById(R.id.tv_shoucang));
        Backend.await(() -> text(again, R.id.tv_shoucang).equals(before));
    }

    /** Opens the cart from the Me tab, as a user does. */
    private ShopCarActivity cart() {
        me(R.id.shopcar1);
        return app.next(ShopCarActivity.class);
    }

    /** How many of the goods item the member's cash cart holds, as the stand-in answers it. */
    private static int cartCount(String goodsId) {
        // type=1 asks for the member's cash cart; its lines sit under data.page.records.
        final JSONObject page = JSON.parseObject(Backend.get("clb/api/car/getCarList?type=1&memberid="
                + SharedPreferenceUtils.getUserId())).getJSONObject("data").getJSONObject("page");
        for (Object line : page.getJSONArray("records")) {
            if (goodsId.equals(((JSONObject) line).getString("id"))) {
                // goosnumber holds the quantity as text; when no line has the id, the count is 0.
                return Integer.parseInt(((JSONObject) line).getString("goosnumber"));
            }
        }
        return 0;
    }

    @Test
    public void addGoodsToTheCartChangeTheQuantityAndDelete() {
        // Counts relative to the starting quantity, so the test holds whatever the cart already
        // contained.
        final int before = cartCount("303");
        AppDriver.tap(goods("抽纸").findViewById(R.id.iv_shopcar));
        Backend.await(() -> cartCount("303") == before + 1);

        final ShopCarActivity screen = cart();
        final RecyclerView list = screen.findViewById(R.id.rv_base);
        Backend.await(() -> column(list, "id").contains("303"));
        // The + button must raise the stored quantity by one.
        AppDriver.tap(rowView(list, "id", "303", R.id.iv_cart_item_add));
        Backend.await(() -> cartCount("303") == before + 2);
        AppDriver.tap(rowView(list, "id", "303", R.id.iv_cart_item_radio));
        // Selecting the line makes the total its price times its quantity; with before 0 that is 2
        // × 19.9, "¥39.80". Locale.ROOT keeps the decimal mark a dot.
        assertEquals(String.format(Locale.ROOT, "¥%.2f", 19.9 * (before + 2)), text(screen, R.id.tv_cart_price));
        // The − button lowers the quantity by one and the total follows; with before 0, 1 × 19.9
        // gives "¥19.90".
        AppDriver.tap(rowView(list, "id", "303", R.id.iv_cart_item_cut));
        Backend.await(() -> cartCount("303") == before + 1);
        assertEquals(String.format(Locale.ROOT, "¥%.2f", 19.9 * (before + 1)), text(screen, R.id.tv_cart_price));

        // Deleting the line removes it from the screen and from the stored cart alike.
        AppDriver.tap(rowView(list, "id", "303", R.id.tv_cart_item_delete));
        Backend.await(() -> !column(list, "id").contains("303"));
        assertEquals(0, cartCount("303"));
    }

    @Test
    public void editModeDeletesTheSelectedLinesAndLeavingItChecksOutAgain() {
        AppDriver.tap(goods("耳机").findViewById(R.id.iv_shopcar));
        AppDriver.tap(goods("数据线").findViewById(R.id.iv_shopcar));
        Backend.await(() -> cartCount("305") > 0 && cartCount("306") > 0);
        final ShopCarActivity screen = cart();
        final RecyclerView list = screen.findViewById(R.id.rv_base);
        Backend.await(() -> column(list, "id").containsAll(List.of("305", "306")));
        // tv_toolbar_save switches to edit mode, where the bottom button reads 删除 and removes the
        // selected lines.
        AppDriver.tap(screen.findViewById(R.id.tv_toolbar_save));
        assertEquals("删除", text(screen, R.id.tv_cart_close));
        AppDriver.tap(rowView(list, "id", "305", R.id.iv_cart_item_radio));
        AppDriver.tap(rowView(list, "id", "306", R.id.iv_cart_item_radio));
        AppDriver.tap(screen.findViewById(R.id.tv_cart_close));
        Backend.await(() -> !column(list, "id").contains("305") && !column(list, "id").contains("306"));
        // Both lines are gone from the stored cart as well as from the screen.
        assertEquals(0, cartCount("305") + cartCount("306"));

        // A second tap leaves edit mode, and the bottom button reads 结算 again.
        AppDriver.tap(screen.findViewById(R.id.tv_toolbar_save));
        assertEquals("结算", text(screen, R.id.tv_cart_close));
    }

    @Test
    public void orderTheCashCartUpToPayment() {
        AppDriver.tap(goods("洗衣液").findViewById(R.id.iv_shopcar));
        Backend.await(() -> cartCount("304") > 0);
        final ShopCarActivity screen = cart();
        final RecyclerView list = screen.findViewById(R.id.rv_base);
        Backend.await(() -> column(list, "id").contains("304"));
        // The quantity is read after the add, so the expected total matches whatever the cart
        // held.
        final int count = cartCount("304");
        AppDriver.tap(rowView(list, "id", "304", R.id.iv_cart_item_radio));
        AppDriver.tap(screen.findViewById(R.id.tv_cart_close));

        final SureOrderActivity order = app.next(SureOrderActivity.class);
        Backend.await(() -> text(order, R.id.tv_order_sure_price).contains("¥") && text(order, R.id.tv_order_sure_name).length() > 0);
        // For example, a count of 2 gives 25.5 × 2, "51.00".
        final String total = String.format(Locale.ROOT, "%.2f", 25.5 * count);
        assertEquals("实付款: ¥" + total, text(order, R.id.tv_order_sure_price));
        assertEquals("王明", text(order, R.id.tv_order_sure_name));
        // Placing the order opens the payment screen, which shows the total without ¥ and carries
        // the new order's id.
        AppDriver.tap(order.findViewById(R.id.tv_order_sure_pay));

        final Paynum2Activity pay = app.next(Paynum2Activity.class);
        assertEquals(total, text(pay, R.id.tv_pay_price));
        assertFalse(pay.getIntent().getStringExtra("id").isEmpty());
        // The ordered line has left the cash cart, and the new order id is listed under 待付款.
        assertEquals(0, cartCount("304"));
        assertTrue(unpaidOrders().contains(pay.getIntent().getStringExtra("id")));
    }

    /** Opens my orders from a shortcut of the Me tab (全部, 待付款, 待发货, 待收货, 已完成). */
    private OrderinformationActivity orders(int shortcut) {
        me(shortcut);
        return app.next(OrderinformationActivity.class);
    }

    /** The order ids the 待付款 tab of my orders lists. */
    private List<String> unpaidOrders() {
        // tv_no1 on the Me tab opens my orders; tab 1 is 待付款.
        final RecyclerView list = ordersTab(orders(R.id.tv_no1), 1);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return column(list, "id");
    }

    /** The list of a tab of my orders (全部, 待付款, 待发货, 待收货, 已完成). */
    private static RecyclerView ordersTab(OrderinformationActivity orders, int tab) {
        // Maps tab index to fragment class name; the numbers in the names do not follow tab order,
        // since tab 1 (待付款) is ArrearageFragment5.
        final String[] pages = {"ArrearageFragment1", "ArrearageFragment5", "ArrearageFragment2", "ArrearageFragment3",
                "ArrearageFragment4"};
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            // Matched by simple class name among the orders screen's fragments; an index with no
            // such fragment fails the test.
            if (page.getClass().getSimpleName().equals(pages[tab])) {
                return page.getView().findViewById(R.id.rv_base);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void buyOneGoodsItemNowUpToPayment() {
        final ShopInfo2Activity goods = goods("数据线");
        // relative_shop2 buys this one item at once, opening SureOrderpActivity with the item on
        // it.
        AppDriver.tap(goods.findViewById(R.id.relative_shop2));
        final SureOrderpActivity order = app.next(SureOrderpActivity.class);
        assertEquals("快充数据线", text(order, R.id.tv_order_sure_item_name));
        Backend.await(() -> text(order, R.id.tv_order_sure_name).equals("王明"));
        AppDriver.tap(order.findViewById(R.id.tv_order_sure_pay));
        final Paynum2Activity pay = app.next(Paynum2Activity.class);
        // The payment amount is the price of one item.
        assertEquals("15.00", text(pay, R.id.tv_pay_price));
        assertTrue(unpaidOrders().contains(pay.getIntent().getStringExtra("id")));
    }

    @Test
    public void trackAShippedOrderSeeItsDetailAndConfirmReceipt() {
        // tv_order3 opens my orders; tab 3, 待收货, lists the shipped order 601.
        final OrderinformationActivity orders = orders(R.id.tv_order3);
        final RecyclerView toReceive = ordersTab(orders, 3);
        Backend.await(() -> column(toReceive, "id").contains("601"));
        AppDriver.tap(rowView(toReceive, "id", "601", R.id.arrearage_lay));

        final SureOrderActivity2 detail = app.next(SureOrderActivity2.class);
        Backend.await(() -> text(detail, R.id.tv_order_sure_name).equals("王明"));
        assertEquals("快递名称：顺丰速运", text(detail, R.id.kuaidi_name));
        assertEquals(List.of("本地土鸡蛋 30枚"), column(detail.findViewById(R.id.rv_order_sure), "name"));
        // tv_type on the order detail confirms receipt, after which the detail closes itself.
        AppDriver.tap(detail.findViewById(R.id.tv_type));
        Backend.await(detail::isFinishing);

        // app.back returns to the orders screen still open underneath; its 待收货 list must drop 601,
        // which then shows under 已完成.
        app.back(orders);
        Backend.await(() -> !column(toReceive, "id").contains("601"));
        final RecyclerView done = ordersTab(orders(R.id.tv_order4), 4);
        Backend.await(() -> column(done, "id").contains("601"));
    }

    @Test
    public void anUnpaidOrderInTheListIsPaidAsThatOrder() {
        final RecyclerView toPay = ordersTab(orders(R.id.tv_no1), 1);
        Backend.await(() -> column(toPay, "id").contains("605"));
        // The row's tv_type pays that unpaid order: the payment screen gets its id 605 and its
        // amount.
        AppDriver.tap(rowView(toPay, "id", "605", R.id.tv_type));
        final Paynum2Activity pay = app.next(Paynum2Activity.class);
        assertEquals("605", pay.getIntent().getStringExtra("id"));
        assertEquals("99.00", text(pay, R.id.tv_pay_price));
    }

    @Test
    public void reviewGoodsOfACompletedOrder() {
        final RecyclerView done = ordersTab(orders(R.id.tv_order4), 4);
        Backend.await(() -> column(done, "id").contains("603"));
        // tv_shop_order opens the completed order's detail, listing its goods lines.
        AppDriver.tap(rowView(done, "id", "603", R.id.tv_shop_order));
        final SureOrderActivity2 detail = app.next(SureOrderActivity2.class);
        final RecyclerView lines = detail.findViewById(R.id.rv_order_sure);
        Backend.await(() -> column(lines, "id").contains("604"));
        AppDriver.tap(rowView(lines, "id", "604", R.id.pinjia1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.relative_pinlun).getVisibility());
        type(detail, R.id.et, "纸质柔软，下次还买。");
        // tv_sure sends the review; the panel hides and pinjia2 shows on that line in its place.
        AppDriver.tap(detail.findViewById(R.id.tv_sure));
        Backend.await(() -> detail.findViewById(R.id.relative_pinlun).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, rowView(lines, "id", "604", R.id.pinjia2).getVisibility());

        final RecyclerView reviews = goods("抽纸").findViewById(R.id.recyclerView);
        Backend.await(() -> column(reviews, "content").contains("纸质柔软，下次还买。"));
        // The review shows on the goods page, with the author's nickname in yuliu1 read at the
        // review's own index.
        assertEquals("长乐小王", column(reviews, "yuliu1").get(column(reviews, "content").indexOf("纸质柔软，下次还买。")));
    }

    /**
     * Fills name, a phone number and street, saves, and waits until the form closes; the province
     * is set beforehand by the caller.
     */
    private AddressAddActivity fillAddress(AddressAddActivity form, String name, String detail) {
        type(form, R.id.et_address_add_name, name);
        type(form, R.id.et_address_add_mobile, "13912345678");
        type(form, R.id.et_address_add_detail, detail);
        AppDriver.tap(form.findViewById(R.id.tv_toolbar_save));
        Backend.await(form::isFinishing);
        return form;
    }

    @Test
    public void manageDeliveryAddressesFromTheProfile() {
        // Member 3 is stored before main() first launches, so the Me tab opens for this member.
        signIn("3");
        me(R.id.re_top);
        final MineInformationActivity profile = app.next(MineInformationActivity.class);
        AppDriver.tap(profile.findViewById(R.id.rl_info_address));
        final AddressActivity addresses = app.next(AddressActivity.class);
        final RecyclerView list = addresses.findViewById(R.id.recyclerView);
        AppDriver.tap(addresses.findViewById(R.id.tv_add_address));

        final AddressAddActivity form = app.next(AddressAddActivity.class);
        // iv_address opens the region picker; the text confirmed there comes back into the form's
        // province field.
        AppDriver.tap(form.findViewById(R.id.iv_address));
        final LocationSelectActivity region = app.next(LocationSelectActivity.class);
        type(region, R.id.et_location_address, "福建省福州市长乐区");
        AppDriver.tap(region.findViewById(R.id.tv_location_sure));
        app.back(form);
        assertEquals("福建省福州市长乐区", text(form, R.id.tv_address_add_province));
        fillAddress(form, "老陈", "营前街道8号");
        app.back(addresses);
        Backend.await(() -> column(list, "shoujianname").contains("老陈"));
        // The first address saved becomes the default, ismoren "1".
        assertEquals("1", column(list, "ismoren").get(0));

        AppDriver.tap(rowView(list, "shoujianname", "老陈", R.id.tv_address_item_edit));
        final AddressAddActivity edit = app.next(AddressAddActivity.class);
        assertEquals("营前街道8号", text(edit, R.id.et_address_add_detail));
        fillAddress(edit, "陈先生", "营前街道9号");
        app.back(addresses);
        // Editing replaces the row in place, leaving a single address with the new name.
        Backend.await(() -> column(list, "shoujianname").equals(List.of("陈先生")));
        assertEquals("营前街道9号", column(list, "detailaddress").get(0));

        AppDriver.tap(addresses.findViewById(R.id.tv_add_address));
        final AddressAddActivity second = app.next(AddressAddActivity.class);
        // Typing the province text directly skips the region picker.
        type(second, R.id.tv_address_add_province, "福建省福州市长乐区");
        fillAddress(second, "陈太太", "营前街道10号");
        app.back(addresses);
        Backend.await(() -> column(list, "shoujianname").equals(List.of("陈太太", "陈先生")));
        // The newest address is listed first and becomes the default, and the earlier one drops to
        // "0".
        assertEquals(List.of("1", "0"), column(list, "ismoren"));
        AppDriver.tap(rowView(list, "shoujianname", "陈先生", R.id.tv_address_item_edit));
        fillAddress(app.next(AddressAddActivity.class), "陈先生", "营前街道11号");
        app.back(addresses);
        Backend.await(() -> column(list, "detailaddress").contains("营前街道11号"));
        // Editing the non-default address leaves it non-default.
        assertEquals("0", column(list, "ismoren").get(column(list, "shoujianname").indexOf("陈先生")));
        // Deleting the default leaves only the other address in the list.
        AppDriver.tap(rowView(list, "shoujianname", "陈太太", R.id.tv_address_item_delete));
        Backend.await(() -> column(list, "shoujianname").equals(List.of("陈先生")));
    }

    @Test
    public void anOrderWithoutAddressAsksForOneAndTakesThePickedAddress() {
        // Member 2 has no delivery address, so the order screen shows tv_add_address.
        signIn("2");
        AppDriver.tap(goods("海鲜").findViewById(R.id.relative_shop2));
        final SureOrderpActivity order = app.next(SureOrderpActivity.class);
        Backend.await(() -> order.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE);
        AppDriver.tap(order.findViewById(R.id.tv_order_sure_pay));
        // Paying without an address starts no activity within a second, so next returns null.
        assertNull(app.next(Duration.ofSeconds(1)));

        // re opens the address list for picking one for this order.
        AppDriver.tap(order.findViewById(R.id.re));
        final AddressActivity addresses = app.next(AddressActivity.class);
        AppDriver.tap(addresses.findViewById(R.id.tv_add_address));
        final AddressAddActivity form = app.next(AddressAddActivity.class);
        type(form, R.id.tv_address_add_province, "福建省福州市长乐区");
        fillAddress(form, "阿兰", "首占镇3号");
        app.back(addresses);
        final RecyclerView list = addresses.findViewById(R.id.recyclerView);
        Backend.await(() -> column(list, "shoujianname").contains("阿兰"));
        // Tapping the new address's row picks it for the order and returns.
        AppDriver.tap(rowView(list, "shoujianname", "阿兰", R.id.ly_address_item));

        app.back(order);
        assertEquals("阿兰", text(order, R.id.tv_order_sure_name));
        // The order shows province and street joined with no separator.
        assertEquals("福建省福州市长乐区首占镇3号", text(order, R.id.tv_order_sure_address));
        AppDriver.tap(order.findViewById(R.id.tv_order_sure_pay));
        // One 海鲜 item costs 168.00.
        assertEquals("168.00", text(app.next(Paynum2Activity.class), R.id.tv_pay_price));
    }
}
