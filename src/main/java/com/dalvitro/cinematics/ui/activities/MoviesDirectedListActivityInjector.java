/*
 * Sets three fields of a MoviesDirectedListActivity from two Providers. The SharedPreferencesStore
 * provider supplies both localUserManager and userManager, and the TmdbService provider supplies
 * tmdbService.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoviesDirectedListActivityInjector
    implements MembersInjector<MoviesDirectedListActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public MoviesDirectedListActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  /**
   * Static factory producing the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MoviesDirectedListActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new MoviesDirectedListActivityInjector(localUserManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(MoviesDirectedListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localUserManager = localUserManagerProvider.get();
    // The store provider is asked twice in a row, so the two fields share one object only when
    // that provider returns the same instance each time; tmdbService is resolved last.
    instance.userManager = localUserManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
