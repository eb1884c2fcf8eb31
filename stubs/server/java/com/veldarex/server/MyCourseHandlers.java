/*
 * Server stand-in for the net school's MyCourseService beyond the one-to-one lessons (those are
 * ExcHandlers'): the account's study summary, its classes (running and expired, lengthening one),
 * contracts and staged payment due, a class course with its lessons, playing a lesson, collecting
 * lessons, study records, evaluations and the consultant's details. Written for this
 * project from the app's service interface; data from server-seed.json ("netSchoolCourses").
 * Served under "netschool/" and knows the account by the school token; what the app posts is
 * kept and shows in later answers.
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

public class MyCourseHandlers {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private final StubServer server;
    /** Collected lesson ids by account. */
    private final Map<String, Set<Long>> collected = new HashMap<>();
    /** Lesson progress by account and lesson: {progress, frameTime}. */
    private final Map<String, Map<Long, JsonObject>> progress = new HashMap<>();
    /** The lesson each account played last, by course. */
    private final Map<String, Map<Long, Long>> lastLesson = new HashMap<>();
    private final List<JsonObject> evaluations = new ArrayList<>();
    /** The classes' days left and lengthenings left, by account (changed by lengthening). */
    private final Map<String, JsonArray> classes = new HashMap<>();
    private final long start = System.currentTimeMillis();

    public MyCourseHandlers(StubServer server) {
        this.server = server;
        for (JsonElement evaluation : data().getAsJsonArray("evaluations")) {
            evaluations.add(evaluation.getAsJsonObject().deepCopy());
        }
    }

    public void register() {
        String root = ExcHandlers.ROOT;
        server.on(root + "api/course/getStudyInfo", request -> withAccount(request, account -> {
            JsonObject info = seedAccount(account).getAsJsonObject("studyInfo").deepCopy();
            JsonObject profile = server.schoolUser.profile(account);
            info.addProperty("nickName", profile.get("nickName").getAsString());
            info.addProperty("icon", profile.get("icon").getAsString());
            info.addProperty("balance", server.schoolUser.balance(account));
            info.addProperty("payment", server.orders.paid(account) ? 1 : 0);
            JsonArray list = new JsonArray();
            list.add(info);
            return StubServer.success(list);
        }));
        server.on(root + "api/course/myCourses", request -> withAccount(request, account -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : classesOf(account)) {
                JsonObject owned = element.getAsJsonObject();
                if (expired(owned)) {
                    continue;
                }
                JsonObject course = course(owned.get("courseId").getAsLong());
                JsonObject entry = new JsonObject();
                entry.addProperty("courseName", course.get("courseName").getAsString());
                entry.add("lessons", nextLesson(owned, course));
                list.add(entry);
            }
            return StubServer.success(list);
        }));
        server.on(root + "api/course/myExpiredCourses", request -> withAccount(request, account -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : classesOf(account)) {
                if (expired(element.getAsJsonObject())) {
                    list.add(nextLesson(element.getAsJsonObject(), course(element.getAsJsonObject().get("courseId").getAsLong())));
                }
            }
            return StubServer.success(list);
        }));
        server.on(root + "api/course/checkLengthenPeriod", request -> withAccount(request, account -> {
            JsonObject owned = owned(account, longParam(request, "courseId"));
            return owned == null ? StubServer.failure("没有这门课程") : StubServer.success(owned.get("lengthenNum").getAsInt());
        }));
        // a lengthening gives the class 30 more days from now
        server.on(root + "api/course/applyLengthenPeriod", request -> withAccount(request, account -> {
            JsonObject owned = owned(account, longParam(request, "courseId"));
            if (owned == null) {
                return StubServer.failure("没有这门课程");
            }
            if (owned.get("lengthenNum").getAsInt() <= 0) {
                return StubServer.failure("该课程已不能再延期");
            }
            owned.addProperty("lengthenNum", owned.get("lengthenNum").getAsInt() - 1);
            owned.addProperty("expireDays", 30);
            return server.keep(request);
        }));
        server.on(root + "api/contract/getUserContracts", request -> withAccount(request, account -> {
            JsonArray contracts = seedAccount(account).getAsJsonArray("contracts").deepCopy();
            for (JsonObject signed : server.contracts.signed(account)) {
                contracts.add(signed.get("contract").deepCopy());
            }
            for (JsonElement contract : contracts) {
                contract.getAsJsonObject().addProperty("photoAdress", server.link(contract.getAsJsonObject().get("photoAdress").getAsString()));
            }
            return StubServer.success(contracts);
        }));
        server.on(root + "api/projectCourse/getStagSign", request -> withAccount(request, account ->
                StubServer.success(seedAccount(account).get("stagSign"))));
        server.on(root + "api/course/getCourseDetail", request -> withAccount(request, account ->
                courseDetail(account, course(longParam(request, "courseId")))));
        server.on(root + "api/course/getCourseDetailByGoodsId", request -> withAccount(request, account -> {
            long goodsId = longParam(request, "commodityId");
            for (JsonElement course : data().getAsJsonArray("classCourses")) {
                if (course.getAsJsonObject().get("commotidyId").getAsLong() == goodsId) {
                    return courseDetail(account, course.getAsJsonObject());
                }
            }
            return StubServer.failure("没有这门课程");
        }));
        StubServer.Handler consultant = request -> withAccount(request, account -> {
            JsonObject info = data().getAsJsonObject("consultant").deepCopy();
            info.addProperty("qrCode", server.link(info.get("qrCode").getAsString()));
            return StubServer.success(info);
        });
        server.on(root + "api/course/getBackFlowInfo", consultant);
        server.on(root + "api/course/getFeedbackInfo", consultant);
        // collecting a collected lesson takes it out of the collection
        server.on(root + "api/course/collectLesson", request -> withAccount(request, account -> {
            JsonObject lesson = lesson(longParam(request, "lessonId"));
            if (lesson == null) {
                return StubServer.failure("没有这节课");
            }
            Set<Long> mine = collected.computeIfAbsent(account, k -> new LinkedHashSet<>());
            if (!mine.remove(lesson.get("id").getAsLong())) {
                mine.add(lesson.get("id").getAsLong());
            }
            return server.keep(request);
        }));
        server.on(root + "api/course/cancelCollect", request -> withAccount(request, account -> {
            Set<Long> mine = collected.computeIfAbsent(account, k -> new LinkedHashSet<>());
            if (!mine.remove(longParam(request, "lessonId"))) {
                return StubServer.failure("这节课没有收藏");
            }
            return server.keep(request);
        }));
        server.on(root + "api/course/collectLessons", request -> withAccount(request, account -> {
            long courseId = longParam(request, "courseId");
            JsonArray list = new JsonArray();
            for (long lessonId : collected.getOrDefault(account, new LinkedHashSet<>())) {
                JsonObject lesson = lesson(lessonId);
                if (lesson.get("courseId").getAsLong() == courseId) {
                    list.add(lesson);
                }
            }
            for (JsonElement lesson : list) {
                decorate(account, lesson.getAsJsonObject());
            }
            return StubServer.success(list);
        }));
        // a recorded lesson may always play; a live one once it has started
        server.on(root + "api/course/lessonIsPlay", request -> withAccount(request, account -> {
            JsonObject lesson = lesson(longParam(request, "lessonId"));
            if (lesson == null) {
                return StubServer.failure("没有这节课");
            }
            return StubServer.success(lesson.get("lessonType").getAsInt() == 0 || lesson.get("startTime").getAsLong() <= System.currentTimeMillis());
        }));
        // a study record: the lesson's progress is where it stopped out of its length
        server.on(root + "api/course/uploadStudyRecord", request -> withAccount(request, account -> {
            JsonObject record = request.json();
            JsonObject lesson = lesson(record.has("videoId") ? record.get("videoId").getAsLong() : 0);
            if (lesson == null) {
                return StubServer.failure("没有这节课");
            }
            long duration = record.get("duration").getAsLong();
            long position = record.get("currentPositionWhenPlaying").getAsLong();
            String percent = duration <= 0 ? "0" : String.valueOf(Math.min(100.0, position * 1000 / duration / 10.0));
            JsonObject state = new JsonObject();
            state.addProperty("progress", percent);
            state.addProperty("progressFrameTime", position);
            progress.computeIfAbsent(account, k -> new HashMap<>()).put(lesson.get("id").getAsLong(), state);
            lastLesson.computeIfAbsent(account, k -> new HashMap<>()).put(lesson.get("courseId").getAsLong(), lesson.get("id").getAsLong());
            server.keep(request);
            JsonObject answer = new JsonObject();
            answer.addProperty("data", percent);
            return StubServer.success(answer);
        }));
        server.on(root + "api/course/evaluate", request -> withAccount(request, account -> {
            JsonObject body = request.json();
            JsonObject lesson = lesson(body.has("lessonId") ? body.get("lessonId").getAsLong() : 0);
            if (lesson == null) {
                return StubServer.failure("没有这节课");
            }
            JsonObject user = server.user(account);
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("courseId", lesson.get("courseId").getAsLong());
            evaluation.addProperty("lessonId", lesson.get("id").getAsLong());
            evaluation.addProperty("uid", user.get("uid").getAsString());
            evaluation.addProperty("userNickName", user.get("nickName").getAsString());
            evaluation.addProperty("star", body.get("star").getAsInt());
            evaluation.addProperty("content", body.has("content") ? body.get("content").getAsString() : "");
            evaluation.addProperty("createTime", java.time.LocalDate.now().toString());
            evaluations.add(0, evaluation);
            return server.keep(request);
        }));
        server.on(root + "api/course/evaluateInfo", request -> withAccount(request, account -> {
            JsonObject course = course(longParam(request, "courseId"));
            if (course == null) {
                return StubServer.failure("没有这门课程");
            }
            List<JsonObject> mine = evaluationsOf(course.get("id").getAsLong());
            int good = 0;
            for (JsonObject evaluation : mine) {
                good += evaluation.get("star").getAsInt() >= 4 ? 1 : 0;
            }
            JsonObject info = new JsonObject();
            info.addProperty("icon", "");
            info.addProperty("projectName", course.get("projectName").getAsString());
            info.addProperty("studyNum", course.get("applyNum").getAsLong());
            info.addProperty("goodReputatio", String.valueOf(mine.isEmpty() ? 0 : good * 100 / mine.size()));
            info.addProperty("hotSale", String.valueOf(course.get("studyingNum").getAsLong() * 100 / course.get("applyNum").getAsLong()));
            return StubServer.success(info);
        }));
        server.on(root + "api/course/evaluateList", request -> withAccount(request, account -> {
            List<JsonObject> mine = evaluationsOf(longParam(request, "courseId"));
            int page = (int) Math.max(1, longParam(request, "page"));
            int size = (int) Math.max(1, longParam(request, "pageSize"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                JsonObject evaluation = mine.get(i).deepCopy();
                evaluation.addProperty("star", evaluation.get("star").getAsString());
                list.add(evaluation);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", String.valueOf(mine.size()));
            data.add("eduCourseEvaluatas", list);
            return StubServer.success(data);
        }));
    }

    private interface AccountHandler {
        Object handle(String account);
    }

    private Object withAccount(StubServer.Request request, AccountHandler handler) {
        String account = server.schoolAccount(request);
        return account == null ? StubServer.failure("请先登录") : handler.handle(account);
    }

    private JsonObject data() {
        return server.seed().getAsJsonObject("netSchoolCourses");
    }

    private JsonObject seedAccount(String account) {
        JsonObject accounts = data().getAsJsonObject("accounts");
        return accounts.has(account) ? accounts.getAsJsonObject(account) : accounts.getAsJsonObject("friend-token");
    }

    private JsonArray classesOf(String account) {
        return classes.computeIfAbsent(account, k -> seedAccount(account).getAsJsonArray("classes").deepCopy());
    }

    private JsonObject owned(String account, long courseId) {
        for (JsonElement element : classesOf(account)) {
            if (element.getAsJsonObject().get("courseId").getAsLong() == courseId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean expired(JsonObject owned) {
        return owned.get("expireDays").getAsInt() < 0;
    }

    private static long longParam(StubServer.Request request, String name) {
        try {
            return Long.parseLong(request.query.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject course(long id) {
        for (JsonElement course : data().getAsJsonArray("classCourses")) {
            if (course.getAsJsonObject().get("id").getAsLong() == id) {
                return course.getAsJsonObject();
            }
        }
        return null;
    }

    /** A lesson with its course, times and video as the beans read them; null for no lesson. */
    private JsonObject lesson(long id) {
        for (JsonElement course : data().getAsJsonArray("classCourses")) {
            for (JsonElement section : course.getAsJsonObject().getAsJsonArray("sections")) {
                for (JsonElement element : section.getAsJsonObject().getAsJsonArray("lessons")) {
                    if (element.getAsJsonObject().get("id").getAsLong() == id) {
                        JsonObject lesson = element.getAsJsonObject().deepCopy();
                        lesson.addProperty("courseId", course.getAsJsonObject().get("id").getAsLong());
                        lesson.addProperty("courseName", course.getAsJsonObject().get("courseName").getAsString());
                        lesson.addProperty("recordUrl", server.link(lesson.get("recordUrl").getAsString()));
                        // Lesson times are computed here rather than stored: lesson number n
                        // starts n − 1 days after this handler object was built and ends 45
                        // minutes later. For example, lesson number 3 of a handler built at time T
                        // runs from T + 2 days to T + 2 days + 45 minutes.
                        long lessonStart = start + (lesson.get("number").getAsLong() - 1) * DAY;
                        lesson.addProperty("startTime", lessonStart);
                        lesson.addProperty("endTime", lessonStart + 45 * MINUTE);
                        return lesson;
                    }
                }
            }
        }
        return null;
    }

    /** What the account did with the lesson: collected, evaluated, its progress. */
    private void decorate(String account, JsonObject lesson) {
        long id = lesson.get("id").getAsLong();
        lesson.addProperty("isConllect", collected.getOrDefault(account, new LinkedHashSet<>()).contains(id) ? "1" : "0");
        boolean evaluated = false;
        JsonObject user = server.user(account);
        for (JsonObject evaluation : evaluations) {
            evaluated |= evaluation.get("lessonId").getAsLong() == id && evaluation.get("uid").getAsString().equals(user.get("uid").getAsString());
        }
        lesson.addProperty("evaluate", evaluated ? "1" : "0");
        JsonObject state = progress.getOrDefault(account, new HashMap<>()).get(id);
        lesson.addProperty("progress", state == null ? "0" : state.get("progress").getAsString());
        lesson.addProperty("progressFrameTime", state == null ? 0 : state.get("progressFrameTime").getAsLong());
    }

    /** The class's next lesson as my-courses lists it; the class's start is relative to now. */
    private JsonObject nextLesson(JsonObject owned, JsonObject course) {
        JsonObject first = course.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("lessons").get(0).getAsJsonObject();
        long startTime = System.currentTimeMillis() + owned.get("startOffsetMinutes").getAsLong() * MINUTE;
        JsonObject lesson = new JsonObject();
        lesson.addProperty("courseName", course.get("courseName").getAsString());
        lesson.addProperty("name", first.get("name").getAsString());
        lesson.addProperty("startTime", String.valueOf(startTime));
        lesson.addProperty("endTime", String.valueOf(owned.get("expireDays").getAsInt() < 0
                ? System.currentTimeMillis() + owned.get("expireDays").getAsLong() * DAY : startTime + 45 * MINUTE));
        lesson.addProperty("courseId", String.valueOf(course.get("id").getAsLong()));
        lesson.addProperty("id", String.valueOf(first.get("id").getAsLong()));
        lesson.addProperty("lengthenNum", String.valueOf(owned.get("lengthenNum").getAsInt()));
        return lesson;
    }

    /** The class course with its lessons as the account sees it; status 1 for a class it owns. */
    private Object courseDetail(String account, JsonObject course) {
        if (course == null) {
            return StubServer.failure("没有这门课程");
        }
        long id = course.get("id").getAsLong();
        JsonObject owned = owned(account, id);
        boolean mine = owned != null && !expired(owned);
        JsonObject detail = new JsonObject();
        detail.addProperty("courseName", course.get("courseName").getAsString());
        detail.addProperty("status", mine ? "1" : "0");
        detail.addProperty("applyNum", String.valueOf(course.get("applyNum").getAsLong()));
        detail.addProperty("studyingNum", String.valueOf(course.get("studyingNum").getAsLong()));
        detail.addProperty("commotidyId", course.get("commotidyId").getAsInt());
        detail.addProperty("contractStatus", owned != null && owned.has("contractStatus") ? owned.get("contractStatus").getAsString() : "1");
        detail.addProperty("coerceSign", "0");
        detail.addProperty("courseIntroUrl", "");
        detail.addProperty("courseIntroduce", "");
        JsonArray sections = new JsonArray();
        int total = 0;
        int collectNum = 0;
        for (JsonElement element : course.getAsJsonArray("sections")) {
            JsonObject section = new JsonObject();
            section.addProperty("sectionId", element.getAsJsonObject().get("sectionId").getAsString());
            section.addProperty("sectionName", element.getAsJsonObject().get("sectionName").getAsString());
            JsonArray lessons = new JsonArray();
            for (JsonElement seedLesson : element.getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject lesson = lesson(seedLesson.getAsJsonObject().get("id").getAsLong());
                decorate(account, lesson);
                lesson.addProperty("isAuthorization", mine ? "1" : lesson.get("isAuthorization").getAsInt() == 3 ? "3" : "0");
                collectNum += "1".equals(lesson.get("isConllect").getAsString()) ? 1 : 0;
                lessons.add(lesson);
            }
            total += lessons.size();
            section.addProperty("lessonNum", String.valueOf(lessons.size()));
            section.add("lessons", lessons);
            sections.add(section);
        }
        detail.addProperty("lessonTotalNum", String.valueOf(total));
        detail.addProperty("collectNum", String.valueOf(collectNum));
        Long last = lastLesson.getOrDefault(account, new HashMap<>()).get(id);
        if (last != null) {
            detail.addProperty("lastLessonId", String.valueOf(last));
            detail.addProperty("lastLessonNumber", lesson(last).get("number").getAsString());
            detail.addProperty("lastLessonTime", String.valueOf(progress.get(account).get(last).get("progressFrameTime").getAsLong()));
        }
        detail.add("sections", sections);
        return StubServer.success(detail);
    }

    private List<JsonObject> evaluationsOf(long courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject evaluation : evaluations) {
            if (evaluation.get("courseId").getAsLong() == courseId) {
                list.add(evaluation);
            }
        }
        return list;
    }
}
