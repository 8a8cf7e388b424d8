/*
 * Assigns a user manager and a TmdbService to the target fragment, using the two providers
 * captured by the constructor or create. Each injection asks both providers again rather than
 * reusing earlier results.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnAmazonFragmentMembersInjector implements MembersInjector<OnAmazonFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  public OnAmazonFragmentMembersInjector(Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<OnAmazonFragment> create(Provider<UserManager> userManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {
    return new OnAmazonFragmentMembersInjector(userManagerProvider, tmdbServiceProvider);
  }

  @Override
  public void injectMembers(OnAmazonFragment instance) {
    // Null input throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user manager is written before the service, so an exception in the service provider
    // leaves a partial injection.
    instance.userManager = userManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
