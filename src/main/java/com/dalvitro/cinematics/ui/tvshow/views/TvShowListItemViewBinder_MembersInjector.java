/*
 * Sets the six injectable fields of a TvShowListItemViewBinder from Dagger providers. The
 * constructor, or the static create factory, captures one Provider per dependency, and
 * injectMembers later calls get on each one and writes the result straight into the binder's
 * fields. Those fields must therefore be visible from this package. Whether a call to get returns
 * a shared or a new object depends on how each provider is scoped, not on this class.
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

public final class TvShowListItemViewBinder_MembersInjector
    implements MembersInjector<TvShowListItemViewBinder> {
  /**
   * Feeds the binder's mediaResolver field; the provider names mirror the target field names
   * rather than the types they supply.
   */
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoritesManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public TvShowListItemViewBinder_MembersInjector(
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
   * Does nothing beyond calling the constructor with the same six providers in the same order, so
   * either entry point gives an equivalent injector.
   */
  public static MembersInjector<TvShowListItemViewBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoritesManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TvShowListItemViewBinder_MembersInjector(
        mediaResolverProvider,
        userManagerProvider,
        ratingsManagerProvider,
        watchlistManagerProvider,
        favoritesManagerProvider,
        tmdbServiceProvider);
  }

  @Override
  public void injectMembers(TvShowListItemViewBinder instance) {
    // A null binder is rejected before any provider is called, so a failed call leaves no provider
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per injectMembers call, so injecting the same binder twice overwrites all
    // six fields with whatever the providers return the second time.
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoritesManager = favoritesManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
