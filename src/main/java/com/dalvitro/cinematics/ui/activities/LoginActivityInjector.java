/*
 * Injects four dependencies into a LoginActivity: a SharedPreferencesStore, a TmdbService, a
 * FavoritesStore and a UserManager, each drawn from its own Provider held in a final field. The
 * constructor only stores the providers. Nothing is fetched until injectMembers runs, which calls
 * get() on each provider once per activity.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public LoginActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<UserManager> userManagerProvider) {
    // Arguments pass through in constructor order, and each has a distinct Provider type, so a
    // misordered call fails to compile.
    return new LoginActivityInjector(
        localUserManagerProvider, tmdbServiceProvider, favoriteManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The null check comes first so that no provider side effects run for a call that will fail
    // anyway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in field order; an exception from a later get() leaves the earlier
    // fields already assigned.
    instance.localUserManager = localUserManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
