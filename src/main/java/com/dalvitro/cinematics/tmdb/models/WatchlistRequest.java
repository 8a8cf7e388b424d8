package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.e_2;
import d.k.d.i;

public final class WatchlistRequest {
    @c_2("media_id")
    private int id;
    @c_2("media_type")
    private String type;
    @c_2("watchlist")
    private boolean watchlist;

    /**
     * Mask 7 sets all three low bits, so type becomes "movie", id becomes -1 and watchlist becomes
     * false.
     */
    public WatchlistRequest() {
        this((String) null, 0, false, 7, (e_2) null);
    }

    public WatchlistRequest(String type, int id, boolean watchlist) {
        i.c(type, "type");
        this.type = type;
        this.id = id;
        this.watchlist = watchlist;
    }

    public final int getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getWatchlist() {
        return this.watchlist;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setType(String type) {
        i.c(type, "<set-?>");
        this.type = type;
    }

    public final void setWatchlist(boolean watchlist) {
        this.watchlist = watchlist;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public WatchlistRequest(String type, int id, boolean watchlist, int mask, e_2 marker) {
        // Example: ("tv", 5, true) with mask 2 yields ("tv", -1, true). Bits left clear keep the
        // caller's values.
        this((mask & 1) != 0 ? "movie" : type, (mask & 2) != 0 ? -1 : id, (mask & 4) != 0 ? false : watchlist);
    }
}
