/*
 * Server stand-in for the net school's MyOrderService (the user's orders by state, one order, a
 * commodity, making, paying by installments and cancelling an order, the teacher's QR code).
 * Written for this project from the app's service interface; data from server-seed.json
 * ("schoolOrders"). Payment is a stand-in that never completes: an order made here stays unpaid.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OrderHandlers {
    private static final String ROOT = ExcHandlers.ROOT;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final StubServer server;
    /** Every account's orders, newest first (the seed's own, as kept). */
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextOrder = 3001;

    public OrderHandlers(StubServer server) {
        this.server = server;
        for (JsonElement order : seed().getAsJsonArray("orders")) {
            orders.add(order.getAsJsonObject());
        }
    }

    /** Whether the account has paid an order, or an installment of one. */
    public boolean paid(String account) {
        for (JsonObject order : orders) {
            boolean paid = order.get("status").getAsInt() == 1;
            for (JsonElement installment : order.has("payInstallments") ? order.getAsJsonArray("payInstallments") : new JsonArray()) {
                paid |= installment.getAsJsonObject().get("status").getAsInt() == 1;
            }
            if (paid && order.get("account").getAsString().equals(account)) {
                return true;
            }
        }
        return false;
    }

    public OrderHandlers register() {
        // status -1 for every order, else 0 unpaid, 1 paid, 3 closed (2 counts as closed too)
        server.on(ROOT + "api/projectCourse/getUserOrderByType", request -> {
            String account = server.schoolAccount(request);
            if (account == null) {
                return StubServer.failure("请先登录");
            }
            int status = Integer.parseInt(request.query.getOrDefault("status", "-1"));
            int size = Integer.parseInt(request.query.getOrDefault("size", "10"));
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : orders) {
                int state = order.get("status").getAsInt();
                if (order.get("account").getAsString().equals(account)
                        && (status == -1 || state == status || (status == 3 && state == 2))) {
                    mine.add(order);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
                list.add(listItem(mine.get(i)));
            }
            return StubServer.success(list);
        });
        server.on(ROOT + "api/projectCourse/getUnpaidOrderNum", request -> {
            String account = server.schoolAccount(request);
            if (account == null) {
                return StubServer.failure("请先登录");
            }
            int count = 0;
            for (JsonObject order : orders) {
                count += order.get("account").getAsString().equals(account) && order.get("status").getAsInt() == 0 ? 1 : 0;
            }
            return StubServer.success(count);
        });
        server.on(ROOT + "api/projectCourse/getOrder", request -> {
            JsonObject order = order(server.schoolAccount(request), request.query.get("billNo"));
            if (order == null) {
                return StubServer.failure("订单不存在");
            }
            JsonObject data = answer(order);
            data.addProperty("commodityId", order.get("commodityId").getAsInt());
            data.addProperty("payUrl", payUrl(order));
            data.addProperty("endTime", order.get("createTime").getAsLong() + DAY);
            return StubServer.success(data);
        });
        server.on(ROOT + "api/projectCourse/getCommotidyInfo", request -> {
            JsonObject commodity = commodity(Integer.parseInt(request.query.getOrDefault("commotidyId", "0")));
            return commodity == null ? StubServer.failure("商品不存在") : StubServer.success(withLinks(commodity));
        });
        // a new unpaid order for a commodity
        server.on(ROOT + "api/projectCourse/sign", request -> {
            String account = server.schoolAccount(request);
            if (account == null) {
                return StubServer.failure("请先登录");
            }
            JsonObject commodity = commodity(Integer.parseInt(request.query.getOrDefault("commodityId", "0")));
            if (commodity == null) {
                return StubServer.failure("商品不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("account", account);
            order.addProperty("orderNo", "NS" + nextOrder++);
            order.addProperty("commodityId", commodity.get("commodityId").getAsInt());
            order.addProperty("status", 0);
            order.addProperty("type", "");
            order.addProperty("money", commodity.get("price").getAsString());
            order.addProperty("price", commodity.get("price").getAsString());
            order.addProperty("payOrderNo", "");
            order.addProperty("createTime", System.currentTimeMillis());
            order.addProperty("updateTime", 0);
            orders.add(0, order);
            return StubServer.success(generated(order));
        });
        // paying some installments of an order (commodityId carries the order's number, stageList the installments)
        server.on(ROOT + "api/projectCourse/signInstallment", request -> {
            JsonObject body = request.json();
            JsonObject order = order(server.schoolAccount(request), body.has("commodityId") ? body.get("commodityId").getAsString() : null);
            if (order == null || !order.has("payInstallments") || !body.has("stageList") || body.getAsJsonArray("stageList").size() == 0) {
                return StubServer.failure("请选择要支付的分期");
            }
            server.keep(request);
            return StubServer.success(generated(order));
        });
        server.on(ROOT + "api/projectCourse/cancelOrder", request -> {
            JsonObject order = order(server.schoolAccount(request), request.query.get("billNo"));
            if (order == null) {
                return StubServer.failure("订单不存在");
            }
            if (order.get("status").getAsInt() != 0) {
                return StubServer.failure("订单无法取消");
            }
            order.addProperty("status", 3);
            order.addProperty("reason", request.query.getOrDefault("reason", ""));
            return server.keep(request);
        });
        server.on(ROOT + "api/projectCourse/getBackFlowInfo", request -> {
            JsonObject commodity = commodity(Integer.parseInt(request.query.getOrDefault("commodityId", "0")));
            if (commodity == null) {
                return StubServer.failure("商品不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("qrCode", server.link(seed().get("teacherQrCode").getAsString() + commodity.get("commodityId").getAsInt() + ".png"));
            data.addProperty("refluxType", 1);
            return StubServer.success(data);
        });
        server.on(ROOT + "files/qrcode/", request -> StubServer.file(MyHandlers.CommunityPicture.PNG, "image/png"));
        server.on(ROOT + "files/covers/", request -> StubServer.file(MyHandlers.CommunityPicture.PNG, "image/png"));
        // the payment page: the stand-in takes no money, so the order stays unpaid
        server.on(ROOT + "pay/", request -> StubServer.file("<html><body>支付未完成</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        return this;
    }

    private JsonObject seed() {
        return server.seed().getAsJsonObject("schoolOrders");
    }

    private JsonObject commodity(int id) {
        for (JsonElement element : seed().getAsJsonArray("commodities")) {
            if (element.getAsJsonObject().get("commodityId").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject order(String account, String orderNo) {
        for (JsonObject order : orders) {
            if (account != null && order.get("account").getAsString().equals(account) && order.get("orderNo").getAsString().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    private JsonObject withLinks(JsonObject commodity) {
        JsonObject copy = commodity.deepCopy();
        copy.addProperty("img", server.link(copy.get("img").getAsString()));
        return copy;
    }

    /** The order as the app reads it (no account). */
    private static JsonObject answer(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.remove("account");
        return copy;
    }

    private String payUrl(JsonObject order) {
        return server.link("netschool/pay/" + order.get("orderNo").getAsString());
    }

    /** A row of the order list: the commodity with its order. */
    private JsonObject listItem(JsonObject order) {
        JsonObject item = withLinks(commodity(order.get("commodityId").getAsInt()));
        item.remove("mustKnow");
        item.remove("price");
        item.addProperty("payUrl", payUrl(order));
        item.add("order", answer(order));
        return item;
    }

    /** A made order: where to pay it, and the order. */
    private JsonObject generated(JsonObject order) {
        JsonObject data = withLinks(commodity(order.get("commodityId").getAsInt()));
        data.addProperty("payUrl", payUrl(order));
        JsonObject made = new JsonObject();
        made.addProperty("orderNo", order.get("orderNo").getAsString());
        made.addProperty("money", order.get("money").getAsString());
        made.addProperty("status", "0");
        made.addProperty("createTime", order.get("createTime").getAsLong());
        made.addProperty("updateTime", order.get("updateTime").getAsLong());
        data.add("order", made);
        return data;
    }
}
