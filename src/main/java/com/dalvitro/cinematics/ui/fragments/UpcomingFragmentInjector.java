/*
 * Gives an UpcomingFragment its userManager and tmdbService fields by reading two stored Dagger
 * providers on each injectMembers call; building the injector through create or the constructor
 * reads nothing.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpcomingFragmentInjector implements MembersInjector<UpcomingFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public UpcomingFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<UpcomingFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new UpcomingFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(UpcomingFragment instance) {
    // A null target fails here before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Comes after userManager, so a throwing provider here leaves only that field updated.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
