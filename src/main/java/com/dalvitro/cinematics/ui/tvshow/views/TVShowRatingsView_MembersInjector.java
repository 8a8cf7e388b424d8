/*
 * Fills the service and store fields of a TVShowRatingsView from five providers, one per field.
 * create builds the injector from the providers, and injectMembers is then called on an already
 * constructed view to assign them.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowRatingsView_MembersInjector implements MembersInjector<TVShowRatingsView> {
    private final Provider<TmdbService> tmdbServiceProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<FavoritesStore> favoriteManagerProvider;
    private final Provider<WatchlistStore> watchlistManagerProvider;
    private final Provider<RatingsStore> ratingsManagerProvider;

    /**
     * The providers are only stored here; no value is fetched until injectMembers runs.
     */
    public TVShowRatingsView_MembersInjector(Provider<TmdbService> tmdbServiceProvider, Provider<UserManager> userManagerProvider, Provider<FavoritesStore> favoriteManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<RatingsStore> ratingsManagerProvider) {
        this.tmdbServiceProvider = tmdbServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.favoriteManagerProvider = favoriteManagerProvider;
        this.watchlistManagerProvider = watchlistManagerProvider;
        this.ratingsManagerProvider = ratingsManagerProvider;
    }

    public static MembersInjector<TVShowRatingsView> create(Provider<TmdbService> tmdbServiceProvider, Provider<UserManager> userManagerProvider, Provider<FavoritesStore> favoriteManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<RatingsStore> ratingsManagerProvider) {
        return new TVShowRatingsView_MembersInjector(tmdbServiceProvider, userManagerProvider, favoriteManagerProvider, watchlistManagerProvider, ratingsManagerProvider);
    }

    @Override
    public void injectMembers(TVShowRatingsView instance) {
        // A null view is rejected with a NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field gets a fresh get() call on every injection, so whether separate views
            // share one instance depends on how each provider is scoped.
            instance.tmdbService = this.tmdbServiceProvider.get();
            instance.userManager = this.userManagerProvider.get();
            instance.favoriteManager = this.favoriteManagerProvider.get();
            instance.watchlistManager = this.watchlistManagerProvider.get();
            instance.ratingsManager = this.ratingsManagerProvider.get();
        }
    }
}
