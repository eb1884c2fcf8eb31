/*
 * Stand-in for the app's API server, which can't be had here. Written for this project from the
 * app's Retrofit service interfaces: a small HTTP server (JDK com.sun.net.httpserver) on a free
 * loopback port, keeping its data in memory, seeded from server-seed.json beside it. It answers
 * in the envelope the app's beans read ({"msg": "success", "data": ...}); what the app posts is
 * kept and shows in later answers. The start (AppLauncher) and the tests run it in-process and
 * point the app at it with the system property korean.server.url.
 */
package com.veldarex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final String token;
        public final String appVersion;
        public final byte[] bytes;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = parseQuery(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                bytes = readAll(in);
                body = new String(bytes, StandardCharsets.UTF_8);
            }
            token = exchange.getRequestHeaders().getFirst("token");
            appVersion = exchange.getRequestHeaders().getFirst("appVersion");
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The files of a multipart form in its parts of this name: each one's file name and bytes, in order. */
        public List<Map.Entry<String, byte[]>> files(String name) {
            List<Map.Entry<String, byte[]>> files = new ArrayList<>();
            String form = new String(bytes, StandardCharsets.ISO_8859_1);
            Matcher part = Pattern.compile("name=\"" + name + "\"; filename=\"([^\"]+)\"(?:\r\n[^\r\n]+)*\r\n\r\n").matcher(form);
            while (part.find()) {
                String boundary = "\r\n" + form.substring(0, form.indexOf("\r\n"));
                files.add(Map.entry(part.group(1), Arrays.copyOfRange(bytes, part.end(), form.indexOf(boundary, part.end()))));
            }
            return files;
        }
    }

    /** A raw file answer (downloads, pages). */
    public static class FileAnswer {
        final byte[] bytes;
        final String type;

        FileAnswer(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final JsonObject seed;
    private final Map<String, JsonObject> usersByToken = new LinkedHashMap<>();
    private final Map<String, Integer> idolByToken = new HashMap<>();
    private final Map<String, List<JsonObject>> posted = new HashMap<>();
    /** The text message codes issued, by phone; each serves once. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private boolean downloadsAvailable = true;
    /** The net school's contracts: what each account has signed. */
    public ContractsHandlers contracts;
    /** The net school's profiles and course points. */
    public SchoolUserHandlers schoolUser;
    /** The net school's orders: what each account has ordered and paid. */
    public OrderHandlers orders;
    /** The My tab's state: who each account follows. */
    public MyHandlers my;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("/server-seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("server-seed.json", e);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            usersByToken.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
        }
        registerStart();
        registerMain();
        // sign-in and welfare
        new LoginHandlers(this).register();
        new UserWelfareHandlers(this).register();
        // home tab
        new HomeHandlers(this).register();
        // forty-tones tab
        new FortyHandlers(this).register();
        // dub tab I
        new DubHandlers(this).register();
        // dub tab II
        new DubWorkHandlers(this).register();
        // community I
        new CommunityHandlers(this).register();
        // community II
        new CommunityQAHandlers(this).register();
        // my tab
        my = new MyHandlers(this).register();
        // dialogues and knowledge circle
        new DialogueHandlers(this).register();
        // course tab and web screens
        new CourseHandlers(this).register();
        new CourseRefuelHandlers(this).register();
        // exams
        new ExamHandlers(this).register();
        // experience module
        new ExperienceHandlers(this).register();
        // net school I
        new ExcHandlers(this).register();
        new CenterCourseHandlers(this).register();
        // net school II
        contracts = new ContractsHandlers(this).register();
        new MyCourseHandlers(this).register();
        orders = new OrderHandlers(this).register();
        schoolUser = new SchoolUserHandlers(this).register();
        // shared widgets and the rest
    }

    /** Starts on a free loopback port. */
    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        // the seed's icons are paths of this server: full addresses now that it has one
        for (JsonObject user : usersByToken.values()) {
            user.addProperty("icon", link(user.get("icon").getAsString()));
        }
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The base URL the app's ApiClient takes, ending with a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What the app posted to a path, oldest first. */
    public List<JsonObject> posted(String path) {
        List<JsonObject> list = posted.get(path);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** The seed data, as loaded (handlers keep their own state beside it). */
    public JsonObject seed() {
        return seed;
    }

    /** Whether the token names a signed-in account. */
    public boolean signedIn(String token) {
        return token != null && usersByToken.containsKey(token);
    }

    /** Keeps what the app posted to a path, for posted(). */
    public void keep(String path, JsonObject record) {
        posted.computeIfAbsent(path, k -> new ArrayList<>()).add(record);
    }

    /** Keeps what the app sent to the request's path (its body, or its query where it sent none; posted(path) shows it) and answers success. */
    public JsonObject keep(Request request) {
        keep(request.path, request.body.isEmpty() ? gson.toJsonTree(request.query).getAsJsonObject() : request.json());
        return success(null);
    }

    /** The version the server offers; the update popup follows it. */
    public void setVersion(String appVersion, int forcibly) {
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("appVersion", appVersion);
        version.addProperty("forcibly", forcibly);
    }

    /** While false, file downloads answer 404. */
    public void setDownloadsAvailable(boolean available) {
        downloadsAvailable = available;
    }

    /** The account a token names, or null. */
    public JsonObject user(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** Forgets an account (it was closed): its token names no one any more. */
    public void removeUser(String token) {
        usersByToken.remove(token);
    }

    /** A top-level list or object of the seed data, as the server holds it. */
    public JsonElement seed(String key) {
        return seed.get(key);
    }

    /** A file answer of the given bytes and type. */
    public static FileAnswer file(byte[] bytes, String type) {
        return new FileAnswer(bytes, type);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Whether the request's token names an account. */
    public boolean signedIn(Request request) {
        return signedIn(request.token);
    }

    /** The account (app token) the request's school token ("school-" + the app token) names, or null. */
    public String schoolAccount(Request request) {
        String token = request.token == null || !request.token.startsWith("school-") ? null : request.token.substring("school-".length());
        return signedIn(token) ? token : null;
    }

    /** Issues a code for a phone, printed here as the text message would bring it. */
    public void sendCode(String area, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[SMS to +" + area + " " + phone + "] 您的验证码是 " + code);
    }

    /** The code the last text message to a phone brought, until it is used; or null. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one issued for the phone; a code serves once. */
    public boolean takeCode(String phone, String code) {
        return codes.remove(phone, code);
    }

    /** A path of this server (pages, videos) as the full address the app opens; "" stays "". */
    public String link(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : url() + path;
    }

    /**
     * A copy in which the file paths the seed holds ("files/...") are full URLs of this server.
     */
    public JsonElement withFileUrls(JsonElement element) {
        JsonElement copy = element.deepCopy();
        fillUrls(copy);
        return copy;
    }

    private void fillUrls(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                fillUrls(item);
            }
        } else if (element.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("files/")) {
                    entry.setValue(new com.google.gson.JsonPrimitive(url() + value.getAsString()));
                } else {
                    fillUrls(value);
                }
            }
        }
    }

    /** Every account, in the order they were made. */
    public List<JsonObject> users() {
        return new ArrayList<>(usersByToken.values());
    }

    /** Keeps an account under its token. */
    public void addUser(JsonObject user) {
        usersByToken.put(user.get("token").getAsString(), user);
    }

    // ---- the start (InitService, LoginService) ----

    private void registerStart() {
        on("/api/appVersion/getNewVersion", request -> {
            JsonObject version = seed.getAsJsonObject("version");
            JsonObject appVersion = new JsonObject();
            appVersion.addProperty("appVersion", version.get("appVersion").getAsString());
            appVersion.addProperty("decription", version.get("decription").getAsString());
            appVersion.addProperty("forcibly", version.get("forcibly").getAsInt());
            appVersion.addProperty("url", url() + version.get("apk").getAsString());
            JsonObject data = new JsonObject();
            boolean newer = compareVersion(version.get("appVersion").getAsString(), request.appVersion) > 0;
            data.addProperty("needUpate", newer ? 1 : 0);
            data.add("appVersion", appVersion);
            return success(data);
        });
        on("/api/appConfig/getConfig", request -> {
            JsonObject config = seed.getAsJsonObject("appConfig").deepCopy();
            JsonObject courseRefuel = config.getAsJsonObject("courseRefuel");
            courseRefuel.addProperty("advancedCourse", link(courseRefuel.get("advancedCourse").getAsString()));
            return success(config);
        });
        on("/api/festivalActivity/getFestivalAd", request -> success(seed.get("festivalAd")));
        on("/api/curriculum/queryRecentlyLive", request -> {
            JsonObject live = seed.getAsJsonObject("onlineStatus");
            long now = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("title", live.get("title").getAsString());
            data.addProperty("jumpLink", link(live.get("jumpLink").getAsString()));
            data.addProperty("isAppointment", live.get("isAppointment").getAsBoolean() || ExperienceHandlers.booked(this, request.token));
            data.addProperty("startTime", now + live.get("startOffsetMinutes").getAsLong() * 60_000L);
            data.addProperty("endTime", now + live.get("endOffsetMinutes").getAsLong() * 60_000L);
            // 1 while the live class is on, 2 otherwise
            data.addProperty("onlineStatus", live.get("startOffsetMinutes").getAsLong() <= 0 && live.get("endOffsetMinutes").getAsLong() > 0 ? 1 : 2);
            return success(data);
        });
        on("/api/auth/getUser", request -> {
            JsonObject user = usersByToken.get(request.token);
            if (user == null) {
                return failure("请先登录");
            }
            JsonObject data = user.deepCopy();
            data.remove("token");
            Integer idol = idolByToken.get(request.token);
            if (idol != null) {
                data.add("idol", idol(idol));
            }
            return success(data);
        });
        on("/api/auth/getInterWebToken", request -> {
            if (!usersByToken.containsKey(request.token)) {
                return failure("请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", "school-" + request.token);
            return success(data);
        });
        on("/apk/", request -> downloadsAvailable ? new FileAnswer(new byte[256 * 1024], "application/vnd.android.package-archive") : null);
        on("/agreement/", request -> {
            String name = request.path.substring("/agreement/".length()).replace(".html", "");
            JsonObject page = seed.getAsJsonObject("agreements").getAsJsonObject(name);
            if (page == null) {
                return null;
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                    + "</title></head><body><h3>" + page.get("title").getAsString() + "</h3><p>"
                    + page.get("text").getAsString().replace("\n", "</p><p>") + "</p></body></html>";
            return new FileAnswer(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    // ---- the home screen (MainService) ----

    private void registerMain() {
        on("/api/appPush/getWindow", request -> success(seed.get("windows")));
        on("/api/program/getConfig", request -> success(seed.get("wxConfig")));
        on("/api/dialogueIdol/all", request -> success(seed.get("idols")));
        on("/api/dialogueIdol/binding", request -> {
            if (!usersByToken.containsKey(request.token)) {
                return failure("请先登录");
            }
            int id = Integer.parseInt(request.query.get("id"));
            if (idol(id) == null) {
                return failure("没有这个爱豆");
            }
            idolByToken.put(request.token, id);
            return success(null);
        });
        on("/api/wx/template", this::keep);
        on("/api/appActivation/saveActivationRefluxTime", this::keep);
        on("/api/webApp/activate", this::keep);
        on("/api/user/saveUserOperation", this::keep);
    }

    private JsonObject idol(int id) {
        return byId(seed.getAsJsonArray("idols"), id);
    }

    // ---- plumbing ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Handler handler = handlers.get(request.path);
            if (handler == null) {
                // the longest path prefix that matches answers ("/files/dub/" before "/files/")
                String prefix = "";
                for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
                    if (entry.getKey().endsWith("/") && request.path.startsWith(entry.getKey()) && entry.getKey().length() > prefix.length()) {
                        prefix = entry.getKey();
                        handler = entry.getValue();
                    }
                }
            }
            Object answer = handler == null ? null : handler.handle(request);
            // a served file's frame (its address with "?vframe/jpg/offset/1", the covers of videos) is a picture
            if (answer instanceof FileAnswer && request.query.keySet().stream().anyMatch(key -> key.startsWith("vframe/"))) {
                answer = file(MyHandlers.CommunityPicture.PNG, "image/png");
            }
            if (answer == null) {
                send(exchange, 404, "{\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else if (answer instanceof FileAnswer) {
                send(exchange, 200, ((FileAnswer) answer).bytes, ((FileAnswer) answer).type);
            } else {
                send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, ("{\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static JsonObject success(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("msg", "success");
        envelope.add("data", data == null ? null : new Gson().toJsonTree(data));
        return envelope;
    }

    public static JsonObject failure(String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("msg", msg);
        return envelope;
    }

    /** Compares dotted versions number by number; a missing version counts as oldest. */
    public static int compareVersion(String a, String b) {
        if (b == null || b.isEmpty()) {
            return a == null || a.isEmpty() ? 0 : 1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The item of a list with this id, or null. */
    static JsonObject byId(JsonArray items, int id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A number of the request's query; 0 where it is missing or empty. */
    static int intQuery(Request request, String name) {
        String value = request.query.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The page (from 1) of size items (10 unless asked) that the request asks for. */
    static <T> List<T> part(Request request, List<T> list) {
        int page = Math.max(1, intQuery(request, "page"));
        int size = request.query.containsKey("size") ? intQuery(request, "size") : 10;
        int from = Math.min((page - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    /** The fields of a query or of a posted form (application/x-www-form-urlencoded). */
    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
