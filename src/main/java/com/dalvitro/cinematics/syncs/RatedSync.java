/*
 * Downloads every movie and TV rating of the signed-in account and writes them into the local
 * ratings store. onHandleIntent injects its dependencies, checks that sync is enabled, then zips
 * the two paged fetches into one holder and blocks until both have finished. Each fetch requests
 * pages one at a time until the last page and folds them into a single list. The combined holder
 * is then turned into Rating2 entries tagged "movie" or "tv" before being written.
 */
package com.dalvitro.cinematics.syncs;

import android.app.IntentService;
import android.content.Intent;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.Rating2;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.AccountRating;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * An {@link IntentService} that syncs all previously rated items of a given account.
 */
public final class RatedSync extends IntentService {

    /**
     * Set by injection at the start of each onHandleIntent call and null before that, as are the
     * two fields below.
     */
    @Inject
    public TmdbService tmdbService;
    @Inject
    public UserManager userManager;
    @Inject
    public RatingsStore ratingsManager;

    /**
     * IntentService uses this name to label its worker thread.
     */
    public RatedSync() {
        super("rated-sync");
    }

    public final TmdbService getTmdbService() {
        return tmdbService;
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    public final RatingsStore getRatingsManager() {
        return ratingsManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking wait below
     * does not stall the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection repeats for every intent, and it must come before the sync check and the
        // fetches, because both read userManager and tmdbService.
        CinematicsApplication.Companion
                .fromContext(this)
                .getDataComponent()
                .injectRatedSync(this);

        // With sync turned off nothing is fetched, and the store is neither cleared nor closed.
        if (!userManager.isSyncEnabled()) {
            return;
        }

        try {
            // zip emits once, pairing the single list from each fetch, and toBlocking makes
            // subscribe wait here until that happens or one fetch fails. If a fetch fails, the
            // holder is never built and the error goes to RatedErrorLogger.
            Observable.zip(
                    fetchMovieRatings(),
                    fetchTvRatings(),
                    RatedSyncCombiner.INSTANCE)
                    .toBlocking()
                    .subscribe(holder -> {
                        // Clearing happens only after both lists have arrived, so a failed fetch
                        // leaves the previously stored ratings untouched.
                        ratingsManager.clearAll();

                        // An empty movie list writes nothing, leaving only what remains after the
                        // clear above.
                        if (!holder.getMovies().isEmpty()) {
                            // Capacity matches the input because each rating maps to exactly one
                            // entry.
                            ArrayList<Rating2> movieEntries = new ArrayList<>(holder.getMovies().size());
                            for (AccountRating rating : holder.getMovies()) {
                                movieEntries.add(toRatingEntry(rating, "movie"));
                            }
                            ratingsManager.replaceAll(movieEntries);
                        }

                        // Shows are written in their own replaceAll call after the movies.
                        if (!holder.getShows().isEmpty()) {
                            ArrayList<Rating2> showEntries = new ArrayList<>(holder.getShows().size());
                            for (AccountRating rating : holder.getShows()) {
                                showEntries.add(toRatingEntry(rating, "tv"));
                            }
                            ratingsManager.replaceAll(showEntries);
                        }
                    }, RatedErrorLogger.INSTANCE);
        } finally {
            // close is reached on both the success and the failure path.
            ratingsManager.close();
        }
    }

    /**
     * Requests page after page until the last one and collects all results into a single list.
     */
    public final Observable<ArrayList<AccountRating>> fetchMovieRatings() {
        // Pages start at 1. concatMap subscribes to one request at a time, so page n+1 is
        // requested only after page n has arrived and its 50 ms delay has passed. takeUntil passes
        // the matching page through before completing and unsubscribing from the range, so
        // Integer.MAX_VALUE is only an upper bound. For example, pages=2 produces requests for
        // pages 1 and 2, after which reduce emits one list holding both pages' results.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page ->
                        tmdbService.accountMovieRatings(
                                page, userManager.getAccount().getId(), userManager.getSessionToken(), null)
                                .delay(50L, TimeUnit.MILLISECONDS))
                .takeUntil(RatedLastPageFilter.INSTANCE)
                .reduce(new ArrayList<AccountRating>(), RatedMoviesAccumulator.INSTANCE)
                .defaultIfEmpty(new ArrayList<AccountRating>());
    }

    /**
     * Requests page after page until the last one and collects all results into a single list.
     */
    public final Observable<ArrayList<AccountRating>> fetchTvRatings() {
        // Uses the same paging as fetchMovieRatings, but against the TV ratings call with its own
        // stop test and accumulator. The account id and session token are read again for every
        // page request.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page ->
                        tmdbService.accountTvRatings(
                                page, userManager.getAccount().getId(), userManager.getSessionToken(), null)
                                .delay(50L, TimeUnit.MILLISECONDS))
                .takeUntil(RatedTvLastPageFilter.INSTANCE)
                .reduce(new ArrayList<AccountRating>(), RatedTvAccumulator.INSTANCE)
                .defaultIfEmpty(new ArrayList<AccountRating>());
    }

    /**
     * Copies the id and the score from the account rating. The type is the caller's "movie" or
     * "tv" string, set through updateType.
     */
    public final Rating2 toRatingEntry(AccountRating accountRating, String type) {
        Rating2 rating = new Rating2();
        rating.setTmdbId(accountRating.getId());
        rating.updateType(type);
        rating.setRating(accountRating.getRating());
        return rating;
    }

    /**
     * Pairs the two fetched lists so that zip can hand both to one subscriber callback. equals,
     * hashCode and toString are value-based over both lists.
     */
    public static final class RatedSyncHolder {
        private final ArrayList<AccountRating> movies;
        private final ArrayList<AccountRating> shows;

        public RatedSyncHolder(ArrayList<AccountRating> movies, ArrayList<AccountRating> shows) {
            this.movies = movies;
            this.shows = shows;
        }

        public final ArrayList<AccountRating> getMovies() {
            return movies;
        }

        public final ArrayList<AccountRating> getShows() {
            return shows;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof RatedSyncHolder) {
                RatedSyncHolder other = (RatedSyncHolder) o;
                // Each list is compared null-safely with ArrayList.equals, so two holders with
                // equal elements in the same order are equal.
                return (movies == null ? other.movies == null : movies.equals(other.movies))
                        && (shows == null ? other.shows == null : shows.equals(other.shows));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a movies hash of 7 and a shows hash of 2 give 7 * 31 + 2 = 219; a null list
            // counts as 0.
            int result = (movies != null ? movies.hashCode() : 0) * 31;
            return result + (shows != null ? shows.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The label reads "SyncHolder", which is the same text the watchlist holder uses.
            return "SyncHolder(movies=" + movies + ", shows=" + shows + ")";
        }
    }

}
