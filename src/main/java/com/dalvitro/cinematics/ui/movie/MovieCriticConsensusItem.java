/*
 * Immutable holder for a critic consensus text and its freshness rating, used as the item that
 * MovieCriticConsensusViewBinder draws. Beyond the plain two-argument constructor, a mask-based
 * constructor fills in defaults.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.reviews.Freshness;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MovieCriticConsensusItem {

    private final String consensus;
    private final Freshness rating;

    public final String getConsensus() {
        return consensus;
    }

    public final Freshness getRating() {
        return rating;
    }

    public MovieCriticConsensusItem(String consensus, Freshness rating) {
        super();
        this.consensus = consensus;
        this.rating = rating;
    }

    public MovieCriticConsensusItem() {
        // Mask 3 sets both bits, so the result holds an empty string and Freshness.NoFreshness
        // instead of nulls.
        this(null, null, 3, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MovieCriticConsensusItem(String consensus, Freshness rating, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 2, for example, the given consensus is kept and only the rating becomes
        // NoFreshness.
        this((mask & 1) != 0 ? "" : consensus, (mask & 2) != 0 ? Freshness.NoFreshness : rating);
    }

}
