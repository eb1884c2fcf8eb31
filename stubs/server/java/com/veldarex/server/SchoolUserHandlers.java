/*
 * Server stand-in for the net school's account screens of MyCourseService: the school profile
 * (name, sex, picture, phone with a text message code), signing out of the school, the course
 * points (balance and records) and the feedback page. Written for this project from the app's service interface; data
 * from server-seed.json ("schoolUser", the accounts of "users", the area codes of "countries").
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolUserHandlers {
    private static final String ROOT = ExcHandlers.ROOT;

    private final StubServer server;
    /** Each account's school profile, as edited. */
    private final Map<String, JsonObject> profiles = new HashMap<>();
    /** The pictures the profiles uploaded, by file name. */
    private final Map<String, byte[]> icons = new HashMap<>();

    public SchoolUserHandlers(StubServer server) {
        this.server = server;
    }

    /** The school profile of an account (from its app account and the seed), as edited. */
    public JsonObject profile(String account) {
        return profiles.computeIfAbsent(account, key -> {
            JsonObject user = server.user(key);
            JsonObject profile = new JsonObject();
            profile.addProperty("uid", user.get("uid").getAsString());
            profile.addProperty("nickName", user.get("nickName").getAsString());
            profile.addProperty("icon", user.get("icon").getAsString());
            profile.addProperty("sex", user.get("sex").getAsInt());
            JsonObject school = seed().getAsJsonObject("profiles").getAsJsonObject(key);
            profile.addProperty("phone", school == null ? "" : school.get("phone").getAsString());
            profile.addProperty("payment", school != null && school.get("payment").getAsBoolean());
            return profile;
        });
    }

    /** An account's course points: the one balance the points page, my courses and booking read. */
    public String balance(String account) {
        JsonObject balance = seed().getAsJsonObject("balances").getAsJsonObject(account);
        return balance == null ? "0" : balance.get("balance").getAsString();
    }

    /** Spends course points: lowers the balance and adds a record; false where the balance is short. */
    public boolean spend(String account, int points, String desc) {
        int left = Integer.parseInt(balance(account));
        if (left < points) {
            return false;
        }
        seed().getAsJsonObject("balances").getAsJsonObject(account).addProperty("balance", String.valueOf(left - points));
        JsonObject record = new JsonObject();
        record.addProperty("account", account);
        record.addProperty("consumptionDesc", desc);
        record.addProperty("consumptionCount", "-" + points);
        record.addProperty("consumptionWay", "2");
        record.addProperty("consumptionTime", System.currentTimeMillis());
        seed().getAsJsonArray("records").add(record);
        return true;
    }

    public SchoolUserHandlers register() {
        server.on(ROOT + "api/user/getSchoolUserInfo", request -> {
            String account = server.schoolAccount(request);
            return account == null ? StubServer.failure("请先登录") : StubServer.success(profile(account));
        });
        server.on(ROOT + "api/user/updateSchoolName", request -> {
            String name = request.query.getOrDefault("nickName", "").trim();
            if (name.length() > 20) {
                return StubServer.failure("昵称不能超过20个字符");
            }
            return edit(request, "nickName", name);
        });
        server.on(ROOT + "api/user/updateSchoolSex", request -> {
            String sex = request.query.getOrDefault("sex", "");
            return "1".equals(sex) || "2".equals(sex) ? edit(request, "sex", sex) : StubServer.failure("性别不正确");
        });
        // the picture, sent as a multipart form: kept and served as the profile's icon
        server.on(ROOT + "api/user/updateSchoolIcon", request -> {
            String account = server.schoolAccount(request);
            if (account == null) {
                return StubServer.failure("请先登录");
            }
            if (!request.body.contains("filename=")) {
                return StubServer.failure("没有收到图片");
            }
            String name = profile(account).get("uid").getAsString() + "-" + icons.size() + ".png";
            icons.put(name, request.files("file").get(0).getValue());
            return edit(request, "icon", server.link("netschool/files/icons/" + name));
        });
        server.on(ROOT + "files/icons/", request -> StubServer.file(icons.getOrDefault(request.path.substring((ROOT + "files/icons/").length()), MyHandlers.CommunityPicture.PNG), "image/png"));
        // the feedback page, opened with the profile posted as a form; what is written there is kept
        server.on(ROOT + "feedback", request -> {
            Map<String, String> form = StubServer.parseQuery(request.body);
            String page = "<html><body><form method=\"post\" action=\"feedback/submit\">"
                    + "<input type=\"hidden\" name=\"openid\" value=\"" + html(form.getOrDefault("openid", "")) + "\">"
                    + "<p>" + html(form.getOrDefault("nickname", "")) + "</p><textarea name=\"content\"></textarea>"
                    + "<button type=\"submit\">提交</button></form></body></html>";
            return StubServer.file(page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        server.on(ROOT + "feedback/submit", request -> {
            Map<String, String> form = StubServer.parseQuery(request.body);
            String content = form.getOrDefault("content", "").trim();
            String answer = content.isEmpty() ? "请输入反馈内容" : "感谢您的反馈";
            if (!content.isEmpty()) {
                JsonObject record = new JsonObject();
                record.addProperty("openid", form.getOrDefault("openid", ""));
                record.addProperty("content", content);
                server.keep(request.path, record);
            }
            return StubServer.file(("<html><body><p>" + answer + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        server.on(ROOT + "api/user/getNumAreas", request -> StubServer.success(server.seed("countries")));
        // a code for the phone, printed as the text message would bring it
        server.on(ROOT + "api/user/sendPhoneCode", request -> {
            if (server.schoolAccount(request) == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject body = request.json();
            String phone = body.has("phone") ? body.get("phone").getAsString() : "";
            if (!phone.matches("\\d{5,15}")) {
                return StubServer.failure("手机号格式不正确");
            }
            server.sendCode(body.has("numArea") ? body.get("numArea").getAsString() : "", phone);
            return StubServer.success(null);
        });
        server.on(ROOT + "api/user/updateSchoolPhone", request -> {
            String phone = request.query.getOrDefault("phone", "");
            String code = request.query.getOrDefault("code", "");
            if (!server.takeCode(phone, code)) {
                return StubServer.failure("验证码错误");
            }
            return edit(request, "phone", phone);
        });
        // signing out of the school (the settings screen): kept, the school token stays the account's
        server.on(ROOT + "api/user/logout", request -> {
            if (server.schoolAccount(request) == null) {
                return StubServer.failure("请先登录");
            }
            return server.keep(request);
        });
        // the balance and a page of the records, newest first
        server.on(ROOT + "api/user/getBalance", request -> {
            String account = server.schoolAccount(request);
            if (account == null) {
                return StubServer.failure("请先登录");
            }
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            int size = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : seed().getAsJsonArray("records")) {
                if (element.getAsJsonObject().get("account").getAsString().equals(account)) {
                    mine.add(0, element.getAsJsonObject());
                }
            }
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
                JsonObject record = mine.get(i).deepCopy();
                record.remove("account");
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.add("eduUserExt", seed().getAsJsonObject("balances").get(account));
            data.add("jilu", records);
            return StubServer.success(data);
        });
        return this;
    }

    private JsonObject seed() {
        return server.seed().getAsJsonObject("schoolUser");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Keeps one field of the account's profile. */
    private Object edit(StubServer.Request request, String field, String value) {
        String account = server.schoolAccount(request);
        if (account == null) {
            return StubServer.failure("请先登录");
        }
        if (value.isEmpty()) {
            return StubServer.failure("内容不能为空");
        }
        profile(account).addProperty(field, value);
        server.keep(request.path, profile(account).deepCopy());
        return StubServer.success(null);
    }
}
