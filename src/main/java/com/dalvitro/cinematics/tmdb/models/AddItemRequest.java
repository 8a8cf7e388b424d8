/*
 * Request body naming one item by id and type, serialized as "media_id" and "media_type".
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddItemRequest {

    @SerializedName("media_id")
    private final int id;

    @SerializedName("media_type")
    private final String type;

    /**
     * Mask 3 applies both defaults, giving type "movie" and id -1.
     */
    public AddItemRequest() {
        this(null, 0, 3, null);
    }

    public AddItemRequest(String str, int i) {
        Intrinsics.checkParameterIsNotNull(str, "type");
        this.type = str;
        this.id = i;
    }

    /**
     * Each bit of i2 picks a default: bit 1 replaces the type with "movie" and bit 2 replaces the
     * id with -1. The last argument is ignored.
     */
    public AddItemRequest(String str, int i, int i2, DefaultConstructorMarker dVar) {
        this((i2 & 1) != 0 ? "movie" : str, (i2 & 2) != 0 ? -1 : i);
    }

    public final int getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }
}
