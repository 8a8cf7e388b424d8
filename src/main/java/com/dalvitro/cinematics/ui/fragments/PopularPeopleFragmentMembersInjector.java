/*
 * Fills a PopularPeopleFragment's user manager and TmdbService fields. The injector stores two
 * providers at construction and, on each injectMembers call, takes one value from each and writes
 * it into the fragment.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PopularPeopleFragmentMembersInjector implements MembersInjector<PopularPeopleFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public PopularPeopleFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<PopularPeopleFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new PopularPeopleFragmentMembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(PopularPeopleFragment instance) {
    // Refuses a null fragment before consulting either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user manager goes in first; if the service provider then throws, the fragment is only
    // partly injected.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
