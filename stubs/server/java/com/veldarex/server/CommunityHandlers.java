/*
 * The server stand-in's answers to the community's CommunityService paths (clock-in, reports),
 * from the "community" part of server-seed.json. What the app posts is kept in memory.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CommunityHandlers {

    /** A 1x1 PNG: the pictures the server hands out (clock-in pictures, the logo). */
    static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final StubServer server;
    private final JsonObject community;
    /** Days clocked in per account, and the accounts that clocked in today. */
    private final Map<String, Integer> clockDays = new HashMap<>();
    private final Set<String> clockedToday = new HashSet<>();
    /** The files the app uploaded, by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    public CommunityHandlers(StubServer server) {
        this.server = server;
        this.community = server.seed().getAsJsonObject("community");
        JsonObject days = community.getAsJsonObject("clockDays");
        for (Map.Entry<String, JsonElement> entry : days.entrySet()) {
            clockDays.put(entry.getKey(), entry.getValue().getAsInt());
        }
    }

    public void register() {
        server.on("/files/", request -> {
            byte[] file = files.get(request.path.substring("/files/".length()));
            return new StubServer.FileAnswer(file == null ? PICTURE : file, file == null ? "image/png" : "application/octet-stream");
        });
        server.on("/upload/", request -> {
            if (server.user(request.header("uploadToken")) == null) {
                return null;
            }
            String name = request.path.substring("/upload/".length());
            files.put(name, request.bytes);
            return new StubServer.FileAnswer((server.url() + "files/" + name).getBytes(StandardCharsets.UTF_8), "text/plain");
        });
        server.on("/api/dynamic/addClock", request -> {
            if (server.user(request.token) == null) {
                return StubServer.failure("请先登录");
            }
            return StubServer.success(clockOfToday(request.token));
        });
        server.on("/api/dynamic/clock", request -> {
            if (server.user(request.token) == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject today = clockOfToday(request.token);
            if (!today.get("id").getAsString().equals(request.query.get("id"))) {
                return StubServer.failure("打卡内容已过期，请刷新");
            }
            if (clockedToday.contains(request.token)) {
                return StubServer.failure("今天已经打过卡了");
            }
            clockedToday.add(request.token);
            clockDays.merge(request.token, 1, Integer::sum);
            JsonObject record = new JsonObject();
            record.addProperty("token", request.token);
            record.addProperty("id", request.query.get("id"));
            server.keep(request.path, record);
            return StubServer.success(clockOfToday(request.token));
        });
        server.on("/api/userhome/getUserReport", request -> {
            if (server.user(request.token) == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject report = request.json();
            if (!report.has("reportReason") || report.get("reportReason").getAsString().isEmpty()) {
                return StubServer.failure("请选择举报原因");
            }
            server.keep(request.path, report);
            return StubServer.success(null);
        });
    }

    /** The day's clock-in sentence (one per day of the year, in turn) with the account's state. */
    private JsonObject clockOfToday(String token) {
        JsonArray sentences = community.getAsJsonArray("clockSentences");
        LocalDate today = LocalDate.now();
        JsonObject data = sentences.get(today.getDayOfYear() % sentences.size()).getAsJsonObject().deepCopy();
        data.addProperty("img", server.url() + "files/" + data.get("img").getAsString());
        data.addProperty("time", System.currentTimeMillis());
        data.addProperty("clockDayNum", clockDays.getOrDefault(token, 0));
        data.addProperty("toDayIsClock", clockedToday.contains(token) ? 1 : 0);
        return data;
    }
}
