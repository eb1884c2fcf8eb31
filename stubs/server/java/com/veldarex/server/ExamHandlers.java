/*
 * The server stand-in's answers to the app's ExamService (exam categories, papers by category, a
 * paper's questions, submitting a paper, a submitted paper's result, the papers a user has done,
 * collected and wrong questions). Written for this project from that interface; data from the
 * "exam" key of server-seed.json. A submitted paper is scored against the seed's answer keys and
 * kept per account (the token header); its wrong questions go to the account's wrong questions,
 * and what a user collects is kept the same way, so both show in later answers.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ExamHandlers {

    private final StubServer server;
    private final JsonObject exam;
    /** Submitted papers, oldest first: id, examId, token, examDate, answers (sub-question id to answer). */
    private final List<JsonObject> records = new ArrayList<>();
    /** Collected sub-question ids per account. */
    private final Map<String, Set<Integer>> collected = new HashMap<>();
    /** Wrongly answered sub-question ids per account. */
    private final Map<String, Set<Integer>> wrong = new HashMap<>();
    private int nextRecordId;

    public ExamHandlers(StubServer server) {
        this.server = server;
        this.exam = server.seed().getAsJsonObject("exam");
        for (Map.Entry<String, JsonElement> entry : exam.getAsJsonObject("collected").entrySet()) {
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                setOf(collected, entry.getKey()).add(id.getAsInt());
            }
        }
        for (JsonElement element : exam.getAsJsonArray("records")) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            nextRecordId = Math.max(nextRecordId, record.get("id").getAsInt());
            records.add(record);
            markWrong(record);
        }
    }

    public void register() {
        server.on("/api/exam/examCategorys", request -> StubServer.success(exam.getAsJsonArray("categories")));
        server.on("/api/exam/getExamList", request -> {
            int category = intParam(request, "category", -1);
            JsonArray papers = new JsonArray();
            for (JsonElement paper : exam.getAsJsonArray("papers")) {
                if (paper.getAsJsonObject().get("category").getAsInt() == category) {
                    papers.add(paper);
                }
            }
            return StubServer.success(papers);
        });
        server.on("/api/exam/questions", request -> {
            int examId = intParam(request, "examId", -1);
            JsonArray types = questionsOf(examId);
            if (types == null) {
                return StubServer.failure("没有这套试卷");
            }
            return StubServer.success(withUser(types, request.token, null));
        });
        server.on("/api/exam/submitExam", request -> {
            if (!server.signedIn(request)) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            int examId = body.has("examId") ? body.get("examId").getAsInt() : -1;
            if (questionsOf(examId) == null) {
                return StubServer.failure("没有这套试卷");
            }
            JsonObject answers = new JsonObject();
            for (String list : new String[]{"theSubjectivitys", "subjectivitys"}) {
                if (body.has(list) && body.get(list).isJsonArray()) {
                    for (JsonElement element : body.getAsJsonArray(list)) {
                        JsonObject answer = element.getAsJsonObject();
                        String uAnswer = answer.has("uAnswer") && !answer.get("uAnswer").isJsonNull()
                                ? answer.get("uAnswer").getAsString() : "";
                        answers.addProperty(answer.get("id").getAsString(), uAnswer);
                    }
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", ++nextRecordId);
            record.addProperty("examId", examId);
            record.addProperty("token", request.token);
            record.addProperty("examDate", System.currentTimeMillis());
            record.add("answers", answers);
            records.add(record);
            markWrong(record);
            server.keep(request.path, body);
            return StubServer.success(record.get("id").getAsInt());
        });
        server.on("/api/exam/getQuestion", request -> {
            JsonObject record = record(intParam(request, "id", -1), request.token);
            if (record == null) {
                return StubServer.failure("没有这份答卷");
            }
            int examId = record.get("examId").getAsInt();
            JsonArray types = withUser(questionsOf(examId), request.token, record.getAsJsonObject("answers"));
            int overall = 0;
            int right = 0;
            int count = 0;
            for (JsonObject subTitle : subTitles(types)) {
                overall += subTitle.get("grade").getAsInt();
                count++;
                if (subTitle.get("answer").getAsString().equals(subTitle.get("uanswer").getAsString())) {
                    right++;
                }
            }
            int score = score(record);
            int top = 0;
            int sum = 0;
            int done = 0;
            for (JsonObject other : records) {
                if (other.get("examId").getAsInt() == examId) {
                    top = Math.max(top, score(other));
                    sum += score(other);
                    done++;
                }
            }
            JsonObject data = new JsonObject();
            JsonObject paper = paper(examId);
            data.addProperty("examName", paper.get("examName").getAsString());
            data.addProperty("examDate", record.get("examDate").getAsLong());
            data.addProperty("score", score);
            data.addProperty("overall", overall);
            data.addProperty("accuracy", count == 0 ? 0 : right * 100 / count);
            data.addProperty("topScore", top);
            data.addProperty("averageScore", done == 0 ? 0 : sum / done);
            data.add("questionTypes", types);
            return StubServer.success(data);
        });
        server.on("/api/exam/getHaveExamList", request -> {
            int category = intParam(request, "category", -1);
            int pageNum = Math.max(1, intParam(request, "pageNum", 1));
            int pageSize = Math.max(1, intParam(request, "pageSize", 10));
            List<JsonObject> done = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i);
                JsonObject paper = paper(record.get("examId").getAsInt());
                if (record.get("token").getAsString().equals(String.valueOf(request.token))
                        && paper.get("category").getAsInt() == category) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", record.get("id").getAsInt());
                    item.addProperty("examDate", record.get("examDate").getAsLong());
                    item.addProperty("examName", paper.get("examName").getAsString());
                    int fid = paper.has("fid") ? paper.get("fid").getAsInt() : 0;
                    item.addProperty("fexamName", fid == 0 ? "" : paper(fid).get("examName").getAsString());
                    item.addProperty("imageUrl", server.link(fid == 0 ? paper.get("imageUrl").getAsString() : paper(fid).get("imageUrl").getAsString()));
                    done.add(item);
                }
            }
            return StubServer.success(page(done, pageNum, pageSize));
        });
        server.on("/api/exam/favoriteOrWrongList", request -> {
            Set<Integer> ids = setOf(intParam(request, "type", 0) == 1 ? wrong : collected, request.token);
            Map<Integer, Integer> counts = new TreeMap<>();
            for (JsonObject question : allQuestions()) {
                int type = question.get("questionType").getAsInt();
                counts.putIfAbsent(type, 0);
                for (JsonElement subTitle : question.getAsJsonArray("subTitles")) {
                    if (ids.contains(subTitle.getAsJsonObject().get("id").getAsInt())) {
                        counts.put(type, counts.get(type) + 1);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("questionType", count.getKey());
                item.addProperty("num", count.getValue());
                list.add(item);
            }
            return StubServer.success(list);
        });
        server.on("/api/exam/favoriteOrWrongDetailList", request -> {
            int questionType = intParam(request, "questionType", -1);
            Set<Integer> ids = setOf(intParam(request, "type", 0) == 1 ? wrong : collected, request.token);
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject question : allQuestions()) {
                if (question.get("questionType").getAsInt() != questionType) {
                    continue;
                }
                JsonObject copy = question.deepCopy();
                JsonArray subTitles = new JsonArray();
                for (JsonElement subTitle : question.getAsJsonArray("subTitles")) {
                    if (ids.contains(subTitle.getAsJsonObject().get("id").getAsInt())) {
                        JsonObject sub = subTitle.getAsJsonObject().deepCopy();
                        sub.addProperty("isCollect", setOf(collected, request.token).contains(sub.get("id").getAsInt()) ? 1 : 0);
                        sub.addProperty("uanswer", "");
                        subTitles.add(sub);
                    }
                }
                if (subTitles.size() > 0) {
                    copy.add("subTitles", subTitles);
                    copy.addProperty("questionListen", server.link(copy.get("questionListen").getAsString()));
                    questions.add(copy);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("categoryName", questionType == 0 ? "听力" : "阅读");
            data.add("questionList", page(questions, Math.max(1, intParam(request, "pageNum", 1)),
                    Math.max(1, intParam(request, "pageSize", 5))));
            return StubServer.success(data);
        });
        server.on("/api/exam/delWrong", request -> {
            if (!server.signedIn(request)) {
                return StubServer.failure("请先登录");
            }
            setOf(wrong, request.token).remove(intParam(request, "subQuestionId", -1));
            return StubServer.success(null);
        });
        server.on("/api/exam/addUserCollect", request -> {
            if (!server.signedIn(request)) {
                return StubServer.failure("请先登录");
            }
            int id = intParam(request, "subQuestionId", -1);
            if (subTitle(id) == null) {
                return StubServer.failure("没有这道题");
            }
            Set<Integer> ids = setOf(collected, request.token);
            boolean nowCollected = ids.add(id);
            if (!nowCollected) {
                ids.remove(id);
            }
            return StubServer.success(nowCollected ? 1 : 0);
        });
    }

    private void markWrong(JsonObject record) {
        JsonObject answers = record.getAsJsonObject("answers");
        for (JsonObject subTitle : subTitles(questionsOf(record.get("examId").getAsInt()))) {
            String id = subTitle.get("id").getAsString();
            String given = answers.has(id) ? answers.get(id).getAsString() : "";
            if (!subTitle.get("answer").getAsString().equals(given)) {
                setOf(wrong, record.get("token").getAsString()).add(subTitle.get("id").getAsInt());
            }
        }
    }

    private int score(JsonObject record) {
        JsonObject answers = record.getAsJsonObject("answers");
        int score = 0;
        for (JsonObject subTitle : subTitles(questionsOf(record.get("examId").getAsInt()))) {
            String id = subTitle.get("id").getAsString();
            if (answers.has(id) && subTitle.get("answer").getAsString().equals(answers.get(id).getAsString())) {
                score += subTitle.get("grade").getAsInt();
            }
        }
        return score;
    }

    /** A copy of a paper's question types with the account's collected marks and, for a result, its answers. */
    private JsonArray withUser(JsonArray types, String token, JsonObject answers) {
        JsonArray copy = types.deepCopy();
        for (JsonElement type : copy) {
            for (JsonElement question : type.getAsJsonObject().getAsJsonArray("questionList")) {
                JsonObject q = question.getAsJsonObject();
                q.addProperty("questionListen", server.link(q.get("questionListen").getAsString()));
                for (JsonElement subTitle : q.getAsJsonArray("subTitles")) {
                    JsonObject sub = subTitle.getAsJsonObject();
                    String id = sub.get("id").getAsString();
                    sub.addProperty("isCollect", setOf(collected, token).contains(sub.get("id").getAsInt()) ? 1 : 0);
                    sub.addProperty("uanswer", answers != null && answers.has(id) ? answers.get(id).getAsString() : "");
                }
            }
        }
        return copy;
    }

    private JsonArray questionsOf(int examId) {
        return exam.getAsJsonObject("questions").getAsJsonArray(String.valueOf(examId));
    }

    private List<JsonObject> subTitles(JsonArray types) {
        List<JsonObject> list = new ArrayList<>();
        if (types != null) {
            for (JsonElement type : types) {
                for (JsonElement question : type.getAsJsonObject().getAsJsonArray("questionList")) {
                    for (JsonElement subTitle : question.getAsJsonObject().getAsJsonArray("subTitles")) {
                        list.add(subTitle.getAsJsonObject());
                    }
                }
            }
        }
        return list;
    }

    private List<JsonObject> allQuestions() {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> paper : exam.getAsJsonObject("questions").entrySet()) {
            for (JsonElement type : paper.getValue().getAsJsonArray()) {
                for (JsonElement question : type.getAsJsonObject().getAsJsonArray("questionList")) {
                    list.add(question.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private JsonObject subTitle(int id) {
        for (JsonObject question : allQuestions()) {
            for (JsonElement subTitle : question.getAsJsonArray("subTitles")) {
                if (subTitle.getAsJsonObject().get("id").getAsInt() == id) {
                    return subTitle.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A paper or one of a paper's sets (examDetail), by id. */
    private JsonObject paper(int id) {
        for (JsonElement element : exam.getAsJsonArray("papers")) {
            JsonObject paper = element.getAsJsonObject();
            if (paper.get("id").getAsInt() == id) {
                return paper;
            }
            for (JsonElement detail : paper.getAsJsonArray("examDetail")) {
                if (detail.getAsJsonObject().get("id").getAsInt() == id) {
                    return detail.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject record(int id, String token) {
        for (JsonObject record : records) {
            if (record.get("id").getAsInt() == id && record.get("token").getAsString().equals(String.valueOf(token))) {
                return record;
            }
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> list, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static Set<Integer> setOf(Map<String, Set<Integer>> map, String token) {
        return map.computeIfAbsent(String.valueOf(token), k -> new LinkedHashSet<>());
    }

    private static int intParam(StubServer.Request request, String name, int fallback) {
        String value = request.query.get(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
