/*
 * Gives an AccountTVShowWatchlistFragment its user manager, watchlist store, favorites store and
 * TmdbService. The constructor or create stores one provider per dependency. Each injectMembers
 * call takes a fresh get() from every provider and assigns the value into the fragment, keeping no
 * other state between calls.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountTVShowWatchlistFragmentMembersInjector implements MembersInjector<AccountTVShowWatchlistFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public AccountTVShowWatchlistFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  /**
   * Factory form of the constructor, returning the injector as a MembersInjector.
   */
  public static MembersInjector<AccountTVShowWatchlistFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new AccountTVShowWatchlistFragmentMembersInjector(userManagerProvider, watchlistManagerProvider, favoriteManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(AccountTVShowWatchlistFragment instance) {
    // Stops on a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, so an exception from a later get() leaves the earlier
    // fields already set.
    instance.userManager = userManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
