/*
 * Sets the userManager and tmdbService fields of an UpcomingDVDReleasesFragment from two Dagger
 * providers, which are kept from construction and only read when injectMembers is called, once
 * each per call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpcomingDVDReleasesFragmentInjector
    implements MembersInjector<UpcomingDVDReleasesFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public UpcomingDVDReleasesFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<UpcomingDVDReleasesFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new UpcomingDVDReleasesFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(UpcomingDVDReleasesFragment instance) {
    // A null fragment throws a NullPointerException here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Runs after userManager is assigned, so an exception from this provider leaves that field
    // already set.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
