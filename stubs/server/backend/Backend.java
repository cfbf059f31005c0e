/*
 * The law-office backend stand-in: the server. It replaces the office's PHP backend (app-server/
 * service.php, servicekifari.php, movakelin.php) and its SMS gateway (SendnviteSMS.php,
 * SendnviteSMSPaziresh.php) for every *.example host the app names: plain http on 127.0.0.1:80 and
 * https on 127.0.0.1:443, answering any Host. It routes on the file name of the path plus the
 * "action" parameter (query string and urlencoded form body alike, as PHP's $_REQUEST), serves the
 * two case pages and the stored images, and holds the state in memory (Store, Actions).
 *
 * Started once per test JVM by ensureStarted(); run alone with main(). System properties:
 * backend.httpPort (80), backend.httpsPort (443), backend.keystore (target/backend.p12),
 * backend.keystorePassword (changeit). Tests read the state through reset(), rows(), outbox() and
 * cleartext(), and take the server down with the down flag.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** A reply: status, content type, body. */
    record Reply(int status, String type, byte[] body) {
        static Reply text(String s) {
            return new Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(String s) {
            return new Reply(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(int status, String s) {
            return new Reply(status, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound(String what) {
            return new Reply(404, "text/plain; charset=utf-8", ("not found: " + what).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Store store = new Store();
    private static final Actions actions = new Actions(store);
    private static HttpServer http;
    private static HttpsServer https;
    /** While set, every request is answered 503, as by a server that is down; reset() clears it. */
    public static volatile boolean down;
    /** Each request that came over plain http since the last reset, as "path action". */
    private static final List<String> cleartext = new ArrayList<>();

    private Backend() {
    }

    /** Starts the http and https servers once per JVM, with the seed data loaded. */
    public static synchronized void ensureStarted() {
        if (http != null) return;
        int httpPort = Integer.getInteger("backend.httpPort", 80);
        int httpsPort = Integer.getInteger("backend.httpsPort", 443);
        String keystore = System.getProperty("backend.keystore", "target/backend.p12");
        char[] pass = System.getProperty("backend.keystorePassword", "changeit").toCharArray();
        try {
            store.load();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            // the address the hosts file gives localhost and every app host (127.0.0.1)
            InetAddress address = InetAddress.getByName("localhost");
            HttpServer h = HttpServer.create(new InetSocketAddress(address, httpPort), 50);
            HttpsServer s;
            try {
                s = HttpsServer.create(new InetSocketAddress(address, httpsPort), 50);
            } catch (IOException e) {
                h.stop(0);
                throw e;
            }
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer server : new HttpServer[] {h, s}) {
                server.createContext("/", Backend::exchange);
                server.setExecutor(pool);
                server.start();
            }
            http = h;
            https = s;
            System.out.println("backend: http on " + address.getHostAddress() + ":" + httpPort + ", https on " + address.getHostAddress() + ":" + httpsPort);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start on ports " + httpPort + "/"
                    + httpsPort + " with keystore " + keystore + ": " + e, e);
        }
    }

    /** Runs the stand-in alone until killed. */
    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        Thread.currentThread().join();
    }

    /** Reloads the seed data and empties the outbox (and forgets every change made since). */
    public static synchronized void reset() {
        store.load();
        down = false;
        cleartext.clear();
    }

    /** Copies of a table's rows in id order; tables and keys are listed in the README. */
    public static synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : store.all(table)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** Every SMS the gateway stand-in accepted since the last reset: {to, text} each. */
    public static synchronized List<String[]> outbox() {
        List<String[]> out = new ArrayList<>();
        for (String[] m : store.outbox) out.add(m.clone());
        return out;
    }

    /** The requests that came over plain http since the last reset, oldest first. */
    public static synchronized List<String> cleartext() {
        return new ArrayList<>(cleartext);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!ctype.contains("multipart") && !ctype.contains("json"))
                parse(new String(body, StandardCharsets.UTF_8), params);
            synchronized (Backend.class) {
                if (!(ex instanceof HttpsExchange))
                    cleartext.add(ex.getRequestURI().getRawPath() + " " + params.getOrDefault("action", ""));
                reply = down ? Reply.html(503, "down") : route(ex.getRequestURI().getRawPath(), params);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        ex.close();
    }

    /** Adds the pairs of an urlencoded string (UTF-8); a later value of the same name wins. */
    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static Reply route(String path, Map<String, String> p) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/New_parvandeh_sample/getUserDataParvandehAllApp"))
            return casePage("parvandeh_hoghoghi", "پرونده حقوقی", p.getOrDefault("id", ""));
        if (path.startsWith("/New_parvandeh_kifari_sample/getUserDataParvandehAllApp"))
            return casePage("parvandeh_kifari", "پرونده کیفری", p.getOrDefault("id", ""));
        if (file.endsWith(".php")) {
            String action = p.getOrDefault("action", "");
            Reply r = actions.call(file, action, p);
            System.out.println("backend: " + file + " " + action + " -> " + (r.status() != 200 ? r.status()
                    : r.type().startsWith("text/plain") ? new String(r.body(), StandardCharsets.UTF_8) : "json"));
            return r;
        }
        byte[] img = store.files.get(URLDecoder.decode(path, StandardCharsets.UTF_8));
        if (img != null) {
            boolean png = img.length > 3 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
            return new Reply(200, png ? "image/png" : "image/jpeg", img);
        }
        return Reply.notFound(path);
    }

    /** The case page: a plain HTML table of the case's fields, id = the case id. */
    private static Reply casePage(String table, String title, String id) {
        Map<String, String> c = store.get(table, id);
        if (c == null)
            return Reply.html(404, "<!DOCTYPE html><html><body><p>پرونده یافت نشد</p></body></html>");
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>")
                .append(title).append(' ').append(esc(c.get("id"))).append("</title></head><body><h1>")
                .append(title).append(' ').append(esc(c.get("id"))).append("</h1><table border=\"1\">");
        for (String k : Store.SHAPE.get(table)) {
            String v = c.getOrDefault(k, "");
            if (!v.isEmpty()) b.append("<tr><th>").append(k).append("</th><td>").append(esc(v)).append("</td></tr>");
        }
        return Reply.html(200, b.append("</table></body></html>").toString());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }
}
