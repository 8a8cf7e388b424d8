/*
 * Injects a TvShowTrendingFragment with a user manager and a TMDB service, each read from its own
 * provider stored at construction, one get() per field each time injectMembers runs.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvShowTrendingFragment_MembersInjector
    implements MembersInjector<TvShowTrendingFragment> {

  /**
   * Feeds the fragment's userManager field.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Feeds the fragment's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TvShowTrendingFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TvShowTrendingFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new TvShowTrendingFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  /**
   * A null fragment throws before either provider is called; otherwise userManager is set, then
   * tmdbService.
   */
  @Override public void injectMembers(TvShowTrendingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
