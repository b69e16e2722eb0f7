// Stand-in for the panorama publishing service (PanoPublishUtils, its picture bucket, its tour pages): a loopback HTTP server that stores what the app sends.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The service's users sign in by phone (oauthLogin) and publish works made of pictures put into
 * the bucket under their object keys; /work/dir lists a user's works, /tour/{id} shows one. Its
 * users come from the data file's "panorama/users" (phone, name, type, status, expire_time) and
 * works from "panorama/works" (with user_id); a phone it doesn't know becomes a new user whose
 * time runs out the moment it is made.
 */
public final class PanoServer {
    private static HttpServer http;
    private static String base;
    private static final List<JSONObject> USERS = new ArrayList<>();
    private static final List<JSONObject> WORKS = new ArrayList<>();
    private static final Map<String, byte[]> PICTURES = new HashMap<>();

    private PanoServer() {
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with the users of dataFile when given; returns the base URL, without a trailing "/". */
    public static synchronized String start(int port, String dataFile) throws IOException {
        stop();
        USERS.clear();
        WORKS.clear();
        PICTURES.clear();
        if (dataFile != null) {
            JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), Feature.OrderedField);
            for (String key : new String[]{"panorama/users", "panorama/works"}) {
                JSONArray records = data.getJSONArray(key);
                for (int i = 0; records != null && i < records.size(); i++) {
                    records.getJSONObject(i).putIfAbsent("id", String.valueOf(i + 1));
                    (key.endsWith("users") ? USERS : WORKS).add(records.getJSONObject(i));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", PanoServer::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        return base;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The works published so far, as a test reads what the app sent. */
    public static synchronized List<JSONObject> works() {
        return new ArrayList<>(WORKS);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/pano/")) {
            // the bucket: a PUT stores a picture under its object key, a GET reads it
            if (ex.getRequestMethod().equals("PUT")) {
                PICTURES.put(path.substring(1), body);
                send(ex, 200, "text/plain", new byte[0]);
            } else {
                byte[] picture = PICTURES.get(path.substring(1));
                send(ex, picture == null ? 404 : 200, "image/jpeg", picture == null ? new byte[0] : picture);
            }
            return;
        }
        if (path.startsWith("/tour/")) {
            JSONObject work = WORKS.stream().filter(w -> path.substring(6).equals(w.getString("id"))).findFirst().orElse(null);
            String page = work == null ? "<html><body>作品不存在</body></html>"
                    : "<html><body><h1>" + work.getString("name") + "</h1><img src=\"" + work.getString("thumb_path") + "\"></body></html>";
            send(ex, work == null ? 404 : 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject req = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8), Feature.OrderedField);
        JSONObject reply = route(path, req, ex.getRequestHeaders().getFirst("Token"));
        System.out.println("[pano] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("success") + " " + reply.get("message"));
        send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject route(String path, JSONObject req, String token) {
        if (path.equals("/panorama/api/v1/user/oauthLogin")) {
            JSONObject user = USERS.stream().filter(u -> String.valueOf(req.getString("phone")).equals(u.getString("phone"))).findFirst().orElse(null);
            if (user == null) {
                user = new JSONObject(true);
                user.put("id", String.valueOf(USERS.size() + 1));
                user.put("phone", req.getString("phone"));
                user.put("name", req.getString("name"));
                user.put("type", 3);
                user.put("status", 1);
                user.put("expire_time", now());
                USERS.add(user);
            }
            user.put("token", token(user));
            return reply(user);
        }
        JSONObject user = USERS.stream().filter(u -> token(u).equals(token)).findFirst().orElse(null);
        if (user == null) {
            JSONObject denied = reply(null);
            denied.put("success", false);
            denied.put("msg", "请先登录");
            return denied;
        }
        switch (path) {
            case "/add/pic": {
                JSONObject work = new JSONObject(true);
                work.putAll(req);
                work.put("id", String.valueOf(WORKS.size() + 1));
                work.put("uuid", UUID.randomUUID().toString());
                work.put("user_id", user.get("id"));
                JSONArray imgs = req.getJSONArray("imgs");
                work.put("thumb_path", imgs == null || imgs.isEmpty() ? null : base + "/" + imgs.getJSONObject(0).getString("imgsrc"));
                work.put("create_time", now());
                WORKS.add(work);
                return reply(null);
            }
            case "/work/asyncList":
                // a work is made as it is published: none waits
                return reply(new JSONArray());
            case "/work/dir": {
                List<JSONObject> mine = new ArrayList<>();
                for (int i = WORKS.size() - 1; i >= 0; i--) {
                    JSONObject w = WORKS.get(i);
                    if (w.get("user_id").equals(user.get("id")) && w.getString("name").contains(req.getString("name") == null ? "" : req.getString("name"))) {
                        mine.add(w);
                    }
                }
                int perPage = Math.max(1, req.getIntValue("per_page"));
                int from = Math.min(mine.size(), (Math.max(1, req.getIntValue("current_page")) - 1) * perPage);
                JSONObject list = new JSONObject(true);
                list.put("records", mine.subList(from, Math.min(mine.size(), from + perPage)));
                return reply(list);
            }
            default: {
                JSONObject unknown = reply(null);
                unknown.put("success", false);
                unknown.put("msg", "接口不存在");
                return unknown;
            }
        }
    }

    /** A user's token: the same on every start, as the app keeps its login for the whole process. */
    private static String token(JSONObject user) {
        return UUID.nameUUIDFromBytes(("pano:" + user.getString("phone")).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private static JSONObject reply(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", true);
        reply.put("message", "success");
        reply.put("data", data);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
