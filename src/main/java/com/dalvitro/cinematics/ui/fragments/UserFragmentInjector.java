/*
 * Sets the userManager field of an ActorCreditsFragment from a single Dagger provider that is
 * stored at construction and read on every injectMembers call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserFragmentInjector implements MembersInjector<ActorCreditsFragment> {
  private final Provider<UserManager> userManagerProvider;

  public UserFragmentInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ActorCreditsFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new UserFragmentInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(ActorCreditsFragment instance) {
    // Null fragments are refused before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
  }
}
