package com.client.ytkorean.netschool;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldarex.server.StubServer;

/**
 * What an account has bought, for the tests that need it: the seed has no purchases, so these put
 * them straight into the server stand-in's data.
 */
public final class Purchases {

    /**
     * The account has bought four classes: 301 starting in 90 minutes, 401 on now with its contract
     * unsigned, 402 and 403 expired (402 may be lengthened).
     */
    public static void ownClasses(StubServer server, String account) {
        for (String owned : new String[] {
                "{courseId: 301, startOffsetMinutes: 90, expireDays: 120, lengthenNum: 1}",
                "{courseId: 401, startOffsetMinutes: -30, expireDays: 60, lengthenNum: 0, contractStatus: 0}",
                "{courseId: 402, startOffsetMinutes: 0, expireDays: -3, lengthenNum: 2}",
                "{courseId: 403, startOffsetMinutes: 0, expireDays: -10, lengthenNum: 0}"}) {
            server.seed().getAsJsonObject("netSchoolCourses").getAsJsonObject("accounts").getAsJsonObject(account)
                    .getAsJsonArray("classes").add(JsonParser.parseString(owned));
        }
    }

    /** The account has bought course points: its balance and the record of the purchase. */
    public static void buyPoints(StubServer server, String account, int points) {
        JsonObject schoolUser = server.seed().getAsJsonObject("schoolUser");
        schoolUser.getAsJsonObject("balances").getAsJsonObject(account).addProperty("balance", String.valueOf(points));
        JsonObject record = new JsonObject();
        record.addProperty("account", account);
        record.addProperty("consumptionDesc", "购买课程点");
        record.addProperty("consumptionCount", "+" + points);
        record.addProperty("consumptionWay", "1");
        record.addProperty("consumptionTime", System.currentTimeMillis());
        schoolUser.getAsJsonArray("records").add(record);
    }

    /** The order is paid by Alipay; with installments, the first of them. */
    public static void pay(StubServer server, String orderNo) {
        for (JsonElement element : server.seed().getAsJsonObject("schoolOrders").getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!order.get("orderNo").getAsString().equals(orderNo)) {
                continue;
            }
            order.addProperty("type", "1");
            order.addProperty("payOrderNo", "PAY-" + orderNo);
            order.addProperty("updateTime", System.currentTimeMillis());
            if (order.has("payInstallments")) {
                order.getAsJsonArray("payInstallments").get(0).getAsJsonObject().addProperty("status", 1);
            } else {
                order.addProperty("status", 1);
            }
        }
    }
}
