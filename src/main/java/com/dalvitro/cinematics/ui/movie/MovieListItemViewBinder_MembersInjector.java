/*
 * Supplies a MovieListItemViewBinder with six collaborators taken from Dagger providers: the image
 * URL resolver, the user manager, the ratings, watchlist and favorites stores, and the TMDb
 * service. The providers are stored at construction, by the constructor or create, and are never
 * replaced. Each injectMembers call reads every provider once and assigns the results directly to
 * the binder's fields. The binder therefore exists first and should not touch those fields until
 * injection is done.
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

public final class MovieListItemViewBinder_MembersInjector implements MembersInjector<MovieListItemViewBinder> {
    
    private final Provider<ImageUrlProvider> mediaResolverProvider;
    
    private final Provider<UserManager> userManagerProvider;
    
    private final Provider<RatingsStore> ratingsManagerProvider;
    
    private final Provider<WatchlistStore> watchlistManagerProvider;
    
    private final Provider<FavoritesStore> favoritesManagerProvider;
    
    private final Provider<TmdbService> tmdbServiceProvider;
    
    public MovieListItemViewBinder_MembersInjector(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider, Provider<RatingsStore> ratingsManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<FavoritesStore> favoritesManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        super();
        this.mediaResolverProvider = mediaResolverProvider;
        this.userManagerProvider = userManagerProvider;
        this.ratingsManagerProvider = ratingsManagerProvider;
        this.watchlistManagerProvider = watchlistManagerProvider;
        this.favoritesManagerProvider = favoritesManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }
    
    @Override
    public void injectMembers(MovieListItemViewBinder instance) {
        // Rejecting null up front means no provider is queried for a target that could not receive
        // the values.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignments reach the binder's fields directly, so those fields must stay visible to
        // this package. Each call asks every provider again, and whether that returns a shared
        // object depends on the provider's binding.
        instance.mediaResolver = mediaResolverProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.ratingsManager = ratingsManagerProvider.get();
        instance.watchlistManager = watchlistManagerProvider.get();
        instance.favoritesManager = favoritesManagerProvider.get();
        instance.tmdbService = tmdbServiceProvider.get();
    }
    
    public static MembersInjector<MovieListItemViewBinder> create(Provider<ImageUrlProvider> mediaResolverProvider, Provider<UserManager> userManagerProvider, Provider<RatingsStore> ratingsManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<FavoritesStore> favoritesManagerProvider, Provider<TmdbService> tmdbServiceProvider) {  
        return new MovieListItemViewBinder_MembersInjector(mediaResolverProvider, userManagerProvider, ratingsManagerProvider, watchlistManagerProvider, favoritesManagerProvider, tmdbServiceProvider);
    }
    
}
