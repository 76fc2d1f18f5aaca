// Stand-in for the app's backend (its REST API and the OSS object store it uploads to), written for this
// project from the app's own calls; it runs on loopback only and keeps its state in memory.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HTTP side: route table, request parsing, the token check, the response envelope
 * {code, message, data} (code 200 is success) and the OSS object PUT/GET.
 */
public final class Backend {

    /** Billing stand-in: every payment query answers unpaid unless a test flips this. */
    private static volatile boolean paidForTests;

    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    static boolean paid() {
        return paidForTests;
    }

    /** For tests: one inquiry or order (by its inquiry or order string) as this backend holds it; null if none. */
    public Map<String, Object> dealForTests(String orderStr) {
        synchronized (s) {
            State.Deal d = s.deal(orderStr);
            if (d == null) return null;
            Map<String, Object> m = new HashMap<>();
            m.put("orderStr", d.orderStr);
            m.put("inqStatus", d.inqStatus);
            m.put("instPaid", d.instPaid);
            m.put("pledgePaid", d.pledgePaid);
            m.put("dealt", d.dealt);
            m.put("refundStatus", d.refundStatus);
            m.put("refundReason", d.refundReason);
            m.put("cancelled", d.cancelled);
            for (State.Payment p : s.payments.values()) {
                if (p.deal == d) m.put("lastPayment", p.id);
            }
            return m;
        }
    }

    /** For tests: the names of the published rooms that the member with this mobile follows. */
    public List<String> followedRoomsForTests(String mobile) {
        synchronized (s) {
            List<String> out = new ArrayList<>();
            State.Member m = s.memberByMobile(mobile);
            for (State.Room r : s.rooms.values()) {
                if (m != null && r.live != null && r.followers.contains(m.id)) out.add(State.s(r.live, "roomName"));
            }
            return out;
        }
    }

    /**
     * For tests: one account (by mobile, or by a live session token) as this backend holds it:
     * id, mobile, bizTypeId, openKey, the bound push id (regId), infoReady of both identities, the member profile ("self"),
     * the anchor profile with "intent", and the institution; null if none.
     */
    public JsonObject accountForTests(String mobileOrToken) {
        synchronized (s) {
            State.Member m = s.memberByToken(mobileOrToken);
            if (m == null && mobileOrToken != null) m = s.memberByMobile(mobileOrToken);
            if (m == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("mobile", m.mobile);
            o.addProperty("bizTypeId", m.bizTypeId);
            o.addProperty("openKey", m.openKey);
            o.addProperty("regId", m.regId);
            o.addProperty("anchorReady", s.infoReady(m, 1));
            o.addProperty("companyReady", s.infoReady(m, 2));
            o.add("self", m.self.deepCopy());
            if (m.anchor != null) {
                JsonObject a = m.anchor.d.deepCopy();
                a.add("intent", m.anchor.intent == null ? JsonNull.INSTANCE : m.anchor.intent.deepCopy());
                o.add("anchor", a);
            }
            if (m.inst != null) o.add("institution", m.inst.d.deepCopy());
            return o;
        }
    }

    /** For tests: whether an object was uploaded under this OSS address (as get-oss-upload-settings gives it). */
    public boolean storedObjectForTests(String ossUrl) {
        String prefix = s.rules.get("ossUrlPrefix").getAsString();
        String key = ossUrl != null && ossUrl.startsWith(prefix) ? ossUrl.substring(prefix.length()) : ossUrl;
        synchronized (objects) {
            return objects.containsKey(key);
        }
    }

    /** For tests: the feedback entries (content, photos) sent by the member with this mobile, oldest first. */
    public List<JsonObject> feedbackForTests(String mobile) {
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            State.Member m = s.memberByMobile(mobile);
            for (JsonObject f : s.feedback) {
                if (m != null && f.get("memberId").getAsLong() == m.id) out.add(f.deepCopy());
            }
            return out;
        }
    }

    /** For tests: the real-name and bank-card binding of the member with this mobile; null if none. */
    public JsonObject bindingForTests(String mobile) {
        synchronized (s) {
            State.Member m = s.memberByMobile(mobile);
            return m == null || m.auth == null ? null : m.auth.deepCopy();
        }
    }

    /** For tests: the latest app version that the version check answers with, as a new release sets it. */
    public void setLatestVersionForTests(String version, int versionCode, boolean force, String downloadUrl) {
        synchronized (s) {
            JsonObject v = s.data.getAsJsonObject("version");
            v.addProperty("version", version);
            v.addProperty("versionCode", versionCode);
            v.addProperty("force", force);
            v.addProperty("downloadUrl", downloadUrl);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler {
        Object handle(Req r);
    }

    /** A refusal: answered as the envelope with this code and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Refusal refuse(String message) {
        return new Refusal(400, message);
    }

    private static final class Route {
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(Pattern pattern, boolean auth, Handler handler) {
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    final State s;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Route> patterns = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    private Backend(int port) throws IOException {
        s = new State();
        AccountRoutes.register(this);
        RoomRoutes.register(this);
        OrderRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a fresh backend on 127.0.0.1; port 0 picks a free port. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Backend b = start(port);
        System.out.println("后端替身已启动: http://127.0.0.1:" + b.port() + "/");
    }

    /** A route for an exact path (no leading slash); auth = the token must name a live session. */
    void on(String path, boolean auth, Handler h) {
        exact.put(path, new Route(null, auth, h));
    }

    /** A route for a path pattern; its groups are read with Req.group(i). */
    void onPattern(String regex, boolean auth, Handler h) {
        patterns.add(new Route(Pattern.compile(regex), auth, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            java.net.URI uri = ex.getRequestURI();
            // The OSS client sends "//key" to an IP endpoint; a request URI of that form parses as an authority.
            String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "//" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
            while (path.startsWith("/")) path = path.substring(1);
            Route route = exact.get(path);
            Matcher m = null;
            if (route == null) {
                for (Route r : patterns) {
                    Matcher mm = r.pattern.matcher(path);
                    if (mm.matches()) {
                        route = r;
                        m = mm;
                        break;
                    }
                }
            }
            if (route == null) {
                object(ex, path, raw);
                return;
            }
            int code;
            String message;
            Object data;
            synchronized (s) {
                try {
                    Req q = new Req(ex, raw, m);
                    s.sweep();
                    if (route.auth) {
                        q.me = s.memberByToken(q.token());
                        if (q.me == null) throw new Refusal(401, "登录已失效，请重新登录");
                    }
                    data = route.handler.handle(q);
                    code = 200;
                    message = "操作成功";
                } catch (Refusal f) {
                    code = f.code;
                    message = f.getMessage();
                    data = null;
                }
            }
            sendEnvelope(ex, 200, code, message, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(ex, 500, 500, "服务器出错", null);
        }
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonElement d;
        if (data == null) d = JsonNull.INSTANCE;
        else if (data instanceof JsonElement) d = (JsonElement) data;
        else if (data instanceof String) d = new JsonPrimitive((String) data);
        else d = GSON.toJsonTree(data);
        o.add("data", d);
        return o;
    }

    /** The OSS side: an object PUT stores the bytes under its key (the path), and a GET serves them back. */
    private void object(HttpExchange ex, String key, byte[] raw) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) && !key.isEmpty()) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (objects) {
                objects.put(key, raw);
                objectTypes.put(key, type == null ? "application/octet-stream" : type);
            }
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        if ("GET".equals(method)) {
            byte[] body;
            String type;
            synchronized (objects) {
                body = objects.get(key);
                type = objectTypes.get(key);
            }
            if (body != null) {
                send(ex, 200, type, body);
                return;
            }
        }
        sendEnvelope(ex, 404, 404, "接口不存在", null);
    }

    private static void sendEnvelope(HttpExchange ex, int status, int code, String message, Object data) throws IOException {
        send(ex, status, "application/json;charset=utf-8", GSON.toJson(envelope(code, message, data)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    /**
     * One request: parameters from the query, a form body, and the top-level fields of
     * a JSON object body, merged into one map; a JSON body is also kept whole.
     */
    static final class Req {
        final Headers headers;
        final Map<String, String> p = new HashMap<>();
        JsonElement body;
        final Matcher m;
        final String host;
        State.Member me;

        Req(HttpExchange ex, byte[] raw, Matcher m) {
            this.headers = ex.getRequestHeaders();
            this.m = m;
            String h = headers.getFirst("Host");
            this.host = h != null ? h : "127.0.0.1";
            form(ex.getRequestURI().getRawQuery());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw refuse("请求格式错误");
                }
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) p.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (!text.isEmpty()) {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                p.putIfAbsent(k, v);
            }
        }

        String group(int i) {
            return m.group(i);
        }

        /** The session token from the "token" header. */
        String token() {
            String t = headers.getFirst("token");
            return t == null ? null : t.trim();
        }

        String str(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String need(String k, String message) {
            String v = str(k);
            if (v == null || v.trim().isEmpty()) throw refuse(message);
            return v.trim();
        }

        long lng(String k, long def) {
            return (long) dbl(k, def);
        }

        int integer(String k, int def) {
            return (int) lng(k, def);
        }

        double dbl(String k, double def) {
            String v = str(k);
            if (v == null) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw refuse("参数错误：" + k);
            }
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        com.google.gson.JsonArray arr() {
            if (body == null || !body.isJsonArray()) throw refuse("请求格式错误");
            return body.getAsJsonArray();
        }
    }
}
