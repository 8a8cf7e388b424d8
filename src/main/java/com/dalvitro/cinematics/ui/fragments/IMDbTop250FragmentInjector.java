/*
 * Assigns the userManager and tmdbService fields of an IMDbTop250Fragment from two Dagger
 * providers held since construction; nothing is fetched until injectMembers runs, and each call
 * fetches both again.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IMDbTop250FragmentInjector implements MembersInjector<IMDbTop250Fragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public IMDbTop250FragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<IMDbTop250Fragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new IMDbTop250FragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(IMDbTop250Fragment instance) {
    // Stops with a NullPointerException on a null target before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Comes second, so if this get throws, the fragment keeps the userManager just assigned.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
