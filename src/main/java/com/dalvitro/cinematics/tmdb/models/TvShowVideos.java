package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.h.g_2;
import d.k.d.i;

public final class TvShowVideos {
    @c_2("results")
    private java.util.List<Trailer> Results = g_2.b();

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public final java.util.List<Trailer> getResults() {
        return this.Results;
    }

    public final void setResults(java.util.List<Trailer> list) {
        i.c(list, "<set-?>");
        this.Results = list;
    }
}
