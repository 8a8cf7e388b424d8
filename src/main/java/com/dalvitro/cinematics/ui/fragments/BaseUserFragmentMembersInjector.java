/*
 * Injects a single UserManager into a MovieReviewsFragment, taking the value from a provider
 * stored at construction.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseUserFragmentMembersInjector implements MembersInjector<MovieReviewsFragment> {
  private final Provider<UserManager> userManagerProvider;

  public BaseUserFragmentMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MovieReviewsFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new BaseUserFragmentMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(MovieReviewsFragment instance) {
    // A null target throws NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on each call, so repeated injections may assign different UserManager
    // objects depending on its binding.
    instance.userManager = userManagerProvider.get();
  }
}
