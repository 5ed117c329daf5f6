// Replacement of the app's backend for tests and local runs: HTTP server on 127.0.0.1, routing, sessions, JSON I/O.
package stubs.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the app's REST backend. Every path is served under /api/, as the app's
 * Retrofit base URL is "http://host/api/". All state lives in one {@link State}; requests are
 * handled one at a time.
 */
public final class Backend {

    /** Java fields (seed objects) go out snake_case, like the app's @SerializedName keys; map keys are kept as written. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .disableHtmlEscaping()
            .create();

    /** Thrown by handlers; becomes a response {"message": ...} with the given status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Typed reads from a JSON object (a request body or an object nested in it). */
    static class Fields {
        final JsonObject body;

        Fields(JsonObject body) {
            this.body = body;
        }

        /** A string; null when absent, JSON null or empty. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.isEmpty() ? null : s;
        }

        String required(String key) {
            String s = str(key);
            if (s == null || s.isBlank()) throw new ApiError(422, "Campo obrigatório ausente: " + key);
            return s;
        }

        boolean bool(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonPrimitive() && e.getAsBoolean();
        }

        Double num(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            try {
                return e.getAsDouble();
            } catch (RuntimeException ex) {
                throw new ApiError(422, "Número inválido em " + key);
            }
        }
    }

    /** One request as handlers see it. */
    final class Call extends Fields {
        final String method;
        final String path;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query;
        final HttpExchange exchange;
        int status = 200;

        Call(HttpExchange exchange, String path, Map<String, String> query, JsonObject body) {
            super(body);
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = query;
        }

        String param(int i) {
            return params.get(i);
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** The session of this request, or null. See {@link State#findSession}. */
        State.Session session() {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            return state.findSession(header("X-User-Id"), header("X-User-Token"), cookies);
        }

        State.User user() {
            State.Session s = session();
            State.User u = s == null ? null : state.users.get(s.userId);
            if (u == null) throw new ApiError(401, "Sessão expirada. Entre novamente.");
            return u;
        }

        void setCookie(State.Session s) {
            exchange.getResponseHeaders().add("Set-Cookie", "sid=" + s.sid + "; Path=/; HttpOnly");
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private Backend(State state, int port) throws IOException {
        this.state = state;
        new AccountRoutes(state).register(this);
        new ShopRoutes(state).register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static Backend start(int port) {
        try {
            return new Backend(new State(Seed.load()), port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** After stop(): serves the same state on the same port again (the server was out of reach meanwhile). */
    public Backend resume() {
        try {
            return new Backend(state, port());
        } catch (IOException e) {
            throw new IllegalStateException("cannot resume backend on port " + port(), e);
        }
    }

    /** The last verification code generated for a phone (digits only or as sent), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(State.digits(phone));
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port);
        System.out.println("backend listening at " + backend.baseUrl());
    }

    /** Registers a route; path is relative to /api/, with {} standing for one path segment (maybe empty). */
    void route(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replace("{}", "\\E([^/]*)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        Object result;
        Call call = null;
        try {
            String full = ex.getRequestURI().getPath();
            if (!full.startsWith("/api/")) throw new ApiError(404, "Caminho desconhecido: " + full);
            String path = full.substring("/api/".length());
            Route route = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher candidate = r.pattern.matcher(path);
                if (candidate.matches()) {
                    pathKnown = true;
                    if (r.method.equals(ex.getRequestMethod())) {
                        route = r;
                        m = candidate;
                        break;
                    }
                }
            }
            if (route == null) {
                throw new ApiError(pathKnown ? 405 : 404, "Rota desconhecida: " + ex.getRequestMethod() + " " + full);
            }
            call = new Call(ex, path, parseQuery(ex.getRequestURI().getRawQuery()), readBody(ex));
            for (int i = 1; i <= m.groupCount(); i++) call.params.add(m.group(i));
            synchronized (state) {
                result = route.handler.handle(call);
            }
            status = call.status;
        } catch (ApiError e) {
            status = e.status;
            result = Map.of("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = Map.of("message", "Erro interno: " + e);
        }
        byte[] bytes = result == null ? new byte[0] : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw new ApiError(400, "Corpo JSON deve ser um objeto");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(400, "JSON inválido");
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Builds a JSON object from key/value pairs; null values are left out by Gson. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
