package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.h.g_2;
import d.k.d.i;

import java.util.List;

/**
 * Holds the list of certifications.
 *
 * @property certifications List of certifications.
 */
public final class MovieCertifications {

    /** List of certifications. */
    @c_2("results") private List<Certification> Certifications = g_2.b();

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
        i.c(value, "<set-?>");
        this.Certifications = value;
    }
}
