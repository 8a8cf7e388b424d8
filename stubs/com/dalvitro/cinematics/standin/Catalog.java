/*
 * Stand-in for the TMDB API (v3 and v4) and the app's extras service (api/TheMovieGuideService),
 * for tests and the start: the seed data (seed.json) rendered as TMDB JSON.
 */
package com.dalvitro.cinematics.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's catalogue: movies, TV shows, people, genres and collections of {@code seed.json}.
 * Every date of a title is stored as a day offset and turned into a date against today on each
 * call, so "now playing", "upcoming" and DVD windows always have items. Release dates are US
 * dates; other regions have none. Items are named by keys {@code m<id>} (movie) and
 * {@code t<id>} (TV show).
 */
final class Catalog {

    /** TMDB's page size. */
    static final int PAGE_SIZE = 20;

    /** How many backdrops and posters a title has, and profiles a person. */
    static final int BACKDROPS = 3;
    static final int POSTERS = 2;
    static final int PROFILES = 2;

    /**
     * The image file names handed out: backdrops and posters of titles (m10001b2.jpg), profiles
     * (p505a1.jpg), season posters and episode stills (t7001s2.jpg, t7001s2e3.jpg), logos (w224.jpg).
     */
    private static final Pattern IMAGE_FILE =
            Pattern.compile("([mtpw])(\\d+)(?:([bpa])(\\d+)|s(\\d+)(?:e(\\d+))?)?\\.jpg");

    final Map<Integer, JsonObject> movies = new LinkedHashMap<>();
    final Map<Integer, JsonObject> shows = new LinkedHashMap<>();
    final Map<Integer, JsonObject> people = new LinkedHashMap<>();
    final Map<Integer, String> movieGenres = new LinkedHashMap<>();
    final Map<Integer, String> tvGenres = new LinkedHashMap<>();
    final Map<Integer, String> collections = new LinkedHashMap<>();
    final JsonObject seed;

    private Catalog(JsonObject seed) {
        this.seed = seed;
        list(seed, "movies").forEach(m -> movies.put(num(m, "id"), m));
        list(seed, "tv").forEach(t -> shows.put(num(t, "id"), t));
        list(seed, "people").forEach(p -> people.put(num(p, "id"), p));
        fill(movieGenres, seed.getAsJsonObject("genres").getAsJsonArray("movie"));
        fill(tvGenres, seed.getAsJsonObject("genres").getAsJsonArray("tv"));
        fill(collections, seed.getAsJsonArray("collections"));
    }

    /** Reads seed.json from the class path, else from stubs/ below the working directory. */
    static Catalog load() throws IOException {
        InputStream in = Catalog.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/com/dalvitro/cinematics/standin/seed.json");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalog(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    private static void fill(Map<Integer, String> map, JsonArray pairs) {
        for (JsonElement p : pairs) {
            map.put(p.getAsJsonArray().get(0).getAsInt(), p.getAsJsonArray().get(1).getAsString());
        }
    }

    // ---- small helpers

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    static JsonArray array(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object e : items) {
            a.add(e instanceof JsonElement ? (JsonElement) e
                    : e instanceof Number ? new JsonPrimitive((Number) e) : new JsonPrimitive(e.toString()));
        }
        return a;
    }

    static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    static double dbl(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : fallback;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        arr(o, key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The date {@code offset} days from today, or null when the seed has no such date. */
    static LocalDate day(JsonObject o, String key) {
        return o.has(key) ? LocalDate.now().plusDays(o.get(key).getAsLong()) : null;
    }

    /** The two-letter language of a "language" parameter ("en-US" gives "en"); "en" by default. */
    static String lang(String language) {
        return language == null || language.length() < 2 ? "en" : language.substring(0, 2).toLowerCase(Locale.ROOT);
    }

    static boolean matches(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT).trim());
    }

    /** Whether the date lies inside the optional bounds given as yyyy-MM-dd text. */
    static boolean within(LocalDate date, String gte, String lte) {
        return date != null && (gte == null || !date.isBefore(LocalDate.parse(gte.substring(0, 10))))
                && (lte == null || !date.isAfter(LocalDate.parse(lte.substring(0, 10))));
    }

    /** One page of results in TMDB's paged form {page, results, total_pages, total_results}. */
    static JsonObject page(List<? extends JsonElement> all, int page) {
        int end = Math.min(all.size(), page * PAGE_SIZE);
        return obj("page", page, "results", array(all.subList(Math.min(end, (page - 1) * PAGE_SIZE), end)),
                "total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "total_results", all.size());
    }

    /**
     * Sorts rendered items by a TMDB {@code sort_by} value ("popularity.desc", "title.asc" …).
     * Movie title and date names also find TV names; created_at and original_order keep the
     * order the items come in (the order they were added).
     */
    @SuppressWarnings("unchecked")
    void sort(List<JsonObject> items, String sortBy) {
        String field = sortBy.replaceAll("\\.(asc|desc)$", "");
        if (!field.matches("created_at|original_order")) {
            items.sort(Comparator.comparing(item -> value(item, field),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        if (sortBy.endsWith(".desc")) {
            Collections.reverse(items);
        }
    }

    @SuppressWarnings("rawtypes")
    private Comparable value(JsonObject item, String field) {
        if ("revenue".equals(field)) {
            return item.has("title") ? dbl(movies.get(num(item, "id")), "rev") : 0.0;
        }
        String[] names = field.contains("date") ? new String[] {"release_date", "first_air_date"}
                : field.matches("(original_)?(title|name)")
                ? new String[] {field, field.replace("title", "name"), field.replace("name", "title")}
                : new String[] {field};
        for (String n : names) {
            if (item.has(n)) {
                JsonPrimitive v = item.getAsJsonPrimitive(n);
                return v.isNumber() ? (Comparable) v.getAsDouble() : v.getAsString().toLowerCase(Locale.ROOT);
            }
        }
        return null;
    }

    // ---- items

    /** The seed object of a TMDB type ("movie", "tv", "person") and id, or null. */
    JsonObject get(String type, int id) {
        return ("movie".equals(type) ? movies : "tv".equals(type) ? shows : people).get(id);
    }

    /** The seed object of an item key ("m10001", "t7001"), or null. */
    JsonObject find(String key) {
        return get(key.charAt(0) == 'm' ? "movie" : "tv", Integer.parseInt(key.substring(1)));
    }

    /** The item key of a media type and id, or null for an unknown type or id. */
    String key(String mediaType, int id) {
        String key = ("movie".equals(mediaType) ? "m" : "tv".equals(mediaType) ? "t" : "?") + id;
        return key.charAt(0) != '?' && find(key) != null ? key : null;
    }

    /** The summary of an item key, with media_type. */
    JsonObject item(String key, String language) {
        boolean movie = key.charAt(0) == 'm';
        JsonObject o = movie ? movieSummary(find(key), language) : tvSummary(find(key), language);
        o.addProperty("media_type", movie ? "movie" : "tv");
        return o;
    }

    /** Titles sharing genres with one, most shared genres first, then by popularity. */
    List<JsonObject> similar(Collection<JsonObject> pool, JsonObject of, String language) {
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Integer> shared = new HashMap<>();
        for (JsonObject other : pool) {
            int n = 0;
            for (JsonElement g : arr(other, "g")) {
                n += arr(of, "g").contains(g) ? 1 : 0;
            }
            if (other != of && n > 0) {
                JsonObject summary = other.has("t") ? movieSummary(other, language) : tvSummary(other, language);
                shared.put(summary, n);
                found.add(summary);
            }
        }
        found.sort(Comparator.comparing((JsonObject s) -> shared.get(s)).thenComparing(s -> dbl(s, "popularity"))
                .reversed());
        return found;
    }

    static JsonArray genres(JsonArray ids, Map<Integer, String> names) {
        JsonArray a = new JsonArray();
        ids.forEach(g -> a.add(obj("id", g, "name", names.get(g.getAsInt()))));
        return a;
    }

    /** Companies or networks from their names. */
    private static JsonArray named(JsonObject t, String key) {
        JsonArray a = new JsonArray();
        arr(t, key).forEach(n -> a.add(obj("id", Math.abs(n.getAsString().hashCode() % 100000), "name", n)));
        return a;
    }

    /** Backdrops and posters named after the item key, e.g. /m10001b2.jpg. */
    static JsonObject images(String key) {
        return obj("id", Integer.parseInt(key.substring(1)), "backdrops", imageList(key, "b", BACKDROPS, 1280, 720),
                "posters", imageList(key, "p", POSTERS, 780, 1170));
    }

    /** The provider id of a fixed "Streaming …" list (its logo is /w{id}.jpg), -1 for another list. */
    private static int streamingProvider(JsonObject list) {
        return str(list, "n", "").startsWith("Streaming") ? num(list, "id") % 1000 : -1;
    }

    /** Whether an answer of the catalogue hands out an image of this file name. */
    boolean hasImage(String file) {
        Matcher m = IMAGE_FILE.matcher(file);
        if (!m.matches()) {
            return false;
        }
        int id = Integer.parseInt(m.group(2));
        String kind = m.group(3) == null ? "" : m.group(3);
        int count = "b".equals(kind) ? BACKDROPS : "p".equals(kind) ? POSTERS : "a".equals(kind) ? PROFILES : 0;
        boolean numbered = m.group(4) != null && Integer.parseInt(m.group(4)) >= 1 && Integer.parseInt(m.group(4)) <= count;
        switch (m.group(1)) {
            case "m":
                return movies.containsKey(id) && !"a".equals(kind) && numbered;
            case "p":
                return people.containsKey(id) && "a".equals(kind) && numbered;
            case "w":
                return m.group(3) == null && m.group(5) == null && list(seed, "lists").stream()
                        .anyMatch(l -> streamingProvider(l) == id);
            default:
                if (m.group(5) == null) {
                    return shows.containsKey(id) && !"a".equals(kind) && numbered;
                }
                JsonObject season = shows.containsKey(id) ? season(shows.get(id), Integer.parseInt(m.group(5))) : null;
                return season != null && (m.group(6) == null || Integer.parseInt(m.group(6)) <= num(season, "episode_count"));
        }
    }

    static JsonArray imageList(String key, String kind, int count, int width, int height) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= count; i++) {
            a.add(obj("aspect_ratio", (double) width / height, "file_path", "/" + key + kind + i + ".jpg",
                    "height", height, "vote_average", 5.5 - i * 0.25, "vote_count", 10 - i, "width", width));
        }
        return a;
    }

    /**
     * The videos of a title as {name, key, language}; the seed gives [key, language] (a trailer,
     * or a teaser when the key has "tsr") or [name, key, language].
     */
    private static List<String[]> videos(JsonObject t) {
        List<String[]> videos = new ArrayList<>();
        for (JsonElement e : arr(t, "v")) {
            JsonArray a = e.getAsJsonArray();
            String key = a.get(a.size() - 2).getAsString();
            String name = a.size() == 3 ? a.get(0).getAsString()
                    : str(t, "t", str(t, "n", "")) + (key.contains("tsr") ? " Teaser" : " Trailer");
            videos.add(new String[] {name, key, a.get(a.size() - 1).getAsString()});
        }
        return videos;
    }

    /** Cast and crew of a title from the seed's [person id, role] pairs. */
    JsonObject credits(JsonObject t) {
        int id = num(t, "id");
        JsonArray cast = new JsonArray();
        JsonArray crew = new JsonArray();
        int order = 0;
        for (String side : new String[] {"cast", "crew"}) {
            for (JsonElement c : arr(t, side)) {
                int person = c.getAsJsonArray().get(0).getAsInt();
                String role = c.getAsJsonArray().get(1).getAsString();
                JsonObject p = person(person);
                p.addProperty("credit_id", String.format(Locale.ROOT, "%08x%06x%02x", id, person, order));
                if ("cast".equals(side)) {
                    cast.add(merge(p, obj("cast_id", order + 1, "character", role)));
                } else {
                    crew.add(merge(p, obj("department", department(role), "job", role)));
                }
                order++;
            }
        }
        return obj("id", id, "cast", cast, "crew", crew);
    }

    private JsonObject person(int id) {
        JsonObject p = people.get(id);
        return obj("id", id, "name", str(p, "n", ""), "popularity", dbl(p, "pop"),
                "profile_path", "/p" + id + "a1.jpg");
    }

    static String department(String job) {
        return "Director".equals(job) ? "Directing" : job.matches("Screenplay|Writer") ? "Writing"
                : job.contains("Music") ? "Sound" : "Production";
    }

    // ---- movies

    /** The theatrical date in the region (US dates; any region when null or empty), or null. */
    LocalDate theatrical(JsonObject m, String region) {
        return region == null || region.isEmpty() || "US".equalsIgnoreCase(region) ? day(m, "r") : null;
    }

    /** The release dates of a movie in a region by TMDB type: 3 theatrical, 4 digital, 5 physical. */
    Map<Integer, LocalDate> releases(JsonObject m, String region) {
        Map<Integer, LocalDate> dates = new LinkedHashMap<>();
        String[] keys = {"r", "dg", "dvd"};
        for (int type = 3; type <= 5; type++) {
            if (theatrical(m, region) != null && m.has(keys[type - 3])) {
                dates.put(type, day(m, keys[type - 3]));
            }
        }
        return dates;
    }

    /** A title in the asked language: the original title if that is the film's language. */
    private static String title(JsonObject t, String key, String originalKey, String language) {
        return lang(language).equals(str(t, "lang", "en")) ? str(t, originalKey, str(t, key, "")) : str(t, key, "");
    }

    JsonObject movieSummary(JsonObject m, String language) {
        int id = num(m, "id");
        return obj("adult", false, "backdrop_path", "/m" + id + "b1.jpg", "genre_ids", arr(m, "g"), "id", id,
                "original_language", str(m, "lang", "en"), "original_title", str(m, "ot", str(m, "t", "")),
                "overview", str(m, "ov", ""), "popularity", dbl(m, "pop"), "poster_path", "/m" + id + "p1.jpg",
                "release_date", day(m, "r"), "title", title(m, "t", "ot", language), "video", false,
                "vote_average", dbl(m, "va"), "vote_count", (int) dbl(m, "vc"));
    }

    private JsonObject movieDetails(JsonObject m, String language) {
        JsonObject collection = m.has("col") ? obj("id", m.get("col")) : null;
        return merge(movieSummary(m, language), obj("belongs_to_collection", collection,
                "budget", (long) dbl(m, "b"), "genres", genres(arr(m, "g"), movieGenres),
                "imdb_id", m.has("imdb") ? m.get("imdb") : com.google.gson.JsonNull.INSTANCE, "production_companies", named(m, "co"),
                "revenue", (long) dbl(m, "rev"), "runtime", (int) dbl(m, "rt"),
                "status", day(m, "r").isAfter(LocalDate.now()) ? "Post Production" : "Released",
                "tagline", str(m, "tag", "")));
    }

    /** A movie, show or person in full, with the parts named in append_to_response. */
    JsonObject details(JsonObject t, String language, Collection<String> append) {
        JsonObject o = t.has("t") ? movieDetails(t, language) : t.has("s") ? tvDetails(t, language) : personDetails(t);
        o.remove("genre_ids");
        for (String name : append) {
            JsonElement e = part(t, name, language);
            if (e != null) {
                o.add(name, e);
            }
        }
        return o;
    }

    /** One sub-resource of a movie, show or person (also an append_to_response part), or null. */
    JsonElement part(JsonObject t, String name, String language) {
        int id = num(t, "id");
        boolean movie = t.has("t");
        switch ((movie ? "m " : t.has("s") ? "t " : "p ") + name) {
            case "m images":
            case "t images":
                return images((movie ? "m" : "t") + id);
            case "p images":
                return obj("id", id, "profiles", imageList("p" + id, "a", PROFILES, 500, 750));
            case "m external_ids":
            case "t external_ids":
            case "p external_ids":
                return obj("id", id, "imdb_id", t.has("imdb") ? t.get("imdb") : com.google.gson.JsonNull.INSTANCE);
            case "m credits":
            case "t credits":
                return credits(t);
            case "m videos":
            case "t videos": {
                JsonArray results = new JsonArray();
                for (String[] v : videos(t)) {
                    if (v[2].equals(lang(language))) {
                        results.add(obj("key", v[1], "name", v[0], "site", "YouTube", "size", 1080,
                                "type", v[0].contains("Teaser") ? "Teaser" : "Trailer"));
                    }
                }
                return obj("id", id, "results", results);
            }
            case "m trailers": {
                JsonArray youtube = new JsonArray();
                for (String[] v : videos(t)) {
                    youtube.add(obj("name", v[0], "size", "HD", "source", v[1], "type", "Trailer"));
                }
                return obj("id", id, "quicktime", new JsonArray(), "youtube", youtube);
            }
            case "m release_dates": {
                JsonArray dates = new JsonArray();
                releases(t, "US").forEach((type, date) -> dates.add(obj("certification", str(t, "c", ""),
                        "release_date", date + "T00:00:00.000Z", "type", type)));
                JsonObject us = obj("iso_3166_1", "US", "release_dates", dates);
                return obj("id", id, "results", array(Collections.singletonList(us)));
            }
            case "t content_ratings": {
                JsonObject us = obj("iso_3166_1", "US", "rating", str(t, "c", ""));
                return obj("id", id, "results", array(Collections.singletonList(us)));
            }
            case "m watch/providers": {
                // Streaming where a fixed "Streaming service" list holds the film.
                JsonObject us = obj("link", "https://www.themoviedb.org/movie/" + id + "/watch?locale=US");
                for (JsonObject l : list(seed, "lists")) {
                    int provider = streamingProvider(l);
                    if (arr(l, "i").contains(new JsonPrimitive("m" + id)) && provider >= 0) {
                        us.add("flatrate", array(Collections.singletonList(obj("display_priority", provider,
                                "logo_path", "/w" + provider + ".jpg", "provider_name", str(l, "n", "")))));
                    }
                }
                return obj("id", id, "results", us.size() > 1 ? obj("US", us) : new JsonObject());
            }
            case "p movie_credits":
            case "p tv_credits":
                return personCredits(id, "movie_credits".equals(name) ? movies.values() : shows.values(), language);
            default:
                return null;
        }
    }

    // ---- TV

    JsonObject tvSummary(JsonObject t, String language) {
        int id = num(t, "id");
        return obj("backdrop_path", "/t" + id + "b1.jpg", "first_air_date", day(t, "r"), "genre_ids", arr(t, "g"),
                "id", id, "name", title(t, "n", "on", language), "original_language", str(t, "lang", "en"),
                "original_name", str(t, "on", str(t, "n", "")), "overview", str(t, "ov", ""),
                "popularity", dbl(t, "pop"), "poster_path", "/t" + id + "p1.jpg",
                "vote_average", dbl(t, "va"), "vote_count", (int) dbl(t, "vc"));
    }

    /** Every episode of a show as [season, episode, air date], in order. */
    List<Object[]> episodes(JsonObject t) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement s : arr(t, "s")) {
            JsonArray a = s.getAsJsonArray();
            for (int e = 1; e <= a.get(2).getAsInt(); e++) {
                long offset = a.get(1).getAsLong() + (e - 1L) * a.get(3).getAsInt();
                rows.add(new Object[] {a.get(0).getAsInt(), e, LocalDate.now().plusDays(offset)});
            }
        }
        return rows;
    }

    private JsonObject tvDetails(JsonObject t, String language) {
        LocalDate last = null;
        boolean upcoming = false;
        for (Object[] e : episodes(t)) {
            LocalDate air = (LocalDate) e[2];
            upcoming |= air.isAfter(LocalDate.now());
            last = !air.isAfter(LocalDate.now()) && (last == null || air.isAfter(last)) ? air : last;
        }
        JsonArray by = new JsonArray();
        arr(t, "by").forEach(p -> by.add(obj("id", p, "name", str(people.get(p.getAsInt()), "n", ""),
                "profile_path", "/p" + p + "a1.jpg")));
        JsonArray seasons = new JsonArray();
        for (JsonElement s : arr(t, "s")) {
            JsonObject season = season(t, s.getAsJsonArray().get(0).getAsInt());
            season.remove("episodes");
            seasons.add(season);
        }
        return merge(tvSummary(t, language), obj("created_by", by, "episode_run_time", arr(t, "rt"),
                "genres", genres(arr(t, "g"), tvGenres), "last_air_date", last, "networks", named(t, "net"),
                "in_production", upcoming || !"Ended".equals(str(t, "status", "")),
                "seasons", seasons, "status", str(t, "status", ""), "type", "Scripted"));
    }

    /** A season with its episodes, or null when the show has no such season. */
    JsonObject season(JsonObject t, int number) {
        int id = num(t, "id");
        JsonArray episodes = new JsonArray();
        Object first = null;
        for (Object[] e : episodes(t)) {
            if ((Integer) e[0] == number) {
                first = first == null ? e[2] : first;
                episodes.add(obj("air_date", e[2], "episode_number", e[1],
                        "id", id * 1000 + number * 50 + (Integer) e[1],
                        "name", (number == 0 ? "Special " : "Episode ") + e[1],
                        "overview", str(t, "n", "") + ", season " + number + ", episode " + e[1] + ".",
                        "season_number", number, "still_path", "/t" + id + "s" + number + "e" + e[1] + ".jpg"));
            }
        }
        return first == null ? null : obj("air_date", first, "episode_count", episodes.size(), "episodes", episodes,
                "id", id * 100 + number, "name", number == 0 ? "Specials" : "Season " + number, "overview", "",
                "poster_path", "/t" + id + "s" + number + ".jpg", "season_number", number);
    }

    // ---- people

    JsonObject personSummary(JsonObject p) {
        return person(num(p, "id"));
    }

    private JsonObject personDetails(JsonObject p) {
        return merge(person(num(p, "id")), obj("also_known_as", arr(p, "aka"), "biography", str(p, "bio", ""),
                "birthday", str(p, "b", null), "deathday", str(p, "d", null), "imdb_id",
                p.has("imdb") ? p.get("imdb") : com.google.gson.JsonNull.INSTANCE,
                "place_of_birth", str(p, "pl", "")));
    }

    /** A person's cast and crew credits in movies or shows. */
    private JsonObject personCredits(int id, Collection<JsonObject> pool, String language) {
        JsonArray cast = new JsonArray();
        JsonArray crew = new JsonArray();
        for (JsonObject t : pool) {
            JsonObject credits = credits(t);
            for (String side : new String[] {"cast", "crew"}) {
                for (JsonObject c : list(credits, side)) {
                    if (num(c, "id") == id) {
                        JsonObject credit = t.has("t") ? movieSummary(t, language) : tvSummary(t, language);
                        for (String k : new String[] {"character", "credit_id", "department", "job"}) {
                            if (c.has(k)) {
                                credit.add(k, c.get(k));
                            }
                        }
                        if (!t.has("t")) {
                            credit.addProperty("episode_count", episodes(t).size());
                        }
                        ("cast".equals(side) ? cast : crew).add(credit);
                    }
                }
            }
        }
        return obj("id", id, "cast", cast, "crew", crew);
    }
}
