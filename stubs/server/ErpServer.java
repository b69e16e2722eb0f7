// Stand-in for the ERP service that takes a project's order (ProjectDetailDelegate.testByTenantId, /api/cl-send-erp): a loopback HTTP server that keeps each order as sent.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A POST of a JSON order (contract_id, phone_number) to /api/cl-send-erp is kept with its number and time, and answered with it. */
public final class ErpServer {
    private static HttpServer http;
    private static final List<JSONObject> ORDERS = new ArrayList<>();

    private ErpServer() {
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with no orders; returns the base URL, without a trailing "/". */
    public static synchronized String start(int port) throws IOException {
        stop();
        ORDERS.clear();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ErpServer::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The orders taken so far, as a test reads what the app sent. */
    public static synchronized List<JSONObject> orders() {
        return new ArrayList<>(ORDERS);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        JSONObject reply = new JSONObject(true);
        if (ex.getRequestMethod().equals("POST") && ex.getRequestURI().getPath().equals("/api/cl-send-erp")) {
            JSONObject order = JSON.parseObject(new String(body, StandardCharsets.UTF_8), Feature.OrderedField);
            order.put("id", ORDERS.size() + 1);
            order.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            ORDERS.add(order);
            reply.put("code", 0);
            reply.put("message", "success");
            reply.put("data", order);
        } else {
            reply.put("code", 1);
            reply.put("message", "接口不存在");
        }
        System.out.println("[erp] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + reply.get("code") + " " + reply.get("message"));
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(reply.getIntValue("code") == 0 ? 200 : 404, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
