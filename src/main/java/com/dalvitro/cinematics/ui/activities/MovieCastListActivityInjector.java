/*
 * Fills three fields of a MovieCastListActivity from two Providers. localUserManager and
 * userManager both take their values from the SharedPreferencesStore provider, and tmdbService
 * comes from the TmdbService provider.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovieCastListActivityInjector
    implements MembersInjector<MovieCastListActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public MovieCastListActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MovieCastListActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new MovieCastListActivityInjector(localUserManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(MovieCastListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on the store provider twice per injection, once before and once after the
    // TmdbService lookup; the two fields hold one object only if that provider returns the same
    // instance each time.
    instance.localUserManager = localUserManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.userManager = localUserManagerProvider.get();
  }
}
