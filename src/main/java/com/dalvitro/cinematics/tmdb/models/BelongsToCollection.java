/*
 * Maps the id of an item's collection as a boxed Integer, which is null when the JSON gives none.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

public final class BelongsToCollection {

    @SerializedName("id")
    private Integer Id;

    public final Integer getId() {
        return this.Id;
    }

    public final void setId(Integer num) {
        this.Id = num;
    }
}
