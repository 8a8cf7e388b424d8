/*
 * Request body that wraps a list of AddItemRequest entries under the "items" key.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AddItemsRequest {

    @SerializedName("items")
    private List<AddItemRequest> items;

    public AddItemsRequest() {
        // Mask 1 selects the default, so this form sends an empty items list.
        this(null, 1, null);
    }

    public AddItemsRequest(List<AddItemRequest> list) {
        Intrinsics.checkParameterIsNotNull(list, "items");
        this.items = list;
    }

    /**
     * When bit 1 of i is set, the list argument is ignored and an empty list is used instead. The
     * marker argument is unused. Because the parameter is a raw List, its element type is not
     * checked here.
     */
    public AddItemsRequest(List list, int i, DefaultConstructorMarker dVar) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<AddItemRequest> getItems() {
        return this.items;
    }

    public final void setItems(List<AddItemRequest> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.items = list;
    }
}
