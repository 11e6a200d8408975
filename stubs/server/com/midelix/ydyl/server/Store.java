// Stand-in for the app's backend data: the in-memory state behind BackendServer (users, follows,
// articles, projects, rooms, orders...), seeded from backend-seed.json, and the JSON views the app's Entity classes read.
package com.midelix.ydyl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    final String base;
    final long start = System.currentTimeMillis() / 1000;
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    final JsonObject config;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final List<JsonObject> articles = new ArrayList<>(), projects = new ArrayList<>(), rooms = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> follows = new LinkedHashSet<>();          // "from>to"
    final Set<String> disturb = new LinkedHashSet<>();          // "uid>other"
    final Set<String> reserves = new LinkedHashSet<>();         // "uid>room"
    final Map<String, Long> collections = new LinkedHashMap<>(); // "uid|type|id" -> time
    final Map<String, Long> history = new LinkedHashMap<>();     // "uid|type|id" -> time
    final List<long[]> visits = new ArrayList<>();               // {host, visitor, time}
    final Map<Integer, Set<Integer>> online = new HashMap<>(), micApply = new HashMap<>(), micOn = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>(), feedback = new ArrayList<>(), errors = new ArrayList<>(), invites = new ArrayList<>();
    final Map<Integer, String> contacts = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();         // uploaded files by path
    int nextId = 1000;

    Store(String base) {
        this.base = base;
        InputStream in = Store.class.getResourceAsStream("/backend-seed.json");
        if (in == null) throw new IllegalStateException("backend-seed.json is not on the classpath");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("created", at(u, "created"));
            users.put(i(u, "uid"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) articles.add(timed(e, "time"));
        for (JsonElement e : seed.getAsJsonArray("projects")) projects.add(timed(e, "time"));
        for (JsonElement e : seed.getAsJsonArray("rooms")) rooms.add(timed(timed(e, "time"), "reserve_time"));
        for (JsonElement e : seed.getAsJsonArray("follows")) follows.add(e.getAsJsonArray().get(0).getAsInt() + ">" + e.getAsJsonArray().get(1).getAsInt());
        for (JsonElement e : seed.getAsJsonArray("collections")) { JsonArray a = e.getAsJsonArray(); collections.put(a.get(0) + "|" + a.get(1) + "|" + a.get(2), start); }
        for (JsonElement e : seed.getAsJsonArray("history")) { JsonArray a = e.getAsJsonArray(); history.put(a.get(0) + "|" + a.get(1) + "|" + a.get(2), start + a.get(3).getAsLong()); }
        for (JsonElement e : seed.getAsJsonArray("visits")) { JsonArray a = e.getAsJsonArray(); visits.add(new long[]{a.get(0).getAsLong(), a.get(1).getAsLong(), start + a.get(2).getAsLong()}); }
    }

    // ---- small JSON helpers ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static long l(JsonObject o, String k) { String v = s(o, k); return v.matches("-?\\d+") ? Long.parseLong(v) : 0; }
    static int i(JsonObject o, String k) { return (int) l(o, k); }
    static boolean in(String v, String... set) { return Arrays.asList(set).contains(v); }
    static boolean b(JsonObject o, String k) { return "true".equals(s(o, k)) || "1".equals(s(o, k)); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) j.add((String) kv[n], el(kv[n + 1]));
        return j;
    }
    static JsonElement el(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(v.toString());
    }
    static JsonArray arr(Collection<?> c) { return (JsonArray) el(c); }
    static JsonObject content(Object v) { return o("content", v); }

    private JsonObject timed(JsonElement e, String k) { JsonObject j = e.getAsJsonObject(); j.addProperty(k, at(j, k)); return j; }
    /** Seed times are offsets from the start (seconds); stored times are epoch seconds. */
    private long at(JsonObject j, String k) { long v = l(j, k); return Math.abs(v) < 1_000_000_000L ? start + v : v; }
    long now() { return System.currentTimeMillis() / 1000; }
    int newId() { return ++nextId; }
    String code(int digits) { StringBuilder b = new StringBuilder(); for (int n = 0; n < digits; n++) b.append(random.nextInt(10)); return b.toString(); }
    String hex(int bytes) { byte[] a = new byte[bytes]; random.nextBytes(a); StringBuilder b = new StringBuilder(); for (byte x : a) b.append(String.format("%02x", x)); return b.toString(); }
    static String date(long sec, String fmt) { return new SimpleDateFormat(fmt).format(new Date(sec * 1000)); }
    /** Relative paths in the seed (and uploads) are served by this server. */
    String abs(String path) { return path.isEmpty() || path.startsWith("http") ? path : base + path; }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
    static <T> List<T> newest(List<T> list, Predicate<T> keep, String timeKey) {
        return list.stream().filter(keep).sorted((a, c) -> Long.compare(l((JsonObject) c, timeKey), l((JsonObject) a, timeKey))).collect(Collectors.toList());
    }

    // ---- lookups ----
    JsonObject user(int uid) { return users.get(uid); }
    JsonObject userByPhone(String phone) { return users.values().stream().filter(u -> s(u, "phone").equals(phone)).findFirst().orElse(null); }
    JsonObject byId(List<JsonObject> list, String key, int id) { return list.stream().filter(x -> i(x, key) == id).findFirst().orElse(null); }
    boolean follows(int from, int to) { return follows.contains(from + ">" + to); }
    List<Integer> followees(int uid) { return follows.stream().filter(f -> f.startsWith(uid + ">")).map(f -> Integer.parseInt(f.substring(f.indexOf('>') + 1))).collect(Collectors.toList()); }
    List<Integer> followers(int uid) { return follows.stream().filter(f -> f.endsWith(">" + uid)).map(f -> Integer.parseInt(f.substring(0, f.indexOf('>')))).collect(Collectors.toList()); }
    /** "0" not followed, "1" followed by me, "2" mutual. */
    String attention(JsonObject me, int other) {
        if (me == null || !follows(i(me, "uid"), other)) return "0";
        return follows(other, i(me, "uid")) ? "2" : "1";
    }
    /** Certification passed (opened, awaiting payment, or payment states). */
    static boolean certified(JsonObject u) { return in(s(u, "auth_status"), "1", "4", "5", "6", "7"); }

    JsonObject find(JsonArray tree, String childKey, String idKey, long id) {
        for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject();
            if (l(n, idKey) == id) return n;
            if (n.has(childKey)) { JsonObject f = find(n.getAsJsonArray(childKey), childKey, idKey, id); if (f != null) return f; }
        }
        return null;
    }
    String areaName(long code) { return s(find(seed.getAsJsonArray("areas"), "cate", "area_code", code), "area_name"); }
    /** Province, city and county names of an area code (codes are 6 digits: PPCCXX). */
    List<String> areaPath(long code) {
        List<String> names = new ArrayList<>();
        for (long c : new LinkedHashSet<>(Arrays.asList(code / 10000 * 10000, code / 100 * 100, code))) { String n = areaName(c); if (!n.isEmpty()) names.add(n); }
        return names;
    }
    /** Names of an industry's group and the industry itself. */
    List<String> industryPath(long id) {
        for (JsonElement e : seed.getAsJsonArray("industries")) {
            JsonObject g = e.getAsJsonObject();
            if (l(g, "id") == id) return Arrays.asList(s(g, "name"));
            if (find(g.getAsJsonArray("children"), "children", "id", id) != null) return Arrays.asList(s(g, "name"), industryName(id));
        }
        return new ArrayList<>();
    }
    String industryName(long id) { return s(find(seed.getAsJsonArray("industries"), "children", "id", id), "name"); }
    String typeName(JsonArray list, String idKey, String nameKey, String id) {
        for (JsonElement e : list) if (s(e.getAsJsonObject(), idKey).equals(id)) return s(e.getAsJsonObject(), nameKey);
        return "";
    }

    // ---- views of users ----
    /** One user in the people lists (follow lists, recommendations, search, live audience). */
    JsonObject card(JsonObject u, JsonObject me) {
        int uid = i(u, "uid");
        return o("uid", uid, "name", s(u, "name"), "headerurl", abs(s(u, "headerurl")), "org_name", s(u, "org_name"),
                "auth_id", i(u, "auth_id"), "duty", s(u, "duty"), "user_name", s(u, "name"), "auth_type_id", i(u, "auth_id"),
                "user_duty", s(u, "duty"), "user_headerurl", abs(s(u, "headerurl")), "is_attention", attention(me, uid),
                "org_status", certified(u) ? 1 : 0);
    }
    /** get_user_info (UserInfoDataEntity). */
    JsonObject userInfo(JsonObject u) {
        JsonObject cs = user(i(config, "customer_uid"));
        return o("uid", i(u, "uid"), "name", s(u, "name"), "headerurl", abs(s(u, "headerurl")), "phone", s(u, "phone"),
                "auth_status", s(u, "auth_status"), "org_info", o("oid", i(u, "uid"), "reg_name", s(u, "name"), "org_name", s(u, "org_name"),
                        "reg_org_duty", s(u, "duty"), "org_legal_person", s(u.getAsJsonObject("org"), "legalman"),
                        "org_address", s(u.getAsJsonObject("org"), "address"), "industry_type_id", i(u, "industry_id"),
                        "auth_id", s(u, "auth_id"), "org_service_due_date", s(u, "due_date"), "org_status", certified(u) ? 1 : 0,
                        "area", areaName(l(u, "area_id"))),
                "service_telphone", s(config, "service_telphone"), "help_center", base + "h5/help.html",
                "customer_service_info", o("uid", i(cs, "uid"), "headerurl", abs(s(cs, "headerurl")), "user_name", s(cs, "name")),
                "base_true_name", s(u, "true_name").isEmpty() ? s(u, "name") : s(u, "true_name"), "base_org_name", s(u, "org_name"),
                "base_duty", s(u, "duty"), "sex", i(u, "sex"), "credit_leavel", i(u, "credit_leavel"));
    }
    /** user_info (InformationEnterpriseEntity.ContentBean.OrgInfoBean). */
    JsonObject orgInfo(JsonObject u, JsonObject me) {
        return o("oid", i(u, "uid"), "uid", i(u, "uid"), "reg_name", s(u, "name"), "user_headerurl", abs(s(u, "headerurl")),
                "org_name", s(u, "org_name"), "reg_org_duty", s(u, "duty"), "org_legal_person", s(u.getAsJsonObject("org"), "legalman"),
                "org_address", s(u.getAsJsonObject("org"), "address"), "area_id", l(u, "area_id"), "area", String.join(" ", new LinkedHashSet<>(areaPath(l(u, "area_id")))),
                "industry_type_id", i(u, "industry_id"), "industry", industryName(l(u, "industry_id")), "auth_id", i(u, "auth_id"),
                "org_service_due_date", s(u, "due_date"), "org_status", certified(u) ? 1 : 0, "attention", attention(me, i(u, "uid")),
                "credit_leavel", i(u, "credit_leavel"));
    }

    // ---- views of articles, projects and rooms ----
    JsonObject orgOf(int uid) { JsonObject u = user(uid); return o("org_name", s(u, "org_name"), "org_duty", s(u, "duty"), "reg_name", s(u, "name")); }
    List<String> previews(JsonObject a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("preview_list")) l.add(abs(e.getAsString()));
        return l;
    }
    /** An article in every list; flat=true gives preview_list as the first picture (my articles, history). */
    JsonObject art(JsonObject a, boolean flat) {
        List<String> p = previews(a);
        String url = base + "news_plus/detail.html?id=" + i(a, "aid");
        return o("aid", i(a, "aid"), "title", s(a, "title"), "type", s(a, "type"), "url", url, "redirect_url", url,
                "postdate", date(l(a, "time"), "yyyy-MM-dd HH:mm"), "poststrtotime", l(a, "time"), "click", s(a, "click"),
                "like_num", s(a, "like_num"), "auth_type_id", i(a, "auth_type_id"), "big_cover", abs(s(a, "big_cover")),
                "video_cover", abs(s(a, "video_cover")), "video_url", abs(s(a, "video_url")),
                "preview_list", flat ? el(p.isEmpty() ? "" : p.get(0)) : arr(p), "org_info", orgOf(i(a, "uid")),
                "status", i(a, "status"), "status_info", s(a, "status_info"), "content", s(a, "content"), "img_url", p.isEmpty() ? "" : p.get(0));
    }
    JsonObject slide(JsonObject a) {
        List<String> p = previews(a);
        return o("id", i(a, "aid"), "title", s(a, "title"), "picurl", s(a, "big_cover").isEmpty() ? (p.isEmpty() ? "" : p.get(0)) : abs(s(a, "big_cover")),
                "redirecturl", base + "lunbo_plus/detail.html?id=" + i(a, "aid"));
    }
    JsonObject pro(JsonObject p) {
        String url = base + "project_plus/detail.html?id=" + i(p, "pro_id"), date = date(l(p, "time"), "yyyy-MM-dd");
        return o("pro_id", i(p, "pro_id"), "pro_title", s(p, "pro_title"), "title", s(p, "pro_title"), "pro_preview", abs(s(p, "pro_preview")),
                "preview", abs(s(p, "pro_preview")), "click", s(p, "click"), "like_num", s(p, "like_num"),
                "area", areaName(l(p, "area_id")), "area_id", l(p, "area_id"), "pro_need_invest", l(p, "pro_need_invest"),
                "pro_postdate", date, "postdate", date, "poststrtotime", l(p, "time"),
                "cootypename", typeName(seed.getAsJsonArray("cooperate_types"), "id", "cootypename", s(p, "pro_cooperate_type_id")),
                "url", url, "redirect_url", url, "status", i(p, "status"), "content", s(p, "pro_content"), "img_url", abs(s(p, "pro_preview")));
    }
    JsonObject room(JsonObject r, JsonObject me) {
        JsonObject host = user(i(r, "uid"));
        int rid = i(r, "room_id");
        return o("room_id", String.valueOf(rid), "uid", s(r, "uid"), "title", s(r, "title"), "introduction", s(r, "introduction"),
                "cover_url", abs(s(r, "cover_url")), "type_name", typeName(seed.getAsJsonArray("live_types"), "type_id", "type_name", s(r, "type_id")),
                "user_name", s(host, "name"), "user_headerurl", abs(s(host, "headerurl")), "user_duty", s(host, "duty"), "org_name", s(host, "org_name"),
                "attention_status", me != null && reserves.contains(i(me, "uid") + ">" + rid) ? "1" : "2",
                "is_attention", me != null && follows(i(me, "uid"), i(r, "uid")) ? 1 : 0,
                "room_status", s(r, "room_status"), "live_status", s(r, "live_status"), "reserve_status", s(r, "reserve_status"),
                "reserve_time", s(r, "reserve_time"), "playback_status", replayGone(r, me) ? "1" : "0", "playback_url", abs(s(r, "playback_url")));
    }
    /** ReplyDetailActivity reads playback_status "1" as a replay that is gone: deleted, or not opened to others by the host. */
    static boolean replayGone(JsonObject r, JsonObject me) {
        return b(r, "deleted") || !"1".equals(s(r, "playback_status")) && (me == null || i(me, "uid") != i(r, "uid"));
    }
    /** Rooms anyone may see: live now, reserved and not cancelled, replays opened by the host. */
    static boolean visibleRoom(JsonObject r) {
        if (b(r, "deleted")) return false;
        switch (s(r, "room_status")) {
            case "1": return in(s(r, "live_status"), "2", "3");
            case "2": return "0".equals(s(r, "reserve_status"));
            default: return "1".equals(s(r, "playback_status"));
        }
    }
    JsonObject liveList(List<JsonObject> rooms, JsonObject me) {
        return content(o("list", arr(rooms.stream().map(r -> room(r, me)).collect(Collectors.toList()))));
    }

    // ---- state changes ----
    JsonObject newUser(String phone) {
        int uid = newId() + 20000;
        JsonObject u = o("uid", uid, "phone", phone, "name", "", "headerurl", "", "sex", 0, "org_name", "", "duty", "", "auth_status", "0",
                "auth_id", 0, "area_id", 0, "industry_id", 0, "credit_leavel", 0, "due_date", "", "created", now());
        users.put(uid, u);
        return u;
    }
    String login(JsonObject u) {
        String token = hex(16);
        tokens.put(token, i(u, "uid"));
        return token;
    }
    void follow(int me, int other, boolean on) {
        if (on) follows.add(me + ">" + other); else follows.remove(me + ">" + other);
    }
    /** Toggle kept in a map keyed by "uid|type|id"; type 1 article, 2 project. */
    void mark(Map<String, Long> map, int uid, int type, int id, boolean on) {
        String k = uid + "|" + type + "|" + id;
        map.remove(k);
        if (on) map.put(k, now());
    }
    List<JsonObject> marked(Map<String, Long> map, int uid, int type) {
        List<String> keys = new ArrayList<>(map.keySet());
        List<JsonObject> out = new ArrayList<>();
        for (int n = keys.size() - 1; n >= 0; n--) {
            String[] k = keys.get(n).split("\\|");
            if (Integer.parseInt(k[0]) != uid || Integer.parseInt(k[1]) != type) continue;
            JsonObject x = type == 1 ? byId(articles, "aid", Integer.parseInt(k[2])) : byId(projects, "pro_id", Integer.parseInt(k[2]));
            if (x != null) out.add(x);
        }
        return out;
    }
    void visit(int host, int visitor) {
        if (host != visitor) visits.add(new long[]{host, visitor, now()});
    }
    void markOrderPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        order.addProperty("status", "1");
        JsonObject u = user(i(order, "uid"));
        u.addProperty("auth_status", "1");
        u.addProperty("due_date", date(now() + 86400L * 30 * Math.max(1, i(order, "months")), "yyyy-MM-dd"));
    }
}
