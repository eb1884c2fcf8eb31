/*
 * Server stand-in for the net school's ExcService (the exclusive course: project types, teachers,
 * a teacher's time table and booking it) and for the one-to-one lessons of MyCourseService that the
 * bookings make. Written for this project from the app's service interfaces; data from
 * server-seed.json ("netSchool"). The net school is served under "netschool/" and knows the
 * account by the school token ("school-" + the app token, as getInterWebToken issues it).
 * A booking spends the account's course points (SchoolUserHandlers keeps the balance).
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExcHandlers {
    static final String ROOT = "/netschool/";
    static final long HALF_HOUR = 30 * 60 * 1000L;

    private final StubServer server;
    /** Booked slots by slot id: {id, tid, startTime, endTime, account}. */
    private final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();

    public ExcHandlers(StubServer server) {
        this.server = server;
    }

    public void register() {
        server.on(ROOT + "api/teacher/queryProject", request -> StubServer.success(netSchool().get("projects")));
        // the teachers of a project (sg), of one subject (subId, 0 for all), working on a day of
        // the range [startTime, endTime] (0 for no range)
        server.on(ROOT + "api/teacher/queryTeacherBySg", request -> {
            int subId = Integer.parseInt(request.query.getOrDefault("subId", "0"));
            int sg = Integer.parseInt(request.query.getOrDefault("sg", "0"));
            long start = Long.parseLong(request.query.getOrDefault("startTime", "0"));
            long end = Long.parseLong(request.query.getOrDefault("endTime", "0"));
            JsonArray list = new JsonArray();
            for (JsonElement element : netSchool().getAsJsonArray("teachers")) {
                JsonObject teacher = element.getAsJsonObject();
                if (teacher.get("projectId").getAsInt() != sg || (subId != 0 && !teaches(teacher, subId))) {
                    continue;
                }
                if (start != 0 && end != 0 && !worksBetween(teacher, start, end)) {
                    continue;
                }
                list.add(teacherAnswer(teacher));
            }
            return StubServer.success(list);
        });
        // a teacher's half-hour slots on the working days of [startTime, endTime]; booked ones
        // answer status 3, free ones 1
        server.on(ROOT + "api/teacherTime/queryTeacherTableData", request -> {
            JsonObject teacher = teacher(Integer.parseInt(request.query.getOrDefault("tid", "0")));
            if (teacher == null) {
                return StubServer.failure("没有这位老师");
            }
            long start = Long.parseLong(request.query.getOrDefault("startTime", "0"));
            long end = Long.parseLong(request.query.getOrDefault("endTime", "0"));
            JsonArray slots = new JsonArray();
            for (JsonObject slot : slots(teacher, start, end)) {
                slots.add(slot);
            }
            return StubServer.success(slots);
        });
        server.on(ROOT + "api/teacherTime/submitSelete", request -> {
            String account = server.schoolAccount(request);
            if (account == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            JsonObject teacher = teacher(body.has("teacherId") ? Integer.parseInt(body.get("teacherId").getAsString()) : 0);
            if (teacher == null) {
                return StubServer.failure("没有这位老师");
            }
            JsonArray ids = body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray();
            if (ids.size() == 0) {
                return StubServer.failure("请选择上课时间");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject slot = slot(teacher, id.getAsInt());
                if (slot == null || slot.get("startTime").getAsLong() <= System.currentTimeMillis()) {
                    return StubServer.failure("该时间不可预约");
                }
                if (bookings.containsKey(id.getAsInt())) {
                    return StubServer.failure("该时间已被预约");
                }
                chosen.add(slot);
            }
            // each lesson costs the teacher's price in course points
            int price = Integer.parseInt(teacher.getAsJsonObject("teacherExt").get("price").getAsString());
            if (!server.schoolUser.spend(account, price * chosen.size(), "预约一对一课程（" + teacher.get("username").getAsString() + "）")) {
                return StubServer.failure("课程点不足");
            }
            for (JsonObject slot : chosen) {
                JsonObject booking = slot.deepCopy();
                booking.addProperty("tid", teacher.get("userId").getAsInt());
                booking.addProperty("account", account);
                bookings.put(slot.get("id").getAsInt(), booking);
            }
            return server.keep(request);
        });
        server.on(ROOT + "api/teacherTime/myLessons", request -> lessons(request, false));
        server.on(ROOT + "api/teacherTime/myExpiredLessons", request -> lessons(request, true));
        server.on(ROOT + "api/teacherTime/askForLeave", this::callOff);
        server.on(ROOT + "api/teacherTime/cancelLesson", this::callOff);
    }

    private JsonObject netSchool() {
        return server.seed().getAsJsonObject("netSchool");
    }

    private JsonObject teacher(int userId) {
        for (JsonElement element : netSchool().getAsJsonArray("teachers")) {
            if (element.getAsJsonObject().get("userId").getAsInt() == userId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean teaches(JsonObject teacher, int subjectId) {
        for (JsonElement subject : teacher.getAsJsonArray("subjects")) {
            if (subject.getAsJsonObject().get("id").getAsInt() == subjectId) {
                return true;
            }
        }
        return false;
    }

    private static boolean worksOn(JsonObject teacher, LocalDate day) {
        for (JsonElement weekDay : teacher.getAsJsonArray("weekDays")) {
            if (weekDay.getAsInt() == day.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    private static boolean worksBetween(JsonObject teacher, long start, long end) {
        for (LocalDate day = date(start); !day.isAfter(date(end)); day = day.plusDays(1)) {
            if (worksOn(teacher, day)) {
                return true;
            }
        }
        return false;
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private JsonObject teacherAnswer(JsonObject teacher) {
        JsonObject answer = teacher.deepCopy();
        answer.remove("projectId");
        answer.remove("weekDays");
        JsonObject ext = answer.getAsJsonObject("teacherExt");
        ext.addProperty("videoUrl", server.link(ext.get("videoUrl").getAsString()));
        return answer;
    }

    /** The teacher's slots of the working days from start to end, in time order. */
    private List<JsonObject> slots(JsonObject teacher, long start, long end) {
        List<JsonObject> slots = new ArrayList<>();
        for (LocalDate day = date(start); !day.isAfter(date(end)); day = day.plusDays(1)) {
            if (!worksOn(teacher, day)) {
                continue;
            }
            JsonArray hours = netSchool().getAsJsonArray("slotHours");
            for (int h = 0; h < hours.size(); h++) {
                for (int half = 0; half < 2; half++) {
                    long startTime = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                            + hours.get(h).getAsInt() * 2 * HALF_HOUR + half * HALF_HOUR;
                    if (startTime < start || startTime > end) {
                        continue;
                    }
                    int id = teacher.get("userId").getAsInt() % 1000 * 1_000_000
                            + (int) (day.toEpochDay() % 10_000) * 100 + h * 2 + half + 1;
                    JsonObject slot = new JsonObject();
                    slot.addProperty("id", id);
                    slot.addProperty("startTime", startTime);
                    slot.addProperty("endTime", startTime + HALF_HOUR);
                    slot.addProperty("status", bookings.containsKey(id) ? 3 : 1);
                    slots.add(slot);
                }
            }
        }
        return slots;
    }

    private JsonObject slot(JsonObject teacher, int id) {
        long day = id % 1_000_000 / 100;
        long today = LocalDate.now().toEpochDay();
        // slot ids carry the day number modulo 10000; the day is the one nearest to today
        long epochDay = today - Math.floorMod(today - day, 10_000L);
        if (today - epochDay > 5_000) {
            epochDay += 10_000;
        }
        long dayStart = LocalDate.ofEpochDay(epochDay).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonObject slot : slots(teacher, dayStart, dayStart + 24 * 2 * HALF_HOUR - 1)) {
            if (slot.get("id").getAsInt() == id) {
                return slot;
            }
        }
        return null;
    }

    /** The account's booked lessons, to come or past, as OneByOneCourseBean reads them. */
    private Object lessons(StubServer.Request request, boolean expired) {
        String account = server.schoolAccount(request);
        if (account == null) {
            return StubServer.failure("请先登录");
        }
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject booking : bookings.values()) {
            if (!booking.get("account").getAsString().equals(account)
                    || (booking.get("endTime").getAsLong() <= now) != expired) {
                continue;
            }
            JsonObject teacher = teacher(booking.get("tid").getAsInt());
            JsonObject lesson = new JsonObject();
            lesson.addProperty("lessonId", booking.get("id").getAsString());
            lesson.addProperty("username", teacher.get("username").getAsString());
            lesson.addProperty("icon", teacher.getAsJsonObject("teacherExt").get("icon").getAsString());
            lesson.addProperty("startTime", booking.get("startTime").getAsString());
            lesson.addProperty("endTime", booking.get("endTime").getAsString());
            lesson.addProperty("courseUrl", server.link("pages/lesson-" + booking.get("id").getAsString() + ".html"));
            lesson.addProperty("cancelStatus", "0");
            lesson.addProperty("ongoing", booking.get("startTime").getAsLong() <= now && !expired);
            list.add(lesson);
        }
        return StubServer.success(list);
    }

    /** Calls a lesson to come off: the booking is dropped and its time is free again. */
    private Object callOff(StubServer.Request request) {
        String account = server.schoolAccount(request);
        if (account == null) {
            return StubServer.failure("请先登录");
        }
        JsonObject booking = bookings.get(Integer.parseInt(request.query.getOrDefault("lessonId", "0")));
        if (booking == null || !booking.get("account").getAsString().equals(account)) {
            return StubServer.failure("没有这节课");
        }
        if (booking.get("startTime").getAsLong() <= System.currentTimeMillis()) {
            return StubServer.failure("课程已开始，不能取消");
        }
        bookings.remove(booking.get("id").getAsInt());
        server.keep(request.path, booking);
        return StubServer.success(null);
    }
}
