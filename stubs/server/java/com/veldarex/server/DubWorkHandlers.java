/*
 * Part of the server stand-in (see StubServer): the dub tab's service (DubService), the paths of
 * the final preview: a published work (pushWork) is kept among the clip's works (its rack and the
 * work list find it by id) and among the signed-in user's works (My tab).
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.veldarex.server.StubServer.byId;
import static com.veldarex.server.StubServer.failure;
import static com.veldarex.server.StubServer.success;

public class DubWorkHandlers {

    private final StubServer server;
    private int nextWorkId = 6001;

    public DubWorkHandlers(StubServer server) {
        this.server = server;
    }

    public void register() {
        server.on("/api/videoUserWork/pushWork", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return failure("请先登录");
            }
            JsonObject body = request.json();
            JsonObject video = byId(server.seed("dubVideos").getAsJsonArray(), body.get("videoId").getAsInt());
            if (video == null) {
                return failure("没有这个视频");
            }
            int id = nextWorkId++;
            long now = System.currentTimeMillis();
            String url = body.get("userVideoUrl").getAsString();
            // the store answers addresses of this server; the works keep them as paths of it
            String path = url.startsWith(server.url()) ? url.substring(server.url().length()) : url;

            JsonObject work = new JsonObject();
            work.addProperty("id", id);
            work.addProperty("videoId", video.get("id").getAsInt());
            work.addProperty("playId", video.get("playId").getAsInt());
            work.addProperty("title", body.get("title").getAsString());
            work.addProperty("videoTitle", video.get("title").getAsString());
            work.addProperty("userVideoUrl", path);
            work.addProperty("videoCoverImageUrl", video.get("coverImageUrl").getAsString());
            work.addProperty("playNum", 0);
            work.addProperty("likeNum", 0);
            work.addProperty("commentCount", 0);
            work.addProperty("like", false);
            work.addProperty("createTime", now);
            work.add("user", DubHandlers.author(user));
            JsonObject failarmy = byId(server.seed("dubFailarmys").getAsJsonArray(), video.get("failarmyId").getAsInt());
            JsonObject series = new JsonObject();
            series.addProperty("id", failarmy.get("id").getAsInt());
            series.addProperty("title", failarmy.get("title").getAsString());
            work.add("videoFailarmy", series);
            JsonArray roles = new JsonArray();
            for (JsonElement role : video.getAsJsonArray("videoRoles")) {
                if (role.getAsJsonObject().get("id").getAsInt() == body.get("roleId").getAsInt()) {
                    roles.add(role.deepCopy());
                }
            }
            work.add("videoRoles", roles);
            server.seed("dubWorks").getAsJsonArray().add(work);

            // the user's works list shows the newest first
            JsonObject mine = new JsonObject();
            mine.addProperty("id", id);
            mine.addProperty("owner", user.get("uid").getAsString());
            mine.addProperty("title", body.get("title").getAsString());
            mine.addProperty("userVideoUrl", path);
            mine.addProperty("commentCount", 0);
            mine.addProperty("playNum", 0);
            mine.addProperty("createTime", now);
            DubHandlers.addFirst(server.seed().getAsJsonObject("my").getAsJsonArray("works"), mine);

            server.keep(request);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            return success(data);
        });
    }
}
