// Shared plumbing of the HTTP server stand-ins (AuthServer, ErpServer): a JDK HttpServer bound to 127.0.0.1, JSON data files read from the class path.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class StubServer {
    private final HttpServer server;

    /** port 0 takes a free port. */
    StubServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", ex -> {
            try {
                if (!"GET".equals(ex.getRequestMethod())) send(ex, 405, message("method not allowed"));
                else handle(ex, ex.getRequestURI().getPath(), query(ex));
            } catch (RuntimeException e) {
                send(ex, 500, message(e.toString()));
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    abstract void handle(HttpExchange ex, String path, Map<String, String> query) throws IOException;

    /** Base URL for Retrofit, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString());
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** A data file from the class path (stubs/data), read afresh on each request. */
    static JsonElement read(String resource) {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing class-path resource " + resource);
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The string at a dotted path such as "typeprice.id", or null. */
    static String str(JsonElement e, String path) {
        for (String key : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(key);
        }
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** The elements whose value at path is one of values (a missing value never matches). */
    static JsonArray filter(JsonArray items, String path, Collection<String> values) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            String value = str(e, path);
            if (value != null && values.contains(value)) out.add(e);
        }
        return out;
    }

    static Set<String> values(JsonArray items, String path) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : items) out.add(str(e, path));
        return out;
    }
}
