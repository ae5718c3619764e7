package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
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
 * <li>/app/aboutus, /app/agreement : small HTML pages;</li>
 * <li>/{thesis,templet,product}/&lt;osskey&gt; : the seeded documents (sample.pdf or sample.docx);</li>
 * <li>*.apk : the update package named by vresponse.url;</li>
 * <li>anything else : the placeholder PNG (static and images hosts).</li>
 * </ul>
 * System properties: stub.http.port (80), stub.https.port (443), stub.keystore (target/stub.jks,
 * password changeit), stub.seed (stubs/stubserver/seed).
 */
public class StubServer {
    private static StubServer running;

    /** The LeCloud media and live servers' paths, answered by LeCloudHandler. */
    private final HttpHandler leCloud = new LeCloudHandler();

    private static final Pattern DOC = Pattern.compile("/(thesis|templet|product)/(.+)");

    private final Store store;
    private final HttpServer http;
    private final HttpsServer https;

    private StubServer() throws Exception {
        store = new Store(Paths.get(System.getProperty("stub.seed", "stubs/stubserver/seed")));
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stub.keystore", "target/stub.jks")))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.http.port", 80)), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.https.port", 443)), 0);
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
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        https.stop(0);
        synchronized (StubServer.class) {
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
        System.out.println("StubServer listening on 127.0.0.1 ports " + Integer.getInteger("stub.http.port", 80)
                + " and " + Integer.getInteger("stub.https.port", 443));
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/gpc/") || path.startsWith("/rtmp/")) {
                leCloud.handle(ex);
                return;
            }
            Matcher doc = DOC.matcher(path);
            if (path.startsWith("/rest/1.0/")) {
                String reply = store.call(path.substring("/rest/1.0/".length()), form(ex));
                send(ex, reply == null ? 404 : 200, "application/json;charset=UTF-8",
                        (reply == null ? "{\"rescode\":404,\"msg\":\"no such path\"}" : reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/app/[a-z]+")) {
                Path page = store.seed.resolve(path.substring(5) + ".html");
                if (Files.exists(page)) send(ex, 200, "text/html;charset=UTF-8", Files.readAllBytes(page));
                else send(ex, 404, "text/plain", new byte[0]);
            } else if (doc.matches()) {
                Path file = store.document(doc.group(1), doc.group(2));
                if (file == null) send(ex, 404, "text/plain", new byte[0]);
                else file(ex, path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", Files.readAllBytes(file));
            } else if (path.endsWith(".apk")) {
                file(ex, "application/vnd.android.package-archive", Files.readAllBytes(store.seed.resolve("app.apk")));
            } else {
                file(ex, "image/png", Files.readAllBytes(store.seed.resolve("placeholder.png")));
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
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    /** A file reply; a "Range: bytes=a-b" request gets 206 with that part. */
    private static void file(HttpExchange ex, String type, byte[] data) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, data);
            return;
        }
        String[] r = range.substring(6).split("-", 2);
        int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(r[1]), data.length - 1);
        if (from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        send(ex, 206, type, Arrays.copyOfRange(data, from, to + 1));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
