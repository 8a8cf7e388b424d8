/*
 * Dagger members injector for RatingsView that holds one provider for each dependency: the TMDb
 * service, the user manager, and the favorites, watchlist and ratings stores. The constructor and
 * create take the providers in that order. injectMembers pulls one value from each provider and
 * writes it straight into the matching RatingsView field, so those fields must be reachable from
 * this package.
 */
package com.dalvitro.cinematics.ui.views;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingsView_MembersInjector implements MembersInjector<RatingsView> {
  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so building the
   * injector creates no dependencies.
   */
  public RatingsView_MembersInjector(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.ratingsManagerProvider = ratingsManagerProvider;
  }

  public static MembersInjector<RatingsView> create(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    return new RatingsView_MembersInjector(
        tmdbServiceProvider,
        userManagerProvider,
        favoriteManagerProvider,
        watchlistManagerProvider,
        ratingsManagerProvider);
  }

  @Override
  public void injectMembers(RatingsView instance) {
    // A null target is rejected before any provider is queried, so a failed call creates no
    // dependency instances.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call happens once per injection; whether repeated injections share instances
    // depends on how each provider is scoped.
    instance.tmdbService = tmdbServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
  }
}
