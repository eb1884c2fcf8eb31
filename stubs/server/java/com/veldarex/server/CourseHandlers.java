/*
 * Server stand-in for CourseService (the course tab, public classes and mid banners), with the
 * web pages and class videos the course screens open. Written for this project from the app's
 * service interface; data from server-seed.json ("midBanners", "courses", "pages").
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class CourseHandlers {

    private final StubServer server;

    CourseHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        // the banners of one type (the "type" parameter), their pages as full addresses
        server.on("/api/onlineCourse/get", request -> {
            int type = Integer.parseInt(request.query.getOrDefault("type", "0"));
            JsonArray banners = new JsonArray();
            for (JsonElement element : server.seed().getAsJsonArray("midBanners")) {
                JsonObject banner = element.getAsJsonObject();
                if (banner.get("type").getAsInt() == type) {
                    JsonObject copy = banner.deepCopy();
                    copy.addProperty("jumpUrl", server.link(banner.get("jumpUrl").getAsString()));
                    banners.add(copy);
                }
            }
            return StubServer.success(banners);
        });
        // one page of the public classes: page counts from 1, size classes a page
        server.on("/api/course/list", request -> {
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            int size = Integer.parseInt(request.query.getOrDefault("size", "10"));
            if (page < 1 || size < 1) {
                return StubServer.failure("分页参数有误");
            }
            JsonArray all = server.seed().getAsJsonArray("courses");
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject course = all.get(i).getAsJsonObject().deepCopy();
                course.addProperty("videoUrl", server.link(course.get("videoUrl").getAsString()));
                list.add(course);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubServer.success(data);
        });
        server.on("/pages/", request -> {
            String name = request.path.substring("/pages/".length()).replace(".html", "");
            JsonObject page = server.seed().getAsJsonObject("pages").getAsJsonObject(name);
            if (page == null) {
                return null;
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                    + "</title></head><body><h3>" + page.get("title").getAsString() + "</h3><p>"
                    + page.get("text").getAsString() + "</p></body></html>";
            return new StubServer.FileAnswer(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        server.on("/videos/", request -> new StubServer.FileAnswer(new byte[64 * 1024], "video/mp4"));
    }
}
