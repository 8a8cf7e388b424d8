/*
 * Fills the five dependency fields of an AccountMovieRatedFragment from Dagger providers. The
 * constructor or the static create factory stores one Provider per field. injectMembers later
 * pulls one value from each provider and assigns it straight into the matching fragment field. The
 * providers are held for the injector's lifetime, so each injectMembers call asks them again
 * rather than reusing earlier values.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountMovieRatedFragmentMembersInjector implements MembersInjector<AccountMovieRatedFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  public AccountMovieRatedFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.ratingsManagerProvider = ratingsManagerProvider;
  }

  public static MembersInjector<AccountMovieRatedFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    return new AccountMovieRatedFragmentMembersInjector(userManagerProvider, watchlistManagerProvider, favoriteManagerProvider, tmdbServiceProvider, ratingsManagerProvider);
  }

  @Override
  public void injectMembers(AccountMovieRatedFragment instance) {
    // A null target fails fast here, before any provider is queried, so no get() call runs for a
    // reference that can never receive the values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the field order. If a provider's get() throws, the fields assigned before
    // it keep their new values and the rest stay unchanged.
    instance.userManager = userManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
  }
}
