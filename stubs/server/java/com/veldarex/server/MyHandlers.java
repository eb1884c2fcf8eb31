/*
 * The server stand-in's answers to the My tab's MeService paths (profile updates, messages and
 * their counts, system notices, works, feedback, membership codes) and to the two CommunityService
 * paths of the personal homepage (a user's page, follow), from the "my" part of server-seed.json.
 * What the app posts is kept in memory and shows in later answers.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyHandlers {

    private final StubServer server;
    private final JsonObject my;
    /** Per account: the system notices read, and who the account follows. */
    private final Map<String, Set<Integer>> noticesRead = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** The pictures the accounts uploaded as their icons, by file name. */
    private final Map<String, byte[]> avatars = new HashMap<>();

    public MyHandlers(StubServer server) {
        this.server = server;
        this.my = server.seed().getAsJsonObject("my");
        for (Map.Entry<String, JsonElement> entry : my.getAsJsonObject("follows").entrySet()) {
            Set<String> uids = new HashSet<>();
            for (JsonElement uid : entry.getValue().getAsJsonArray()) {
                uids.add(uid.getAsString());
            }
            follows.put(entry.getKey(), uids);
        }
    }

    public MyHandlers register() {
        server.on("/api/userhome/updatePersonWords", request -> updateUser(request, "desc", request.query.get("personWords")));
        server.on("/api/user/updateUserSex", request -> updateUser(request, "sex", request.query.get("sex")));
        server.on("/api/userhome/updateAge", request -> updateUser(request, "age", request.query.get("age")));
        server.on("/api/user/updUserConfig", request -> updateUser(request, "hobbyStatus", request.query.get("open")));
        server.on("/api/user/updateImageAndNikeName", request -> {
            if (request.query.containsKey("nikeName")) {
                String name = request.query.get("nikeName").trim();
                if (name.isEmpty() || name.length() > 20) {
                    return StubServer.failure("昵称需为1到20个字符");
                }
                return updateUser(request, "nickName", name);
            }
            // the avatar, sent as a multipart form: the picture is kept and served as the icon
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            if (!request.body.contains("filename=")) {
                return StubServer.failure("没有收到图片");
            }
            // each upload has its own address, as the picture loaders know a picture by its address
            String name = user.get("uid").getAsString() + "-" + avatars.size() + ".png";
            avatars.put(name, request.files("file").get(0).getValue());
            return updateUser(request, "icon", server.url() + "files/avatar/" + name);
        });
        server.on("/api/user/getPushCount", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            String uid = user.get("uid").getAsString();
            int comment = 0, allComment = 0, like = 0, allLike = 0;
            for (JsonObject message : messagesOf(uid)) {
                boolean unread = message.get("status").getAsInt() == 0;
                if (message.get("box").getAsInt() == 1) {
                    allComment++;
                    comment += unread ? 1 : 0;
                } else {
                    allLike++;
                    like += unread ? 1 : 0;
                }
            }
            JsonArray notices = my.getAsJsonArray("systemNotices");
            Set<Integer> read = noticesRead.computeIfAbsent(request.token, k -> new HashSet<>());
            int system = 0;
            for (JsonElement notice : notices) {
                system += read.contains(notice.getAsJsonObject().get("id").getAsInt()) ? 0 : 1;
            }
            JsonObject data = new JsonObject();
            data.addProperty("all", comment + like + system);
            data.addProperty("comment", comment);
            data.addProperty("allComment", allComment);
            data.addProperty("like", like);
            data.addProperty("allLike", allLike);
            data.addProperty("system", system);
            if (notices.size() > 0) {
                data.addProperty("systemMessage", notices.get(0).getAsJsonObject().get("content").getAsString());
            }
            return StubServer.success(data);
        });
        server.on("/api/user/getPushMessage", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            int box = "1".equals(request.query.get("parentType")) ? 1 : 2;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject message : messagesOf(user.get("uid").getAsString())) {
                if (message.get("box").getAsInt() == box) {
                    list.add(message);
                }
            }
            return StubServer.success(page(list, request.query.get("page"), request.query.get("perPage")));
        });
        server.on("/api/user/updateStatus", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            for (JsonObject message : messagesOf(user.get("uid").getAsString())) {
                if (message.get("id").getAsString().equals(request.query.get("id"))) {
                    message.addProperty("status", 1);
                    return StubServer.success(null);
                }
            }
            return StubServer.failure("消息不存在");
        });
        server.on("/api/user/readMessage", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            Set<Integer> boxes = new HashSet<>();
            for (JsonElement box : JsonParser.parseString(request.body).getAsJsonArray()) {
                boxes.add(box.getAsInt());
            }
            for (JsonObject message : messagesOf(user.get("uid").getAsString())) {
                if (boxes.contains(message.get("box").getAsInt())) {
                    message.addProperty("status", 1);
                }
            }
            if (boxes.contains(3)) {
                Set<Integer> read = noticesRead.computeIfAbsent(request.token, k -> new HashSet<>());
                for (JsonElement notice : my.getAsJsonArray("systemNotices")) {
                    read.add(notice.getAsJsonObject().get("id").getAsInt());
                }
            }
            return StubServer.success(null);
        });
        server.on("/api/user/getSystemMessage", request -> {
            if (server.user(request.token) == null) {
                return StubServer.failure("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement notice : my.getAsJsonArray("systemNotices")) {
                list.add(notice.getAsJsonObject());
            }
            // listing the notices reads them
            Set<Integer> read = noticesRead.computeIfAbsent(request.token, k -> new HashSet<>());
            JsonArray page = page(list, request.query.get("page"), request.query.get("size"));
            for (JsonElement notice : page) {
                read.add(notice.getAsJsonObject().get("id").getAsInt());
            }
            return StubServer.success(page);
        });
        server.on("/api/user/dynamicInfo", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            return StubServer.success(page(ownedBy("dynamicNotices", user), request.query.get("page"), request.query.get("size")));
        });
        server.on("/api/videoUserWork/userList", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonArray page = page(ownedBy("works", user), request.query.get("page"), request.query.get("size"));
            JsonArray answer = new JsonArray();
            for (JsonElement work : page) {
                // the videos are served here: their addresses are made from this server's
                JsonObject copy = work.getAsJsonObject().deepCopy();
                if (!copy.get("userVideoUrl").getAsString().isEmpty()) {
                    copy.addProperty("userVideoUrl", server.url() + copy.get("userVideoUrl").getAsString());
                }
                answer.add(copy);
            }
            return StubServer.success(answer);
        });
        server.on("/api/videoUserWork/userWorkCount", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            return StubServer.success(ownedBy("works", user).size());
        });
        server.on("/api/videoUserWork/del/", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            String id = request.path.substring("/api/videoUserWork/del/".length());
            JsonArray works = my.getAsJsonArray("works");
            for (int i = 0; i < works.size(); i++) {
                JsonObject work = works.get(i).getAsJsonObject();
                if (work.get("id").getAsString().equals(id) && work.get("owner").getAsString().equals(user.get("uid").getAsString())) {
                    works.remove(i);
                    return StubServer.success(null);
                }
            }
            return StubServer.failure("作品不存在");
        });
        server.on("/api/user/logoutUser", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            server.removeUser(request.token);
            return StubServer.success(null);
        });
        server.on("/api/user/feedback", request -> {
            if (server.user(request.token) == null) {
                return StubServer.failure("请先登录");
            }
            String content = request.query.get("content");
            if (content == null || content.trim().isEmpty()) {
                return StubServer.failure("反馈内容不能为空");
            }
            JsonObject record = new JsonObject();
            record.addProperty("uid", server.user(request.token).get("uid").getAsString());
            record.addProperty("content", content);
            record.addProperty("contact", request.query.get("contact"));
            server.keep(request.path, record);
            return StubServer.success(null);
        });
        server.on("/api/members/updateCode", request -> {
            if (server.user(request.token) == null) {
                return StubServer.failure("请先登录");
            }
            server.keep(request.path, request.json());
            // memberships are payments: no code activates one here
            return StubServer.failure("会员码无效或已被使用");
        });
        server.on("/api/userhome/getUserMsg", request -> {
            JsonObject viewer = server.user(request.token);
            JsonObject user = userByUid(request.query.get("uid"));
            if (user == null) {
                return StubServer.failure("用户不存在");
            }
            return StubServer.success(homePage(user, viewer));
        });
        server.on("/api/userhome/getUserOpus", request -> {
            // the works tab of a personal homepage: that user's works, a page at a time
            JsonObject user = userByUid(request.query.get("uid"));
            if (user == null) {
                return StubServer.failure("用户不存在");
            }
            return StubServer.success(page(ownedBy("works", user), request.query.get("page"), request.query.get("size")));
        });
        server.on("/api/userhome/getFocus", request -> {
            JsonObject viewer = server.user(request.token);
            if (viewer == null) {
                return StubServer.failure("请先登录");
            }
            String uid = request.query.get("fansId");
            if (userByUid(uid) == null) {
                return StubServer.failure("用户不存在");
            }
            if (uid.equals(viewer.get("uid").getAsString())) {
                return StubServer.failure("不能关注自己");
            }
            Set<String> followed = follows.computeIfAbsent(viewer.get("uid").getAsString(), k -> new HashSet<>());
            if (!followed.remove(uid)) {
                followed.add(uid);
            }
            return StubServer.success(null);
        });
        server.on("/video/", request -> new StubServer.FileAnswer(new byte[64 * 1024], "video/mp4"));
        // an account's icon: the picture it uploaded, else the default one
        server.on("/files/avatar/", request -> StubServer.file(avatars.getOrDefault(request.path.substring("/files/avatar/".length()), CommunityPicture.PNG), "image/png"));
        return this;
    }

    /** The uids the account with this uid follows (getFocus toggles them). */
    public Set<String> followsOf(String uid) {
        return follows.getOrDefault(uid, new HashSet<>());
    }

    private Object updateUser(StubServer.Request request, String field, String value) {
        JsonObject user = server.user(request.token);
        if (user == null) {
            return StubServer.failure("请先登录");
        }
        if (value == null) {
            return StubServer.failure("参数错误");
        }
        if (field.equals("sex") || field.equals("age") || field.equals("hobbyStatus")) {
            user.addProperty(field, Integer.parseInt(value));
        } else {
            user.addProperty(field, value);
        }
        JsonObject data = user.deepCopy();
        data.remove("token");
        return StubServer.success(data);
    }

    private List<JsonObject> messagesOf(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement message : my.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("owner").getAsString().equals(uid)) {
                list.add(message.getAsJsonObject());
            }
        }
        return list;
    }

    private List<JsonObject> ownedBy(String key, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : my.getAsJsonArray(key)) {
            if (item.getAsJsonObject().get("owner").getAsString().equals(user.get("uid").getAsString())) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject userByUid(String uid) {
        for (JsonObject user : server.users()) {
            if (user.get("uid").getAsString().equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject homePage(JsonObject user, JsonObject viewer) {
        String uid = user.get("uid").getAsString();
        JsonObject page = new JsonObject();
        page.addProperty("uid", uid);
        page.addProperty("nickName", user.get("nickName").getAsString());
        page.addProperty("icon", user.get("icon").getAsString());
        page.addProperty("sex", user.get("sex").getAsInt());
        page.addProperty("age", user.get("age").getAsInt());
        page.addProperty("personWords", user.get("desc").getAsString());
        page.addProperty("isMembers", user.has("isMembers") ? user.get("isMembers").getAsInt() : 0);
        int fans = 0;
        for (Set<String> followed : follows.values()) {
            fans += followed.contains(uid) ? 1 : 0;
        }
        page.addProperty("fansNum", fans);
        page.addProperty("focusNum", follows.getOrDefault(uid, new HashSet<>()).size());
        page.addProperty("opusNum", ownedBy("works", user).size());
        page.addProperty("goodNum", user.has("goodNum") ? user.get("goodNum").getAsLong() : 0);
        page.addProperty("godNum", user.has("godNum") ? user.get("godNum").getAsInt() : 0);
        boolean followed = viewer != null && follows.getOrDefault(viewer.get("uid").getAsString(), new HashSet<>()).contains(uid);
        page.addProperty("focuState", followed ? 1 : 0);
        JsonObject domain = new JsonObject();
        domain.addProperty("nickName", user.get("nickName").getAsString());
        domain.addProperty("icon", user.get("icon").getAsString());
        domain.addProperty("isMembers", page.get("isMembers").getAsInt());
        page.add("userDomain", domain);
        return page;
    }

    /** The page'th slice of size items (pages count from 1); past the last, an empty list. */
    static JsonArray page(List<JsonObject> list, String page, String size) {
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int s = size == null ? 10 : Math.max(1, Integer.parseInt(size));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(list.size(), p * s); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** A 1x1 PNG for the pictures the server hands out. */
    static class CommunityPicture {
        static final byte[] PNG = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    }
}
