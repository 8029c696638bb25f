// Stand-in for the app's backend (the real server can't be had): goods, carts, delivery
// addresses, orders, goods reviews, post pinning and the payment requests. Payment itself is a
// billing service: nothing here marks an order paid, so cash orders stay unpaid.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer.Api;
import standin.backend.BackendServer.Failure;
import standin.backend.BackendServer.Req;

import static standin.backend.BackendServer.ERROR;
import static standin.backend.Store.pick;
import static standin.backend.Store.str;

final class ShopApi {
    /** Goods, cart and order type: "1" paid in cash, "2" paid in points (jifen). */
    private static final String CASH = "1", POINTS = "2";
    /** Order status: 1 to pay, 2 to ship, 3 shipped, 4 received; "-1" asks for all. */
    private static final String TO_PAY = "1", TO_SHIP = "2", SHIPPED = "3", DONE = "4", ALL = "-1";

    private ShopApi() {
    }

    static void register(Map<String, Api> r, final Store s) {
        r.put("clb/api/goods/getLGoodsList", q -> s.page(goods(s, CASH, q.p("categoryid"), ""), q, 20));
        r.put("clb/api/goods/getQGoodsList", q -> s.page(goods(s, CASH, "", ""), q, 20));
        r.put("clb/api/goods/searchGoodsList", q -> s.page(goods(s, CASH, "", q.p("name")), q, 20));
        r.put("clb/api/jifengoods/getQJifenGoodsList", q -> s.page(goods(s, POINTS, "", ""), q, 20));

        // Goods fields under data; the shop and the favourite mark at the top of the envelope.
        r.put("clb/api/goods/getGoodsDetailList", q -> {
            JSONObject g = needGoods(s, q.p("goodsId"));
            boolean fav = false;
            for (JSONObject f : s.where("favourites", "memberid", q.p("memberid"))) {
                fav |= g.getString("id").equals(f.getString("objectid"));
            }
            List<JSONObject> shops = s.rows("shop");
            JSONObject shop = shops.isEmpty() ? null : shops.get(0);
            q.top.put("isShouCang", fav ? "1" : "0");
            q.top.putAll(pick(shop, "shopImage", "shopNicme", "shopPhone"));
            return goodsView(g);
        });

        registerCart(r, s);
        registerAddress(r, s);
        registerOrders(r, s);
        registerPinsAndPay(r, s);
    }

    private static void registerCart(Map<String, Api> r, final Store s) {
        // Adds one piece: a new line, or one more on the member's line of these goods and type.
        r.put("clb/api/car/addcar", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            JSONObject g = needGoods(s, q.p("goodsid"));
            String type = q.p("type").isEmpty() ? CASH : q.p("type");
            for (JSONObject line : s.where("cart", "memberid", me)) {
                if (g.getString("id").equals(line.getString("goodsid")) && type.equals(line.getString("type"))) {
                    line.put("goosnumber", String.valueOf(Store.toInt(line.getString("goosnumber")) + 1));
                    return pick(line, "id", "goosnumber");
                }
            }
            JSONObject line = new JSONObject(true);
            line.put("memberid", me);
            line.put("goodsid", g.getString("id"));
            line.put("type", type);
            line.put("goosnumber", "1");
            s.insert("cart", line);
            return pick(line, "id", "goosnumber");
        });

        // Takes one piece off the member's (newest) line of these goods; the last piece stays.
        r.put("clb/api/car/reducecar", q -> {
            List<JSONObject> lines = s.where("cart", "memberid", s.needMember(q.p("memberid")).getString("id"));
            Store.newestFirst(lines);
            for (JSONObject line : lines) {
                if (q.p("goodsid").equals(line.getString("goodsid"))) {
                    int n = Store.toInt(line.getString("goosnumber"));
                    if (n <= 1) {
                        throw new Failure(ERROR, "商品数量不能再减少了");
                    }
                    line.put("goosnumber", String.valueOf(n - 1));
                    return pick(line, "id", "goosnumber");
                }
            }
            throw new Failure(ERROR, "购物车中没有该商品");
        });

        r.put("clb/api/car/delcar", q -> {
            for (String id : q.need("carids", "请选择要删除的商品").split(",")) {
                JSONObject line = s.byId("cart", id.trim());
                if (line != null) {
                    s.remove("cart", line);
                }
            }
            return null;
        });

        r.put("clb/api/car/getCarList", q -> {
            List<JSONObject> out = new ArrayList<>();
            String type = q.p("type").isEmpty() ? CASH : q.p("type");
            List<JSONObject> lines = s.where("cart", "memberid", s.needMember(q.p("memberid")).getString("id"));
            Store.newestFirst(lines);
            for (JSONObject line : lines) {
                if (type.equals(line.getString("type"))) {
                    out.add(cartView(s, line));
                }
            }
            return s.page(out, q, 100);
        });

        r.put("clb/api/car/getCarListbyIds", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject line : cartLines(s, q.need("carids", "请选择商品"), null)) {
                out.add(cartView(s, line));
            }
            return s.page(out, q, 100);
        });
    }

    /** Delivery addresses; the default one ("ismoren" "1") comes first in the list. */
    private static void registerAddress(Map<String, Api> r, final Store s) {
        r.put("clb/api/address/getAddresslist", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : s.where("addresses", "memberid", s.needMember(q.p("memberid")).getString("id"))) {
                out.add("1".equals(a.getString("ismoren")) ? 0 : out.size(), addressView(a));
            }
            return s.page(out, q, 100);
        });

        r.put("clb/api/address/addaddress", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            JSONObject a = new JSONObject(true);
            a.put("memberid", me);
            fillAddress(a, q);
            // A member's first address becomes the default.
            a.put("ismoren", s.where("addresses", "memberid", me).isEmpty() ? "1" : "0");
            s.insert("addresses", a);
            return pick(a, "id");
        });

        r.put("clb/api/address/updateaddress", q -> {
            JSONObject a = needAddress(s, q.p("id"), q.p("memberid"));
            fillAddress(a, q);
            return pick(a, "id");
        });

        r.put("clb/api/address/morenaddress", q -> {
            JSONObject chosen = needAddress(s, q.p("addressid"), q.p("memberid"));
            for (JSONObject a : s.where("addresses", "memberid", chosen.getString("memberid"))) {
                a.put("ismoren", a == chosen ? "1" : "0");
            }
            return null;
        });

        // Deletes by "id" (or "addressid"); the default passes to the newest address left.
        r.put("clb/api/address/deladdress", q -> {
            String id = q.p("id").isEmpty() ? q.p("addressid") : q.p("id");
            JSONObject a = s.byId("addresses", id);
            if (a == null) {
                throw new Failure(ERROR, "地址不存在");
            }
            s.remove("addresses", a);
            List<JSONObject> left = s.where("addresses", "memberid", a.getString("memberid"));
            if ("1".equals(a.getString("ismoren")) && !left.isEmpty()) {
                Store.newestFirst(left);
                left.get(0).put("ismoren", "1");
            }
            return null;
        });
    }

    private static void registerOrders(Map<String, Api> r, final Store s) {
        // Moves the chosen cart lines into a new order and answers its id as data.
        r.put("clb/api/ordergoods/carCreatOrder", q -> {
            JSONObject me = s.needMember(q.p("memberid"));
            List<JSONObject> lines = cartLines(s, q.need("ids", "请选择商品"), me.getString("id"));
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject line : lines) {
                items.add(orderLine(s, needGoods(s, line.getString("goodsid")), Store.toInt(line.getString("goosnumber"))));
            }
            JSONObject order = createOrder(s, me, q, items);
            for (JSONObject line : lines) {
                s.remove("cart", line);
            }
            return order.getString("id");
        });

        r.put("clb/api/ordergoods/goodsCreatOrder", q -> {
            JSONObject me = s.needMember(q.p("memberid"));
            int n = Math.max(1, q.num("countGoosnumber", 1));
            List<JSONObject> items = new ArrayList<>();
            items.add(orderLine(s, needGoods(s, q.p("goodsid")), n));
            return createOrder(s, me, q, items).getString("id");
        });

        // One record per order line; the lines of one order share its id, and objectid is the order to pay.
        r.put("clb/api/ordergoods/myOrderList", q -> {
            String status = q.p("status").isEmpty() ? ALL : q.p("status");
            List<JSONObject> orders = s.where("orders", "memberid", s.needMember(q.p("memberid")).getString("id"));
            Store.newestFirst(orders);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : orders) {
                if ((q.p("type").isEmpty() || q.p("type").equals(o.getString("type")))
                        && (ALL.equals(status) || status.equals(o.getString("status")))) {
                    for (Object item : o.getJSONArray("goods")) {
                        JSONObject v = pick(o, "id", "shopname", "status", "zprice", "zjifen", "creattime", "zorderno", "type");
                        v.putAll(pick((JSONObject) item, "images", "goodsnumber", "goodsid"));
                        v.put("objectid", o.getString("id"));
                        out.add(v);
                    }
                }
            }
            return s.page(out, q, 100);
        });

        r.put("clb/api/ordergoods/myOrderDetail", q -> {
            JSONObject o = needOrder(s, q.p("orderid"));
            JSONObject data = new JSONObject(true);
            data.put("clbZorderEntity", pick(o, "id", "zorderno", "status", "type", "sjmember", "shphone", "shaddress",
                    "shopname", "kuaidino", "kuaidiname", "peisongname", "peisongphone", "creattime", "zprice", "zjifen", "liuyan"));
            JSONArray items = new JSONArray();
            for (Object item : o.getJSONArray("goods")) {
                items.add(pick((JSONObject) item, "id", "goodsid", "name", "images", "price", "jifen", "goodsnumber", "pinglunid"));
            }
            data.put("clbZorderGoods", items);
            return data;
        });

        r.put("clb/api/ordergoods/querenShouhuo", q -> {
            JSONObject o = needOrder(s, q.p("orderid"));
            if (!SHIPPED.equals(o.getString("status"))) {
                throw new Failure(ERROR, "订单尚未发货，不能确认收货");
            }
            o.put("status", DONE);
            return null;
        });

        r.put("clb/api/ordergoods/addGoodsPinglun", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            JSONObject line = null;
            for (JSONObject o : s.where("orders", "memberid", me)) {
                for (Object item : o.getJSONArray("goods")) {
                    if (q.p("ordergoodsid").equals(((JSONObject) item).getString("id"))) {
                        line = (JSONObject) item;
                    }
                }
            }
            if (line == null) {
                throw new Failure(ERROR, "订单商品不存在");
            }
            if (!str(line, "pinglunid").isEmpty()) {
                throw new Failure(ERROR, "该商品已评价");
            }
            JSONObject review = new JSONObject(true);
            review.put("goodsid", line.getString("goodsid"));
            review.put("memberid", me);
            review.put("content", q.need("content", "请输入评价内容"));
            s.insert("goodsreviews", review);
            line.put("pinglunid", review.getString("id"));
            return pick(review, "id");
        });

        // Reviews of a goods item; yuliu1 is the reviewer's nickname and yuliu2 their avatar.
        r.put("clb/api/ordergoods/getGoodsPinglunList", q -> {
            List<JSONObject> reviews = s.where("goodsreviews", "goodsid", q.p("goodsid"));
            Store.newestFirst(reviews);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rv : reviews) {
                JSONObject v = pick(rv, "id", "goodsid", "memberid", "content", "creattime");
                JSONObject m = s.member(rv.getString("memberid"));
                v.put("yuliu1", m == null ? "" : str(m, "nicename"));
                v.put("yuliu2", m == null ? "" : str(m, "images"));
                out.add(v);
            }
            return s.page(out, q, 10);
        });
    }

    private static void registerPinsAndPay(Map<String, Api> r, final Store s) {
        r.put("clb/api/luntan/getZhidingList", q -> s.page(s.rows("zhidingplans"), q, 100));

        // A pin request for a post under a plan: an unpaid pin order with the plan's fee.
        r.put("clb/api/ztiezi/zhiding", q -> {
            JSONObject post = s.byId("posts", q.p("id"));
            JSONObject plan = s.byId("zhidingplans", q.p("zhidingid"));
            if (post == null || plan == null) {
                throw new Failure(ERROR, post == null ? "帖子不存在" : "请选择置顶方案");
            }
            JSONObject pin = new JSONObject(true);
            pin.put("tieziid", post.getString("id"));
            pin.put("memberid", post.getString("memberid"));
            pin.put("zhidingdays", plan.getString("zhidingdays"));
            pin.put("zprice", plan.getString("zhidingfee"));
            pin.put("status", TO_PAY);
            s.insert("pinorders", pin);
            return pick(pin, "id", "zprice");
        });
        r.put("clb/api/luntan/getTieziZhidingPrice", q -> pick(needPayable(s, "1", q.p("objectid")), "id", "zprice"));

        // Payment requests (Alipay order string / WeChat prepay fields) for an unpaid order;
        // "type" 1 is a pin order, 2 a goods order. The order stays unpaid.
        r.put("clb/api/pay/appPay", q -> {
            JSONObject o = needPayable(s, q.p("type"), q.p("Objectid"));
            // In this stub the Alipay order string carries only the order id, the amount and a
            // fixed subject, with no app id, method or signature. A real order string for the
            // Alipay app SDK is signed with the merchant's key, and Alipay refuses one that is
            // unsigned.
            return "out_trade_no=" + o.getString("id") + "&total_amount=" + o.getString("zprice") + "&subject=clb";
        });
        r.put("clb/api/pay/createOrder", q -> {
            JSONObject o = needPayable(s, q.p("type"), q.p("Objectid"));
            JSONObject data = new JSONObject(true);
            // In this stub the app id is a fixed value, partnerId and sign are empty, and the
            // prepayId is built from the order id. WeChat Pay expects a prepay id that its own
            // unified-order call issued and a sign made with the merchant key, and the WeChat
            // client will not complete a payment without them.
            data.put("appId", "YOUR_WX_APP_ID");
            data.put("partnerId", "");
            data.put("prepayId", "prepay-" + o.getString("id"));
            data.put("nonceStr", Long.toHexString(System.nanoTime()));
            data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", "");
            return data;
        });
    }

    private static JSONObject needPayable(Store s, String type, String id) {
        JSONObject o = s.byId("1".equals(type) ? "pinorders" : "orders", id);
        if (o == null) {
            throw new Failure(ERROR, "订单不存在");
        }
        if (!TO_PAY.equals(o.getString("status"))) {
            throw new Failure(ERROR, "订单无需支付");
        }
        return o;
    }

    /** Listed goods of a type, optionally of one category and with a word in the name. */
    private static List<JSONObject> goods(Store s, String type, String categoryid, String name) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.where("goods", "type", type)) {
            if (!"1".equals(g.getString("isdel")) && (categoryid.isEmpty() || categoryid.equals(g.getString("categoryid")))
                    && str(g, "name").contains(name)) {
                out.add(goodsView(g));
            }
        }
        return out;
    }

    static JSONObject goodsView(JSONObject g) {
        return pick(g, "id", "categoryid", "type", "name", "price", "jifen", "images", "content", "xiaoliang", "isdel");
    }

    private static JSONObject needGoods(Store s, String id) {
        JSONObject g = s.byId("goods", id);
        if (g == null || "1".equals(g.getString("isdel"))) {
            throw new Failure(ERROR, "商品已下架");
        }
        return g;
    }

    private static JSONObject cartView(Store s, JSONObject line) {
        JSONObject g = s.byId("goods", line.getString("goodsid"));
        JSONObject v = goodsView(g);
        if (g == null) {
            v.put("id", line.getString("goodsid"));
            v.put("isdel", "1");
        }
        v.put("carid", line.getString("id"));
        v.put("goosnumber", line.getString("goosnumber"));
        v.put("type", line.getString("type"));
        return v;
    }

    /** The cart lines of a comma list of ids, all of which must exist (and be the member's). */
    private static List<JSONObject> cartLines(Store s, String ids, String member) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject line = s.byId("cart", id.trim());
            if (line == null || member != null && !member.equals(line.getString("memberid"))) {
                throw new Failure(ERROR, "购物车商品不存在，请刷新");
            }
            out.add(line);
        }
        return out;
    }

    private static JSONObject addressView(JSONObject a) {
        return pick(a, "id", "shoujianname", "lianxiphone", "address", "detailaddress", "ismoren");
    }

    private static void fillAddress(JSONObject a, Req q) {
        a.put("shoujianname", q.need("shoujianname", "请输入收件人"));
        a.put("lianxiphone", q.need("lianxiphone", "请输入联系电话"));
        a.put("address", q.need("address", "请选择所在地区"));
        a.put("detailaddress", q.need("detailaddress", "请输入详细地址"));
    }

    private static JSONObject needAddress(Store s, String id, String member) {
        JSONObject a = s.byId("addresses", id);
        if (a == null || !member.isEmpty() && !member.equals(a.getString("memberid"))) {
            throw new Failure(ERROR, "地址不存在");
        }
        return a;
    }

    private static JSONObject orderLine(Store s, JSONObject g, int n) {
        JSONObject item = pick(g, "name", "images", "price", "jifen");
        item.put("id", s.nextId());
        item.put("goodsid", g.getString("id"));
        item.put("goodsnumber", String.valueOf(n));
        item.put("pinglunid", "");
        return item;
    }

    /**
     * The order's totals come from the goods' own prices. A cash order waits for payment; a
     * points order is paid from the member's points at once, or refused when they fall short.
     */
    private static JSONObject createOrder(Store s, JSONObject me, Req q, List<JSONObject> items) {
        JSONObject address = s.byId("addresses", q.need("addressid", "请选择收货地址"));
        if (address == null || !me.getString("id").equals(address.getString("memberid"))) {
            throw new Failure(ERROR, "请选择收货地址");
        }
        String type = q.p("type").isEmpty() ? CASH : q.p("type");
        double price = 0;
        int points = 0;
        for (JSONObject item : items) {
            int n = Store.toInt(item.getString("goodsnumber"));
            price += Store.toMoney(item.getString("price")) * n;
            points += Store.toInt(item.getString("jifen")) * n;
        }
        String status = TO_PAY;
        if (POINTS.equals(type)) {
            int have = Store.toInt(str(me, "jifen"));
            if (have < points) {
                throw new Failure(ERROR, "积分不足");
            }
            me.put("jifen", String.valueOf(have - points));
            status = TO_SHIP;
        }
        JSONObject order = new JSONObject(true);
        String id = s.nextId();
        order.put("id", id);
        order.put("zorderno", Store.now().replaceAll("\\D", "") + id);
        order.put("memberid", me.getString("id"));
        order.put("type", type);
        order.put("status", status);
        order.put("zprice", Store.money(price));
        order.put("zjifen", String.valueOf(points));
        order.put("liuyan", q.p("liuyan"));
        order.put("sjmember", address.getString("shoujianname"));
        order.put("shphone", address.getString("lianxiphone"));
        order.put("shaddress", str(address, "address") + str(address, "detailaddress"));
        List<JSONObject> shops = s.rows("shop");
        order.put("shopname", shops.isEmpty() ? "" : str(shops.get(0), "shopNicme"));
        JSONArray goods = new JSONArray();
        for (JSONObject item : items) {
            goods.add(item);
            JSONObject g = s.byId("goods", item.getString("goodsid"));
            g.put("xiaoliang", String.valueOf(Store.toInt(str(g, "xiaoliang")) + Store.toInt(item.getString("goodsnumber"))));
        }
        order.put("goods", goods);
        return s.insert("orders", order);
    }

    private static JSONObject needOrder(Store s, String id) {
        JSONObject o = s.byId("orders", id);
        if (o == null) {
            throw new Failure(ERROR, "订单不存在");
        }
        return o;
    }
}
