package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the server received it: verb, path, query, form fields, headers, body and, for
 * multipart uploads, the parts. Tests read these from {@link BackendServer#requests()}.
 */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, byte[]> parts = new LinkedHashMap<>();
    public final byte[] body;
    /** Values of the {name} segments of the matched route. */
    final Map<String, String> vars = new LinkedHashMap<>();

    private Req(String method, String path, byte[] body) {
        this.method = method;
        this.path = path;
        this.body = body;
    }

    static Req read(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Req r = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath(), body);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            // Only the first value of a repeated header is kept, though HTTP lets a header appear
            // several times with all of its values meaningful.
            r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);
        String type = r.header("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            r.parseMultipart(type.substring(type.indexOf("boundary=") + 9));
        }
        return r;
    }

    /** A form field, else a query parameter, else null. */
    public String p(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    String var(String name) {
        return vars.get(name);
    }

    Integer intP(String name) {
        String v = p(name);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v.trim());
    }

    int intP(String name, int def) {
        Integer v = intP(name);
        return v == null ? def : v;
    }

    Long longP(String name) {
        String v = p(name);
        return v == null || v.isEmpty() ? null : Long.valueOf(v.trim());
    }

    /** The token the call sends: the "token" header, else the token query or form field. */
    String token() {
        String t = header("token");
        return t != null && !t.isEmpty() ? t : p("token");
    }

    @Override
    public String toString() {
        return method + " " + path + " query=" + query + " form=" + form + " parts=" + parts.keySet();
    }

    private static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // A key repeated in the query or form keeps only its last value, where standard form
            // decoding yields every value.
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, start, next - 2);
            int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headEnd > 0) {
                String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    // A name sent in several parts keeps only the last part, and each part's
                    // filename and content type are dropped, unlike multipart/form-data, which
                    // allows repeated names.
                    parts.put(name, Arrays.copyOfRange(part, headEnd + 4, part.length));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
