/*
 * Pairs an item id with the rating the account gave it. Both start at -1, so an entry missing
 * either key can be told apart from a real zero rating.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

public final class AccountRating {

    @SerializedName("rating")
    private float rating = -1.0f;

    @SerializedName("id")
    private int id = -1;

    public final int getId() {
        return this.id;
    }

    public final float getRating() {
        return this.rating;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setRating(float f) {
        this.rating = f;
    }
}
