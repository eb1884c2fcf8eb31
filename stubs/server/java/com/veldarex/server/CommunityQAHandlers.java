/*
 * The server stand-in's answers to the CommunityService paths of the questions and answers, the
 * community search (hot searches, users by nickname) and a user's follows and fans, from the
 * "communityQA" part of server-seed.json. Questions the app asks are kept and listed under their
 * type; likes and collections are kept per account; follows come from MyHandlers, whose getFocus
 * toggles them (set by StubServer). A topic's page (the "topics" of the "community" part) shows
 * whether the account follows it, which getTopicSubscribe toggles; proposed topics are kept.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.veldarex.server.StubServer.byId;
import static com.veldarex.server.StubServer.intQuery;
import static com.veldarex.server.StubServer.part;

public class CommunityQAHandlers {

    private final StubServer server;
    private final JsonObject qa;
    /** Questions, newest first. */
    private final List<JsonObject> questions = new ArrayList<>();
    /** Per account: the answer's like (1) or dislike (2) by question id, and the collected ids. */
    private final Map<String, Map<Integer, Integer>> likes = new HashMap<>();
    private final Map<String, List<Integer>> collected = new HashMap<>();
    private int nextId = 20000;
    /** The topic ids each account follows. */
    private final Map<String, Set<Integer>> topicFollows = new HashMap<>();

    public CommunityQAHandlers(StubServer server) {
        this.server = server;
        this.qa = server.seed().getAsJsonObject("communityQA");
        for (JsonElement question : qa.getAsJsonArray("questions")) {
            questions.add(question.getAsJsonObject().deepCopy());
        }
        questions.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
    }

    public void register() {
        server.on("/api/questionAnswering/queryQuestionType", request -> StubServer.success(qa.getAsJsonArray("types")));
        server.on("/api/questionAnswering/queryQuestionList", request -> {
            int type = intQuery(request, "type");
            int parent = parentType(type);
            return page(request, filter(q -> q.get("typeId").getAsInt() == type || q.get("typeId").getAsInt() == parent));
        });
        server.on("/api/questionAnswering/searchQuestion", request -> {
            String content = request.query.getOrDefault("content", "");
            return page(request, filter(q -> q.get("question").getAsString().contains(content)
                    || q.get("answer").getAsString().contains(content)));
        });
        server.on("/api/questionAnswering/collectQuestionList", request -> {
            // signed out, an account has collected nothing
            List<Integer> ids = collected.getOrDefault(request.token, new ArrayList<>());
            return page(request, filter(q -> ids.contains(q.get("id").getAsInt())));
        });
        server.on("/api/questionAnswering/saveQuestion", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            String text = body.has("question") ? body.get("question").getAsString() : "";
            if (text.trim().isEmpty()) {
                return StubServer.failure("问题不能为空");
            }
            JsonObject question = new JsonObject();
            question.addProperty("id", nextId++);
            question.addProperty("typeId", body.has("typeId") ? body.get("typeId").getAsInt() : 0);
            question.addProperty("question", text);
            question.addProperty("answer", "");
            question.addProperty("nickName", user.get("nickName").getAsString());
            question.addProperty("uid", user.get("uid").getAsString());
            question.addProperty("updateTime", System.currentTimeMillis());
            question.addProperty("browseNum", 0);
            questions.add(0, question);
            server.keep(request.path, question);
            return StubServer.success(null);
        });
        server.on("/api/questionAnswering/queryQuestionDetail", request -> {
            JsonObject question = question(intQuery(request, "id"));
            if (question == null) {
                return StubServer.failure("问题不存在");
            }
            question.addProperty("browseNum", question.get("browseNum").getAsLong() + 1);
            return StubServer.success(shown(question, request.token));
        });
        server.on("/api/questionAnswering/giveLike", request -> {
            JsonObject question = question(intQuery(request, "id"));
            if (!server.signedIn(request) || question == null) {
                return StubServer.failure(question == null ? "问题不存在" : "请先登录");
            }
            Map<Integer, Integer> mine = likes.computeIfAbsent(request.token, k -> new HashMap<>());
            int id = question.get("id").getAsInt();
            int type = intQuery(request, "type");
            if (Integer.valueOf(type).equals(mine.get(id))) {
                mine.remove(id);
            } else {
                mine.put(id, type);
            }
            return StubServer.success(null);
        });
        server.on("/api/questionAnswering/giveCollect", request -> {
            JsonObject question = question(intQuery(request, "id"));
            if (!server.signedIn(request) || question == null) {
                return StubServer.failure(question == null ? "问题不存在" : "请先登录");
            }
            List<Integer> mine = collected.computeIfAbsent(request.token, k -> new ArrayList<>());
            Integer id = question.get("id").getAsInt();
            if (!mine.remove(id)) {
                mine.add(id);
            }
            return StubServer.success(null);
        });
        server.on("/api/questionAnswering/addShareNum", request -> {
            JsonObject question = question(intQuery(request, "id"));
            if (question == null) {
                return StubServer.failure("问题不存在");
            }
            JsonObject share = new JsonObject();
            share.addProperty("shareUrl", server.url() + qa.get("shareUrl").getAsString() + "?id=" + question.get("id").getAsInt());
            share.addProperty("shareTitle", question.get("question").getAsString());
            share.addProperty("shareDesc", question.get("answer").getAsString());
            return StubServer.success(share);
        });
        server.on("/api/topicdetails/getTopicdetails", request -> {
            JsonObject topic = topic(intQuery(request, "tid"));
            if (topic == null) {
                return StubServer.failure("话题不存在");
            }
            JsonObject shown = topic.deepCopy();
            shown.addProperty("subscribe", topicFollows.getOrDefault(request.token, new java.util.HashSet<>())
                    .contains(topic.get("id").getAsInt()) ? 1 : 0);
            return StubServer.success(shown);
        });
        server.on("/api/topicdetails/getTopicSubscribe", request -> {
            JsonObject topic = topic(intQuery(request, "tid"));
            if (!server.signedIn(request) || topic == null) {
                return StubServer.failure(topic == null ? "话题不存在" : "请先登录");
            }
            Set<Integer> mine = topicFollows.computeIfAbsent(request.token, k -> new java.util.HashSet<>());
            if (!mine.remove(topic.get("id").getAsInt())) {
                mine.add(topic.get("id").getAsInt());
            }
            return StubServer.success(null);
        });
        server.on("/api/topicdetails/pushTopic", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            if (!body.has("title") || body.get("title").getAsString().trim().isEmpty()) {
                return StubServer.failure("话题名称不能为空");
            }
            body.addProperty("uid", user.get("uid").getAsString());
            server.keep(request.path, body);
            return StubServer.success(null);
        });
        server.on("/api/topiclist/getTopicFound", request -> {
            // the page of hot searches after the one with lastId (-1: from the first)
            List<JsonObject> after = new ArrayList<>();
            for (JsonElement hot : qa.getAsJsonArray("hotSearches")) {
                if (hot.getAsJsonObject().get("id").getAsInt() > intQuery(request, "lastId")) {
                    after.add(hot.getAsJsonObject());
                }
            }
            return StubServer.success(part(request, after));
        });
        server.on("/api/dynamic/getUsersByNickName", request -> {
            String name = request.query.getOrDefault("name", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : server.users()) {
                if (user.get("nickName").getAsString().contains(name)) {
                    found.add(user);
                }
            }
            return users(request, found);
        });
        server.on("/api/userhome/getUserFocus", request -> {
            Set<String> followed = server.my.followsOf(request.query.get("uid"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : server.users()) {
                if (followed.contains(user.get("uid").getAsString())) {
                    found.add(user);
                }
            }
            return users(request, found);
        });
        server.on("/api/userhome/getUserFans", request -> {
            String uid = request.query.get("uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : server.users()) {
                if (server.my.followsOf(user.get("uid").getAsString()).contains(uid)) {
                    found.add(user);
                }
            }
            return users(request, found);
        });
    }

    /** A page of users as the account sees them: eachState 1 where it follows the user. */
    private Object users(StubServer.Request request, List<JsonObject> list) {
        JsonObject viewer = server.user(request.token);
        Set<String> followed = viewer == null ? new java.util.HashSet<>() : server.my.followsOf(viewer.get("uid").getAsString());
        JsonArray data = new JsonArray();
        for (JsonObject user : part(request, list)) {
            JsonObject shown = new JsonObject();
            String uid = user.get("uid").getAsString();
            shown.addProperty("uid", uid);
            shown.addProperty("nickName", user.get("nickName").getAsString());
            shown.addProperty("icon", user.get("icon").getAsString());
            shown.addProperty("personWords", user.has("personWords") ? user.get("personWords").getAsString() : "");
            shown.addProperty("isMembers", 0);
            shown.addProperty("eachState", followed.contains(uid) ? 1 : 0);
            shown.addProperty("focuState", followed.contains(uid) ? 1 : 0);
            data.add(shown);
        }
        return StubServer.success(data);
    }

    private Object page(StubServer.Request request, List<JsonObject> list) {
        JsonArray data = new JsonArray();
        for (JsonObject question : part(request, list)) {
            data.add(shown(question, request.token));
        }
        return StubServer.success(data);
    }

    /** A question with the account's like and collection. */
    private JsonObject shown(JsonObject question, String token) {
        JsonObject copy = question.deepCopy();
        int id = question.get("id").getAsInt();
        copy.addProperty("likeType", likes.getOrDefault(token, new HashMap<>()).getOrDefault(id, 0));
        copy.addProperty("isCollect", collected.getOrDefault(token, new ArrayList<>()).contains(id) ? 1 : 0);
        return copy;
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject question : questions) {
            if (test.test(question)) {
                found.add(question);
            }
        }
        return found;
    }

    /** The type a sub-type stands under (questions asked under it show in its sub-types), or -1. */
    private int parentType(int subType) {
        for (JsonElement type : qa.getAsJsonArray("types")) {
            for (JsonElement sub : type.getAsJsonObject().getAsJsonArray("subName")) {
                if (sub.getAsJsonObject().get("id").getAsInt() == subType) {
                    return type.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return -1;
    }

    private JsonObject topic(int id) {
        return byId(server.seed().getAsJsonObject("community").getAsJsonArray("topics"), id);
    }

    private JsonObject question(int id) {
        for (JsonObject question : questions) {
            if (question.get("id").getAsInt() == id) {
                return question;
            }
        }
        return null;
    }
}
