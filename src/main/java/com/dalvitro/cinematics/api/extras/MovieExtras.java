/*
 * Holds the extra data the extras endpoints return for a title (reviews, ratings, DVD date and
 * type), filled by Gson through the serialized names.
 */
package com.dalvitro.cinematics.api.extras;

import com.google.gson.annotations.SerializedName;

import com.dalvitro.cinematics.reviews.Review;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public final class MovieExtras {

    @SerializedName("reviews")
    private List<Review> reviews;

    public final List<Review> getReviews() {
        return reviews;
    }

    @SerializedName("ratings")
    private Ratings ratings;

    public final Ratings getRatings() {
        return ratings;
    }

    @SerializedName("onDvd")
    private LocalDate onDvd;

    public final LocalDate getOnDvd() {
        return onDvd;
    }

    public final String getType() {
        return type;
    }

    @SerializedName("type")
    private String type;

    /**
     * Every field gets a non-null default, so a payload that omits a key still leaves a usable
     * object: an empty list, a default Ratings and an empty type.
     */
    public MovieExtras() {
        this.reviews = new ArrayList<>();
        this.ratings = new Ratings();
        // LocalDate.MIN marks no DVD date, the same value LocalDateConverter returns for blank or
        // unparsable dates.
        LocalDate localDate = LocalDate.MIN;
        this.onDvd = localDate;
        type = "";
    }
}
