/*
 * Downloads the account's movie and TV watchlists and rebuilds the local watchlist store from
 * them. onHandleIntent injects its dependencies and stops early when there is no account or
 * session token. Otherwise it zips the two paged fetches and blocks until both lists are in. Each
 * fetch walks the pages from 1 up to the last one, passing the access token prefixed with "Bearer
 * ", and folds the pages into one list. Items that are null or have id 0 are dropped, and the rest
 * become WatchlistItem entries typed "movie" or "tv".
 */
package com.dalvitro.cinematics.syncs;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistItem;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.TvShow;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * An {@link IntentService} that syncs all watchlist items of a given account.
 */
public final class WatchlistSync extends IntentService {

    /**
     * Set by injection at the start of each onHandleIntent call and null before that, as are the
     * two fields below.
     */
    @Inject
    public TmdbService tmdbService;
    @Inject
    public UserManager userManager;
    @Inject
    public WatchlistStore watchlistManager;

    /**
     * IntentService uses this name to label its worker thread.
     */
    public WatchlistSync() {
        super("watchlist-sync");
    }

    public final TmdbService getTmdbService() {
        return tmdbService;
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    public final WatchlistStore getWatchlistManager() {
        return watchlistManager;
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking wait below
     * does not stall the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection repeats for every intent and has to come before the guard, because the guard
        // reads userManager.
        CinematicsApplication.Companion
                .fromContext(this)
                .getDataComponent()
                .injectWatchlistSync(this);

        // The guard also makes sure getAccount() is non-null for the fetch lambdas, which call
        // getAccount().getId() on every page. When it returns early, the store is neither cleared
        // nor closed.
        if (userManager.getAccount() == null ||
                TextUtils.isEmpty(userManager.getSessionToken())) {
            return;
        }

        try {
            // zip pairs the single list from each fetch, and toBlocking makes subscribe wait here
            // until both are done or one fails. On failure, the error goes to WatchlistErrorLogger
            // and the holder callback never runs.
            Observable.zip(
                    fetchMovieWatchlist(),
                    fetchTvWatchlist(),
                    WatchlistSyncCombiner.INSTANCE)
                    .toBlocking()
                    .subscribe(holder -> {
                        // The store is cleared only after both lists have arrived, so a failed
                        // fetch keeps the previously stored watchlist.
                        watchlistManager.clearAll();

                        if (!holder.getMovies().isEmpty()) {
                            // Skip missing entries and entries without a TMDb id
                            ArrayList<Movie> validMovies = new ArrayList<>();
                            // Example: [id 12, null, id 0] keeps only the movie with id 12, so
                            // exactly one entry is written.
                            for (Movie movie : holder.getMovies()) {
                                if (movie != null && movie.getId() != 0) {
                                    validMovies.add(movie);
                                }
                            }
                            // Sized from the filtered list, because each valid movie yields
                            // exactly one entry.
                            ArrayList<WatchlistItem> movieEntries = new ArrayList<>(validMovies.size());
                            for (Movie movie : validMovies) {
                                movieEntries.add(toWatchlistEntry(movie.getId(), "movie"));
                            }
                            watchlistManager.replaceAll(movieEntries);
                        }

                        // Shows go through the same filtering and are written in their own
                        // replaceAll call after the movies.
                        if (!holder.getShows().isEmpty()) {
                            // Skip missing entries and entries without a TMDb id
                            ArrayList<TvShow> validShows = new ArrayList<>();
                            for (TvShow show : holder.getShows()) {
                                if (show != null && show.getId() != 0) {
                                    validShows.add(show);
                                }
                            }
                            ArrayList<WatchlistItem> showEntries = new ArrayList<>(validShows.size());
                            for (TvShow show : validShows) {
                                showEntries.add(toWatchlistEntry(show.getId(), "tv"));
                            }
                            watchlistManager.replaceAll(showEntries);
                        }
                    }, WatchlistErrorLogger.INSTANCE);
        } finally {
            // close is reached on both the success and the failure path.
            watchlistManager.close();
        }
    }

    /**
     * Requests page after page until the last one and collects all results into a single list.
     */
    public final Observable<ArrayList<Movie>> fetchMovieWatchlist() {
        // Pages start at 1 and are requested one at a time through concatMap, with a 100 ms delay
        // after each response. takeUntil lets the final page through and then stops the range. If
        // the first response reports pages=0, only page 1 is requested and reduce emits whatever
        // it returned.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page ->
                        tmdbService.movieWatchlist(
                                page, userManager.getAccount().getId(), "Bearer " + userManager.getAccessToken(), null)
                                .delay(100L, TimeUnit.MILLISECONDS))
                .takeUntil(WatchlistMoviesLastPageFilter.INSTANCE)
                .reduce(new ArrayList<Movie>(), WatchlistMoviesAccumulator.INSTANCE)
                .defaultIfEmpty(new ArrayList<Movie>());
    }

    /**
     * Requests page after page until the last one and collects all results into a single list.
     */
    public final Observable<ArrayList<TvShow>> fetchTvWatchlist() {
        // Uses the same paging as fetchMovieWatchlist, but against the TV watchlist call with its
        // own stop test and accumulator.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page ->
                        tmdbService.tvWatchlist(
                                page, userManager.getAccount().getId(), "Bearer " + userManager.getAccessToken(), null)
                                .delay(100L, TimeUnit.MILLISECONDS))
                .takeUntil(WatchlistTvLastPageFilter.INSTANCE)
                .reduce(new ArrayList<TvShow>(), WatchlistTvAccumulator.INSTANCE)
                .defaultIfEmpty(new ArrayList<TvShow>());
    }

    /**
     * Builds an entry from only the id and the type string; nothing else from the movie or show is
     * kept.
     */
    public final WatchlistItem toWatchlistEntry(int id, String type) {
        WatchlistItem item = new WatchlistItem();
        item.setTmdbId(id);
        item.setType(type);
        return item;
    }

    /**
     * Pairs the two fetched lists so that zip can hand both to one subscriber callback. equals,
     * hashCode and toString are value-based over both lists.
     */
    public static final class WatchlistSyncHolder {
        private final ArrayList<Movie> movies;
        private final ArrayList<TvShow> shows;

        public WatchlistSyncHolder(ArrayList<Movie> movies, ArrayList<TvShow> shows) {
            this.movies = movies;
            this.shows = shows;
        }

        public final ArrayList<Movie> getMovies() {
            return movies;
        }

        public final ArrayList<TvShow> getShows() {
            return shows;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof WatchlistSyncHolder) {
                WatchlistSyncHolder other = (WatchlistSyncHolder) o;
                // Each list is compared null-safely with ArrayList.equals, so equal elements in
                // the same order make two holders equal.
                return (movies == null ? other.movies == null : movies.equals(other.movies))
                        && (shows == null ? other.shows == null : shows.equals(other.shows));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a movies hash of 5 and a shows hash of 3 give 5 * 31 + 3 = 158; a null list
            // counts as 0.
            int result = (movies != null ? movies.hashCode() : 0) * 31;
            return result + (shows != null ? shows.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The label reads "SyncHolder", which is the same text the rated holder uses.
            return "SyncHolder(movies=" + movies + ", shows=" + shows + ")";
        }
    }

}
