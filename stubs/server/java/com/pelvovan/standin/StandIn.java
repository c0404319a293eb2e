// The news server stand-in (stubs/server): stands in for the app's CMS/API servers
// (news.example, cms.example, api.example, comments.example, ... and the base host). It listens on
// 127.0.0.1:80 and :443 and answers by path whatever the host, computing every answer from the
// in-memory Store. The routes are in Routes. See stubs/server/README.md.
package com.pelvovan.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public final class StandIn {
    /** Answers one request: a Raw body, or the data of the success envelope. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business error: HTTP 200 with status = code = the error. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body sent as it is (feeds, images). */
    public static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    // JVM-wide key of the store: it is seen by every class loader, so one start serves them all
    private static final String KEY = "com.pelvovan.standin.db";
    private static final Map<String, Handler> ROUTES = Routes.table();
    // main() also logs every request
    private static boolean verbose;

    private StandIn() {
    }

    /**
     * Starts the stand-in once per JVM and returns its store; later calls (from any class
     * loader) reuse it. If the ports are held by another process, that one is used.
     */
    public static Store start() {
        synchronized (System.getProperties()) {
            Object db = System.getProperties().get(KEY);
            if (db != null) return new Store((Map<String, Object>) db);
            Store st = new Store(new HashMap<>());
            st.seed(Store.dataDir());
            try {
                listen(st);
                log("listening on " + bindAddress() + ":80 and :443, data " + st.dir());
            } catch (BindException e) {
                log("ports 80/443 are taken by another process: using the stand-in there (this store is not served)");
            } catch (Exception e) {
                throw new IllegalStateException("stand-in did not start", e);
            }
            System.getProperties().put(KEY, st.db);
            return st;
        }
    }

    /** The store of the running stand-in (starting it if needed). */
    public static Store store() {
        return start();
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        start();
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("standin: " + line);
    }

    private static String bindAddress() {
        return System.getProperty("standin.bind", "127.0.0.1");
    }

    private static void listen(Store st) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(bindAddress(), 80), 50);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(bindAddress(), 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", ex -> serve(st, ex));
            s.setExecutor(pool);
            s.start();
        }
    }

    private static SSLContext sslContext() throws Exception {
        String def = System.getProperty("build.dir", "target") + "/standin/server.p12";
        File file = new File(System.getProperty("standin.keystore", def)).getAbsoluteFile();
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        }
        warmSunJsse();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // SunJSSE initialised once without Conscrypt (Robolectric puts it first; net-recipe.md §2b).
    // Key exchange is kept to NIST curves: SunJSSE takes its XDH (x25519) generator from the first
    // provider, and Conscrypt's refuses SunJSSE's parameters ("Could not generate XDH keypair").
    private static void warmSunJsse() throws Exception {
        if (System.getProperty("jdk.tls.namedGroups") == null) {
            System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,secp521r1");
        }
        Provider[] ps = Security.getProviders();
        Provider c = null;
        int pos = -1;
        for (int i = 0; i < ps.length; i++) {
            if (ps[i].getName().equals("Conscrypt")) { c = ps[i]; pos = i + 1; }
        }
        if (c != null) Security.removeProvider("Conscrypt");
        try {
            SSLContext x = SSLContext.getInstance("TLS", "SunJSSE");
            x.init(null, null, null);
            x.createSSLEngine().getSupportedCipherSuites();
        } finally {
            if (c != null) Security.insertProviderAt(c, pos);
        }
    }

    private static void serve(Store st, HttpExchange ex) throws IOException {
        Object out;
        String path = ex.getRequestURI().getPath();
        for (String down : (List<String>) st.db.getOrDefault("down", List.of())) {
            if (path.startsWith(down)) {
                ex.sendResponseHeaders(503, -1);
                ex.close();
                return;
            }
        }
        try {
            synchronized (st.db) {
                Req r = new Req(st, ex);
                Handler h = route(r.path);
                if (h == null) {
                    log("404 " + ex.getRequestMethod() + " " + r.host + path);
                    throw new Fail(404, "not found");
                }
                out = h.handle(r);
            }
            if (!(out instanceof Raw)) out = envelope(1, 0, "success", out);
        } catch (Fail f) {
            out = envelope(f.code, f.code, f.getMessage(), null);
        } catch (Exception e) {
            log("500 " + path + ": " + e);
            out = envelope(500, 500, String.valueOf(e), null);
        }
        if (verbose) {
            Object status = out instanceof Map ? ((Map<String, Object>) out).get("status") : "raw";
            log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + status);
        }
        Raw raw = out instanceof Raw ? (Raw) out : json(out);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(200, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private static Map<String, Object> envelope(int status, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Raw json(Object o) {
        return new Raw("application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
    }

    // exact path first, then the longest "prefix*" key
    private static Handler route(String path) {
        Handler h = ROUTES.get(path);
        String best = null;
        for (String k : ROUTES.keySet()) {
            if (h == null && k.endsWith("*") && path.startsWith(k.substring(0, k.length() - 1))
                    && (best == null || k.length() > best.length())) best = k;
        }
        return h != null ? h : best == null ? null : ROUTES.get(best);
    }

    /** One request: path (CMS prefixes folded to /Appmember/), params, caller. */
    public static final class Req {
        public final Store st;
        public final String method, host, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, Object> session, account;

        Req(Store st, HttpExchange ex) throws IOException {
            this.st = st;
            method = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h;
            path = ex.getRequestURI().getPath().replaceFirst("^/(zl)?cms/Appmember/", "/Appmember/");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json") && body.length > 0) {
                Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
                if (o instanceof Map) {
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                        params.put(e.getKey(), Store.str(e.getValue()));
                    }
                }
            }
            Map<String, Object> s = st.sessions().get(ex.getRequestHeaders().getFirst("X-SESSION-ID"));
            Map<String, Object> a = null;
            if (s != null && s.get("account_id") != null) a = st.find("accounts", "id", s.get("account_id"));
            if (a == null && p("token") != null) a = st.find("accounts", "token", p("token"));
            session = s;
            account = a;
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                params.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep);
                String name = head.replaceFirst("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
                String value = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2));
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(name, bytes);
                else params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** The first non-empty parameter among the names, or null. */
        public String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        /** A parameter that must be there: else 400. */
        public String need(String... names) {
            String v = p(names);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, "缺少参数 " + names[0]);
            return v;
        }

        public int num(String name, int def) {
            try {
                return p(name) == null ? def : Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误 " + name);
            }
        }

        /** The caller's account: else 50500 (must log in). */
        public Map<String, Object> login() {
            if (account == null) throw new Fail(50500, "请先登录");
            return account;
        }

        /** Who does a like: the account, else the session, else 402 (the app gets a session and asks again). */
        public String who() {
            if (account != null) return "account:" + account.get("id");
            if (session != null) return "session:" + session.get("id");
            throw new Fail(402, "会话已失效");
        }
    }
}
