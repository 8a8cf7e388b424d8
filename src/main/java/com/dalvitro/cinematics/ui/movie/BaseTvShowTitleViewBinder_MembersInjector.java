/*
 * Dagger members injector for BaseTvShowTitleViewBinder, with the same six dependencies and the
 * same flow as the movie title injector. The constructor or static create stores one provider per
 * field: image URL provider, user manager, ratings, watchlist, favorites and TMDb service.
 * injectMembers later resolves each provider once per call and assigns the results straight into
 * the target's package-visible fields. Calling it twice on the same instance overwrites every
 * field with newly resolved values.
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

public final class BaseTvShowTitleViewBinder_MembersInjector
    implements MembersInjector<BaseTvShowTitleViewBinder> {
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoritesManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  /**
   * The parameter order must match the order that create forwards, because all six are matched by
   * position.
   */
  public BaseTvShowTitleViewBinder_MembersInjector(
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

  public static MembersInjector<BaseTvShowTitleViewBinder> create(
      Provider<ImageUrlProvider> mediaResolverProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoritesManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new BaseTvShowTitleViewBinder_MembersInjector(
        mediaResolverProvider,
        userManagerProvider,
        ratingsManagerProvider,
        watchlistManagerProvider,
        favoritesManagerProvider,
        tmdbServiceProvider);
  }

  @Override
  public void injectMembers(BaseTvShowTitleViewBinder instance) {
    // Rejects a null target up front, so a failed call leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Six assignments follow, one per provider; each get can build a new object or hand back a
    // scoped one.
    instance.mediaResolver = mediaResolverProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoritesManager = favoritesManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
