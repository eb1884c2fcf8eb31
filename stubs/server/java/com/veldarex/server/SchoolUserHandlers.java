/*
 * Server stand-in for the net school's account screens of MyCourseService: signing out of the
 * school and the course points (balance and records). Written for this project from the app's service interface; data from
 * server-seed.json ("schoolPoints").
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SchoolUserHandlers {
    private static final String ROOT = ExcHandlers.ROOT;

    private final StubServer server;

    public SchoolUserHandlers(StubServer server) {
        this.server = server;
    }

    public void register() {
        // signing out of the school (the settings screen): kept, the school token stays the account's
        server.on(ROOT + "api/user/logout", request -> {
            if (account(request) == null) {
                return StubServer.failure("请先登录");
            }
            server.keep(request);
            return StubServer.success(null);
        });
        // the balance and a page of the records, newest first
        server.on(ROOT + "api/user/getBalance", request -> {
            String account = account(request);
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
    }

    private JsonObject seed() {
        return server.seed().getAsJsonObject("schoolPoints");
    }

    /** The account the school token names, or null. */
    private String account(StubServer.Request request) {
        if (request.token == null || !request.token.startsWith("school-")) {
            return null;
        }
        String token = request.token.substring("school-".length());
        return server.signedIn(token) ? token : null;
    }
}
