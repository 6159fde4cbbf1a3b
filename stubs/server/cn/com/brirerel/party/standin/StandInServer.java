// Stands in for the app's backend (Constants.HOST_PORT and the boot/update JSON hosts), which cannot be had.
package cn.com.brirerel.party.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in backend: a small HTTP/JSON server on 127.0.0.1 that keeps in memory what the app posts,
 * starting from the seed /standin/seed.json (stubs/server-data). The app reaches it through the JVM
 * proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=PORT), so requests arrive in absolute
 * form and are routed by path only: "/m/api/login" goes to the handler of "api/login" (see Api).
 * HTTPS calls come through https.proxyHost/https.proxyPort as a CONNECT, which is not tunnelled: the
 * JDK server closes the connection (or answers 400) without calling a handler.
 * Any request to /__reset reloads the seed and forgets everything posted and every token since.
 *
 * Seeded accounts (login name or mobile / password):
 * <pre>
 *   13900000001 / 111111  张伟, 第一党支部 支部书记 (BRANCH_SECRETARY: approves, sees the organisation)
 *   13900000002 / 222222  李娜, 第一党支部 党员
 *   13900000004 / 444444  陈静, 第一党支部 支部委员 (BRANCH_AFFAIR: writes the records)
 *   13900000003 / 333333  王强, 第二党支部 党员
 *   13900000010 / 101010  赵明, 机关党委 党委书记 (COMMITTE_SECRETARY: the committee above the branches)
 *   10000000000 / 123456  游客, the login screen's tourist entry
 * </pre>
 * Start alone (default port 18090), see the README:
 * <pre>
 *   mvn -B -q test-compile exec:java -Dexec.mainClass=cn.com.brirerel.party.standin.StandInServer -Dexec.classpathScope=test
 * </pre>
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 18090;

    static final Store STORE = new Store();
    private static final Map<String, Api.Handler> ROUTES = Api.routes();
    private static final Set<Integer> STARTED = new HashSet<Integer>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println(port);
        // The server's threads are daemons: this one keeps the process alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Starts the server in this JVM unless one already listens on the port (a BindException means
     * another copy runs, which is fine). Its threads are daemons, so they never keep a test JVM alive.
     */
    public static synchronized void ensureStarted(final int port) {
        if (STARTED.contains(port)) {
            return;
        }
        final Exception[] failure = new Exception[1];
        // The server's dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    start(port);
                } catch (Exception e) {
                    failure[0] = e;
                }
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (failure[0] != null && !(failure[0] instanceof BindException)) {
            throw new IllegalStateException("stand-in server did not start on port " + port, failure[0]);
        }
        STARTED.add(port);
    }

    private static void start(int port) throws IOException {
        STORE.reset();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            // "/m/api/x" -> "api/x"; "/m//api/x" (a path constant starting with "/") -> "api/x"
            String key = path == null ? "" : path.replaceAll("/+", "/").replaceAll("^/(m/)?|/$", "");
            Api.Handler handler = ROUTES.get(key);
            String arg = null;
            // A path that ends in an id ("api/pcplans/info/12") goes to its prefix's handler.
            while (handler == null && key.contains("/")) {
                int cut = key.lastIndexOf('/');
                arg = key.substring(cut + 1) + (arg == null ? "" : "/" + arg);
                key = key.substring(0, cut);
                handler = ROUTES.get(key);
            }
            if (path != null && path.equals("/__reset")) {
                STORE.reset();
                out = Api.ok(null);
            } else if (handler == null) {
                status = 404;
                out = Api.fail(404, "stand-in server has no handler for " + path);
            } else {
                out = handler.handle(new Req(ex, raw, arg));
            }
        } catch (Api.Fail f) {
            status = f.code == 404 ? 404 : status;
            out = Api.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Api.fail(500, String.valueOf(e));
        }
        // A file's body (base64 in "_bytes") goes out as the bytes themselves.
        boolean file = out.has("_bytes");
        byte[] bytes = file ? Base64.getDecoder().decode(out.get("_bytes").getAsString()) : out.toString().getBytes(StandardCharsets.UTF_8);
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + out);
        }
        ex.getResponseHeaders().set("Content-Type", file ? (out.has("_type") ? out.get("_type").getAsString() : "application/octet-stream") : "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    /**
     * One request: its JSON body (empty when the body is not a JSON object), its query and form
     * parameters, its headers, and the path segments after the handler's path (arg).
     */
    static final class Req {
        final JsonObject body;
        final Map<String, String> params = new HashMap<String, String>();
        final String arg;
        final String contentType;
        final byte[] raw;
        private final String headerToken;

        Req(HttpExchange ex, byte[] raw, String arg) throws UnsupportedEncodingException {
            this.raw = raw;
            this.arg = arg;
            this.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            this.headerToken = ex.getRequestHeaders().getFirst("token");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject json = new JsonObject();
            if (text.startsWith("{")) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                }
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                addParams(text);
            }
            this.body = json;
            addParams(ex.getRequestURI().getRawQuery());
        }

        private void addParams(String query) throws UnsupportedEncodingException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!params.containsKey(k)) {
                    params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        /** A field of the JSON body (objects and arrays as JSON text), else a parameter; null if absent. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(key);
        }

        /** A whole number from the body or the parameters, sent as a number or as text. */
        int num(String key, int otherwise) {
            String s = str(key);
            try {
                return s == null || s.isEmpty() ? otherwise : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The token from the body, a parameter or the "token" header. */
        String token() {
            String t = str("token");
            return t != null && !t.isEmpty() ? t : headerToken;
        }
    }
}
