/*
 * Sets a TopRatedFragment's userManager and tmdbService fields from two Dagger providers that are
 * kept from construction and read afresh on each injectMembers call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopRatedFragmentInjector implements MembersInjector<TopRatedFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public TopRatedFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TopRatedFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new TopRatedFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(TopRatedFragment instance) {
    // Throws for a null target before any provider get call happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Runs second, so if this provider throws, userManager on the fragment has already been
    // replaced.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
