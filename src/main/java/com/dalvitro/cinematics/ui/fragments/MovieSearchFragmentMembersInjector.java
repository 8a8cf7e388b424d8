/*
 * Gives a MovieSearchFragment its user manager and TmdbService. The two providers stored by the
 * constructor or create are each queried once per injectMembers call, and their values are written
 * straight into the fragment's fields.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovieSearchFragmentMembersInjector implements MembersInjector<MovieSearchFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public MovieSearchFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<MovieSearchFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new MovieSearchFragmentMembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(MovieSearchFragment instance) {
    // A null fragment is rejected before either provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user manager is assigned first, so if the TmdbService provider throws, only that field
    // has been updated.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
