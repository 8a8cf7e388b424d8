/*
 * Maps the account's state for one item: whether it is a favorite, whether it is on the watchlist,
 * and its rating. Id starts at -1 and both flags at false. Rating stays null until the JSON
 * supplies a "rated" object, so callers must check getRating for null before use.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

public final class AccountState {

    @SerializedName("id")
    private int Id = -1;

    @SerializedName("favorite")
    private boolean IsFavorite;

    @SerializedName("watchlist")
    private boolean IsWatchlist;

    @SerializedName("rated")
    private Rating Rating;

    public final int getId() {
        return this.Id;
    }

    public final boolean getIsFavorite() {
        return this.IsFavorite;
    }

    public final boolean getIsWatchlist() {
        return this.IsWatchlist;
    }

    public final Rating getRating() {
        return this.Rating;
    }

    public final void setId(int i) {
        this.Id = i;
    }

    public final void setIsFavorite(boolean z) {
        this.IsFavorite = z;
    }

    public final void setIsWatchlist(boolean z) {
        this.IsWatchlist = z;
    }

    public final void setRating(Rating rating) {
        this.Rating = rating;
    }
}
