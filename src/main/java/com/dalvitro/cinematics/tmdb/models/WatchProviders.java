/*
 * Wraps a map that Gson fills from the JSON "results" object, keyed by that object's property
 * names, with each value parsed as a WatchProviderLocale. The map starts as an empty HashMap, and
 * the setter throws on null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WatchProviders {
    @SerializedName("results")
    private java.util.HashMap<String, WatchProviderLocale> Results = new java.util.HashMap<>();

    public final java.util.HashMap<String, WatchProviderLocale> getResults() {
        return this.Results;
    }

    public final void setResults(java.util.HashMap<String, WatchProviderLocale> hashMap) {
        Intrinsics.checkParameterIsNotNull(hashMap, "<set-?>");
        this.Results = hashMap;
    }
}
