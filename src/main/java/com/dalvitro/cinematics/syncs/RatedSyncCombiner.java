/*
 * Combining function that zip uses for the rated sync. It wraps the movie list and the show list,
 * in that order, into one RatedSyncHolder and does not copy either list.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.AccountRating;

import java.util.ArrayList;

import rx.functions.Func2;

final class RatedSyncCombiner implements Func2<ArrayList<AccountRating>, ArrayList<AccountRating>, RatedSync.RatedSyncHolder> {
    public static final RatedSyncCombiner INSTANCE = new RatedSyncCombiner();

    @Override
    public RatedSync.RatedSyncHolder call(
            ArrayList<AccountRating> movies,
            ArrayList<AccountRating> shows) {
        return new RatedSync.RatedSyncHolder(movies, shows);
    }
}
