/*
 * Turns one downloaded account rating into a Rating2 with the same TMDb id and rating and the type
 * "movie", the same type that removeByType clears. It is wrapped in a one-item Observable for the
 * sync chain's flatMap.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.Rating2;
import com.dalvitro.cinematics.tmdb.models.AccountRating;

import rx.functions.Func1;

final class RatingMapper<T, R> implements Func1 {
    public static final RatingMapper instance = new RatingMapper<>();

    public final rx.Observable<Rating2> call(AccountRating item) {
        Rating2 entity = new Rating2();
        entity.setTmdbId(item.getId());
        entity.setRating(item.getRating());
        entity.updateType("movie");
        return rx.Observable.just(entity);
    }

    @Override
    public Object call(Object o) {
        return call((AccountRating) o);
    }
}
