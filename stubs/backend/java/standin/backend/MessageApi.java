// Stand-in for the app's backend (the real server can't be had): the message centre's lists
// (likes, private messages, people followed, hot pushes) and leaving a private message. Opening
// a list clears its red dot (unread_dianzan, unread_liuyan, unread_tuisong).
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer.Api;
import standin.backend.BackendServer.Failure;

import static standin.backend.BackendServer.ERROR;
import static standin.backend.Store.pick;

final class MessageApi {
    private MessageApi() {
    }

    static void register(Map<String, Api> r, final Store s) {
        // Likes of the member's posts, newest first, with the liker's name and avatar.
        r.put("clb/api/zdz/dianzanList", q -> {
            JSONObject me = s.needMember(q.p("memberid"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject like : s.where("likes", "bmemberid", me.getString("id"))) {
                JSONObject v = fromMember(s, like, "memberid");
                JSONObject post = s.byId("posts", like.getString("objectid"));
                v.put("objectname", post == null ? "" : post.getString("title"));
                out.add(v);
            }
            Store.newestFirst(out);
            me.put("unread_dianzan", "0");
            return s.page(out, q, 20);
        });

        // Private messages to the member; memberid is the sender, whom a reply goes to.
        r.put("clb/api/zliuyan/liuyanList", q -> {
            JSONObject me = s.needMember(q.p("memberid"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.where("messages", "bmemberid", me.getString("id"))) {
                out.add(fromMember(s, m, "memberid"));
            }
            Store.newestFirst(out);
            me.put("unread_liuyan", "0");
            return s.page(out, q, 20);
        });

        r.put("clb/api/zliuyan/addLiuyan", q -> {
            String from = s.needMember(q.p("memberid")).getString("id");
            JSONObject to = s.member(q.need("bmemberid", "请选择留言对象"));
            if (to == null) {
                throw new Failure(ERROR, "留言对象不存在");
            }
            JSONObject m = new JSONObject(true);
            m.put("memberid", from);
            m.put("bmemberid", to.getString("id"));
            m.put("content", q.need("content", "请输入留言内容"));
            s.insert("messages", m);
            to.put("unread_liuyan", "1");
            return pick(m, "id");
        });

        // The people the member follows (bmemberid), by a part of their name ("content").
        r.put("clb/api/zguanzhu/guanzhuList", q -> {
            String me = s.needMember(q.p("memberid")).getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : s.where("follows", "memberid", me)) {
                JSONObject v = fromMember(s, f, "bmemberid");
                if (Store.str(v, "nicename").contains(q.p("content"))) {
                    out.add(v);
                }
            }
            return s.page(out, q, 20);
        });

        // Hot pushes go to every member: type "0" news, else a post (objectid).
        r.put("clb/api/ztuisong/tuisongList", q -> {
            JSONObject me = s.needMember(q.p("memberid"));
            List<JSONObject> out = s.rows("tuisong");
            Store.newestFirst(out);
            me.put("unread_tuisong", "0");
            return s.page(out, q, 20);
        });
    }

    /** A row in the app's shape, with the name and avatar of the member that `who` names. */
    private static JSONObject fromMember(Store s, JSONObject row, String who) {
        JSONObject v = pick(row, "id", "bmemberid", "memberid", "nicename", "images", "creattime", "objectname",
                "type", "objectid2", "objectid", "content");
        JSONObject m = s.member(row.getString(who));
        v.put("nicename", m == null ? "" : Store.str(m, "nicename"));
        v.put("images", m == null ? "" : Store.str(m, "images"));
        return v;
    }
}
