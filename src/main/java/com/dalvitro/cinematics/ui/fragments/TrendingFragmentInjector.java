/*
 * Fills a TrendingFragment's userManager and tmdbService fields from two Dagger providers; create
 * and the constructor only hold them, and every injectMembers call reads both again.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TrendingFragmentInjector implements MembersInjector<TrendingFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public TrendingFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TrendingFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new TrendingFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(TrendingFragment instance) {
    // Rejects a null fragment before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Set second, so if this provider throws, the userManager assignment above has already taken
    // effect.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
