/*
 * Gives a TopBoxOfficeFragment its userManager and tmdbService fields by calling two stored Dagger
 * providers whenever injectMembers runs; construction through create or the constructor fetches
 * nothing.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopBoxOfficeFragmentInjector implements MembersInjector<TopBoxOfficeFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public TopBoxOfficeFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TopBoxOfficeFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new TopBoxOfficeFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(TopBoxOfficeFragment instance) {
    // A null fragment is refused with a NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Follows the userManager assignment, so an exception here leaves that field already set.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
