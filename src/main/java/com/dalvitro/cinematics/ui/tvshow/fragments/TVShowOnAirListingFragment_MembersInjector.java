/*
 * Sets a TVShowOnAirListingFragment's userManager and tmdbService fields from two Dagger
 * providers. Both are kept from construction, and injectMembers draws one value from each every
 * time it runs.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowOnAirListingFragment_MembersInjector
    implements MembersInjector<TVShowOnAirListingFragment> {

  /**
   * Provider for the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Provider for the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TVShowOnAirListingFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TVShowOnAirListingFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TVShowOnAirListingFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * A null fragment throws before any provider call; otherwise the two fields are set in order,
   * userManager then tmdbService.
   */
  @Override public void injectMembers(TVShowOnAirListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
