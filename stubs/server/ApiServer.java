// Stand-in for the app's API server (ConfigKeys.API_HOST): a loopback HTTP server that stores what clients send and answers in the envelope net/ reads.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each path under /api/ is a collection: POST adds a record with an id (and who made it), GET lists
 * it (paged when page, per_page or with_paginate=1 is sent, filtered by the other params that name
 * record fields, in the order of their sort) or reads /path/{id}, PUT and PATCH change (a data[i]
 * list changes each record it names), DELETE removes. get_x / x_list / add_x / save_x / edit_x /
 * del_x / upload_x name the collection x; get_x with *_id params answers the one record they name,
 * edit_x without an id changes (or makes) that record. A list of records or ids sent under the
 * collection's name or an *_id adds one record each. Action paths (back-, redo-, complete-, ...)
 * change the record that their number or *_id params name, a project's task paths its dispatch too
 * (dispatch-list). Some lists (OWN) hold only the caller's records. The paths in special() answer from other
 * records. Accounts, tokens, captcha, SMS and WeChat codes are kept here; nothing is granted for
 * free (an account made here expires when it is made) and payment records stay unpaid.
 */
public final class ApiServer {
    private static final String ACCOUNTS = "account/accounts";
    private static final Set<String> PAYMENTS = Set.of("account/purchase-orders", "account/goods-order", "account/cloud2/order");
    /** Fields a client may never write: grants, payment state and secrets. */
    private static final Set<String> ACCOUNT_GUARDED = Set.of("is_formal", "expire_at", "is_buy", "api_token", "password");
    private static final Set<String> PAYMENT_GUARDED = Set.of("check_at", "payment_status", "paid_at", "pay_status", "is_pay");
    private static final Set<String> NOT_FILTERS = Set.of("page", "per_page", "with_paginate", "mac", "verify_token");
    private static final Set<String> PUBLIC = Set.of("account/login", "account/register", "account/tourist", "account/password/forget", "get-captcha",
            "account/wx/login", "account/wx/bind");
    private static final Pattern ACTION = Pattern.compile("(back|send-back|redo|complete|cancel|skip|dispatch|department|personal|set|reset)[-_].+");
    private static final Pattern RPC = Pattern.compile("(?:(add|submit|save|get|del|delete|edit|update|upload)_)?(.+?)(_list)?");
    /** A record's id in a path: a number, or a UUID for the collections in UUID_IDS. */
    private static final Pattern ID = Pattern.compile("\\d+|\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}");
    /** The app tells the server's records of these from its own local ones by their 36-character ids. */
    private static final Set<String> UUID_IDS = Set.of("account/caves", "account/cave-details");
    /** A project's designs: files and links sent to project-designs, and the drawings made in the editor. */
    private static final String HMC = "account/project-designs";
    /** A project's dispatches (派单): made by the dispatch paths, changed by the other task paths, read one by one at dispatch-detail/{id}. */
    private static final String DISPATCHES = "account/dispatch-list";
    /** Paths that read or write another path's collection: the design list (third-hmc-list-new), proposals (read as proposals2), a dispatch's detail and a store's upgrade (stores/store/{id}/upgrade changes the store). */
    private static final Map<String, String> SAME_AS = Map.of("account/third-hmc-list-new", HMC, "account/proposals", "account/proposals2",
            "account/dispatch-detail", DISPATCHES, "account/stores/store", "account/stores");
    /** Paths whose number is a project's id: a GET lists that project's records, a POST adds one to it. */
    private static final Set<String> BY_PROJECT = Set.of(HMC, "account/project-detail", "account/project-task-status");
    /** Paths whose number is a project's id and whose GET answers the caller's one record in that project (or null). */
    private static final Set<String> ONE_BY_PROJECT = Set.of("account/project-mytask");
    /** Paths before an id that act on another collection: the collection and the method (a POST adds to the project of that id). */
    private static final Map<String, String[]> ACTS_ON = Map.of(
            "account/third-hmc-create", new String[]{HMC, "POST"},
            "account/third-hmc-edit", new String[]{HMC, "PATCH"},
            "account/third-hmc-modify-name", new String[]{HMC, "PATCH"},
            "account/third-hmc-delete", new String[]{HMC, "DELETE"},
            "account/up-project-detail", new String[]{"account/project-detail", "PATCH"},
            "account/del-project-detail", new String[]{"account/project-detail", "DELETE"});
    /** Lists that answer {data: rows} (paged) whether or not a page is asked for: their callers read an object. */
    private static final Set<String> WRAPPED = Set.of("account/dispatch-list", "account/after-sales-dispatch-list", "account/department-account-list");
    /**
     * Lists that answer only the signed-in account's records, and the field that names it: friend requests sent to it, its friends, its
     * addresses, its suggestions, its points, its orders and goods orders, the system messages it receives, its withdrawals, its money log as a
     * distributor, its showroom's samples, leads, appointments, bulletins and unlock orders; another account's record of them is none of its
     * own to read, change or delete (a record that names no owner, as a data file's may, is everyone's).
     */
    private static final Map<String, String> OWN = Map.ofEntries(Map.entry("account/add-friend-requests", "account2_id"),
            Map.entry("account/suggestions", "account_id"), Map.entry("account/user-integral", "account_id"),
            Map.entry("account/purchase-orders", "account_id"), Map.entry("account/goods-order", "account_id"),
            Map.entry("account/system-messages", "receiver_id"), Map.entry("account/withdrawals", "account_id"),
            Map.entry("account/cloud2/sample", "account_id"), Map.entry("account/cloud/customer", "account_id"),
            Map.entry("account/cloud2/appointment", "account_id"), Map.entry("account/cloud/bulletin", "account_id"),
            Map.entry("account/fenxiao/money_log", "account_id"), Map.entry("account/cloud2/order", "account_id"),
            Map.entry("account/friends", "account_id"), Map.entry("account/address", "account_id"));
    /** A task path (dispatch-measure-to-personal, complete-design, ...): what it does, its stage and what follows. */
    private static final Pattern TASK = Pattern.compile("(.*?)-?(measure|design|install|goods|after-sales)(-to-.*)?");
    /** A stage's first digit of progress_number is its place here plus one (1 measuring ... 5 after-sales). */
    private static final List<String> STAGES = List.of("measure", "design", "install", "goods", "after-sales");
    /** The last two digits a task path gives progress_number: to a person, to a department, from the department to a person, done, called back, sent back, skipped, redone (a department's task: 05). */
    private static final Map<String, String> TASK_STATUS = Map.of("dispatch-to-personal", "01", "dispatch-to-department", "03",
            "department-dispatch-to-personal", "04", "complete", "10", "back-to-start", "00", "send-back", "09", "skip", "20", "redo", "02");
    /** The step a status tab (status_filtering, or the search's new_wait_operation_type) lists the projects of, as a place of STAGES plus one. */
    private static final Map<String, Integer> WAITING = Map.of("to_be_measured", 1, "to_be_design", 2, "to_be_install", 3, "to_be_after_sale", 5,
            "measure", 1, "design", 2, "install", 3);
    /**
     * The full home's dispatch tabs, by the flag each sends: the dispatches (a project's, the caller's id) that put a project in it. 我派发的,
     * a step the caller dispatched; 待我完成, one dispatched to it and not done; 我完成的, one it did that is done (x10); 派发已完成的, one it
     * dispatched that is done; 逾期, one dispatched by or to it, not done, whose assign_time has passed.
     */
    private static final Map<String, BiPredicate<JSONObject, String>> TABS = Map.of(
            "my_dispatch", (t, id) -> dispatcher(t, id) && (t.get("worker_id") != null || t.get("department_id") != null),
            "wait_me_complete", (t, id) -> assigned(t, id) && outstanding(t),
            "my_complete", (t, id) -> assigned(t, id) && t.getString("progress_number").endsWith("10"),
            "my_dispatch_complete", (t, id) -> dispatcher(t, id) && t.getString("progress_number").endsWith("10"),
            "my_over_time", (t, id) -> (dispatcher(t, id) || assigned(t, id)) && outstanding(t) && t.getString("assign_time") != null
                    && t.getString("assign_time").compareTo(now()) < 0);
    /** The step that follows a finished one: measuring, design, delivery (goods), installing, after-sales (which stays). */
    private static final Map<Integer, Integer> NEXT_STEP = Map.of(1, 2, 2, 4, 4, 3, 3, 5, 5, 5);
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer http;
    private static String base;
    private static final Map<String, List<JSONObject>> DATA = new HashMap<>();
    private static final Map<String, Long> NEXT_ID = new HashMap<>();
    private static final Map<String, Object> TOKENS = new HashMap<>();
    private static final Map<String, String> CAPTCHAS = new HashMap<>();
    private static final Map<String, String> SMS_CODES = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    /** WeChat auth codes issued for a WeChat id (openid), as the WeChat app hands them to the app. */
    private static final Map<String, String> WECHAT_CODES = new HashMap<>();
    private static final Set<String> WECHAT_IDS = new java.util.HashSet<>();
    /** Collections the data file gives as one object (e.g. account-money): a GET answers that record. */
    private static final Set<String> SINGLE = new java.util.HashSet<>();
    private static String lastCaptcha;

    private ApiServer() {
    }

    /** Starts on 127.0.0.1 (port 0 = a free port), loading dataFile when given; returns the base URL, ending in "/". */
    public static synchronized String start(int port, String dataFile) throws IOException {
        stop();
        DATA.clear();
        NEXT_ID.clear();
        TOKENS.clear();
        CAPTCHAS.clear();
        SMS_CODES.clear();
        FILES.clear();
        WECHAT_CODES.clear();
        WECHAT_IDS.clear();
        SINGLE.clear();
        if (dataFile != null) {
            JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), Feature.OrderedField);
            for (String key : data.keySet()) {
                if (data.get(key) instanceof JSONObject) {
                    SINGLE.add(collectionKey(key));
                }
                for (Object rec : data.get(key) instanceof JSONObject ? List.of(data.get(key)) : data.getJSONArray(key)) {
                    JSONObject r = (JSONObject) rec;
                    String coll = collectionKey(key);
                    if (r.get("id") == null) {
                        r.put("id", nextId(coll));
                    } else if (r.get("id") instanceof Number) {
                        NEXT_ID.merge(coll, r.getLongValue("id") + 1, Math::max);
                    }
                    records(coll).add(r);
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ApiServer::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Takes the server out of reach (up false: nothing answers at its address) or brings it back there with all it holds. */
    public static synchronized void reachable(boolean up) throws IOException {
        stop();
        if (up) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), java.net.URI.create(base).getPort()), 0);
            http.createContext("/", ApiServer::handle);
            http.start();
        }
    }

    /** The SMS code last sent to phone, as a run reads it from the log. */
    public static synchronized String smsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** A one-time code that stands for the WeChat id openId, as the WeChat app hands one to the app when its user approves. */
    public static synchronized String wechatCode(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        WECHAT_CODES.put(code, openId);
        WECHAT_IDS.add(openId);
        return code;
    }

    /** The text of the image captcha issued under key. */
    public static synchronized String captcha(String key) {
        return CAPTCHAS.get(key);
    }

    /** The stored record of a collection (e.g. "account/projects") with that id, as a test reads what clients sent; null when none. */
    public static synchronized JSONObject record(String collection, Object id) {
        return find(collectionKey(collection), id);
    }

    /** The first stored record of a collection whose field has that value (e.g. a cave by its name); null when none. */
    public static synchronized JSONObject record(String collection, String field, Object value) {
        return findBy(collectionKey(collection), field, String.valueOf(value));
    }

    /** The text of the image captcha issued last, as a run reads it off the screen. */
    public static synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** Args: [--port N] [--data FILE] [--seconds S]; prints API_HOST=url, stops after S seconds (default 3600) or when stdin closes. */
    public static void main(String[] args) throws Exception {
        int port = 0;
        String data = null;
        long seconds = 3600;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = args[i + 1]; break;
                case "--seconds": seconds = Long.parseLong(args[i + 1]); break;
                default: throw new IllegalArgumentException(args[i]);
            }
        }
        System.out.println("API_HOST=" + start(port, data));
        CountDownLatch end = new CountDownLatch(1);
        Thread stdin = new Thread(() -> {
            try {
                while (System.in.read() >= 0) {
                    // only waits for end of input
                }
            } catch (IOException ignored) {
            }
            end.countDown();
        });
        stdin.setDaemon(true);
        stdin.start();
        end.await(seconds, TimeUnit.SECONDS);
        stop();
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && FILES.containsKey(path)) {
                send(ex, URLConnection.guessContentTypeFromName(path), FILES.get(path));
                return;
            }
            if (path.startsWith("/icons/")) {
                send(ex, "image/png", icon());
                return;
            }
            if (path.startsWith("/captcha/") && CAPTCHAS.containsKey(path.substring(9).replace(".png", ""))) {
                send(ex, "image/png", captchaImage(CAPTCHAS.get(path.substring(9).replace(".png", ""))));
                return;
            }
            JSONObject params = params(ex);
            JSONObject reply;
            try {
                reply = route(ex.getRequestMethod(), collectionKey(path), params, ex.getRequestHeaders().getFirst("ACCOUNT-API-TOKEN"));
            } catch (RuntimeException e) {
                reply = fail("请求出错: " + e);
            }
            System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("code") + " " + reply.get("message"));
            // plain JSON, as a server writes it: a value stored in two places (a cave's data and its first detail's) is written out in both, not as a $ref
            send(ex, "application/json;charset=utf-8", JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private static JSONObject route(String method, String key, JSONObject p, String token) {
        JSONObject me = null;
        if (token != null && !token.isEmpty() && !PUBLIC.contains(key) && !key.startsWith("verify-code/")) {
            Object id = TOKENS.get(token);
            me = id == null ? null : find(ACCOUNTS, id);
            if (me == null) {
                return fail("您没有获得授权");
            }
            if (!token.equals(me.getString("api_token"))) {
                return fail("该账号已经在别处登录");
            }
        }
        switch (key) {
            case "get-captcha": {
                String captchaKey = UUID.randomUUID().toString().replace("-", "");
                String text = digits(4);
                CAPTCHAS.put(captchaKey, text);
                lastCaptcha = text;
                System.out.println("[server] captcha " + captchaKey + " = " + text);
                JSONObject data = new JSONObject(true);
                data.put("img", base + "captcha/" + captchaKey + ".png");
                data.put("key", captchaKey);
                return ok(data);
            }
            case "account/login": {
                JSONObject account = findBy(ACCOUNTS, "phone", p.getString("phone"));
                if (account == null) {
                    return fail("账号不存在");
                }
                if (p.getString("password") == null || !p.getString("password").equals(account.getString("password"))) {
                    return fail("密码错误");
                }
                return ok(signIn(account));
            }
            case "account/register": {
                String phone = p.getString("phone");
                if (phone == null || phone.isEmpty() || !useSmsCode(phone, p.getString("code"))) {
                    return fail("验证码错误");
                }
                JSONObject account = findBy(ACCOUNTS, "phone", phone);
                if (account == null) {
                    String password = p.getString("password");
                    for (String k : new String[]{"code", "mac", "verify_token"}) {
                        p.remove(k);
                    }
                    account = newAccount(p);
                    if (password != null) {
                        account.put("password", password);
                    }
                }
                return ok(signIn(account));
            }
            case "account/tourist": {
                JSONObject account = newAccount(new JSONObject());
                account.put("is_tourist", 1);
                return ok(signIn(account));
            }
            case "account/password/forget": {
                JSONObject account = findBy(ACCOUNTS, "phone", p.getString("phone"));
                if (account == null) {
                    return fail("账号不存在");
                }
                if (!useSmsCode(p.getString("phone"), p.getString("code"))) {
                    return fail("验证码错误");
                }
                account.put("password", p.getString("password"));
                return ok(null);
            }
            case "account/password/reset":
                if (me == null) {
                    return fail("您没有获得授权");
                }
                if (!String.valueOf(p.getString("password")).equals(me.getString("password"))) {
                    return fail("原密码错误");
                }
                me.put("password", p.getString("new_password"));
                return ok(null);
            case "account/me":
                return me == null ? fail("您没有获得授权") : ok(withToken(me));
            case "account/logout":
                if (me != null) {
                    TOKENS.remove(token);
                    me.remove("api_token");
                }
                return ok(null);
            case "account/system-messages/read":
            case "account/system-messages/read/account":
            case "account/close-loop-system-message":
                return readOrClose(key, p, me);
            case "account/suggestions/reply-unread": {
                // how many of the caller's suggestions have a reply not yet read
                int unread = 0;
                for (JSONObject r : records("account/suggestions")) {
                    if (me != null && String.valueOf(me.get("id")).equals(String.valueOf(r.get("account_id"))) && r.get("reply") != null && !r.getBooleanValue("is_read")) {
                        unread++;
                    }
                }
                return ok(String.valueOf(unread));
            }
            case "account/logoff":
                if (me == null) {
                    return fail("您没有获得授权");
                }
                String gone = me.getString("id");
                records(ACCOUNTS).remove(me);
                TOKENS.values().removeIf(id -> String.valueOf(id).equals(gone));
                return ok(null);
            default:
                if (key.startsWith("verify-code/")) {
                    String text = CAPTCHAS.remove(String.valueOf(p.getString("key")));
                    if (text == null || !text.equalsIgnoreCase(p.getString("captcha"))) {
                        return fail("图形验证码错误");
                    }
                    String phone = key.substring("verify-code/".length());
                    String code = digits(4);
                    SMS_CODES.put(phone, code);
                    System.out.println("[server] sms code " + phone + " = " + code);
                    return ok("验证码已发送", null);
                }
                JSONObject special = special(method, key, p, me);
                return special != null ? special : generic(method, key, p, me);
        }
    }

    /** Paths whose answer the server works out from other records, or that change more than one record; null for the rest. */
    private static JSONObject special(String method, String key, JSONObject p, JSONObject me) {
        if (me == null && !key.startsWith("account/wx/")) {
            return null;
        }
        if (key.startsWith("account/cave-details/")) {
            return caveDetail(method, key.substring("account/cave-details/".length()), p);
        }
        JSONObject opened = key.startsWith(ACCOUNTS + "/") && method.equals("PATCH") && p.containsKey("count") ? find(ACCOUNTS, key.substring(ACCOUNTS.length() + 1)) : null;
        if (opened != null && me.getString("id").equals(opened.getString("open_id"))) {
            // an agency gives a store account it opened that many of its accounts: the store holds that many more, the agency that many
            // fewer unused (its count less its own)
            int given = p.getIntValue("count");
            if (given > me.getIntValue("count") - 1) {
                return fail("您的剩余账号数量不足");
            }
            opened.put("total_count", opened.getIntValue("total_count") + given);
            opened.put("count", opened.getIntValue("count") + given);
            me.put("count", me.getIntValue("count") - given);
            p.remove("count");
            return ok(out(update(ACCOUNTS, opened, p)));
        }
        if (key.equals(ACCOUNTS) && method.equals("POST")) {
            // a store adding staff gives each new account one of its seats (as its page counts them: total_count less count, its own one
            // back); with none left the account is refused, as an agency's giving is
            if (me.getIntValue("total_count") - me.getIntValue("count") + 1 <= 0) {
                return fail("您的剩余账号数量不足");
            }
            me.put("count", me.getIntValue("count") + 1);
        }
        switch (key) {
            case "accounts": {
                if (!method.equals("GET")) {
                    return null;
                }
                // the accounts the params name: by phones, by invite_code, and by open_id those that account opened (open_id) or added
                // (account_id), as an agency's store accounts or a store's staff, found by keyword in name, phone or store name; each with its
                // store (account/stores by account_id) and the store's version (or its own)
                String opener = p.getString("open_id");
                String code = p.getString("invite_code");
                String keyword = p.getString("keyword");
                JSONArray phones = p.get("phones") instanceof JSONArray ? p.getJSONArray("phones") : null;
                JSONArray ids = new JSONArray();
                for (JSONObject a : records(ACCOUNTS)) {
                    JSONObject store = findBy("account/stores", "account_id", a.getString("id"));
                    if ((opener == null || opener.equals(a.getString("open_id")) || opener.equals(a.getString("account_id")))
                            && (code == null || code.equals(a.getString("invite_code"))) && (phones == null || phones.contains(a.getString("phone")))
                            && (keyword == null || (a.getString("name") + a.getString("phone") + (store == null ? "" : store.getString("name"))).contains(keyword))) {
                        ids.add(a.get("id"));
                    }
                }
                JSONObject q = new JSONObject(true);
                q.putAll(p);
                q.keySet().removeAll(Set.of("open_id", "invite_code", "phones", "keyword"));
                q.put("ids", ids);
                JSONObject reply = list(ACCOUNTS, q);
                Object rows = reply.get("data") instanceof JSONObject ? reply.getJSONObject("data").get("data") : reply.get("data");
                for (Object one : (JSONArray) rows) {
                    JSONObject row = (JSONObject) one;
                    JSONObject store = findBy("account/stores", "account_id", row.getString("id"));
                    if (store != null) {
                        JSONObject shown = new JSONObject(true);
                        for (String k : new String[]{"id", "name", "link_man"}) {
                            shown.put(k, store.get(k));
                        }
                        shown.put("is_active", store.getIntValue("is_active"));
                        row.put("store", shown);
                        row.put("store_name", store.get("name"));
                        row.put("link_man", store.get("link_man"));
                    }
                    JSONObject version = find("product-versions", store != null && store.get("product_version_id") != null
                            ? store.get("product_version_id") : row.get("product_version_id"));
                    if (version != null) {
                        row.put("product_version", new JSONObject(Map.of("id", version.get("id"), "name", version.get("name"))));
                    }
                }
                return reply;
            }
            case "account/stores": {
                if (!method.equals("POST")) {
                    return null;
                }
                // an agency opens a store: the store, kept as sent, belongs to the account of its linkman's phone, which the agency opens
                // (open_id) with the store's accounts
                JSONObject fields = new JSONObject(true);
                fields.put("phone", p.get("link_man_phone"));
                fields.put("name", p.get("link_man"));
                fields.put("open_id", me.get("id"));
                fields.put("total_count", p.getIntValue("count"));
                fields.put("count", p.getIntValue("count"));
                p.put("account_id", accountOf(fields).get("id"));
                return null;
            }
            case "fenxiao/register": {
                if (!method.equals("POST")) {
                    return null;
                }
                // a distributor registers a store: kept as sent, and listed among that distributor's stores (fenxiao/store_account), not yet
                // renewed, with the account of its phone
                JSONObject fields = new JSONObject(true);
                fields.put("phone", p.get("phone"));
                fields.put("name", p.get("linkman_name"));
                JSONObject account = accountOf(fields);
                JSONObject distributor = find(ACCOUNTS, p.get("account_id"));
                JSONObject store = new JSONObject(true);
                store.put("name", p.get("name"));
                store.put("has_renew", 0);
                store.put("fenxiao_account_id", p.get("account_id"));
                JSONObject agency = new JSONObject(true);
                agency.put("phone", account.get("phone"));
                agency.put("expire_at", account.get("expire_at"));
                store.put("agency", agency);
                JSONObject by = new JSONObject(true);
                by.put("name", distributor == null ? null : distributor.get("name"));
                store.put("fenxiao_account_log", new JSONObject(Map.of("fenxiao_account", by)));
                create("account/fenxiao/store_account", store, me);
                return null;
            }
            case "account/fenxiao/stat":
            case "account/fenxiao/stat_for_sub": {
                // a distributor's counts of the stores its list holds (a sub-distributor's: its own), renewed or not, and the income its
                // money log's renewals (type 1) brought
                boolean sub = key.endsWith("_for_sub");
                List<JSONObject> stores = sub ? byField("account/fenxiao/store_account", "fenxiao_account_id", me.getString("id")) : records("account/fenxiao/store_account");
                long renewed = stores.stream().filter(st -> st.getIntValue("has_renew") == 1).count();
                JSONObject stat = new JSONObject(true);
                stat.put("all_account_count", String.valueOf(stores.size()));
                stat.put("renew_count", String.valueOf(renewed));
                stat.put("un_renew_count", String.valueOf(stores.size() - renewed));
                if (!sub) {
                    stat.put("income", amount(byField("account/fenxiao/money_log", "account_id", me.getString("id")).stream()
                            .filter(log -> log.getIntValue("type") == 1).mapToDouble(log -> log.getDoubleValue("change")).sum()));
                }
                return ok(stat);
            }
            case "account/account-money":
            case "account/account-money-code": {
                if (!method.equals("GET")) {
                    return null;
                }
                // the caller's invite reward (its own record, or the one the data gives every account), whose invite code is the account's own
                JSONObject money = inviteReward(me);
                JSONObject data = money == null ? new JSONObject(true) : view("account/account-money", money);
                if (money == null) {
                    // none yet: nothing bought, earned or ranked
                    data.put("buy_count", "0");
                    data.put("total_money", "0.00");
                    data.put("money", "0.00");
                    data.put("list", new JSONArray());
                }
                data.put("invite_num", me.get("invite_code"));
                return ok(data);
            }
            case "account/withdrawals": {
                if (!method.equals("POST")) {
                    return null;
                }
                // a withdrawal takes its amount from the caller's reward money; more than it holds is refused
                JSONObject money = inviteReward(me);
                java.math.BigDecimal balance = new java.math.BigDecimal(money == null || money.get("money") == null ? "0" : money.getString("money"));
                java.math.BigDecimal taken = new java.math.BigDecimal(String.valueOf(p.getString("apply_money")).trim());
                if (money == null || taken.compareTo(balance) > 0) {
                    return fail("超过提现金额");
                }
                money.put("money", balance.subtract(taken).setScale(Math.max(2, balance.scale()), java.math.RoundingMode.HALF_UP).toPlainString());
                return null;
            }
            case "account/goods-order": {
                if (!method.equals("POST") || !"2".equals(p.getString("delivery_method"))) {
                    return null;
                }
                // goods redeemed in points (delivery_method 2) take their points from the caller's balance; its points history
                // lists them spent (status 2)
                JSONObject goods = find("account/goods", p.getString("goods_id"));
                if (goods == null) {
                    return null;
                }
                JSONObject balance = points(me);
                int spent = goods.getIntValue("integral") * Math.max(1, p.getIntValue("num"));
                if (spent > balance.getIntValue("integral")) {
                    // more points than the caller holds: no order, the balance and its history as they were
                    return fail("积分不足");
                }
                balance.put("integral", balance.getIntValue("integral") - spent);
                JSONObject row = new JSONObject(true);
                row.put("name", "兑换" + goods.getString("name"));
                row.put("integral", String.valueOf(spent));
                row.put("status", 2);
                create("account/user-integral", row, me);
                return null;
            }
            case "account/projects": {
                if (!method.equals("GET")) {
                    return null;
                }
                // the projects the caller has a part in: those it made or manages, those it takes part in (project-participants) and those
                // with a step dispatched to it; a status tab (status_filtering, or the search's new_wait_operation_type) keeps those waiting
                // for its step, a dispatch tab of the full home (a flag of TABS set to 1) those with a dispatch of the caller's its flag names
                Integer step = WAITING.getOrDefault(String.valueOf(p.get("status_filtering")), WAITING.get(String.valueOf(p.get("new_wait_operation_type"))));
                String waiter = p.getString("new_wait_operation_id");
                String tab = TABS.keySet().stream().filter(k -> "1".equals(p.getString(k))).findFirst().orElse(null);
                p.keySet().removeAll(Set.of("status_filtering", "new_wait_operation_type", "new_wait_operation_id"));
                p.keySet().removeAll(TABS.keySet());
                String id = me.getString("id");
                JSONArray ids = new JSONArray();
                for (JSONObject project : records("account/projects")) {
                    List<JSONObject> tasks = byField(DISPATCHES, "project_id", project.getString("id"));
                    if ((mine(project, me) || findBy("account/projects/" + project.getString("id") + "/project-participants", "participant_id", id) != null
                            || tasks.stream().anyMatch(t -> assigned(t, id)))
                            && (step == null || waits(project, step, waiter)) && (tab == null || tasks.stream().anyMatch(t -> TABS.get(tab).test(t, id)))) {
                        ids.add(project.get("id"));
                    }
                }
                p.put("ids", ids);
                return null;
            }
            case "account/send-sms-code": {
                // a code for a flow of a signed-in account (sms_type, e.g. bind_guigui), sent to phone
                String code = digits(4);
                SMS_CODES.put(p.getString("phone"), code);
                System.out.println("[server] sms code " + p.getString("phone") + " = " + code);
                return ok("验证码已发送", null);
            }
            case "account/bind-guigui":
            case "account/unbind-guigui": {
                String phone = p.getString("guigui_phone");
                JSONObject bound = me.getJSONObject("guigui");
                boolean unbind = key.endsWith("unbind-guigui");
                if (unbind && (bound == null || !String.valueOf(phone).equals(bound.getString("phone")))) {
                    return fail("该柜柜账号未绑定");
                }
                if (!useSmsCode(phone, p.getString("sms_code"))) {
                    return fail("验证码错误");
                }
                JSONObject guigui = new JSONObject(true);
                guigui.put("phone", phone);
                me.put("guigui", unbind ? null : guigui);
                return ok(withToken(me));
            }
            case "account/check/phone": {
                JSONObject guigui = me.getJSONObject("guigui");
                JSONObject data = new JSONObject(true);
                data.put("is_exist", guigui != null && guigui.getString("phone") != null ? 1 : 0);
                data.put("is_one_week_login", guigui == null ? 0 : guigui.getIntValue("is_one_week_login"));
                return ok(data);
            }
            case "account/delete-project-participants": {
                // a member leaves a project: the member's record goes from the project's participants
                List<JSONObject> members = records("account/projects/" + p.getString("project_id") + "/project-participants");
                return members.removeIf(m -> String.valueOf(m.getString("participant_id")).equals(p.getString("participant_id"))) ? ok(null) : fail("记录不存在");
            }
            case "account/check/order": {
                JSONObject data = new JSONObject(true);
                data.put("is_exist", findBy("account/sendProjects", "project_id", p.getString("project_id")) == null ? 0 : 1);
                return ok(data);
            }
            case "account/thirds": {
                // tokens for the bound GuiGui account
                JSONObject guigui = me.getJSONObject("guigui");
                if (guigui == null || guigui.getString("phone") == null) {
                    return fail("当前账号尚未绑定过柜柜");
                }
                JSONObject result = new JSONObject(true);
                result.put("guigui_access_token", UUID.randomUUID().toString().replace("-", ""));
                result.put("guigui_refresh_token", UUID.randomUUID().toString().replace("-", ""));
                result.put("userNo", guigui.getString("phone"));
                JSONObject data = new JSONObject(true);
                data.put("result", result);
                return ok(data);
            }
            case "speeches": {
                // the text read out: a clip of it (silent, 0.2 s a character, as no speech engine runs here) to play
                byte[] clip = wave(new byte[String.valueOf(p.getString("text")).length() * 1600]);
                String file = "files/" + (FILES.size() + 1) + "/speech.wav";
                FILES.put("/" + file, clip);
                JSONObject rec = create(key, p, me);
                rec.put("url", base + file);
                return ok(view(key, rec));
            }
            case "account/third-hmc-phone":
                // whether the account's phone has an account with the drawing editor
                return ok(me.getBooleanValue("is_bind_hmc") ? "存在" : "不存在", null);
            case "account/register-hmc-account":
                me.put("is_bind_hmc", true);
                return ok(withToken(me));
            case "account/third-hmc-token":
                // the drawing editor's token of this account
                if (me.getString("hmc_api_token") == null) {
                    me.put("hmc_api_token", UUID.randomUUID().toString().replace("-", ""));
                }
                return ok(me.getString("hmc_api_token"));
            case "account/cloud-hall-agree":
                me.put("cloud_hall_agree", 1);
                return ok(1);
            case "account/cloud-hall-isagree":
                return ok(me.getIntValue("cloud_hall_agree"));
            case "account/cloud2/unlock_customer": {
                // unlocking a showroom lead spends one of the account's unlock times
                JSONObject lead = find("account/cloud/customer", p.getString("id"));
                JSONObject times = findBy("account/cloud2/unlock_times_info", "account_id", me.getString("id"));
                if (lead == null) {
                    return fail("记录不存在");
                }
                if (lead.getIntValue("is_unlocked") == 0) {
                    if (times == null || times.getIntValue("left_times") <= 0) {
                        return fail("解锁次数不足");
                    }
                    times.put("left_times", times.getIntValue("left_times") - 1);
                    times.put("used_times", times.getIntValue("used_times") + 1);
                    lead.put("is_unlocked", 1);
                }
                return ok(out(lead));
            }
            case "account/cloud/add_customer":
            case "account/cloud2/add_appointment_customer": {
                // a showroom lead or appointment becomes a customer of the account's customer list
                JSONObject from = find(key.endsWith("/add_customer") ? "account/cloud/customer" : "account/cloud2/appointment", p.getString("id"));
                if (from == null) {
                    return fail("记录不存在");
                }
                JSONObject who = from.getJSONObject("customer");
                JSONObject fields = new JSONObject(true);
                fields.put("name", key.endsWith("/add_customer") ? who.get("name") : from.get("name"));
                fields.put("phone", key.endsWith("/add_customer") ? who.get("phone") : from.get("phone"));
                from.put("customer_list_id", create("account/customer-list", fields, me).get("id"));
                from.put("is_add", 1);
                return ok(out(from));
            }
            case "account/cloud/upload_photo": {
                // the photo's file is kept among the uploads; the photo lists it under its category
                JSONObject upload = new JSONObject(true);
                upload.put("path", p.get("path"));
                upload.put("name", p.get("name"));
                JSONObject photo = new JSONObject(true);
                photo.put("category_id", p.get("category_id"));
                photo.put("files", uploads(String.valueOf(create("uploadOssFile", upload, me).get("id"))));
                return ok(view("account/cloud/photo", create("account/cloud/photo", photo, me)));
            }
            case "account/cloud2/add_to_my": {
                // a public design becomes one of the account's photos, and leaves its public list
                JSONObject design = find("account/cloud2/public_photo", p.getString("id"));
                if (design == null) {
                    return fail("记录不存在");
                }
                JSONObject photo = new JSONObject(true);
                photo.put("public_photo_id", design.get("id"));
                photo.put("files", design.get("files"));
                return ok(out(create("account/cloud/photo", photo, me)));
            }
            case "account/cloud2/public_photo_list": {
                // the public designs the account hasn't added to its own
                JSONObject rows = list("account/cloud2/public_photo", p);
                JSONArray data = rows.getJSONObject("data").getJSONArray("data");
                data.removeIf(d -> byField("account/cloud/photo", "account_id", me.getString("id")).stream()
                        .anyMatch(mine -> ((JSONObject) d).getString("id").equals(mine.getString("public_photo_id"))));
                rows.getJSONObject("data").put("total", data.size());
                return rows;
            }
            case "account/account-user-integral":
                if (!method.equals("GET")) {
                    return null;
                }
                // the caller's own balance
                return ok(view(key, points(me)));
            case "account/user-integral": {
                JSONObject balance = points(me);
                if (method.equals("POST") && "1".equals(p.getString("status"))) {
                    // points earned (status 1) raise the caller's balance, as a redeem lowers it
                    balance.put("integral", balance.getIntValue("integral") + p.getIntValue("integral"));
                }
                if (!method.equals("GET")) {
                    return null;
                }
                // the account's points history (status 1 earned, 2 spent) under list, with its balance (account-user-integral)
                JSONObject data = new JSONObject(true);
                data.put("integral", balance.get("integral"));
                data.put("list", generic(method, key, p, me).get("data"));
                return ok(data);
            }
            case "account/cloud2/unlock_sku_info":
                // the unlock packages on sale, the same for every account
                return list(key, p);
            case "account/cloud2/buy_unlock_times": {
                // an order for the unlock package of that type, unpaid until the payment comes in
                JSONObject sku = findBy("account/cloud2/unlock_sku_info", "type", p.getString("type"));
                if (sku == null) {
                    return fail("套餐不存在");
                }
                p.put("price", sku.get("price"));
                p.put("type_info", out(sku));
                return ok(out(create("account/cloud2/order", p, me)));
            }
            case "account/account-product-version": {
                // the versions this account holds (records with its account_id): GET the one it may switch to, PATCH switches
                List<JSONObject> held = byField("account/account-product-version", "account_id", me.getString("id"));
                if (method.equals("GET")) {
                    held.removeIf(v -> v.getString("id").equals(me.getString("product_version_id")));
                    return ok(held.isEmpty() ? new JSONArray() : out(held.get(0)));
                }
                if (held.stream().noneMatch(v -> v.getString("id").equals(p.getString("product_version_id")))) {
                    return fail("该版本未开通");
                }
                me.put("product_version_id", p.getString("product_version_id"));
                return ok(withToken(me));
            }
            case "account/edit_product": {
                JSONObject product = findBy("account/product", "project_id", p.getString("project_id"));
                String before = product == null ? null : product.getString("product_money");
                String after = p.getString("product_money");
                JSONObject reply = generic(method, key, p, me);
                if (after != null && reply.getIntValue("code") == 0) {
                    JSONObject change = new JSONObject(true);
                    change.put("project_id", reply.getJSONObject("data").get("project_id"));
                    change.put("project_money_change_before", before == null ? "0" : before);
                    change.put("project_money_change_after", after);
                    change.put("project_money_change_situation", me.getString("name"));
                    create("account/project_money_change", change, me);
                }
                return reply;
            }
            case "account/project_expenditure_detail": {
                // one income (type 2) or expenditure with its category and who entered it
                JSONObject e = find("account/expenditure", p.getString("id"));
                if (e == null) {
                    return fail("记录不存在");
                }
                JSONObject detail = view("account/expenditure", e);
                JSONObject category = find("2".equals(e.getString("type")) ? "account/income-category" : "account/expenditure-category", e.get("category_id"));
                detail.put("category_name", category == null ? null : category.get("category_name"));
                detail.put("checked_pic", category == null ? null : category.get("checked_pic"));
                JSONObject who = find(ACCOUNTS, e.get("account_id"));
                detail.put("account_name", who == null ? null : who.get("name"));
                return ok(detail);
            }
            case "account/windows-mange-list": {
                // the account's window types (windows-mange): under data those that match the sent length, wide and platform (a field no type holds is not compared), the others under un_data
                List<JSONObject> fit = filter("account/windows-mange", p);
                JSONObject types = new JSONObject(true);
                types.put("data", new JSONArray());
                types.put("un_data", new JSONArray());
                for (JSONObject type : records("account/windows-mange")) {
                    types.getJSONArray(fit == null || fit.contains(type) ? "data" : "un_data").add(view("account/windows-mange", type));
                }
                return ok(types);
            }
            case "account/product_detail":
                return ok(money(findBy("account/projects", "id", p.getString("project_id")), true));
            case "account/product_detail_list":
                return ok(board(p, me));
            case "account/lao-ban-kan-ban-detail":
                // the boss board, unless the data gives one
                return records(key).isEmpty() ? ok(board(p, me)) : null;
            case "account/project-members": {
                if (!method.equals("GET")) {
                    return null;
                }
                // the members the account adds to its projects, as accounts: managers and participants
                JSONObject data = new JSONObject(true);
                for (String kind : new String[]{"manager", "participant"}) {
                    JSONArray accounts = new JSONArray();
                    for (JSONObject member : byField(key, "account_id", me.getString("id"))) {
                        JSONObject account = member.get(kind + "_id") == null ? null : find(ACCOUNTS, member.get(kind + "_id"));
                        if (account != null) {
                            accounts.add(out(account));
                        }
                    }
                    data.put(kind + "_account_info", accounts);
                }
                return ok(data);
            }
            case "account/open-accounts": {
                if (!method.equals("GET")) {
                    return null;
                }
                // the staff of the store: those the data lists and the accounts it added, in their departments
                // (department_id 0: in none) and roles, found by keyword in name or phone; 15 a page
                List<JSONObject> staff = new ArrayList<>(records(key));
                for (JSONObject added : byField(ACCOUNTS, "account_id", me.getString("id"))) {
                    added.put("department", named("account/account-department", added.getString("department")));
                    added.put("role", named("account/account-role", added.getString("role")));
                    staff.add(added);
                }
                String keyword = p.getString("keyword");
                staff.removeIf(s -> keyword != null && !(s.getString("name") + s.getString("phone")).contains(keyword)
                        || !in(s, "department", p.getString("department_id")) || !in(s, "role", p.getString("role_id")));
                int page = Math.max(1, p.getIntValue("page"));
                JSONObject data = new JSONObject(true);
                data.put("total", staff.size());
                data.put("current_page", page);
                data.put("data", staff.subList(Math.min(staff.size(), page * 15 - 15), Math.min(staff.size(), page * 15)));
                return ok(data);
            }
            case "shop/get_project_extra": {
                JSONObject data = new JSONObject(true);
                data.put("project_id", p.get("project_id"));
                data.put("contract_files", byField("shop/contract_file", "project_id", p.getString("project_id")));
                return ok(data);
            }
            case "account/caves": {
                // a picture saved into the cave that cave_id names is a new detail of that cave, as a new cave's first one (the cave's own fields, its area, stay);
                // the answer is the cave, its son_cave the new detail that the marking screen goes on with
                JSONObject cave = method.equals("POST") ? find(key, p.getString("cave_id")) : null;
                if (cave == null) {
                    return null;
                }
                JSONObject detail = caveDetailOf(p);
                detail.put("id", nextId("account/cave-details"));
                detail.put("cave_id", cave.get("id"));
                if (!(cave.get("cave_detail") instanceof JSONArray)) {
                    cave.put("cave_detail", new JSONArray());
                }
                cave.getJSONArray("cave_detail").add(detail);
                JSONObject reply = view(key, cave);
                reply.put("son_cave", new JSONObject(Map.of("id", detail.get("id"))));
                return ok(reply);
            }
            case "account/sync-offline-projects":
            case "account/v2/sync-offline-projects":
            case "account/sync-offline-cave": {
                // a project made offline (or its caves, or one cave) joins the server's records
                JSONObject data = JSON.parseObject(p.getString("data"), Feature.OrderedField);
                JSONObject project = p.getString("project_id") == null || key.equals("account/sync-offline-projects")
                        ? null : find("account/projects", p.getString("project_id"));
                if (project == null && p.getString("project_id") != null && !key.equals("account/sync-offline-projects")) {
                    return fail("记录不存在");
                }
                if (project == null) {
                    JSONObject fields = new JSONObject(true);
                    fields.putAll(data);
                    for (String local : new String[]{"id", "caves", "project_designs", "userId", "creator", "manager", "isOffline"}) {
                        fields.remove(local);
                    }
                    if (fields.get("latitude") != null && fields.get("longitude") != null) {
                        // the phone keeps its map point flat; the server keeps it as the project's coordinate too
                        JSONObject coordinate = new JSONObject(true);
                        coordinate.put("latitude", fields.get("latitude"));
                        coordinate.put("longitude", fields.get("longitude"));
                        fields.put("coordinate", coordinate);
                    }
                    project = create("account/projects", fields, me);
                }
                JSONArray caves = key.endsWith("-cave") ? new JSONArray(List.of(data)) : data.getJSONArray("caves");
                JSONObject cave = null;
                for (int i = 0; caves != null && i < caves.size(); i++) {
                    JSONObject fields = new JSONObject(true);
                    fields.putAll(caves.getJSONObject(i));
                    fields.remove("id");
                    fields.put("project_id", project.get("id"));
                    cave = find("account/caves", p.getString("cave_id"));
                    cave = cave == null ? create("account/caves", fields, me) : update("account/caves", cave, fields);
                }
                JSONObject reply = key.endsWith("-cave") ? view("account/caves", cave) : new JSONObject(true);
                reply.put("project_id", project.get("id"));
                return ok(reply);
            }
            case "account/wx/login": {
                // the code the WeChat app handed over stands for a WeChat id; an account bound to it signs in
                String openId = WECHAT_CODES.remove(String.valueOf(p.getString("code")));
                if (openId == null) {
                    return fail("微信授权失败");
                }
                JSONObject account = findBy(ACCOUNTS, "wx_open_id", openId);
                if (account == null) {
                    JSONObject unbound = new JSONObject(true);
                    unbound.put("wx_open_id", openId);
                    unbound.put("phone", null);
                    return ok(unbound);
                }
                return ok(signIn(account));
            }
            case "account/wx/bind": {
                String openId = p.getString("wx_open_id");
                if (!WECHAT_IDS.contains(openId)) {
                    return fail("微信授权失败");
                }
                if (!useSmsCode(p.getString("phone"), p.getString("code"))) {
                    return fail("验证码错误");
                }
                JSONObject account = findBy(ACCOUNTS, "phone", p.getString("phone"));
                if (account == null) {
                    JSONObject fields = new JSONObject(true);
                    fields.put("phone", p.getString("phone"));
                    account = newAccount(fields);
                }
                account.put("wx_open_id", openId);
                return ok(null);
            }
            default:
                return null;
        }
    }

    private static JSONObject generic(String method, String key, JSONObject p, JSONObject me) {
        String[] seg = key.split("/");
        String last = seg[seg.length - 1];
        String parent = key.substring(0, Math.max(0, key.length() - last.length() - 1));
        boolean drawing = parent.equals("account/third-hmc-create") || parent.equals("account/third-hmc-edit");
        if (isId(last) && ACTS_ON.containsKey(parent)) {
            // e.g. del-project-detail/{id} deletes from project-detail; third-hmc-create/{project id} adds a drawing
            String[] act = ACTS_ON.get(parent);
            method = act[1];
            if (method.equals("POST")) {
                p.put("project_id", last);
            }
            key = method.equals("POST") ? act[0] : act[0] + "/" + last;
            seg = key.split("/");
            last = seg[seg.length - 1];
            parent = key.substring(0, Math.max(0, key.length() - last.length() - 1));
        }
        if (isId(last) && method.equals("GET") && ONE_BY_PROJECT.contains(parent)) {
            // e.g. project-mytask/{project id}: the task the caller takes part in there
            p.put("project_id", last);
            p.put("participants", me == null ? null : me.get("id"));
            List<JSONObject> hits = filter(parent, p);
            return ok(hits == null || hits.isEmpty() ? null : view(parent, hits.get(0)));
        }
        if (isId(last) && BY_PROJECT.contains(parent) && (method.equals("GET") || method.equals("POST"))) {
            p.put("project_id", last);
            if (method.equals("GET")) {
                return list(parent, p);
            }
            key = parent;
            last = seg[seg.length - 2];
            parent = key.substring(0, Math.max(0, key.length() - last.length() - 1));
        }
        boolean write = !method.equals("GET") && !method.equals("DELETE");
        if (write && last.equals("set-read")) {
            return markRead(parent, me);
        }
        if (write && ACTION.matcher(last).matches()) {
            return action(last, p, me);
        }
        Matcher rpc = RPC.matcher(last);
        if (!isId(last) && rpc.matches() && (rpc.group(1) != null || rpc.group(3) != null || last.startsWith("my_"))) {
            String coll = (parent.isEmpty() ? "" : parent + "/") + rpc.group(2).replaceFirst("^my_", "");
            String op = rpc.group(1) == null ? "get" : rpc.group(1);
            String id = p.getString("id");
            if (id != null && id.contains(",") && !op.equals("get")) {
                // an id param listing ids (3,7) acts on each record it names
                JSONObject reply = null;
                for (String one : id.split(",")) {
                    JSONObject each = new JSONObject(true);
                    each.putAll(p);
                    each.put("id", one.trim());
                    reply = generic(method, key, each, me);
                    if (reply.getIntValue("code") != 0) {
                        return reply;
                    }
                }
                return reply;
            }
            if ((rpc.group(2).startsWith("my_") || op.equals("get") && OWN.containsKey(coll)) && me != null) {
                // my_x, and x_list of a list of OWN: the caller's own records of x
                p.put(OWN.getOrDefault(coll, "account_id"), me.get("id"));
            }
            switch (op) {
                case "get":
                    // get_x names one record when the data gives x as one, or its params name one (*_id, number); else (and my_x) the list
                    if (SINGLE.contains(coll) || rpc.group(1) != null && rpc.group(3) == null && p.keySet().stream().anyMatch(k -> k.endsWith("_id") || k.equals("number"))) {
                        List<JSONObject> hits = filter(coll, p);
                        hits = hits == null ? records(coll) : hits;
                        return ok(hits.isEmpty() ? null : view(coll, hits.get(0)));
                    }
                    return list(coll, p);
                case "del": case "delete": method = "DELETE"; break;
                case "edit": case "update": method = "PATCH"; break;
                default: method = op.equals("save") && id != null ? "PATCH" : "POST"; break;
            }
            if (method.equals("PATCH") && id == null) {
                // edit_x without an id changes the record its *_id params name, or makes it
                JSONObject named = new JSONObject(true);
                p.forEach((k, v) -> {
                    if (k.endsWith("_id")) {
                        named.put(k, v);
                    }
                });
                List<JSONObject> hits = named.isEmpty() ? null : filter(coll, named);
                id = hits == null || hits.isEmpty() ? null : hits.get(0).getString("id");
                method = id == null ? "POST" : method;
            }
            key = id == null || method.equals("POST") ? coll : coll + "/" + id;
            seg = key.split("/");
            last = seg[seg.length - 1];
            parent = key.substring(0, Math.max(0, key.length() - last.length() - 1));
        }
        if (isId(last)) {
            JSONObject rec = find(parent, last);
            if (rec == null || OWN.containsKey(parent) && me != null && rec.get(OWN.get(parent)) != null
                    && !me.getString("id").equals(rec.getString(OWN.get(parent)))) {
                return fail("记录不存在");
            }
            if (method.equals("GET")) {
                return ok(view(parent, rec));
            }
            if (method.equals("DELETE")) {
                records(parent).remove(rec);
                return ok(out(rec));
            }
            update(parent, rec, p);
            // the drawing editor opens at the address of the drawing; one's own account comes back signed in
            return drawing ? ok(rec.getString("cc_design_url")) : ok(rec == me ? withToken(me) : view(parent, rec));
        }
        for (int i = seg.length - 2; i > 0 && (method.equals("PUT") || method.equals("PATCH")); i--) {
            if (isId(seg[i])) {
                // e.g. PATCH accounts/{id}/phone changes the account itself
                JSONObject rec = find(String.join("/", Arrays.copyOf(seg, i)), seg[i]);
                return rec == null ? fail("记录不存在") : ok(out(update(String.join("/", Arrays.copyOf(seg, i)), rec, p)));
            }
        }
        switch (method) {
            case "GET":
                if ((last.endsWith("_info") || last.endsWith("-info")) && me != null) {
                    // the caller's own x_info (e.g. its showroom's store_info): the one saved last, only what the server joins (counters) until one is saved
                    p.put("account_id", me.get("id"));
                    List<JSONObject> hits = filter(key, p);
                    return ok(view(key, hits == null || hits.isEmpty() ? new JSONObject(Map.of("account_id", me.get("id"))) : hits.get(hits.size() - 1)));
                }
                if (last.endsWith("-detail") || SINGLE.contains(key)) {
                    // a detail (e.g. lao-ban-kan-ban-detail, task-detail) or a SINGLE is one record: the first the params match
                    List<JSONObject> hits = filter(key, p);
                    hits = hits == null ? records(key) : hits;
                    return ok(hits.isEmpty() ? null : view(key, hits.get(0)));
                }
                if (OWN.containsKey(key) && me != null) {
                    p.put(OWN.get(key), me.get("id"));
                }
                return list(key, p);
            case "DELETE": {
                List<JSONObject> hits = filter(key, p);
                if (hits == null || hits.isEmpty()) {
                    return fail("记录不存在");
                }
                records(key).removeAll(hits);
                return ok(null);
            }
            case "POST": {
                // a list of records under the collection's name (customerSource[0][...]) adds each one, as does a list of ids
                // (manager_id[1], participant_ids[1]: each record holds one participant_id)
                String name = camel(last);
                // or under its last word (project-designs: designs[0][...])
                String word = last.substring(last.lastIndexOf('-') + 1);
                String listed = p.keySet().stream().filter(k -> k.equals(name) || (k.equals(word) || k.matches(".*_id|participant_ids")) && p.get(k) instanceof JSONArray)
                        .findFirst().orElse(null);
                if (listed != null && p.get(listed) instanceof JSONArray) {
                    JSONArray made = new JSONArray();
                    for (Object one : (JSONArray) p.remove(listed)) {
                        JSONObject fields = new JSONObject(true);
                        fields.putAll(p);
                        if (one instanceof JSONObject) {
                            fields.putAll((JSONObject) one);
                        } else {
                            fields.put(listed.replaceAll("_ids$", "_id"), one);
                        }
                        made.add(view(key, create(key, fields, me)));
                    }
                    return ok(made);
                }
                JSONObject rec = create(key, p, me);
                return drawing ? ok(rec.getString("cc_design_url")) : ok(view(key, rec));
            }
            default: {
                if (p.get("data") instanceof JSONArray && p.getString("id") == null) {
                    // a batch: data[i][id] with the fields each record takes (e.g. the sort of all statuses)
                    for (Object one : p.getJSONArray("data")) {
                        JSONObject rec = find(key, ((JSONObject) one).getString("id"));
                        if (rec == null) {
                            return fail("记录不存在");
                        }
                        update(key, rec, (JSONObject) one);
                    }
                    return list(key, new JSONObject());
                }
                JSONObject rec = find(key, p.getString("id"));
                return rec == null ? fail("记录不存在") : ok(view(key, update(key, rec, p)));
            }
        }
    }

    /** Finds the record named by number, project_id or another *_id param and changes it (a project's task paths its dispatch too, answered for a dispatch). */
    private static JSONObject action(String name, JSONObject p, JSONObject me) {
        List<String> keys = new ArrayList<>(p.keySet());
        keys.sort((a, b) -> rank(a) - rank(b));
        for (String k : keys) {
            if (rank(k) > 2 || p.getString(k) == null || p.getString(k).isEmpty()) {
                continue;
            }
            for (String coll : DATA.keySet()) {
                String tail = coll.substring(coll.lastIndexOf('/') + 1);
                String single = k.replaceAll("_id$", "");
                boolean named = k.equals("number") || tail.equals(single + "s") || tail.equals(single + "es") || tail.equals(single);
                JSONObject rec = named ? findBy(coll, k.equals("number") ? "number" : "id", p.getString(k)) : null;
                if (rec != null) {
                    Object updated = rec.get("updated_at");
                    JSONObject changes = new JSONObject(true);
                    changes.putAll(p);
                    changes.remove(k);
                    update(coll, rec, changes);
                    rec.put("last_action", name);
                    if (name.endsWith("_project_top")) {
                        // set_project_top pins the project, cancel_project_top unpins it; neither changes the project, which keeps its place
                        rec.put("top", name.startsWith("set") ? 1 : 0);
                        rec.put("updated_at", updated);
                    }
                    JSONObject task = coll.equals("account/projects") ? task(name, rec, changes, me) : null;
                    return ok(task != null && name.contains("dispatch-") ? view(DISPATCHES, task) : out(rec));
                }
            }
        }
        return fail("记录不存在");
    }

    /**
     * A dispatch path makes the project's dispatch (the project, its worker_id or department_id, the caller as dispatcher, what was sent),
     * as a skip path does (the caller skipped the stage); the other task paths change its newest. Either sets progress_number as the path
     * says and becomes the project's dispatch status.
     */
    private static JSONObject task(String name, JSONObject project, JSONObject changes, JSONObject me) {
        Matcher m = TASK.matcher(name);
        List<JSONObject> tasks = new ArrayList<>(records(DISPATCHES));
        tasks.removeIf(t -> !project.getString("id").equals(t.getString("project_id")));
        boolean made = name.startsWith("dispatch-") || name.startsWith("skip-");
        if (!m.matches() || !made && tasks.isEmpty()) {
            return null;
        }
        JSONObject task;
        if (made) {
            changes.put("project_id", project.get("id"));
            task = create(DISPATCHES, changes, me);
            task.put("dispatcher", person(me));
            JSONObject summary = new JSONObject(true);
            for (String k : new String[]{"id", "name", "linkman", "phone", "address", "latitude", "longitude"}) {
                summary.put(k, project.get(k));
            }
            task.put("project", summary);
        } else {
            task = update(DISPATCHES, tasks.get(tasks.size() - 1), changes);
        }
        String status = TASK_STATUS.get(m.group(1) + (m.group(3) == null ? "" : m.group(3)));
        if (status != null) {
            status = status.equals("02") && task.get("department_id") != null ? "05" : status;
            task.put("progress_number", (STAGES.indexOf(m.group(2)) + 1) + status);
        }
        JSONObject worker = find(ACCOUNTS, task.get("worker_id"));
        if (worker != null) {
            task.put("worker", person(worker));
        }
        if (task.get("department_id") != null) {
            task.put("department", find("account/account-department", task.get("department_id")));
        }
        if (STAGES.indexOf(m.group(2)) < 3 && (name.contains("dispatch-") || name.startsWith("complete-"))) {
            operation(project, m.group(2), name, task, me);
        }
        project.put("project_dispatch_status", new JSONArray(List.of(task)));
        return task;
    }

    /**
     * Keeps the project's steps (project_operations: measure, design, install) as its dispatches and completions tell: a dispatch adds one
     * of its type (the caller as account, its worker, the start time sent as work_at, dispatch_status 1, or 2 for a step dispatched before),
     * a department's dispatch to a member gives the type's newest its dispatcher, worker and start, a completion sets its end_at.
     */
    private static void operation(JSONObject project, String type, String name, JSONObject task, JSONObject me) {
        JSONArray operations = project.getJSONArray("project_operations") == null ? new JSONArray() : project.getJSONArray("project_operations");
        project.put("project_operations", operations);
        JSONObject op = operations.stream().map(o -> (JSONObject) o).filter(o -> type.equals(o.getString("type"))).reduce((a, b) -> b).orElse(null);
        if (name.startsWith("dispatch-")) {
            int status = op == null ? 1 : 2;
            op = new JSONObject(true);
            op.put("id", operations.size() + 1);
            op.put("project_id", project.get("id"));
            op.put("type", type);
            op.put("dispatch_status", status);
            op.put("created_at", now());
            operations.add(op);
        } else if (op == null) {
            return;
        }
        op.put("updated_at", now());
        if (name.startsWith("complete-")) {
            op.put("end_at", now());
            return;
        }
        op.put("account_id", me.get("id"));
        op.put("account", person(me));
        op.put("worker_id", task.get("worker_id"));
        op.put("worker", task.get("worker"));
        // a start picked to the minute (yyyy-MM-dd HH:mm) is kept to the second, as a time is
        String at = task.getString("assign_time");
        op.put("work_at", at != null && at.length() == 16 ? at + ":00" : at);
    }

    /** Marks the account's system messages read (those sent, or all) or closes its loop notices (those sent, or close_all). */
    private static JSONObject readOrClose(String key, JSONObject p, JSONObject me) {
        if (me == null) {
            return fail("您没有获得授权");
        }
        boolean close = key.startsWith("account/close-");
        Object sent = p.get(close ? "system_message_id" : "system_message_ids");
        List<String> ids = new ArrayList<>();
        (sent instanceof JSONArray ? (JSONArray) sent : sent == null ? List.of() : List.of(sent)).forEach(x -> ids.add(String.valueOf(x)));
        boolean all = key.endsWith("/account") || p.getBooleanValue("close_all");
        String coll = close ? "account/loop-system-messages" : "account/system-messages", owner = OWN.getOrDefault(coll, "account_id");
        for (Iterator<JSONObject> it = records(coll).iterator(); it.hasNext(); ) {
            JSONObject r = it.next();
            boolean mine = r.get(owner) == null || String.valueOf(me.get("id")).equals(r.getString(owner));
            if (mine && (all || ids.contains(r.getString("id")))) {
                if (close) {
                    it.remove();
                } else {
                    r.put("is_read", 1);
                    r.put("unread", 0);
                }
            }
        }
        return ok(null);
    }

    /** The records of coll that a comma list of ids ("1,2") names; none for no ids (or "delete"). */
    private static JSONArray named(String coll, String ids) {
        JSONArray hits = new JSONArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject rec = find(coll, id.trim());
            if (rec != null) {
                hits.add(view(coll, rec));
            }
        }
        return hits;
    }

    /** Whether a staff row is in the department or role of that id (null: any; 0: none), by its kind_id or its list of kind. */
    private static boolean in(JSONObject staff, String kind, String id) {
        if (id == null || staff.containsKey(kind + "_id")) {
            return id == null || id.equals(staff.getString(kind + "_id"));
        }
        JSONArray listed = staff.getJSONArray(kind);
        return id.equals("0") ? listed == null || listed.isEmpty()
                : listed != null && listed.stream().anyMatch(x -> id.equals(((JSONObject) x).getString("id")));
    }

    private static int rank(String key) {
        return key.equals("number") ? 0 : key.equals("project_id") ? 1 : key.endsWith("_id") ? 2 : 3;
    }

    private static JSONObject create(String coll, JSONObject p, JSONObject me) {
        JSONObject rec = new JSONObject(true);
        rec.put("id", nextId(coll));
        guard(coll, p);
        if ("".equals(p.get("id"))) {
            // an empty id (a form that adds and edits with one call) names no record
            p.remove("id");
        }
        rec.putAll(p);
        if (me != null && !rec.containsKey("account_id")) {
            rec.put("account_id", me.get("id"));
        }
        if (me != null && !rec.containsKey("creator")) {
            rec.put("creator", person(me));
        }
        if (coll.equals("account/projects") && me != null) {
            // the one who makes a project manages it and takes part in it
            rec.put("manager_id", me.get("id"));
            rec.put("manager", person(me));
            rec.put("manager_persons", new JSONArray(List.of(me.getString("id"))));
            // a new project waits for its measuring to be assigned
            rec.putIfAbsent("stage_id", 1);
            // nor has it been submitted to GuiGui (gg_status 0: 待提交)
            rec.putIfAbsent("gg_status", 0);
            rec.putIfAbsent("project_dispatch_status", new JSONArray());
            rec.putIfAbsent("project_designs", new JSONArray());
            JSONObject participant = new JSONObject(true);
            participant.put("project_id", rec.get("id"));
            participant.put("participant_id", me.get("id"));
            participant.put("participator", person(me));
            create("account/projects/" + rec.get("id") + "/project-participants", participant, me);
        }
        if (me != null && !rec.containsKey("account")) {
            // a record (a message of a project's discussion, an entry of a log, an install, a delivery) shows who made it
            rec.put("account", person(me));
        }
        if (coll.endsWith("/project-participants") && !rec.containsKey("participator") && find(ACCOUNTS, rec.getString("participant_id")) != null) {
            // a participant added by id is shown as that account
            rec.put("participator", person(find(ACCOUNTS, rec.getString("participant_id"))));
        }
        if (coll.endsWith("-category") && !rec.containsKey("checked_pic")) {
            // a new category shows the server's plain icon
            rec.put("checked_pic", base + "icons/category.png");
            rec.put("unchecked_pic", base + "icons/category.png");
        }
        if (coll.equals("account/customer-source-category") || coll.equals("account/customer-source-company")) {
            // a new channel or company is open (status 1) until it is closed
            rec.putIfAbsent("status", 1);
        }
        if (coll.equals(HMC) && rec.get("cc_design") == null && rec.get("cc_design_url") == null) {
            // a design with no file or link of its own is a drawing: the drawing editor's page for it
            rec.put("cc_design_url", base + "hmc/" + rec.get("id"));
        }
        if (coll.equals("account/caves") && !rec.containsKey("cave_detail") && rec.get("data") instanceof JSONObject) {
            // a cave sent with its picture's data holds it, and the voice note sent with it, as its first detail (of a list that later ones join)
            rec.put("cave_detail", new JSONArray(new ArrayList<>(List.of(caveDetailOf(rec)))));
        }
        if (coll.equals("account/caves")) {
            // a new cave has no order yet
            rec.putIfAbsent("has_order", false);
            // its area, sent (set by hand as definition_area, else marked as total_area) or else on its first detail, is kept as the cave's area its page reads
            rec.putIfAbsent("cave_total_area", area(rec));
        }
        if (coll.equals("account/caves") && rec.get("cave_detail") instanceof JSONArray) {
            for (Object detail : rec.getJSONArray("cave_detail")) {
                ((JSONObject) detail).put("id", nextId("account/cave-details"));
                ((JSONObject) detail).put("cave_id", rec.get("id"));
                // a new cave answers with its first detail's id (son_cave), the detail its marking screen goes on with
                rec.putIfAbsent("son_cave", new JSONObject(Map.of("id", ((JSONObject) detail).get("id"))));
                rec.putIfAbsent("cave_total_area", area((JSONObject) detail));
            }
        }
        if (coll.equals("shop/contract_file")) {
            // an uploaded contract: the file as its caller reads it
            String url = rec.getString("file");
            JSONObject file = new JSONObject(true);
            file.put("name", rec.get("name"));
            file.put("path", url);
            file.put("extension", url == null ? null : url.substring(url.lastIndexOf('.') + 1));
            rec.put("file", file);
        }
        if (coll.equals("account/project-detail")) {
            rec.put("data", rec.get("detail_data"));
        }
        if (coll.equals("account/proposals2") && rec.get("data") instanceof String) {
            // the proposal's data (its title) as the list reads it
            rec.put("data_obj", JSON.parse(rec.getString("data")));
        }
        if (coll.equals("account/add-friend-requests") && me != null) {
            // a friend request comes from the signed-in account
            rec.put("account1_id", me.get("id"));
            rec.put("account1", person(me));
        }
        if (coll.equals("account/purchase-orders")) {
            // the server numbers an order, names what it buys (the version and its count) and prices its count by its version:
            // a renewal (type 4) by the year, seats (3) each, else the version's price
            JSONObject version = find("product-versions", rec.get("product_version_id"));
            int type = rec.getIntValue("type");
            double price = version == null ? 0 : version.getDoubleValue(type == 4 ? "continue_per_year_money" : type == 3 ? "one_count_money" : "money");
            rec.put("content", (version == null ? "" : version.getString("name") + " ") + "×" + rec.getIntValue("count"));
            rec.put("purchase_order_no", "PO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", rec.getLongValue("id")));
            rec.put("actual_money", amount(price * rec.getIntValue("count")));
        }
        if (coll.equals("account/goods-order")) {
            // the server numbers a goods order, which waits to be shipped (order_type 1; 2: shipped)
            rec.put("order_num", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", rec.getLongValue("id")));
            rec.put("order_type", 1);
        }
        if (PAYMENTS.contains(coll)) {
            rec.put("check_at", null);
            rec.put("payment_status", 0);
            rec.put("qrAuthCode", UUID.randomUUID().toString().replace("-", ""));
        }
        rec.put("created_at", now());
        rec.put("updated_at", now());
        records(coll).add(rec);
        return rec;
    }

    private static JSONObject update(String coll, JSONObject rec, JSONObject p) {
        guard(coll, p);
        p.remove("id");
        String managerBefore = rec.getString("manager_id");
        rec.putAll(p);
        if (coll.equals("account/project-detail") && p.containsKey("detail_data")) {
            rec.put("data", p.get("detail_data"));
        }
        if (coll.equals("account/caves") && (p.containsKey("total_area") || p.containsKey("definition_area"))) {
            rec.put("cave_total_area", area(rec));
        }
        if (coll.equals("account/add-friend-requests") && "1".equals(p.getString("is_agree"))) {
            // a request agreed (is_agree 1) makes each of the two accounts a friends row naming the other
            JSONObject asker = find(ACCOUNTS, rec.get("account1_id")), asked = find(ACCOUNTS, rec.get("account2_id"));
            for (JSONObject[] pair : asker == null || asked == null ? new JSONObject[0][] : new JSONObject[][]{{asker, asked}, {asked, asker}}) {
                JSONObject friend = new JSONObject(true);
                friend.put("account2_id", pair[1].get("id"));
                friend.put("account2", person(pair[1]));
                create("account/friends", friend, pair[0]);
            }
        }
        JSONObject manager = coll.equals("account/projects") ? find(ACCOUNTS, p.get("manager_id")) : null;
        if (manager != null) {
            // a project handed over (移交) is managed by the account of manager_id, in place of the one before
            JSONArray managers = new JSONArray();
            if (rec.get("manager_persons") instanceof JSONArray) {
                managers.addAll(rec.getJSONArray("manager_persons"));
            }
            managers.removeIf(id -> String.valueOf(id).equals(managerBefore) || String.valueOf(id).equals(manager.getString("id")));
            managers.add(manager.getString("id"));
            rec.put("manager", person(manager));
            rec.put("manager_persons", managers);
        }
        rec.put("updated_at", now());
        return rec;
    }

    private static void guard(String coll, JSONObject p) {
        p.keySet().removeAll(coll.equals(ACCOUNTS) ? ACCOUNT_GUARDED : PAYMENTS.contains(coll) ? PAYMENT_GUARDED : Set.of());
        p.keySet().removeAll(NOT_FILTERS);
    }

    private static JSONObject list(String coll, JSONObject p) {
        List<JSONObject> hits = filter(coll, p);
        hits = new ArrayList<>(hits == null ? records(coll) : hits);
        // a keyword keeps the records that hold it in a value; date_from and date_to bound the day each was made
        String keyword = p.getString("keyword");
        hits.removeIf(r -> keyword != null && !keyword.isEmpty() && !holds(coll, r, keyword));
        hits.removeIf(r -> r.getString("created_at") != null && !inDays(r.getString("created_at"), p.getString("date_from"), p.getString("date_to")));
        // customer_tag (tag ids joined with "，") keeps the customers holding one of those tags (the customer_tags they were sent)
        String tags = coll.equals("account/customer-list") ? p.getString("customer_tag") : null;
        if (tags != null && !tags.isEmpty()) {
            List<String> wanted = Arrays.asList(tags.split("[，,]"));
            hits.removeIf(r -> !(r.get("customer_tags") instanceof JSONArray)
                    || r.getJSONArray("customer_tags").stream().noneMatch(t -> wanted.contains(String.valueOf(t))));
        }
        if (coll.equals("account/address")) {
            // an account's addresses come the one it saved last first
            java.util.Collections.reverse(hits);
        }
        if (coll.equals("account/projects")) {
            // projects come newest first by updated_at (created_at where a record has none), as the project lists read their pages
            java.util.Collections.reverse(hits);
            java.util.function.Function<JSONObject, String> at = r -> String.valueOf(r.getString("updated_at") == null || r.getString("updated_at").isEmpty()
                    ? r.get("created_at") : r.get("updated_at"));
            hits.sort((a, b) -> at.apply(b).compareTo(at.apply(a)));
        }
        // records that carry a sort come in that order; show_top=1 puts the pinned ones (top 1) first, each with its top flag (0: not pinned)
        hits.sort((a, b) -> Integer.compare(a.getIntValue("sort"), b.getIntValue("sort")));
        boolean showTop = "1".equals(p.getString("show_top"));
        if (showTop) {
            hits.sort((a, b) -> Integer.compare(b.getIntValue("top"), a.getIntValue("top")));
        }
        JSONArray rows = new JSONArray();
        java.util.function.Consumer<JSONObject> add = r -> {
            JSONObject row = view(coll, r);
            if (showTop) {
                row.put("top", r.getIntValue("top"));
            }
            rows.add(row);
        };
        boolean paged = p.containsKey("page") || p.containsKey("per_page") || "1".equals(p.getString("with_paginate")) || WRAPPED.contains(coll);
        if (!paged) {
            hits.forEach(add);
            return ok(rows);
        }
        // 15 rows a page unless per_page is sent; the showroom's samples come 30 a page, as their list reads them
        int perPage = Math.max(1, p.getIntValue("per_page") == 0 ? (coll.equals("account/cloud2/sample") ? 30 : 15) : p.getIntValue("per_page"));
        int page = Math.max(1, p.getIntValue("page"));
        int from = Math.min(hits.size(), (page - 1) * perPage);
        int to = Math.min(hits.size(), from + perPage);
        hits.subList(from, to).forEach(add);
        int lastPage = Math.max(1, (hits.size() + perPage - 1) / perPage);
        JSONObject data = new JSONObject(true);
        data.put("total", hits.size());
        data.put("per_page", perPage);
        data.put("current_page", page);
        data.put("last_page", lastPage);
        data.put("from", rows.isEmpty() ? null : from + 1);
        data.put("to", rows.isEmpty() ? null : to);
        data.put("next_page_url", page < lastPage ? base + "api/" + coll + "?page=" + (page + 1) : null);
        if (coll.equals("account/system-messages")) {
            // a page of messages counts those of the list (the caller's, of the type asked) still unread
            data.put("unread_count", hits.stream().filter(r -> r.getIntValue("is_read") != 1 && !"0".equals(r.getString("unread"))).count());
        }
        data.put("data", rows);
        return ok(data);
    }

    /** The day of a date sent as "y-M-d" or kept as "yyyy-MM-dd HH:mm:ss"; null when none is given. */
    private static java.time.LocalDate day(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        String[] f = date.trim().split(" ")[0].split("-");
        return java.time.LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
    }

    /** Whether the day of date lies from the day of from to the day of to, each bound left open when not given. */
    private static boolean inDays(String date, String from, String to) {
        return (day(from) == null || !day(date).isBefore(day(from))) && (day(to) == null || !day(date).isAfter(day(to)));
    }

    /**
     * Records matching every param that names a field some record of coll has (a list param x_ids
     * matches field x_id, or the records' ids when x names coll itself); null when no param names a field.
     */
    private static List<JSONObject> filter(String coll, JSONObject p) {
        List<JSONObject> hits = null;
        for (Map.Entry<String, Object> e : p.entrySet()) {
            Object v = e.getValue();
            String listed = v instanceof JSONArray && e.getKey().endsWith("s") ? e.getKey().substring(0, e.getKey().length() - 1) : e.getKey();
            String field = v instanceof JSONArray && listed.equals(coll.substring(coll.lastIndexOf('/') + 1).replace('-', '_').replaceAll("s$", "") + "_id") ? "id" : listed;
            if (field.endsWith("keyword") && v instanceof String && !((String) v).isEmpty()) {
                // a search keyword (keyword, account_keyword) matches the records that hold it in one of their texts (name, phone, address)
                hits = hits == null ? new ArrayList<>(records(coll)) : hits;
                hits.removeIf(r -> !holds(coll, r, (String) v));
                continue;
            }
            if (NOT_FILTERS.contains(field) || v == null || "".equals(v) || v instanceof JSONObject
                    || records(coll).stream().noneMatch(r -> r.containsKey(field))) {
                continue;
            }
            List<String> wanted = new ArrayList<>();
            (v instanceof JSONArray ? (JSONArray) v : List.of(v)).forEach(x -> wanted.add(String.valueOf(x)));
            hits = hits == null ? new ArrayList<>(records(coll)) : hits;
            // a list of OWN keeps the records that name no owner beside the caller's
            hits.removeIf(r -> !wanted.contains(String.valueOf(r.get(field))) && (r.get(field) != null || !field.equals(OWN.get(coll))));
        }
        return hits;
    }

    /** Whether a record holds keyword in one of its texts; a friends row is found by its friend's name or phone (account2). */
    private static boolean holds(String coll, JSONObject r, String keyword) {
        if (coll.equals("account/friends") && r.get("account2") instanceof JSONObject) {
            JSONObject friend = r.getJSONObject("account2");
            return (friend.getString("name") + friend.getString("phone")).contains(keyword);
        }
        return r.values().stream().anyMatch(x -> x instanceof String && ((String) x).contains(keyword));
    }

    private static JSONObject signIn(JSONObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, account.get("id"));
        account.put("api_token", token);
        return withToken(account);
    }

    private static JSONObject withToken(JSONObject account) {
        JSONObject copy = view(ACCOUNTS, account);
        copy.put("api_token", account.get("api_token"));
        return copy;
    }

    /** A copy without password and token. */
    private static JSONObject out(JSONObject rec) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(rec);
        copy.remove("password");
        copy.remove("api_token");
        return copy;
    }

    private static boolean useSmsCode(String phone, String code) {
        return code != null && code.equals(SMS_CODES.get(phone)) && SMS_CODES.remove(phone) != null;
    }

    private static List<JSONObject> records(String coll) {
        return DATA.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    private static List<JSONObject> byField(String coll, String field, String value) {
        List<JSONObject> hits = new ArrayList<>();
        records(coll).stream().filter(r -> value != null && value.equals(r.getString(field))).forEach(r -> hits.add(view(coll, r)));
        return hits;
    }

    /** A record as the app reads it: without secrets, with what the server joins to it (a project's caves and source, a cave's voices). */
    private static JSONObject view(String coll, JSONObject rec) {
        JSONObject copy = out(rec);
        String id = rec.getString("id");
        if (coll.equals("account/projects")) {
            List<JSONObject> caves = byField("account/caves", "project_id", id);
            if (!caves.isEmpty() || !copy.containsKey("caves")) {
                copy.put("caves", caves);
            }
            // its rows show how many caves it holds (all_cave_count; the status tabs' converter reads cave_count too)
            copy.put("all_cave_count", copy.get("caves") instanceof List ? ((List<?>) copy.get("caves")).size() : 0);
            copy.put("cave_count", copy.get("all_cave_count"));
            // its source channel and company, sent as their ids, are read as the records they name
            JSONObject category = find("account/customer-source-category", rec.get("customer_source_category"));
            JSONObject company = find("account/customer-source-company", rec.get("customer_source_company"));
            if (category != null) {
                copy.put("customer_source_category_obj", out(category));
            }
            if (company != null) {
                copy.put("customer_source_company_obj", out(company));
            }
        }
        if (coll.equals(ACCOUNTS) && rec.get("professions") instanceof JSONArray) {
            // an account's professions are the records its profession ids name
            JSONArray jobs = new JSONArray();
            for (Object job : rec.getJSONArray("professions")) {
                JSONObject named = find("professions", job instanceof JSONObject ? ((JSONObject) job).get("id") : job);
                if (named != null) {
                    jobs.add(named);
                }
            }
            copy.put("professions", jobs);
        }
        if (coll.equals("account/cloud/store_info")) {
            // a showroom's counters are its owner's photos, cases and leads
            String owner = rec.getString("account_id");
            copy.put("photo_count", byField("account/cloud/photo", "account_id", owner).size());
            copy.put("case_count", byField("account/cloud/case", "account_id", owner).size());
            copy.put("customer_count", byField("account/cloud/customer", "account_id", owner).size());
        }
        JSONObject owner = coll.equals("account/friends") ? find(ACCOUNTS, rec.get("account_id")) : null;
        if (owner != null) {
            // a friends row names its owner as its own side too (account1_id, account1), as the app reads it
            copy.put("account1_id", owner.get("id"));
            copy.put("account1", person(owner));
        }
        if (coll.equals("account/cloud/photo")) {
            copy.put("category", find("account/cloud/category", rec.getString("category_id")));
        }
        if (coll.equals("account/customer-list")) {
            // its source channel, company and group, sent as their ids (customer_source_category, customer_source_company,
            // customer_group_id), are read as the records they name
            JSONObject category = find("account/customer-source-category", rec.get("customer_source_category"));
            JSONObject company = find("account/customer-source-company", rec.get("customer_source_company"));
            JSONObject group = find("account/customer-group", rec.get("customer_group_id"));
            copy.put("customer_source_category", category == null ? null : out(category));
            if (company != null) {
                copy.put("customer_source_company_obj", out(company));
            }
            if (group != null) {
                copy.put("customer_group", out(group));
            }
        }
        if (coll.equals("account/customer-list") && rec.get("customer_tags") instanceof JSONArray) {
            // a customer's tags, kept as the tag ids it was sent (customer_tags), are read as customer_list_tag
            JSONArray held = new JSONArray();
            for (Object tagId : rec.getJSONArray("customer_tags")) {
                JSONObject tag = find("account/customer-tag", tagId);
                if (tag != null) {
                    JSONObject one = new JSONObject(true);
                    one.put("customer_list_id", rec.get("id"));
                    one.put("customer_tag_id", tag.get("id"));
                    one.put("customer_tag", out(tag));
                    held.add(one);
                }
            }
            copy.put("customer_list_tag", held);
        }
        if (coll.equals("account/color-cards") && rec.get("src") == null) {
            // a colour card's picture is the server's plain icon
            copy.put("src", base + "icons/card-" + id + ".png");
        }
        if (coll.equals("account/fenxiao/fenxiao_account") && find(ACCOUNTS, rec.get("agency_id")) != null) {
            // a distributor is listed with its account (agency_id), whose id its stores carry as fenxiao_account_id
            copy.put("agency", out(find(ACCOUNTS, rec.get("agency_id"))));
        }
        if (coll.equals("account/goods-order")) {
            // an order is read with the goods it names
            JSONObject goods = find("account/goods", rec.get("goods_id"));
            copy.put("goods", goods == null ? null : out(goods));
        }
        if (coll.equals("account/install-project")) {
            // an install's name is its title in the install list
            copy.put("title", rec.get("name"));
        }
        if ((coll.equals("account/cloud/case") || coll.equals("account/cloud/bulletin")) && rec.get("file_ids") != null) {
            copy.put("files", uploads(rec.getString("file_ids")));
        }
        if (coll.equals("account/cloud2/sample") && rec.get("main_pic_id") != null && find("uploadOssFile", rec.getString("main_pic_id")) != null) {
            // a sample's pictures are uploads it names; its place is its project's
            copy.put("mainpic", uploads(rec.getString("main_pic_id")).get(0));
            copy.put("otherpic", uploads(rec.getString("other_pic_ids")));
            copy.put("project", find("account/projects", rec.getString("project_id")));
        }
        if (coll.equals("account/caves")) {
            for (String c : new String[]{"color", "in_color", "out_color"}) {
                // a colour chosen for the cave is sent as its id and read as the colour
                if (copy.get(c) != null && !(copy.get(c) instanceof JSONObject)) {
                    copy.put(c, colour(copy.getString(c)));
                }
            }
            List<JSONObject> voices = records(coll + "/" + id + "/cave-voices");
            if (!voices.isEmpty() || !copy.containsKey("voices")) {
                JSONArray list = new JSONArray();
                for (JSONObject voice : voices) {
                    JSONObject v = out(voice);
                    v.put("reply_voice", byField(coll + "/" + id + "/reply-cave-voices", "to_id", voice.getString("id")));
                    list.add(v);
                }
                copy.put("voices", list);
            }
        }
        return copy;
    }

    /** The uploaded files (uploadOssFile) of a list of ids ("5,9"), as records carry them. */
    private static List<JSONObject> uploads(String ids) {
        List<JSONObject> files = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject up = find("uploadOssFile", id.trim());
            if (up != null) {
                JSONObject file = new JSONObject(true);
                file.put("id", up.get("id"));
                file.put("path", up.get("path"));
                file.put("type", 1);
                files.add(file);
            }
        }
        return files;
    }

    /** Who made or manages a record, as records carry them. */
    private static JSONObject person(JSONObject account) {
        JSONObject who = new JSONObject(true);
        for (String k : new String[]{"id", "name", "phone", "avatar", "is_true_store"}) {
            who.put(k, account.get(k));
        }
        return who;
    }

    /** An account made here: no time is granted, it expires the moment it is made. */
    private static JSONObject newAccount(JSONObject p) {
        JSONObject account = create(ACCOUNTS, p, null);
        account.put("is_formal", 0);
        account.put("expire_at", account.get("created_at"));
        return account;
    }

    /** The account of the phone that fields give, else a new account of those fields. */
    private static JSONObject accountOf(JSONObject fields) {
        JSONObject account = findBy(ACCOUNTS, "phone", fields.getString("phone"));
        return account != null ? account : newAccount(fields);
    }

    private static boolean mine(JSONObject project, JSONObject me) {
        String id = me.getString("id");
        return id.equals(project.getString("account_id")) || manages(project, id);
    }

    /** Whether that account is one of the project's managers (manager_id or manager_persons). */
    private static boolean manages(JSONObject project, String id) {
        return id.equals(project.getString("manager_id"))
                || project.getJSONArray("manager_persons") != null && project.getJSONArray("manager_persons").contains(id);
    }

    /**
     * Whether the project waits for that step (a place of STAGES plus one), read from its dispatch status' progress_number as TaskToUtil reads
     * it: none or 0 waits for measuring, a finished or skipped step (x10, x20) for the next (measuring, design, delivery, installing,
     * after-sales, which stays), any other for its own. With an account (waiter), only where it is the step's worker (or its department's
     * manager), or one of the project's managers while the step isn't dispatched.
     */
    private static boolean waits(JSONObject project, int step, String waiter) {
        JSONArray status = project.getJSONArray("project_dispatch_status");
        JSONObject task = status == null || status.isEmpty() ? new JSONObject() : status.getJSONObject(0);
        String progress = task.getString("progress_number") == null || task.getString("progress_number").length() != 3 ? "100" : task.getString("progress_number");
        int stage = progress.charAt(0) - '0';
        boolean done = progress.endsWith("10") || progress.endsWith("20");
        if ((done ? NEXT_STEP.getOrDefault(stage, stage) : stage) != step) {
            return false;
        }
        boolean dispatched = outstanding(task);
        return waiter == null || dispatched && assigned(task, waiter) || !dispatched && manages(project, waiter);
    }

    /** Whether a dispatch's step is still with its worker: dispatched, not done, skipped, called back or sent back. */
    private static boolean outstanding(JSONObject task) {
        String progress = String.valueOf(task.get("progress_number"));
        return progress.length() == 3 && !progress.endsWith("10") && !progress.endsWith("20") && !progress.endsWith("00") && !progress.endsWith("09");
    }

    /** Whether a dispatch went to that account: its worker (worker_id, or its worker's id) or the manager of its department. */
    private static boolean assigned(JSONObject task, String id) {
        JSONObject worker = task.getJSONObject("worker");
        JSONObject department = task.getJSONObject("department");
        return id.equals(task.getString("worker_id")) || worker != null && id.equals(worker.getString("id"))
                || department != null && id.equals(department.getString("manager_id"));
    }

    /** Whether that account made the dispatch (its dispatcher). */
    private static boolean dispatcher(JSONObject task, String id) {
        JSONObject dispatcher = task.getJSONObject("dispatcher");
        return dispatcher != null && id.equals(dispatcher.getString("id"));
    }

    /** The caller's invite reward (account-money): its own record, else the one the data gives with no account; null when none. */
    private static JSONObject inviteReward(JSONObject me) {
        JSONObject mine = findBy("account/account-money", "account_id", me.getString("id"));
        return mine != null ? mine : records("account/account-money").stream().filter(r -> r.get("account_id") == null).findFirst().orElse(null);
    }

    /** The caller's points balance (account-user-integral): its own record, else (when no record names an account) the one the data gives;
     *  an account with none starts one at 0, with none of the points tasks done. */
    private static JSONObject points(JSONObject me) {
        List<JSONObject> balance = filter("account/account-user-integral", new JSONObject(Map.of("account_id", me.get("id"))));
        balance = balance == null ? records("account/account-user-integral") : balance;
        return balance.isEmpty() ? create("account/account-user-integral", JSONObject.parseObject(
                "{\"integral\": 0, \"project\": {\"status\": 0}, \"share_project\": {\"status\": 0}, \"invite_friends\": {\"status\": 0}}"), me) : balance.get(0);
    }

    /** A cave's detail (a marked photo) as the fields sent with it make it: whether it is a shortcut, its picture's data and its voice note. */
    private static JSONObject caveDetailOf(JSONObject sent) {
        JSONObject detail = new JSONObject(true);
        detail.put("is_shortcut", sent.getIntValue("is_shortcut"));
        detail.put("data", sent.get("data"));
        detail.put("voice_json", sent.get("voice_json"));
        return detail;
    }

    /** A cave's area as its rows read it: the one set by hand (definition_area) when it holds one, else the marked one (total_area); null when neither does. */
    private static Object area(JSONObject fields) {
        for (String k : new String[]{"definition_area", "total_area"}) {
            if (fields.get(k) != null && !"".equals(fields.getString(k))) {
                return fields.get(k);
            }
        }
        return null;
    }

    /** A detail (a marked photo) in its cave's cave_detail list, read, changed or removed there; null when no cave holds it. */
    private static JSONObject caveDetail(String method, String id, JSONObject p) {
        for (JSONObject cave : records("account/caves")) {
            JSONArray details = cave.getJSONArray("cave_detail");
            for (int i = 0; details != null && i < details.size(); i++) {
                JSONObject detail = details.getJSONObject(i);
                if (id.equals(detail.getString("id"))) {
                    if (method.equals("DELETE")) {
                        details.remove(i);
                    } else if (!method.equals("GET")) {
                        // its areas are number columns (an empty one holds none); its cave shows the area it is given, the one set by hand first
                        p.replaceAll((k, v) -> k.endsWith("_area") && "".equals(v) ? null : v);
                        update("account/cave-details", detail, p);
                        p.forEach((k, v) -> {
                            if (k.endsWith("_area") && !k.equals("total_area")) {
                                cave.put(k, v);
                            }
                        });
                        if (p.containsKey("total_area") || p.containsKey("definition_area")) {
                            cave.put("cave_total_area", area(detail));
                        }
                    }
                    return ok(detail);
                }
            }
        }
        return null;
    }

    /** The colour of that id among the product types' colours (production-type/{type}/show), as a cave names it; null when none. */
    private static JSONObject colour(String id) {
        for (Map.Entry<String, List<JSONObject>> types : DATA.entrySet()) {
            for (JSONObject type : types.getKey().startsWith("account/production-type/") ? types.getValue() : List.<JSONObject>of()) {
                JSONArray productions = type.getJSONArray("production");
                for (int i = 0; productions != null && i < productions.size(); i++) {
                    for (String list : new String[]{"new_color", "new_default_color", "new_in_color", "new_out_color"}) {
                        JSONArray colours = productions.getJSONObject(i).getJSONArray(list);
                        for (int j = 0; colours != null && j < colours.size(); j++) {
                            if (id.equals(colours.getJSONObject(j).getString("id"))) {
                                return colours.getJSONObject(j);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /** A project's money: the amount and discount set on it (edit_product) and its income (type 2) and expenditure records. */
    private static JSONObject money(JSONObject project, boolean withList) {
        String id = project == null ? null : project.getString("id");
        JSONObject product = findBy("account/product", "project_id", id);
        double total = product == null ? 0 : product.getDoubleValue("product_money");
        double off = product == null ? 0 : product.getDoubleValue("product_preferential");
        double income = 0;
        double spent = 0;
        JSONArray list = new JSONArray();
        for (JSONObject e : byField("account/expenditure", "project_id", id)) {
            boolean in = "2".equals(e.getString("type"));
            income += in ? e.getDoubleValue("money") : 0;
            spent += in ? 0 : e.getDoubleValue("money");
            JSONObject category = find(in ? "account/income-category" : "account/expenditure-category", e.get("category_id"));
            e.put("category_name", category == null ? null : category.get("category_name"));
            e.put("checked_pic", category == null ? null : category.get("checked_pic"));
            list.add(e);
        }
        JSONObject m = new JSONObject(true);
        m.put("product_money", amount(total));
        m.put("product_total_money", amount(total));
        m.put("product_preferential", amount(off));
        m.put("product_income", amount(income));
        m.put("project_income", amount(income));
        m.put("product_expenditure", amount(spent));
        m.put("product_uncollected", amount(total - off - income));
        m.put("product_income_count", amount(income - spent));
        m.put("product_profit", amount(income - spent));
        if (withList) {
            m.put("list", list);
        }
        return m;
    }

    /** The boss board: the account's projects with their money (by date, by manager, only those at a loss when loss_profit is 0) and the totals. */
    private static JSONObject board(JSONObject p, JSONObject me) {
        JSONArray rows = new JSONArray();
        List<JSONObject> names = new ArrayList<>(List.of(person(me)));
        double total = 0;
        double totalWithIncome = 0;
        double income = 0;
        double spent = 0;
        double off = 0;
        int withIncome = 0;
        String month = now().substring(0, 7);
        String shortcut = String.valueOf(p.get("shortcut_date"));
        for (JSONObject project : records("account/projects")) {
            String at = String.valueOf(project.get("created_at"));
            boolean inDate = shortcut.equals("month") ? at.startsWith(month) : shortcut.equals("year") ? at.startsWith(month.substring(0, 4))
                    : inDays(at, p.getString("start_time"), p.getString("end_time"));
            JSONObject m = money(project, false);
            if (!mine(project, me) || !inDate || p.getString("user_id") != null && !p.getString("user_id").equals(project.getString("manager_id"))
                    || "0".equals(p.getString("loss_profit")) && m.getDoubleValue("product_profit") >= 0) {
                continue;
            }
            JSONObject row = view("account/projects", project);
            row.putAll(m);
            rows.add(row);
            total += m.getDoubleValue("product_money");
            income += m.getDoubleValue("product_income");
            spent += m.getDoubleValue("product_expenditure");
            off += m.getDoubleValue("product_preferential");
            withIncome += m.getDoubleValue("product_income") > 0 ? 1 : 0;
            totalWithIncome += m.getDoubleValue("product_income") > 0 ? m.getDoubleValue("product_money") : 0;
            JSONObject manager = find(ACCOUNTS, project.get("manager_id"));
            if (manager != null && names.stream().noneMatch(n -> n.getString("id").equals(manager.getString("id")))) {
                names.add(person(manager));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("product_total_money", amount(total));
        data.put("product_income_total_money", amount(totalWithIncome));
        data.put("product_income", amount(income));
        data.put("product_income_num", String.valueOf(withIncome));
        data.put("product_num", String.valueOf(rows.size()));
        data.put("product_profit", amount(income - spent));
        data.put("product_expenditure", amount(spent));
        data.put("product_uncollected", amount(total - off - income));
        data.put("product_preferential", amount(off));
        // a page asked for lists its rows (per_page, 15 unless sent)
        int perPage = p.getIntValue("per_page") == 0 ? 15 : p.getIntValue("per_page");
        int from = Math.min(rows.size(), (Math.max(1, p.getIntValue("page")) - 1) * perPage);
        data.put("list", p.containsKey("page") ? new JSONArray(rows.subList(from, Math.min(rows.size(), from + perPage))) : rows);
        data.put("list_name", names);
        return data;
    }

    private static String amount(double v) {
        return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Marks the account's records of coll read. */
    private static JSONObject markRead(String coll, JSONObject me) {
        if (me == null) {
            return fail("您没有获得授权");
        }
        records(coll).stream().filter(r -> String.valueOf(me.get("id")).equals(r.getString("account_id"))).forEach(r -> r.put("is_read", 1));
        return ok(null);
    }

    private static boolean isId(String segment) {
        return ID.matcher(segment).matches();
    }

    /** customer-source gives customerSource. */
    private static String camel(String name) {
        Matcher m = Pattern.compile("[-_](\\w)").matcher(name);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, m.group(1).toUpperCase());
        }
        return m.appendTail(sb).toString();
    }

    private static JSONObject find(String coll, Object id) {
        return findBy(coll, "id", id == null ? null : String.valueOf(id));
    }

    private static JSONObject findBy(String coll, String field, String value) {
        for (JSONObject r : records(coll)) {
            if (value != null && value.equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    private static Object nextId(String coll) {
        if (UUID_IDS.contains(coll)) {
            return UUID.randomUUID().toString();
        }
        long id = NEXT_ID.getOrDefault(coll, 1L);
        NEXT_ID.put(coll, id + 1);
        return id;
    }

    /** "/api/account/projects/" and "api/account/projects" both give "account/projects". */
    private static String collectionKey(String path) {
        String key = path.replaceAll("^/+", "").replaceAll("/+$", "").replaceAll("/{2,}", "/");
        key = key.startsWith("api/") ? key.substring(4) : key;
        for (Map.Entry<String, String> same : SAME_AS.entrySet()) {
            if (key.equals(same.getKey()) || key.startsWith(same.getKey() + "/")) {
                return same.getValue() + key.substring(same.getKey().length());
            }
        }
        return key;
    }

    private static JSONObject ok(Object data) {
        return ok("操作成功", data);
    }

    private static JSONObject ok(String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    private static JSONObject fail(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 1);
        reply.put("message", message);
        reply.put("data", null);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // ---- request parsing ----

    /** Query, form, JSON and multipart params in one map; "a[0][b]" keys become nested lists and objects, files become URLs. */
    private static JSONObject params(HttpExchange ex) throws IOException {
        List<String[]> pairs = new ArrayList<>();
        form(ex.getRequestURI().getRawQuery(), pairs);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        JSONObject p = new JSONObject(true);
        if (type.startsWith("application/json") && body.length > 0) {
            Object json = JSON.parse(new String(body, StandardCharsets.UTF_8), Feature.OrderedField);
            if (json instanceof JSONObject) {
                p.putAll((JSONObject) json);
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                multipart(body, m.group(1), pairs, p);
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), pairs);
        }
        JSONObject nested = new JSONObject(true);
        for (String[] pair : pairs) {
            putNested(nested, pair[0], pair[1]);
        }
        nested.replaceAll((k, v) -> lists(v));
        p.putAll(nested);
        return p;
    }

    private static void form(String raw, List<String[]> pairs) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            pairs.add(new String[]{k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8)});
        }
    }

    private static void multipart(byte[] body, String boundary, List<String[]> pairs, JSONObject p) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (file == null) {
                pairs.add(new String[]{name, new String(content, StandardCharsets.UTF_8)});
            } else {
                file = file.substring(file.lastIndexOf('/') + 1);
                String dir = "files/" + (FILES.size() + 1) + "/";
                String url = base + dir + URLEncoder.encode(file, StandardCharsets.UTF_8).replace("+", "%20");
                FILES.put("/" + dir + file, content);
                pairs.add(new String[]{name, url});
                if (!p.containsKey("src")) {
                    p.put("src", url);
                    p.put("path", url);
                    p.put("url", url);
                    p.put("name", file);
                    p.put("size", content.length);
                }
            }
            pos = next;
        }
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void putNested(JSONObject root, String key, Object value) {
        int open = key.indexOf('[');
        if (open <= 0 || !key.endsWith("]")) {
            root.put(key, value);
            return;
        }
        List<String> path = new ArrayList<>();
        path.add(key.substring(0, open));
        path.addAll(Arrays.asList(key.substring(open + 1, key.length() - 1).split("\\]\\[", -1)));
        JSONObject cur = root;
        for (int i = 0; i < path.size(); i++) {
            String k = path.get(i).isEmpty() ? String.valueOf(cur.size()) : path.get(i);
            if (i == path.size() - 1) {
                cur.put(k, value);
            } else {
                if (!(cur.get(k) instanceof JSONObject)) {
                    cur.put(k, new JSONObject(true));
                }
                cur = cur.getJSONObject(k);
            }
        }
    }

    /** Objects whose keys are all numbers become lists in index order. */
    private static Object lists(Object o) {
        if (!(o instanceof JSONObject)) {
            return o;
        }
        JSONObject obj = (JSONObject) o;
        for (Iterator<Map.Entry<String, Object>> it = obj.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> e = it.next();
            e.setValue(lists(e.getValue()));
        }
        if (obj.isEmpty() || !obj.keySet().stream().allMatch(k -> k.matches("\\d+"))) {
            return obj;
        }
        TreeMap<Integer, Object> sorted = new TreeMap<>();
        obj.forEach((k, v) -> sorted.put(Integer.parseInt(k), v));
        return new JSONArray(new ArrayList<>(sorted.values()));
    }

    // ---- responses ----

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The server's plain icon (e.g. of a new category): a solid square. */
    private static byte[] icon() throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** A WAVE file of 8-bit mono samples at 8 kHz. */
    private static byte[] wave(byte[] samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(samples), new AudioFormat(8000, 8, 1, true, false), samples.length),
                    AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] captchaImage(String text) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(text, 14, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }
}
