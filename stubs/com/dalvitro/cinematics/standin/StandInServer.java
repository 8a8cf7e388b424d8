/*
 * Stand-in for the TMDB API (v3 and v4) and the app's extras service (api/TheMovieGuideService),
 * for tests and the start: a local HTTP server on 127.0.0.1 that answers every request of
 * tmdb/TmdbService and api/TheMovieGuideService from seed.json and in-memory account state.
 */
package com.dalvitro.cinematics.standin;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server. {@link #start()} binds 127.0.0.1 on a free port; {@link #url()} is its
 * base address; {@link #pointAppAtMe()} sets the system properties the app reads its base URLs
 * from ({@code cinematics.tmdb.url}, {@code cinematics.guide.url}); {@link #stop()} ends it.
 * <p>
 * Besides the API paths ({@code /3/...}, {@code /4/...}, {@code /v1/...}) it serves the pages a
 * browser opens to approve a request token: {@code /auth/access?request_token=T} (v4) and
 * {@code /authenticate/T} (v3), each with an "Approve" link ({@code /auth/access/approve?request_token=T},
 * {@code /authenticate/T/allow}) that approves the token and follows the token's redirect address.
 * The routes themselves are in {@link Routes}.
 */
public final class StandInServer {

    /** An error answer in TMDB's form {success, status_code, status_message}. */
    static final class Failure extends RuntimeException {
        final int http;
        final int code;

        Failure(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    /** An answer other than a plain 200 JSON body: a status, a content type, a redirect. */
    static final class Reply {
        final int status;
        final String type;
        final String body;
        final String location;

        Reply(int status, String type, String body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json;charset=utf-8", body.toString(), null);
        }

        static Reply html(int status, String body) {
            return new Reply(status, "text/html;charset=utf-8", "<!DOCTYPE html><html><head><title>TMDB stand-in</title></head><body>"
                    + body + "</body></html>", null);
        }
    }

    /** One request: its method, path groups, query parameters, headers and JSON body. */
    static final class Request {
        final String method;
        final Matcher path;
        final Map<String, String> query;
        final HttpExchange exchange;
        final JsonObject body;

        Request(String method, Matcher path, Map<String, String> query, HttpExchange exchange, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.exchange = exchange;
            this.body = body;
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String group(int i) {
            return path.group(i);
        }

        int id(int i) {
            return Integer.parseInt(path.group(i));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The "page" parameter, 1 when absent; TMDB refuses pages outside 1..500. */
        int page() {
            try {
                int page = q("page") == null ? 1 : Integer.parseInt(q("page"));
                if (page >= 1 && page <= 500) {
                    return page;
                }
            } catch (NumberFormatException e) {
                // answered below
            }
            throw new Failure(400, 22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
        }
    }

    /** A route's work: a JSON element (answered 200) or a {@link Reply}. */
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on 127.0.0.1 and a free port, with fresh account state from the seed. */
    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        StandInServer server = new StandInServer(http);
        new Routes(server, Catalog.load());
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    /** Starts a server and points the app's settings at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = start();
        server.pointAppAtMe();
        return server;
    }

    /** The base address, e.g. {@code http://127.0.0.1:PORT/}. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Sets {@code cinematics.tmdb.url} (the TMDB endpoint, without the trailing slash like the
     * app's default; requests add /3/... and /4/...) and {@code cinematics.guide.url} (the extras
     * service, with the trailing slash) to this server, and {@code cinematics.tmdb.web.url} (the
     * site whose pages approve request tokens, without the trailing slash).
     */
    public void pointAppAtMe() {
        System.setProperty("cinematics.tmdb.url", url().substring(0, url().length() - 1));
        System.setProperty("cinematics.tmdb.web.url", url().substring(0, url().length() - 1));
        System.setProperty("cinematics.guide.url", url());
    }

    /** Stops the server at once. */
    public void stop() {
        http.stop(0);
    }

    /** Adds a route; {@code pattern} is a regular expression for the whole path. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pattern), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Failure f) {
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("status_code", f.code);
            error.addProperty("status_message", f.getMessage());
            reply = Reply.json(f.http, error);
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("status_code", 11);
            error.addProperty("status_message", "Internal error: " + e);
            reply = Reply.json(500, error);
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String text = read(exchange.getRequestBody());
        JsonObject body = new JsonObject();
        if (!text.trim().isEmpty()) {
            JsonElement parsed = new JsonParser().parse(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
        }
        String method = exchange.getRequestMethod();
        if (path.startsWith("/3/") && query.get("api_key") == null && exchange.getRequestHeaders().getFirst("Authorization") == null) {
            throw new Failure(401, 7, "Invalid API key: You must be granted a valid key.");
        }
        boolean known = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(decode(path));
            if (m.matches()) {
                known = true;
                if (route.method.contains(method)) {
                    Object result = route.handler.handle(new Request(method, m, query, exchange, body));
                    return result instanceof Reply ? (Reply) result : Reply.json(200, (JsonElement) result);
                }
            }
        }
        throw known ? new Failure(405, 3, "Method not allowed.") : new Failure(404, 34, "The resource you requested could not be found.");
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
