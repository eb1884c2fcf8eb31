/*
 * Part of the server stand-in (see StubServer): the sign-in requests of the app's LoginService.
 * A phone signs in with the code the server issued for it (printed on the console as the text
 * message would bring it); WeChat and one-key sign-in take the code or token they are handed as
 * the account. A new account is made on its first sign-in.
 */
package com.veldarex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginHandlers {

    /** What the app reads as "this WeChat account has no phone yet". */
    public static final int CODE_NEED_BIND_PHONE = 10008;

    private final StubServer server;
    /** The last uid given: new accounts take the next ones, past every uid of the seed. */
    private int lastUid;

    public LoginHandlers(StubServer server) {
        this.server = server;
        Matcher uid = Pattern.compile("\"uid\":\"(\\d+)\"").matcher(server.seed().toString());
        while (uid.find()) {
            lastUid = Math.max(lastUid, Integer.parseInt(uid.group(1)));
        }
    }

    public void register() {
        server.on("/api/auth/getCountry", request -> StubServer.success(server.seed().get("countries")));
        server.on("/api/auth/sendCode", request -> {
            JsonObject body = request.json();
            String phone = string(body, "phone");
            if (phone.isEmpty()) {
                return StubServer.failure("请输入手机号");
            }
            server.sendCode(string(body, "area"), phone);
            return StubServer.success(null);
        });
        server.on("/api/auth/loginByPhone", request -> {
            JsonObject body = request.json();
            String phone = string(body, "phone");
            if (!server.takeCode(phone, string(body, "code"))) {
                return StubServer.failure("验证码错误");
            }
            JsonObject user = find("phone", phone);
            if (user == null) {
                user = newUser();
                user.addProperty("phone", phone);
                user.addProperty("area", body.has("area") ? body.get("area").getAsInt() : 86);
            }
            return loggedIn(user);
        });
        server.on("/api/auth/loginByWechat", request -> {
            String code = request.query.getOrDefault("code", "");
            if (code.isEmpty()) {
                return StubServer.failure("微信授权失败");
            }
            JsonObject user = find("wechat", code);
            if (user == null) {
                JsonObject answer = StubServer.failure("请先绑定手机号");
                answer.addProperty("code", CODE_NEED_BIND_PHONE);
                return answer;
            }
            return loggedIn(user);
        });
        server.on("/api/auth/bindPhone", request -> {
            JsonObject body = request.json();
            String phone = string(body, "phone");
            String wechat = string(body, "userCode");
            if (wechat.isEmpty()) {
                return StubServer.failure("微信授权失败");
            }
            if (!server.takeCode(phone, string(body, "code"))) {
                return StubServer.failure("验证码错误");
            }
            JsonObject user = find("phone", phone);
            if (user == null) {
                user = newUser();
                user.addProperty("phone", phone);
            }
            user.addProperty("wechat", wechat);
            return loggedIn(user);
        });
        server.on("/api/auth/oneLogin", request -> {
            String token = request.query.getOrDefault("token", "");
            if (token.isEmpty()) {
                return StubServer.failure("一键登录失败");
            }
            JsonObject user = find("oneKey", token);
            if (user == null) {
                user = newUser();
                user.addProperty("oneKey", token);
            }
            return loggedIn(user);
        });
        server.on("/api/user/saveWelfare", request -> {
            JsonObject user = server.user(request.token);
            if (user == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject record = new JsonObject();
            record.addProperty("uid", user.get("uid").getAsString());
            for (String key : new String[]{"select1", "select2", "select3"}) {
                record.addProperty(key, request.query.getOrDefault(key, ""));
            }
            server.keep(request.path, record);
            return StubServer.success(null);
        });
    }

    private JsonObject find(String key, String value) {
        for (JsonObject user : server.users()) {
            if (user.has(key) && user.get(key).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("uid", String.valueOf(++lastUid));
        user.addProperty("nickName", "新同学" + server.users().size());
        user.addProperty("icon", "");
        user.addProperty("sex", 0);
        user.addProperty("age", 0);
        user.addProperty("desc", "");
        user.addProperty("singEnergy", 3);
        user.addProperty("dubEnergy", 3);
        user.addProperty("createTime", System.currentTimeMillis());
        server.addUser(user);
        return user;
    }

    private static JsonObject loggedIn(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", user.get("token").getAsString());
        data.addProperty("expireIn", 30L * 24 * 3600);
        return StubServer.success(data);
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
