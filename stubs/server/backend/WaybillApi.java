package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

import static backend.State.intOf;
import static backend.State.longOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * Waybills ("loms", collection waybills) and my orders ("tms", collection tmsOrders), both read
 * into TranslateOrder/TranslateOrderDetail. Status: 1 waiting for the driver, 2 accepted (to
 * load), 3 loaded (in transit), 4 arrived, 6 settling, 7 confirmed, 9 finished, 99 closed. Also
 * load/unload files and guides, cancel requests, rating the shipper, site QR codes and the
 * location uploads with the track read back from them.
 */
class WaybillApi {

    static void register(Router r, State s) {
        // ---- loms waybills
        r.get("/loms/order/driver/status/3", q -> {
            int uid = s.uid(q);
            for (JsonObject o : s.list("waybills")) {
                if (intOf(o, "driverId", 0) == uid && intOf(o, "orderStatus", 0) == 3) {
                    JsonObject l = obj("number", str(o, "orderNumber"), "plateNumber", str(o, "plateNumber"),
                            "driverName", str(o, "driverName"));
                    for (String f : new String[]{"startProvinceName", "startCityName", "endProvinceName", "endCityName"}) {
                        l.addProperty(f, str(o, f));
                    }
                    return l;
                }
            }
            return null;
        });
        r.get("/loms/order/list/driver/total", q -> list(s, q, "waybills", q.p("orderNumber"), q.p("orderStatues")));
        r.get("/loms/order/driver/{number}", q -> order(s, q, "waybills", q.var("number")));
        r.put("/zhongcheyun/loms/order/status/2", q -> {
            move(s, q, "waybills", q.p("number"), 1, 2, "acceptTime");
            return null;
        });
        r.put("/zhongcheyun/loms/order/99/driver/{number}", q -> {
            // refused before accepting, or cancelled after accepting (the status 2 menu uses the same call)
            int from = intOf(order(s, q, "waybills", q.var("number")), "orderStatus", 0) == 2 ? 2 : 1;
            move(s, q, "waybills", q.var("number"), from, 99, null).addProperty("cancelReasoon", q.p("reason"));
            return null;
        });
        r.put("/zhongcheyun/loms/order/status/3", q -> {
            JsonObject o = move(s, q, "waybills", q.p("number"), 2, 3, "loadTime");
            o.add("loadUrls", files(s, q.p("loadUrlData")));
            o.addProperty("loadDescription", q.p("loadDescription"));
            if (q.longP("qty") != null) {
                o.addProperty("transportQty", String.valueOf(q.longP("qty")));
                o.addProperty("finishQty", String.valueOf(q.longP("qty")));
            }
            State.copy(q, o, "lng", "lat");
            return null;
        });
        r.put("/zhongcheyun/loms/order/status/4", q -> {
            JsonObject o = move(s, q, "waybills", q.p("number"), 3, 4, "unloadTime");
            o.add("unloadUrls", files(s, q.p("unloadUrlData")));
            o.addProperty("unloadDescription", q.p("unloadDescription"));
            o.addProperty("delayReasoon", q.p("delayReason"));
            return null;
        });
        r.put("/loms/order/driver/qty", q -> {
            JsonObject o = order(s, q, "waybills", q.p("number"));
            if (q.longP("qty") == null || q.longP("qty") <= 0) {
                throw ApiError.bad("请输入运输量");
            }
            if (intOf(o, "isTransportQty", 0) != 1) {
                throw ApiError.bad("该运单不能修改运输量");
            }
            if (intOf(o, "isExistTransportQty", 0) == 1) {
                throw ApiError.bad("运输量已修改，不能再修改");
            }
            o.addProperty("transportQty", String.valueOf(q.longP("qty")));
            o.addProperty("finishQty", String.valueOf(q.longP("qty")));
            o.addProperty("isExistTransportQty", 1);
            return null;
        });
        r.get("/loms/order/status/limit/{number}", q -> {
            JsonObject o = order(s, q, "waybills", q.var("number"));
            JsonObject st = obj("number", str(o, "orderNumber"), "status", intOf(o, "orderStatus", 0));
            for (String f : new String[]{"isLoadQty", "isScanLoad", "isScanUnload", "isLoadFileOnlyCapture",
                    "isUnloadFileOnlyCapture", "isExistTransportQty", "isTransportQty", "isStartFence", "isEndFence",
                    "startFenceRadius", "endFenceRadius"}) {
                if (o.has(f)) {
                    st.add(f, o.get(f));
                }
            }
            return st;
        });
        r.get("/loms/warn/list/driver", q -> {
            JsonObject o = order(s, q, "waybills", q.p("number"));
            return o.has("warns") ? o.get("warns") : new JsonArray();
        });
        r.get("/loms/file/list/group/driver/{orderNumber}", q -> {
            JsonObject o = order(s, q, "waybills", q.var("orderNumber"));
            return obj("load", files(o, "loadUrls"), "unload", files(o, "unloadUrls"));
        });
        r.get("/loms/guide/{number}", q -> {
            JsonObject o = order(s, q, "waybills", q.var("number"));
            return obj("loadUrl", str(o, "loadGuide"), "unloadUrl", str(o, "unloadGuide"));
        });
        r.post("/zhongcheyun/loms/cancelapply/status/2/driver", q -> {
            JsonObject o = order(s, q, "waybills", q.p("orderNumber"));
            int status = intOf(o, "orderStatus", 0);
            if (status != 2 && status != 3) {
                throw ApiError.bad("当前运单不能申请取消");
            }
            JsonObject last = lastCancel(s, str(o, "orderNumber"));
            if (last != null && intOf(last, "status", 0) == 2) {
                throw ApiError.bad("已申请取消，请等待审核");
            }
            if (q.p("reason") == null || q.p("reason").trim().isEmpty()) {
                throw ApiError.bad("请输入取消原因");
            }
            s.add("cancelApplies", obj("id", s.nextId(), "orderNumber", str(o, "orderNumber"), "status", 2,
                    "reason", q.p("reason"), "files", q.p("files"), "submitTime", State.now()));
            return null;
        });
        r.get("/loms/cancelapply/new/driver", q -> {
            order(s, q, "waybills", q.p("orderNumber"));
            return lastCancel(s, q.p("orderNumber"));
        });
        r.post("/loms/evaluation/ent", q -> {
            JsonObject o = order(s, q, "waybills", q.p("orderNumber"));
            if (intOf(o, "orderStatus", 0) < 4 || intOf(o, "orderStatus", 0) == 99) {
                throw ApiError.bad("运单未到达，不能评价");
            }
            if (intOf(o, "isDriverEvaluation", 0) == 1) {
                throw ApiError.bad("已评价");
            }
            int score = q.intP("score", 0);
            if (score < 10 || score > 50) { // the app sends stars times ten
                throw ApiError.bad("请选择评分");
            }
            o.addProperty("isDriverEvaluation", 1);
            o.addProperty("evaluateScore", String.valueOf(score));
            o.addProperty("evaluateContent", q.p("content"));
            return null;
        });
        r.post("/zhongcheyun/qrcode/to", q -> {
            s.auth(q);
            JsonObject code = s.find("qrcodes", "content", q.p("content"));
            if (code == null) {
                throw ApiError.bad("无效的二维码");
            }
            return State.without(code, "content");
        });

        // ---- tms my orders
        r.get("/tms/lo/list/driver/total", q -> list(s, q, "tmsOrders", q.p("number"), q.p("orderStatus")));
        r.get("/tms/lo/driver/{number}", q -> order(s, q, "tmsOrders", q.var("number")));
        r.put("/tms/lo/status/2/{number}", q -> {
            move(s, q, "tmsOrders", q.var("number"), 1, 2, "acceptTime");
            return null;
        });
        r.put("/tms/lo/status/99/driver/{number}", q -> {
            move(s, q, "tmsOrders", q.var("number"), 1, 99, null).addProperty("cancelReasoon", q.p("reason"));
            return null;
        });
        r.put("/tms/lo/status/3/{number}", q -> {
            JsonObject o = move(s, q, "tmsOrders", q.var("number"), 2, 3, "loadTime");
            o.add("loadUrls", urls(q.p("urls")));
            o.addProperty("loadDescription", q.p("description"));
            return null;
        });
        r.put("/tms/lo/status/4/{number}", q -> {
            JsonObject o = move(s, q, "tmsOrders", q.var("number"), 3, 4, "unloadTime");
            o.add("unloadUrls", urls(q.p("urls")));
            o.addProperty("unloadDescription", q.p("description"));
            o.addProperty("delayReasoon", q.p("delayReason"));
            return null;
        });

        // ---- locations: uploaded points and stays, and the track of a waybill
        r.post("/location/trail/list", q -> {
            int uid = s.uid(q);
            for (JsonElement e : parseArray(q.p("data"))) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("userId", uid);
                s.add("trails", p);
            }
            return null;
        });
        r.post("/location/trail/park/list", q -> {
            int uid = s.uid(q);
            for (JsonElement e : parseArray(q.p("data"))) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("userId", uid);
                // the app reports a stay again while it lasts and once more on leaving: one stay
                // per start time, with the latest end
                JsonObject stay = s.where("stops", o -> intOf(o, "userId", 0) == uid
                        && java.util.Objects.equals(str(o, "stopStartTime"), str(p, "stopStartTime"))).stream().findFirst().orElse(null);
                if (stay != null) {
                    stay.add("stopEndTime", p.get("stopEndTime"));
                } else {
                    s.add("stops", p);
                }
            }
            return null;
        });
        r.put("/location/user", q -> {
            JsonObject p = obj("userId", s.uid(q), "collectTime", String.valueOf(State.now()));
            State.copy(q, p, "lng", "lat", "spd", "addr", "plateNumber", "terminalNumber", "terminalType");
            s.add("positions", p);
            return null;
        });
        r.get("/location/trail/order/2_2_0/list", q -> {
            int uid = s.uid(q);
            String number = q.p("orderNumber");
            Long from = q.longP("startTime"), to = q.longP("endTime");
            List<JsonObject> points = s.where("trails", p -> intOf(p, "userId", 0) == uid
                    && (number == null || number.equals(str(p, "loNumber")))
                    && (from == null || longOf(p, "collectTime", 0) >= from)
                    && (to == null || longOf(p, "collectTime", 0) <= to));
            Comparator<JsonObject> byTime = Comparator.comparingLong(p -> longOf(p, "collectTime", 0));
            points.sort(q.intP("sortOrder", 1) == 2 ? byTime.reversed() : byTime);
            JsonArray out = new JsonArray();
            for (JsonObject p : points) {
                out.add(obj("lng", p.get("lng").getAsDouble(), "lat", p.get("lat").getAsDouble(), "addr", str(p, "addr"),
                        "collectTime", str(p, "collectTime"), "orderNumber", str(p, "loNumber"), "displayTypes", q.p("displayTypes")));
            }
            return obj("wgs84", out, "gcj02", out, "bd09", out);
        });
    }

    /** A new order of the driver for qty of the plan, with the plan's route, cargo and price. */
    static JsonObject newOrder(State s, String collection, JsonObject plan, JsonObject user, JsonObject car, long qty, int status) {
        JsonObject o = obj("orderNumber", s.nextNumber(collection.equals("waybills") ? "YD" : "LO"),
                "planNumber", str(plan, "planNumber"), "orderStatus", status, "driverId", user.get("userId").getAsInt(),
                "driverName", str(user, "realName"), "vehicleId", str(car, "vehicleId"), "plateNumber", str(car, "plateNumber"),
                "transportQty", String.valueOf(qty), "finishQty", String.valueOf(qty), "isLoadThirdSync", 0, "isUnloadThirdSync", 0, "bizOrderTime", State.now(), "acceptTime", status >= 2 ? State.now() : 0);
        for (String f : new String[]{"cargoName", "priceUnit", "unitPrice", "mode", "startTime", "endTime", "shipperId",
                "startProvinceId", "startProvinceName", "startCityId", "startCityName", "startCountyId", "startCountyName",
                "startAddr", "startContacter", "startPhone", "startLat", "startLng", "endProvinceId", "endProvinceName",
                "endCityId", "endCityName", "endCountyId", "endCountyName", "endAddr", "endContacter", "endPhone",
                "endEntName", "endLat", "endLng"}) {
            if (plan.has(f)) {
                o.add(f, plan.get(f));
            }
        }
        s.list(collection).add(0, o);
        return o;
    }

    private static JsonObject list(State s, Req q, String collection, String number, String statuses) {
        int uid = s.uid(q);
        Long from = q.longP("startTime"), to = q.longP("endTime");
        List<JsonObject> orders = s.where(collection, o -> intOf(o, "driverId", 0) == uid
                && (number == null || number.isEmpty() || str(o, "orderNumber").contains(number))
                && State.inFilter(statuses, intOf(o, "orderStatus", 0))
                && (from == null || longOf(o, "bizOrderTime", 0) >= from)
                && (to == null || longOf(o, "bizOrderTime", 0) <= to));
        orders.sort(Comparator.comparingLong((JsonObject o) -> longOf(o, "bizOrderTime", 0)).reversed());
        return State.page(orders, q);
    }

    /** The driver's order; another driver's order is refused with code 1002 (no permission). */
    private static JsonObject order(State s, Req q, String collection, String number) {
        int uid = s.uid(q);
        JsonObject o = s.get(collection, "orderNumber", number, "运单不存在");
        if (intOf(o, "driverId", 0) != uid) {
            throw new ApiError(1002, "无权查看该运单");
        }
        return o;
    }

    /** Moves the driver's order from status from to status to, stamping the time field. */
    private static JsonObject move(State s, Req q, String collection, String number, int from, int to, String timeField) {
        JsonObject o = order(s, q, collection, number);
        if (intOf(o, "orderStatus", 0) != from) {
            throw ApiError.bad("运单状态已变化，请刷新");
        }
        o.addProperty("orderStatus", to);
        if (timeField != null) {
            o.addProperty(timeField, State.now());
        }
        return o;
    }

    private static JsonObject lastCancel(State s, String orderNumber) {
        List<JsonObject> all = s.where("cancelApplies", c -> orderNumber != null && orderNumber.equals(str(c, "orderNumber")));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Uploaded file addresses: a JSON array (of strings, or of objects with url) or a comma list. */
    private static JsonArray urls(String data) {
        JsonArray out = new JsonArray();
        if (data == null || data.trim().isEmpty()) {
            return out;
        }
        if (data.trim().startsWith("[")) {
            for (JsonElement e : parseArray(data)) {
                out.add(e.isJsonObject() ? e.getAsJsonObject().get("url").getAsString() : e.getAsString());
            }
        } else {
            for (String u : data.split(",")) {
                out.add(u.trim());
            }
        }
        return out;
    }

    /** Uploaded photos: the app sends OSS object keys, stored as the address this server's bucket serves. */
    private static JsonArray files(State s, String data) {
        JsonArray out = new JsonArray();
        for (JsonElement u : urls(data)) {
            out.add(u.getAsString().startsWith("http") ? u.getAsString() : s.server.baseUrl() + OssApi.BUCKET + "/" + u.getAsString());
        }
        return out;
    }

    private static JsonArray files(JsonObject o, String field) {
        JsonArray out = new JsonArray();
        if (o.has(field)) {
            for (JsonElement u : o.getAsJsonArray(field)) {
                String url = u.getAsString();
                out.add(obj("data", url, "dataType", url.matches("(?i).*\\.(jpg|jpeg|png|webp)$") ? 1 : 2));
            }
        }
        return out;
    }

    private static JsonArray parseArray(String data) {
        if (data == null) {
            throw ApiError.bad("没有数据");
        }
        return JsonParser.parseString(data).getAsJsonArray();
    }
}
