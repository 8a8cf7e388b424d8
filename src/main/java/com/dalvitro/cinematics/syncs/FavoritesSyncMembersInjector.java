/*
 * Fills the three injected fields of a FavoritesSync from Dagger providers. The providers are
 * stored when the injector is built and are asked for values only inside injectMembers. Each
 * injection call therefore gets whatever the providers return at that moment, which may be a
 * shared or a new instance depending on how each provider is scoped.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesSyncMembersInjector implements MembersInjector<FavoritesSync> {
  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  public FavoritesSyncMembersInjector(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider) {
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor and returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<FavoritesSync> create(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider) {
    return new FavoritesSyncMembersInjector(
        tmdbServiceProvider, userManagerProvider, favoriteManagerProvider);
  }

  @Override
  public void injectMembers(FavoritesSync instance) {
    // A null target fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields set before it
    // stay set and the later ones are left as they were.
    instance.tmdbService = tmdbServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
  }

}
