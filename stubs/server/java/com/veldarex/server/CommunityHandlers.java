/*
 * The server stand-in's answers to the community's CommunityService paths (the feed, a post with
 * its comments and replies, likes, follows, publishing, topics, banners, clock-in, reports), from
 * the "community" part of server-seed.json. What the app posts is kept in memory and shows in
 * later answers; lists page by page and size.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.veldarex.server.StubServer.byId;
import static com.veldarex.server.StubServer.intQuery;
import static com.veldarex.server.StubServer.part;

public class CommunityHandlers {

    /** A 1x1 PNG: the pictures the server hands out (clock-in pictures, the logo). */
    static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final StubServer server;
    private final JsonObject community;
    /** Days clocked in per account, and the accounts that clocked in today. */
    private final Map<String, Integer> clockDays = new HashMap<>();
    private final Set<String> clockedToday = new HashSet<>();
    /** Posts (newest first), comments by post, replies by comment. */
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    private final Map<Integer, List<JsonObject>> replies = new HashMap<>();
    /** What each account likes ("post:1", "comment:2", "reply:3"). */
    private final Map<String, Set<String>> likes = new HashMap<>();
    private int nextId = 10000;
    /** The files the app uploaded, by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    public CommunityHandlers(StubServer server) {
        this.server = server;
        this.community = server.seed().getAsJsonObject("community");
        for (JsonElement post : community.getAsJsonArray("dynamics")) {
            posts.add(post.getAsJsonObject().deepCopy());
        }
        for (JsonElement comment : community.getAsJsonArray("comments")) {
            JsonObject c = comment.getAsJsonObject().deepCopy();
            comments.computeIfAbsent(c.get("did").getAsInt(), k -> new ArrayList<>()).add(c);
        }
        for (JsonElement reply : community.getAsJsonArray("replies")) {
            JsonObject r = reply.getAsJsonObject().deepCopy();
            replies.computeIfAbsent(r.get("cid").getAsInt(), k -> new ArrayList<>()).add(r);
        }
        JsonObject days = community.getAsJsonObject("clockDays");
        for (Map.Entry<String, JsonElement> entry : days.entrySet()) {
            clockDays.put(entry.getKey(), entry.getValue().getAsInt());
        }
    }

    public void register() {
        registerFeed();
        registerComments();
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

    // ---- the feed, a post, likes, follows, publishing, topics, banners ----

    private void registerFeed() {
        server.on("/api/dynamic/getDynamics", request -> page(request, posts));
        server.on("/api/dynamic/getNewDynamicsByid", request -> page(request, ofTopic(request)));
        server.on("/api/dynamic/getHotDynamicsByid", request -> {
            List<JsonObject> hot = ofTopic(request);
            hot.sort((a, b) -> Long.compare(b.get("likeNum").getAsLong(), a.get("likeNum").getAsLong()));
            return page(request, hot);
        });
        server.on("/api/dynamic/getFocuDynamics", request -> {
            // signed out, an account follows no one
            Set<String> followed = followed(request.token);
            return page(request, filter(post -> followed.contains(post.get("uid").getAsString())));
        });
        server.on("/api/userhome/getUserDynamics", request ->
                page(request, filter(post -> post.get("uid").getAsString().equals(request.query.get("uid")))));
        server.on("/api/userhome/getLikeDynamic", request -> {
            Set<String> liked = set(likes, tokenOf(request.query.get("uid")));
            return page(request, filter(post -> liked.contains("post:" + post.get("id").getAsInt())));
        });
        server.on("/api/HomePage/getHomePageDynamic", request -> {
            String title = request.query.getOrDefault("title", "");
            return page(request, filter(post -> post.get("textContent").getAsString().contains(title)));
        });
        server.on("/api/dynamic/getDynamicsBydid", request -> {
            JsonObject post = post(intQuery(request, "did"));
            return post == null ? StubServer.failure("动态不存在") : StubServer.success(shown(post, request.token));
        });
        server.on("/api/dynamic/getVideoDynamics", request -> {
            int did = intQuery(request, "did");
            List<JsonObject> videos = filter(post -> post.has("korDynamicVideoEntity") && post.get("id").getAsInt() != did);
            int size = intQuery(request, "size");
            return StubServer.success(shownAll(videos.subList(0, Math.min(size, videos.size())), request.token));
        });
        server.on("/api/userhome/getUserLike", request -> toggleLike(request, "post", post(intQuery(request, "did"))));
        server.on("/api/dynamic/delDynamics", request -> {
            JsonObject post = post(intQuery(request, "did"));
            JsonObject user = server.user(request.token);
            if (post == null || user == null || !post.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                return StubServer.failure("只能删除自己的动态");
            }
            posts.remove(post);
            return StubServer.success(null);
        });
        server.on("/api/dynamic/pushDynamics", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            String content = request.query.getOrDefault("content", "");
            JsonArray pictures = pictures(request);
            if (content.trim().isEmpty() && pictures.size() == 0 && !request.query.containsKey("url")) {
                return StubServer.failure("内容不能为空");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", nextId++);
            post.addProperty("uid", user.get("uid").getAsString());
            post.addProperty("nickname", user.get("nickName").getAsString());
            post.addProperty("icon", user.get("icon").getAsString());
            int tid = intQuery(request, "tid");
            JsonObject topic = topic(tid);
            post.addProperty("tid", topic == null ? 0 : tid);
            post.addProperty("title", topic == null ? "" : topic.get("title").getAsString());
            post.addProperty("textContent", content);
            post.addProperty("question", intQuery(request, "question"));
            post.addProperty("likeNum", 0);
            post.addProperty("commentNum", 0);
            post.addProperty("createTime", System.currentTimeMillis());
            post.addProperty("isMembers", 0);
            post.add("img", pictures);
            if (request.query.containsKey("url")) {
                JsonObject video = new JsonObject();
                video.addProperty("id", post.get("id").getAsInt());
                video.addProperty("dynamicId", post.get("id").getAsInt());
                video.addProperty("url", request.query.get("url"));
                video.addProperty("with", request.query.getOrDefault("with", "0"));
                video.addProperty("height", request.query.getOrDefault("height", "0"));
                video.addProperty("longTime", Long.parseLong(request.query.getOrDefault("longTime", "0")));
                video.addProperty("playNum", 0);
                post.add("korDynamicVideoEntity", video);
            }
            posts.add(0, post);
            server.keep(request.path, post);
            return StubServer.success(shown(post, request.token));
        });
        server.on("/api/dynamic/saveVideoPalyProgress", server::keep);
        // a video post played: its play count goes up; a post opened: its click count
        StubServer.Handler played = request -> {
            JsonObject post = post(intQuery(request, "id"));
            if (post == null || !post.has("korDynamicVideoEntity")) {
                return StubServer.failure("视频不存在");
            }
            JsonObject video = post.getAsJsonObject("korDynamicVideoEntity");
            video.addProperty("playNum", video.get("playNum").getAsLong() + 1);
            return server.keep(request);
        };
        server.on("/api/dynamic/addPlayNum", played);
        server.on("/api/dynamic/playVideo", played);
        server.on("/api/dynamic/addDynamicClickNum", request -> {
            JsonObject post = post(intQuery(request, "did"));
            if (post == null) {
                return StubServer.failure("动态不存在");
            }
            post.addProperty("clickNum", (post.has("clickNum") ? post.get("clickNum").getAsLong() : 0) + 1);
            return server.keep(request);
        });
        server.on("/api/topiclist/getTopiclist", request -> page(request, list(community.getAsJsonArray("topics"))));
        server.on("/api/topiclist/getTopicFind", request -> {
            String title = request.query.getOrDefault("title", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject topic : list(community.getAsJsonArray("topics"))) {
                if (topic.get("title").getAsString().contains(title)) {
                    found.add(topic);
                }
            }
            return page(request, found);
        });
        server.on("/api/HomePage/getHomeBanner", request -> {
            JsonArray banners = new JsonArray();
            for (JsonObject banner : list(community.getAsJsonArray("banners"))) {
                JsonObject shown = banner.deepCopy();
                shown.addProperty("imageUrl", server.url() + "files/" + banner.get("imageUrl").getAsString());
                banners.add(shown);
            }
            return StubServer.success(banners);
        });
    }

    // ---- comments and replies ----

    private void registerComments() {
        server.on("/api/comment/getDetailsComment", request -> {
            List<JsonObject> list = new ArrayList<>(comments.getOrDefault(intQuery(request, "did"), new ArrayList<>()));
            sortByOrder(list, intQuery(request, "order"));
            return page(request, list, "comment");
        });
        server.on("/api/comment/getReplysByComment", request -> {
            List<JsonObject> list = new ArrayList<>(replies.getOrDefault(intQuery(request, "cid"), new ArrayList<>()));
            sortByOrder(list, intQuery(request, "order"));
            return page(request, list, "reply");
        });
        server.on("/api/comment/addDetailsComment", request -> {
            JsonObject post = post(intQuery(request, "did"));
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            if (post == null) {
                return StubServer.failure("动态不存在");
            }
            if (request.query.getOrDefault("content", "").trim().isEmpty()) {
                return StubServer.failure("评论不能为空");
            }
            JsonObject comment = written(user, request.query.get("content"));
            comment.addProperty("did", post.get("id").getAsInt());
            comment.addProperty("replyNum", 0);
            comment.add("commentReplys", new JsonArray());
            comments.computeIfAbsent(post.get("id").getAsInt(), k -> new ArrayList<>()).add(0, comment);
            post.addProperty("commentNum", post.get("commentNum").getAsLong() + 1);
            server.keep(request.path, comment);
            return StubServer.success(comment);
        });
        server.on("/api/comment/replyDetailsComment", request -> reply(request, null));
        server.on("/api/comment/replyDetailsReply", request -> {
            JsonObject replied = find(replies, intQuery(request, "replyId"));
            return replied == null ? StubServer.failure("回复不存在") : reply(request, replied);
        });
        server.on("/api/comment/addLikeComment", request -> toggleLike(request, "comment", find(comments, intQuery(request, "cid"))));
        server.on("/api/comment/addLikeReply", request -> toggleLike(request, "reply", find(replies, intQuery(request, "cid"))));
        server.on("/api/comment/delDetailsComment", request -> delete(request, comments, intQuery(request, "id")));
        server.on("/api/comment/delDetailsReply", request -> delete(request, replies, intQuery(request, "id")));
    }

    private Object reply(StubServer.Request request, JsonObject replied) {
        JsonObject user = server.user(request.token);
        if (user == null) {
            return StubServer.failure("请先登录");
        }
        JsonObject comment = find(comments, intQuery(request, "id"));
        if (comment == null) {
            return StubServer.failure("评论不存在");
        }
        if (request.query.getOrDefault("content", "").trim().isEmpty()) {
            return StubServer.failure("回复不能为空");
        }
        JsonObject reply = written(user, request.query.get("content"));
        int cid = comment.get("id").getAsInt();
        reply.addProperty("cid", cid);
        reply.addProperty("type", replied == null ? 0 : 1);
        if (replied != null) {
            reply.addProperty("replyUid", replied.get("userId").getAsString());
            reply.addProperty("replyNickName", replied.get("nickName").getAsString());
            reply.addProperty("replyContent", replied.get("content").getAsString());
        }
        replies.computeIfAbsent(cid, k -> new ArrayList<>()).add(0, reply);
        comment.addProperty("replyNum", comment.get("replyNum").getAsInt() + 1);
        server.keep(request.path, reply);
        return StubServer.success(reply);
    }

    /** A new comment or reply by the account, with a fresh id. */
    private JsonObject written(JsonObject user, String content) {
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId++);
        item.addProperty("content", content);
        item.addProperty("createTime", System.currentTimeMillis());
        item.addProperty("uid", user.get("uid").getAsString());
        item.addProperty("userId", user.get("uid").getAsString());
        item.addProperty("nickName", user.get("nickName").getAsString());
        item.addProperty("userIcon", user.get("icon").getAsString());
        item.addProperty("likeNum", 0);
        item.addProperty("isMembers", 0);
        return item;
    }

    private Object delete(StubServer.Request request, Map<Integer, List<JsonObject>> lists, int id) {
        JsonObject user = server.user(request.token);
        JsonObject item = find(lists, id);
        // its writer deletes it, and so does the writer of the post it is under
        if (item == null || user == null || !(wrote(user, item) || wrote(user, postOf(item)))) {
            return StubServer.failure("只能删除自己的评论");
        }
        for (List<JsonObject> list : lists.values()) {
            list.remove(item);
        }
        return StubServer.success(null);
    }

    private Object toggleLike(StubServer.Request request, String kind, JsonObject item) {
        if (server.user(request.token) == null) {
            return StubServer.failure("请先登录");
        }
        if (item == null) {
            return StubServer.failure("内容不存在");
        }
        Set<String> liked = set(likes, request.token);
        String key = kind + ":" + item.get("id").getAsInt();
        boolean now = !liked.remove(key);
        if (now) {
            liked.add(key);
        }
        item.addProperty("likeNum", item.get("likeNum").getAsLong() + (now ? 1 : -1));
        return StubServer.success(null);
    }

    // ---- helpers ----

    private static void sortByOrder(List<JsonObject> list, int order) {
        if (order == 2) {
            list.sort((a, b) -> Long.compare(b.get("likeNum").getAsLong(), a.get("likeNum").getAsLong()));
        } else {
            list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        }
    }

    private List<JsonObject> ofTopic(StubServer.Request request) {
        int tid = intQuery(request, "tid");
        return filter(post -> post.get("tid").getAsInt() == tid);
    }

    private List<JsonObject> filter(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : posts) {
            if (test.test(post)) {
                found.add(post);
            }
        }
        return found;
    }

    private Object page(StubServer.Request request, List<JsonObject> list) {
        return page(request, list, "post");
    }

    /** The page of the list that page (from 1) and size ask for, as the account sees it. */
    private Object page(StubServer.Request request, List<JsonObject> list, String kind) {
        JsonArray data = new JsonArray();
        for (JsonObject item : part(request, list)) {
            if ("post".equals(kind)) {
                data.add(item.has("textContent") ? shown(item, request.token) : item);
            } else {
                JsonObject copy = item.deepCopy();
                copy.addProperty("like", set(likes, request.token).contains(kind + ":" + item.get("id").getAsInt()) ? 1 : 0);
                if ("comment".equals(kind)) {
                    // a comment carries its newest replies (three at most), as the post's page shows them
                    List<JsonObject> carried = new ArrayList<>(replies.getOrDefault(item.get("id").getAsInt(), new ArrayList<>()));
                    sortByOrder(carried, 1);
                    copy.add("commentReplys", new com.google.gson.Gson().toJsonTree(carried.subList(0, Math.min(3, carried.size()))));
                }
                data.add(copy);
            }
        }
        return StubServer.success(data);
    }

    private JsonArray shownAll(List<JsonObject> list, String token) {
        JsonArray data = new JsonArray();
        for (JsonObject post : list) {
            data.add(shown(post, token));
        }
        return data;
    }

    /** A post with the account's like and follow, its pictures' addresses and its last comment. */
    private JsonObject shown(JsonObject post, String token) {
        JsonObject copy = post.deepCopy();
        int id = post.get("id").getAsInt();
        copy.addProperty("likeState", set(likes, token).contains("post:" + id) ? 1 : 0);
        copy.addProperty("focuState", followed(token).contains(post.get("uid").getAsString()) ? 1 : 0);
        for (JsonElement pic : copy.getAsJsonArray("img")) {
            String img = pic.getAsJsonObject().get("img").getAsString();
            if (!img.startsWith("http")) {
                pic.getAsJsonObject().addProperty("img", server.url() + "files/" + img);
            }
        }
        if (copy.has("korDynamicVideoEntity")) {
            JsonObject video = copy.getAsJsonObject("korDynamicVideoEntity");
            if (!video.get("url").getAsString().startsWith("http")) {
                video.addProperty("url", server.url() + video.get("url").getAsString());
            }
        }
        List<JsonObject> list = comments.get(id);
        if (list != null && !list.isEmpty()) {
            copy.add("comment", list.get(0).deepCopy());
        }
        return copy;
    }

    /** The pictures of a multipart post (the parts named "files"), kept as uploaded files with their bytes. */
    private JsonArray pictures(StubServer.Request request) {
        JsonArray pictures = new JsonArray();
        for (Map.Entry<String, byte[]> file : request.files("files")) {
            String name = nextId + "-" + file.getKey();
            files.put(name, file.getValue());
            JsonObject pic = new JsonObject();
            pic.addProperty("id", nextId++);
            pic.addProperty("img", name);
            BufferedImage image = decoded(file.getValue());
            if (image != null) {
                pic.addProperty("width", String.valueOf(image.getWidth()));
                pic.addProperty("height", String.valueOf(image.getHeight()));
            }
            pictures.add(pic);
        }
        return pictures;
    }

    /** The picture the bytes hold (PNG, JPEG, GIF, BMP), or null where they hold none. */
    private static BufferedImage decoded(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    private JsonObject post(int id) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsInt() == id) {
                return post;
            }
        }
        return null;
    }

    private JsonObject topic(int id) {
        return byId(community.getAsJsonArray("topics"), id);
    }

    private static boolean wrote(JsonObject user, JsonObject item) {
        return item != null && user.get("uid").getAsString().equals(item.get("uid").getAsString());
    }

    /** The post a comment (did) or a reply (cid, then its comment's did) is under. */
    private JsonObject postOf(JsonObject item) {
        JsonObject comment = item.has("did") ? item : find(comments, item.get("cid").getAsInt());
        return comment == null ? null : post(comment.get("did").getAsInt());
    }

    private static JsonObject find(Map<Integer, List<JsonObject>> lists, int id) {
        for (List<JsonObject> list : lists.values()) {
            for (JsonObject item : list) {
                if (item.get("id").getAsInt() == id) {
                    return item;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static Set<String> set(Map<String, Set<String>> sets, String token) {
        return sets.computeIfAbsent(token == null ? "" : token, k -> new HashSet<>());
    }

    private Set<String> followed(String token) {
        JsonObject user = server.user(token);
        return user == null ? new HashSet<>() : server.my.followsOf(user.get("uid").getAsString());
    }

    /** The token of the account with this uid (seed accounts), or the uid itself. */
    private String tokenOf(String uid) {
        for (JsonElement user : server.seed().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return user.getAsJsonObject().get("token").getAsString();
            }
        }
        return uid;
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
