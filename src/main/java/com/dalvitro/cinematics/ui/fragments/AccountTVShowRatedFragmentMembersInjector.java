/*
 * Populates the five dependency fields of an AccountTVShowRatedFragment: user manager, watchlist
 * store, favorites store, TmdbService and ratings store. One provider per field is stored at
 * construction. Each injectMembers call reads every provider again and assigns the results into
 * the fragment, so the injector holds no values of its own, only the providers.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountTVShowRatedFragmentMembersInjector implements MembersInjector<AccountTVShowRatedFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  public AccountTVShowRatedFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.ratingsManagerProvider = ratingsManagerProvider;
  }

  public static MembersInjector<AccountTVShowRatedFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    return new AccountTVShowRatedFragmentMembersInjector(userManagerProvider, watchlistManagerProvider, favoriteManagerProvider, tmdbServiceProvider, ratingsManagerProvider);
  }

  @Override
  public void injectMembers(AccountTVShowRatedFragment instance) {
    // Fails before any get() call when the target is null, so providers are never asked for values
    // that could not be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only on failure: if a get() throws, the fields assigned before it are already
    // replaced while the later ones keep their old values.
    instance.userManager = userManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
  }
}
