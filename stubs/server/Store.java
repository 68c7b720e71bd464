// Part of the stand-in for the app's server: the in-memory tables read from seed.json and the small helpers every handler uses.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Function;
import java.util.function.Predicate;

abstract class Store {

    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();

    /** 所有表：表名 -> 行（每行一个 JsonObject，都带 id） */
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    /** 单个的设置（支付参数、版本、配送费……） */
    JsonObject cfg = new JsonObject();
    private long seq = 10000;

    /** seed.json = {"config":{...}, "tables":{"表名":[行...]}} */
    void load(Reader in) {
        JsonObject seed = G.fromJson(in, JsonObject.class);
        cfg = seed.getAsJsonObject("config");
        for (Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject());
        }
        // 规格行记下所属商品
        for (JsonObject g : t("goods"))
            for (JsonElement p : g.getAsJsonArray("product")) p.getAsJsonObject().addProperty("goodsId", s(g, "id"));
    }

    // ---------------- 请求与失败 ----------------

    interface H {
        Object run(Req r) throws Exception;
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String> files = new ArrayList<>();
        JsonObject user;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String need(String k, String msg) {
            String v = p(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** 需要登录的接口取当前用户 */
        JsonObject user() {
            if (user == null) throw new Fail("-1", "请先登录");
            return user;
        }

        String uid() {
            return s(user(), "id");
        }
    }

    /** 业务失败：另一个 resultState 加上应用会提示的 msg */
    static class Fail extends RuntimeException {
        final String state;

        Fail(String msg) {
            this("0", msg);
        }

        Fail(String state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    static JsonObject ok(Object data) {
        return obj("resultState", "1", "msg", "成功", "data", data);
    }

    /** resultState 为 int 的实体（SaveFamilyEntity、LoginEntity……） */
    static JsonObject okI(Object data) {
        return obj("resultState", 1, "msg", "成功", "data", data);
    }

    static JsonObject done(String msg) {
        return obj("resultState", 1, "msg", msg);
    }

    /** 分页：pageNum/pageSize -> data.data + data.otherData.pages */
    static JsonObject page(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int num = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 10));
        JsonArray out = new JsonArray();
        for (int k = (num - 1) * size; k < Math.min(rows.size(), num * size); k++) out.add(view.apply(rows.get(k)));
        int pages = (rows.size() + size - 1) / size;
        return ok(obj("data", out, "otherData", obj("pages", pages, "total", rows.size(), "pageNum", num)));
    }

    // ---------------- 表 ----------------

    List<JsonObject> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String id) {
        for (JsonObject o : t(table)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    JsonObject need(String table, String id, String msg) {
        JsonObject o = find(table, id);
        if (o == null) throw new Fail(msg);
        return o;
    }

    /** 本人的一行（别人的或不存在都按不存在） */
    JsonObject mine(Req r, String table, String msg) {
        JsonObject o = find(table, r.p("id"));
        if (o == null || !s(o, "userId").equals(r.uid())) throw new Fail(msg);
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (f.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> f) {
        for (JsonObject o : t(table)) if (f.test(o)) return o;
        return null;
    }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId());
        if (!o.has("createTime")) o.addProperty("createTime", now());
        t(table).add(0, o);
        return o;
    }

    synchronized String newId() {
        return String.valueOf(++seq);
    }

    // ---------------- 小工具 ----------------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    /** 可选的筛选条件：没给就算符合 */
    static boolean is(JsonObject o, String k, String v) {
        return v == null || v.isEmpty() || s(o, k).equals(v);
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, String.valueOf(v));
    }

    /** 表单里的字段原样存入（没发的键不动） */
    static void copyIn(Req r, JsonObject o, String... keys) {
        for (String k : keys) if (r.has(k)) o.addProperty(k, r.p(k));
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x instanceof JsonElement ? (JsonElement) x : new JsonPrimitive(String.valueOf(x)));
        return a;
    }

    static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(f.apply(o));
        return out;
    }

    /** 新的在前 */
    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return rows;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
