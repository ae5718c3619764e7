package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's REST server and its file and image hosts (not a real server; the real
 * one can't be had). One JDK HttpServer on 127.0.0.1:80 and one HttpsServer on 127.0.0.1:443
 * answer every host the app names (stubs/hosts maps them to 127.0.0.1 via -Djdk.net.hosts.file);
 * requests are dispatched by path only:
 * <ul>
 * <li>/rest/1.0/... : the REST calls, answered by {@link Store} from its in-memory data;</li>
 * <li>/gpc/vod/playInfo, /rtmp/... : the LeCloud media and live servers, answered by {@link LeCloudHandler};</li>
 * <li>/app/aboutus, /app/agreement : small HTML pages;</li>
 * <li>/{thesis,templet,product}/&lt;osskey&gt; : the seeded documents (sample.pdf or sample.docx);</li>
 * <li>*.apk : the update package named by vresponse.url;</li>
 * <li>anything else : the placeholder PNG (static and images hosts).</li>
 * </ul>
 * The TLS keystore is stub.keystore (default target/stub.jks, password changeit).
 */
public class StubServer {
    private static StubServer running;

    private static final Pattern DOC = Pattern.compile("/(thesis|templet|product)/(.+)");

    private final Store store;
    private final HttpServer http;
    private final HttpsServer https;

    private StubServer() throws Exception {
        store = new Store(Paths.get("stubs/stubserver/seed"));
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stub.keystore", "target/stub.jks")))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            https.stop(0);
            running = null;
        }
    }

    /** The running server's data, for tests to read (reports, feedback, collects, likes, tables). */
    public static Store store() {
        return start().store;
    }

    /** Sets vresponse.version and vresponse.coerce ("是" forced / "否" optional) of common/index. */
    public void setVersion(String version, String coerce) {
        store.setVersion(version, coerce);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("StubServer listening on 127.0.0.1 ports 80 and 443");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher doc = DOC.matcher(path);
            if (path.equals("/gpc/vod/playInfo")) {
                json(ex, LeCloudHandler.playInfo(form(ex)));
            } else if (path.equals("/rtmp/getActivityInfoForPlayer")) {
                json(ex, LeCloudHandler.activity(form(ex)));
            } else if (path.equals("/rtmp/getPlayerConfigeration")) {
                json(ex, "{\"personNumStatus\":1}");
            } else if (path.startsWith("/rest/1.0/")) {
                json(ex, store.call(path.substring("/rest/1.0/".length()), form(ex)));
            } else if (path.matches("/app/[a-z]+")) {
                Path page = store.seed.resolve(path.substring(5) + ".html");
                if (Files.exists(page)) send(ex, 200, "text/html;charset=UTF-8", Files.readAllBytes(page));
                else send(ex, 404, "text/plain", new byte[0]);
            } else if (doc.matches()) {
                Path file = store.document(doc.group(1), doc.group(2));
                if (file == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", Files.readAllBytes(file));
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(store.seed.resolve("app.apk")));
            } else {
                send(ex, 200, "image/png", Files.readAllBytes(store.seed.resolve("placeholder.png")));
            }
        } finally {
            ex.close();
        }
    }

    /** Form fields of the urlencoded UTF-8 body and the query string. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(body);
        }
        String q = ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String kv : (body.toString(StandardCharsets.ISO_8859_1) + "&" + (q == null ? "" : q)).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    /** A JSON reply, or 404 when reply is null (no such REST path). */
    private static void json(HttpExchange ex, Object reply) throws IOException {
        send(ex, reply == null ? 404 : 200, "application/json;charset=UTF-8",
                reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
