/*
 * Server stand-in for CourseRefuelService (booking a custom course), written for this project
 * from the app's service interface. The configuration comes from server-seed.json
 * ("courseRefuel"); each account's booking is kept in memory and shows in its booked list.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class CourseRefuelHandlers {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final StubServer server;

    CourseRefuelHandlers(StubServer server) {
        this.server = server;
    }

    void register() {
        Map<String, JsonObject> bookings = new HashMap<>();
        server.on("/api/courseRefuel/getCourseRefuelCfg", request -> {
            JsonObject config = server.seed().getAsJsonObject("courseRefuel");
            JsonObject data = new JsonObject();
            data.addProperty("currentTime", System.currentTimeMillis());
            data.addProperty("wx", config.get("wx").getAsString());
            data.addProperty("img", config.get("img").getAsString());
            return StubServer.success(data);
        });
        // type 1: the days the user chose (startTime..endTime); type 2: booked now, to be taken
        // within the configured hours
        server.on("/api/courseRefuel/addCourseRefuel", request -> {
            if (!server.signedIn(request)) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            int type = body.has("type") ? body.get("type").getAsInt() : 0;
            long start = body.has("startTime") ? body.get("startTime").getAsLong() : 0;
            long end = body.has("endTime") ? body.get("endTime").getAsLong() : 0;
            JsonObject booking = new JsonObject();
            booking.addProperty("type", type);
            if (type == 1) {
                if (start <= 0 || end < start) {
                    return StubServer.failure("请选择上课时间");
                }
                booking.addProperty("startTime", start);
                booking.addProperty("endTime", end);
                booking.addProperty("appointmentTime", end + DAY);
            } else if (type == 2) {
                long now = System.currentTimeMillis();
                long until = now + server.seed().getAsJsonObject("courseRefuel").get("countdownHours").getAsLong() * 3600_000L;
                booking.addProperty("startTime", now);
                booking.addProperty("endTime", until);
                booking.addProperty("appointmentTime", until);
            } else {
                return StubServer.failure("预约类型有误");
            }
            server.keep(request.path, body);
            bookings.put(request.token, booking);
            return StubServer.success(null);
        });
        server.on("/api/courseRefuel/courseRefuelByUserList", request -> {
            if (!server.signedIn(request)) {
                return StubServer.failure("请先登录");
            }
            JsonObject booking = bookings.get(request.token);
            JsonObject data = booking == null ? new JsonObject() : booking.deepCopy();
            data.add("courseRefuels", booking == null ? new JsonArray()
                    : server.seed().getAsJsonObject("courseRefuel").getAsJsonArray("courses"));
            return StubServer.success(data);
        });
    }
}
