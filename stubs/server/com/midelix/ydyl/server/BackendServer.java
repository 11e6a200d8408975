// Stand-in for the app's own backend HTTP API (the paths of http/HttpService, the OSS STS end point and OSS object
// uploads): a JDK HttpServer on 127.0.0.1 (free port) working from the in-memory Store. Tests: start(), baseUrl(), stop().
package com.midelix.ydyl.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.midelix.ydyl.server.Store.*;

public final class BackendServer {
    /** Reply codes besides 200 (success): 211 session expired, 285 bad invitation code, 301 refused request. */
    static final int EXPIRED = 211, BAD_INVITATION = 285, REFUSED = 301;
    static final String BUCKET = "jyydyl";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store st;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: parameters from the query string, a form body or a multipart body, and the user of the `token` header. */
    final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;
        String token = "";

        String p(String k) { List<String> v = params.get(k); return v == null || v.isEmpty() ? "" : v.get(0).trim(); }
        List<String> all(String k) { return params.getOrDefault(k, new ArrayList<>()); }
        int n(String k, int def) { String v = p(k); return v.matches("-?\\d+") ? Integer.parseInt(v) : def; }
        int page() { return n("page", 1); }
        JsonObject me() { if (user == null) throw new Fail(EXPIRED, "登录已过期，请重新登录"); return user; }
        int uid() { return i(me(), "uid"); }
        JsonObject otherUser(String key) {
            JsonObject u = st.user(n(key, -1));
            if (u == null) throw new Fail(REFUSED, "用户不存在");
            return u;
        }
        void put(String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Named "localhost", not the IP: the OSS SDK sends uploads to an IP end point as "//<key>", which HttpServer refuses.
        st = new Store("http://localhost:" + http.getAddress().getPort() + "/");
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    // ---------------- API for tests and the start ----------------
    public static BackendServer start() throws IOException { return new BackendServer(); }
    /** "http://localhost:PORT/", the value for the app's base-URL setting. */
    public String baseUrl() { return st.base; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** The payment provider's confirmation: only a test's own call marks an order (from pay_ask) paid. */
    public void markOrderPaid(String orderId) { synchronized (st) { st.markOrderPaid(orderId); } }
    /** The staff's review: only a test's own call passes a user's certification (auth_status 4, asked to pay). */
    public void passCertification(String phone) { synchronized (st) { st.userByPhone(phone).addProperty("auth_status", "4"); } }
    /** The staff's review: only a test's own call rejects a user's certification (auth_status 3) with the reason get_error_auth_info gives. */
    public void rejectCertification(String phone, String reason) {
        synchronized (st) { JsonObject u = st.userByPhone(phone); u.addProperty("auth_status", "3"); u.addProperty("error_info", reason); }
    }
    /** The last code sms_code issued for a phone (null if none). */
    public String lastSmsCode(String phone) { synchronized (st) { return st.smsCodes.get(phone); } }

    // ---------------- routes: path -> handler; the result is the envelope's data ----------------
    private void route(String path, Handler h) { routes.put(path, h); }

    private void routes() {
        // --- session and account ---
        route("sms_code", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(REFUSED, "请输入正确的手机号");
            String code = st.code(4 + st.random.nextInt(3));
            st.smsCodes.put(phone, code);
            return o("code_msg", "验证码已发送：" + code);
        });
        route("user_login", r -> {
            JsonObject u = checkCode(r, r.p("phone"));
            if (u == null) u = st.newUser(r.p("phone"));
            if ("8".equals(s(u, "auth_status"))) throw new Fail(REFUSED, "账号已被禁用");
            return userEntity(u, st.login(u));
        });
        route("me_mod_phone", r -> {
            JsonObject me = r.me();
            if (checkCode(r, r.p("phone")) != null) throw new Fail(REFUSED, "该手机号已注册");
            me.addProperty("phone", r.p("phone"));
            return userEntity(me, r.token);
        });
        route("logout", r -> { st.tokens.remove(r.token); return o(); });
        route("get_ts_im_signature", r -> content(o("im_signature", imSignature(r.me()))));
        route("get_user_info", r -> content(st.userInfo(r.p("uid").isEmpty() ? r.me() : r.otherUser("uid"))));
        route("store_user_base_info", r -> {
            JsonObject me = r.me();
            String invite = r.p("invitation_code");
            if (!invite.isEmpty() && !st.config.getAsJsonArray("invitation_codes").contains(new JsonPrimitive(invite)))
                throw new Fail(BAD_INVITATION, "邀请码错误");
            if (r.p("true_name").isEmpty()) throw new Fail(REFUSED, "请填写姓名");
            for (String[] f : new String[][]{{"header_url", "headerurl"}, {"true_name", "true_name"}, {"true_name", "name"}, {"sex", "sex"}, {"org_name", "org_name"}, {"duty", "duty"}})
                if (!r.p(f[0]).isEmpty()) me.addProperty(f[1], r.p(f[0]));
            return o();
        });
        route("set_me_avatar", r -> { String url = upload(r, "avatar"); r.me().addProperty("headerurl", url); return content(url); });
        route("auth_upload", r -> content(upload(r, "auth")));
        route("cjoyntfbiagr", r -> content(o("common", o("system_uid", s(st.config, "system_uid"), "customer_uid", s(st.config, "customer_uid"),
                "content_notice_url", st.base + "h5/content_notice.html", "project_default_info_signature", s(st.config, "project_default_info_signature")),
                "ios", o("is_display_special_content", 0), "android", o("h5_invoice_url", st.base + "h5/invoice.html"))));
        route("post_app_error_info", r -> { st.errors.add(o("uid", r.user == null ? "" : s(r.user, "uid"), "data", r.p("data"))); return o(); });
        route("get_advertising_list", r -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("ads")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"online_time", "offline_time"}) a.addProperty(k, date(st.start + l(a, k), "yyyy-MM-dd HH:mm:ss"));
                for (String k : new String[]{"picture_url", "url"}) a.addProperty(k, st.abs(s(a, k)));
                ads.add(a);
            }
            return content(o("currentTime", System.currentTimeMillis(), "ad_list", arr(ads)));
        });
        route("set_advertising_click_inc", r -> {
            for (JsonElement e : st.seed.getAsJsonArray("ads"))
                if (s(e.getAsJsonObject(), "ad_id").equals(r.p("advertising_id"))) e.getAsJsonObject().addProperty("clicks", l(e.getAsJsonObject(), "clicks") + 1);
            return o();
        });

        // --- articles ---
        route("arc_list", r -> {
            int cat = r.n("auth_id", 0);
            List<JsonObject> list = newest(st.articles, a -> i(a, "status") == 1 && i(a, "auth_type_id") == cat, "time");
            return content(o("art_list", arts(page(list, r.page(), 10), false),
                    "slide_list", arr(list.stream().filter(a -> b(a, "slide")).map(st::slide).collect(Collectors.toList()))));
        });
        route("arc_commend_list", r -> {
            List<JsonObject> list = newest(st.articles, a -> i(a, "status") == 1 && b(a, "commend"), "time");
            List<JsonObject> slides = newest(st.articles, a -> i(a, "status") == 1 && b(a, "slide"), "time");
            return content(o("commend_art_list", arts(page(list, r.page(), 10), false),
                    "commend_slide_list", arr(slides.stream().map(st::slide).collect(Collectors.toList()))));
        });
        route("get_attention_art_list", r -> {
            List<Integer> mine = st.followees(r.uid());
            return content(o("art_list", arts(page(newest(st.articles, a -> i(a, "status") == 1 && mine.contains(i(a, "uid")), "time"), r.page(), 10), false)));
        });
        route("arc_search_list", r -> content(arts(page(newest(st.articles, a -> i(a, "status") == 1
                && (s(a, "title").contains(r.p("keyword")) || s(a, "content").contains(r.p("keyword"))), "time"), r.page(), 10), false)));
        route("user_articles_lists", r -> {
            int uid = r.otherUser("uid").get("uid").getAsInt();
            return content(arts(page(newest(st.articles, a -> i(a, "status") == 1 && i(a, "uid") == uid, "time"), r.page(), 10), false));
        });
        route("me_article_list", r -> {
            int uid = r.uid(), status = r.n("status", 1);
            return content(arts(page(newest(st.articles, a -> i(a, "uid") == uid && i(a, "status") == status, "time"), r.page(), 10), true));
        });
        route("arc_del", r -> { st.articles.remove(own(r, st.articles, "aid", r.n("id", -1))); return o(); });
        route("get_postarticle_default_info", r -> content(o("preview_url", st.base + "h5/article_preview.html",
                "default_cover_pic", arr(absAll(st.seed.getAsJsonArray("default_cover_pic"))))));
        route("arc_store", r -> {
            JsonObject me = r.me();
            if (r.p("title").isEmpty()) throw new Fail(REFUSED, "请填写标题");
            List<String> pics = split(r.p("preview_list"));
            if (pics.isEmpty()) pics.add(st.seed.getAsJsonArray("default_cover_pic").get(0).getAsString());
            st.articles.add(o("aid", st.newId(), "uid", i(me, "uid"), "auth_type_id", i(me, "auth_id"), "title", r.p("title"),
                    "type", pics.size() >= 3 ? "3" : "1", "preview_list", arr(pics), "content", r.p("content"), "time", st.now(),
                    "click", 0, "like_num", 0, "status", 0, "quality_status", r.p("quality_status"), "quality_status_info", r.p("quality_status_info")));
            return o();
        });
        route("collection", r -> {
            int type = r.n("type", 1), id = r.n("id", -1);
            if ((type == 2 ? st.byId(st.projects, "pro_id", id) : st.byId(st.articles, "aid", id)) == null) throw new Fail(REFUSED, "内容不存在");
            st.mark(st.collections, r.uid(), type == 2 ? 2 : 1, id, !"2".equals(r.p("status")));
            return o();
        });
        route("art_collection_list", r -> content(arts(page(st.marked(st.collections, r.uid(), 1), r.page(), r.n("limit_num", 10)), false)));
        route("pro_collection_list", r -> content(pros(page(st.marked(st.collections, r.uid(), 2), r.page(), r.n("limit_num", 10)))));
        route("browser_history_art_list", r -> content(arts(page(st.marked(st.history, r.uid(), 1), r.page(), r.n("limit_num", 10)), true)));
        route("browser_history_pro_list", r -> content(pros(page(st.marked(st.history, r.uid(), 2), r.page(), r.n("limit_num", 10)))));
        route("delete_browser_history_for_art", r -> { clearHistory(r, 1); return o(); });
        route("delete_browser_history_for_pro", r -> { clearHistory(r, 2); return o(); });
        route("get_share_info", r -> {
            boolean project = r.p("type").contains("project");
            int id = r.n("id", -1);
            JsonObject x = project ? st.byId(st.projects, "pro_id", id) : st.byId(st.articles, "aid", id);
            if (x == null) throw new Fail(REFUSED, "内容不存在");
            JsonObject v = project ? st.pro(x) : st.art(x, false);
            return content(o("status", i(x, "status") == 1 ? 1 : 0, "title", s(v, "title"), "content", s(x, project ? "pro_content" : "content"),
                    "img_url", s(v, "img_url"), "url", s(v, "url"), "h5_inside_url", s(v, "url")));
        });

        // --- projects ---
        route("get_quality_projects_list", r -> content(pros(newest(st.projects, p -> i(p, "status") == 1 && b(p, "quality"), "time"))));
        route("pro_search_list", r -> {
            String kw = r.p("keyword");
            JsonObject scope = null;
            for (JsonElement e : st.seed.getAsJsonArray("funds_scope")) if (s(e.getAsJsonObject(), "funds_scope").equals(r.p("funds_scope"))) scope = e.getAsJsonObject();
            JsonObject fs = scope;
            return content(pros(page(newest(st.projects, p -> i(p, "status") == 1
                    && (kw.isEmpty() || s(p, "pro_title").contains(kw) || s(p, "pro_keywords").contains(kw))
                    && matches(r, "pro_cooperate_type", s(p, "pro_cooperate_type_id")) && matches(r, "area_id", s(p, "area_id"))
                    && matches(r, "new_one_industry_id", s(p, "industry_one_id")) && matches(r, "new_industry_id", s(p, "industry_two_id"))
                    && (fs == null || l(p, "pro_need_invest") >= l(fs, "min") && l(p, "pro_need_invest") < l(fs, "max")), "time"), r.page(), 10)));
        });
        route("industry_area_all", r -> {
            List<JsonObject> areas = new ArrayList<>(), auth = new ArrayList<>(), industry = new ArrayList<>();
            // Row 0 is any area: the area popups label it 区域/地区 and still send its code, which the searches read as no filter.
            areas.add(o("area_code", 0, "area_name", "不限"));
            for (JsonElement e : st.seed.getAsJsonArray("areas")) areas.add(o("area_code", l(e.getAsJsonObject(), "area_code"), "area_name", s(e.getAsJsonObject(), "area_name")));
            for (JsonElement e : st.seed.getAsJsonArray("auth_types")) auth.add(o("id", i(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
            for (JsonElement e : st.seed.getAsJsonArray("industries")) industry.add(o("id", i(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
            JsonArray funds = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("funds_scope")) funds.add(o("funds_scope", i(e.getAsJsonObject(), "funds_scope"), "funds_scope_name", s(e.getAsJsonObject(), "funds_scope_name")));
            return content(o("area", arr(areas), "auth", arr(auth), "cooperate_type", st.seed.get("cooperate_types"), "funds_scope", funds, "industry", arr(industry)));
        });
        route("get_post_project_default_info", r -> {
            List<JsonObject> industries = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("industries")) {
                JsonObject g = e.getAsJsonObject();
                List<JsonObject> two = new ArrayList<>();
                for (JsonElement c : g.getAsJsonArray("children")) two.add(o("industry_id", i(c.getAsJsonObject(), "id"), "industry_class_name", s(c.getAsJsonObject(), "name")));
                industries.add(o("industry_id", i(g, "id"), "industry_class_name", s(g, "name"), "industry_two", arr(two)));
            }
            return content(o("preview_url", st.base + "h5/project_preview.html", "default_cover_pic", arr(absAll(st.seed.getAsJsonArray("default_cover_pic"))),
                    "signature", s(st.config, "project_default_info_signature"), "pro_type", st.seed.get("pro_types"),
                    "pro_cooperate_type", st.seed.get("cooperate_types"), "industry_content", arr(industries)));
        });
        route("all_area", r -> content(areaTree(st.seed.getAsJsonArray("areas"), 0)));
        route("all_industry", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("industries")) {
                JsonObject g = e.getAsJsonObject();
                JsonArray kids = new JsonArray();
                for (JsonElement c : g.getAsJsonArray("children")) kids.add(o("id", i(c.getAsJsonObject(), "id"), "pid", i(g, "id"), "name", s(c.getAsJsonObject(), "name")));
                out.add(o("id", i(g, "id"), "pid", 0, "name", s(g, "name"), "children", kids));
            }
            return content(out);
        });
        route("get_industry_list", r -> content(st.seed.get("industries")));
        route("pro_store", r -> {
            JsonObject me = r.me();
            for (String k : new String[]{"pro_title", "pro_content", "pro_linkmen", "pro_linkmen_phone"})
                if (r.p(k).isEmpty()) throw new Fail(REFUSED, "请填写完整的项目信息");
            JsonObject p = o("pro_id", st.newId(), "uid", i(me, "uid"), "status", 0, "time", st.now(), "click", 0, "like_num", 0);
            for (String k : new String[]{"pro_title", "pro_content", "pro_preview", "pro_keywords", "pro_total_invest", "pro_need_invest", "area_id", "city_id",
                    "county_id", "pro_cooperate_type_id", "pro_type_id", "industry_one_id", "industry_two_id", "pro_linkmen", "pro_linkmen_phone", "area_ids", "industry_ids"})
                p.addProperty(k, r.p(k));
            if (r.p("pro_preview").isEmpty()) p.addProperty("pro_preview", st.seed.getAsJsonArray("default_cover_pic").get(0).getAsString());
            st.projects.add(p);
            return o();
        });
        route("me_project_list", r -> {
            int uid = r.uid(), status = r.n("status", 1);
            return content(pros(page(newest(st.projects, p -> i(p, "uid") == uid && i(p, "status") == status, "time"), r.page(), 10)));
        });
        route("pro_del", r -> { st.projects.remove(own(r, st.projects, "pro_id", r.n("id", -1))); return o(); });
        route("user_projects_lists", r -> {
            int uid = r.otherUser("uid").get("uid").getAsInt();
            return content(pros(page(newest(st.projects, p -> i(p, "status") == 1 && i(p, "uid") == uid, "time"), r.page(), 10)));
        });

        // --- people ---
        route("user_info", r -> {
            JsonObject u = r.otherUser("uid");
            if (r.user != null) st.visit(i(u, "uid"), r.uid());
            return content(o("org_info", st.orgInfo(u, r.user)));
        });
        route("user_attention", r -> { follow(r, r.otherUser("uid"), true); return o(); });
        route("user_attention_cancel", r -> { follow(r, r.otherUser("uid"), false); return o(); });
        route("batch_attention", r -> {
            for (String id : split(r.p("uids"))) {
                JsonObject u = id.matches("\\d+") ? st.user(Integer.parseInt(id)) : null;
                if (u != null && i(u, "uid") != r.uid()) st.follow(r.uid(), i(u, "uid"), true);
            }
            return o();
        });
        route("user_my_attention_list", r -> people(r, st.followees(r.uid())));
        route("user_attention_to_me_list", r -> people(r, st.followers(r.uid())));
        route("user_each_other_attention_list", r -> {
            List<Integer> mutual = st.followees(r.uid());
            mutual.retainAll(st.followers(r.uid()));
            return people(r, mutual);
        });
        route("get_user_commend_list", r -> content(arr(others(r.me(), u -> certified(u) && !st.follows(r.uid(), i(u, "uid"))).stream().limit(9)
                .map(u -> { JsonObject c = st.card(u, r.user); c.addProperty("attention", false); return c; }).collect(Collectors.toList()))));
        route("user_commend_list", r -> people(r, others(r.me(), Store::certified).stream().sorted((a, c) -> i(c, "credit_leavel") - i(a, "credit_leavel"))
                .map(u -> i(u, "uid")).collect(Collectors.toList())));
        route("user_new_list", r -> people(r, others(r.me(), u -> true).stream().sorted((a, c) -> Long.compare(l(c, "created"), l(a, "created")))
                .map(u -> i(u, "uid")).collect(Collectors.toList())));
        route("user_search_list", r -> {
            String kw = r.p("keywords");
            return people(r, others(r.me(), u -> certified(u) && (kw.isEmpty() || s(u, "name").contains(kw) || s(u, "org_name").contains(kw))
                    && matches(r, "industry_id", s(u, "industry_id")) && matches(r, "auth_id", s(u, "auth_id"))
                    && (r.n("area_id", 0) <= 0 || s(u, "area_id").startsWith(r.p("area_id").replaceAll("0+$", ""))))
                    .stream().map(u -> i(u, "uid")).collect(Collectors.toList()));
        });
        route("get_visitor_list", r -> {
            int uid = r.uid();
            long today = st.now() - st.now() % 86400;
            List<long[]> mine = st.visits.stream().filter(v -> v[0] == uid).sorted((x, y) -> Long.compare(x[2], y[2])).collect(Collectors.toList());
            Map<Long, long[]> last = new LinkedHashMap<>();
            for (int n = mine.size() - 1; n >= 0; n--) last.putIfAbsent(mine.get(n)[1], mine.get(n));
            List<JsonObject> lists = new ArrayList<>();
            for (long[] v : page(new ArrayList<>(last.values()), r.page(), r.n("list_num", 10))) {
                JsonObject u = st.user((int) v[1]);
                lists.add(o("visitor_uid", s(u, "uid"), "name", s(u, "name"), "headerurl", st.abs(s(u, "headerurl")), "duty", s(u, "duty"),
                        "org_name", s(u, "org_name"), "auth_id", s(u, "auth_id"), "last_visitor_time", String.valueOf(v[2])));
            }
            return content(o("visits_number", String.valueOf(mine.size()), "today_visitor_count", String.valueOf(mine.stream().filter(v -> v[2] >= today).count()),
                    "lists", arr(lists)));
        });
        route("user_disturb", r -> {
            String k = r.uid() + ">" + r.otherUser("orther_uid").get("uid").getAsInt();
            if ("1".equals(r.p("type"))) st.disturb.add(k); else st.disturb.remove(k);
            return o();
        });
        route("user_disturb_list", r -> content(arr(st.disturb.stream().filter(k -> k.startsWith(r.uid() + ">")).map(k -> k.substring(k.indexOf('>') + 1)).collect(Collectors.toList()))));
        route("get_wx_share_info_for_contact", r -> content(o("title", s(r.me(), "name") + "邀请您加入一带一路", "avatar", st.abs(s(r.me(), "headerurl")),
                "redirect_url", st.base + "h5/invite.html?uid=" + r.uid(), "auth_type_id", s(r.me(), "auth_id"), "org_info", st.orgOf(r.uid()))));
        route("upload_for_address_list", r -> { st.contacts.put(r.uid(), r.p("data")); return o(); });
        route("invite_friends", r -> { st.invites.add(o("uid", r.uid(), "type", r.p("type"), "number", r.p("number"))); return o(); });

        // --- live rooms ---
        route("get_room_list", r -> st.liveList(page(newest(st.rooms, Store::visibleRoom, "time"), r.page(), r.n("list_num", 10)), r.user));
        route("get_user_room_list", r -> {
            int uid = r.p("uid").isEmpty() ? r.uid() : r.otherUser("uid").get("uid").getAsInt();
            return st.liveList(page(newest(st.rooms, x -> i(x, "uid") == uid && visibleRoom(x), "time"), r.page(), r.n("list_num", 10)), r.user);
        });
        route("get_reserve_room_list", r -> st.liveList(page(newest(st.rooms, x -> i(x, "uid") == r.uid() && "2".equals(s(x, "room_status"))
                && "0".equals(s(x, "reserve_status")), "time"), r.page(), r.n("list_num", 10)), r.user));
        route("get_playback_room_list", r -> st.liveList(page(newest(st.rooms, x -> i(x, "uid") == r.uid() && "3".equals(s(x, "room_status"))
                && !b(x, "deleted"), "time"), r.page(), r.n("list_num", 10)), r.user));
        route("get_room_info", r -> content(st.room(room(r), r.user)));
        route("get_live_type", r -> content(st.seed.get("live_types")));
        route("sensitive_word_check", r -> {
            List<String> hits = new ArrayList<>();
            for (String text : r.all("lists[]")) for (JsonElement w : st.config.getAsJsonArray("sensitive_words")) if (text.contains(w.getAsString())) hits.add(w.getAsString());
            return content(o("status", hits.isEmpty() ? 0 : 1, "sensitive", arr(hits)));
        });
        route("release_live", r -> {
            JsonObject me = r.me();
            if (!"1".equals(s(me, "auth_status"))) throw new Fail(REFUSED, "开通服务后才能直播");
            JsonObject x = r.p("room_id").isEmpty() ? null : own(r, st.rooms, "room_id", r.n("room_id", -1));
            if (x == null) { x = o("room_id", st.newId(), "uid", i(me, "uid"), "like_num", 0, "uv", 0, "live_duration", 0, "playback_status", "0", "playback_url", ""); st.rooms.add(x); }
            long when = r.p("reserve_time").matches("\\d+") ? Long.parseLong(r.p("reserve_time")) : 0;
            boolean later = when > st.now() + 60;
            x.addProperty("title", first(r, "title", "live_title"));
            x.addProperty("introduction", first(r, "introduction", "live_content", "content"));
            x.addProperty("type_id", r.p("type_id"));
            x.addProperty("cover_url", first(r, "cover_url", "cover"));
            x.addProperty("room_status", later ? "2" : "1");
            x.addProperty("live_status", "1");
            x.addProperty("reserve_status", "0");
            x.addProperty("reserve_time", later ? when : st.now());
            x.addProperty("time", st.now());
            return content(o("room_id", i(x, "room_id")));
        });
        route("create_room_result", r -> {
            JsonObject x = own(r, st.rooms, "room_id", r.n("room_id", -1));
            if ("1".equals(r.p("status"))) { x.addProperty("room_status", "1"); x.addProperty("live_status", "2"); x.addProperty("time", st.now()); }
            else x.addProperty("live_status", "5");
            return o();
        });
        route("finish_live_with_received_report", r -> {
            JsonObject x = own(r, st.rooms, "room_id", r.n("room_id", -1));
            if ("1".equals(s(x, "room_status"))) {
                x.addProperty("live_status", "4");
                x.addProperty("room_status", "3");
                x.addProperty("like_num", r.n("like_num", 0));
                x.addProperty("live_duration", r.n("live_duration", 0));
                x.addProperty("playback_url", "video/r" + i(x, "room_id") + ".mp4");
                st.online.remove(i(x, "room_id"));
                st.micOn.remove(i(x, "room_id"));
                st.micApply.remove(i(x, "room_id"));
            }
            return content(o("uv", s(x, "uv")));
        });
        route("get_live_report", r -> {
            JsonObject x = own(r, st.rooms, "room_id", r.n("room_id", -1));
            return content(o("live_duration", s(x, "live_duration"), "uv", s(x, "uv"), "like_num", s(x, "like_num")));
        });
        route("open_playback", r -> { own(r, st.rooms, "room_id", r.n("room_id", -1)).addProperty("playback_status", r.n("is_open", 0) == 1 ? "1" : "0"); return o(); });
        route("cancel_playback", r -> { own(r, st.rooms, "room_id", r.n("room_id", -1)).addProperty("deleted", true); return o(); });
        route("cancel_live", r -> { own(r, st.rooms, "room_id", r.n("room_id", -1)).addProperty("reserve_status", "1"); return o(); });
        route("user_reserve_room", r -> {
            JsonObject x = room(r);
            if (!"2".equals(s(x, "room_status"))) throw new Fail(REFUSED, "该直播不可预约");
            String k = r.uid() + ">" + i(x, "room_id");
            if (r.n("type", 1) == 1) st.reserves.add(k); else st.reserves.remove(k);
            return o();
        });
        route("set_live_visitor_enter_room", r -> {
            JsonObject x = live(r);
            if (members(st.online, i(x, "room_id")).add(r.uid())) x.addProperty("uv", l(x, "uv") + 1);
            return o();
        });
        route("set_live_visitor_leave_room", r -> {
            int rid = room(r).get("room_id").getAsInt();
            members(st.online, rid).remove(r.uid());
            members(st.micOn, rid).remove(r.uid());
            members(st.micApply, rid).remove(r.uid());
            return o();
        });
        route("get_live_room_user_list", r -> {
            JsonObject x = room(r);
            List<JsonObject> list = new ArrayList<>();
            for (int uid : members(st.online, i(x, "room_id"))) {
                JsonObject u = st.user(uid);
                list.add(o("uid", s(u, "uid"), "user_name", s(u, "name"), "duty", s(u, "duty"), "face_url", st.abs(s(u, "headerurl")), "is_auth", certified(u) ? 1 : 0));
            }
            return content(o("member_list", arr(list)));
        });
        route("get_live_share_info", r -> {
            JsonObject x = room(r);
            return content(o("share_title", s(x, "title"), "share_cover_url", st.abs(s(x, "cover_url")), "share_introduction", s(x, "introduction"),
                    "share_redirect_url", st.base + "h5/live.html?id=" + i(x, "room_id")));
        });
        route("apply_lian_mai_for_user", r -> {
            JsonObject x = live(r);
            int rid = i(x, "room_id"), uid = r.uid();
            if (uid == i(x, "uid")) throw new Fail(REFUSED, "主播不能申请连麦");
            boolean full = !members(st.micOn, rid).contains(uid) && members(st.micOn, rid).size() >= 3;
            if (!full) members(st.micApply, rid).add(uid);
            return content(o("apply_status", full ? 2 : 1));
        });
        route("cancel_lian_mai_for_user", r -> { members(st.micApply, live(r).get("room_id").getAsInt()).remove(r.uid()); return o(); });
        route("get_apply_lian_mai_user_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int uid : members(st.micApply, room(r).get("room_id").getAsInt())) {
                JsonObject u = st.user(uid);
                list.add(o("uid", uid, "name", s(u, "name"), "headerurl", st.abs(s(u, "headerurl"))));
            }
            return content(o("member_user_list", arr(list)));
        });
        route("agree_lian_mai_for_anchor", r -> { micDecision(r, true); return o(); });
        route("refuse_lian_mai_for_anchor", r -> { micDecision(r, false); return o(); });
        route("close_lian_mai_for_anchor", r -> { members(st.micOn, own(r, st.rooms, "room_id", r.n("room_id", -1)).get("room_id").getAsInt()).remove(r.n("user_id", -1)); return o(); });
        route("agree_lian_mai_for_user", r -> { int rid = live(r).get("room_id").getAsInt(); members(st.micApply, rid).remove(r.uid()); members(st.micOn, rid).add(r.uid()); return o(); });
        route("refuse_lian_mai_for_user", r -> { members(st.micApply, live(r).get("room_id").getAsInt()).remove(r.uid()); return o(); });
        route("close_lian_mai_for_user", r -> { members(st.micOn, room(r).get("room_id").getAsInt()).remove(r.uid()); return o(); });

        // --- certification, reports, payment ---
        route("authlist", r -> content(st.seed.get("auth_types")));
        route("new_auth", r -> {
            JsonObject me = r.me();
            if (!in(s(me, "auth_status"), "0", "3")) throw new Fail(REFUSED, "认证资料已提交");
            // A culture certification (type 4) may leave the organisation name empty.
            for (String k : new String[]{"type_id", "4".equals(r.p("type_id")) ? "name" : "orgname", "name", "card", "phone"}) if (r.p(k).isEmpty()) throw new Fail(REFUSED, "请填写完整的认证资料");
            JsonObject org = new JsonObject();
            for (String k : new String[]{"orgname", "legalman", "mobile", "address", "range", "scale", "name", "card", "phone", "duty", "frontpic", "behindpic",
                    "license", "prove", "afsl", "bankname", "accountname", "accountnumber", "user_comment", "is_legal_person"}) org.addProperty(k, r.p(k));
            me.add("org", org);
            me.addProperty("auth_status", "2");
            me.addProperty("auth_id", r.n("type_id", 0));
            me.addProperty("area_id", r.n("areaid", 0));
            me.addProperty("industry_id", r.n("industry_id", 0));
            me.addProperty("org_name", r.p("orgname"));
            if (!r.p("duty").isEmpty()) me.addProperty("duty", r.p("duty"));
            me.remove("error_info");
            return o();
        });
        route("get_error_auth_info", r -> {
            JsonObject me = r.me(), org = me.has("org") ? me.getAsJsonObject("org").deepCopy() : new JsonObject();
            if (!"3".equals(s(me, "auth_status"))) throw new Fail(REFUSED, "认证信息无误");
            org.addProperty("org_status", s(me, "auth_status"));
            org.addProperty("area_id", s(me, "area_id"));
            org.addProperty("industry_type_id", s(me, "industry_id"));
            for (String k : new String[]{"frontpic", "behindpic", "license", "prove", "afsl"}) org.addProperty(k, st.abs(s(org, k)));
            org.add("area_data", arr(st.areaPath(l(me, "area_id"))));
            org.add("industry_data", arr(st.industryPath(l(me, "industry_id"))));
            return content(o("auth_type_id", s(me, "auth_id"), "error_info", s(me, "error_info"), "org_info", org));
        });
        route("get_report_label", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("report_labels"))
                if (e.getAsJsonObject().getAsJsonArray("types").toString().matches(".*\\b" + r.n("type", 1) + "\\b.*"))
                    out.add(o("label_id", i(e.getAsJsonObject(), "label_id"), "label_name", s(e.getAsJsonObject(), "label_name")));
            return content(arr(out));
        });
        route("get_feedback_label", r -> content(st.seed.get("feedback_labels")));
        route("report", r -> {
            if (r.p("label_id").isEmpty() && r.p("content").isEmpty()) throw new Fail(REFUSED, "请选择举报原因");
            JsonObject rep = o("uid", r.uid(), "time", st.now());
            for (String k : new String[]{"type", "id", "content", "preview_list", "label_id", "duration"}) rep.addProperty(k, r.p(k));
            st.reports.add(rep);
            return o();
        });
        route("submit_feedback", r -> {
            if (r.p("content").isEmpty()) throw new Fail(REFUSED, "请填写反馈内容");
            st.feedback.add(o("uid", r.uid(), "label_id", r.p("label_id"), "content", r.p("content"), "attachment", r.p("attachment"), "time", st.now()));
            return o();
        });
        route("pay_get_content", r -> content(st.seed.get("pay_packages")));
        route("pay_ask", r -> {
            JsonObject me = r.me();
            if (!in(s(me, "auth_status"), "4", "5", "7")) throw new Fail(REFUSED, "当前状态无需支付");
            JsonObject pack = st.seed.getAsJsonArray("pay_packages").get(0).getAsJsonObject();
            String id = date(st.now(), "yyyyMMddHHmmss") + st.code(4), nonce = st.hex(8);
            st.orders.put(id, o("orders_id", id, "uid", i(me, "uid"), "type", r.p("type"), "months", i(pack, "months"), "price", s(pack, "price"), "status", "0"));
            return content(o("orders_id", id, "order_id", id, "type", r.p("type"), "price", s(pack, "price"), "appid", "wx_stand_in", "partnerid", "1900000000",
                    "prepayid", "wx" + id, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(st.now()), "sign", st.hex(16),
                    "order_info", "out_trade_no=" + id + "&total_amount=" + s(pack, "price")));
        });
        route("get_pay_status", r -> {
            JsonObject order = st.orders.get(r.p("orders_id"));
            if (order == null || i(order, "uid") != r.uid()) throw new Fail(REFUSED, "订单不存在");
            // The app shows its paid screen for any success reply, so an unpaid order is answered as a refusal.
            if (!"1".equals(s(order, "status"))) throw new Fail(REFUSED, "订单未支付");
            return content(o("status", "1"));
        });
    }

    // ---------------- helpers of the routes ----------------
    private JsonObject checkCode(Req r, String phone) {
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(r.p("code"))) throw new Fail(REFUSED, "验证码错误");
        st.smsCodes.remove(phone);
        return st.userByPhone(phone);
    }
    private JsonObject userEntity(JsonObject u, String token) {
        return o("uid", s(u, "uid"), "token", token, "hxpassword", st.hex(8), "im_signature", imSignature(u), "status", "1".equals(s(u, "auth_status")) ? "1" : "0");
    }
    /** The IM user signature, one per user (kept in the user record). */
    private String imSignature(JsonObject u) {
        if (!u.has("im_signature")) u.addProperty("im_signature", "sig-" + s(u, "uid") + "-" + st.hex(8));
        return s(u, "im_signature");
    }
    /** The area tree as JsonBean reads it: every node with its parent code and a (possibly empty) cate list. */
    private static JsonArray areaTree(JsonArray nodes, long pid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            out.add(o("area_code", l(n, "area_code"), "area_name", s(n, "area_name"), "area_pid", pid,
                    "cate", areaTree(n.has("cate") ? n.getAsJsonArray("cate") : new JsonArray(), l(n, "area_code"))));
        }
        return out;
    }
    private JsonArray arts(List<JsonObject> list, boolean flat) { return arr(list.stream().map(a -> st.art(a, flat)).collect(Collectors.toList())); }
    private JsonArray pros(List<JsonObject> list) { return arr(list.stream().map(st::pro).collect(Collectors.toList())); }
    private List<String> absAll(JsonArray a) { List<String> out = new ArrayList<>(); for (JsonElement e : a) out.add(st.abs(e.getAsString())); return out; }
    /** A list value sent as a JSON array or comma-separated text. */
    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        if (v.startsWith("[")) { for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) out.add(e.getAsString()); }
        else for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
    /** An empty or 0 filter matches everything. */
    private static boolean matches(Req r, String key, String value) { String f = r.p(key); return f.isEmpty() || f.equals("0") || f.equals(value); }
    private static String first(Req r, String... keys) { for (String k : keys) if (!r.p(k).isEmpty()) return r.p(k); return ""; }
    /** A record of the caller's own (delete/edit); anything else is refused. */
    private JsonObject own(Req r, List<JsonObject> list, String key, int id) {
        JsonObject x = st.byId(list, key, id);
        if (x == null || i(x, "uid") != r.uid()) throw new Fail(REFUSED, "内容不存在或无权操作");
        return x;
    }
    private JsonObject room(Req r) {
        JsonObject x = st.byId(st.rooms, "room_id", r.n("room_id", -1));
        if (x == null || b(x, "deleted")) throw new Fail(REFUSED, "直播间不存在");
        return x;
    }
    private JsonObject live(Req r) {
        JsonObject x = room(r);
        if (!"1".equals(s(x, "room_status")) || !in(s(x, "live_status"), "2", "3")) throw new Fail(REFUSED, "直播未开始或已结束");
        return x;
    }
    private static Set<Integer> members(Map<Integer, Set<Integer>> m, int room) { return m.computeIfAbsent(room, k -> new LinkedHashSet<>()); }
    private void micDecision(Req r, boolean agree) {
        int rid = own(r, st.rooms, "room_id", r.n("room_id", -1)).get("room_id").getAsInt(), uid = r.n("user_id", -1);
        if (!members(st.micApply, rid).remove(uid)) throw new Fail(REFUSED, "该用户未申请连麦");
        if (agree) members(st.micOn, rid).add(uid);
    }
    private void follow(Req r, JsonObject other, boolean on) {
        if (i(other, "uid") == r.uid()) throw new Fail(REFUSED, "不能关注自己");
        st.follow(r.uid(), i(other, "uid"), on);
    }
    /** Other users for the people lists (not the caller, not the system account, not profiles left unfinished). */
    private List<JsonObject> others(JsonObject me, Predicate<JsonObject> keep) {
        return st.users.values().stream().filter(u -> i(u, "uid") != i(me, "uid") && i(u, "uid") != i(st.config, "system_uid") && !s(u, "name").isEmpty() && keep.test(u)).collect(Collectors.toList());
    }
    private JsonObject people(Req r, List<Integer> uids) {
        return content(arr(page(uids, r.page(), r.n("list_num", 20)).stream().map(st::user).map(u -> st.card(u, r.user)).collect(Collectors.toList())));
    }
    private void clearHistory(Req r, int type) {
        int uid = r.uid();
        if (r.n("type", 1) == 2) st.history.keySet().removeIf(k -> k.startsWith(uid + "|" + type + "|"));
        else st.mark(st.history, uid, type, r.n("id", -1), false);
    }
    /** Multipart upload: the first file part is kept and served back at the returned URL. */
    private String upload(Req r, String folder) {
        r.me();
        if (r.files.isEmpty()) throw new Fail(REFUSED, "请选择文件");
        String path = "files/" + folder + "/" + st.hex(8) + ".jpg";
        st.objects.put(path, r.files.values().iterator().next());
        return st.abs(path);
    }

    // ---------------- HTTP plumbing ----------------
    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (st) {
                // Any PUT, or any POST under the bucket, is stored with no signature check. Real
                // OSS refuses an upload whose Authorization signature does not verify.
                if (method.equals("PUT") || (method.equals("POST") && path.startsWith(BUCKET + "/"))) { ossPut(ex, path, body); return; }
                if (st.objects.containsKey(path)) { send(ex, 200, "application/octet-stream", st.objects.get(path)); return; }
                if (path.equals("get_aliyun_oss_sts")) { sts(ex); return; }
                if (path.startsWith("img/")) { send(ex, 200, "image/png", png(path.hashCode())); return; }
                Req r = parse(ex, body);
                if (path.matches("(h5|news_plus|project_plus|lunbo_plus)/.*")) { html(ex, path, r); return; }
                Handler h = routes.get(path);
                if (h == null) { send(ex, 404, "application/json; charset=utf-8", envelope(404, "no such path: " + path, null)); return; }
                Object data;
                try { data = h.handle(r); }
                catch (Fail f) { send(ex, 200, "application/json; charset=utf-8", envelope(f.code, f.getMessage(), null)); return; }
                send(ex, 200, "application/json; charset=utf-8", envelope(200, "ok", data));
            }
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8", envelope(500, String.valueOf(e), null));
        }
    }

    private byte[] envelope(int code, String msg, Object data) {
        JsonObject env = o("code", code, "msg", msg);
        env.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private Req parse(HttpExchange ex, byte[] body) {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r);
        else if (type.startsWith("multipart/")) multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) token = r.p("token");
        Integer uid = token == null ? null : st.tokens.get(token);
        if (uid != null) { r.user = st.user(uid); r.token = token; }
        return r;
    }

    private static void form(String raw, Req r) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Simple multipart/form-data parsing: parts with a file name or content type are files, the rest are fields. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2, next = indexOf(body, sep, start), head = indexOf(body, crlf2, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            String name = m.find() ? m.group(1) : "file";
            if (headers.matches("(?is).*(file(name)?=\"|content-type:).*")) r.files.put(name, data);
            else r.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int n = Math.max(0, from); n <= a.length - b.length; n++) {
            for (int k = 0; k < b.length; k++) if (a[n + k] != b[k]) continue outer;
            return n;
        }
        return -1;
    }

    /** OSS STS reply in the form OSSAuthCredentialsProvider reads, plus the end point and bucket of this server. */
    private void sts(HttpExchange ex) throws IOException {
        // The key, secret and token are random hex and do not expire for a long time. Real STS
        // issues signed credentials that expire soon after they are issued.
        JsonObject j = o("StatusCode", 200, "AccessKeyId", "STS." + st.hex(8), "AccessKeySecret", st.hex(16), "SecurityToken", st.hex(24),
                "Expiration", "2099-12-31T00:00:00Z", "Endpoint", st.base.replaceFirst("/$", ""), "Bucket", BUCKET);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(j).getBytes(StandardCharsets.UTF_8));
    }

    /** An OSS PutObject (path "bucket/key"): the bytes are kept and served back by GET at the same path. */
    private void ossPut(HttpExchange ex, String path, byte[] body) throws Exception {
        st.objects.put(path, body);
        StringBuilder md5 = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", x));
        ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
        ex.getResponseHeaders().add("x-oss-request-id", st.hex(12));
        send(ex, 200, "application/xml", new byte[0]);
    }

    /** The H5 pages the app opens in its WebView (article/project detail, help, notices); an article or project
     *  page opened with the user's token counts as browsing history. */
    private void html(HttpExchange ex, String path, Req r) throws IOException {
        int id = r.n("id", -1);
        JsonObject x = path.startsWith("project_plus") ? st.byId(st.projects, "pro_id", id) : path.matches("(news|lunbo)_plus/.*") ? st.byId(st.articles, "aid", id) : null;
        String title = x == null ? path : s(x, x.has("aid") ? "title" : "pro_title"), text = x == null ? "" : s(x, x.has("aid") ? "content" : "pro_content");
        if (x != null && r.user != null) {
            st.mark(st.history, r.uid(), x.has("aid") ? 1 : 2, id, true);
            x.addProperty("click", l(x, "click") + 1);
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
        send(ex, x == null && !path.startsWith("h5/") ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A small solid-colour PNG (colour from the path), so that pictures in the lists show up. */
    static byte[] png(int seed) throws IOException {
        int w = 120, h = 80;
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) for (int c = 0; c < 3; c++) raw[y * (w * 3 + 1) + 1 + x * 3 + c] = (byte) (0x60 + ((seed >> (c * 8)) & 0x7f));
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
