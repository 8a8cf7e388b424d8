/*
 * Groups the providers offered in one region into buy, rent and flatrate lists, plus a link
 * string, all read by Gson. Each list starts as an empty Kotlin list and the link as an empty
 * string, so a missing key leaves an empty value instead of null. Every setter throws on a null
 * argument.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WatchProviderLocale {
    /**
     * The initial lists from CollectionsKt.emptyList are read-only, so replace them through the
     * setters rather than adding to them.
     */
    @SerializedName("buy")
    private java.util.List<WatchProvider> Buy = CollectionsKt.emptyList();
    @SerializedName("link")
    private String Link = "";
    @SerializedName("rent")
    private java.util.List<WatchProvider> Rent = CollectionsKt.emptyList();
    /**
     * The JSON key is flatrate, while the accessors call it streaming.
     */
    @SerializedName("flatrate")
    private java.util.List<WatchProvider> Streaming = CollectionsKt.emptyList();

    public final java.util.List<WatchProvider> getBuy() {
        return this.Buy;
    }

    public final String getLink() {
        return this.Link;
    }

    public final java.util.List<WatchProvider> getRent() {
        return this.Rent;
    }

    public final java.util.List<WatchProvider> getStreaming() {
        return this.Streaming;
    }

    public final void setBuy(java.util.List<WatchProvider> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Buy = list;
    }

    public final void setLink(String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.Link = link;
    }

    public final void setRent(java.util.List<WatchProvider> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Rent = list;
    }

    public final void setStreaming(java.util.List<WatchProvider> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Streaming = list;
    }
}
