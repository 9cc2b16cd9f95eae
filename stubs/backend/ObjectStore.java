// Part of the backend stand-in (see BackendServer): the object store (an S3 stand-in) that the app
// uploads pictures to with the temporary credentials MeHandlers hands out (GetTemporaryS3Credentials).
// It speaks the little of S3's REST interface the app's uploads use: PUT and GET of an object at
// /<bucket>/<key> (path style), the body plain or in S3's signed chunks, answered with the MD5 ETag
// the client checks. Requests must carry a session token it issued; signatures are not checked.
// One store on 127.0.0.1 for the whole process, objects in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ObjectStore {

    /** The one bucket the credentials name. */
    public static final String BUCKET = "ue-upload";

    private static ObjectStore instance;

    private final HttpServer http;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());

    private ObjectStore() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "object-store");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** The store, started on first use. */
    public static synchronized ObjectStore get() {
        if (instance == null) {
            try {
                instance = new ObjectStore();
            } catch (IOException e) {
                throw new IllegalStateException("could not start the object store", e);
            }
        }
        return instance;
    }

    /** Where the client sends its requests (S3 client endpoint). */
    public String endpoint() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A new session token that uploads may use. */
    String issueToken() {
        String token = BackendCrypto.randomString(40);
        tokens.add(token);
        return token;
    }

    /** The bytes stored under a key of the bucket, or null. */
    public byte[] object(String key) {
        return objects.get(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String prefix = "/" + BUCKET + "/";
            if (!path.startsWith(prefix) || path.length() == prefix.length()) {
                reply(exchange, 404, "NoSuchBucket", null);
                return;
            }
            String key = path.substring(prefix.length());
            String method = exchange.getRequestMethod();
            if ("PUT".equals(method)) {
                if (!tokens.contains(exchange.getRequestHeaders().getFirst("x-amz-security-token"))) {
                    reply(exchange, 403, "InvalidToken", null);
                    return;
                }
                byte[] body = readAll(exchange.getRequestBody());
                String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
                String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
                if ((sha != null && sha.startsWith("STREAMING-")) || (encoding != null && encoding.contains("aws-chunked"))) {
                    body = unchunk(body);
                }
                objects.put(key, body);
                exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] body = objects.get(key);
                if (body == null) {
                    reply(exchange, 404, "NoSuchKey", null);
                    return;
                }
                exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                exchange.sendResponseHeaders(200, "HEAD".equals(method) ? -1 : body.length);
                if (!"HEAD".equals(method)) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            } else {
                reply(exchange, 405, "MethodNotAllowed", null);
            }
        } finally {
            exchange.close();
        }
    }

    /** S3's signed chunks: "<hex size>;chunk-signature=<sig>\r\n<data>\r\n", ended by a chunk of size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = indexOf(body, pos);
            if (lineEnd < 0) {
                break;
            }
            String header = new String(body, pos, lineEnd - pos, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] body, int from) {
        for (int i = from; i + 1 < body.length; i++) {
            if (body[i] == '\r' && body[i + 1] == '\n') {
                return i;
            }
        }
        return -1;
    }

    private static void reply(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + (message == null ? code : message) + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
