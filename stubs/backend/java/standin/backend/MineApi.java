// Stand-in for the app's backend (the real server can't be had): vote activities, the member's
// points and wallet records, withdrawals, the FAQ and the customer-service number.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer.Api;
import standin.backend.BackendServer.Failure;

import static standin.backend.BackendServer.ERROR;
import static standin.backend.ContentApi.picked;
import static standin.backend.Store.pick;

final class MineApi {
    /** Activity state as the app reads "isover": "1" still open, "2" ended. */
    private static final String OPEN = "1", ENDED = "2";
    /** Withdrawal status: 1 waiting for review, 2 paid out, 3 refused (the amount returns to the balance). */
    private static final String PENDING = "1", REFUSED = "3";
    /** Order type of points orders, whose points are the member's spending. */
    private static final String POINTS = "2";

    private MineApi() {
    }

    static void register(Map<String, Api> r, final Store s) {
        registerVotes(r, s);

        // Earnings of the member's orders (order amount less the platform's percentage), newest
        // first, and beside the page the balance that may be withdrawn as "yue".
        r.put("clb/api/tixian/getYuelist", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            List<JSONObject> rows = s.where("earnings", "memberid", me);
            Store.newestFirst(rows);
            JSONObject data = s.page(picked(rows, "id", "jifen", "creattime", "zprice", "comissionsale", "type"), q, 100);
            data.put("yue", Store.money(balance(s, me)));
            return data;
        });

        r.put("clb/api/tixian/getAddresslist", q -> {
            List<JSONObject> rows = s.where("withdrawals", "memberid", s.needMember(q.p("memberid")).getString("id"));
            Store.newestFirst(rows);
            return s.page(picked(rows, "id", "status", "tixianprice", "creattime", "reason"), q, 100);
        });

        // A withdrawal to an Alipay account waits for review; it may not exceed the balance.
        r.put("clb/api/tixian/tixian", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            double amount = Store.toMoney(q.need("tixianprice", "请输入提现金额"));
            String account = q.need("zhifubaonumber", "请输入支付宝账号");
            if (amount <= 0) {
                throw new Failure(ERROR, "提现金额不正确");
            }
            if (amount > balance(s, me) + 0.001) {
                throw new Failure(ERROR, "账户金额不足");
            }
            JSONObject w = new JSONObject(true);
            w.put("memberid", me);
            w.put("tixianprice", Store.money(amount));
            w.put("zhifubaonumber", account);
            w.put("status", PENDING);
            w.put("reason", "");
            return pick(s.insert("withdrawals", w), "id", "status", "tixianprice");
        });

        // Points earned (type "1" for posting, "2" for checking in), newest first.
        r.put("clb/api/tixian/getJifenlist", q -> {
            List<JSONObject> rows = s.where("pointlog", "memberid", s.needMember(q.p("memberid")).getString("id"));
            Store.newestFirst(rows);
            return s.page(picked(rows, "id", "jifen", "creattime", "zprice", "comissionsale", "type"), q, 100);
        });

        // Points spent: the member's points orders, newest first.
        r.put("clb/api/tixian/xiaoJifenlist", q -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : s.where("orders", "memberid", s.needMember(q.p("memberid")).getString("id"))) {
                if (POINTS.equals(o.getString("type"))) {
                    rows.add(o);
                }
            }
            Store.newestFirst(rows);
            return s.page(picked(rows, "id", "zjifen", "creattime"), q, 100);
        });

        r.put("clb/api/question/getQuestionList", q -> s.page(picked(s.rows("questions"), "id", "title", "content"), q, 20));

        r.put("clb/api/kefu/getKefuInfo", q -> {
            List<JSONObject> kefu = s.rows("kefu");
            if (kefu.isEmpty()) {
                throw new Failure(ERROR, "暂无客服电话");
            }
            return pick(kefu.get(0), "id", "content");
        });
    }

    /** Vote activities ("huodong"), their entries ("huodongx") and one vote per member and entry. */
    private static void registerVotes(Map<String, Api> r, final Store s) {
        r.put("clb/api/huodong/getHuodongList", q -> {
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> all = s.rows("huodong");
            all.sort((a, b) -> Store.str(b, "starttime").compareTo(Store.str(a, "starttime")));
            for (JSONObject h : all) {
                JSONObject v = pick(h, "id", "title", "image", "starttime", "endtime");
                v.put("isover", isOpen(h) ? OPEN : ENDED);
                int votes = 0;
                for (JSONObject x : s.where("huodongx", "huogongid", h.getString("id"))) {
                    votes += s.where("votes", "huodongxid", x.getString("id")).size();
                }
                v.put("piaonumber", String.valueOf(votes));
                out.add(v);
            }
            return s.page(out, q, 20);
        });

        r.put("clb/api/huodong/getHuodongxList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject x : s.where("huodongx", "huogongid", q.need("huogongid", "缺少活动id"))) {
                JSONObject v = pick(x, "id", "huogongid", "content", "image");
                v.put("piaonumber", String.valueOf(s.where("votes", "huodongxid", x.getString("id")).size()));
                v.put("istoupiao", voted(s, q.p("memberid"), x.getString("id")) ? "1" : "0");
                out.add(v);
            }
            return s.page(out, q, 100);
        });

        r.put("clb/api/huodong/toupiao", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            JSONObject x = s.byId("huodongx", q.p("huodongxid"));
            if (x == null) {
                throw new Failure(ERROR, "投票选项不存在");
            }
            if (!isOpen(s.byId("huodong", x.getString("huogongid")))) {
                throw new Failure(ERROR, "活动已结束");
            }
            if (voted(s, me, x.getString("id"))) {
                throw new Failure(ERROR, "不能重复投票");
            }
            JSONObject vote = new JSONObject(true);
            vote.put("huodongxid", x.getString("id"));
            vote.put("memberid", me);
            s.table("votes").add(vote);
            return null;
        });
    }

    private static boolean isOpen(JSONObject huodong) {
        String now = Store.now();
        return huodong != null && Store.str(huodong, "starttime").compareTo(now) <= 0
                && Store.str(huodong, "endtime").compareTo(now) > 0;
    }

    private static boolean voted(Store s, String member, String entry) {
        for (JSONObject v : s.where("votes", "huodongxid", entry)) {
            if (member.equals(v.getString("memberid"))) {
                return true;
            }
        }
        return false;
    }

    /** Earnings less what was withdrawn or waits for review. */
    private static double balance(Store s, String member) {
        double total = 0;
        for (JSONObject e : s.where("earnings", "memberid", member)) {
            total += Store.toMoney(Store.str(e, "zprice")) * (1 - Store.toInt(Store.str(e, "comissionsale")) / 100.0);
        }
        for (JSONObject w : s.where("withdrawals", "memberid", member)) {
            if (!REFUSED.equals(w.getString("status"))) {
                total -= Store.toMoney(Store.str(w, "tixianprice"));
            }
        }
        return total;
    }
}
