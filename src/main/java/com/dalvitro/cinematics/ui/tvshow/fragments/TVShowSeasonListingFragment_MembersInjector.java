/*
 * Sets a TVShowSeasonListingFragment's userManager and tmdbService from two stored providers; each
 * injectMembers call takes a fresh get() from each and assigns it directly to the matching field.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowSeasonListingFragment_MembersInjector
    implements MembersInjector<TVShowSeasonListingFragment> {

  /**
   * Provider behind the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Provider behind the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TVShowSeasonListingFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TVShowSeasonListingFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TVShowSeasonListingFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * Throws on a null fragment before any provider is used; repeating the call replaces both
   * fields.
   */
  @Override public void injectMembers(TVShowSeasonListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
