/*
 * Supplies a DiscoverFragment with its userManager and tmdbService fields by reading two Dagger
 * providers on each injectMembers call; create is a static shortcut for the constructor, which
 * just keeps the providers.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoverFragmentInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public DiscoverFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new DiscoverFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null fragment fails here, so neither provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Set after userManager, so a failure from this provider leaves only userManager assigned.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
