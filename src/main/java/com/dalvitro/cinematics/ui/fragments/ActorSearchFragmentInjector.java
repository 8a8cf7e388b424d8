/*
 * Fills an ActorSearchFragment's userManager and tmdbService fields from two Dagger providers;
 * create and the constructor only store the providers, and each injectMembers call asks them for
 * values at that moment.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActorSearchFragmentInjector implements MembersInjector<ActorSearchFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public ActorSearchFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<ActorSearchFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new ActorSearchFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(ActorSearchFragment instance) {
    // A null target throws here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Runs after userManager is already set, so a throwing TmdbService provider leaves the
    // fragment only partly filled.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
