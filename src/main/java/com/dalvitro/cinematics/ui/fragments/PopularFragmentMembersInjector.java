/*
 * Gives a PopularFragment its user manager and TmdbService. The two providers, stored by the
 * constructor or create, are each read once per injectMembers call and assigned into the
 * fragment's matching fields.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PopularFragmentMembersInjector implements MembersInjector<PopularFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public PopularFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<PopularFragment> create(Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new PopularFragmentMembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(PopularFragment instance) {
    // A null target fails fast, so neither provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because get() is called on every injection, two fragments see the same objects only if the
    // providers return them.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
