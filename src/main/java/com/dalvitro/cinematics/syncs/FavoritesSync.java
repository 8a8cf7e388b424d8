/*
 * Background intent service that replaces the locally stored favorites with the account's favorite
 * movies and TV shows. When sync is enabled, it pages through both favorite lists, each as its own
 * stream that requests pages one at a time until the last one and then folds them into a single
 * list. combineLatest joins the two results into a SyncHolder, and a blocking subscribe clears the
 * store and writes one Favorite per valid movie and show. The store is closed once the
 * subscription returns.
 */
package com.dalvitro.cinematics.syncs;

import android.app.IntentService;
import android.content.Intent;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.Favorite;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Account;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.TvShow;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class FavoritesSync extends IntentService {

    public FavoritesSync() {
        // The string names the worker thread; IntentService handles intents one at a time on it.
        super("favorite-sync");
    }

    /**
     * tmdbService, favoriteManager and userManager are set by injectFavoritesSync in
     * onHandleIntent; each getter throws UninitializedPropertyAccessException until then.
     */
    @Inject
    public TmdbService tmdbService;

    public final TmdbService getTmdbService() {
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
            throw null;
        }

        return tmdbService;
    }

    @Inject
    public FavoritesStore favoriteManager;

    public final FavoritesStore getFavoriteManager() {
        FavoritesStore favoriteManager = this.favoriteManager;
        if (favoriteManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteManager");
            throw null;
        }

        return favoriteManager;
    }

    @Inject
    public UserManager userManager;

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }

        return userManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection happens per intent, before any field is read.
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectFavoritesSync(this);
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }

        // With sync turned off, nothing is fetched and the store is left untouched.
        if (!userManager.isSyncEnabled()) {
            return;
        }

        // Each input emits one list, so the combiner runs once and the subscriber sees one
        // SyncHolder.
        Observable favorites = Observable.combineLatest(this.fetchFavoriteMovies(), this.fetchFavoriteTvShows(), SyncHolderCombiner.INSTANCE);
        try {
            // toBlocking keeps onHandleIntent running until both fetches and the store writes are
            // done, so the whole sync stays on the service's worker thread.
            favorites.toBlocking().subscribe(new Action1<FavoritesSync.SyncHolder>() {
                @Override
                public final void call(FavoritesSync.SyncHolder it) {
                    // The store is cleared first, so a type with no remote favorites ends up with
                    // none locally.
                    FavoritesSync.this.getFavoriteManager().clearAll();
                    if (CollectionsKt.any(it.getMovies())) {
                        ArrayList<Movie> movies = new ArrayList<>();
                        for (Movie movie : it.getMovies()) {
                            // Null entries and id 0 are skipped and get no Favorite.
                            if (movie != null && movie.getId() != 0) {
                                movies.add(movie);
                            }
                        }

                        FavoritesStore store = FavoritesSync.this.getFavoriteManager();
                        // collectionSizeOrDefault returns the filtered list's size here, used only
                        // as initial capacity.
                        ArrayList<Favorite> movieFavorites = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(movies, 10));
                        for (Movie movie : movies) {
                            movieFavorites.add(FavoritesSync.this.createFavorite(movie.getId(), "movie"));
                        }

                        store.replaceAll(movieFavorites);
                    }

                    if (CollectionsKt.any(it.getShows())) {
                        ArrayList<TvShow> shows = new ArrayList<>();
                        for (TvShow show : it.getShows()) {
                            if (show != null && show.getId() != 0) {
                                shows.add(show);
                            }
                        }

                        FavoritesStore store = FavoritesSync.this.getFavoriteManager();
                        ArrayList<Favorite> showFavorites = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shows, 10));
                        for (TvShow show : shows) {
                            // Shows are stored with type "tv", movies with "movie".
                            showFavorites.add(FavoritesSync.this.createFavorite(show.getId(), "tv"));
                        }

                        store.replaceAll(showFavorites);
                    }
                }
            }, SyncErrorHandler.INSTANCE);
        } finally {
            // close is reached on both the success and the failure path.
            getFavoriteManager().close();
        }

    }

    public final Observable<ArrayList<Movie>> fetchFavoriteMovies() {
        // Requests pages one after another until the last page has arrived
        Observable observable = Observable.range(1, Integer.MAX_VALUE).concatMap(new Func1() {
            @Override
            public Object call(Object value) {
                // Bridges the raw Func1 call to the typed overload below.
                return this.call((Integer) value);
            }

            public final Observable call(Integer it) {
                TmdbService service = FavoritesSync.this.getTmdbService();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // A missing account makes this throw, which ends the stream with an error that
                // SyncErrorHandler receives.
                Account account = FavoritesSync.this.getUserManager().getAccount();
                if (account == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The access token is read fresh for every page and passed with the Bearer prefix.
                String authorization = "Bearer " + FavoritesSync.this.getUserManager().getAccessToken();

                // concatMap waits for each page before asking for the next, and the 100 ms delay
                // spaces the requests; takeUntil keeps the last page and then stops the range.
                // Example: with 3 pages, pages 1, 2 and 3 are fetched and a 4th is never
                // requested.
                return service.movieFavorites(it, account.getId(), authorization, null).delay(100L, TimeUnit.MILLISECONDS);
            }
        }).takeUntil(LastMovieResultsPageFilter.INSTANCE).reduce(new ArrayList<>(), MovieResultsCollector.INSTANCE).defaultIfEmpty(new ArrayList<>());
        // reduce emits the accumulated list once, after the last page; an error on any page fails
        // the whole fetch.
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.range(1, Inte…pty(arrayListOf<Movie>())");
        return observable;
    }

    public final Observable<ArrayList<TvShow>> fetchFavoriteTvShows() {
        // Requests pages one after another until the last page has arrived
        Observable observable = Observable.range(1, Integer.MAX_VALUE).concatMap(new Func1() {
            @Override
            public Object call(Object value) {
                return this.call((Integer) value);
            }

            public final Observable call(Integer it) {
                TmdbService service = FavoritesSync.this.getTmdbService();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                Account account = FavoritesSync.this.getUserManager().getAccount();
                if (account == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String authorization = "Bearer " + FavoritesSync.this.getUserManager().getAccessToken();

                // Same paging as the movie fetch, against the TV favorites endpoint.
                return service.tvFavorites(it, account.getId(), authorization, null).delay(100L, TimeUnit.MILLISECONDS);
            }
        }).takeUntil(LastTvShowResultsPageFilter.INSTANCE).reduce(new ArrayList<>(), TvShowResultsCollector.INSTANCE).defaultIfEmpty(new ArrayList<>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.range(1, Inte…ty(arrayListOf<TvShow>())");
        return observable;
    }

    /**
     * Builds a Favorite from the id and type; it reaches the store only through replaceAll in
     * onHandleIntent.
     */
    public final Favorite createFavorite(int tmdbId, String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Favorite favorite;
        favorite = new Favorite();
        favorite.setTmdbId(tmdbId);
        favorite.updateType(type);
        return favorite;
    }

    /**
     * Pairs the collected movie and show lists for one sync; equality and hash use both lists.
     */
    public static final class SyncHolder {
        private final ArrayList<Movie> movies;
        private final ArrayList<TvShow> shows;

        public final ArrayList<Movie> getMovies() {
            return this.movies;
        }

        public final ArrayList<TvShow> getShows() {
            return this.shows;
        }

        public SyncHolder(ArrayList<Movie> movies, ArrayList<TvShow> shows) {
            Intrinsics.checkParameterIsNotNull(movies, "movies");
            Intrinsics.checkParameterIsNotNull(shows, "shows");
            this.movies = movies;
            this.shows = shows;
        }

        @Override
        public String toString() {
            return "SyncHolder(movies=" + this.movies + ", shows=" + this.shows + ")";
        }

        @Override
        public int hashCode() {
            ArrayList<Movie> movies = this.movies;
            // Two-field hash: the movies hash times 31 plus the shows hash, with 0 for a null
            // list.
            int result = (movies != null ? movies.hashCode() : 0) * 31;
            ArrayList<TvShow> shows = this.shows;
            return result + (shows != null ? shows.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise another SyncHolder is equal when both
            // lists are equal.
            if (this != other) {
                if (other instanceof FavoritesSync.SyncHolder) {
                    FavoritesSync.SyncHolder holder = (FavoritesSync.SyncHolder)other;
                    if (Intrinsics.areEqual(this.movies, holder.movies) && Intrinsics.areEqual(this.shows, holder.shows)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
