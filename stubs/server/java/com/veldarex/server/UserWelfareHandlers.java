/*
 * Part of the server stand-in (see StubServer): the welfare questionnaire of the app's
 * UserWelfareService. Questions come from the seed ("welfareQuestions") one after another; each
 * answer is kept per account; after the last answer the server says the questionnaire is done.
 * What the user receives ("welfareReceive") is built from the answers: the level follows the
 * answer to the question marked "level".
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UserWelfareHandlers {

    public static final String ANSWERS = "/api/welfare/submitAnswer";

    private final StubServer server;

    public UserWelfareHandlers(StubServer server) {
        this.server = server;
    }

    public void register() {
        server.on("/api/welfare/getQuestion", request -> StubServer.success(question(questions().get(0).getAsJsonObject())));
        server.on("/api/welfare/submitAnswer", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            int id = Integer.parseInt(request.query.getOrDefault("questionId", "0"));
            JsonArray questions = questions();
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("uid", user.get("uid").getAsString());
                    answer.addProperty("questionId", id);
                    answer.addProperty("content", request.query.getOrDefault("content", ""));
                    server.keep(ANSWERS, answer);
                    if (i + 1 < questions.size()) {
                        return StubServer.success(question(questions.get(i + 1).getAsJsonObject()));
                    }
                    return StubServer.failure("问卷已完成");
                }
            }
            return StubServer.failure("没有这道题");
        });
        server.on("/api/welfare/getReceiveData", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject receive = server.seed().getAsJsonObject("welfareReceive");
            JsonObject data = new JsonObject();
            data.addProperty("countDown", System.currentTimeMillis() + receive.get("hoursLeft").getAsLong() * 3_600_000L);
            data.add("datas", receive.get("courses"));
            data.add("icons", receive.get("icons"));
            data.addProperty("userNum", receive.get("userNum").getAsInt() + server.posted("/api/welfare/receive").size());
            String level = receive.get("defaultLevel").getAsString();
            String answer = answer(user, levelQuestion());
            if (answer != null && receive.getAsJsonObject("levels").has(answer)) {
                level = receive.getAsJsonObject("levels").get(answer).getAsString();
            }
            data.addProperty("level", level);
            return StubServer.success(data);
        });
        server.on("/api/welfare/receive", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject record = new JsonObject();
            record.addProperty("uid", user.get("uid").getAsString());
            server.keep(request.path, record);
            return StubServer.success(null);
        });
    }

    private JsonArray questions() {
        return server.seed().getAsJsonArray("welfareQuestions");
    }

    private static JsonObject question(JsonObject seed) {
        JsonObject question = seed.deepCopy();
        question.remove("level");
        return question;
    }

    private int levelQuestion() {
        for (JsonElement question : questions()) {
            if (question.getAsJsonObject().has("level")) {
                return question.getAsJsonObject().get("id").getAsInt();
            }
        }
        return -1;
    }

    /** The account's last answer to a question, or null. */
    private String answer(JsonObject user, int questionId) {
        String content = null;
        for (JsonObject answer : server.posted(ANSWERS)) {
            if (answer.get("uid").getAsString().equals(user.get("uid").getAsString())
                    && answer.get("questionId").getAsInt() == questionId) {
                content = answer.get("content").getAsString();
            }
        }
        return content;
    }
}
