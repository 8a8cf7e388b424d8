/*
 * Wraps the "results" array of tagged images for one person. It reuses ActorImage for each entry
 * and starts as an empty mutable ArrayList.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActorTaggedImages {

    @SerializedName("results")
    private ArrayList<ActorImage> Images = new ArrayList<>();

    public final ArrayList<ActorImage> getImages() {
        return this.Images;
    }

    public final void setImages(ArrayList<ActorImage> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.Images = arrayList;
    }
}
