/*
 * Stand-in for the app's backend (the real one cannot be had). Jetty on loopback: every request path starts
 * with the original *.example host name (`/HOST/PATH?QUERY`), socket.io (EIO 4) is served on /socket.io/.
 * Routes are matched on METHOD + PATH (the host segment is dropped; the same path means the same thing on
 * every host). All state lives in memory (Store). Replaces: the *.example hosts of inventory.md section 7.
 */
package com.brivonex.stubs.server;

import com.google.gson.*;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.servlet.MultipartConfigElement;
import javax.servlet.http.*;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.*;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter;
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer;

public final class BackendServer {
    /** One route: answers a call with a JSON element (or a raw byte[] for images). */
    interface Handler { Object handle(Call c) throws Exception; }

    /** An HTTP error the app reads as {"success":false,"message":...}. */
    static final class Http extends RuntimeException {
        final int code;
        Http(int code, String msg) { super(msg); this.code = code; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, Handler> PREFIX = new LinkedHashMap<>();
    private static Server jetty;
    static Store store;
    static volatile String lastCode;
    /** Requests being answered (socket.io's long polls aside) and requests answered in all, for the host's wait. */
    private static final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.concurrent.atomic.AtomicLong answered = new java.util.concurrent.atomic.AtomicLong();

    static void route(String key, Handler h) {
        if (key.endsWith("*")) PREFIX.put(key.substring(0, key.length() - 1), h); else ROUTES.put(key, h);
    }

    /** Starts the server on 127.0.0.1:port and returns its base URL. */
    public static synchronized String start(int port) throws Exception {
        if (jetty != null) stop();
        EngineIoServer eio = new EngineIoServer();
        jetty = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        ctx.setContextPath("/");
        ctx.addServlet(new ServletHolder(new HttpServlet() {
            @Override protected void service(HttpServletRequest q, HttpServletResponse r) throws IOException {
                eio.handleRequest(q, r);
            }
        }), "/socket.io/*");
        ServletHolder api = new ServletHolder(new HttpServlet() {
            @Override protected void service(HttpServletRequest q, HttpServletResponse r) throws IOException { serve(q, r); }
        });
        api.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
        ctx.addServlet(api, "/*");
        NativeWebSocketServletContainerInitializer.configure(ctx, (sc, ws) ->
            ws.addMapping("/socket.io/*", (q, r) -> new JettyWebSocketHandler(eio)));
        WebSocketUpgradeFilter.configure(ctx);
        jetty.setHandler(ctx);
        inFlight.set(0);
        jetty.getConnectors()[0].addBean(new org.eclipse.jetty.server.HttpChannel.Listener() {
            @Override public void onRequestBegin(org.eclipse.jetty.server.Request q) {
                if (!q.getRequestURI().startsWith("/socket.io/")) inFlight.incrementAndGet();
            }
            @Override public void onComplete(org.eclipse.jetty.server.Request q) {
                if (!q.getRequestURI().startsWith("/socket.io/")) { answered.incrementAndGet(); inFlight.decrementAndGet(); }
            }
        });
        jetty.start();
        // After the start: the seed users' picture addresses name the port.
        store = new Store();
        ROUTES.clear(); PREFIX.clear();
        AuthApi.register(); ProfileApi.register(); MatchApi.register(); ChatApi.register(); PayApi.register();
        ModerationApi.register();
        LegacyApi.register();
        CallApi.register();
        SettingsApi.register();
        DiscoverApi.register();
        LegacyScreensApi.register();
        AdditionalInfoApi.register();
        AstroApi.register();
        DateSpotsApi.register();
        ChatApi.socket(eio, store);
        SettingsApi.socket();
        CafeApi.register(); CafeApi.socket();
        return url();
    }

    public static synchronized void stop() throws Exception {
        if (jetty != null) { jetty.stop(); jetty = null; }
    }

    /** The last one-time code that the backend sent by SMS or mail (what the user reads on their phone). */
    public static String lastCode() {
        return lastCode;
    }

    /** How many requests the backend is answering now (from their start to the last byte of the answer). */
    public static int inFlight() {
        return inFlight.get();
    }

    /** How many requests the backend has answered since this JVM started. */
    public static long answered() {
        return answered.get();
    }

    /** Where the app's image loaders fetch a picture: cdn.example's files, served here on this machine. */
    static String cdn(String path) {
        return url() + "/cdn.example/" + path;
    }

    public static String url() {
        return "http://127.0.0.1:" + ((org.eclipse.jetty.server.ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("brivonex stand-in backend: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 18080));
        jetty.join();
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    private static void serve(HttpServletRequest q, HttpServletResponse r) throws IOException {
        String path = q.getRequestURI().replaceAll("^/+", "");
        String host = "";
        int slash = path.indexOf('/');
        String first = slash < 0 ? path : path.substring(0, slash);
        if (first.contains(".")) { host = first; path = slash < 0 ? "" : path.substring(slash + 1); }
        path = path.replaceAll("/+$", "");
        Call c = new Call(q, host, path);
        String key = q.getMethod() + " " + path;
        Handler h = ROUTES.get(key);
        if (h == null) for (Map.Entry<String, Handler> e : PREFIX.entrySet())
            if (key.startsWith(e.getKey())) { h = e.getValue(); c.rest = key.substring(e.getKey().length()); break; }
        int cut = key.lastIndexOf('/');
        if (h == null && cut > key.indexOf(' ') && (h = ROUTES.get(key.substring(0, cut))) != null) c.rest = key.substring(cut + 1);
        if (h == null && host.startsWith("cdn.")) h = ProfileApi::image;
        if (h == null && host.startsWith("www") && "GET".equals(q.getMethod())) h = SettingsApi::page;
        Object out; int code = 200;
        try {
            if (h == null) throw new Http(404, "No such endpoint: " + key);
            synchronized (store) { out = h.handle(c); }
            code = c.status;
        } catch (Http e) {
            code = e.code; out = err(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace(); code = 500; out = err(String.valueOf(e));
        }
        log(key + " (" + host + ") -> " + code);
        r.setStatus(code);
        if (out instanceof byte[]) {
            r.setContentType("image/png"); r.getOutputStream().write((byte[]) out); return;
        }
        if (out instanceof String) {
            r.setContentType("text/html; charset=utf-8"); r.getOutputStream().write(((String) out).getBytes(StandardCharsets.UTF_8)); return;
        }
        r.setContentType("application/json; charset=utf-8");
        r.getOutputStream().write(GSON.toJson(alias((JsonElement) out)).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject err(String msg) { return obj("success", false, "message", msg, "error", msg); }

    /** {"success":true,"message":msg,"payload":payload}: the envelope most v4 models read. */
    static JsonObject ok(Object payload) { return obj("success", true, "message", "ok", "payload", payload); }

    /** Builds an object from key, value pairs (values: JsonElement, String, Number, Boolean, null, collections). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(json(x)); return a; }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Object... items) { return (JsonArray) json(Arrays.asList(items)); }

    /**
     * The app parses with two Gson set-ups (snake_case policy for Volley/ApiClient/socket, plain names for
     * RetrofitHelper), so every snake_case key also goes out under its camelCase name and the reverse.
     */
    static JsonElement alias(JsonElement e) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(alias(x)); return a; }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject(), in = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> x : in.entrySet()) o.add(x.getKey(), alias(x.getValue()));
        for (Map.Entry<String, JsonElement> x : in.entrySet()) {
            String k = x.getKey(), other = k.contains("_") ? camel(k) : snake(k);
            if (!other.equals(k) && !o.has(other)) o.add(other, o.get(k));
        }
        return o;
    }

    static String camel(String s) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char ch : s.toCharArray()) {
            if (ch == '_') up = b.length() > 0; else { b.append(up ? Character.toUpperCase(ch) : ch); up = false; }
        }
        return b.toString();
    }

    static String snake(String s) { return s.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT); }

    /** One request: host, path, query, body fields (JSON, form or multipart), uploaded file, resolved user. */
    static final class Call {
        final HttpServletRequest q; final String host, path; String rest = "";
        JsonObject body = new JsonObject(); byte[] file; int status = 200;
        Call(HttpServletRequest q, String host, String path) throws IOException {
            this.q = q; this.host = host; this.path = path;
            String ct = String.valueOf(q.getContentType()).toLowerCase(Locale.ROOT);
            try {
                if (ct.startsWith("multipart/")) {
                    for (Part p : q.getParts()) {
                        byte[] b = p.getInputStream().readAllBytes();
                        if (p.getSubmittedFileName() != null) file = b;
                        else body.addProperty(p.getName(), new String(b, StandardCharsets.UTF_8));
                    }
                    return;
                }
            } catch (javax.servlet.ServletException e) { throw new IOException(e); }
            if (ct.startsWith("application/x-www-form-urlencoded") && "POST".equals(q.getMethod())) {
                q.getParameterMap().forEach((k, v) -> body.addProperty(k, v[0]));
                return;
            }
            String s = new String(q.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) body = JsonParser.parseString(s).getAsJsonObject();
        }
        /** A body field under its snake_case or camelCase name, else a query parameter; null when absent. */
        String s(String name) {
            for (String k : new String[]{name, camel(name), snake(name)}) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return q.getParameter(name);
        }
        String s(String name, String def) { String v = s(name); return v == null || v.isEmpty() ? def : v; }
        int i(String name, int def) { try { return Integer.parseInt(s(name)); } catch (Exception e) { return def; } }
        String token() {
            String a = q.getHeader("Authorization");
            if (a != null && a.startsWith("Bearer ")) return a.substring(7).trim();
            return q.getHeader("token") != null ? q.getHeader("token") : q.getHeader("api_token");
        }
        /** The logged-in user, or HTTP 401 (the app logs out on 401). */
        JsonObject me() {
            JsonObject u = store.byToken(token());
            if (u == null) throw new Http(401, "Unauthenticated");
            return u;
        }
    }
}
