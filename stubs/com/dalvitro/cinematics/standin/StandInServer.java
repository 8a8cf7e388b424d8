/*
 * Stand-in for the TMDB API (v3 and v4), its image server and the app's extras service
 * (api/TheMovieGuideService), for tests and the start: the HTTP server on 127.0.0.1. Images are
 * made in code: a small PNG of one colour per file name.
 */
package com.dalvitro.cinematics.standin;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server: {@link #start()} binds 127.0.0.1 on a free port with fresh account state,
 * {@link #pointAppAtMe()} sets the app's base URL properties, {@link #stop()} ends it. Besides the
 * API paths (/3, /4, /v1) it serves the pages a browser opens to approve a request token,
 * {@code /auth/access?request_token=T} (v4) and {@code /authenticate/T?redirect_to=…} (v3):
 * opening one approves the token and follows its redirect address; and the images of its answers,
 * {@code /t/p/{size}/{file}} in TMDB's sizes, each a small PNG of one colour taken from the file
 * name (404 for another file or size). A /3 request without
 * api_key (or an Authorization header) answers 401 (status_code 7). Requests are answered one at
 * a time, on the server's own thread. The routes are in {@link Routes}.
 */
public final class StandInServer {

    /** An error answer in TMDB's form {success, status_code, status_message}. */
    @SuppressWarnings("serial")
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
        final byte[] body;
        final String location;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8),
                    null);
        }

        static Reply html(int status, String body) {
            return new Reply(status, "text/html;charset=utf-8",
                    ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), null);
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

        /** A query parameter, null when absent or empty. */
        String q(String name) {
            return q(name, null);
        }

        String q(String name, String fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : v;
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
            String page = q("page", "1");
            if (!page.matches("\\d{1,3}") || Integer.parseInt(page) < 1 || Integer.parseInt(page) > 500) {
                throw new Failure(400, 22,
                        "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
            }
            return Integer.parseInt(page);
        }
    }

    /** A route's work: a JSON element (answered 200) or a {@link Reply}. */
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on 127.0.0.1 and a free port, with fresh account state from the seed. */
    public static StandInServer start() throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0);
        StandInServer server = new StandInServer(HttpServer.create(address, 0));
        new Routes(server, Catalog.load());
        server.http.createContext("/", server::serve);
        server.http.start();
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
     * Sets {@code cinematics.tmdb.url} (the TMDB endpoint without a trailing slash, like the app's
     * default; requests add /3/... and /4/...) and {@code cinematics.guide.url} (the extras
     * service, with the trailing slash) to this server, {@code cinematics.tmdb.web.url} (the
     * site whose pages approve request tokens, without the trailing slash) and
     * {@code cinematics.image.url} (the image server, {@code /t/p/}).
     */
    public void pointAppAtMe() {
        System.setProperty("cinematics.tmdb.url", url().substring(0, url().length() - 1));
        System.setProperty("cinematics.image.url", url() + "t/p/");
        System.setProperty("cinematics.tmdb.web.url", url().substring(0, url().length() - 1));
        System.setProperty("cinematics.guide.url", url());
    }

    /** Stops the server at once. */
    public void stop() {
        http.stop(0);
    }

    /** Adds a route: methods separated by spaces, a regular expression for the whole path. */
    void on(String methods, String pattern, Handler handler) {
        routes.add(new Object[] {methods, Pattern.compile(pattern), handler});
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Failure f) {
            reply = Reply.json(f.http, Catalog.obj("success", false, "status_code", f.code,
                    "status_message", f.getMessage()));
        } catch (Exception e) {
            reply = Reply.json(500, Catalog.obj("success", false, "status_code", 11,
                    "status_message", "Internal error: " + e));
        }
        byte[] bytes = reply.body;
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
        String rawPath = exchange.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
        String path = URLDecoder.decode(rawPath, "UTF-8");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        JsonElement body = new JsonParser().parse(in.hasNext() ? in.next() : "");
        String method = exchange.getRequestMethod();
        if (path.startsWith("/3/") && query.get("api_key") == null
                && exchange.getRequestHeaders().getFirst("Authorization") == null) {
            throw new Failure(401, 7, "Invalid API key: You must be granted a valid key.");
        }
        boolean known = false;
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(path);
            if (m.matches()) {
                known = true;
                if (((String) route[0]).contains(method)) {
                    Object result = ((Handler) route[2]).handle(new Request(method, m, query, exchange,
                            body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()));
                    return result instanceof Reply ? (Reply) result : Reply.json(200, (JsonElement) result);
                }
            }
        }
        throw known ? new Failure(405, 3, "Method not allowed.")
                : new Failure(404, 34, "The resource you requested could not be found.");
    }
}
