/*
 * Reduce step of the sync chain: it appends each page's results to one accumulator list and
 * returns that list. Since pages arrive in order, pages of 20, 20 and 5 ratings give 45 entries in
 * page order.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.AccountRating;
import com.dalvitro.cinematics.tmdb.models.RatingResults;

import java.util.ArrayList;

import rx.functions.Func2;

final class RatingsAccumulator<T1, T2, R>
    implements Func2 {
    public static final RatingsAccumulator instance = new RatingsAccumulator<>();

    @Override
    public Object call(Object o, Object o1) {
        ArrayList accumulator = (ArrayList) o;
        addResults(accumulator, (RatingResults) o1);
        return accumulator;
    }

    public final ArrayList<AccountRating> addResults(ArrayList<AccountRating> accumulator, RatingResults next) {
        accumulator.addAll(next.getResults());
        return accumulator;
    }
}
