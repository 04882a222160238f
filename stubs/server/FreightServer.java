// Part of the stand-in for the app's HTTP server: the core (listening, decoding requests, routing).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP server, on 127.0.0.1. The app reaches it as an HTTP proxy
 * ({@code http.proxyHost=127.0.0.1}, {@code http.proxyPort=port()}), so requests carry absolute
 * URIs such as {@code http://www.freight.example/API/Login.aspx}: the host is ignored and the
 * request is routed by its path, case-insensitively.
 *
 * <p><b>Adding an area:</b> write a class {@code XxxApi} in this package with
 * {@code static void install(FreightServer s)} that calls {@link #on} once per endpoint, and add
 * {@code XxxApi::install} to {@link #AREAS}. For example:
 * <pre>
 * s.on("/API/chalogin.aspx", (body, query) -&gt; { JsonObject r = FreightServer.ok(); ...; return r; });
 * </pre>
 * Endpoints told apart by a query parameter {@code type} are registered as
 * {@code "/Handler1.ashx?type=MyPay"}; a request is looked up first as path + "?type=" + its
 * type parameter, then as its bare path.
 *
 * <p><b>Handlers</b> get the request body as a JsonObject (the JSON text the app posts; empty for
 * an empty body; for multipart/form-data each text field as a string and each file part stored in
 * the {@link Store} and replaced by the URL this server serves it back from, under /upload/) and
 * the decoded query parameters. What they return (JsonObject, Map, POJO) is written with Gson; a String
 * is sent as an HTML page.
 * Replies follow the app's convention: errcode "0" = success ({@link #ok()}), else non-zero
 * with a msg ({@link #fail}). Data lives in {@link #store()}.
 *
 * <p>Unknown path: HTTP 404. An exception in a handler: HTTP 500 with its message.
 */
public class FreightServer {

    /** One endpoint: request body and query in, reply object out. */
    public interface Handler {
        Object handle(JsonObject body, Map<String, String> query);
    }

    /** Area installers, called on start in this order. */
    static final List<Consumer<FreightServer>> AREAS = Arrays.asList(
            AccountApi::install,
            CarsApi::install,
            BannerApi::install,
            MineApi::install,
            PublishApi::install,
            HomeApi::install,
            OrdersApi::install,
            OrderDetailsApi::install,
            WalletApi::install,
            ProfileApi::install
    );

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;

    public static FreightServer start(int port) throws IOException {
        FreightServer s = new FreightServer();
        s.on("/API/ImageUpload.aspx", new Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonObject r = ok();
                r.addProperty("msg", Store.str(body, "fileName"));
                return r;
            }
        });
        for (Consumer<FreightServer> area : AREAS) {
            area.accept(s);
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] a) throws IOException {
        FreightServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        System.out.println("FreightServer on 127.0.0.1:" + s.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Registers the handler for a path (or path + "?type=X"), case-insensitive. */
    public void on(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** {errcode:"0", msg:"成功"} */
    public static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", "0");
        r.addProperty("msg", "成功");
        return r;
    }

    /** {errcode:"0", msg:"成功", list} */
    public static JsonObject ok(JsonArray list) {
        JsonObject r = ok();
        r.add("list", list);
        return r;
    }

    /** {errcode:"1", msg} */
    public static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", "1");
        r.addProperty("msg", msg);
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if (path.toLowerCase(Locale.ROOT).startsWith("/upload/")) {
                byte[] data = store.file(path.substring("/upload/".length()));
                if (data == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.matches("(?i).*\\.png") ? "image/png" : "image/jpeg", data);
                }
                return;
            }
            Map<String, String> query = query(uri.getRawQuery());
            Handler h = routes.get((path + "?type=" + query.get("type")).toLowerCase(Locale.ROOT));
            if (h == null) {
                h = routes.get(path.toLowerCase(Locale.ROOT));
            }
            if (h == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body;
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                String host = uri.getHost() != null ? uri.getRawAuthority() : ex.getRequestHeaders().getFirst("Host");
                body = multipart(raw, type.substring(type.indexOf("boundary=") + 9), "http://" + host + "/upload/");
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            OrdersApi.expire(store);
            Object reply = h.handle(body, query);
            if (reply instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json = reply instanceof JsonElement ? GSON.toJson((JsonElement) reply) : GSON.toJson(reply);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /**
     * Text parts become string fields; file parts are stored (named after the "fileType" field
     * when there is one) and their field holds the URL under uploadBase.
     */
    private JsonObject multipart(byte[] data, String boundary, String uploadBase) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.indexOf('"', 1));
        }
        String s = new String(data, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        JsonObject body = new JsonObject();
        Map<String, byte[]> fileParts = new LinkedHashMap<>();
        int at = s.indexOf(delim);
        while (at >= 0 && !s.startsWith("--", at + delim.length())) {
            int headStart = s.indexOf("\r\n", at) + 2;
            int headEnd = s.indexOf("\r\n\r\n", headStart);
            int next = s.indexOf("\r\n" + delim, headEnd + 4);
            String head = s.substring(headStart, headEnd);
            byte[] content = Arrays.copyOfRange(data, headEnd + 4, next);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (FILENAME.matcher(head).find()) {
                    fileParts.put(name.group(1), content);
                } else {
                    body.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
        for (Map.Entry<String, byte[]> f : fileParts.entrySet()) {
            body.addProperty(f.getKey(), uploadBase + store.putFile(f.getValue(), Store.str(body, "fileType")));
        }
        return body;
    }
}
