/*
 * Server stand-in for ExpService (the experience module: the experience page, public classes,
 * self-study classes and supervise classes). Written for this project from the app's service
 * interface; data from server-seed.json ("experience"). Bookings of the live class are kept per
 * account and show in queryRecentlyLive.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExperienceHandlers {

    static final String BOOK = "/api/curriculum/addRecentlyLive";

    private final StubServer server;

    ExperienceHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        JsonObject experience = server.seed().getAsJsonObject("experience");
        // the course groups of the experience page: basic and live, self-study, supervise, free
        server.on("/api/curriculum/getListInfo", request -> {
            JsonArray groups = new JsonArray();
            for (JsonElement group : experience.getAsJsonArray("groups")) {
                JsonObject data = new JsonObject();
                JsonArray views = new JsonArray();
                for (JsonElement course : group.getAsJsonArray()) {
                    JsonObject copy = course.getAsJsonObject().deepCopy();
                    copy.addProperty("imgUrl", server.link(copy.get("imgUrl").getAsString()));
                    if (copy.has("superviseView")) {
                        copy.add("superviseView", superviseView(server, copy.getAsJsonObject("superviseView")));
                    }
                    views.add(copy);
                }
                data.add("curriculumViews", views);
                groups.add(data);
            }
            return StubServer.success(groups);
        });
        // one supervise class by its id
        server.on("/api/curriculum/querySuperviseListInfo", request -> {
            int id = Integer.parseInt(request.query.getOrDefault("id", "0"));
            for (JsonElement group : experience.getAsJsonArray("groups")) {
                for (JsonElement course : group.getAsJsonArray()) {
                    JsonObject view = course.getAsJsonObject();
                    if (view.get("id").getAsInt() == id && view.has("superviseView")) {
                        return StubServer.success(superviseView(server, view.getAsJsonObject("superviseView")));
                    }
                }
            }
            return StubServer.failure("课程不存在");
        });
        // the public class videos, in their groups
        server.on("/api/curriculum/getVideoListInfo", request -> {
            JsonArray groups = new JsonArray();
            for (JsonElement group : experience.getAsJsonArray("videoGroups")) {
                JsonArray list = new JsonArray();
                for (JsonElement video : group.getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "title", "tag", "hot", "curriculumType"}) {
                        item.add(key, video.getAsJsonObject().get(key));
                    }
                    item.addProperty("coverUrl", "");
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("videoViewList", list);
                groups.add(data);
            }
            return StubServer.success(groups);
        });
        // one public class video by its id
        server.on("/api/curriculum/queInfo", request -> {
            int id = Integer.parseInt(request.query.getOrDefault("id", "0"));
            for (JsonElement group : experience.getAsJsonArray("videoGroups")) {
                for (JsonElement element : group.getAsJsonArray()) {
                    JsonObject video = element.getAsJsonObject();
                    if (video.get("id").getAsInt() == id) {
                        JsonObject data = new JsonObject();
                        data.add("title", video.get("title"));
                        data.add("label", video.get("label"));
                        data.add("advertising", video.get("advertising"));
                        data.addProperty("advertisingJump", server.link(video.get("advertisingJump").getAsString()));
                        data.addProperty("videoUrl", server.link("videos/class-" + id + ".mp4"));
                        data.addProperty("videoImg", "");
                        data.addProperty("url", server.link("pages/live.html"));
                        return StubServer.success(data);
                    }
                }
            }
            return StubServer.failure("视频不存在");
        });
        // booking the live class: kept for the account
        server.on(BOOK, request -> {
            if (!server.signedIn(request)) {
                return StubServer.failure("请先登录");
            }
            JsonObject record = new JsonObject();
            record.addProperty("token", request.token);
            server.keep(BOOK, record);
            return StubServer.success(null);
        });
        // one page of the self-study videos (page from 1, perPage a page), of one term when named
        server.on("/api/highfrequency/listInfo", request -> {
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            int perPage = Integer.parseInt(request.query.getOrDefault("perPage", "20"));
            String term = request.query.get("termName");
            JsonArray matching = new JsonArray();
            for (JsonElement element : experience.getAsJsonArray("selfVideos")) {
                if (term == null || term.equals(element.getAsJsonObject().get("term").getAsString())) {
                    matching.add(element);
                }
            }
            JsonArray videos = new JsonArray();
            for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(matching.size(), page * perPage); i++) {
                JsonObject video = matching.get(i).getAsJsonObject().deepCopy();
                video.addProperty("vidioUrl", server.link("videos/self-" + video.get("questionsId").getAsInt() + ".mp4"));
                video.addProperty("imageUrl", "");
                videos.add(video);
            }
            JsonObject data = new JsonObject();
            data.add("types", experience.get("selfTypes"));
            data.add("videos", videos);
            return StubServer.success(data);
        });
        // the ad and the first video of one self-study class (qid)
        server.on("/api/curriculum/getFrequencyVideo", request -> {
            int qid = Integer.parseInt(request.query.getOrDefault("qid", "0"));
            for (JsonElement course : experience.getAsJsonArray("groups").get(1).getAsJsonArray()) {
                if (course.getAsJsonObject().get("qid").getAsInt() == qid) {
                    JsonObject data = experience.getAsJsonObject("frequencyAds").deepCopy();
                    data.addProperty("purchaseUrl", server.link(data.get("purchaseUrl").getAsString()));
                    JsonObject video = new JsonObject();
                    video.add("title", course.getAsJsonObject().get("title"));
                    video.addProperty("vidioUrl", server.link("videos/self-class-" + qid + ".mp4"));
                    data.add("highfrequencyVideo", video);
                    return StubServer.success(data);
                }
            }
            return StubServer.failure("课程不存在");
        });
    }

    /** A supervise class with its pages and videos as full addresses. */
    static JsonObject superviseView(StubServer server, JsonObject view) {
        JsonObject copy = view.deepCopy();
        for (String key : new String[]{"videoUrl", "advertUrl", "purchaseUrl", "url", "serveImg"}) {
            copy.addProperty(key, server.link(copy.get(key).getAsString()));
        }
        return copy;
    }

    /** Whether the account booked the live class. */
    static boolean booked(StubServer server, String token) {
        for (JsonObject record : server.posted(BOOK)) {
            if (record.get("token").getAsString().equals(token)) {
                return true;
            }
        }
        return false;
    }
}
