/*
 * Dagger members injector for BaseTitleViewBinder that writes six dependencies into its fields:
 * image URL provider, user manager, ratings, watchlist and favorites stores, and the TMDb service.
 * Providers are captured through the constructor or the equivalent static create factory and are
 * resolved only when injectMembers runs. Each run calls every provider's get once, in field
 * declaration order, and assigns the results directly. The target must expose those fields to this
 * package, since assignment bypasses any setter.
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

public final class BaseTitleViewBinder_MembersInjector implements MembersInjector<BaseTitleViewBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoritesManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  /**
   * Takes one provider per injected field, in the same order that create passes them through, so
   * the argument order must match.
   */
  public BaseTitleViewBinder_MembersInjector(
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

  public static MembersInjector<BaseTitleViewBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoritesManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new BaseTitleViewBinder_MembersInjector(
        mediaResolverProvider,
        userManagerProvider,
        ratingsManagerProvider,
        watchlistManagerProvider,
        favoritesManagerProvider,
        tmdbServiceProvider);
  }

  @Override
  public void injectMembers(BaseTitleViewBinder instance) {
    // A null target throws before any provider is queried, so no dependency gets created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched fresh from each provider on every call; whether two targets share an
    // instance depends on how the provider is bound.
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoritesManager = favoritesManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
