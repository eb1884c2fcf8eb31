/*
 * Server stand-in for the net school's CenterCourseService (the course centre: course tags, the
 * learn, interest and open courses of a tag, a project's course list, the recommended courses
 * of each tag).
 * Written for this project from the app's service interface; data from server-seed.json
 * ("netSchool"). Served under "netschool/" with the school token.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CenterCourseHandlers {
    private final StubServer server;

    public CenterCourseHandlers(StubServer server) {
        this.server = server;
    }

    public void register() {
        String root = ExcHandlers.ROOT;
        server.on(root + "api/course/getProjects", request -> StubServer.success(netSchool().get("courseTags")));
        server.on(root + "api/commodity/learnCourse", request -> StubServer.success(ofTag("learnCourses", tag(request, "sg"))));
        server.on(root + "api/commodity/interestCourse", request -> StubServer.success(ofTag("interestCourses", tag(request, "sg"))));
        server.on(root + "api/commodity/openCourse", request -> StubServer.success(ofTag("openCourses", tag(request, "sg"))));
        // one project's system course, interest courses and open courses
        server.on(root + "api/projectCourse/projectCourses", request -> {
            int domain = tag(request, "domain");
            JsonObject commodity = new JsonObject();
            JsonArray learn = ofTag("learnCourses", domain);
            if (learn.size() > 0) {
                commodity.addProperty("title", learn.get(0).getAsJsonObject().get("projectName").getAsString());
                commodity.addProperty("subTitle", learn.get(0).getAsJsonObject().get("desc").getAsString());
                JsonArray courses = new JsonArray();
                for (JsonElement course : learn) {
                    JsonObject copy = course.getAsJsonObject().deepCopy();
                    copy.addProperty("commodityId", copy.get("id").getAsLong());
                    courses.add(copy);
                }
                commodity.add("commodityCourses", courses);
            }
            JsonObject data = new JsonObject();
            data.add("commodityCourse", learn.size() > 0 ? commodity : null);
            data.add("interestCourses", ofTag("interestCourses", domain));
            data.add("courseOpens", ofTag("openCourses", domain));
            return StubServer.success(data);
        });
        // the courses of every tag (its system and interest courses), one group a tag; a video
        // names its course and the course's first lesson
        server.on(root + "api/course/getHoemCourse", request -> {
            JsonArray groups = new JsonArray();
            for (JsonElement tag : netSchool().getAsJsonArray("courseTags")) {
                int tagId = tag.getAsJsonObject().get("id").getAsInt();
                JsonArray videos = new JsonArray();
                JsonArray courses = ofTag("learnCourses", tagId);
                courses.addAll(ofTag("interestCourses", tagId));
                for (JsonElement course : courses) {
                    JsonObject video = new JsonObject();
                    video.addProperty("id", course.getAsJsonObject().get("id").getAsLong());
                    video.addProperty("sectionId", course.getAsJsonObject().get("leessonId").getAsLong());
                    video.addProperty("title", course.getAsJsonObject().get("name").getAsString());
                    videos.add(video);
                }
                JsonObject sub = new JsonObject();
                sub.add("videos", videos);
                JsonArray list = new JsonArray();
                list.add(sub);
                JsonObject group = new JsonObject();
                group.addProperty("id", tagId);
                group.addProperty("name", tag.getAsJsonObject().get("name").getAsString());
                group.add("list", list);
                groups.add(group);
            }
            return StubServer.success(groups);
        });
        server.on(root + "api/course/getUserInfo", request -> {
            JsonObject user = server.user(server.schoolAccount(request));
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("uid", user.get("uid").getAsString());
            data.addProperty("nickName", user.get("nickName").getAsString());
            return StubServer.success(data);
        });
    }

    private JsonObject netSchool() {
        return server.seed().getAsJsonObject("netSchool");
    }

    private static int tag(StubServer.Request request, String name) {
        return Integer.parseInt(request.query.getOrDefault(name, "0"));
    }

    /** The items of a list in the seed that belong to a tag, with their videos as full addresses. */
    private JsonArray ofTag(String list, int tag) {
        JsonArray items = new JsonArray();
        for (JsonElement element : netSchool().getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("tag").getAsInt() == tag) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.remove("tag");
                if (item.has("videoUrl")) {
                    item.addProperty("videoUrl", server.link(item.get("videoUrl").getAsString()));
                }
                items.add(item);
            }
        }
        return items;
    }
}
