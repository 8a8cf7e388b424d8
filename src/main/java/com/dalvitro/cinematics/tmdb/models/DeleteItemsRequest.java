/*
 * Request body that wraps a list of DeleteItemRequest entries under the "items" key.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteItemsRequest {

    @SerializedName("items")
    private List<DeleteItemRequest> items;

    /**
     * Mask 1 selects the default, so this form sends an empty items list.
     */
    public DeleteItemsRequest() {
        this(null, 1, null);
    }

    public DeleteItemsRequest(List<DeleteItemRequest> list) {
        Intrinsics.checkParameterIsNotNull(list, "items");
        this.items = list;
    }

    /**
     * When bit 1 of i is set, the list argument is ignored and an empty list is used instead. The
     * marker is unused. The raw List parameter means element types are not checked here.
     */
    public DeleteItemsRequest(List list, int i, DefaultConstructorMarker dVar) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<DeleteItemRequest> getItems() {
        return this.items;
    }

    /**
     * Throws on null, so items stays non-null for code that replaces it.
     */
    public final void setItems(List<DeleteItemRequest> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.items = list;
    }
}
