/*
 * Assigns an ActorDetailsFragment's userManager field from one Dagger provider, which is held from
 * construction and read each time injectMembers runs.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserListFragmentInjector implements MembersInjector<ActorDetailsFragment> {
  private final Provider<UserManager> userManagerProvider;

  public UserListFragmentInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ActorDetailsFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new UserListFragmentInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(ActorDetailsFragment instance) {
    // A null target throws a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
  }
}
