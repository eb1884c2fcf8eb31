/*
 * The server stand-in's answers to the forty-tones calls (FortyService, VoicePracticeService):
 * the tones by line from the seed, and per account the tones studied (saveUserStudy), the review
 * answers (saveOneTest: right ones mastered, wrong ones kept as mistakes), the line test stars
 * (saveUserTestResults). Progress, the study list, the mastered grid and the review and error
 * tests are built from that state.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FortyHandlers {

    /** What one account has done. */
    static class Progress {
        final Set<Integer> learned = new LinkedHashSet<>();
        final Set<Integer> mastered = new LinkedHashSet<>();
        final Set<Integer> mistakes = new LinkedHashSet<>();
        final Set<Integer> reviewed = new LinkedHashSet<>();
        final Map<Integer, Integer> stars = new HashMap<>();
        int right;
        int wrong;
    }

    private final StubServer server;
    private final JsonObject forty;
    private final Map<String, Progress> progressByToken = new HashMap<>();

    public FortyHandlers(StubServer server) {
        this.server = server;
        this.forty = server.seed().getAsJsonObject("forty");
    }

    public void register() {
        server.on("/api/syllable/progress", request -> {
            Progress p = progressOf(request);
            if (p == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", allTones().size());
            data.addProperty("studyProgress", p.learned.size());
            data.addProperty("toDayStudyCount", p.learned.size());
            data.addProperty("review", p.reviewed.size());
            data.addProperty("rightNum", p.right);
            data.addProperty("errorNum", p.wrong);
            return StubServer.success(data);
        });
        server.on("/api/syllabletwo/studyList", request -> tonesAnswer(request, true));
        server.on("/api/syllabletwo/masterList", request -> tonesAnswer(request, false));
        server.on("/api/syllabletwo/masterExplain", request -> StubServer.success(forty.get("masterExplain")));
        server.on("/api/syllabletwo/getTypeList", request -> StubServer.success(forty.get("practiceTypes")));
        server.on("/api/syllable/saveUserStudy", request -> {
            Progress p = progressOf(request);
            if (p == null) {
                return StubServer.failure("请先登录");
            }
            for (JsonElement id : JsonParser.parseString(request.body).getAsJsonArray()) {
                // 0 stands for a page the app never showed
                if (id.getAsInt() != 0) {
                    p.learned.add(id.getAsInt());
                }
            }
            JsonObject record = new JsonObject();
            record.add("ids", JsonParser.parseString(request.body));
            server.keep(request.path, record);
            return StubServer.success(null);
        });
        server.on("/api/syllable/saveOneTest", request -> {
            Progress p = progressOf(request);
            if (p == null) {
                return StubServer.failure("请先登录");
            }
            int id = Integer.parseInt(request.query.get("id"));
            boolean correct = Boolean.parseBoolean(request.query.get("correct"));
            p.reviewed.add(id);
            if (correct) {
                p.right++;
                p.mastered.add(id);
                p.mistakes.remove(id);
            } else {
                p.wrong++;
                p.mistakes.add(id);
                p.mastered.remove(id);
            }
            return server.keep(request);
        });
        server.on("/api/syllable/saveUserTestResults", request -> {
            Progress p = progressOf(request);
            if (p == null) {
                return StubServer.failure("请先登录");
            }
            if (request.query.containsKey("lineNum")) {
                int count = Integer.parseInt(request.query.get("count"));
                int correct = Integer.parseInt(request.query.get("correct"));
                p.stars.put(Integer.parseInt(request.query.get("lineNum")), count == 0 ? 0 : correct * 5 / count);
            }
            return server.keep(request);
        });
        server.on("/api/vocabularyUserMistake", request -> {
            Progress p = progressOf(request);
            if (p == null) {
                return StubServer.failure("请先登录");
            }
            p.reviewed.clear();
            return StubServer.success(null);
        });
        server.on("/api/syllabletwo/getReviewTest", request -> {
            Progress p = progressOf(request);
            if (p == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject practiceType = practiceType(request.query.get("type"));
            if (practiceType == null) {
                return StubServer.failure("没有这种题型");
            }
            return StubServer.success(withWriting(questions(p.learned, practiceType)));
        });
        server.on("/api/syllabletwo/getErrorTest", request -> {
            Progress p = progressOf(request);
            if (p == null) {
                return StubServer.failure("请先登录");
            }
            return StubServer.success(withWriting(questions(p.mistakes, practiceType("1"))));
        });
        server.on("/api/syllablePiece/getData", request -> {
            int type = Integer.parseInt(request.query.getOrDefault("type", "0"));
            JsonArray pieces = new JsonArray();
            for (JsonElement piece : forty.getAsJsonArray("spellPieces")) {
                if (type == 0 || piece.getAsJsonObject().get("type").getAsInt() == type) {
                    pieces.add(piece);
                }
            }
            JsonObject data = new JsonObject();
            data.add("syllablePieces", pieces);
            return StubServer.success(data);
        });
        server.on("/api/syllableKnowledge/list", request -> StubServer.success(forty.get("voiceUnits")));
        server.on("/api/syllableKnowledge/detail", request -> {
            JsonObject unit = voiceUnit(request.query.get("id"));
            if (unit == null) {
                return StubServer.failure("没有这个单元");
            }
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> section : forty.getAsJsonObject("sections").entrySet()) {
                for (JsonElement line : section.getValue().getAsJsonArray()) {
                    if (line.getAsJsonObject().get("lineNum").getAsInt() == unit.get("lineNum").getAsInt()) {
                        for (JsonElement seedItem : line.getAsJsonObject().getAsJsonArray("items")) {
                            JsonObject item = new JsonObject();
                            item.add("id", seedItem.getAsJsonObject().get("id"));
                            item.add("syllables", seedItem.getAsJsonObject().get("syllables"));
                            item.addProperty("pronunciationSkills", "跟读「" + seedItem.getAsJsonObject().get("syllables").getAsString() + "」，口型放松");
                            items.add(item);
                        }
                    }
                }
            }
            return StubServer.success(items);
        });
        server.on("/api/syllableKnowledge/studyPoint", request -> {
            if (progressOf(request) == null) {
                return StubServer.failure("请先登录");
            }
            return server.keep(request);
        });
        server.on("/api/syllableKnowledge/saveVoicePractice", request -> {
            if (progressOf(request) == null) {
                return StubServer.failure("请先登录");
            }
            return server.keep(request);
        });
        server.on("/api/syllable/info", request -> {
            for (Map.Entry<String, JsonElement> section : forty.getAsJsonObject("sections").entrySet()) {
                for (JsonElement line : section.getValue().getAsJsonArray()) {
                    if (line.getAsJsonObject().get("lineNum").getAsString().equals(request.query.get("lineNum"))) {
                        return StubServer.success(line.getAsJsonObject().get("items"));
                    }
                }
            }
            return StubServer.failure("没有这一行");
        });
        server.on("/api/syllabletwo/testLineTopic", request -> lineQuestions(request.query.get("lineNum"), true));
        server.on("/api/syllable/practiceTopic", request -> wordQuestions(request.query.get("id")));
        // a unit's practice screen answers by options alone: choosing questions only
        server.on("/api/syllableChangeItem/practiceTopic", request -> {
            JsonObject unit = voiceUnit(request.query.get("id"));
            return unit == null ? StubServer.failure("没有这个知识点") : lineQuestions(unit.get("lineNum").getAsString(), false);
        });
        server.on("/api/syllablePiece/practiceTopic", request -> pieceQuestions(Integer.parseInt(request.query.getOrDefault("type", "0"))));
        server.on("/api/syllablePiece/testTopic", request -> pieceQuestions(0));
        server.on("/api/syllable/saveUserPractice", request -> {
            if (progressOf(request) == null) {
                return StubServer.failure("请先登录");
            }
            return server.keep(request);
        });
        server.on("/api/syllableKnowledge/saveWordPractice", request -> {
            if (progressOf(request) == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            server.keep(request.path, body);
            int all = body.get("allCount").getAsInt();
            int right = body.get("rightCount").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("allCount", all);
            data.addProperty("rightNum", right);
            data.addProperty("percent", all == 0 ? "0%" : right * 100 / all + "%");
            return StubServer.success(data);
        });
    }

    private JsonObject voiceUnit(String id) {
        for (JsonElement unit : forty.getAsJsonArray("voiceUnits")) {
            if (unit.getAsJsonObject().get("id").getAsString().equals(id)) {
                return unit.getAsJsonObject();
            }
        }
        return null;
    }

    /** The questions of one line of tones, by its line number; with writing, also a writing question per tone. */
    private JsonObject lineQuestions(String lineNum, boolean writing) {
        for (Map.Entry<String, JsonElement> section : forty.getAsJsonObject("sections").entrySet()) {
            for (JsonElement line : section.getValue().getAsJsonArray()) {
                if (line.getAsJsonObject().get("lineNum").getAsString().equals(lineNum)) {
                    java.util.List<Integer> ids = new java.util.ArrayList<>();
                    for (JsonElement item : line.getAsJsonObject().getAsJsonArray("items")) {
                        ids.add(item.getAsJsonObject().get("id").getAsInt());
                    }
                    JsonArray questions = questions(ids, practiceType("1"));
                    return StubServer.success(writing ? withWriting(questions) : questions);
                }
            }
        }
        return StubServer.failure("没有这一行");
    }

    /** The question of one tone, by its id. */
    private JsonObject wordQuestions(String id) {
        for (int tone : toneItems().keySet()) {
            if (String.valueOf(tone).equals(id)) {
                return StubServer.success(withWriting(questions(java.util.List.of(tone), practiceType("1"))));
            }
        }
        return StubServer.failure("没有这个字");
    }

    /** The questions of the spelling pieces of one type (0: all). */
    private JsonObject pieceQuestions(int type) {
        Map<Integer, String> pieces = new java.util.LinkedHashMap<>();
        java.util.List<Integer> asked = new java.util.ArrayList<>();
        for (JsonElement element : forty.getAsJsonArray("spellPieces")) {
            JsonObject piece = element.getAsJsonObject();
            pieces.put(piece.get("id").getAsInt(), piece.get("word").getAsString());
            if (type == 0 || piece.get("type").getAsInt() == type) {
                asked.add(piece.get("id").getAsInt());
            }
        }
        return StubServer.success(questions(asked, pieces, pieces, practiceType("1")));
    }

    private Progress progressOf(StubServer.Request request) {
        if (!server.signedIn(request.token)) {
            return null;
        }
        return progressByToken.computeIfAbsent(request.token, k -> new Progress());
    }

    /** Every tone of the seed: id to syllable. */
    private Map<Integer, String> allTones() {
        return tones("syllables");
    }

    /** Every tone of the seed: id to the given field of its item. */
    private Map<Integer, String> tones(String field) {
        Map<Integer, String> tones = new java.util.LinkedHashMap<>();
        toneItems().forEach((id, item) -> tones.put(id, item.get(field).getAsString()));
        return tones;
    }

    /** Every tone item of the seed by its id, in the seed's order. */
    private Map<Integer, JsonObject> toneItems() {
        Map<Integer, JsonObject> items = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> section : forty.getAsJsonObject("sections").entrySet()) {
            for (JsonElement line : section.getValue().getAsJsonArray()) {
                for (JsonElement item : line.getAsJsonObject().getAsJsonArray("items")) {
                    items.put(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
                }
            }
        }
        return items;
    }

    /** The seed's practice type of this number, or null. */
    private JsonObject practiceType(String type) {
        for (JsonElement practiceType : forty.getAsJsonArray("practiceTypes")) {
            if (practiceType.getAsJsonObject().get("type").getAsString().equals(type)) {
                return practiceType.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Each tone question followed by a writing question of its tone (the seed's writing type): no
     * options, the tone's ext, the strokes the writing row shows and checks.
     */
    private JsonArray withWriting(JsonArray questions) {
        Map<Integer, JsonObject> items = toneItems();
        JsonArray list = new JsonArray();
        for (JsonElement question : questions) {
            list.add(question);
            JsonObject item = items.get(question.getAsJsonObject().get("id").getAsInt());
            if (item != null) {
                JsonObject writing = question.getAsJsonObject().deepCopy();
                writing.remove("options");
                writing.add("title", forty.getAsJsonObject("writingType").get("name"));
                writing.add("type", forty.getAsJsonObject("writingType").get("type"));
                writing.add("ext", item.get("ext"));
                list.add(writing);
            }
        }
        return list;
    }

    /** The tones by section and line, each marked learned and mastered for the account. */
    private JsonObject tonesAnswer(StubServer.Request request, boolean withStars) {
        Progress p = progressOf(request);
        if (p == null) {
            return StubServer.failure("请先登录");
        }
        JsonObject data = new JsonObject();
        int stars = 0;
        for (Map.Entry<String, JsonElement> section : forty.getAsJsonObject("sections").entrySet()) {
            JsonArray lines = new JsonArray();
            for (JsonElement seedLine : section.getValue().getAsJsonArray()) {
                JsonObject line = seedLine.getAsJsonObject().deepCopy();
                int star = p.stars.getOrDefault(line.get("lineNum").getAsInt(), 0);
                stars += star;
                if (withStars) {
                    line.addProperty("star", star);
                }
                for (JsonElement item : line.getAsJsonArray("items")) {
                    int id = item.getAsJsonObject().get("id").getAsInt();
                    item.getAsJsonObject().addProperty("isLearn", p.learned.contains(id) ? 1 : 0);
                    item.getAsJsonObject().addProperty("isMaster", p.mastered.contains(id) ? 1 : 0);
                }
                lines.add(line);
            }
            data.add(section.getKey(), lines);
        }
        data.addProperty("star", stars);
        return StubServer.success(data);
    }

    /**
     * One question of the practice type per tone, the other tones of the seed as wrong options.
     * 听音选字 plays the tone and offers tones, 看字选音 shows it and offers their sounds.
     */
    private JsonArray questions(Iterable<Integer> ids, JsonObject practiceType) {
        return questions(ids, allTones(), practiceType.get("type").getAsInt() == 2 ? tones("rome") : allTones(), practiceType);
    }

    /** One choose question per id: its topic, and its answer and the other answers of the pool as options. */
    private JsonArray questions(Iterable<Integer> ids, Map<Integer, String> topics, Map<Integer, String> tones, JsonObject practiceType) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject question = new JsonObject();
            question.addProperty("id", id);
            question.add("title", practiceType.get("name"));
            question.addProperty("topicContent", topics.get(id));
            question.add("type", practiceType.get("type"));
            question.addProperty("isMult", 0);
            question.addProperty("timeout", 0);
            question.addProperty("randomNum", id * 1000L);
            JsonArray options = new JsonArray();
            int added = 0;
            for (Map.Entry<Integer, String> tone : tones.entrySet()) {
                if (tone.getKey() == id || added < 3) {
                    JsonObject option = new JsonObject();
                    option.addProperty("type", 1);
                    option.addProperty("optionContent", tone.getValue());
                    option.addProperty("correct", tone.getKey() == id);
                    options.add(option);
                    if (tone.getKey() != id) {
                        added++;
                    }
                }
            }
            question.add("options", options);
            list.add(question);
        }
        return list;
    }
}
