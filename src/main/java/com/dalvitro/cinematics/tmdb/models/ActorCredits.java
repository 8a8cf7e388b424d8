/*
 * Generic holder for a person's credits, with T as the cast entry type and TR as the crew entry
 * type. Both lists start empty instead of null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActorCredits<T, TR> {

    @SerializedName("cast")
    private List<? extends T> Cast = CollectionsKt.emptyList();

    @SerializedName("crew")
    private List<? extends TR> Crew = CollectionsKt.emptyList();

    /**
     * Because of erasure this cast does nothing at run time. It only turns the wildcard list type
     * into List<T> for callers.
     */
    public final List<T> getCast() {
        return (List<T>) this.Cast;
    }

    public final List<TR> getCrew() {
        return (List<TR>) this.Crew;
    }

    public final void setCast(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Cast = list;
    }

    public final void setCrew(List<? extends TR> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.Crew = list;
    }
}
