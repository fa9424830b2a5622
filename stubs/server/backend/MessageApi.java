/*
 * Serves the message centre, tickets and delivery addresses from shared in-memory State lists.
 * Messages are filtered per user, newest pushTime first; unread means isRead 0, and opening one
 * message marks it read. New tickets go to the front of their list. Addresses are listed default
 * first, with area names filled in on copies of the stored objects. A save needs a county-level
 * area, a contact name and an 11-digit phone starting with 1. When a saved address is the default,
 * the flag is cleared on the same user's other addresses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static backend.State.intOf;
import static backend.State.longOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * The message centre (messages by channel, read on opening), complaints and suggestions
 * (tickets: type 1 complaint, 2 suggestion) and the driver's delivery addresses.
 */
class MessageApi {

    static void register(Router r, State s) {
        r.get("/zhongcheyun/message/isunread/driver", q -> {
            int uid = s.uid(q);
            return obj("isUnread", unread(s, uid, null).isEmpty() ? 0 : 1);
        });
        r.get("/zhongcheyun/message/list/channel", q -> {
            int uid = s.uid(q);
            JsonArray out = new JsonArray();
            for (int channel : channels(s, uid)) {
                out.add(obj("channel", channel, "qty", unread(s, uid, channel).size()));
            }
            return out;
        });
        r.get("/zhongcheyun/message/channel/list/group/driver", q -> {
            int uid = s.uid(q);
            JsonArray list = new JsonArray();
            for (int channel : channels(s, uid)) {
                List<JsonObject> all = mine(s, uid, channel, null);
                list.add(obj("channel", channel, "title", str(all.get(0), "title"), "pushTime", longOf(all.get(0), "pushTime", 0)));
            }
            return obj("list", list);
        });
        r.get("/zhongcheyun/message/list/driver/total", q -> {
            int uid = s.uid(q);
            return State.page(mine(s, uid, q.intP("channel"), q.intP("isRead")), q);
        });
        r.get("/zhongcheyun/message/{number}", q -> {
            int uid = s.uid(q);
            JsonObject m = s.get("messages", "number", q.var("number"), "消息不存在");
            if (intOf(m, "userId", 0) != uid) {
                throw ApiError.bad("消息不存在");
            }
            m.addProperty("isRead", 1);
            return obj("content", str(m, "content"), "pushNumber", str(m, "number"));
        });

        // ---- tickets
        r.post("/zhongcheyun/ticket/status/1/driver", q -> {
            JsonObject user = s.auth(q);
            if (q.p("description") == null || q.p("description").trim().isEmpty()) {
                throw ApiError.bad("请输入描述");
            }
            JsonObject t = obj("number", s.nextNumber("GD"), "submitterId", user.get("userId").getAsInt(),
                    "submitterName", str(user, "realName"), "submitterTime", State.now(), "status", 1);
            State.copy(q, t, "problemType", "type", "description", "submitUrl1", "submitUrl2", "submitUrl3", "waybillNumber");
            s.list("tickets").add(0, t);
            return null;
        });
        r.get("/zhongcheyun/ticket/list/driver/total", q -> {
            int uid = s.uid(q);
            Integer type = q.intP("type");
            return State.page(s.where("tickets", t -> intOf(t, "submitterId", 0) == uid
                    && (type == null || intOf(t, "type", 0) == type)), q);
        });
        r.get("/ticket/zhongcheyun/{ticketNumber}", q -> {
            int uid = s.uid(q);
            JsonObject t = s.get("tickets", "number", q.var("ticketNumber"), "工单不存在");
            if (intOf(t, "submitterId", 0) != uid) {
                throw ApiError.bad("工单不存在");
            }
            return t;
        });

        // ---- delivery addresses
        r.get("/ums/address/list/driver/total", q -> {
            int uid = s.uid(q);
            List<JsonObject> list = s.where("addresses", a -> intOf(a, "userId", 0) == uid);
            list.sort(Comparator.comparingInt((JsonObject a) -> intOf(a, "isDefault", 0)).reversed());
            List<JsonObject> views = new java.util.ArrayList<>();
            for (JsonObject a : list) {
                JsonObject v = a.deepCopy();
                Areas.fill(s, v, "", intOf(a, "areaId", 0));
                for (String level : new String[]{"Province", "City", "County"}) {
                    v.add(Character.toLowerCase(level.charAt(0)) + level.substring(1) + "Name", v.remove(level + "Name"));
                    v.remove(level + "Id");
                }
                views.add(v);
            }
            return State.page(views, q);
        });
        r.post("/ums/address/driver", q -> {
            int uid = s.uid(q);
            JsonObject a = obj("id", s.nextId(), "userId", uid);
            saveAddress(s, q, a);
            s.add("addresses", a);
            return null;
        });
        r.put("/ums/address/driver/{id}", q -> {
            saveAddress(s, q, ownAddress(s, q));
            return null;
        });
        r.delete("/ums/address/driver/{id}", q -> {
            s.list("addresses").remove(ownAddress(s, q));
            return null;
        });
    }

    private static List<JsonObject> mine(State s, int uid, Integer channel, Integer isRead) {
        List<JsonObject> list = s.where("messages", m -> intOf(m, "userId", 0) == uid
                && (channel == null || intOf(m, "channel", 0) == channel)
                && (isRead == null || intOf(m, "isRead", 0) == isRead));
        list.sort(Comparator.comparingLong((JsonObject m) -> longOf(m, "pushTime", 0)).reversed());
        return list;
    }

    private static List<JsonObject> unread(State s, int uid, Integer channel) {
        return mine(s, uid, channel, 0);
    }

    private static TreeSet<Integer> channels(State s, int uid) {
        TreeSet<Integer> out = new TreeSet<>();
        for (JsonObject m : mine(s, uid, null, null)) {
            out.add(intOf(m, "channel", 0));
        }
        return out;
    }

    private static JsonObject ownAddress(State s, Req q) {
        int uid = s.uid(q);
        JsonObject a = s.find("addresses", "id", q.var("id"));
        if (a == null || intOf(a, "userId", 0) != uid) {
            throw ApiError.bad("地址不存在");
        }
        return a;
    }

    private static void saveAddress(State s, Req q, JsonObject a) {
        JsonObject area = Areas.find(s, q.intP("areaId", 0));
        if (area == null || intOf(area, "level", 0) != 3) {
            throw ApiError.bad("请选择所在地区");
        }
        if (q.p("contacter") == null || q.p("contacter").trim().isEmpty() || q.p("contactPhone") == null
                || !q.p("contactPhone").matches("1\\d{10}")) {
            throw ApiError.bad("请填写收货人和正确的手机号");
        }
        State.copy(q, a, "lng", "lat", "areaId", "addr", "contactPhone", "contacter", "isDefault");
        if (intOf(a, "isDefault", 0) == 1) {
            for (JsonObject o : s.where("addresses", o -> o != a && intOf(o, "userId", 0) == intOf(a, "userId", 0))) {
                o.addProperty("isDefault", 0);
            }
        }
    }
}
