/*
 * Stand-in for the TMDB API (v3 and v4) and the app's extras service (api/TheMovieGuideService),
 * for tests and the start: the account state kept in memory.
 */
package com.dalvitro.cinematics.standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The one account of the stand-in (seed "user") and everything the app writes to it. Request
 * tokens (v3 and v4 alike) start unapproved; opening the approval page approves them. An approved
 * token gives a v3 session ({@code /3/authentication/session/new}) and, if it is a v4 token, a v4
 * access token. Favourites, watchlist, ratings and lists keep their item keys in the order they
 * were added. The fixed public lists of the seed belong to no account and cannot be changed.
 */
final class Accounts {

    /** A list: one of the account's own or a fixed public one. */
    static final class UserList {
        int id;
        String name;
        String description = "";
        String language = "en";
        String backdrop = "";
        boolean open;
        boolean owned;
        String created;
        String updated;
        final List<String> items = new ArrayList<>();
    }

    /** Request token → approved; the v4 tokens also carry their redirect address. */
    final Map<String, Boolean> tokens = new HashMap<>();
    final Map<String, String> v4Redirects = new HashMap<>();
    final Set<String> sessions = new HashSet<>();
    final Set<String> accessTokens = new HashSet<>();
    /** Item keys in the order they were added. */
    final Set<String> favorites = new LinkedHashSet<>();
    final Set<String> watchlist = new LinkedHashSet<>();
    /** Item key → {value, time of rating}, in the order they were made. */
    final Map<String, Object[]> ratings = new LinkedHashMap<>();
    final Map<Integer, UserList> lists = new LinkedHashMap<>();
    final JsonObject user;
    int nextListId = 7100001;

    Accounts(Catalog catalog) {
        user = catalog.seed.getAsJsonObject("user");
        Catalog.arr(user, "fav").forEach(k -> favorites.add(k.getAsString()));
        Catalog.arr(user, "wl").forEach(k -> watchlist.add(k.getAsString()));
        Catalog.arr(user, "rated").forEach(r -> ratings.put(r.getAsJsonArray().get(0).getAsString(),
                new Object[] {r.getAsJsonArray().get(1).getAsDouble(), now()}));
        List<JsonObject> seedLists = Catalog.list(catalog.seed, "lists");
        seedLists.addAll(Catalog.list(user, "lists"));
        for (JsonObject o : seedLists) {
            boolean owned = !o.has("id");
            UserList list = newList(owned ? nextListId++ : Catalog.num(o, "id"), Catalog.str(o, "n", ""),
                    !owned || Catalog.dbl(o, "pub") == 1, owned);
            list.description = Catalog.str(o, "d", "");
            Catalog.arr(o, "i").forEach(k -> list.items.add(k.getAsString()));
        }
    }

    /** The time now (UTC) as "yyyy-MM-dd HH:mm:ss". */
    String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A new random token or session id. */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new request token, unapproved. */
    String requestToken(boolean v4, String redirect) {
        String token = newId();
        tokens.put(token, false);
        if (v4) {
            v4Redirects.put(token, redirect == null ? "" : redirect);
        }
        return token;
    }

    /** A new list, kept in {@link #lists}. */
    UserList newList(int id, String name, boolean open, boolean owned) {
        UserList list = new UserList();
        list.id = id;
        list.name = name;
        list.open = open;
        list.owned = owned;
        list.created = now();
        list.updated = list.created;
        lists.put(id, list);
        return list;
    }

    /** The account as GET /3/account gives it. */
    JsonObject account() {
        JsonObject avatar = Catalog.obj("gravatar", Catalog.obj("hash", Catalog.str(user, "hash", "")));
        return Catalog.obj("avatar", avatar, "id", Catalog.num(user, "id"),
                "iso_639_1", Catalog.str(user, "lang", "en"), "name", Catalog.str(user, "n", ""),
                "include_adult", false, "username", Catalog.str(user, "un", ""));
    }
}
