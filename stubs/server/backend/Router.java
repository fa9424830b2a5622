package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the handler of a request by verb and path. A route's "{name}" segment matches any one
 * segment; a trailing "{name...}" matches the rest of the path.
 */
class Router {

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segs = path.substring(1).split("/");
            this.handler = handler;
        }

        boolean matches(Req r, String[] in) {
            if (!method.equals(r.method)) {
                return false;
            }
            boolean rest = segs[segs.length - 1].endsWith("...}");
            if (rest ? in.length < segs.length : in.length != segs.length) {
                return false;
            }
            for (int i = 0; i < segs.length; i++) {
                if (!segs[i].startsWith("{") && !segs[i].equals(in[i])) {
                    return false;
                }
            }
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) {
                    String name = segs[i].substring(1, segs[i].length() - 1).replace("...", "");
                    String value = rest && i == segs.length - 1
                            ? String.join("/", java.util.Arrays.copyOfRange(in, i, in.length)) : in[i];
                    r.vars.put(name, decode(value));
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    BackendServer.Reply dispatch(Req r) {
        String[] in = r.path.substring(1).split("/");
        for (Route route : routes) {
            if (route.matches(r, in)) {
                Object data = route.handler.handle(r);
                if (data instanceof BackendServer.Reply) {
                    return (BackendServer.Reply) data;
                }
                return BackendServer.Reply.envelope(0, "成功", data);
            }
        }
        BackendServer.Reply notFound = BackendServer.Reply.envelope(404, "接口不存在：" + r.method + " " + r.path, null);
        notFound.status = 404;
        return notFound;
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
