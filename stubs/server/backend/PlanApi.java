package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.State.intOf;
import static backend.State.longOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * The order hall: open plans with their filters and sorts, plan detail, smart matches on the
 * driver's routes, grabbing a plan (a waybill at once) or offering a price on it, the driver's
 * offers, shipper ratings, and the driver's routes.
 */
class PlanApi {

    static void register(Router r, State s) {
        r.get("/plan/plan/list/driver/total", q -> {
            s.auth(q);
            List<JsonObject> plans = openPlans(s, q);
            Integer startArea = q.intP("startAreaId"), endArea = q.intP("endAreaId");
            plans.removeIf(p -> !inArea(p, "start", startArea) || !inArea(p, "end", endArea)
                    || !same(p, "startProvinceId", q.intP("startProvinceId")) || !same(p, "startCityId", q.intP("startCityId"))
                    || !same(p, "startCountyId", q.intP("startCountyId")) || !same(p, "endProvinceId", q.intP("endProvinceId"))
                    || !same(p, "endCityId", q.intP("endCityId")) || !same(p, "endCountyId", q.intP("endCountyId"))
                    || !same(p, "vehicleTypeCode", all(q.intP("vehicleTypeCode"))));
            sort(plans, q);
            return State.page(plans, q);
        });
        r.get("/plan/plan/driver", q -> {
            s.auth(q);
            return s.get("plans", "planNumber", q.p("number"), "货源不存在");
        });
        r.get("/plan/plan/driver/match/list/total", q -> {
            int uid = s.uid(q);
            Integer startArea = q.intP("startAreaId"), endArea = q.intP("endAreaId");
            Integer from = q.intP("createStartTime"), to = q.intP("createEndTime");
            List<JsonObject> routes = s.where("routes", w -> intOf(w, "userId", 0) == uid);
            List<JsonObject> plans = openPlans(s, q);
            plans.removeIf(p -> {
                if (from != null && longOf(p, "createTime", 0) < from || to != null && longOf(p, "createTime", 0) > to) {
                    return true;
                }
                if (startArea != null || endArea != null) {
                    return !inArea(p, "start", startArea) || !inArea(p, "end", endArea);
                }
                for (JsonObject w : routes) {
                    if (inArea(p, "start", intOf(w, "startAreaId", 0)) && inArea(p, "end", intOf(w, "endAreaId", 0))) {
                        return false;
                    }
                }
                return true;
            });
            sort(plans, q);
            return State.page(plans, q);
        });

        // ---- grab (mode 1 and 6: a waybill at once) or offer (mode 2: waits for the shipper)
        r.post("/zhongcheyun/plan/match/mode/1", q -> grab(s, q));
        r.post("/zhongcheyun/plan/match/mode/6", q -> grab(s, q));
        r.post("/zhongcheyun/plan/match/mode/2", q -> {
            JsonObject user = s.auth(q);
            JsonObject plan = openPlan(s, q);
            JsonObject car = ownCar(s, user, q.p("vehicleId"));
            if (q.longP("price") == null || q.longP("price") <= 0) {
                throw ApiError.bad("请输入报价");
            }
            JsonObject m = match(s, user, plan, car, q, 1);
            // price types 1 and 2 show the offered price, the others the offered lower price
            m.addProperty(intOf(plan, "priceType", 1) <= 2 ? "price" : "downPrice", q.longP("price"));
            return null;
        });
        r.put("/plan/plan/match/status/11/{number}", q -> {
            int uid = s.uid(q);
            JsonObject m = s.get("matches", "matchNumber", q.var("number"), "报价不存在");
            if (intOf(m, "userId", 0) != uid || intOf(m, "matchStatus", 0) != 1) {
                throw ApiError.bad("该报价不能取消");
            }
            m.addProperty("matchStatus", 99);
            return null;
        });
        r.get("/plan/plan/match/list/driver/total", q -> {
            int uid = s.uid(q);
            String number = q.p("number");
            return State.page(s.where("matches", m -> intOf(m, "userId", 0) == uid
                    && (number == null || number.isEmpty() || str(m, "planNumber").contains(number))
                    && State.inFilter(q.p("matchStatues"), intOf(m, "matchStatus", 0))), q);
        });
        r.get("/ums/evaluation/list", q -> {
            s.auth(q);
            JsonArray out = new JsonArray();
            for (String id : (q.p("userIds") == null ? "" : q.p("userIds")).split(",")) {
                JsonObject e = s.find("shipperEvaluations", "userId", id.trim());
                if (e != null) {
                    out.add(e);
                }
            }
            return out;
        });

        // ---- routes (start, end, up to three pass points, all area ids)
        r.get("/ums/route/list/total", q -> {
            int uid = s.uid(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.where("routes", w -> intOf(w, "userId", 0) == uid)) {
                out.add(routeView(s, w));
            }
            return State.page(out, q);
        });
        r.get("/ums/route/{id}", q -> routeView(s, ownRoute(s, q)));
        r.post("/ums/route", q -> {
            JsonObject w = obj("id", s.nextId(), "userId", s.uid(q));
            saveRoute(s, q, w);
            s.add("routes", w);
            return null;
        });
        r.put("/ums/route/{id}", q -> {
            JsonObject w = ownRoute(s, q);
            for (String f : new String[]{"routePass1Id", "routePass2Id", "routePass3Id"}) {
                w.remove(f);
            }
            saveRoute(s, q, w);
            return null;
        });
        r.delete("/ums/route/{id}", q -> {
            s.list("routes").remove(ownRoute(s, q));
            return null;
        });
    }

    /** Plans still open: status 1 and not past their end. */
    private static List<JsonObject> openPlans(State s, Req q) {
        Integer mode = all(q.intP("mode"));
        return s.where("plans", p -> intOf(p, "planStatus", 1) == 1 && longOf(p, "planEndTime", 0) > State.now()
                && (mode == null || intOf(p, "mode", 0) == mode));
    }

    /** sort 1 smart and 2 time: newest first; 3 distance: nearest start to lat/lng first. */
    private static void sort(List<JsonObject> plans, Req q) {
        if (q.intP("sort", 2) == 3 && q.p("lat") != null && q.p("lng") != null) {
            double lat = Double.parseDouble(q.p("lat")), lng = Double.parseDouble(q.p("lng"));
            plans.sort(Comparator.comparingDouble(p -> Math.hypot(p.get("startLat").getAsDouble() - lat,
                    p.get("startLng").getAsDouble() - lng)));
        } else {
            plans.sort(Comparator.comparingLong((JsonObject p) -> longOf(p, "createTime", 0)).reversed());
        }
    }

    /** True when areaId is null or the plan's province, city or county on that side. */
    static boolean inArea(JsonObject p, String side, Integer areaId) {
        return areaId == null || areaId == intOf(p, side + "ProvinceId", -1)
                || areaId == intOf(p, side + "CityId", -1) || areaId == intOf(p, side + "CountyId", -1);
    }

    /** The hall's filter popup sends 1 for "all" vehicle types and orders: no filter. */
    private static Integer all(Integer code) {
        return code == null || code == 1 ? null : code;
    }

    private static boolean same(JsonObject p, String field, Integer value) {
        return value == null || value == intOf(p, field, -1);
    }

    /** The plan asked for, refused when it is no longer open. */
    private static JsonObject openPlan(State s, Req q) {
        JsonObject plan = s.get("plans", "planNumber", q.p("planNumber"), "货源不存在");
        if (intOf(plan, "planStatus", 1) != 1 || longOf(plan, "planEndTime", 0) <= State.now()) {
            throw ApiError.bad("货源已下架");
        }
        return plan;
    }

    static JsonObject ownCar(State s, JsonObject user, String vehicleId) {
        JsonObject car = s.find("vehicles", "vehicleId", vehicleId);
        if (car == null || intOf(car, "userId", 0) != user.get("userId").getAsInt()) {
            throw ApiError.bad("请选择车辆");
        }
        if (!"10".equals(str(car, "vehicleStatus"))) {
            throw ApiError.bad("车辆未认证通过");
        }
        return car;
    }

    private static Object grab(State s, Req q) {
        JsonObject user = s.auth(q);
        if (intOf(user, "driverStatus", 0) != 10) {
            throw ApiError.bad("请先完成司机认证");
        }
        JsonObject plan = openPlan(s, q);
        JsonObject car = ownCar(s, user, q.p("vehicleId"));
        Long qty = q.longP("qty");
        long left = Long.parseLong(str(plan, "storageQty"));
        if (qty == null || qty <= 0 || qty > left) {
            throw ApiError.bad("剩余货量不足");
        }
        plan.addProperty("storageQty", String.valueOf(left - qty));
        JsonObject m = match(s, user, plan, car, q, 2);
        JsonObject order = WaybillApi.newOrder(s, "waybills", plan, user, car, qty, 2);
        m.addProperty("relationOrderNumber", str(order, "orderNumber"));
        m.addProperty("replyTime", State.now());
        return null;
    }

    private static JsonObject match(State s, JsonObject user, JsonObject plan, JsonObject car, Req q, int status) {
        JsonObject m = obj("matchNumber", s.nextNumber("M"), "userId", user.get("userId").getAsInt(),
                "planNumber", str(plan, "planNumber"), "matchStatus", status, "vehicleId", str(car, "vehicleId"),
                "plateNumber", str(car, "plateNumber"), "qty", q.p("qty"), "priceUnit", intOf(plan, "priceUnit", 0),
                "priceType", intOf(plan, "priceType", 1), "price", intOf(plan, "unitPrice", 0),
                "cargoName", str(plan, "cargoName"), "matchTime", State.now());
        for (String f : new String[]{"startCityName", "startCountyName", "endCityName", "endCountyName"}) {
            m.addProperty(f, str(plan, f));
        }
        s.list("matches").add(0, m);
        return m;
    }

    private static JsonObject ownRoute(State s, Req q) {
        int uid = s.uid(q);
        JsonObject w = s.find("routes", "id", q.var("id"));
        if (w == null || intOf(w, "userId", 0) != uid) {
            throw ApiError.bad("路线不存在");
        }
        return w;
    }

    private static void saveRoute(State s, Req q, JsonObject w) {
        if (Areas.find(s, q.intP("startAreaId", 0)) == null || Areas.find(s, q.intP("endAreaId", 0)) == null) {
            throw ApiError.bad("请选择起点和终点");
        }
        State.copy(q, w, "startAreaId", "endAreaId", "routePass1Id", "routePass2Id", "routePass3Id");
    }

    /** A route with its area names, as WayList and WayDetail read it. */
    private static JsonObject routeView(State s, JsonObject w) {
        JsonObject v = w.deepCopy();
        Areas.fill(s, v, "start", intOf(w, "startAreaId", 0));
        Areas.fill(s, v, "end", intOf(w, "endAreaId", 0));
        for (int i = 1; i <= 3; i++) {
            JsonObject a = Areas.find(s, intOf(w, "routePass" + i + "Id", 0));
            if (a != null) {
                v.addProperty("routePass" + i, str(a, "name"));
            }
        }
        return v;
    }
}
