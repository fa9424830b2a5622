package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.State.intOf;
import static backend.State.obj;
import static backend.State.str;

/**
 * Certification and vehicles: the driver's certification (user field driverStatus: 1 none, 2
 * under review, 10 certified, 11 refused; submitted data kept under "driver" and "biz"), the
 * driver's vehicles (vehicleStatus "2" under review, "10" certified, "11" refused), vehicle
 * types, OCR (nothing is read from pictures here: a picture uploaded to this server answers an
 * empty result, or what a test put in collection "ocr" for its url), face token, file uploads,
 * fleets and affiliations, and the port queue.
 * Submissions wait for review: nothing here approves them.
 */
class VehicleApi {

    private static final String[] OCR_KINDS = {"id", "driver", "driving", "biz", "bank/card"};

    static void register(Router r, State s) {
        // ---- vehicles
        // All of the driver's vehicles, for the certification list; isDriver 1 (the fleet's car
        // choice) asks for the ones the driver may use: the certified ones.
        r.get("/ums/vehicle/auth/2_61_40/list", q -> cars(s, s.uid(q), null, q.intP("isDriver", 0) == 1 ? "10" : null));
        r.get("/ums/drivervehicle/list/driver", q -> cars(s, s.uid(q), q.p("vehicleId"), null));
        r.get("/ums/drivervehiclefleet/list/isvehicle", q -> {
            int uid = s.uid(q);
            JsonArray out = new JsonArray();
            for (JsonObject a : s.where("affiliations", a -> intOf(a, "userId", 0) == uid && "10".equals(str(a, "affiliationStatus")))) {
                JsonObject car = s.find("vehicles", "vehicleId", str(a, "vehicleId"));
                if (car != null) {
                    JsonObject c = carView(car);
                    c.addProperty("fleetName", str(a, "fleetName"));
                    c.addProperty("isDriver", 0);
                    out.add(c);
                }
            }
            return out;
        });
        r.put("/ums/vehicle/default", q -> {
            JsonObject car = ownCar(s, q, q.p("vehicleId"));
            for (JsonObject c : s.where("vehicles", c -> intOf(c, "userId", 0) == intOf(car, "userId", 0))) {
                c.addProperty("isDefault", c == car ? 1 : 0);
            }
            return null;
        });
        r.delete("/ums/vehicle/drivervehicle/driver", q -> {
            s.list("vehicles").remove(ownCar(s, q, q.p("vehicleId")));
            return null;
        });
        r.post("/ums/vehicle/status/2", q -> {
            int uid = s.uid(q);
            checkPlate(s, uid, q.p("plateNumber"), null);
            JsonObject car = obj("vehicleId", s.nextId(), "userId", uid,
                    "isDefault", s.where("vehicles", c -> intOf(c, "userId", 0) == uid).isEmpty() ? 1 : 0);
            submitCar(q, car);
            s.add("vehicles", car);
            return null;
        });
        r.put("/ums/vehicle/status/2", q -> {
            JsonObject car = ownCar(s, q, q.p("vehicleId"));
            checkPlate(s, intOf(car, "userId", 0), q.p("plateNumber"), car);
            submitCar(q, car);
            return null;
        });
        r.get("/ums/vehicle/driver", q -> {
            int uid = s.uid(q);
            String id = q.p("vehicleId");
            for (JsonObject c : s.where("vehicles", c -> intOf(c, "userId", 0) == uid)) {
                if (id == null ? intOf(c, "isDefault", 0) == 1 : id.equals(str(c, "vehicleId"))) {
                    return carView(c);
                }
            }
            throw ApiError.bad("车辆不存在");
        });
        r.get("/ums/vehicle/isreview", q -> {
            // The driver's own vehicle with this plate is the one being certified again (the PUT
            // checks the plate against every other vehicle).
            int uid = s.uid(q);
            JsonObject same = s.find("vehicles", "plateNumber", q.p("plateNumber"));
            checkPlate(s, uid, q.p("plateNumber"), same != null && intOf(same, "userId", 0) == uid ? same : null);
            return null;
        });
        r.post("/ums/vehicle/status/2/driver", q -> {
            int uid = s.uid(q);
            JsonObject car = s.where("vehicles", c -> intOf(c, "userId", 0) == uid).stream().findFirst().orElse(null);
            if (car == null) {
                car = s.add("vehicles", obj("vehicleId", s.nextId(), "userId", uid, "isDefault", 1));
            }
            submitCar(q, car);
            return null;
        });
        r.get("/zhongcheyun/vehicletype/list/total", q -> {
            s.auth(q);
            String name = q.p("name");
            return State.page(s.where("vehicleTypes", t -> name == null || str(t, "name").contains(name)), q);
        });

        // ---- driver certification
        r.post("/ums/driver/status/2", q -> submitDriver(s, q));
        r.put("/ums/driver/status/2", q -> submitDriver(s, q));
        r.post("/ums/driver/status/2/driver", q -> submitDriver(s, q));
        r.get("/ums/driver/driver", q -> {
            JsonObject user = s.auth(q);
            if (!user.has("driver")) {
                throw ApiError.bad("未提交司机认证");
            }
            JsonObject d = user.getAsJsonObject("driver").deepCopy();
            d.addProperty("userId", str(user, "userId"));
            d.addProperty("logStatus", intOf(user, "driverStatus", 1));
            d.addProperty("reviewStatus", intOf(user, "driverStatus", 1));
            return d;
        });
        r.get("/ums/driver/isreview", q -> {
            int uid = s.uid(q);
            for (JsonObject u : s.list("users")) {
                if (intOf(u, "userId", 0) != uid && q.p("idNumber") != null && q.p("idNumber").equals(str(u, "idNumber"))) {
                    throw ApiError.bad("该身份证号已被认证");
                }
            }
            return null;
        });
        r.post("/ums/biz/status/2/driver", q -> {
            JsonObject user = s.auth(q);
            JsonObject biz = obj("submitTime", State.now(), "reviewStatus", 2);
            copyAll(q, biz);
            user.add("biz", biz);
            return null;
        });
        r.get("/ums/biz/driver", q -> {
            JsonObject user = s.auth(q);
            if (!user.has("biz")) {
                throw ApiError.bad("未提交从业资格认证");
            }
            return user.get("biz");
        });
        r.post("/ums/status/2/all", q -> {
            JsonObject user = s.auth(q);
            user.addProperty("driverStatus", 2);
            user.addProperty("driverSubmitTime", State.now());
            JsonObject all = new JsonObject();
            copyAll(q, all);
            user.add("allReview", all);
            return null;
        });
        r.get("/ums/personreview", q -> {
            JsonObject user = s.auth(q);
            int uid = user.get("userId").getAsInt();
            JsonObject car = s.where("vehicles", c -> intOf(c, "userId", 0) == uid).stream().findFirst().orElse(null);
            JsonObject biz = user.has("biz") ? user.getAsJsonObject("biz") : new JsonObject();
            return obj("userId", uid, "driverStatus", intOf(user, "driverStatus", 1),
                    "driverSubmitTime", State.longOf(user, "driverSubmitTime", 0),
                    "vehicleStatus", car == null ? 1 : Integer.parseInt(str(car, "vehicleStatus")),
                    "vehicleSubmitTime", car == null ? 0 : State.longOf(car, "submitTime", 0),
                    "bizStatus", intOf(biz, "reviewStatus", 1), "bizSubmitTime", State.longOf(biz, "submitTime", 0));
        });
        r.get("/identity/face/token", q -> {
            s.auth(q);
            if (q.p("realName") == null || q.p("idNumber") == null) {
                throw ApiError.bad("请先填写姓名和身份证号");
            }
            return obj("VerificationToken", "face" + s.nextNumber(""));
        });
        for (String kind : OCR_KINDS) {
            r.get("/identity/ocr/" + kind, q -> {
                s.auth(q);
                String url = String.valueOf(q.p("url"));
                String prefix = s.server.baseUrl();
                if (!url.startsWith(prefix) || !s.objects.containsKey(url.substring(prefix.length()))) {
                    throw ApiError.bad("图片不存在，请重新上传");
                }
                JsonObject result = s.find("ocr", "url", url);
                return result == null ? new JsonObject() : result.get("result");
            });
        }

        // ---- uploads (multipart): each part is stored and answered with its address
        r.post("/identity/zhongcheyun/upload", q -> upload(s, q, "identity"));
        r.post("/zhongcheyun/file/app", q -> {
            s.auth(q);
            return upload(s, q, "app");
        });

        // ---- fleets
        r.get("/ums/ent/fleet/2_17_0/list", q -> {
            s.auth(q);
            String name = q.p("fleetName");
            return State.page(s.where("fleets", f -> name == null || name.isEmpty()
                    || str(f, "name").contains(name) || name.equals(str(f, "inviteCode"))), q);
        });
        r.get("/ums/driveraffiliation/list/2_17_0/driver/total", q -> {
            int uid = s.uid(q);
            return State.page(s.where("affiliations", a -> intOf(a, "userId", 0) == uid), q);
        });
        r.post("/ums/driveraffiliation/2_17_0/status/1", q -> {
            JsonObject user = s.auth(q);
            JsonObject fleet = s.get("fleets", "id", q.p("fleetId"), "车队不存在");
            JsonObject car = PlanApi.ownCar(s, user, q.p("vehicleId"));
            if (affiliation(s, q) != null) {
                throw ApiError.bad("该车辆已申请加入此车队");
            }
            s.add("affiliations", obj("userId", user.get("userId").getAsInt(), "fleetId", str(fleet, "id"),
                    "vehicleId", str(car, "vehicleId"), "plateNumber", str(car, "plateNumber"), "fleetName", str(fleet, "name"),
                    "fleetCode", str(fleet, "inviteCode"), "logo", str(fleet, "logoUrl"), "affiliationStatus", "1"));
            return null;
        });
        r.put("/ums/driveraffiliation/2_17_0/status/1", q -> {
            JsonObject a = affiliation(s, q);
            if (a == null || !"11".equals(str(a, "affiliationStatus"))) {
                throw ApiError.bad("只有被拒绝的申请可以重新申请");
            }
            a.addProperty("affiliationStatus", "1");
            return null;
        });
        r.delete("/ums/driveraffiliation/2_17_0", q -> {
            JsonObject a = affiliation(s, q);
            if (a == null) {
                throw ApiError.bad("未加入该车队");
            }
            s.list("affiliations").remove(a);
            return null;
        });
        r.get("/zhongcheyun/haihua/queuevehicle/list/driver", q -> {
            int uid = s.uid(q);
            JsonArray list = new JsonArray();
            for (JsonObject e : s.where("portQueue", e -> intOf(e, "userId", 0) == uid)) {
                list.add(e);
            }
            return obj("list", list);
        });
    }

    private static JsonArray cars(State s, int uid, String vehicleId, String status) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.where("vehicles", c -> intOf(c, "userId", 0) == uid
                && (vehicleId == null || vehicleId.equals(str(c, "vehicleId")))
                && (status == null || status.equals(str(c, "vehicleStatus"))))) {
            JsonObject v = carView(c);
            v.addProperty("isDriver", 1);
            out.add(v);
        }
        return out;
    }

    /** A vehicle with reviewStatus beside vehicleStatus (the detail beans read the number). */
    private static JsonObject carView(JsonObject car) {
        JsonObject c = car.deepCopy();
        c.addProperty("reviewStatus", Integer.parseInt(str(car, "vehicleStatus")));
        return c;
    }

    private static JsonObject ownCar(State s, Req q, String vehicleId) {
        int uid = s.uid(q);
        JsonObject car = s.find("vehicles", "vehicleId", vehicleId);
        if (car == null || intOf(car, "userId", 0) != uid) {
            throw ApiError.bad("车辆不存在");
        }
        return car;
    }

    /** A plate must be given and not be another vehicle's (of anyone) already. */
    private static void checkPlate(State s, int uid, String plate, JsonObject self) {
        if (plate == null || plate.trim().isEmpty()) {
            throw ApiError.bad("请填写车牌号");
        }
        for (JsonObject c : s.list("vehicles")) {
            if (c != self && plate.equals(str(c, "plateNumber"))) {
                throw ApiError.bad(intOf(c, "userId", 0) == uid ? "该车辆已添加" : "该车辆已被其他司机认证");
            }
        }
    }

    private static void submitCar(Req q, JsonObject car) {
        copyAll(q, car);
        car.remove("token");
        car.addProperty("vehicleStatus", "2");
        car.addProperty("submitTime", String.valueOf(State.now()));
        car.addProperty("reviewTime", "0");
        car.addProperty("description", "");
    }

    private static Object submitDriver(State s, Req q) {
        JsonObject user = s.auth(q);
        if (intOf(user, "driverStatus", 1) == 10 && "POST".equals(q.method)) {
            throw ApiError.bad("司机已认证");
        }
        JsonObject driver = user.has("driver") ? user.getAsJsonObject("driver") : new JsonObject();
        copyAll(q, driver);
        driver.addProperty("submitTime", State.now());
        driver.addProperty("reviewTime", 0);
        driver.addProperty("reason", "");
        user.add("driver", driver);
        String name = q.p("driverName") != null ? q.p("driverName") : q.p("realName");
        if (name != null) {
            driver.addProperty("realName", name);
            user.addProperty("realName", name);
        }
        // The form sends the ID number as dlNumber and the pictures under other names than the
        // detail reads; a qualification comes with its province id only.
        String idNumber = q.p("idNumber") != null ? q.p("idNumber") : q.p("dlNumber");
        if (idNumber != null) {
            driver.addProperty("idNumber", idNumber);
            user.addProperty("idNumber", idNumber);
        }
        copyAs(q, driver, "idFaceUrl", "idCardFaceUrl");
        copyAs(q, driver, "idEmblemUrl", "idCardNationalEmblemUrl");
        JsonObject province = q.p("qcProvioceId") == null ? null : Areas.find(s, Integer.parseInt(q.p("qcProvioceId")));
        if (province != null) {
            driver.addProperty("qcProvioceName", str(province, "name"));
        }
        user.addProperty("driverStatus", 2);
        user.addProperty("driverSubmitTime", State.now());
        return null;
    }

    private static JsonObject affiliation(State s, Req q) {
        int uid = s.uid(q);
        for (JsonObject a : s.where("affiliations", a -> intOf(a, "userId", 0) == uid)) {
            if (str(a, "fleetId").equals(q.p("fleetId")) && str(a, "vehicleId").equals(q.p("vehicleId"))) {
                return a;
            }
        }
        return null;
    }

    private static Object upload(State s, Req q, String folder) {
        if (q.parts.isEmpty()) {
            throw ApiError.bad("没有文件");
        }
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> part : q.parts.entrySet()) {
            String key = OssApi.BUCKET + "/" + folder + "/" + s.nextId() + "-" + part.getKey();
            s.objects.put(key, part.getValue());
            urls.add(s.server.baseUrl() + key);
        }
        return obj("url", urls.get(0).getAsString(), "urls", urls);
    }

    /** Stores a sent form field under the name the detail answers with. */
    private static void copyAs(Req q, JsonObject into, String field, String as) {
        if (q.p(field) != null) {
            into.addProperty(as, q.p(field));
        }
    }

    /** Copies every form field sent into the record. */
    private static void copyAll(Req q, JsonObject into) {
        List<String> names = new java.util.ArrayList<>(q.form.keySet());
        State.copy(q, into, names.toArray(new String[0]));
    }
}
