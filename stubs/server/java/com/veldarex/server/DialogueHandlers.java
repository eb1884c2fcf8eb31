/*
 * The server stand-in's answers to the app's DialogueService (dialogue index, checkpoints,
 * classroom, stations, a section's dialogue and knowledge points, records, finished sections) and
 * KnowledgeCircleService (knowledge groups, their comments). Written for this project from those
 * interfaces; data from the "dialogue" and "knowledgeCircle" keys of server-seed.json. What a user
 * finishes, records and comments is kept per account (the token header) and shows in later answers.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.veldarex.server.StubServer.byId;
import static com.veldarex.server.StubServer.intQuery;

public class DialogueHandlers {

    private final StubServer server;
    private final JsonObject dialogue;
    private final JsonObject circle;
    /** Finished section ids per account. */
    private final Map<String, Set<Integer>> finished = new HashMap<>();
    /** The recording per account and line id. */
    private final Map<String, Map<Integer, String>> records = new HashMap<>();
    private int nextCommentId;

    public DialogueHandlers(StubServer server) {
        this.server = server;
        this.dialogue = server.seed().getAsJsonObject("dialogue");
        this.circle = server.seed().getAsJsonObject("knowledgeCircle");
        for (JsonElement comment : circle.getAsJsonArray("comments")) {
            nextCommentId = Math.max(nextCommentId, comment.getAsJsonObject().get("id").getAsInt());
        }
    }

    public void register() {
        // a line's sound: a short silent file
        server.on("/media/", request -> new StubServer.FileAnswer(new byte[1024], "audio/mpeg"));
        server.on("/api/dialogue/roots", request -> {
            JsonArray roots = new JsonArray();
            for (JsonElement element : dialogue.getAsJsonObject("index").getAsJsonArray("roots")) {
                JsonObject seedRoot = element.getAsJsonObject();
                int type = seedRoot.get("type").getAsInt();
                int done = 0;
                int total = 0;
                for (JsonElement path : dialogue.getAsJsonArray("paths")) {
                    if (path.getAsJsonObject().get("type").getAsInt() == type) {
                        JsonObject progress = withProgress(path.getAsJsonObject(), request.token);
                        done += progress.get("done").getAsInt();
                        total += progress.get("total").getAsInt();
                    }
                }
                JsonObject root = new JsonObject();
                root.addProperty("type", type);
                root.addProperty("title", seedRoot.get("title").getAsString());
                root.addProperty("desc", seedRoot.get("desc").getAsString());
                JsonObject typeData = new JsonObject();
                typeData.addProperty("title", seedRoot.get("title").getAsString());
                typeData.addProperty("desc", seedRoot.get("desc").getAsString());
                if (type == 1) {
                    typeData.addProperty("site", seedRoot.get("site").getAsString());
                    typeData.addProperty("siteImg", seedRoot.get("siteImg").getAsString());
                    typeData.addProperty("progress", done + "/" + total);
                    root.add("typeData1", typeData);
                } else {
                    typeData.addProperty("img", seedRoot.get("img").getAsString());
                    typeData.addProperty("section", "");
                    typeData.addProperty("progress", done);
                    typeData.addProperty("total", total);
                    root.add("typeData2", typeData);
                }
                roots.add(root);
            }
            return StubServer.success(roots);
        });
        server.on("/api/book/getAllData", request -> {
            JsonObject index = dialogue.getAsJsonObject("index");
            JsonObject data = new JsonObject();
            JsonObject travel = index.getAsJsonArray("roots").get(0).getAsJsonObject().deepCopy();
            travel.addProperty("progress", travelProgress(request.token));
            travel.addProperty("idolIcon", "");
            data.add("dialogueData", travel);
            data.add("songData", index.get("songData"));
            data.add("bookData", index.get("bookData"));
            return StubServer.success(data);
        });
        server.on("/api/dialogue/getPaths", request -> {
            int type = intQuery(request, "type");
            JsonArray paths = new JsonArray();
            for (JsonElement element : dialogue.getAsJsonArray("paths")) {
                JsonObject path = element.getAsJsonObject();
                if (path.get("type").getAsInt() == type) {
                    paths.add(withProgress(path, request.token));
                }
            }
            return StubServer.success(paths);
        });
        server.on("/api/dialogue/getSectionByPathId", request -> {
            int pathId = intQuery(request, "pathId");
            JsonArray sections = new JsonArray();
            for (JsonObject section : sectionsOf(pathId)) {
                JsonObject copy = section.deepCopy();
                copy.addProperty("complete", finishedBy(request.token).contains(section.get("id").getAsInt()));
                sections.add(copy);
            }
            return StubServer.success(sections);
        });
        server.on("/api/dialogue/getInfo", request -> {
            int sectionId = intQuery(request, "sectionId");
            JsonObject section = section(sectionId);
            if (section == null) {
                return StubServer.failure("没有这个场景");
            }
            JsonObject data = new JsonObject();
            data.addProperty("backImg", section.has("backImg") ? section.get("backImg").getAsString() : "");
            data.addProperty("backAudio", media(section.has("backAudio") ? section.get("backAudio").getAsString() : ""));
            data.addProperty("complete", finishedBy(request.token).contains(sectionId) ? 1 : 0);
            JsonObject knowledge = dialogue.getAsJsonObject("knowledge").getAsJsonObject(String.valueOf(sectionId));
            data.addProperty("knowledgeNum", knowledge == null ? 0 : knowledge.getAsJsonArray("list").size());
            JsonArray boxs = new JsonArray();
            JsonArray lines = dialogue.getAsJsonObject("lines").getAsJsonArray(String.valueOf(sectionId));
            if (lines != null) {
                for (JsonElement line : lines) {
                    JsonObject box = line.getAsJsonObject().deepCopy();
                    if (box.has("audio")) {
                        box.addProperty("audio", media(box.get("audio").getAsString()));
                    }
                    String userAudio = recordsOf(request.token).get(box.get("id").getAsInt());
                    if (userAudio != null) {
                        box.addProperty("userAudio", userAudio);
                    }
                    boxs.add(box);
                }
            }
            data.add("boxs", boxs);
            return StubServer.success(data);
        });
        server.on("/api/knowledgeWord/findWord", request -> {
            JsonObject knowledge = dialogue.getAsJsonObject("knowledge").getAsJsonObject(request.query.get("sectionId"));
            return knowledge == null ? StubServer.failure("没有知识点") : StubServer.success(knowledge);
        });
        server.on("/api/dialogue/saveRecord", request -> {
            if (!signedIn(request.token)) {
                return StubServer.failure("请先登录");
            }
            String audio = request.query.get("recordAudio");
            if (audio == null || audio.isEmpty()) {
                return StubServer.failure("录音为空");
            }
            recordsOf(request.token).put(intQuery(request, "boxId"), audio);
            return StubServer.success(null);
        });
        server.on("/api/dialogue/saveBoxInfoByUser", request -> {
            if (!signedIn(request.token)) {
                return StubServer.failure("请先登录");
            }
            int sectionId = intQuery(request, "sectionId");
            JsonObject section = section(sectionId);
            if (section == null) {
                return StubServer.failure("没有这个场景");
            }
            finishedBy(request.token).add(sectionId);
            JsonObject path = withProgress(path(section.get("pathId").getAsInt()), request.token);
            JsonObject data = new JsonObject();
            data.addProperty("done", path.get("done").getAsInt());
            data.addProperty("total", path.get("total").getAsInt());
            return StubServer.success(data);
        });

        server.on("/api/dataGroup/list", request -> {
            JsonObject data = new JsonObject();
            // the groups' pictures as full addresses
            data.add("dataGroups", server.withFileUrls(page(circle.getAsJsonArray("dataGroups"), intQuery(request, "page"), intQuery(request, "pageSize"))));
            return StubServer.success(data);
        });
        server.on("/api/dataGroup/comments", request -> {
            int groupId = intQuery(request, "groupId");
            int lastId = intQuery(request, "lastId");
            int pageSize = intQuery(request, "pageSize");
            JsonArray comments = new JsonArray();
            for (JsonElement element : circle.getAsJsonArray("comments")) {
                JsonObject comment = element.getAsJsonObject();
                if (comment.get("groupId").getAsInt() == groupId && comment.get("id").getAsInt() > lastId && comments.size() < pageSize) {
                    comments.add(comment);
                }
            }
            return StubServer.success(comments);
        });
        server.on("/api/dataGroup/addComment", request -> {
            JsonObject user = user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            String content = body.has("content") ? body.get("content").getAsString().trim() : "";
            if (content.isEmpty()) {
                return StubServer.failure("评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", ++nextCommentId);
            comment.addProperty("groupId", body.get("groupId").getAsInt());
            comment.addProperty("content", content);
            comment.addProperty("userIcon", user.get("icon").getAsString());
            comment.addProperty("userNickName", user.get("nickName").getAsString());
            circle.getAsJsonArray("comments").add(comment);
            return StubServer.success(comment);
        });
    }

    /** A seed file path as a URL of this server; empty stays empty. */
    private String media(String path) {
        return path.isEmpty() ? path : server.url() + path;
    }

    /** Page page (from 1) of pageSize items; past the last page it is empty. */
    private static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, (page - 1) * pageSize); i < all.size() && i < page * pageSize; i++) {
            items.add(all.get(i));
        }
        return items;
    }

    private JsonObject user(String token) {
        for (JsonElement user : server.seed().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("token").getAsString().equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean signedIn(String token) {
        return user(token) != null;
    }

    private Set<Integer> finishedBy(String token) {
        return finished.computeIfAbsent(String.valueOf(token), k -> new HashSet<>());
    }

    private Map<Integer, String> recordsOf(String token) {
        return records.computeIfAbsent(String.valueOf(token), k -> new HashMap<>());
    }

    private JsonObject path(int id) {
        return byId(dialogue.getAsJsonArray("paths"), id);
    }

    private JsonObject section(int id) {
        return byId(dialogue.getAsJsonArray("sections"), id);
    }

    private List<JsonObject> sectionsOf(int pathId) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonElement section : dialogue.getAsJsonArray("sections")) {
            if (section.getAsJsonObject().get("pathId").getAsInt() == pathId) {
                sections.add(section.getAsJsonObject());
            }
        }
        return sections;
    }

    /** The account's finished sections of the checkpoints (type 1) over all of them, e.g. "1/3". */
    private String travelProgress(String token) {
        int done = 0;
        int total = 0;
        for (JsonElement path : dialogue.getAsJsonArray("paths")) {
            if (path.getAsJsonObject().get("type").getAsInt() == 1) {
                JsonObject progress = withProgress(path.getAsJsonObject(), token);
                done += progress.get("done").getAsInt();
                total += progress.get("total").getAsInt();
            }
        }
        return done + "/" + total;
    }

    /** A copy of the path with the account's done and the path's total sections. */
    private JsonObject withProgress(JsonObject path, String token) {
        JsonObject copy = path.deepCopy();
        int done = 0;
        List<JsonObject> sections = sectionsOf(path.get("id").getAsInt());
        for (JsonObject section : sections) {
            if (finishedBy(token).contains(section.get("id").getAsInt())) {
                done++;
            }
        }
        copy.addProperty("done", done);
        copy.addProperty("total", sections.size());
        return copy;
    }
}
