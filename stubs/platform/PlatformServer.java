// Stand-in for the GPS platform server (the app server, the tracker server and its backup): a JDK HTTP server on
// 127.0.0.1, in memory. Each endpoint answers from the request and the server's state; the app is pointed at it
// through the system property gps.server, which ApiUrls reads.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class PlatformServer {

    /** One endpoint: the form fields of a request in, the body of the answer out. */
    public interface Endpoint {
        String answer(Map<String, String> params) throws Exception;
    }

    private static PlatformServer running;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** Each request handled: its path under "path", then its form fields. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    /** Member accounts by login name. */
    public final Map<String, Member> members = new ConcurrentHashMap<>();
    /** Cars by their tracker's IMEI. */
    public final Map<String, Vehicle> vehicles = new ConcurrentHashMap<>();
    /** Files served as they are, by path (a brand's logo picture, say). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private PlatformServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        on("/MVNFHM/appGpsMember/login", this::login);
        on("/MVNFHM/appGpsVehicle/checkVe", this::checkVehicle);
        on("/GpsServer/getTodayDistance/getTodayDistance", this::todayDistance);
        AccountEndpoints.register(this);
        CarEndpoints.register(this);
        MessageEndpoints.register(this);
        PayEndpoints.register(this);
        TrackEndpoints.register(this);
        HomeEndpoints.register(this);
        AboutEndpoints.register(this);
    }

    private final AtomicInteger nextMemberId = new AtomicInteger(100000);

    /** Opens an account. */
    public Member addMember(String loginName, String password) {
        Member member = new Member(loginName, password, String.valueOf(nextMemberId.incrementAndGet()));
        members.put(loginName, member);
        return member;
    }

    /** Binds a tracker to a member with a role ("1" owner, "0" user); returns its car. */
    public Vehicle bind(Member member, String imei, String role) {
        member.roles.put(imei, role);
        return vehicles.computeIfAbsent(imei, Vehicle::new);
    }

    /** The member whose current session this is, or null. */
    Member session(String memberId, String sessionId) {
        for (Member member : members.values()) {
            if (member.memberId.equals(memberId) && sessionId != null && sessionId.equals(member.sessionId)) {
                return member;
            }
        }
        return null;
    }

    static String refuse(String message) throws Exception {
        return new JSONObject().put("result", "0").put("message", message).toString();
    }

    /** LOGINNAME and PASSWORD; a new session, with the member's trackers and roles. */
    String login(Map<String, String> params) throws Exception {
        Member member = members.get(String.valueOf(params.get("LOGINNAME")));
        if (member == null || member.password == null || !member.password.equals(params.get("PASSWORD"))) {
            return refuse("用户名或密码错误");
        }
        member.sessionId = UUID.randomUUID().toString();
        JSONArray varList = new JSONArray();
        for (Map.Entry<String, String> bound : member.roles.entrySet()) {
            varList.put(new JSONObject().put("IMEI", bound.getKey()).put("ROLE", bound.getValue()));
        }
        return new JSONObject().put("result", "1").put("MEMBER_ID", member.memberId)
                .put("SESSION_ID", member.sessionId).put("varList", varList).toString();
    }

    /** IMEI: "1" when its car has been set up. */
    String checkVehicle(Map<String, String> params) throws Exception {
        Vehicle vehicle = vehicles.get(String.valueOf(params.get("IMEI")));
        return vehicle != null && vehicle.setUp ? new JSONObject().put("result", "1").toString() : refuse("车辆未设置");
    }

    /** memberId, sessionId and imei (comma-separated): today's mileage of the member's cars starts again from 0. */
    String todayDistance(Map<String, String> params) throws Exception {
        Member member = session(params.get("memberId"), params.get("sessionId"));
        if (member == null) {
            return refuse("登录已失效");
        }
        for (String imei : String.valueOf(params.get("imei")).split(",")) {
            if (member.roles.containsKey(imei)) {
                vehicles.get(imei).todayMileage = 0;
            }
        }
        return new JSONObject().put("result", "1").toString();
    }

    /**
     * Starts the server once and points the app's base URLs at it (before ApiUrls is first read). Each Robolectric
     * sandbox (e.g. another graphics mode) loads its own copy of this class, so each call points them at this copy's.
     */
    public static synchronized PlatformServer start() throws IOException {
        if (running == null) {
            running = new PlatformServer();
        }
        System.setProperty("gps.server", "http://127.0.0.1:" + running.http.getAddress().getPort());
        return running;
    }

    /** Serves a path (e.g. "/MVNFHM/appGpsMember/login") from now on. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        params.putAll(form(exchange.getRequestURI().getRawQuery()));
        byte[] data = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        params.putAll(type.startsWith("multipart/") ? parts(data, type) : form(new String(data, StandardCharsets.UTF_8)));
        Map<String, String> seen = new HashMap<>(params);
        seen.put("path", path);
        requests.add(seen);
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        String body;
        if (files.containsKey(path)) {
            exchange.sendResponseHeaders(200, files.get(path).length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(files.get(path));
            }
            return;
        } else if (endpoint == null) {
            status = 404;
            body = "no such endpoint: " + path;
        } else {
            try {
                body = endpoint.answer(params);
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The fields of a multipart/form-data body: text parts as UTF-8, a file's bytes as ISO-8859-1. */
    private static Map<String, String> parts(byte[] body, String type) {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String value = part.substring(head + 4, part.length() - 2);
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(0, head).contains("filename=")
                    ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
