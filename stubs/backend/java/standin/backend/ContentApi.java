// Stand-in for the app's backend (the real server can't be had): banners, categories, posts
// ("tiezi"), news ("zixun"), the mixed home feed, favourites and comments.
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

final class ContentApi {
    /** Post status the public lists show (2 waiting for review, 3 approved, 4 rejected). */
    private static final String APPROVED = "3";
    /** Board type that gongzuoList reads as "every board". */
    private static final String ALL_BOARDS = "8";
    /** Favourite types as shoucang/getVersionInfo takes them. */
    private static final String FAV_GOODS = "1", FAV_POST = "2", FAV_NEWS = "3";
    /** Comment type for news (liuyan/pinglun "1"); any other type is a post. */
    private static final String ON_NEWS = "1";

    private ContentApi() {
    }

    static void register(Map<String, Api> r, final Store s) {
        r.put("clb/api/lunbo/getLunboList", q -> s.page(
                picked(s.where("lunbo", "type", q.p("type")), "id", "type", "image", "objectid", "skiptype"), q, 100));
        r.put("clb/api/zixun/getCategorylist", q -> s.page(
                picked(s.where("categories", "type", q.p("type")), "id", "type", "name"), q, 100));
        // Chip lists of the boards: jobs, second-hand, community.
        r.put("clb/api/zptype/getZptypeList", q -> s.page(picked(s.rows("zptype"), "id", "name", "creattime"), q, 100));
        r.put("clb/api/zestype/getZestypeList", q -> s.page(picked(s.rows("zestype"), "id", "name", "creattime"), q, 100));
        r.put("clb/api/ztctype/getZtctypeList", q -> s.page(picked(s.rows("ztctype"), "id", "name", "creattime"), q, 100));

        // Board header: number of posts and of today's posts.
        r.put("clb/api/ztaolunnum/getZptypeList", q -> {
            List<JSONObject> posts = posts(s, q.need("type", "缺少类型"), "");
            int today = 0;
            for (JSONObject p : posts) {
                today += Store.isToday(p.getString("creattime")) ? 1 : 0;
            }
            JSONObject row = new JSONObject(true);
            row.put("type", q.p("type"));
            row.put("taolunnum", String.valueOf(posts.size()));
            row.put("jtaolunnum", String.valueOf(today));
            List<JSONObject> one = new ArrayList<>();
            one.add(row);
            return s.page(one, q, 1);
        });

        r.put("clb/api/ztiezi/getGuanggao", q -> {
            JSONObject ad = s.byId("guanggao", q.need("id", "缺少广告位"));
            if (ad == null) {
                throw new Failure(ERROR, "广告不存在");
            }
            return pick(ad, "id", "imageurl", "content");
        });

        // Home feed: news (type 0) and approved posts of every board, newest first.
        r.put("clb/api/zshouye/searchZixunList", q -> {
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject n : s.rows("news")) {
                feed.add(newsView(s, n));
            }
            for (JSONObject p : posts(s, ALL_BOARDS, "")) {
                feed.add(postView(s, p));
            }
            Store.newestFirst(feed);
            return s.page(feed, q, 20);
        });

        r.put("clb/api/ztiezi/gongzuoList", q -> s.page(postViews(s, filtered(s, q, null)), q, 10));
        r.put("clb/api/ztiezi/jinghuaList", q -> s.page(postViews(s, filtered(s, q, "isjinghua")), q, 8));
        r.put("clb/api/ztiezi/zhidingList", q -> s.page(postViews(s, filtered(s, q, "iszhiding")), q, 100));
        r.put("clb/api/ztiezi/searchtieziList", q -> s.page(postViews(s, filtered(s, q, null)), q, 10));
        // The post search's later pages (home2Fragment) come from here.
        r.put("clb/api/luntan/searchLuntanList", q -> s.page(postViews(s, filtered(s, q, null)), q, 10));
        // The member's approved posts of a board and category, to pick one to pin.
        r.put("clb/api/ztiezi/myzhidingList", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject p : filtered(s, q, null)) {
                if (me.equals(p.getString("memberid"))) {
                    mine.add(p);
                }
            }
            return s.page(postViews(s, mine), q, 100);
        });
        // Forum posts of a second-level category, optionally with a word in the title.
        Api forum = q -> {
            String category = q.need("erjicategoryid", "缺少分类");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : filtered(s, q, null)) {
                if (category.equals(p.getString("erjicategoryid"))) {
                    out.add(p);
                }
            }
            return s.page(postViews(s, out), q, 20);
        };
        r.put("clb/api/luntan/getErieziList", forum);
        r.put("clb/api/luntan/searchErLuntanList", forum);

        r.put("clb/api/ztiezi/guanzhutieziList", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            List<String> followed = new ArrayList<>();
            for (JSONObject f : s.where("follows", "memberid", me)) {
                followed.add(f.getString("bmemberid"));
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : posts(s, ALL_BOARDS, "")) {
                if (followed.contains(p.getString("memberid"))) {
                    out.add(postView(s, p));
                }
            }
            return s.page(out, q, 10);
        });

        // The member's own posts, whatever their review status.
        r.put("clb/api/ztiezi/mytiezi", q -> {
            List<JSONObject> mine = s.where("posts", "memberid", s.needMember(q.p("memberid")).getString("id"));
            Store.newestFirst(mine);
            return s.page(postViews(s, mine), q, 100);
        });

        r.put("clb/api/luntan/del", q -> {
            for (String id : q.need("ids", "请选择要删除的帖子").split(",")) {
                JSONObject p = s.byId("posts", id.trim());
                if (p != null) {
                    s.remove("posts", p);
                }
            }
            return null;
        });

        r.put("clb/api/ztiezi/gettiezi2", q -> pick(viewed(needPost(s, q.p("tieziid"))), "id", "type", "title", "introduction", "image"));

        r.put("clb/api/zixun/searchZixunList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : s.rows("news")) {
                if (Store.str(n, "title").contains(q.p("title"))) {
                    out.add(newsView(s, n));
                }
            }
            Store.newestFirst(out);
            return s.page(out, q, 10);
        });
        r.put("clb/api/zixun/getLZixunList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : s.where("news", "cateid", q.p("cateid"))) {
                out.add(newsView(s, n));
            }
            Store.newestFirst(out);
            return s.page(out, q, 10);
        });
        r.put("clb/api/zixun/getZixunDetailList", q -> pick(viewed(needNews(s, q.p("zixunId"))), "id", "title", "image", "content", "pbutton"));
        r.put("clb/api/zzixun/getZixunDetailList2", q -> pick(needNews(s, q.p("zixunId")), "id", "title", "image"));

        // Success while the post (type other than "1") or news item (type "1") still exists.
        r.put("clb/api/zixun/getIsDel", q -> {
            String id = q.p("objectId");
            if (s.byId(ON_NEWS.equals(q.p("type")) ? "news" : "posts", id) == null) {
                throw new Failure(ERROR, "该内容已被删除");
            }
            return null;
        });

        // Favourites: shoucang/getVersionInfo adds one (type 1 goods, 2 post, 3 news).
        r.put("clb/api/shoucang/getVersionInfo", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            String id = q.need("objectid", "缺少收藏对象");
            String type = q.need("type", "缺少收藏类型");
            String table = FAV_GOODS.equals(type) ? "goods" : FAV_POST.equals(type) ? "posts" : FAV_NEWS.equals(type) ? "news" : null;
            if (table == null || s.byId(table, id) == null) {
                throw new Failure(ERROR, "收藏的内容不存在");
            }
            if (favourite(s, me, id) == null) {
                JSONObject f = new JSONObject(true);
                f.put("memberid", me);
                f.put("objectid", id);
                f.put("type", type);
                s.insert("favourites", f);
            }
            return null;
        });
        r.put("clb/api/shoucang/delShoucang", q -> {
            JSONObject f = favourite(s, q.p("memberid"), q.p("objectid"));
            if (f != null) {
                s.remove("favourites", f);
            }
            return null;
        });
        // isshoucang takes type 1 for a post and 2 for news.
        r.put("clb/api/ztiezi/isshoucang", q -> {
            JSONObject f = favourite(s, q.p("memberid"), q.p("objectid"));
            String want = "1".equals(q.p("type")) ? FAV_POST : FAV_NEWS;
            JSONObject data = new JSONObject(true);
            data.put("isshoucang", f != null && want.equals(f.getString("type")) ? "1" : "0");
            return data;
        });
        r.put("clb/api/shoucang/myShoucangTGList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : favourites(s, q.p("memberid"), FAV_POST)) {
                JSONObject p = s.byId("posts", f.getString("objectid"));
                if (p != null) {
                    out.add(postView(s, p));
                }
            }
            return s.page(out, q, 10);
        });
        r.put("clb/api/shoucang/myShoucangGList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : favourites(s, q.p("memberid"), FAV_GOODS)) {
                JSONObject g = s.byId("goods", f.getString("objectid"));
                if (g != null) {
                    out.add(ShopApi.goodsView(g));
                }
            }
            return s.page(out, q, 10);
        });

        // Reports: the reasons to pick from, and a member's report of a post (type 1) or news item (type 2).
        r.put("clb/api/tousu/tousutypeList", q -> s.page(picked(s.rows("tousutypes"), "id", "type"), q, 100));
        r.put("clb/api/tousu/tousu", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            String type = q.need("type", "缺少投诉类型");
            String objectid = q.need("objectid", "缺少投诉对象");
            if (s.byId("1".equals(type) ? "posts" : "news", objectid) == null) {
                throw new Failure(ERROR, "投诉的内容不存在");
            }
            JSONObject t = new JSONObject(true);
            t.put("memberid", me);
            t.put("objectid", objectid);
            t.put("type", type);
            t.put("content", q.need("content", "请选择投诉原因"));
            s.insert("tousu", t);
            return null;
        });

        registerComments(r, s);
    }

    /** Comments ("liuyan"): a reply names its parent comment in yuliu1 and its addressee in hmemberid. */
    private static void registerComments(Map<String, Api> r, final Store s) {
        r.put("clb/api/liuyan/pinglun", q -> {
            JSONObject me = s.needMember(q.p("memberid"));
            if ("1".equals(me.getString("forbidden"))) {
                throw new Failure(ERROR, "该账号已被禁用，暂不能评论");
            }
            String type = q.p("type").isEmpty() ? ON_NEWS : q.p("type");
            String objectid = q.need("objectid", "缺少评论对象");
            JSONObject target = s.byId(ON_NEWS.equals(type) ? "news" : "posts", objectid);
            if (target == null) {
                throw new Failure(ERROR, "该内容已被删除");
            }
            JSONObject c = new JSONObject(true);
            c.put("type", type);
            c.put("memberid", me.getString("id"));
            c.put("objectid", objectid);
            // The app sends content "" with pimage when only photos are attached.
            c.put("content", q.p("pimage").isEmpty() ? q.need("content", "请输入评论内容") : q.p("content"));
            c.put("pimage", q.p("pimage"));
            c.put("hmemberid", q.p("hmemberid"));
            c.put("yuliu1", q.p("yuliu1"));
            s.insert("comments", c);
            // The addressee (or the post's author) gets a red dot until they read their comments.
            String to = !q.p("hmemberid").isEmpty() ? q.p("hmemberid") : target.getString("memberid");
            JSONObject other = to == null ? null : s.member(to);
            if (other != null && !to.equals(me.getString("id"))) {
                other.put("unread_pinglun", "1");
            }
            return pick(c, "id");
        });

        r.put("clb/api/liuyan/getLiuyanList", q -> {
            String objectid = q.need("objectid", "缺少评论对象");
            List<JSONObject> top = new ArrayList<>();
            for (JSONObject c : s.where("comments", "objectid", objectid)) {
                if (Store.str(c, "yuliu1").isEmpty()) {
                    JSONObject v = commentView(s, c);
                    JSONArray replies = new JSONArray();
                    for (JSONObject reply : s.where("comments", "yuliu1", c.getString("id"))) {
                        replies.add(commentView(s, reply));
                    }
                    v.put("bizList", replies);
                    top.add(v);
                }
            }
            Store.newestFirst(top);
            return s.page(top, q, 10);
        });

        // Comments addressed to the member: replies to them and comments on their posts.
        r.put("clb/api/liuyan/getMyLiuyanList", q -> {
            JSONObject me = s.needMember(q.p("memberid"));
            String id = me.getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.rows("comments")) {
                if (id.equals(c.getString("memberid"))) {
                    continue;
                }
                boolean onNews = ON_NEWS.equals(c.getString("type"));
                JSONObject target = s.byId(onNews ? "news" : "posts", c.getString("objectid"));
                boolean toMe = Store.str(c, "hmemberid").isEmpty()
                        ? target != null && id.equals(target.getString("memberid")) : id.equals(c.getString("hmemberid"));
                if (!toMe) {
                    continue;
                }
                JSONObject v = commentView(s, c);
                JSONObject parent = s.byId("comments", c.getString("yuliu1"));
                v.put("hcontent", parent == null ? "" : parent.getString("content"));
                v.put("nicename2", me.getString("nicename"));
                v.put("images2", me.getString("images"));
                v.put("zixunTitle", onNews && target != null ? target.getString("title") : "");
                v.put("tieziTitle", !onNews && target != null ? target.getString("title") : "");
                out.add(v);
            }
            Store.newestFirst(out);
            me.put("unread_pinglun", "0");
            return s.page(out, q, 20);
        });

        // Deletes a comment and the replies under it.
        r.put("clb/api/liuyan/ceshipost", q -> {
            JSONObject c = s.byId("comments", q.need("id", "缺少评论id"));
            if (c == null) {
                throw new Failure(ERROR, "评论不存在");
            }
            for (JSONObject reply : s.where("comments", "yuliu1", c.getString("id"))) {
                s.remove("comments", reply);
            }
            s.remove("comments", c);
            return null;
        });
    }

    /** Approved posts of a board ("8" = all boards), newest first, optionally of one category. */
    private static List<JSONObject> posts(Store s, String type, String categoryname) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.rows("posts")) {
            if (APPROVED.equals(p.getString("status"))
                    && (ALL_BOARDS.equals(type) || type.equals(p.getString("type")))
                    && (categoryname.isEmpty() || categoryname.equals(p.getString("categoryname")))) {
                out.add(p);
            }
        }
        Store.newestFirst(out);
        return out;
    }

    /** Posts by the request's type (none = all), categoryname and title words, and a "1" flag. */
    private static List<JSONObject> filtered(Store s, Req q, String flag) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts(s, q.p("type").isEmpty() ? ALL_BOARDS : q.p("type"), q.p("categoryname"))) {
            if (Store.str(p, "title").contains(q.p("title")) && (flag == null || "1".equals(p.getString(flag)))) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<JSONObject> postViews(Store s, List<JSONObject> posts) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts) {
            out.add(postView(s, p));
        }
        return out;
    }

    static JSONObject postView(Store s, JSONObject p) {
        JSONObject v = pick(p, "id", "memberid", "type", "title", "image", "images", "introduction", "objectid",
                "creattime", "pattern", "gongzi", "zannum", "viewnumber", "liuyannumber", "xuhao", "nicename",
                "categoryname", "iszhiding", "isjinghua", "status", "content");
        v.put("images", v.getString("image"));
        v.put("objectid", v.getString("id"));
        v.put("zannum", count(p.getString("zannum")));
        v.put("viewnumber", count(p.getString("viewnumber")));
        v.put("liuyannumber", String.valueOf(s.where("comments", "objectid", p.getString("id")).size()));
        v.put("iszhiding", "1".equals(p.getString("iszhiding")) ? "1" : "0");
        v.put("isjinghua", "1".equals(p.getString("isjinghua")) ? "1" : "0");
        JSONObject author = s.member(p.getString("memberid"));
        v.put("nicename", author == null ? "" : author.getString("nicename"));
        JSONObject content = p.getJSONObject("content") == null ? new JSONObject(true) : p.getJSONObject("content");
        v.put("content", pick(content, "nowmoney", "fengmian", "type"));
        v.getJSONObject("content").put("nowmoney", count(content.getString("nowmoney")));
        v.getJSONObject("content").put("fengmian", v.getString("image"));
        return v;
    }

    /** A news item in the shape of a feed record (type "0"). */
    private static JSONObject newsView(Store s, JSONObject n) {
        JSONObject v = pick(n, "id", "memberid", "type", "title", "image", "images", "introduction", "objectid",
                "creattime", "pattern", "gongzi", "zannum", "viewnumber", "liuyannumber", "xuhao", "nicename", "cateid");
        v.put("type", "0");
        v.put("images", v.getString("image"));
        v.put("objectid", v.getString("id"));
        v.put("zannum", count(n.getString("zannum")));
        v.put("viewnumber", count(n.getString("viewnumber")));
        v.put("liuyannumber", String.valueOf(s.where("comments", "objectid", n.getString("id")).size()));
        JSONObject content = new JSONObject(true);
        content.put("fengmian", v.getString("image"));
        content.put("type", "0");
        v.put("content", content);
        return v;
    }

    private static JSONObject needPost(Store s, String id) {
        JSONObject p = s.byId("posts", id);
        if (p == null) {
            throw new Failure(ERROR, "该帖子已被删除");
        }
        return p;
    }

    private static JSONObject needNews(Store s, String id) {
        JSONObject n = s.byId("news", id);
        if (n == null) {
            throw new Failure(ERROR, "该资讯已被删除");
        }
        return n;
    }

    /** Opening a detail counts one view. */
    private static JSONObject viewed(JSONObject row) {
        row.put("viewnumber", String.valueOf(Store.toInt(count(row.getString("viewnumber"))) + 1));
        return row;
    }

    private static JSONObject commentView(Store s, JSONObject c) {
        JSONObject v = pick(c, "id", "type", "memberid", "objectid", "content", "pimage", "hmemberid", "creattime");
        JSONObject author = s.member(c.getString("memberid"));
        JSONObject to = s.member(c.getString("hmemberid"));
        v.put("nicename", author == null ? "" : author.getString("nicename"));
        v.put("images", author == null ? "" : author.getString("images"));
        v.put("hnicname", to == null ? "" : to.getString("nicename"));
        v.put("himages", to == null ? "" : to.getString("images"));
        return v;
    }

    private static JSONObject favourite(Store s, String member, String objectid) {
        for (JSONObject f : s.where("favourites", "memberid", member)) {
            if (objectid.equals(f.getString("objectid"))) {
                return f;
            }
        }
        return null;
    }

    private static List<JSONObject> favourites(Store s, String member, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : s.where("favourites", "memberid", s.needMember(member).getString("id"))) {
            if (type.equals(f.getString("type"))) {
                out.add(f);
            }
        }
        Store.newestFirst(out);
        return out;
    }

    static List<JSONObject> picked(List<JSONObject> rows, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            out.add(pick(r, keys));
        }
        return out;
    }

    private static String count(String n) {
        return n == null || n.isEmpty() ? "0" : n;
    }
}
