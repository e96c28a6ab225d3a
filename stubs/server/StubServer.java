/*
 * Stand-in for the app's backends (a game's server, which is not rebuilt here): one plain HTTP server on the
 * loopback address (JDK com.sun.net.httpserver), in-memory state, answering each endpoint that the app calls
 * from its input and its state. Tests and the starter start it on a free port; start() points the app's server
 * setting (ApiConfig.baseUrl) at it. Each area registers its endpoints in start(); a GET of a .png path that no
 * endpoint takes answers the image file of that path under data/ (the placeholder images that the data names).
 */
package server;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** One request: method, path (without the base) and the query and form parameters together. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** Answers one endpoint: returns the body (JSON as the app parses it); throwing answers 500. */
    public interface Handler {
        String handle(Request request) throws Exception;
    }

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** The users the server knows, by uid: each area keeps its fields here (name, email, coins, ...). */
    public static final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();

    private StubServer() {
    }

    public static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The user record for uid, made on first use. */
    public static Map<String, String> user(String uid) {
        return users.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
    }

    /** Reads a data file that ships beside this class (stubs/server/data). */
    public static String data(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", name)), StandardCharsets.UTF_8);
    }

    /** Starts the server on a free loopback port (once) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::serve);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ApiConfig.baseUrl = base;
        return base;
    }

    /** Forgets all state, so that each test starts from the data files. */
    public static synchronized void reset() {
        users.clear();
        routes.clear();
        register();
    }

    private static void register() {
        GamesEndpoints.register();
        SocialEndpoints.register();
        ListsEndpoints.register();
        DashboardEndpoints.register();
    }

    static {
        register();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        java.nio.file.Path image = Paths.get("stubs/server/data", exchange.getRequestURI().getPath());
        if (!routes.containsKey(exchange.getRequestURI().getPath()) && image.toString().endsWith(".png") && Files.isRegularFile(image)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, Files.readAllBytes(image));
            return;
        }
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                in.transferTo(buffer);
                String form = buffer.toString(StandardCharsets.UTF_8);
                if (!form.trim().startsWith("{") && !form.trim().startsWith("[")) parse(form, params);
                else params.put("body", form);
            }
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                body = "{\"error\":\"no such endpoint\"}";
            } else {
                body = handler.handle(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params));
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"error\":\"" + e + "\"}";
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }
}
