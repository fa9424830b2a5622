/*
 * Serves the circle's endpoints from in-memory State lists of JSON objects: moments, comments,
 * likes, follows, circle messages and topics. register binds each path on the Router to a handler
 * that reads the request, edits or filters those lists and returns the envelope data (null means
 * none). Liking, commenting on or forwarding another user's moment or comment adds a circle
 * message for its owner through message, which skips the user's own content. A second like from
 * the same user removes the first. Listing circle messages marks every message of that user read,
 * so isallread then answers 1.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.State.intOf;
import static backend.State.longOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * The circle: moments (visible 1 = everyone, 2 = only me), likes, comments and replies,
 * forwards, reports, follows, topics, and the circle messages these leave for a moment's owner.
 */
class CircleApi {

    static void register(Router r, State s) {
        r.post("/moment/moment", q -> {
            JsonObject user = s.auth(q);
            if (empty(q.p("content")) && empty(q.p("url1")) && empty(q.p("coverUrl"))) {
                throw ApiError.bad("请输入内容");
            }
            JsonObject m = newMoment(s, user, q);
            JsonObject topic = s.find("topics", "number", q.p("hashtagNumber"));
            if (topic != null) {
                m.addProperty("hashtagTitle", str(topic, "title"));
                topic.addProperty("participationQty", intOf(topic, "participationQty", 0) + 1);
            }
            State.copy(q, m, "content", "hashtagNumber", "releaseLng", "releaseLat", "releaseCountyCode", "coverUrl",
                    "url1", "url2", "url3", "url4", "url5", "url6", "url7", "url8", "url9", "type");
            // the feeds show releaseCityName
            Areas.fill(s, m, "release", q.intP("releaseCountyCode", 0));
            return null;
        });
        r.put("/moment/moment/visible/{number}", q -> {
            ownMoment(s, q, q.var("number")).addProperty("visible", q.intP("visible", 1));
            return null;
        });
        r.put("/moment/moment/status/99", q -> {
            s.list("moments").remove(ownMoment(s, q, q.p("number")));
            return null;
        });
        r.get("/moment/moment/list/open/total", q -> {
            int uid = s.uid(q);
            Integer userId = q.intP("userId");
            String tag = q.p("hashtagNumber"), title = q.p("hashtagTitle"), text = q.p("content"), number = q.p("number");
            return moments(s, q, uid, m -> (intOf(m, "visible", 1) == 1 || intOf(m, "userId", 0) == uid)
                    && (userId == null || intOf(m, "userId", 0) == userId)
                    && (tag == null || tag.equals(str(m, "hashtagNumber")))
                    && (title == null || String.valueOf(str(m, "hashtagTitle")).contains(title))
                    && (text == null || String.valueOf(str(m, "content")).contains(text))
                    && (number == null || number.equals(str(m, "number")))
                    && State.inFilter(q.p("types"), intOf(m, "type", 1)));
        });
        r.get("/moment/moment/list/user/total", q -> {
            int uid = s.uid(q);
            return moments(s, q, uid, m -> intOf(m, "userId", 0) == uid);
        });
        r.get("/moment/moment/list/like/total", q -> {
            int uid = s.uid(q);
            return moments(s, q, uid, m -> liked(s, uid, str(m, "number")));
        });
        r.post("/moment/moment/forward", q -> {
            JsonObject user = s.auth(q);
            JsonObject from = s.get("moments", "number", q.p("number"), "动态不存在");
            from.addProperty("forwardQty", intOf(from, "forwardQty", 0) + 1);
            JsonObject m = newMoment(s, user, q);
            for (String f : new String[]{"content", "type", "coverUrl", "url1", "url2", "url3", "url4", "url5", "url6",
                    "url7", "url8", "url9", "hashtagNumber", "hashtagTitle"}) {
                if (from.has(f)) {
                    m.add(f, from.get(f));
                }
            }
            m.addProperty("isForward", 1);
            message(s, from, user, "转发了你的动态", null);
            return null;
        });
        r.put("/moment/like", q -> {
            JsonObject user = s.auth(q);
            int uid = user.get("userId").getAsInt();
            String number = q.p("objectNumber");
            JsonObject target = s.find("moments", "number", number);
            if (target == null) {
                target = s.get("comments", "number", number, "内容不存在");
            }
            boolean wasLiked = liked(s, uid, number);
            if (wasLiked) {
                s.list("likes").removeIf(l -> intOf(l, "userId", 0) == uid && number.equals(str(l, "objectNumber")));
            } else {
                s.add("likes", obj("userId", uid, "objectNumber", number, "time", State.now()));
                message(s, target, user, "赞了你", null);
            }
            target.addProperty("likeQty", Math.max(0, intOf(target, "likeQty", 0) + (wasLiked ? -1 : 1)));
            return obj("isLike", wasLiked ? 0 : 1);
        });
        r.post("/moment/report", q -> {
            JsonObject target = s.find("moments", "number", q.p("objectNumber"));
            if (target == null) {
                target = s.get("comments", "number", q.p("objectNumber"), "内容不存在");
            }
            target.addProperty("reportQty", intOf(target, "reportQty", 0) + 1);
            s.add("reports", obj("userId", s.uid(q), "objectNumber", q.p("objectNumber"), "objectType", q.intP("objectType"),
                    "reason", q.p("reason"), "time", State.now()));
            return null;
        });

        // ---- comments: lv 1 on the moment, lv 2 replies under a lv 1 comment
        r.get("/moment/comment/list/user/total", q -> {
            s.auth(q);
            String object = q.p("objectNumber"), lv1 = q.p("lv1Number");
            List<JsonObject> list = s.where("comments", c -> object != null && object.equals(str(c, "objectNumber"))
                    && (lv1 == null ? intOf(c, "lv", 1) == 1 : intOf(c, "lv", 1) == 2 && lv1.equals(str(c, "lv1Number"))));
            list.sort(Comparator.comparingLong((JsonObject c) -> longOf(c, "time", 0)).reversed());
            return State.page(list, q);
        });
        r.post("/moment/comment", q -> {
            JsonObject user = s.auth(q);
            if (empty(q.p("content"))) {
                throw ApiError.bad("请输入评论内容");
            }
            JsonObject moment = s.get("moments", "number", q.p("objectNumber"), "动态不存在");
            JsonObject c = obj("number", s.nextNumber("C"), "objectType", 1, "objectNumber", str(moment, "number"),
                    "lv", q.p("lv1Number") == null ? 1 : 2, "status", 1, "time", State.now(),
                    "userId", user.get("userId").getAsInt(), "userNickname", str(user, "nickname"),
                    "userProfileUrl", str(user, "headUrl"), "replyQty", 0, "likeQty", 0, "reportQty", 0,
                    "content", q.p("content"));
            State.copy(q, c, "lv1Number", "releaseLng", "releaseLat", "releaseCountyId");
            if (q.p("lv1Number") == null) {
                // a first-level comment heads its own thread: the app replies and lists replies by its lv1Number
                c.addProperty("lv1Number", str(c, "number"));
            }
            JsonObject parent = null;
            if (q.p("lv1Number") != null) {
                parent = s.get("comments", "number", q.p("lv1Number"), "评论不存在");
                parent.addProperty("replyQty", intOf(parent, "replyQty", 0) + 1);
                c.addProperty("replyReceiverId", intOf(parent, "userId", 0));
                c.addProperty("replyReceiverNickname", str(parent, "userNickname"));
                c.addProperty("replyReceiverProfileUrl", str(parent, "userProfileUrl"));
            }
            s.add("comments", c);
            moment.addProperty("commentQty", intOf(moment, "commentQty", 0) + 1);
            message(s, parent != null ? parent : moment, user, "评论：" + q.p("content"), parent != null ? parent : moment);
            return null;
        });

        // ---- users and follows
        r.get("/moment/user", q -> momentUser(s, s.auth(q), null));
        r.get("/moment/user/otheruser", q -> {
            JsonObject me = s.auth(q);
            return momentUser(s, s.get("users", "userId", q.p("userId"), "用户不存在"), me);
        });
        r.post("/moment/fans", q -> {
            JsonObject me = s.auth(q);
            int uid = me.get("userId").getAsInt();
            int other = q.intP("userId", 0);
            s.get("users", "userId", other, "用户不存在");
            if (other == uid || follows(s, uid, other)) {
                throw ApiError.bad("已关注");
            }
            s.add("follows", obj("userId", uid, "followId", other, "time", State.now()));
            return null;
        });
        r.delete("/moment/fans", q -> {
            int uid = s.uid(q);
            int other = q.intP("userId", 0);
            if (!s.list("follows").removeIf(f -> intOf(f, "userId", 0) == uid && intOf(f, "followId", 0) == other)) {
                throw ApiError.bad("未关注");
            }
            return null;
        });
        r.get("/moment/follow/list/follow/total", q -> {
            int uid = s.uid(q);
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject f : s.where("follows", f -> intOf(f, "userId", 0) == uid)) {
                out.add(person(s, intOf(f, "followId", 0), 1));
            }
            return State.page(out, q);
        });
        r.get("/moment/fans/list/total", q -> {
            int uid = s.uid(q);
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject f : s.where("follows", f -> intOf(f, "followId", 0) == uid)) {
                int fan = intOf(f, "userId", 0);
                out.add(person(s, fan, follows(s, uid, fan) ? 1 : 0));
            }
            return State.page(out, q);
        });

        // ---- circle messages
        r.get("/moment/message/list/total", q -> {
            int uid = s.uid(q);
            List<JsonObject> list = s.where("circleMessages", m -> intOf(m, "userId", 0) == uid);
            list.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(str(m, "createTime"))).reversed());
            JsonObject page = State.page(list, q);
            for (JsonObject m : list) {
                m.addProperty("isRead", 1);
            }
            return page;
        });
        r.get("/moment/message/isallread", q -> {
            int uid = s.uid(q);
            return obj("isAllRead", s.where("circleMessages", m -> intOf(m, "userId", 0) == uid
                    && intOf(m, "isRead", 0) == 0).isEmpty() ? 1 : 0);
        });

        // ---- topics
        r.post("/moment/hashtag", q -> {
            int uid = s.uid(q);
            if (empty(q.p("title"))) {
                throw ApiError.bad("请输入话题");
            }
            if (s.find("topics", "title", q.p("title")) != null) {
                throw ApiError.bad("话题已存在");
            }
            s.add("topics", obj("number", s.nextNumber("H"), "userId", uid, "title", q.p("title"),
                    "content", q.p("content"), "participationQty", 0, "status", 1));
            return null;
        });
        r.get("/moment/hashtag/list/open/total", q -> {
            s.auth(q);
            String title = q.p("title"), numbers = q.p("numbers");
            return State.page(s.where("topics", t -> (title == null || str(t, "title").contains(title))
                    && State.inFilter(numbers, str(t, "number"))), q);
        });
        r.get("/moment/hashtag/list/user/total", q -> {
            int uid = s.uid(q);
            return State.page(s.where("topics", t -> intOf(t, "userId", 0) == uid), q);
        });
        r.delete("/moment/hashtag/status/99", q -> {
            int uid = s.uid(q);
            JsonObject t = s.get("topics", "number", q.p("number"), "话题不存在");
            if (intOf(t, "userId", 0) != uid) {
                throw ApiError.bad("只能删除自己的话题");
            }
            s.list("topics").remove(t);
            return null;
        });
    }

    private static JsonObject newMoment(State s, JsonObject user, Req q) {
        JsonObject m = obj("number", s.nextNumber("D"), "userId", user.get("userId").getAsInt(),
                "userNickname", str(user, "nickname"), "userProfileUrl", str(user, "headUrl"),
                "visible", q.intP("visible", 1), "type", 1, "releaseTime", State.now(),
                "likeQty", 0, "commentQty", 0, "forwardQty", 0, "browseQty", 0, "isForward", 0);
        s.list("moments").add(0, m);
        return m;
    }

    private static JsonObject moments(State s, Req q, int viewer, java.util.function.Predicate<JsonObject> test) {
        JsonObject page = State.page(s.where("moments", test), q);
        for (com.google.gson.JsonElement e : page.getAsJsonArray("list")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("isLike", liked(s, viewer, str(m, "number")) ? 1 : 0);
        }
        return page;
    }

    private static JsonObject ownMoment(State s, Req q, String number) {
        int uid = s.uid(q);
        JsonObject m = s.get("moments", "number", number, "动态不存在");
        if (intOf(m, "userId", 0) != uid) {
            throw ApiError.bad("只能修改自己的动态");
        }
        return m;
    }

    private static boolean liked(State s, int uid, String number) {
        return !s.where("likes", l -> intOf(l, "userId", 0) == uid && String.valueOf(number).equals(str(l, "objectNumber"))).isEmpty();
    }

    private static boolean follows(State s, int uid, int other) {
        return !s.where("follows", f -> intOf(f, "userId", 0) == uid && intOf(f, "followId", 0) == other).isEmpty();
    }

    private static JsonObject momentUser(State s, JsonObject user, JsonObject viewer) {
        int uid = user.get("userId").getAsInt();
        JsonObject u = obj("userId", uid, "nickname", str(user, "nickname"), "profileUrl", str(user, "headUrl"),
                "followQty", s.where("follows", f -> intOf(f, "userId", 0) == uid).size(),
                "fansQty", s.where("follows", f -> intOf(f, "followId", 0) == uid).size());
        if (viewer != null) {
            u.addProperty("isFollow", follows(s, viewer.get("userId").getAsInt(), uid) ? 1 : 0);
        }
        return u;
    }

    private static JsonObject person(State s, int userId, int isFollow) {
        JsonObject u = s.find("users", "userId", userId);
        return obj("userId", userId, "name", u == null ? "" : str(u, "nickname"),
                "profileUrl", u == null ? null : str(u, "headUrl"), "isFollow", isFollow);
    }

    /** Leaves a circle message for the owner of target (not for one's own doings). */
    private static void message(State s, JsonObject target, JsonObject from, String content, JsonObject parent) {
        int owner = intOf(target, "userId", 0);
        if (owner == from.get("userId").getAsInt()) {
            return;
        }
        s.add("circleMessages", obj("userId", owner, "initiatorNickname", str(from, "nickname"),
                "initiatorProfileUrl", str(from, "headUrl"), "content", content,
                "parentContent", parent == null ? null : str(parent, "content"),
                "createTime", String.valueOf(State.now()), "isRead", 0));
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
