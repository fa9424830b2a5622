package backend;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The OSS bucket the STS answer names: the Aliyun OSS SDK puts objects to an IP endpoint in path
 * style (PUT /bucket/key), signed with the STS token it was given; GET returns a stored object.
 */
class OssApi {

    static final String BUCKET = "ntocc-oss";

    static void register(Router r, State s) {
        r.put("/" + BUCKET + "/{key...}", q -> {
            if (s.find("stsTokens", "securityToken", q.header("x-oss-security-token")) == null) {
                BackendServer.Reply denied = BackendServer.Reply.raw(403, "application/xml",
                        "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes());
                return denied;
            }
            s.objects.put(BUCKET + "/" + q.var("key"), q.body);
            BackendServer.Reply ok = BackendServer.Reply.raw(200, "application/xml", new byte[0]);
            ok.headers.put("ETag", "\"" + md5(q.body) + "\"");
            ok.headers.put("x-oss-request-id", "req" + s.nextId());
            return ok;
        });
        r.get("/" + BUCKET + "/{key...}", q -> {
            byte[] data = s.objects.get(BUCKET + "/" + q.var("key"));
            return data == null ? BackendServer.Reply.raw(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes())
                    : BackendServer.Reply.raw(200, "application/octet-stream", data);
        });
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
