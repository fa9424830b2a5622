package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: answers the endpoints of service.RetrofitService (and the OSS
 * uploads of service.OssService) from an in-memory state seeded from backend/seed.json on the
 * class path. Listens on 127.0.0.1 only; each start has fresh state.
 *
 * Seeded accounts (password 123456 each): driver 13800000000 (certified, vehicle 浙A12345, wallet
 * 12345.00, waybills YD20240101..99 and my orders LO20240101..06 in every status), a second,
 * uncertified driver 13900000000, and the operator "admin" (also 13700000000, for the operator
 * form's SMS-code login). Passwords travel the way the app's
 * password screens send them (Base64Utils.encodeToString), so the login field is "MTIzNDU2".
 * After three wrong passwords a login answers code 3 until it carries a solved slider captcha.
 * SMS codes are not sent anywhere: state().smsCodes holds the last one per purpose and phone.
 *
 * Every answer is the app's envelope {"code","msg","data"}: code 0 is success, 1001 a missing or
 * unknown token (the presenters then send the user back to LoginActivity), 1002 another
 * driver's waybill, 1011 a password reset for an unknown phone, any other code an error with its
 * message; an endpoint not answered yet gets HTTP 404. Tokens are issued at login and refresh and read from the "token"
 * header, or from the "token" query or form field where RetrofitService sends it there.
 *
 * Use from tests: {@code BackendServer s = BackendServer.start(0); System.setProperty(
 * "ntocc.server.url", s.baseUrl()); ... s.state() ... s.requests() ... s.stop();}
 * From a shell: {@code java backend.BackendServer 8080}.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final State state;
    private final Router router = new Router();
    private final List<Req> requests = new CopyOnWriteArrayList<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = State.fromSeed(this);
        AccountApi.register(router, state);
        UserPageApi.register(router, state);
        PlanApi.register(router, state);
        WaybillApi.register(router, state);
        WalletApi.register(router, state);
        VehicleApi.register(router, state);
        CircleApi.register(router, state);
        MessageApi.register(router, state);
        OssApi.register(router, state);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on the given port (0 = any free port) with fresh state. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend server could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for the system property ntocc.server.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** What the server holds now: collections, SMS codes sent, tokens, uploaded objects. */
    public State state() {
        return state;
    }

    /** Signs the seeded user with this phone in as a login does and returns its LoginToken. */
    public JsonObject signIn(String cellphone) {
        synchronized (state) {
            return state.issueToken(state.find("users", "cellphone", cellphone));
        }
    }

    /** Every request received, oldest first. */
    public List<Req> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** The last request received for a path ("/ums/user"), or null. */
    public Req lastRequest(String method, String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            Req r = requests.get(i);
            if (r.method.equals(method) && r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.read(ex);
            requests.add(req);
            synchronized (state) {
                reply = router.dispatch(req);
            }
        } catch (ApiError e) {
            reply = Reply.envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.envelope(500, "服务器错误：" + e, null);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        // No keep-alive: each test starts a new server, possibly on a port an earlier one used, and
        // a client must never reuse a pooled connection to a stopped server.
        ex.getResponseHeaders().set("Connection", "close");
        byte[] body = reply.body;
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** An answer: the JSON envelope, or raw bytes (uploaded objects, the app download). */
    static class Reply {
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        byte[] body;
        Map<String, String> headers = new java.util.LinkedHashMap<>();

        static Reply envelope(int code, String msg, Object data) {
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.add("data", GSON.toJsonTree(data));
            Reply r = new Reply();
            r.body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply raw(int status, String contentType, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.contentType = contentType;
            r.body = body;
            return r;
        }
    }
}
