/*
 * Stand-in for the TMDB API (v3 and v4) and the app's extras service (api/TheMovieGuideService),
 * for tests and the start: the answer to each request path.
 */
package com.dalvitro.cinematics.standin;

import static com.dalvitro.cinematics.standin.Catalog.arr;
import static com.dalvitro.cinematics.standin.Catalog.day;
import static com.dalvitro.cinematics.standin.Catalog.dbl;
import static com.dalvitro.cinematics.standin.Catalog.merge;
import static com.dalvitro.cinematics.standin.Catalog.num;
import static com.dalvitro.cinematics.standin.Catalog.obj;
import static com.dalvitro.cinematics.standin.Catalog.str;

import com.dalvitro.cinematics.standin.Accounts.UserList;
import com.dalvitro.cinematics.standin.StandInServer.Failure;
import com.dalvitro.cinematics.standin.StandInServer.Reply;
import com.dalvitro.cinematics.standin.StandInServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The routes of the stand-in: catalogue reads (lists, details, discover, search, people), the v3
 * and v4 sign-in with its approval pages, account states and writes, v4 account items, lists,
 * the extras service and the images the answers name. Answers are computed from the
 * {@link Catalog}, the {@link Accounts} state and the request's parameters. An unknown id answers
 * 404 (status_code 34); a missing or unknown session or access token 401 (status_code 3).
 */
final class Routes {

    private final Catalog catalog;
    private final Accounts accounts;

    Routes(StandInServer server, Catalog catalog) {
        this.catalog = catalog;
        this.accounts = new Accounts(catalog);
        catalogue(server);
        account(server);
        lists(server);
        server.on("GET", "/v1/(movie|show)/extras/(\\d+)",
                r -> extras(known(catalog.get(r.group(1).replace("show", "tv"), r.id(2)))));
        server.on("GET", "/t/p/([^/]+)/([^/]+)", r -> image(r.group(1), r.group(2)));
    }

    // ---- helpers

    private static Failure notFound() {
        return new Failure(404, 34, "The resource you requested could not be found.");
    }

    private static Failure denied() {
        return new Failure(401, 3, "Authentication failed: You do not have permissions to access the service.");
    }

    private static JsonObject status(int code, String message, Object... more) {
        return merge(obj("success", true, "status_code", code, "status_message", message), obj(more));
    }

    private static <T> T known(T value) {
        if (value == null) {
            throw notFound();
        }
        return value;
    }

    private void session(Request r) {
        if (!accounts.sessions.contains(r.q("session_id"))) {
            throw denied();
        }
    }

    private static String bearer(Request r) {
        String header = r.header("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    /** The check of the v4 calls made for the signed-in user: a known access token. */
    private void accessToken(Request r) {
        if (!accounts.accessTokens.contains(bearer(r))) {
            throw denied();
        }
    }

    /** Summaries of the movies or shows of a pool that pass a test. */
    private List<JsonObject> titles(Request r, Collection<JsonObject> pool, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : pool) {
            if (keep.test(t)) {
                String language = r.q("language");
                found.add(t.has("t") ? catalog.movieSummary(t, language) : catalog.tvSummary(t, language));
            }
        }
        return found;
    }

    /** Items sorted by the request's sort_by (or the default) and the request's page of them. */
    private JsonObject sorted(Request r, List<JsonObject> items, String defaultSort) {
        catalog.sort(items, r.q("sort_by", defaultSort));
        return Catalog.page(items, r.page());
    }

    /** Genres ("a,b" all of them, "a|b" any) and votes of discover. */
    private static boolean filters(Request r, JsonObject t) {
        List<String> own = new ArrayList<>();
        arr(t, "g").forEach(g -> own.add(g.getAsString()));
        String with = r.q("with_genres");
        return (with == null || (with.contains("|") ? Arrays.stream(with.split("\\|")).anyMatch(own::contains)
                : own.containsAll(Arrays.asList(with.split(",")))))
                && bound(r, "vote_average", dbl(t, "va")) && bound(r, "vote_count", dbl(t, "vc"));
    }

    private static boolean bound(Request r, String name, double value) {
        return (r.q(name + ".gte") == null || value >= Double.parseDouble(r.q(name + ".gte")))
                && (r.q(name + ".lte") == null || value <= Double.parseDouble(r.q(name + ".lte")));
    }

    private static boolean dated(Request r, String name, LocalDate date) {
        return r.q(name + ".gte") == null && r.q(name + ".lte") == null
                || Catalog.within(date, r.q(name + ".gte"), r.q(name + ".lte"));
    }

    /** Whether one of the people ids ("1,2" or "1|2") is in the title's cast or crew. */
    private static boolean hasPerson(String ids, JsonObject title, String part) {
        List<String> wanted = ids == null ? null : Arrays.asList(ids.split("[,|]"));
        for (JsonElement c : arr(title, part)) {
            if (wanted == null || wanted.contains(c.getAsJsonArray().get(0).getAsString())) {
                return true;
            }
        }
        return wanted == null;
    }

    /** Whether an episode (not a special) of the show airs from today + from to today + to days. */
    private boolean airsWithin(JsonObject show, int from, int to) {
        String min = LocalDate.now().plusDays(from).toString();
        String max = LocalDate.now().plusDays(to).toString();
        return catalog.episodes(show).stream()
                .anyMatch(e -> (Integer) e[0] > 0 && Catalog.within((LocalDate) e[2], min, max));
    }

    /** Movies with a theatrical date in the region from today + from to today + to days. */
    private JsonObject theatrical(Request r, int from, int to) {
        LocalDate min = LocalDate.now().plusDays(from);
        LocalDate max = LocalDate.now().plusDays(to);
        List<JsonObject> found = titles(r, catalog.movies.values(),
                m -> Catalog.within(catalog.theatrical(m, r.q("region")), min.toString(), max.toString()));
        return sorted(r, found, "popularity.desc");
    }

    // ---- catalogue

    private void catalogue(StandInServer s) {
        // None of the catalogue routes registered here looks at an api_key or bearer token, so a
        // request without credentials still gets an answer, unlike TMDB, which refuses a missing
        // or invalid key.
        Collection<JsonObject> movies = catalog.movies.values();
        Collection<JsonObject> shows = catalog.shows.values();
        s.on("GET", "/3/movie/now_playing", r -> theatrical(r, -40, 0));
        s.on("GET", "/3/movie/upcoming", r -> theatrical(r, 1, 90));
        s.on("GET", "/3/movie/popular", r -> sorted(r, titles(r, movies, m -> true), "popularity.desc"));
        s.on("GET", "/3/movie/top_rated",
                r -> sorted(r, titles(r, movies, m -> dbl(m, "vc") >= 100), "vote_average.desc"));
        s.on("GET", "/3/tv/popular", r -> sorted(r, titles(r, shows, t -> true), "popularity.desc"));
        s.on("GET", "/3/tv/top_rated",
                r -> sorted(r, titles(r, shows, t -> dbl(t, "vc") >= 100), "vote_average.desc"));
        s.on("GET", "/3/tv/airing_today",
                r -> sorted(r, titles(r, shows, t -> airsWithin(t, 0, 0)), "popularity.desc"));
        s.on("GET", "/3/tv/on_the_air",
                r -> sorted(r, titles(r, shows, t -> airsWithin(t, 0, 7)), "popularity.desc"));
        s.on("GET", "/3/person/popular", r -> {
            List<JsonObject> people = new ArrayList<>();
            catalog.people.values().forEach(p -> people.add(catalog.personSummary(p)));
            return sorted(r, people, "popularity.desc");
        });
        s.on("GET", "/3/(movie|tv|person)/(\\d+)", r -> {
            Set<String> parts = new LinkedHashSet<>(Arrays.asList(r.q("append_to_response", "").split(",")));
            return catalog.details(known(catalog.get(r.group(1), r.id(2))), r.q("language"), parts);
        });
        s.on("GET", "/3/(movie|tv|person)/(\\d+)/(images|credits|videos|trailers|release_dates|watch/providers"
                + "|external_ids|content_ratings|movie_credits|tv_credits)",
                r -> known(catalog.part(known(catalog.get(r.group(1), r.id(2))), r.group(3), r.q("language"))));
        s.on("GET", "/3/(movie|tv)/(\\d+)/similar", r -> {
            JsonObject title = known(catalog.get(r.group(1), r.id(2)));
            return Catalog.page(catalog.similar(title.has("t") ? movies : shows, title, r.q("language")), r.page());
        });
        s.on("GET", "/3/tv/(\\d+)/season/(\\d+)",
                r -> known(catalog.season(known(catalog.shows.get(r.id(1))), r.id(2))));
        s.on("GET", "/3/collection/(\\d+)", r -> {
            String name = known(catalog.collections.get(r.id(1)));
            List<JsonObject> parts = titles(r, movies, m -> m.has("col") && num(m, "col") == r.id(1));
            catalog.sort(parts, "release_date.asc");
            return obj("id", r.id(1), "name", name, "parts", Catalog.array(parts));
        });
        s.on("GET", "/3/genre/(movie|tv)/list", r -> {
            Map<Integer, String> names = "movie".equals(r.group(1)) ? catalog.movieGenres : catalog.tvGenres;
            return obj("genres", Catalog.genres(Catalog.array(names.keySet()), names));
        });
        s.on("GET", "/3/discover/movie", this::discoverMovies);
        s.on("GET", "/3/discover/tv", r -> sorted(r, titles(r, shows,
                t -> filters(r, t) && dated(r, "first_air_date", day(t, "r"))), "popularity.desc"));
        s.on("GET", "/3/search/(movie|tv|person|multi)", this::search);
    }

    /**
     * Discover movies: cast, crew, genres, votes, primary release date, and release windows by
     * type (with_release_type "4|5") in the region (which filters only these); "release_date"
     * sorts by the release that matched.
     */
    private JsonObject discoverMovies(Request r) {
        Map<Integer, LocalDate> matched = new HashMap<>();
        String types = r.q("with_release_type");
        boolean byRelease = types != null || r.q("release_date.gte") != null || r.q("release_date.lte") != null;
        List<JsonObject> found = titles(r, catalog.movies.values(), m -> {
            if (filters(r, m) && hasPerson(r.q("with_cast"), m, "cast") && hasPerson(r.q("with_crew"), m, "crew")
                    && dated(r, "primary_release_date", day(m, "r"))) {
                catalog.releases(m, byRelease ? r.q("region") : null).forEach((type, date) -> {
                    if ((types == null || Arrays.asList(types.split("[,|]")).contains(type.toString()))
                            && dated(r, "release_date", date)) {
                        matched.putIfAbsent(num(m, "id"), date);
                    }
                });
            }
            return matched.containsKey(num(m, "id"));
        });
        String sortBy = r.q("sort_by", "popularity.desc");
        if (sortBy.startsWith("release_date")) {
            Comparator<JsonObject> byDate = Comparator.comparing(item -> matched.get(num(item, "id")));
            found.sort(sortBy.endsWith(".desc") ? byDate.reversed() : byDate);
            return Catalog.page(found, r.page());
        }
        return sorted(r, found, sortBy);
    }

    /** Search by title, original title or name (and aliases), most popular first. */
    private JsonObject search(Request r) {
        String kind = r.group(1);
        String query = r.q("query");
        List<JsonObject> all = new ArrayList<>(catalog.movies.values());
        all.addAll(catalog.shows.values());
        all.addAll(catalog.people.values());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : query == null ? new ArrayList<JsonObject>() : all) {
            String type = t.has("t") ? "movie" : t.has("s") ? "tv" : "person";
            if (("multi".equals(kind) || kind.equals(type)) && (Catalog.matches(str(t, "t", str(t, "n", "")), query)
                    || Catalog.matches(str(t, "ot", str(t, "on", arr(t, "aka").toString())), query))) {
                JsonObject item = "person".equals(type) ? catalog.personSummary(t)
                        : "movie".equals(type) ? catalog.movieSummary(t, r.q("language"))
                        : catalog.tvSummary(t, r.q("language"));
                found.add("multi".equals(kind) ? merge(item, obj("media_type", type)) : item);
            }
        }
        return sorted(r, found, "popularity.desc");
    }

    // ---- sign-in, account, states, writes

    private void account(StandInServer s) {
        s.on("GET", "/3/authentication/token/new",
                r -> status(1, "Success.", "request_token", accounts.requestToken(false, null)));
        s.on("GET POST", "/3/authentication/session/new", r -> {
            String token = r.q("request_token") != null ? r.q("request_token") : str(r.body, "request_token", null);
            approved(token, accounts.tokens.containsKey(token));
            String session = Accounts.newId();
            accounts.sessions.add(session);
            return obj("success", true, "session_id", session);
        });
        s.on("POST", "/4/auth/request_token", r -> {
            // Any non-empty Bearer value passes here, unlike TMDB, which creates a v4 request
            // token only for a valid API read access token.
            if (bearer(r) == null) {
                throw denied();
            }
            String token = accounts.requestToken(true, str(r.body, "redirect_to", null));
            return status(1, "Success.", "request_token", token);
        });
        s.on("POST", "/4/auth/access_token", r -> {
            String token = str(r.body, "request_token", null);
            approved(token, bearer(r) != null && accounts.v4Redirects.containsKey(token));
            String access = Accounts.newId();
            accounts.accessTokens.add(access);
            return status(1, "Success.", "access_token", access, "account_id", str(accounts.user, "v4", ""));
        });
        s.on("GET", "/auth/access", r -> approve(r.q("request_token"), accounts.v4Redirects.get(r.q("request_token"))));
        s.on("GET", "/authenticate/([^/]+)", r -> approve(r.group(1), r.q("redirect_to")));
        s.on("GET", "/3/account", r -> {
            session(r);
            return accounts.account();
        });
        s.on("GET", "/3/(movie|tv)/(\\d+)/account_states", r -> {
            session(r);
            String key = known(catalog.key(r.group(1), r.id(2)));
            Object[] rating = accounts.ratings.get(key);
            return obj("id", r.id(2), "favorite", accounts.favorites.contains(key),
                    "rated", rating == null ? (Object) false : obj("value", rating[0]),
                    "watchlist", accounts.watchlist.contains(key));
        });
        s.on("POST DELETE", "/3/(movie|tv)/(\\d+)/rating", r -> {
            session(r);
            String key = known(catalog.key(r.group(1), r.id(2)));
            double value = dbl(r.body, "value");
            if ("DELETE".equals(r.method)) {
                accounts.ratings.remove(key);
                return status(13, "The item/record was deleted successfully.");
            } else if (value <= 0 || value > 10) {
                throw new Failure(400, value <= 0 ? 18 : 19, value <= 0 ? "Value too low: Value must be greater than 0."
                        : "Value too high: Value must be less than, or equal to 10.0.");
            }
            return written(accounts.ratings.put(key, new Object[] {value, accounts.now()}) != null);
        });
        s.on("POST", "/3/account/([^/]+)/(favorite|watchlist)", r -> {
            session(r);
            String key = known(catalog.key(str(r.body, "media_type", ""), (int) dbl(r.body, "media_id")));
            Set<String> items = "favorite".equals(r.group(2)) ? accounts.favorites : accounts.watchlist;
            if (!(r.body.has(r.group(2)) && r.body.get(r.group(2)).getAsBoolean())) {
                items.remove(key);
                return status(13, "The item/record was deleted successfully.");
            }
            return written(!items.add(key));
        });
        s.on("GET", "/3/account/([^/]+)/rated/(movies|tv)", r -> {
            session(r);
            return accountItems(r, "rated", r.group(2).substring(0, 1), true);
        });
        s.on("GET", "/4/account/([^/]+)/(movie|tv)/(favorites|watchlist|rated|recommendations)", r -> {
            accessToken(r);
            return "recommendations".equals(r.group(3)) ? recommendations(r, r.group(2).substring(0, 1))
                    : accountItems(r, r.group(3), r.group(2).substring(0, 1), false);
        });
    }

    private static Reply written(boolean update) {
        return Reply.json(201, update ? status(12, "The item/record was updated successfully.")
                : status(1, "Success."));
    }

    /** Refuses an unknown token (status_code 33) or one not approved yet (17). */
    private void approved(String token, boolean known) {
        if (!known) {
            throw new Failure(401, 33, "Invalid request token: The request token is either expired or invalid.");
        } else if (!accounts.tokens.get(token)) {
            throw new Failure(401, 17, "Session denied.");
        }
    }

    /** The approval page: opening it approves the token, then follows the token's redirect address. */
    private Object approve(String token, String redirect) {
        if (!accounts.tokens.containsKey(token)) {
            return Reply.html(404, "<h1>Unknown request token</h1>");
        }
        // Opening the page approves the token at once, with no sign-in or consent step, unlike
        // TMDB, where the user must sign in and press approve before the token counts as approved.
        accounts.tokens.put(token, true);
        return redirect != null && !redirect.isEmpty() ? new Reply(302, "text/plain", new byte[0], redirect)
                : Reply.html(200, "<h1>Access approved</h1><p>The account <b>" + str(accounts.user, "un", "")
                + "</b> is signed in. You can return to the application.</p>");
    }

    /**
     * Favourites, watchlist or rated items of one type ("m" or "t") in the order they were made
     * (created_at.asc) unless sorted otherwise; rated items carry the rating (v3 "rating", v4
     * "account_rating").
     */
    private JsonObject accountItems(Request r, String which, String type, boolean v3) {
        Collection<String> keys = "favorites".equals(which) ? accounts.favorites
                : "watchlist".equals(which) ? accounts.watchlist : accounts.ratings.keySet();
        List<JsonObject> items = new ArrayList<>();
        for (String key : keys) {
            Object[] rating = accounts.ratings.get(key);
            if (key.startsWith(type)) {
                JsonObject item = catalog.item(key, r.q("language"));
                item.remove("media_type");
                items.add(rating == null ? item : merge(item, v3 ? obj("rating", rating[0])
                        : obj("account_rating", obj("created_at", rating[1], "value", rating[0]))));
            }
        }
        return sorted(r, items, "created_at.asc");
    }

    /** Titles sharing a genre with the account's favourites, watchlist and ratings, not among them. */
    private JsonObject recommendations(Request r, String type) {
        Set<String> own = new LinkedHashSet<>(accounts.favorites);
        own.addAll(accounts.watchlist);
        own.addAll(accounts.ratings.keySet());
        Set<String> found = new LinkedHashSet<>();
        for (String key : own) {
            if (key.startsWith(type)) {
                Collection<JsonObject> pool = "m".equals(type) ? catalog.movies.values() : catalog.shows.values();
                catalog.similar(pool, catalog.find(key), null).forEach(other -> found.add(type + num(other, "id")));
            }
        }
        found.removeAll(own);
        List<JsonObject> items = new ArrayList<>();
        found.forEach(key -> items.add(catalog.item(key, r.q("language"))));
        return sorted(r, items, "popularity.desc");
    }

    // ---- lists (v4)

    /** A list the request may read: a public one, or the account's own with its access token. */
    private UserList readable(Request r) {
        UserList list = known(accounts.lists.get(r.id(1)));
        if (!list.open && !accounts.accessTokens.contains(bearer(r)) || r.q("api_key") == null && bearer(r) == null) {
            throw denied();
        }
        return list;
    }

    /** A list the request may change: the account's own, with its access token. */
    private UserList writable(Request r) {
        accessToken(r);
        UserList list = known(accounts.lists.get(r.id(1)));
        if (!list.owned) {
            throw denied();
        }
        return list;
    }

    private void lists(StandInServer s) {
        s.on("GET", "/4/account/([^/]+)/lists", r -> {
            accessToken(r);
            List<JsonObject> own = new ArrayList<>();
            for (UserList l : accounts.lists.values()) {
                if (l.owned) {
                    own.add(0, obj("backdrop_path", l.backdrop, "created_at", l.created, "description", l.description,
                            "id", l.id, "iso_639_1", l.language, "list_type", "movie", "name", l.name,
                            "number_of_items", l.items.size(), "public", l.open ? 1 : 0, "updated_at", l.updated));
                }
            }
            return Catalog.page(own, r.page());
        });
        s.on("POST", "/4/list", r -> {
            accessToken(r);
            UserList list = accounts.newList(accounts.nextListId++, str(r.body, "name", ""),
                    !r.body.has("public") || r.body.get("public").getAsBoolean(), true);
            list.description = str(r.body, "description", "");
            list.language = str(r.body, "iso_639_1", "en");
            return Reply.json(201, status(1, "The item/record was created successfully.", "id", list.id));
        });
        s.on("GET PUT DELETE", "/4/list/(\\d+)", r -> {
            if ("GET".equals(r.method)) {
                // The items in the order they were added (original_order.asc) unless sorted otherwise.
                UserList list = readable(r);
                List<JsonObject> items = new ArrayList<>();
                list.items.forEach(key -> items.add(catalog.item(key, r.q("language"))));
                return merge(sorted(r, items, "original_order.asc"), obj("id", list.id, "name", list.name,
                        "description", list.description, "public", list.open, "backdrop_path", list.backdrop));
            }
            UserList list = writable(r);
            if ("DELETE".equals(r.method)) {
                accounts.lists.remove(list.id);
                return status(13, "The item/record was deleted successfully.");
            }
            list.name = str(r.body, "name", list.name);
            list.description = str(r.body, "description", list.description);
            list.backdrop = str(r.body, "backdrop_path", list.backdrop);
            list.open = r.body.has("public") ? r.body.get("public").getAsBoolean() : list.open;
            list.updated = accounts.now();
            return Reply.json(201, status(12, "The item/record was updated successfully."));
        });
        s.on("POST DELETE", "/4/list/(\\d+)/items", r -> {
            UserList list = writable(r);
            JsonArray results = new JsonArray();
            for (JsonObject item : Catalog.list(r.body, "items")) {
                String key = catalog.key(str(item, "media_type", ""), (int) dbl(item, "media_id"));
                boolean done = key != null && ("POST".equals(r.method)
                        ? !list.items.contains(key) && list.items.add(key) : list.items.remove(key));
                results.add(obj("media_type", item.get("media_type"), "media_id", item.get("media_id"),
                        "success", done));
            }
            list.updated = accounts.now();
            return status(1, "Success.", "results", results);
        });
        s.on("GET", "/4/list/(\\d+)/item_status", r -> {
            UserList list = readable(r);
            int id = Integer.parseInt(r.q("media_id", "0"));
            if (!list.items.contains(catalog.key(r.q("media_type"), id))) {
                throw notFound();
            }
            return status(1, "Success.", "id", list.id, "media_id", id, "media_type", r.q("media_type"));
        });
    }

    // ---- images

    /** The sizes TMDB's image server serves. */
    private static final Set<String> IMAGE_SIZES = new HashSet<>(Arrays.asList("w45", "w92", "w154", "w185", "w300",
            "w342", "w500", "w780", "w1280", "h632", "original"));

    /** An image of the catalogue in a served size: a small PNG of one colour taken from the file name. */
    private Reply image(String size, String file) throws IOException {
        if (!IMAGE_SIZES.contains(size) || !catalog.hasImage(file)) {
            throw notFound();
        }
        // The image has the same 40 by 60 pixels whatever size the path asks for, and one flat
        // colour derived from the file name, unlike TMDB's image server, which returns the stored
        // picture at the requested size.
        return new Reply(200, "image/png", png(40, 60, (file.hashCode() & 0x9F9F9F) + 0x303030), null);
    }

    /** A PNG of the given size in one RGB colour: 8-bit truecolour rows without filtering. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] row = new byte[1 + 3 * width];
        for (int x = 0; x < width; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflated = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflated.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** A PNG chunk: length, type, data and the CRC of type and data. */
    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    // ---- extras service

    private static String slug(String title) {
        return title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
    }

    /** Reviews, outside ratings, DVD date and type of a title as the extras service gives them. */
    private static JsonObject extras(JsonObject title) {
        boolean movie = title.has("t");
        JsonObject x = title.has("x") ? title.getAsJsonObject("x") : new JsonObject();
        String slug = slug(str(title, movie ? "t" : "n", ""));
        JsonObject ratings = obj("consensus", x.get("cons"), "criticsRating", x.get("cr"), "criticsScore", x.get("cs"),
                "audienceRating", x.get("ar"), "audienceScore", x.get("as"), "metascore", x.get("ms"),
                "imdb", x.get("imdb"),
                "tomatoUrl", x.has("cs") ? "https://reviews.example/" + (movie ? "m/" : "tv/") + slug : null,
                "metacriticUrl", x.has("ms") ? "https://scores.example/" + (movie ? "movie/" : "tv/") + slug : null,
                "imdbId", str(title, "imdb", ""), "tmdbId", String.valueOf(num(title, "id")));
        JsonArray reviews = new JsonArray();
        for (JsonElement e : arr(x, "rev")) {
            JsonArray a = e.getAsJsonArray();
            reviews.add(obj("critic", a.get(0), "date", LocalDate.now().plusDays(a.get(4).getAsLong()),
                    "publication", a.get(1), "quote", a.get(3), "score", a.get(2),
                    "url", "https://reviews.example/critic/" + slug(a.get(0).getAsString()) + "/" + slug));
        }
        return obj("reviews", reviews, "ratings", ratings, "onDvd", movie ? day(title, "dvd") : null,
                "type", movie ? "movie" : "series");
    }
}
