package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.i;

public final class WatchProviders {
    /**
     * Keys come from the "results" object. HashMap.get returns null for a region that is not
     * present.
     */
    @c_2("results")
    private java.util.HashMap<String, WatchProviderLocale> Results = new java.util.HashMap<>();

    public final java.util.HashMap<String, WatchProviderLocale> getResults() {
        return this.Results;
    }

    public final void setResults(java.util.HashMap<String, WatchProviderLocale> hashMap) {
        i.c(hashMap, "<set-?>");
        this.Results = hashMap;
    }
}
