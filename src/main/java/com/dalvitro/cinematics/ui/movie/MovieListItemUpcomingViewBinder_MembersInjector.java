/*
 * Fills the six service fields of a MovieListItemUpcomingViewBinder from Dagger providers: the
 * image URL resolver, the user manager, the ratings, watchlist and favorites stores, and the TMDb
 * service. The providers are captured once, by the constructor or the static create factory, and
 * are only read afterwards. Each injectMembers call pulls one value from every provider and writes
 * it straight into the binder's fields. The binder must therefore exist before injection, and it
 * should not use those fields until the call returns.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieListItemUpcomingViewBinder_MembersInjector implements MembersInjector<MovieListItemUpcomingViewBinder> {
    
    /**
     * Each provider pairs with the binder field of the same stem, and the names do not follow the
     * types. For example, mediaResolverProvider yields an ImageUrlProvider and
     * ratingsManagerProvider yields a RatingsStore.
     */
    private final Provider<ImageUrlProvider> mediaResolverProvider;
    
    private final Provider<UserManager> userManagerProvider;
    
    private final Provider<RatingsStore> ratingsManagerProvider;
    
    private final Provider<WatchlistStore> watchlistManagerProvider;
    
    private final Provider<FavoritesStore> favoritesManagerProvider;
    
    private final Provider<TmdbService> tmdbServiceProvider;
    
    public MovieListItemUpcomingViewBinder_MembersInjector(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider, Provider<RatingsStore> ratingsManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<FavoritesStore> favoritesManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        super();
        this.mediaResolverProvider = mediaResolverProvider;
        this.userManagerProvider = userManagerProvider;
        this.ratingsManagerProvider = ratingsManagerProvider;
        this.watchlistManagerProvider = watchlistManagerProvider;
        this.favoritesManagerProvider = favoritesManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }
    
    @Override
    public void injectMembers(MovieListItemUpcomingViewBinder instance) {
        // A null target fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider again, one get() apiece in this order; whether that hands
        // back a shared object or a new one depends on how the provider is bound.
        instance.mediaResolver = mediaResolverProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.ratingsManager = ratingsManagerProvider.get();
        instance.watchlistManager = watchlistManagerProvider.get();
        instance.favoritesManager = favoritesManagerProvider.get();
        instance.tmdbService = tmdbServiceProvider.get();
    }
    
    public static MembersInjector<MovieListItemUpcomingViewBinder> create(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider, Provider<RatingsStore> ratingsManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<FavoritesStore> favoritesManagerProvider, Provider<TmdbService> tmdbServiceProvider) {  
        return new MovieListItemUpcomingViewBinder_MembersInjector(mediaResolverProvider, userManagerProvider, ratingsManagerProvider, watchlistManagerProvider, favoritesManagerProvider, tmdbServiceProvider);
    }
    
}
