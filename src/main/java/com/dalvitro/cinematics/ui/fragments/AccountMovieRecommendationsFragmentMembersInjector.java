/*
 * Supplies an AccountMovieRecommendationsFragment with four collaborators: a user manager, a
 * TmdbService, a watchlist store and a favorites store. The providers are captured once, through
 * the constructor or create. Each injectMembers call then reads every provider once and writes the
 * result into the matching fragment field.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountMovieRecommendationsFragmentMembersInjector implements MembersInjector<AccountMovieRecommendationsFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  public AccountMovieRecommendationsFragmentMembersInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
  }

  /**
   * Static factory whose parameter order matches the constructor, which here puts the TmdbService
   * provider second rather than last.
   */
  public static MembersInjector<AccountMovieRecommendationsFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider) {
    return new AccountMovieRecommendationsFragmentMembersInjector(userManagerProvider, tmdbServiceProvider, watchlistManagerProvider, favoriteManagerProvider);
  }

  @Override
  public void injectMembers(AccountMovieRecommendationsFragment instance) {
    // Rejects a null fragment before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs anew on every injection, so two fragments share an instance only if the
    // provider itself hands back the same one.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
  }
}
