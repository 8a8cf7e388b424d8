package com.dalvitro.cinematics.tmdb.models;

/**
 * List of paged results from an account ratings request.
 */
public final class RatingResults extends PagedResults<AccountRating> {
}
