// Stand-in for the app's REST server (not available): one request's parameters (query, form, JSON
// body, multipart) and its caller, known by the "token" header the app's interceptor sends.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    public final String method, path;
    public final Map<String, String> params = new HashMap<>();
    /** Envelope fields a route adds beside data (totalResults, hasNext). */
    final Map<String, Object> env = new HashMap<>();
    /** The JSON body as sent (object or array), or null. */
    public JsonElement json;
    private final String token;
    private final Store store;

    Req(Backend b, HttpExchange ex) throws IOException {
        store = b.store();
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String t = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((t == null || t.isEmpty()) && auth != null && auth.startsWith("Bearer ")) t = auth.substring(7);
        token = t;
        form(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(b, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else if (type.contains("json") || (body.length > 0 && (body[0] == '{' || body[0] == '['))) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
        } else form(new String(body, StandardCharsets.UTF_8));
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void multipart(Backend b, byte[] body, String boundary) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (file == null) params.put(name, new String(bytes, StandardCharsets.UTF_8));
            else {
                String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')) : "";
                File f = File.createTempFile("upload", ext.replaceAll("[^.\\w]", ""), b.files);
                Files.write(f.toPath(), bytes);
                params.put(name, b.baseUrl() + "files/" + f.getName());
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    public boolean has(String name) { return params.get(name) != null; }

    public String str(String name) throws ApiError {
        String v = params.get(name);
        if (v == null) throw new ApiError(Backend.BAD_PARAM, "missing parameter " + name);
        return v;
    }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int integer(String name, int def) throws ApiError { return (int) dbl(name, def); }

    public long lng(String name, long def) throws ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) return def;
        try { return v.contains(".") ? (long) Double.parseDouble(v) : Long.parseLong(v); }
        catch (NumberFormatException e) { throw new ApiError(Backend.BAD_PARAM, "bad number " + name + "=" + v); }
    }

    public double dbl(String name, double def) throws ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) return def;
        try { return Double.parseDouble(v); }
        catch (NumberFormatException e) { throw new ApiError(Backend.BAD_PARAM, "bad number " + name + "=" + v); }
    }

    public boolean bool(String name, boolean def) {
        String v = params.get(name);
        return v == null ? def : v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** A non-primitive member of the JSON body (list, object), or null. */
    public JsonElement jsonField(String name) {
        return json != null && json.isJsonObject() ? ((JsonObject) json).get(name) : null;
    }

    public Store.User optionalUser() { return token == null ? null : store.tokens.get(token); }

    public Store.User user() throws ApiError {
        Store.User u = optionalUser();
        if (u == null) throw new ApiError(Backend.LOGOUT, "login expired, please log in again");
        u.onlineTime = System.currentTimeMillis();
        return u;
    }
}
