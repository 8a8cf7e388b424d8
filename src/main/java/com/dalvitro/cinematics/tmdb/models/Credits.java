/*
 * Maps the cast and crew of one title into an Actor list and a Crew list. Both start empty, and
 * the setters throw on null, so code that replaces the lists keeps them non-null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Credits {

    @SerializedName("cast")
    private List<Actor> Actors = CollectionsKt.emptyList();

    @SerializedName("crew")
    private List<Crew> Crew = CollectionsKt.emptyList();

    public final List<Actor> getActors() {
        return this.Actors;
    }

    public final List<Crew> getCrew() {
        return this.Crew;
    }

    public final void setActors(List<Actor> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Actors = list;
    }

    public final void setCrew(List<Crew> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Crew = list;
    }
}
