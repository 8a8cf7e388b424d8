/*
 * Sets the userManager and tmdbService fields of an AnticipatedFragment from two stored Dagger
 * providers, which are not read at construction and are queried again on every injectMembers call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnticipatedFragmentInjector implements MembersInjector<AnticipatedFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public AnticipatedFragmentInjector(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<AnticipatedFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new AnticipatedFragmentInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(AnticipatedFragment instance) {
    // Rejects a null fragment with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    // Assigned second, so if this provider throws, userManager on the fragment is already
    // replaced.
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
