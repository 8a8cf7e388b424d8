/*
 * Injects a TVShowSearchFragment with a user manager and a TMDB service. The two providers come in
 * through the constructor or create, and injectMembers assigns one value from each to the
 * fragment.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowSearchFragment_MembersInjector implements MembersInjector<TVShowSearchFragment> {

  /**
   * Source of the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Source of the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TVShowSearchFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TVShowSearchFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TVShowSearchFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * A null fragment throws before either provider is called; otherwise userManager is set first,
   * then tmdbService.
   */
  @Override public void injectMembers(TVShowSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
