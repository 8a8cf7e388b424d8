/*
 * Fills a TvShowDiscoverFragment's userManager and tmdbService fields from two providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers.
 * Each injectMembers call asks each provider once through get, so the fragment receives whatever
 * the providers return at that moment.
 */
package com.dalvitro.cinematics.ui.discover;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TvShowDiscoverFragment_MembersInjector implements MembersInjector<TvShowDiscoverFragment> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<TmdbService> tmdbServiceProvider;

  public TvShowDiscoverFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TvShowDiscoverFragment> create(Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new TvShowDiscoverFragment_MembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(TvShowDiscoverFragment instance) {
    // A null fragment fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = this.userManagerProvider.get();
    instance.tmdbService = this.tmdbServiceProvider.get();
  }
}
