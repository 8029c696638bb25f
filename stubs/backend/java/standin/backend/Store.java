// Stand-in for the app's backend (the real server can't be had): the in-memory state, loaded
// from seed.json at start, and the helpers the endpoint groups share.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** Tables by name, each a JSONArray of rows; every id is unique across all tables. */
    private final JSONObject tables;
    private long lastId;
    /** phone -> the SMS code that code/getCode issued last and no login has used yet */
    final Map<String, String> codes = new HashMap<>();

    Store(JSONObject seed) {
        tables = seed;
        for (String name : seed.keySet()) {
            Object t = seed.get(name);
            if (t instanceof JSONArray) {
                for (Object o : (JSONArray) t) {
                    String id = ((JSONObject) o).getString("id");
                    if (id != null && id.matches("\\d{1,15}")) {
                        lastId = Math.max(lastId, Long.parseLong(id));
                    }
                }
            }
        }
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    JSONArray table(String name) {
        JSONArray t = tables.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            tables.put(name, t);
        }
        return t;
    }

    /** A copy of the table's rows, so callers may change the table while they walk it. */
    List<JSONObject> rows(String name) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(name)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    List<JSONObject> where(String name, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(name)) {
            if (value.equals(r.getString(key))) {
                out.add(r);
            }
        }
        return out;
    }

    JSONObject find(String name, String key, String value) {
        List<JSONObject> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    JSONObject byId(String name, String id) {
        return find(name, "id", id);
    }

    JSONObject insert(String name, JSONObject row) {
        if (row.getString("id") == null) {
            row.put("id", nextId());
        }
        if (row.getString("creattime") == null) {
            row.put("creattime", now());
        }
        table(name).add(row);
        return row;
    }

    void remove(String name, JSONObject row) {
        table(name).remove(row);
    }

    JSONObject member(String id) {
        return byId("members", id);
    }

    /** The member a request names, or a business error when there is none. */
    JSONObject needMember(String id) {
        JSONObject m = member(id);
        if (m == null) {
            throw new BackendServer.Failure(BackendServer.ERROR, "用户不存在，请重新登录");
        }
        return m;
    }

    /** The page that page/limit select (page 1-based), as data.page with records first. */
    JSONObject page(List<?> rows, BackendServer.Req q, int defaultLimit) {
        int limit = q.num("limit", defaultLimit);
        int page = Math.max(1, q.num("page", 1));
        if (limit < 1) {
            limit = defaultLimit;
        }
        JSONArray records = new JSONArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < rows.size() && i < from + limit; i++) {
            records.add(rows.get((int) i));
        }
        JSONObject p = new JSONObject(true);
        // "records" must be the first array of the body: the app splices a "全部" chip in
        // after the first '[' of some category lists.
        p.put("records", records);
        p.put("total", rows.size());
        p.put("size", limit);
        p.put("current", page);
        p.put("pages", (rows.size() + limit - 1) / limit);
        JSONObject data = new JSONObject(true);
        data.put("page", p);
        return data;
    }

    /** The named fields of a row, in that order; absent ones are "" so the app never meets null. */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            Object v = src == null ? null : src.get(k);
            out.put(k, v == null ? "" : v instanceof JSONObject || v instanceof JSONArray ? v : String.valueOf(v));
        }
        return out;
    }

    static String str(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double toMoney(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean isToday(String time) {
        return time != null && time.startsWith(now().substring(0, 10));
    }

    /** Newest first (creattime, then id), the order the app's lists show. */
    static void newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> {
            int c = String.valueOf(b.getString("creattime")).compareTo(String.valueOf(a.getString("creattime")));
            return c != 0 ? c : Long.compare(toLong(b.getString("id")), toLong(a.getString("id")));
        });
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
