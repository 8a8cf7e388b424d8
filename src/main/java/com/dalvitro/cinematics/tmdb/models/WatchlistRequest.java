/*
 * Builds the body of a watchlist change, which Gson writes as media_id, media_type and watchlist.
 * The no-argument constructor goes through the mask constructor with all three bits set, giving
 * type "movie", id -1 and watchlist false. The three-argument constructor rejects a null type.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WatchlistRequest {
    @SerializedName("media_id")
    private int id;
    @SerializedName("media_type")
    private String type;
    @SerializedName("watchlist")
    private boolean watchlist;

    public WatchlistRequest() {
        // Mask 7 is binary 111, so all three defaults apply and the null, 0 and false passed here
        // are discarded.
        this((String) null, 0, false, 7, (DefaultConstructorMarker) null);
    }

    public WatchlistRequest(String type, int id, boolean watchlist) {
        Intrinsics.checkParameterIsNotNull(type, "type");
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
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    public final void setWatchlist(boolean watchlist) {
        this.watchlist = watchlist;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public WatchlistRequest(String type, int id, boolean watchlist, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given type and watchlist flag but sets id to -1.
        this((mask & 1) != 0 ? "movie" : type, (mask & 2) != 0 ? -1 : id, (mask & 4) != 0 ? false : watchlist);
    }
}
