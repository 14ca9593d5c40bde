// Stand-in for the app's REST server (not available): a loopback HTTP server answering the app's
// Retrofit Api paths with the {"code","resultMsg","data"} envelope, state in memory (Store).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    public interface Handler { Object handle(Req req) throws ApiError; }

    public static final int LOGOUT = 4002, NOT_FOUND = 4404, BAD_PARAM = 4000;
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    final File files;

    private Backend(HttpServer http) throws IOException {
        this.http = http;
        files = Files.createTempDirectory("backend-files").toFile();
        // the invite page a banner links to (HtmlActivity offers the invite code on my_invite_friends pages)
        Files.writeString(new File(files, "my_invite_friends.html").toPath(),
                "<html><head><title>Invite friends</title></head><body><p>Invite your friends to KnokNok with your invite code.</p></body></html>");
    }

    public static Backend start() {
        try {
            Backend b = new Backend(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
            UserRoutes.register(b);
            SocialRoutes.register(b);
            DynamicRoutes.register(b);
            PartyRoutes.register(b);
            GameRoutes.register(b);
            b.http.createContext("/", b::serve);
            b.http.setExecutor(Executors.newCachedThreadPool());
            b.http.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public Store store() { return store; }

    public void route(String path, Handler h) { routes.put(path, h); }

    /** A JSON object from key/value pairs: obj("a", 1, "b", "x"). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/static/")) { // seeded pictures: a 1x1 PNG
            send(ex, 200, "image/png", java.util.Base64.getDecoder().decode(PNG));
            return;
        }
        if (path.startsWith("/files/")) {
            File f = new File(files, path.substring(7));
            byte[] b = f.isFile() && f.getParentFile().equals(files) ? Files.readAllBytes(f.toPath()) : new byte[0];
            send(ex, f.isFile() ? 200 : 404, path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream", b);
            return;
        }
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Handler h = routes.get(path);
            if (h == null && path.endsWith("/")) h = routes.get(path.substring(0, path.length() - 1));
            if (h == null) throw new ApiError(NOT_FOUND, "no such endpoint: " + path);
            Req req = new Req(this, ex);
            Object data;
            synchronized (store) { data = h.handle(req); }
            env.put("code", 200);
            env.put("resultMsg", "success");
            env.put("data", data);
            env.putAll(req.env);
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("resultMsg", e.getMessage());
            env.put("data", null);
        } catch (RuntimeException e) {
            env.put("code", 500);
            env.put("resultMsg", String.valueOf(e));
            env.put("data", null);
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
