package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.h.g_2;
import d.k.d.i;

/**
 * Providers for one region, grouped by how the title is offered. The "flatrate" key is held in the
 * field named Streaming.
 */
public final class WatchProviderLocale {
    @c_2("buy")
    private java.util.List<WatchProvider> Buy = g_2.b();
    /**
     * Link starts as an empty string, not null.
     */
    @c_2("link")
    private String Link = "";
    @c_2("rent")
    private java.util.List<WatchProvider> Rent = g_2.b();
    @c_2("flatrate")
    private java.util.List<WatchProvider> Streaming = g_2.b();

    /**
     * The getters return the stored lists themselves, so edits through them alter this object.
     */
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
        i.c(list, "<set-?>");
        this.Buy = list;
    }

    public final void setLink(String link) {
        i.c(link, "<set-?>");
        this.Link = link;
    }

    public final void setRent(java.util.List<WatchProvider> list) {
        i.c(list, "<set-?>");
        this.Rent = list;
    }

    public final void setStreaming(java.util.List<WatchProvider> list) {
        i.c(list, "<set-?>");
        this.Streaming = list;
    }
}
