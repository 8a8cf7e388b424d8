package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds the list of certifications.
 *
 * @property certifications List of certifications.
 */
public final class MovieCertifications {

    /** List of certifications. */
    @SerializedName("results") private List<Certification> Certifications = CollectionsKt.emptyList();

    /**
     * List of certifications.
     *
     * @return List of certifications.
     */
    public final List<Certification> getCertifications() {
        // Returns the held list itself, not a copy.
        return this.Certifications;
    }

    /**
     * Sets list of certifications.
     *
     * @param value List of certifications.
     */
    public final void setCertifications(List<Certification> value) {
        // Stores the passed list by reference. Later changes to it by the caller show here.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Certifications = value;
    }
}
