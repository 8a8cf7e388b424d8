/*
 * Fills a TVShowPopularListingFragment's userManager and tmdbService from the two providers given
 * to the constructor or to create; injectMembers reads each provider once per call and writes the
 * result straight into the fragment's field.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowPopularListingFragment_MembersInjector
    implements MembersInjector<TVShowPopularListingFragment> {

  /**
   * Supplies the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TVShowPopularListingFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TVShowPopularListingFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TVShowPopularListingFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * Throws for a null fragment without calling either provider; each later call overwrites both
   * fields.
   */
  @Override public void injectMembers(TVShowPopularListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
