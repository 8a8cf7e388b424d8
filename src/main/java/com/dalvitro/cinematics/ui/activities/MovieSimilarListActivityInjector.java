/*
 * Fills three MovieSimilarListActivity fields from two Providers. localUserManager and userManager
 * both get values from the SharedPreferencesStore provider, and tmdbService comes from the
 * TmdbService provider.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovieSimilarListActivityInjector implements MembersInjector<MovieSimilarListActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public MovieSimilarListActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  /**
   * Static factory equal to calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MovieSimilarListActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new MovieSimilarListActivityInjector(localUserManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(MovieSimilarListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localUserManager = localUserManagerProvider.get();
    // A second get() on the same provider; the two fields refer to one object only if that
    // provider hands back the same instance on each call. Both store fields are set before the
    // TmdbService lookup.
    instance.userManager = localUserManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
