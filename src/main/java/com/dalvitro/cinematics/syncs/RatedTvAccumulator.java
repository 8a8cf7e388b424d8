/*
 * Reduce step for rated TV pages. It appends each page's results to the running list and returns
 * that same list, so all pages end up in one ArrayList in request order.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.AccountRating;
import com.dalvitro.cinematics.tmdb.models.RatingResults;

import java.util.ArrayList;

import rx.functions.Func2;

final class RatedTvAccumulator implements Func2<ArrayList<AccountRating>, RatingResults, ArrayList<AccountRating>> {
    public static final RatedTvAccumulator INSTANCE = new RatedTvAccumulator();

    @Override
    public ArrayList<AccountRating> call(
            ArrayList<AccountRating> array,
            RatingResults results) {
        array.addAll(results.getResults());
        return array;
    }
}
