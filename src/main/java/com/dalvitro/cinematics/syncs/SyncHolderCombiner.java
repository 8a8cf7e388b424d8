/*
 * combineLatest combiner that pairs the collected movie list with the collected TV show list into
 * one SyncHolder; since each paging stream emits once, the sync gets a single holder carrying both
 * lists.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.TvShow;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func2;

import java.util.ArrayList;

final class SyncHolderCombiner implements Func2 {
    public static final SyncHolderCombiner INSTANCE = new SyncHolderCombiner();

    public final FavoritesSync.SyncHolder combine(ArrayList<Movie> movies, ArrayList<TvShow> shows) {
        // Null lists fail here with an exception before SyncHolder's own checks.
        Intrinsics.checkExpressionValueIsNotNull(movies, "movies");
        Intrinsics.checkExpressionValueIsNotNull(shows, "shows");
        return new FavoritesSync.SyncHolder(movies, shows);
    }

    @Override
    public Object call(Object movies, Object shows) {
        return this.combine((ArrayList) movies, (ArrayList) shows);
    }
}
