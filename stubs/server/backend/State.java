package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The server's in-memory state: one list of JSON records per collection (users, plans,
 * waybills, flows, ...), loaded from backend/seed.json, plus the tokens issued, the SMS codes
 * sent and the uploaded objects. Records carry the JSON names the app's beans read. A seed value
 * "now", "now+N" or "now-N" becomes the epoch second at load time (plus or minus N seconds).
 */
public class State {

    /** Collections by name; each record a JSON object. */
    public final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    /** Access token to user id. */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** Refresh token to user id. */
    public final Map<String, Integer> refreshTokens = new LinkedHashMap<>();
    /** SMS codes sent, keyed "purpose:phone" (purposes: login, change, logoff, forget). */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Objects uploaded through the OSS endpoint, keyed "bucket/key". */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();

    final BackendServer server;
    private final Random random = new Random();
    private int seq = 1000;

    private State(BackendServer server) {
        this.server = server;
    }

    static State fromSeed(BackendServer server) {
        State s = new State(server);
        InputStream in = State.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the class path");
        }
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        long now = now();
        for (Map.Entry<String, JsonElement> c : seed.entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : c.getValue().getAsJsonArray()) {
                list.add(resolveTimes(e, now).getAsJsonObject());
            }
            s.collections.put(c.getKey(), list);
        }
        return s;
    }

    private static JsonElement resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                o.add(f.getKey(), resolveTimes(f.getValue(), now));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolveTimes(x, now));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("now([+-]\\d+)?")) {
            String s = e.getAsString();
            return new JsonPrimitive(now + (s.length() > 3 ? Long.parseLong(s.substring(3).replace("+", "")) : 0));
        }
        return e;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A collection's records (created empty when first named). */
    public List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(collection)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject find(String collection, String field, Object value) {
        for (JsonObject o : list(collection)) {
            if (value != null && String.valueOf(value).equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** As find, but a missing record is refused with the given message. */
    JsonObject get(String collection, String field, Object value, String missing) {
        JsonObject o = find(collection, field, value);
        if (o == null) {
            throw ApiError.bad(missing);
        }
        return o;
    }

    JsonObject add(String collection, JsonObject record) {
        list(collection).add(record);
        return record;
    }

    /** A new number for ids and record numbers, unique within this state. */
    int nextId() {
        return ++seq;
    }

    String nextNumber(String prefix) {
        return prefix + now() + nextId();
    }

    // ---- tokens

    /** The user of the call's token; no token or an unknown one is refused with code 1001. */
    JsonObject auth(Req r) {
        String token = r.token();
        Integer userId = token == null ? null : tokens.get(token);
        JsonObject user = userId == null ? null : find("users", "userId", userId);
        if (user == null) {
            throw ApiError.notLoggedIn();
        }
        return user;
    }

    int uid(Req r) {
        return auth(r).get("userId").getAsInt();
    }

    /** Issues a new token pair for the user, as LoginToken carries it. */
    JsonObject issueToken(JsonObject user) {
        int userId = user.get("userId").getAsInt();
        String token = "t" + Long.toHexString(random.nextLong());
        String refresh = "r" + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        refreshTokens.put(refresh, userId);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("refreshToken", refresh);
        for (String f : new String[]{"isUser1", "isVehicle", "user1Auth", "isResetPassword"}) {
            t.addProperty(f, intOf(user, f, 0));
        }
        return t;
    }

    void dropTokens(int userId) {
        tokens.values().removeIf(v -> v == userId);
        refreshTokens.values().removeIf(v -> v == userId);
    }

    // ---- SMS codes

    /** "Sends" a six-digit code to phone for purpose; a test reads it from smsCodes. */
    String sendSms(String purpose, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        return code;
    }

    /** Accepts only the code last sent to phone for purpose; a used code is gone. */
    void checkSms(String purpose, String phone, String code, boolean use) {
        String sent = smsCodes.get(purpose + ":" + phone);
        if (sent == null || !sent.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
        if (use) {
            smsCodes.remove(purpose + ":" + phone);
        }
    }

    // ---- record helpers

    /** {"total": matches, "list": the page asked by page (from 1) and count}. */
    static JsonObject page(List<JsonObject> all, Req r) {
        int count = r.intP("count", all.size() == 0 ? 1 : all.size());
        int page = r.intP("page", 1);
        int from = Math.min(Math.max(page - 1, 0) * count, all.size());
        int to = Math.min(from + count, all.size());
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(from, to)) {
            list.add(o);
        }
        out.add("list", list);
        return out;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOf(JsonObject o, String field, int def) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static long longOf(JsonObject o, String field, long def) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    /** Copies the listed request parameters that were sent into the record (numbers as numbers, "" as null). */
    static void copy(Req r, JsonObject into, String... names) {
        for (String n : names) {
            String v = r.p(n);
            if (v != null && v.isEmpty()) {
                into.add(n, JsonNull.INSTANCE);
            } else if (v != null) {
                into.add(n, v.matches("-?(0|[1-9]\\d{0,9})") ? new JsonPrimitive(Long.parseLong(v)) : new JsonPrimitive(v));
            }
        }
    }

    /** A record without the given fields (for answers that must not carry them). */
    static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], BackendServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** True when value is empty or one of the comma-separated filter values. */
    static boolean inFilter(String filter, Object value) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        for (String f : filter.split(",")) {
            if (f.trim().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }
}
