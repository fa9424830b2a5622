package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import static backend.State.intOf;
import static backend.State.longOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * What the "me" page shows and leads to: wallet balance, module menu, points (daily sign-in,
 * history, point shop and its orders) and the credit score with its changes.
 */
class UserPageApi {

    /** Points given for the daily sign-in. */
    static final int SIGN_POINTS = 10;

    static void register(Router r, State s) {
        r.get("/cash/account/driver", q -> obj("amt", intOf(s.auth(q), "amt", 0)));
        r.get("/app/module/list/client", q -> {
            s.auth(q);
            JsonArray out = new JsonArray();
            for (JsonObject m : s.list("modules")) {
                out.add(m);
            }
            return out;
        });

        // ---- points
        r.get("/zhongcheyun/point", q -> obj("point", intOf(s.auth(q), "point", 0)));
        r.post("/zhongcheyun/point/day", q -> {
            JsonObject user = s.auth(q);
            int uid = user.get("userId").getAsInt();
            long today = startOfToday();
            if (!s.where("pointLogs", l -> intOf(l, "userId", 0) == uid && "sign".equals(str(l, "type"))
                    && longOf(l, "createTime", 0) >= today).isEmpty()) {
                throw ApiError.bad("今日已签到");
            }
            user.addProperty("point", intOf(user, "point", 0) + SIGN_POINTS);
            s.add("pointLogs", obj("userId", uid, "type", "sign", "point", SIGN_POINTS, "createTime", State.now()));
            return null;
        });
        r.get("/zhongcheyun/point/log/list/sign/total", q -> {
            int uid = s.uid(q);
            Integer from = q.intP("startPointTime"), to = q.intP("endPointTime");
            return State.page(s.where("pointLogs", l -> intOf(l, "userId", 0) == uid && "sign".equals(str(l, "type"))
                    && (from == null || longOf(l, "createTime", 0) >= from)
                    && (to == null || longOf(l, "createTime", 0) <= to)), q);
        });
        r.get("/zhongcheyun/point/sku/list/total", q -> {
            s.auth(q);
            return State.page(s.list("pointProducts"), q);
        });
        r.post("/zhongcheyun/point/order", q -> {
            JsonObject user = s.auth(q);
            int uid = user.get("userId").getAsInt();
            JsonObject sku = s.get("pointProducts", "number", q.p("skuNumber"), "商品不存在");
            int qty = q.intP("qty", 0);
            if (qty <= 0) {
                throw ApiError.bad("兑换数量不正确");
            }
            JsonObject addr = s.find("addresses", "id", q.p("addrId"));
            if (addr == null || intOf(addr, "userId", 0) != uid) {
                throw ApiError.bad("请选择收货地址");
            }
            int cost = qty * intOf(sku, "point", 0);
            if (intOf(user, "point", 0) < cost) {
                throw ApiError.bad("积分不足");
            }
            user.addProperty("point", intOf(user, "point", 0) - cost);
            sku.addProperty("saleAmount", intOf(sku, "saleAmount", 0) + qty);
            s.add("pointLogs", obj("userId", uid, "type", "order", "point", -cost, "createTime", State.now()));
            s.list("pointOrders").add(0, obj("userId", uid, "orderNumber", s.nextNumber("PO"), "skuNumber", str(sku, "number"),
                    "skuName", str(sku, "name"), "skuCoverUrl", str(sku, "coverUrl"), "qty", qty, "point", cost,
                    "addrId", intOf(addr, "id", 0), "orderTime", State.now()));
            return null;
        });
        r.get("/zhongcheyun/point/order/list/total", q -> {
            int uid = s.uid(q);
            return State.page(s.where("pointOrders", o -> intOf(o, "userId", 0) == uid), q);
        });

        // ---- credit score (hundredths)
        r.get("/zhongcheyun/score", q -> obj("score", intOf(s.auth(q), "score", 0)));
        r.get("/zhongcheyun/score/point/list/user/total", q -> {
            int uid = s.uid(q);
            List<JsonObject> logs = s.where("scoreLogs", l -> intOf(l, "userId", 0) == uid);
            return State.page(logs, q);
        });
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}
