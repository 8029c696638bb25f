// Stand-in for the app's backend (the real server can't be had): start-up data, SMS code,
// sign-in, member records, counters and notices.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;

import standin.backend.BackendServer.Api;
import standin.backend.BackendServer.Failure;

import static standin.backend.BackendServer.ERROR;
import static standin.backend.Store.pick;

final class AccountApi {
    /** Answer of wxLogin for an openid that no member has bound yet. */
    static final int NOT_BOUND = 106;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Map<String, Api> r, final Store s) {
        r.put("clb/api/huanying/gethuanyinglist", q -> s.page(s.rows("huanying"), q, 10));

        r.put("clb/api/women/getWomenlist", q -> {
            JSONObject doc = s.find("women", "type", q.need("type", "缺少类型"));
            if (doc == null) {
                throw new Failure(ERROR, "内容不存在");
            }
            return pick(doc, "id", "type", "title", "content");
        });

        r.put("clb/api/version/getVersionInfo", q -> {
            JSONObject v = s.find("version", "type", q.p("type"));
            if (v == null) {
                throw new Failure(ERROR, "暂无版本信息");
            }
            JSONObject data = new JSONObject(true);
            JSONObject info = pick(v, "type", "version", "content", "downurl");
            if (!info.getString("downurl").isEmpty()) {
                info.put("downurl", q.base + info.getString("downurl"));
            }
            data.put("data", info);
            return data;
        });

        r.put("clb/api/code/getCode", q -> {
            String phone = q.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) {
                throw new Failure(ERROR, "手机号格式不正确");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            s.codes.put(phone, code);
            // The SMS gateway stand-in: the code is printed instead of sent.
            System.out.println("SMS to " + phone + ": " + code);
            JSONObject data = new JSONObject(true);
            data.put("code", code);
            return data;
        });

        r.put("clb/api/login/phoneLogin", q -> {
            String phone = q.need("phone", "请输入手机号");
            useCode(s, phone, q.need("code", "请输入验证码"));
            JSONObject m = s.find("members", "phone", phone);
            if (m == null) {
                m = newMember(s, phone, "", "");
            }
            return signIn(s, m, q);
        });

        r.put("clb/api/login/wxLogin", q -> {
            JSONObject m = s.find("members", "openid", q.need("openid", "微信授权失败"));
            if (m == null) {
                throw new Failure(NOT_BOUND, "该微信尚未绑定手机号");
            }
            return signIn(s, m, q);
        });

        // Binds a WeChat openid to the phone (BindPhoneActivity): openid, phone, code, optional
        // nicename and images for a member created here.
        r.put("clb/api/login/wxBangDing", q -> {
            String openid = q.need("openid", "微信授权失败");
            String phone = q.need("phone", "请输入手机号");
            useCode(s, phone, q.need("code", "请输入验证码"));
            if (s.find("members", "openid", openid) != null) {
                throw new Failure(ERROR, "该微信已绑定其他手机号");
            }
            JSONObject m = s.find("members", "phone", phone);
            if (m == null) {
                m = newMember(s, phone, q.p("nicename"), q.p("images"));
            }
            m.put("openid", openid);
            return signIn(s, m, q);
        });

        r.put("clb/api/renzheng/getMemberInfo", q -> memberView(s, s.needMember(q.p("memberid"))));

        r.put("clb/api/login/bdRegid", q -> {
            JSONObject m = s.needMember(q.p("memberid"));
            m.put("regid", q.p("regid"));
            return pick(m, "id", "regid");
        });

        r.put("clb/api/renzheng/wanshan", q -> {
            JSONObject m = s.needMember(q.p("memberid"));
            for (String k : new String[]{"images", "nicename", "sex"}) {
                if (q.params.containsKey(k)) {
                    m.put(k, q.p(k));
                }
            }
            return memberView(s, m);
        });

        // Merchant certification: the request waits for review ("1").
        r.put("clb/api/renzheng/renzheng", q -> {
            JSONObject m = s.needMember(q.p("memberid"));
            m.put("name", q.need("name", "请输入姓名"));
            m.put("shopphone", q.need("shopphone", "请输入联系电话"));
            m.put("shopname", q.need("shopname", "请输入店铺名称"));
            m.put("shopimages", q.p("shopimages"));
            m.put("status", "1");
            m.put("yuliu2", "");
            return memberView(s, m);
        });

        // Red dots: "1" where something is unread.
        r.put("clb/api/hongdian/ishongdian", q -> {
            JSONObject m = s.needMember(q.p("memberid"));
            JSONObject data = new JSONObject(true);
            for (String k : new String[]{"dianzan", "liuyan", "pinglun", "tuisong"}) {
                data.put(k, "1".equals(m.getString("unread_" + k)) ? "1" : "0");
            }
            data.put("tongzhi", unreadNotices(s, m.getString("id")) > 0 ? "1" : "0");
            return data;
        });

        r.put("clb/api/zguanzhu/gettongji", q -> {
            String id = s.needMember(q.p("memberid")).getString("id");
            JSONObject data = new JSONObject(true);
            data.put("tiezi", String.valueOf(s.where("posts", "memberid", id).size()));
            data.put("guanzhu", String.valueOf(s.where("follows", "memberid", id).size()));
            data.put("fensi", String.valueOf(s.where("follows", "bmemberid", id).size()));
            return data;
        });

        r.put("clb/api/gonggao/getGonggaoList", q -> {
            String member = q.p("memberid");
            java.util.List<JSONObject> out = new java.util.ArrayList<>();
            java.util.List<JSONObject> all = s.rows("gonggao");
            Store.newestFirst(all);
            for (JSONObject g : all) {
                JSONObject row = pick(g, "id", "crettime", "content", "title");
                row.put("isread", isRead(s, member, g.getString("id")) ? "1" : "0");
                out.add(row);
            }
            return s.page(out, q, 10);
        });

        r.put("clb/api/gonggao/readGonggao", q -> {
            String member = s.needMember(q.p("memberid")).getString("id");
            String id = q.need("gonggaoid", "缺少公告id");
            if (s.byId("gonggao", id) == null) {
                throw new Failure(ERROR, "公告不存在");
            }
            if (!isRead(s, member, id)) {
                JSONObject read = new JSONObject(true);
                read.put("memberid", member);
                read.put("gonggaoid", id);
                s.table("gonggaoreads").add(read);
            }
            return null;
        });
    }

    /** The code getCode issued for the phone is good for one sign-in. */
    private static void useCode(Store s, String phone, String code) {
        if (!code.equals(s.codes.get(phone))) {
            throw new Failure(ERROR, "验证码错误");
        }
        s.codes.remove(phone);
    }

    private static JSONObject newMember(Store s, String phone, String nicename, String images) {
        JSONObject m = new JSONObject(true);
        m.put("phone", phone);
        m.put("nicename", nicename);
        m.put("images", images);
        m.put("sex", "");
        m.put("jifen", "0");
        m.put("forbidden", "0");
        m.put("status", "0");
        m.put("type", "1");
        return s.insert("members", m);
    }

    private static JSONObject signIn(Store s, JSONObject m, BackendServer.Req q) {
        m.put("loginip", q.p("loginip"));
        m.put("shebeiid", q.p("shebeiid"));
        return memberView(s, m);
    }

    static JSONObject memberView(Store s, JSONObject m) {
        JSONObject v = pick(m, "id", "phone", "nicename", "images", "sex", "jifen", "forbidden", "status", "type",
                "name", "shopphone", "shopname", "shopimages", "yuliu2", "creattime");
        v.put("fatienumber", String.valueOf(s.where("posts", "memberid", m.getString("id")).size()));
        return v;
    }

    private static boolean isRead(Store s, String member, String gonggaoId) {
        for (JSONObject r : s.where("gonggaoreads", "memberid", member)) {
            if (gonggaoId.equals(r.getString("gonggaoid"))) {
                return true;
            }
        }
        return false;
    }

    private static int unreadNotices(Store s, String member) {
        int n = 0;
        for (JSONObject g : s.rows("gonggao")) {
            if (!isRead(s, member, g.getString("id"))) {
                n++;
            }
        }
        return n;
    }
}
