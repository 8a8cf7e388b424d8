/*
 * Gives a MovieRatingsView its TMDb service, user manager, and favorites, watchlist and ratings
 * stores from five Dagger providers. The constructor or create stores the providers. Each
 * injectMembers call then reads every provider once and assigns the results straight into the
 * view's fields. The view must already exist, and it should wait until the call returns before
 * using them.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieRatingsView_MembersInjector implements MembersInjector<MovieRatingsView> {
    
    private final Provider<TmdbService> tmdbServiceProvider;
    
    private final Provider<UserManager> userManagerProvider;
    
    private final Provider<FavoritesStore> favoriteManagerProvider;
    
    private final Provider<WatchlistStore> watchlistManagerProvider;
    
    private final Provider<RatingsStore> ratingsManagerProvider;
    
    public MovieRatingsView_MembersInjector(Provider<TmdbService> tmdbServiceProvider, Provider<UserManager> userManagerProvider, Provider<FavoritesStore> favoriteManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<RatingsStore> ratingsManagerProvider) {
        super();
        this.tmdbServiceProvider = tmdbServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.favoriteManagerProvider = favoriteManagerProvider;
        this.watchlistManagerProvider = watchlistManagerProvider;
        this.ratingsManagerProvider = ratingsManagerProvider;
    }
    
    @Override
    public void injectMembers(MovieRatingsView instance) {
        // A null view throws here, so no provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each assignment targets the view field of the same stem, including the singular
        // favoriteManager, so renaming a view field means renaming it here too.
        instance.tmdbService = tmdbServiceProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.favoriteManager = favoriteManagerProvider.get();
        instance.watchlistManager = watchlistManagerProvider.get();
        instance.ratingsManager = ratingsManagerProvider.get();
    }
    
    public static MembersInjector<MovieRatingsView> create(Provider<TmdbService> tmdbServiceProvider, Provider<UserManager> userManagerProvider, Provider<FavoritesStore> favoriteManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<RatingsStore> ratingsManagerProvider) {  
        return new MovieRatingsView_MembersInjector(tmdbServiceProvider, userManagerProvider, favoriteManagerProvider, watchlistManagerProvider, ratingsManagerProvider);
    }
    
}
