/*
 * Fills the user manager and TmdbService fields of a NewDVDReleasesFragment. It keeps the two
 * providers passed to the constructor or create, and calls get() on each of them every time
 * injectMembers runs.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewDVDReleasesFragmentMembersInjector implements MembersInjector<NewDVDReleasesFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public NewDVDReleasesFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<NewDVDReleasesFragment> create(
      Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
    return new NewDVDReleasesFragmentMembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(NewDVDReleasesFragment instance) {
    // Throws before any provider is asked for a value when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values come from the providers at injection time, not from construction, so later bindings
    // changes are reflected per call.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
