package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the merchant's server (the real one is outside the app and not available here).
 * One HTTP server on 127.0.0.1 that answers the endpoints the app calls, computed from the state
 * it keeps, seeded from stubs/server/seed.json. This class is the HTTP plumbing: it reads JSON,
 * form and multipart bodies, finds the user from the JSESSIONID cookie, keeps a request log and
 * hands each path to its area (Accounts, Orders, Home, Foods). It also gives tests a look at the
 * state.
 */
public class MerchantServer {

    /** The seed read by start(int): relative to the working directory, the project root. */
    public static final String SEED = "stubs/server/seed.json";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The answer families of the app's beans: which keys carry success and the message.
     * A: RESULT_CODE/MSG; B: code/msg; C: results/message; D: resultCode; E: success/message;
     * F: code/msg/data; L: the takeout order list (results/totalRecord/totalPages/extendData).
     */
    enum Family { A, B, C, D, E, F, L }

    /** One endpoint: its answer family, whether it needs a logged-in user, and its handler. */
    interface Handler {
        Object handle(Req req) throws IOException;
    }

    private static class Route {
        final Family family;
        final boolean needsLogin;
        final Handler handler;

        Route(Family family, boolean needsLogin, Handler handler) {
            this.family = family;
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    /** A refused request: answered in the endpoint's family with a non-zero code and msg. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** An uploaded file part. */
    static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** One request: its fields (from JSON, form, multipart text parts or the query), files and user. */
    static class Req {
        final String path;
        final JsonObject params;
        final Map<String, Upload> files;
        final String sessionId;
        Accounts.User user;

        Req(String path, JsonObject params, Map<String, Upload> files, String sessionId) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.sessionId = sessionId;
        }

        /** The field as text; null when absent, JSON null or not a plain value. */
        String str(String key) {
            JsonElement e = params.get(key);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        /** The field as text, refused when absent or blank. */
        String need(String key, String msg) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) {
                throw new Refused(msg);
            }
            return s.trim();
        }

        int integer(String key, int def) {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                throw new Refused("参数格式错误: " + key);
            }
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    final Accounts accounts;
    final Orders orders;
    final Home home;
    final Foods foods;

    private MerchantServer(int port, File seedFile) throws IOException {
        Seed seed;
        try (Reader r = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, Seed.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        accounts = new Accounts(this, seed);
        orders = new Orders(this, seed);
        home = new Home(this, seed);
        foods = new Foods(this, seed);
        accounts.register();
        orders.register();
        home.register();
        foods.register();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "merchant-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 with the seed stubs/server/seed.json; port 0 takes a free one. */
    public static MerchantServer start(int port) throws IOException {
        return start(port, new File(SEED));
    }

    public static MerchantServer start(int port, File seedFile) throws IOException {
        return new MerchantServer(port, seedFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's server setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server in the foreground: args[0] is the port (default 8080). */
    public static void main(String[] args) throws IOException {
        MerchantServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Merchant server at " + server.getUrl());
    }

    void route(String path, Family family, boolean needsLogin, Handler handler) {
        routes.put(path, new Route(family, needsLogin, handler));
    }

    // ---------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The app joins some image paths as domain + "/" + path, so slashes may double; a
            // leading "//" would read as a host in URI.getPath(), hence the raw request target.
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/{2,}", "/");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            requests.add(path + " " + (cookie == null ? "" : cookie));
            Route route = routes.get(path);
            if (route == null) {
                byte[] image = "GET".equals(ex.getRequestMethod()) ? accounts.image(path.substring(1)) : null;
                if (image != null) {
                    send(ex, 200, "image/png", image);
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Req req = read(ex, path, sessionOf(cookie));
            Object answer;
            synchronized (this) {
                req.user = accounts.userOfSession(req.sessionId);
                try {
                    if (route.needsLogin && req.user == null) {
                        throw new Refused("未登录或登录已过期，请重新登录");
                    }
                    answer = route.handler.handle(req);
                } catch (Refused r) {
                    answer = refusal(route.family, r.getMessage());
                }
            }
            if (answer instanceof Login) {
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + ((Login) answer).sessionId + "; Path=/");
                answer = ((Login) answer).body;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A login answer: the body plus the new session to send in Set-Cookie. */
    static class Login {
        final String sessionId;
        final Object body;

        Login(String sessionId, Object body) {
            this.sessionId = sessionId;
            this.body = body;
        }
    }

    private static Map<String, Object> refusal(Family family, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        switch (family) {
            case A:
                m.put("RESULT_CODE", 1);
                m.put("MSG", msg);
                break;
            case B:
            case F:
                m.put("code", 1);
                m.put("msg", msg);
                break;
            case C:
                m.put("message", msg);
                break;
            case D:
                m.put("resultCode", "1");
                m.put("message", msg);
                break;
            case E:
                m.put("success", false);
                m.put("message", msg);
                break;
            case L:
                // The order screens read every key without checking, so the refusal is an empty page.
                m.put("results", new ArrayList<>());
                m.put("totalRecord", 0);
                m.put("totalPages", 0);
                m.put("extendData", obj("actualPriceTotal", 0.0));
                m.put("message", msg);
                break;
        }
        return m;
    }

    /** The JSESSIONID value of a Cookie header such as "JSESSIONID=x; Expires=...;". */
    private static String sessionOf(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            part = part.trim();
            if (part.startsWith("JSESSIONID=")) {
                return part.substring("JSESSIONID=".length());
            }
        }
        return null;
    }

    private static Req read(HttpExchange ex, String path, String sessionId) throws IOException {
        JsonObject params = new JsonObject();
        Map<String, Upload> files = new HashMap<>();
        addForm(params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                readMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), params, files);
            } else if (!text.startsWith("{")) {
                addForm(params, text);
            } else {
                JsonElement json;
                try {
                    json = GSON.fromJson(text, JsonElement.class);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return new Req(path, params, files, sessionId);
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.add(key, new JsonPrimitive(value));
        }
    }

    /** Splits a multipart body into text fields and file parts (those with a filename). */
    private static void readMultipart(byte[] body, String contentType, JsonObject params, Map<String, Upload> files) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 maps every byte to one char, so positions in the text are positions in body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headerStart = start + delimiter.length();
            if (text.startsWith("--", headerStart)) {
                break;
            }
            headerStart += 2;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf("\r\n" + delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(fileName, content));
                } else {
                    params.add(name, new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
                }
            }
            start = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- for tests

    /** Every request so far as "path cookie" (cookie empty when none was sent), oldest first. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        requests.clear();
    }

    /** The takeout order's status (2 new, 3 accepted, 4 rejected, 5 delivering, 6 completed); -1 if none. */
    public synchronized int getOrderStatus(String orderId) {
        Orders.Order o = orders.find(orderId);
        return o == null ? -1 : o.status;
    }

    /** The order's status history as "STATUS REMARK" lines, oldest first. */
    public synchronized List<String> getOrderHistory(String orderId) {
        List<String> lines = new ArrayList<>();
        Orders.Order o = orders.find(orderId);
        if (o != null) {
            for (Orders.Change c : o.history) {
                lines.add(c.STATUS + " " + (c.REMARK == null ? "" : c.REMARK));
            }
        }
        return lines;
    }

    /** A field of the merchant's takeout config as text (e.g. "status", "merchantNotice"); null if unset. */
    public synchronized String getConfigValue(String merchantId, String field) {
        JsonObject c = orders.config(merchantId);
        JsonElement e = c == null ? null : c.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public synchronized String getNickName(String userName) {
        Accounts.User u = accounts.byName(userName);
        return u == null ? null : u.nickName;
    }

    /** The bytes of the user's current avatar; null when it has none or it was not uploaded. */
    public synchronized byte[] getAvatarBytes(String userId) {
        Accounts.User u = accounts.byId(userId);
        return u == null || u.avatar == null ? null : accounts.image(u.avatar);
    }

    /** Whether push is on for the user's registered device; null when none registered. */
    public synchronized Boolean isPushEnabled(String userId) {
        Accounts.Device d = accounts.devices.get(userId);
        return d == null ? null : d.enabled;
    }

    /** The merchant's food category names in their order. */
    public synchronized List<String> getCategoryNames(String merchantId) {
        List<String> names = new ArrayList<>();
        for (Foods.Category c : foods.categoriesOf(merchantId)) {
            names.add(c.categoryName);
        }
        return names;
    }

    /** The names of the foods in the merchant's category, in their order. */
    public synchronized List<String> getFoodNames(String merchantId, String categoryName) {
        List<String> names = new ArrayList<>();
        for (Foods.Category c : foods.categoriesOf(merchantId)) {
            if (c.categoryName.equals(categoryName)) {
                for (Foods.Food f : foods.foodsOf(c)) {
                    names.add(f.foodName);
                }
            }
        }
        return names;
    }

    /** The sale status of the merchant's food with that name (1 on sale, 2 paused, 3 off shelf); -1 if none. */
    public synchronized int getFoodStatus(String merchantId, String foodName) {
        for (Foods.Food f : foods.foods) {
            if (f.merchantId.equals(merchantId) && f.foodName.equals(foodName)) {
                return f.status;
            }
        }
        return -1;
    }

    /** How many of the coupon are left to give; -1 if none. */
    public synchronized int getCouponRemaining(String couponId) {
        Home.Coupon c = home.coupon(couponId);
        return c == null ? -1 : c.remaining;
    }

    /** How many coupon-giving records the merchant has. */
    public synchronized int getCouponHistoryCount(String merchantId) {
        return home.historyOf(merchantId).size();
    }

    // ---------------------------------------------------------------- helpers for the areas

    /** A JSON object from key/value pairs, in that order; null values are left out by Gson. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** An amount rounded to cents. */
    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** "yyyy-MM-dd HH:mm:ss" of the day offset days from today at the clock time "HH:mm:ss". */
    static String at(int dayOffset, String clock) {
        return LocalDate.now().plusDays(dayOffset) + " " + clock;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
