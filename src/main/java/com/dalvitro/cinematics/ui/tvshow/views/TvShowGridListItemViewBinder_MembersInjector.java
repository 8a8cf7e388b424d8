/*
 * Fills the six injectable fields of a TV grid binder from Dagger providers. The providers are
 * captured once, either through the constructor or the equivalent static factory, and kept in
 * final fields. Each injection asks every provider for a value at that moment, so whether two
 * binders share an instance depends on how each provider is scoped. Injection writes the binder's
 * fields directly rather than calling its setters.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvShowGridListItemViewBinder_MembersInjector
        implements MembersInjector<TvShowGridListItemViewBinder> {
    /**
     * One provider per injected binder field; they are final and read on every injection.
     */
    private final Provider<ImageUrlProvider> mediaResolverProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<RatingsStore> ratingsManagerProvider;

    private final Provider<WatchlistStore> watchlistManagerProvider;

    private final Provider<FavoritesStore> favoritesManagerProvider;

    private final Provider<TmdbService> tmdbServiceProvider;

    public TvShowGridListItemViewBinder_MembersInjector(
            Provider<ImageUrlProvider> mediaResolverProvider,
            Provider<UserManager> userManagerProvider,
            Provider<RatingsStore> ratingsManagerProvider,
            Provider<WatchlistStore> watchlistManagerProvider,
            Provider<FavoritesStore> favoritesManagerProvider,
            Provider<TmdbService> tmdbServiceProvider) {
        this.mediaResolverProvider = mediaResolverProvider;
        this.userManagerProvider = userManagerProvider;
        this.ratingsManagerProvider = ratingsManagerProvider;
        this.watchlistManagerProvider = watchlistManagerProvider;
        this.favoritesManagerProvider = favoritesManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking providers in the same order as the
     * field assignments.
     */
    public static MembersInjector<TvShowGridListItemViewBinder> create(
            Provider<ImageUrlProvider> mediaResolverProvider,
            Provider<UserManager> userManagerProvider,
            Provider<RatingsStore> ratingsManagerProvider,
            Provider<WatchlistStore> watchlistManagerProvider,
            Provider<FavoritesStore> favoritesManagerProvider,
            Provider<TmdbService> tmdbServiceProvider) {
        return new TvShowGridListItemViewBinder_MembersInjector(
                mediaResolverProvider,
                userManagerProvider,
                ratingsManagerProvider,
                watchlistManagerProvider,
                favoritesManagerProvider,
                tmdbServiceProvider);
    }

    @Override
    public void injectMembers(TvShowGridListItemViewBinder instance) {
        // A null target fails fast with a descriptive message instead of failing on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct field writes require the binder's fields to stay non-private; each provider is
        // queried here rather than at construction.
        instance.mediaResolver = mediaResolverProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.ratingsManager = ratingsManagerProvider.get();
        instance.watchlistManager = watchlistManagerProvider.get();
        instance.favoritesManager = favoritesManagerProvider.get();
        // A provider that throws leaves earlier fields already set and later ones untouched.
        instance.tmdbService = tmdbServiceProvider.get();
    }
}
