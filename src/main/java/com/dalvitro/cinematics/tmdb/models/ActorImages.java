/*
 * Wraps the "profiles" array of images for one person as a mutable ArrayList that starts empty, so
 * callers can iterate without a null check.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActorImages {

    @SerializedName("profiles")
    private ArrayList<ActorImage> Profiles = new ArrayList<>();

    public final ArrayList<ActorImage> getProfiles() {
        return this.Profiles;
    }

    /**
     * A null list throws, which keeps that guarantee for code that calls this setter.
     */
    public final void setProfiles(ArrayList<ActorImage> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.Profiles = arrayList;
    }
}
