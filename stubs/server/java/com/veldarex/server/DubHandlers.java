/*
 * Part of the server stand-in (see StubServer): the dub tab's service (DubService): play types,
 * series and their parts, a clip's details, subtitles and dubbed works, comments and likes. Lists
 * page by page and size; details find the item by id; comments and likes the app posts are kept
 * and show in later answers. The clips' videos and audio are small files the server makes.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.veldarex.server.StubServer.byId;
import static com.veldarex.server.StubServer.failure;
import static com.veldarex.server.StubServer.intQuery;
import static com.veldarex.server.StubServer.success;

public class DubHandlers {

    private final StubServer server;
    private final JsonArray comments = new JsonArray();
    private int nextCommentId = 1000;

    public DubHandlers(StubServer server) {
        this.server = server;
        for (JsonElement comment : server.seed("dubComments").getAsJsonArray()) {
            comments.add(comment.deepCopy());
        }
    }

    public void register() {
        server.on("/api/video/playTypes", request -> success(server.seed("dubPlayTypes")));
        server.on("/api/video/failarmys", request -> success(page(
                filter(server.seed("dubFailarmys").getAsJsonArray(), "contentTypeId", intQuery(request, "vctId")),
                intQuery(request, "page"), intQuery(request, "size"))));
        server.on("/api/video/failInfo/", request -> {
            JsonObject failarmy = byId(server.seed("dubFailarmys").getAsJsonArray(), lastSegment(request.path));
            return failarmy == null ? failure("没有这个系列") : success(failarmy);
        });
        server.on("/api/video/listByPartId", request -> success(page(
                filter(server.seed("dubVideos").getAsJsonArray(), "failarmyId", intQuery(request, "partId")),
                intQuery(request, "page"), intQuery(request, "size"))));
        server.on("/api/video/info/", request -> {
            JsonObject video = byId(server.seed("dubVideos").getAsJsonArray(), lastSegment(request.path));
            return video == null ? failure("没有这个视频") : success(server.withFileUrls(video));
        });
        server.on("/api/videoCaptions/videoCaptionsByVideoId/", request -> {
            int videoId = lastSegment(request.path);
            if (byId(server.seed("dubVideos").getAsJsonArray(), videoId) == null) {
                return failure("没有这个视频");
            }
            JsonObject data = new JsonObject();
            JsonObject user = server.user(request.token);
            // a dub started is one of a non-member's trial dubs used; with none left it doesn't start
            if (user != null && !(user.has("isMembers") && user.get("isMembers").getAsInt() == 1)) {
                int left = user.has("dubEnergy") ? user.get("dubEnergy").getAsInt() : 0;
                if (left <= 0) {
                    return failure("您的体验次数已耗尽");
                }
                user.addProperty("dubEnergy", left - 1);
            }
            data.addProperty("dubEnergy", user == null || !user.has("dubEnergy") ? 0 : user.get("dubEnergy").getAsInt());
            data.add("videoCaptionss", filter(server.seed("dubCaptions").getAsJsonArray(), "videoId", videoId));
            return success(data);
        });
        server.on("/api/videoUserWork/listByVideoId", request -> {
            // the clip's works ranked by plays, the most played first
            List<JsonElement> ranked = new ArrayList<>();
            filter(server.seed("dubWorks").getAsJsonArray(), "videoId", intQuery(request, "videoId")).forEach(ranked::add);
            ranked.sort(Comparator.comparingInt((JsonElement work) -> work.getAsJsonObject().get("playNum").getAsInt()).reversed());
            JsonArray works = new JsonArray();
            ranked.forEach(works::add);
            JsonObject answer = success(server.withFileUrls(seenBy(page(works, intQuery(request, "page"), intQuery(request, "size")), server.user(request.token))));
            answer.addProperty("total", works.size());
            return answer;
        });
        server.on("/api/videoUserWork/list2ByContentTypeId", request -> {
            // the works of a content type: work -> its clip -> the clip's series -> the series' type
            JsonArray works = new JsonArray();
            for (JsonElement work : server.seed("dubWorks").getAsJsonArray()) {
                JsonObject video = byId(server.seed("dubVideos").getAsJsonArray(), work.getAsJsonObject().get("videoId").getAsInt());
                JsonObject failarmy = video == null ? null
                        : byId(server.seed("dubFailarmys").getAsJsonArray(), video.get("failarmyId").getAsInt());
                if (failarmy != null && failarmy.get("contentTypeId").getAsInt() == intQuery(request, "contentTypeId")) {
                    JsonObject row = work.getAsJsonObject().deepCopy();
                    if (!row.has("itemType")) {
                        row.addProperty("itemType", 1); // a grid cell of the works list
                    }
                    works.add(row);
                }
            }
            JsonObject answer = success(server.withFileUrls(seenBy(page(works, intQuery(request, "page"), intQuery(request, "size")), server.user(request.token))));
            answer.addProperty("total", works.size());
            return answer;
        });
        server.on("/api/videoUserWork/info2", request -> {
            JsonObject work = byId(server.seed("dubWorks").getAsJsonArray(), intQuery(request, "workId"));
            // else a user's work (the works of a personal homepage), its owner as its author
            JsonObject mine = byId(server.seed().getAsJsonObject("my").getAsJsonArray("works"), intQuery(request, "workId"));
            for (JsonObject user : server.users()) {
                if (work == null && mine != null && user.get("uid").getAsString().equals(mine.get("owner").getAsString())) {
                    work = mine.deepCopy();
                    work.addProperty("userVideoUrl", server.link(mine.get("userVideoUrl").getAsString()));
                    work.add("user", author(user));
                }
            }
            if (work == null) {
                return failure("没有这个作品");
            }
            // the work as the asking account sees it, as the clip's works list answers it
            JsonArray one = new JsonArray();
            one.add(work);
            return success(server.withFileUrls(seenBy(one, server.user(request.token)).get(0)));
        });
        server.on("/api/videoUserWork/playNumIncr", request -> {
            JsonObject work = byId(server.seed("dubWorks").getAsJsonArray(), intQuery(request, "workId"));
            if (work == null) {
                return failure("没有这个作品");
            }
            work.addProperty("playNum", work.get("playNum").getAsInt() + 1);
            return success(null);
        });
        server.on("/api/videoUserWork/likeWork", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return failure("请先登录");
            }
            JsonObject work = byId(server.seed("dubWorks").getAsJsonArray(), intQuery(request, "id"));
            if (work == null) {
                return failure("没有这个作品");
            }
            // the work keeps the accounts that like it; a like of the same account takes it back
            if (!work.has("likedBy")) {
                work.add("likedBy", new JsonArray());
            }
            boolean like = !work.getAsJsonArray("likedBy").remove(user.get("uid"));
            if (like) {
                work.getAsJsonArray("likedBy").add(user.get("uid"));
            }
            work.addProperty("likeNum", work.get("likeNum").getAsInt() + (like ? 1 : -1));
            JsonObject data = new JsonObject();
            data.addProperty("status", like);
            data.addProperty("likeNum", work.get("likeNum").getAsInt());
            return success(data);
        });
        server.on("/api/videoComment/list", request -> success(page(
                filter(comments, "fid", intQuery(request, "workId")), intQuery(request, "page"), intQuery(request, "size"))));
        server.on("/api/videoComment/comment", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return failure("请先登录");
            }
            String content = request.query.get("content");
            if (content == null || content.trim().isEmpty()) {
                return failure("评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextCommentId++);
            comment.addProperty("fid", intQuery(request, "fid"));
            comment.addProperty("content", content);
            comment.addProperty("likeNum", 0);
            comment.addProperty("isLike", false);
            comment.add("user", author(user));
            // newest first, as the list shows them
            addFirst(comments, comment);
            server.keep(request.path, comment);
            return success(comment);
        });
        server.on("/api/video/addWiShing", server::keep);
        server.on("/files/dub/", request -> StubServer.file(new byte[16 * 1024],
                request.path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4"));
    }

    /** Copies of the works with "like" as the account sees them (null: signed out, liking none). */
    static JsonArray seenBy(JsonArray works, JsonObject user) {
        JsonArray copies = new JsonArray();
        for (JsonElement work : works) {
            JsonObject copy = work.getAsJsonObject().deepCopy();
            JsonElement likedBy = copy.remove("likedBy");
            copy.addProperty("like", user != null && likedBy != null && likedBy.getAsJsonArray().contains(user.get("uid")));
            copies.add(copy);
        }
        return copies;
    }

    /** The page'th page (from 1) of size items; past the last page, empty. */
    static JsonArray page(JsonArray items, int page, int size) {
        JsonArray result = new JsonArray();
        if (size <= 0) {
            size = 10;
        }
        int from = (Math.max(page, 1) - 1) * size;
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    static JsonArray filter(JsonArray items, String key, int value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsInt() == value) {
                result.add(item);
            }
        }
        return result;
    }

    /** An account as a work or a comment shows its author. */
    static JsonObject author(JsonObject user) {
        JsonObject author = new JsonObject();
        author.addProperty("id", user.get("uid").getAsInt());
        author.addProperty("nickName", user.get("nickName").getAsString());
        author.addProperty("icon", user.get("icon").getAsString());
        return author;
    }

    /** Puts an item first in a list kept newest first. */
    static void addFirst(JsonArray items, JsonElement item) {
        items.add(item);
        for (int i = items.size() - 1; i > 0; i--) {
            items.set(i, items.get(i - 1));
        }
        items.set(0, item);
    }

    static int lastSegment(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }
}
