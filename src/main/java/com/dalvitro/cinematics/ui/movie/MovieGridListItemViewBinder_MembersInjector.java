/*
 * Dagger members injector that fills the six injected fields of MovieGridListItemViewBinder from
 * providers. The constructor and create take the providers in one fixed order: image URL provider,
 * user manager, ratings, watchlist, favorites, then service. That order differs from the field
 * declaration order. injectMembers copies one fresh provider value into each field.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

public final class MovieGridListItemViewBinder_MembersInjector implements MembersInjector<MovieGridListItemViewBinder> {
    private final javax.inject.Provider<FavoritesStore> favoritesManagerProvider;
    private final javax.inject.Provider<ImageUrlProvider> mediaResolverProvider;
    private final javax.inject.Provider<RatingsStore> ratingsManagerProvider;
    private final javax.inject.Provider<TmdbService> tmdbServiceProvider;
    private final javax.inject.Provider<UserManager> userManagerProvider;
    private final javax.inject.Provider<WatchlistStore> watchlistManagerProvider;

    public MovieGridListItemViewBinder_MembersInjector(javax.inject.Provider<ImageUrlProvider> aVar, javax.inject.Provider<UserManager> aVar2, javax.inject.Provider<RatingsStore> aVar3, javax.inject.Provider<WatchlistStore> aVar4, javax.inject.Provider<FavoritesStore> aVar5, javax.inject.Provider<TmdbService> aVar6) {
        this.mediaResolverProvider = aVar;
        this.userManagerProvider = aVar2;
        this.ratingsManagerProvider = aVar3;
        this.watchlistManagerProvider = aVar4;
        this.favoritesManagerProvider = aVar5;
        this.tmdbServiceProvider = aVar6;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MovieGridListItemViewBinder movieGridListItemViewBinder) {
        if (movieGridListItemViewBinder != null) {
            movieGridListItemViewBinder.mediaResolver = this.mediaResolverProvider.get();
            movieGridListItemViewBinder.userManager = this.userManagerProvider.get();
            movieGridListItemViewBinder.ratingsManager = this.ratingsManagerProvider.get();
            movieGridListItemViewBinder.watchlistManager = this.watchlistManagerProvider.get();
            movieGridListItemViewBinder.favoritesManager = this.favoritesManagerProvider.get();
            movieGridListItemViewBinder.tmdbService = this.tmdbServiceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Static factory that builds the injector, taking the providers in the same parameter order as
     * the constructor.
     */
    public static dagger.MembersInjector<MovieGridListItemViewBinder> create(javax.inject.Provider<ImageUrlProvider> aVar, javax.inject.Provider<UserManager> aVar2, javax.inject.Provider<RatingsStore> aVar3, javax.inject.Provider<WatchlistStore> aVar4, javax.inject.Provider<FavoritesStore> aVar5, javax.inject.Provider<TmdbService> aVar6) {
        return new MovieGridListItemViewBinder_MembersInjector(aVar, aVar2, aVar3, aVar4, aVar5, aVar6);
    }
}
