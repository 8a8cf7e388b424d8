/*
 * Injects a TVShowInfoFragment with a user manager and a TMDB service, each taken from its own
 * provider stored at construction, one get() per field on each injectMembers call.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowInfoFragment_MembersInjector implements MembersInjector<TVShowInfoFragment> {

  /**
   * Feeds the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Feeds the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TVShowInfoFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TVShowInfoFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TVShowInfoFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * A null fragment throws before either provider is used; repeated calls replace both fields with
   * new get() results.
   */
  @Override public void injectMembers(TVShowInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
