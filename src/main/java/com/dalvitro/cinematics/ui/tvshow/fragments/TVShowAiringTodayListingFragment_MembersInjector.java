/*
 * Sets a TVShowAiringTodayListingFragment's userManager and tmdbService fields from two Dagger
 * providers. The providers are stored by the constructor or by create, and injectMembers takes one
 * value from each on every call.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVShowAiringTodayListingFragment_MembersInjector
    implements MembersInjector<TVShowAiringTodayListingFragment> {

  /**
   * Source of the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Source of the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TVShowAiringTodayListingFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TVShowAiringTodayListingFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TVShowAiringTodayListingFragment_MembersInjector(userManagerProvider,
        tmdbServiceProvider);
  }

  /**
   * Throws on a null fragment before any provider is called; otherwise userManager is assigned
   * first, then tmdbService.
   */
  @Override public void injectMembers(TVShowAiringTodayListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
