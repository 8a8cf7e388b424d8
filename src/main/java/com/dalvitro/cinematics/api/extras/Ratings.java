/*
 * Carries the score block of a MovieExtras payload; each field starts at a value meaning not
 * supplied (empty text, NoFreshness, -1 for integer scores, the float MIN_VALUE for decimal ones),
 * so keys missing from the JSON keep those markers. userScore alone has a setter and is kept
 * beside the remote scores.
 */
package com.dalvitro.cinematics.api.extras;

import com.google.gson.annotations.SerializedName;

import com.dalvitro.cinematics.reviews.Freshness;

import kotlin.jvm.internal.FloatCompanionObject;

public final class Ratings {

    @SerializedName("consensus")
    private String consensus = "";

    public final String getConsensus() {
        return consensus;
    }

    @SerializedName("criticsRating")
    private Freshness criticsRating = Freshness.NoFreshness;

    public final Freshness getCriticsRating() {
        return criticsRating;
    }

    @SerializedName("criticsScore")
    private int criticsScore = -1;

    public final int getCriticsScore() {
        return criticsScore;
    }

    /**
     * Field initializers run in source order, so this copies NoFreshness from criticsRating at
     * construction; a later change to criticsRating does not carry over.
     */
    @SerializedName("audienceRating")
    private Freshness audienceRating = criticsRating;

    public final Freshness getAudienceRating() {
        return audienceRating;
    }

    @SerializedName("audienceScore")
    private int audienceScore = -1;

    public final int getAudienceScore() {
        return audienceScore;
    }

    @SerializedName("metascore")
    private float metascore = FloatCompanionObject.INSTANCE.getMIN_VALUE();

    public final float getMetascore() {
        return metascore;
    }

    @SerializedName("metacriticUrl")
    private String metacriticUrl = "";

    public final String getMetacriticUrl() {
        return metacriticUrl;
    }

    @SerializedName("imdb")
    private float imdb = FloatCompanionObject.INSTANCE.getMIN_VALUE();

    public final float getImdb() {
        return imdb;
    }

    @SerializedName("tomatoUrl")
    private String tomatoUrl = "";

    public final String getTomatoUrl() {
        return tomatoUrl;
    }

    @SerializedName("imdbId")
    private String imdbId = "";

    public final String getImdbId() {
        return imdbId;
    }

    @SerializedName("tmdbId")
    private String tmdbId = "";

    public final String getTmdbId() {
        return tmdbId;
    }

    // Not part of the JSON payload; set locally.
    private float userScore = FloatCompanionObject.INSTANCE.getMIN_VALUE();

    public final float getUserScore() {
        return userScore;
    }

    public final void setUserScore(float userScore) {
        this.userScore = userScore;
    }


}
