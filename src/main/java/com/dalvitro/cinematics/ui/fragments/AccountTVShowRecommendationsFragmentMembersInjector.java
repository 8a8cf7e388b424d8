/*
 * Sets the user manager, TmdbService, watchlist store and favorites store of an
 * AccountTVShowRecommendationsFragment. The providers are captured by the constructor, which
 * create simply calls. injectMembers then asks each provider for a value once per call and stores
 * it in the matching fragment field.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountTVShowRecommendationsFragmentMembersInjector implements MembersInjector<AccountTVShowRecommendationsFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  public AccountTVShowRecommendationsFragmentMembersInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
  }

  /**
   * Takes the providers in the constructor's order, with TmdbService second, and forwards them
   * unchanged.
   */
  public static MembersInjector<AccountTVShowRecommendationsFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider) {
    return new AccountTVShowRecommendationsFragmentMembersInjector(userManagerProvider, tmdbServiceProvider, watchlistManagerProvider, favoriteManagerProvider);
  }

  @Override
  public void injectMembers(AccountTVShowRecommendationsFragment instance) {
    // A null target throws immediately, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read on every call rather than once at construction, so whether fragments
    // share instances depends on how each provider is bound.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
  }
}
