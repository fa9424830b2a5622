package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.State.intOf;
import static backend.State.longOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * The wallet: balance (user field amt, in cents), bank cards, banks, withdrawals, transfers to
 * agents, top-up and withdraw applications, and the flows every movement leaves. Flow chargeType
 * and direction follow the flow screens (direction 1 in, 2 out): withdraw 1/direction 2, transfer
 * 7/direction 2.
 */
class WalletApi {

    static void register(Router r, State s) {
        r.get("/cash/bank/card/user/list/total", q -> {
            int uid = s.uid(q);
            return State.page(s.where("bankCards", c -> intOf(c, "userId", 0) == uid), q);
        });
        r.post("/cash/bank/card/user", q -> {
            JsonObject user = s.auth(q);
            int uid = user.get("userId").getAsInt();
            if (intOf(user, "driverStatus", 0) != 10) {
                throw ApiError.bad("请先完成司机认证");
            }
            String number = q.p("accountNumber");
            if (number == null || !number.matches("\\d{12,19}")) {
                throw ApiError.bad("银行卡号不正确");
            }
            if (s.find("bankCards", "accountNumber", number) != null) {
                throw ApiError.bad("该银行卡已绑定");
            }
            JsonObject bank = s.get("banks", "id", q.p("bankId"), "请选择开户银行");
            boolean first = s.where("bankCards", c -> intOf(c, "userId", 0) == uid).isEmpty();
            s.add("bankCards", obj("userId", uid, "accountNumber", number, "bankId", intOf(bank, "id", 0),
                    "bankName", str(bank, "name"), "accountName", str(user, "realName"), "isDefault", first ? 1 : 0));
            return null;
        });
        r.put("/cash/bank/card/user", q -> {
            JsonObject card = ownCard(s, q);
            JsonObject bank = s.get("banks", "id", q.p("bankId"), "请选择开户银行");
            card.addProperty("bankId", intOf(bank, "id", 0));
            card.addProperty("bankName", str(bank, "name"));
            if (q.p("accountName") != null) {
                card.addProperty("accountName", q.p("accountName"));
            }
            return null;
        });
        r.put("/cash/bank/card/user/isdefault", q -> {
            JsonObject card = ownCard(s, q);
            for (JsonObject c : s.where("bankCards", c -> intOf(c, "userId", 0) == intOf(card, "userId", 0))) {
                c.addProperty("isDefault", c == card ? 1 : 0);
            }
            return null;
        });
        r.delete("/cash/bank/card/user", q -> {
            s.list("bankCards").remove(ownCard(s, q));
            return null;
        });
        r.get("/zhongcheyun/bank/list/total", q -> {
            s.auth(q);
            String name = q.p("name");
            return State.page(s.where("banks", b -> name == null || str(b, "name").contains(name)), q);
        });

        // ---- money movements
        r.put("/cash/withdraw", q -> {
            JsonObject user = s.auth(q);
            JsonObject card = s.find("bankCards", "accountNumber", q.p("bankCardNumber"));
            if (card == null || intOf(card, "userId", 0) != user.get("userId").getAsInt()) {
                throw ApiError.bad("请选择银行卡");
            }
            pay(s, user, q.intP("amount", 0), 1, 2, str(card, "bankName") + "(" + tail(str(card, "accountNumber")) + ")");
            return null;
        });
        r.put("/zhongcheyun/cash/transferAccounts/driver", q -> {
            JsonObject user = s.auth(q);
            JsonObject agent = s.find("agents", "agentCode", q.p("agentCode"));
            if (agent == null || !str(agent, "agentName").equals(q.p("agentName"))) {
                throw ApiError.bad("收款方编号与名称不符");
            }
            String description = q.p("description") != null ? q.p("description") : "转给" + str(agent, "agentName");
            pay(s, user, q.intP("amt", 0), 7, 2, description);
            return null;
        });
        r.post("/zhongcheyun/cash/trade/driver", q -> {
            JsonObject user = s.auth(q);
            if (q.intP("price", 0) <= 0) {
                throw ApiError.bad("请输入充值金额");
            }
            return s.add("trades", obj("tradeNumber", s.nextNumber("T"), "userId", user.get("userId").getAsInt(),
                    "price", q.intP("price", 0), "description", q.p("description"), "status", 1));
        });
        r.post("/cash/tradeapply/1_0_10/withdraw/status/1/driver", q -> {
            JsonObject user = s.auth(q);
            int price = q.intP("price", 0);
            if (price <= 0 || price > intOf(user, "amt", 0)) {
                throw ApiError.bad("可提现余额不足");
            }
            JsonObject apply = s.add("tradeApplies", obj("mybankTradeNumber", s.nextNumber("W"),
                    "userId", user.get("userId").getAsInt(), "price", price, "description", q.p("description"), "status", 1));
            return obj("mybankTradeNumber", str(apply, "mybankTradeNumber"));
        });

        // ---- flows
        r.get("/cash/flow/list/driver/total", q -> {
            int uid = s.uid(q);
            Long from = q.longP("startTime"), to = q.longP("endTime");
            String number = q.p("flowNumber"), src = q.p("srcNumber");
            List<JsonObject> flows = s.where("flows", f -> intOf(f, "userId", 0) == uid
                    && (number == null || str(f, "flowNumber").contains(number))
                    && (src == null || src.equals(str(f, "srcNumber")))
                    && (from == null || longOf(f, "flowTime", 0) >= from)
                    && (to == null || longOf(f, "flowTime", 0) <= to)
                    && State.inFilter(q.p("chargeTypes"), intOf(f, "chargeType", 0))
                    && State.inFilter(q.p("direction"), intOf(f, "direction", 0))
                    && State.inFilter(q.p("isFreeze"), intOf(f, "isFreeze", 0)));
            flows.sort(Comparator.comparingLong((JsonObject f) -> longOf(f, "flowTime", 0)).reversed());
            return State.page(flows, q);
        });
        r.get("/cash/flow/driver/{number}", q -> {
            int uid = s.uid(q);
            JsonObject f = s.get("flows", "flowNumber", q.var("number"), "流水不存在");
            if (intOf(f, "userId", 0) != uid) {
                throw ApiError.bad("流水不存在");
            }
            return f;
        });
    }

    /** Takes amt cents from the user's balance and writes the flow. */
    private static void pay(State s, JsonObject user, int amt, int chargeType, int direction, String description) {
        if (amt <= 0) {
            throw ApiError.bad("请输入金额");
        }
        int balance = intOf(user, "amt", 0);
        if (amt > balance) {
            throw ApiError.bad("余额不足");
        }
        user.addProperty("amt", balance - amt);
        s.add("flows", obj("flowNumber", s.nextNumber("F"), "userId", user.get("userId").getAsInt(), "accountType", 1,
                "amt", amt, "chargeType", chargeType, "direction", direction, "isFreeze", 0, "description", description,
                "flowTime", State.now(), "remainAmt", balance - amt, "srcNumber", ""));
    }

    private static JsonObject ownCard(State s, Req q) {
        int uid = s.uid(q);
        JsonObject card = s.find("bankCards", "accountNumber", q.p("accountNumber"));
        if (card == null || intOf(card, "userId", 0) != uid) {
            throw ApiError.bad("银行卡不存在");
        }
        return card;
    }

    private static String tail(String number) {
        return number.substring(Math.max(0, number.length() - 4));
    }
}
