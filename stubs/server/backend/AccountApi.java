/*
 * Registers account routes on the router. The routes read request parameters and read or change
 * the shared in-memory State collections, such as users, tokens, SMS codes, third-party binds,
 * captchas, versions and areas. Most user logins finish in login(), which stores the terminal
 * number and the login time and then has State issue a token.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static backend.State.intOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * Accounts: logins (password, SMS code, one-key, third party, operator), token refresh, SMS
 * codes, password reset, phone change, log-off, logout, profile, device number, third-party
 * bindings, captcha, version check and download, content pages, areas, STS credentials and the
 * carrier choice after login.
 */
class AccountApi {

    static void register(Router r, State s) {
        // ---- logins
        r.post("/ums/user/login/1", q -> {
            JsonObject user = s.find("users", "cellphone", q.p("account"));
            if (user == null) {
                throw ApiError.bad("账号或密码错误");
            }
            int fails = intOf(user, "loginFails", 0);
            if (fails >= Captcha.AFTER_FAILS && !Captcha.solved(s, q.p("captchaId"), q.intP("captchaWidth"), q.intP("captchaX"))) {
                throw new ApiError(3, "请完成滑块验证");
            }
            if (!str(user, "password").equals(q.p("password"))) {
                user.addProperty("loginFails", fails + 1);
                throw ApiError.bad("账号或密码错误");
            }
            user.addProperty("loginFails", 0);
            // After a third-party login found no account, the app's next password login carries
            // that code and its type: the account is bound to it from now on.
            int uid = user.get("userId").getAsInt();
            int mode = q.intP("mode", 0);
            if (q.p("thirdCode") != null && bound(s, uid, mode) == 0) {
                s.add("thirdBinds", obj("userId", uid, "type", mode, "code", q.p("thirdCode")));
            }
            return login(s, user, q);
        });
        r.post("/ums/user/login/code/1", q -> {
            String phone = q.p("account");
            s.checkSms("login", phone, q.p("code"), true);
            JsonObject user = s.find("users", "cellphone", phone);
            if (user == null) {
                user = s.add("users", obj("userId", s.nextId(), "cellphone", phone, "nickname", phone,
                        "isDriver", 1, "driverStatus", 1, "amt", 0, "point", 0, "score", 10000));
            }
            return login(s, user, q);
        });
        r.post("/ums/user/login/cellphone/1", q -> {
            JsonObject carrier = s.find("carrierTokens", "token", q.p("token"));
            JsonObject user = carrier == null ? null : s.find("users", "cellphone", str(carrier, "cellphone"));
            if (user == null) {
                throw ApiError.bad("一键登录认证失败，请使用其他方式登录");
            }
            return login(s, user, q);
        });
        r.post("/ums/user/login/third/code", q -> {
            JsonObject bind = s.find("thirdBinds", "code", q.p("thirdCode"));
            if (bind == null) {
                throw ApiError.bad("该第三方账号未绑定，请先用手机号登录后绑定");
            }
            return login(s, s.find("users", "userId", str(bind, "userId")), q);
        });
        r.post("/ums/user/login/refresh/token", q -> {
            Integer userId = s.refreshTokens.remove(q.p("refreshToken"));
            JsonObject user = userId == null ? null : s.find("users", "userId", userId);
            if (user == null) {
                throw ApiError.notLoggedIn();
            }
            s.tokens.remove(q.header("token"));
            return s.issueToken(user);
        });
        r.post("/zhongcheyun/user/login/2/admin", q -> {
            JsonObject admin = s.find("admins", "account", q.p("account"));
            if (admin == null || !str(admin, "password").equals(q.p("password"))) {
                throw ApiError.bad("账号或密码错误");
            }
            knownToken(s, q);
            return null;
        });
        r.post("/zhongcheyun/user/login/code/2/admin", q -> {
            if (s.find("admins", "account", q.p("account")) == null) {
                throw ApiError.bad("账号不存在");
            }
            s.checkSms("login", q.p("account"), q.p("code"), true);
            knownToken(s, q);
            return null;
        });
        r.delete("/auth/user/logout/token", q -> {
            s.auth(q);
            s.tokens.remove(q.token());
            return null;
        });

        // ---- SMS codes and what they allow
        r.get("/ums/sms/code/3", q -> {
            s.sendSms("login", q.p("account"));
            return null;
        });
        r.get("/ums/sms/code/4", q -> {
            s.auth(q);
            if (s.find("users", "cellphone", q.p("account")) != null) {
                throw ApiError.bad("该手机号已注册");
            }
            s.sendSms("change", q.p("account"));
            return null;
        });
        r.get("/ums/sms/code/6", q -> {
            JsonObject user = s.auth(q);
            s.sendSms("logoff", str(user, "cellphone"));
            return null;
        });
        r.get("/auth/sms/code/2", q -> {
            if (s.find("users", "cellphone", q.p("account")) == null) {
                throw new ApiError(1011, "该手机号未注册，请先登录");
            }
            s.sendSms("forget", q.p("account"));
            return null;
        });
        r.get("/auth/sms/code", q -> {
            s.checkSms("forget", q.p("account"), q.p("code"), false);
            return null;
        });
        r.put("/auth/password/0", q -> {
            JsonObject user = s.get("users", "cellphone", q.p("account"), "该手机号未注册");
            s.checkSms("forget", q.p("account"), q.p("smsCode"), true);
            user.addProperty("password", q.p("password"));
            user.addProperty("isResetPassword", 0);
            return null;
        });
        r.put("/ums/user/2_17_0/cellphone/1", q -> {
            JsonObject user = s.auth(q);
            if (!str(user, "cellphone").equals(q.p("oldAccount"))) {
                throw ApiError.bad("原手机号不正确");
            }
            s.checkSms("change", q.p("newAccount"), q.p("code"), true);
            user.addProperty("cellphone", q.p("newAccount"));
            s.dropTokens(user.get("userId").getAsInt());
            return null;
        });
        r.put("/zhongcheyun/logoff", q -> {
            JsonObject user = s.auth(q);
            s.checkSms("logoff", str(user, "cellphone"), q.p("code"), true);
            s.dropTokens(user.get("userId").getAsInt());
            s.list("users").remove(user);
            return null;
        });

        // ---- profile and device
        r.get("/ums/user", q -> State.without(s.auth(q), "password", "loginFails", "driver", "biz", "allReview"));
        r.put("/ums/user", q -> {
            State.copy(q, s.auth(q), "nickname", "headUrl", "email", "birthday", "gender");
            return null;
        });
        r.put("/auth/user/terminal/number", q -> {
            s.auth(q).addProperty("terminalNumber", q.p("number"));
            return null;
        });

        // ---- third-party bindings: type 6 WeChat, 7 QQ, 8 Alipay, 9 DingTalk
        r.get("/ums/user/third/status", q -> {
            int uid = s.uid(q);
            return obj("isWechat", bound(s, uid, 6), "isQQ", bound(s, uid, 7),
                    "isAlipay", bound(s, uid, 8), "isDing", bound(s, uid, 9));
        });
        r.post("/ums/user/third", q -> {
            int uid = s.uid(q);
            int type = q.intP("type", 0);
            if (q.p("code") == null || q.p("code").isEmpty()) {
                throw ApiError.bad("授权失败");
            }
            if (bound(s, uid, type) == 1) {
                throw ApiError.bad("已绑定");
            }
            s.add("thirdBinds", obj("userId", uid, "type", type, "code", q.p("code")));
            return null;
        });
        r.delete("/ums/user/third", q -> {
            int uid = s.uid(q);
            int type = q.intP("type", 0);
            if (!s.list("thirdBinds").removeIf(b -> intOf(b, "userId", 0) == uid && intOf(b, "type", 0) == type)) {
                throw ApiError.bad("未绑定");
            }
            return null;
        });

        // ---- slider captcha (asked for after repeated wrong passwords)
        r.get("/auth/captcha/2_0_5/3", q -> Captcha.create(s));
        r.post("/auth/captcha/2_0_5/3", q -> {
            s.get("captchas", "id", q.p("id"), "验证码已失效");
            return obj("status", Captcha.matches(s, q.p("id"), q.intP("width"), q.intP("x")) ? 1 : 0);
        });

        // ---- app version, download, content pages
        r.get("/app/version/new", q -> {
            s.auth(q);
            JsonObject newest = null;
            for (JsonObject v : s.list("versions")) {
                if (newest == null || newer(str(v, "number"), str(newest, "number"))) {
                    newest = v;
                }
            }
            if (newest == null || !newer(str(newest, "number"), q.p("number"))) {
                return null;
            }
            JsonObject answer = newest.deepCopy();
            answer.addProperty("downloadUrl", s.server.baseUrl() + "app/download/" + str(newest, "number") + ".apk");
            return answer;
        });
        r.get("/app/download/{file}", q -> {
            String number = q.var("file").replace(".apk", "");
            s.get("versions", "number", number, "文件不存在");
            // The body is only the text "apk " followed by the version number, even though the
            // content type names an Android package.
            return BackendServer.Reply.raw(200, "application/vnd.android.package-archive",
                    ("apk " + number).getBytes(StandardCharsets.UTF_8));
        });
        r.get("/zhongcheyun/content", q -> State.without(s.get("contents", "number", q.p("number"), "内容不存在"), "number"));

        // ---- areas: level 1 provinces, 2 cities of a province, 3 counties of a city
        r.get("/zhongcheyun/area/1/1/list", q -> areas(s, 1, null));
        r.get("/zhongcheyun/area/1/2/list/{id}", q -> areas(s, 2, q.var("id")));
        r.get("/zhongcheyun/area/1/3/list/{id}", q -> areas(s, 3, q.var("id")));

        // ---- upload credentials: the endpoint is this server, which takes the OSS PUTs
        r.post("/auth/auth/sts/2_5_0/{number}", q -> {
            // The credentials are fixed strings. Only the security token changes from call to
            // call, and it is stored along with the caller's user id.
            JsonObject sts = s.add("stsTokens", obj("securityToken", "sts" + s.nextNumber(""), "userId", s.uid(q)));
            String base = s.server.baseUrl();
            return obj("endpoint", base.substring(0, base.length() - 1), "bucketName", OssApi.BUCKET,
                    "accessKeyId", "STS.local", "accessKeySecret", "local-secret",
                    "securityToken", str(sts, "securityToken"));
        });

        // ---- carrier (user1) accounts: pick the main vehicle after login
        r.get("/ums/1_0/vehicle/list", q -> {
            int uid = s.uid(q);
            JsonArray cars = new JsonArray();
            for (JsonObject v : s.where("vehicles", v -> intOf(v, "userId", 0) == uid)) {
                cars.add(obj("vehicle1Id", str(v, "vehicleId"), "plateNumber", str(v, "plateNumber")));
            }
            return cars;
        });
        r.post("/ums/1_0/transfer", q -> {
            JsonObject user = s.auth(q);
            int uid = user.get("userId").getAsInt();
            JsonObject car = s.get("vehicles", "vehicleId", q.p("vehicle1Id"), "车辆不存在");
            if (intOf(car, "userId", 0) != uid) {
                throw ApiError.bad("车辆不存在");
            }
            user.addProperty("isVehicle", 1);
            return null;
        });
    }

    private static JsonObject login(State s, JsonObject user, Req q) {
        if (q.p("terminalNumber") != null) {
            user.addProperty("terminalNumber", q.p("terminalNumber"));
        }
        user.addProperty("lastLoginTime", State.now());
        return s.issueToken(user);
    }

    /** The operator logins take over a session: the token they send must be one issued. */
    private static void knownToken(State s, Req q) {
        if (!s.tokens.containsKey(q.p("token"))) {
            throw ApiError.bad("token无效");
        }
    }

    private static int bound(State s, int uid, int type) {
        return s.where("thirdBinds", b -> intOf(b, "userId", 0) == uid && intOf(b, "type", 0) == type).isEmpty() ? 0 : 1;
    }

    private static JsonArray areas(State s, int level, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject a : s.where("areas", a -> intOf(a, "level", 0) == level
                && (parent == null || parent.equals(str(a, "parent"))))) {
            out.add(a);
        }
        return out;
    }

    /** True when version a is newer than b ("1.2.10" > "1.2.9"); a null b is older. */
    static boolean newer(String a, String b) {
        if (b == null || b.isEmpty()) {
            return true;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A non-digit inside a part becomes 0, so "2a" parses as 20. A missing part counts as
            // 0, so "1.2" is not newer than "1.2.0".
            int xi = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int yi = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (xi != yi) {
                return xi > yi;
            }
        }
        return false;
    }
}
