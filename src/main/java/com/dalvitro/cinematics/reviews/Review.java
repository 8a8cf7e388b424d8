/*
 * Gson model for one critic review inside MovieExtras, with the score read as a Freshness and the
 * date as a LocalDate.
 */
package com.dalvitro.cinematics.reviews;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;

public final class Review {

    @SerializedName("critic")
    private String critic;

    public final String getCritic() {
        return critic;
    }

    @SerializedName("date")
    private LocalDate date;

    public final LocalDate getDate() {
        return date;
    }

    @SerializedName("score")
    private Freshness score;

    public final Freshness getScore() {
        return score;
    }

    @SerializedName("publication")
    private String publication;

    public final String getPublication() {
        return publication;
    }

    @SerializedName("quote")
    private String quote;

    public final String getQuote() {
        return quote;
    }

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }

    /**
     * Every field gets a non-null default, so absent keys still leave usable values: empty
     * strings, LocalDate.MIN for no date and NoFreshness for no score.
     */
    public Review() {
        this.critic = "";
        LocalDate localDate = LocalDate.MIN;
        this.date = localDate;
        this.score = Freshness.NoFreshness;
        this.publication = "";
        this.quote = "";
        this.url = "";

    }
}
