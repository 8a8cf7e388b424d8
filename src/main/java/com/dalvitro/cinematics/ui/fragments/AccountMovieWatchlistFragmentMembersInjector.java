/*
 * Wires four dependencies into an AccountMovieWatchlistFragment: a user manager, a watchlist
 * store, a favorites store and a TmdbService. Their providers are kept from construction, and
 * injectMembers pulls one value from each and assigns it to the fragment's like-named fields.
 * Nothing is cached here, so every injection queries the providers again.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountMovieWatchlistFragmentMembersInjector implements MembersInjector<AccountMovieWatchlistFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public AccountMovieWatchlistFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  /**
   * Factory that returns the injector through its MembersInjector interface, passing the arguments
   * to the constructor unchanged.
   */
  public static MembersInjector<AccountMovieWatchlistFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new AccountMovieWatchlistFragmentMembersInjector(userManagerProvider, watchlistManagerProvider, favoriteManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(AccountMovieWatchlistFragment instance) {
    // A null fragment throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one get() throws, the fields earlier in this sequence are already set and the later ones
    // are not.
    instance.userManager = userManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
