/*
 * Gives a TVShowTopRatedListingFragment its user manager and TMDB service from two Dagger
 * providers. They are stored when the injector is built, and injectMembers writes one value from
 * each into the fragment.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowTopRatedListingFragment_MembersInjector
    implements MembersInjector<TVShowTopRatedListingFragment> {

  /**
   * Supplies the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TVShowTopRatedListingFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TVShowTopRatedListingFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TVShowTopRatedListingFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * A null fragment throws before either provider is asked; otherwise the two fields are assigned
   * in order, userManager then tmdbService.
   */
  @Override public void injectMembers(TVShowTopRatedListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
