// Stand-in for WeChat's sign-in service (api.weixin.qq.com, which can't be had here), served by the backend
// stand-in's server under sns/: only the two calls the app makes with the code that WeChat handed it, answered in
// WeChat's own JSON (no envelope; errcode and errmsg on failure). sns/oauth2/access_token (appid, secret, code,
// grant_type) gives an access_token and the openid of the account the code was issued for; sns/userinfo
// (access_token, openid) gives that account's nickname and headimgurl. The WeChat accounts are the seed's
// "wxusers". WeChat's app, where the user agrees and which hands the app the code, is played by code(openid).
package standin.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class WeChatSignIn {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store store;
    private final String base;
    /** code -> openid, until the code is exchanged for a token */
    private final Map<String, String> codes = new HashMap<>();
    /** access_token -> openid */
    private final Map<String, String> tokens = new HashMap<>();

    WeChatSignIn(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    /** What WeChat's app does when the user agrees to sign in: issues a one-time code for the account. */
    String code(String openid) {
        synchronized (store) {
            if (store.find("wxusers", "openid", openid) == null) {
                throw new IllegalArgumentException("no WeChat account " + openid);
            }
            String code = "wxcode" + RANDOM.nextInt(Integer.MAX_VALUE);
            codes.put(code, openid);
            return code;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        BackendServer.parseForm(ex.getRequestURI().getRawQuery(), q);
        String path = ex.getRequestURI().getPath();
        JSONObject answer;
        synchronized (store) {
            answer = path.endsWith("/sns/oauth2/access_token") ? token(q)
                    : path.endsWith("/sns/userinfo") ? userInfo(q) : error(404, "no such api");
        }
        BackendServer.send(ex, 200, "application/json;charset=UTF-8",
                answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject token(Map<String, String> q) {
        if (isEmpty(q.get("appid")) || isEmpty(q.get("secret"))) {
            return error(41002, "appid or secret missing");
        }
        if (!"authorization_code".equals(q.get("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        String openid = q.get("code") == null ? null : codes.remove(q.get("code"));
        if (openid == null) {
            return error(40029, "invalid code");
        }
        String token = "wxtoken" + RANDOM.nextInt(Integer.MAX_VALUE);
        tokens.put(token, openid);
        JSONObject a = new JSONObject(true);
        a.put("access_token", token);
        a.put("expires_in", 7200);
        a.put("openid", openid);
        a.put("scope", "snsapi_userinfo");
        return a;
    }

    private JSONObject userInfo(Map<String, String> q) {
        String openid = q.get("access_token") == null ? null : tokens.get(q.get("access_token"));
        if (openid == null) {
            return error(40001, "invalid access_token");
        }
        if (!openid.equals(q.get("openid"))) {
            return error(40003, "invalid openid");
        }
        JSONObject u = store.find("wxusers", "openid", openid);
        JSONObject a = new JSONObject(true);
        a.put("openid", openid);
        a.put("nickname", u.getString("nickname"));
        a.put("headimgurl", base + u.getString("headimgurl"));
        return a;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject error(int code, String msg) {
        JSONObject a = new JSONObject(true);
        a.put("errcode", code);
        a.put("errmsg", msg);
        return a;
    }
}
