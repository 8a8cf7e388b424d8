package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the favorite request.
 *
 * @property type Type of item ("movie" or "tv").
 * @property id Database id.
 * @property isFavorite Whether the item is a favorite.
 */
public final class FavoriteRequest {

    /** Type of item ("movie" or "tv"). */
    @SerializedName("media_type") private String type;
    /** Database id. */
    @SerializedName("media_id") private int id;
    /** Whether the item is a favorite. */
    @SerializedName("favorite") private boolean isFavorite;

    /**
     * Passes mask 7 (bits 1, 2 and 4 all set), so every argument is replaced: type "movie", id -1,
     * isFavorite false.
     */
    public FavoriteRequest() {
        this(null, 0, false, 7, null);
    }

    public FavoriteRequest(String type, int id, boolean isFavorite) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.id = id;
        this.isFavorite = isFavorite;
    }

    /**
     * Each set mask bit swaps one argument for its default: bit 1 gives type "movie", bit 2 gives
     * id -1, bit 4 gives false. Clear bits keep the passed value.
     */
    public FavoriteRequest(String type, int id, boolean isFavorite, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "movie" : type, (mask & 2) != 0 ? -1 : id, (mask & 4) != 0 ? false : isFavorite);
    }

    public final int getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}
