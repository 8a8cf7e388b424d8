/*
 * Injects a user manager, a watchlist store, a favorites store and a TmdbService into an
 * AccountTVShowFavoritesFragment. The four providers are stored by the constructor or by create.
 * injectMembers calls get() on each provider once per injection and writes the values directly
 * into the fragment's fields, holding no other state between calls.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountTVShowFavoritesFragmentMembersInjector implements MembersInjector<AccountTVShowFavoritesFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public AccountTVShowFavoritesFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  /**
   * Equivalent to the constructor; it exists so callers can obtain the injector through the
   * MembersInjector type.
   */
  public static MembersInjector<AccountTVShowFavoritesFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new AccountTVShowFavoritesFragmentMembersInjector(userManagerProvider, watchlistManagerProvider, favoriteManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(AccountTVShowFavoritesFragment instance) {
    // Null input is refused up front with a NullPointerException, so no provider work happens for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in declaration order. A throwing provider leaves the fragment partly
    // injected.
    instance.userManager = userManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
