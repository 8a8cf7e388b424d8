/*
 * Sets a TabsFragment's userManager field from one Dagger provider, kept from construction and
 * read once on each injectMembers call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserDetailFragmentInjector implements MembersInjector<TabsFragment> {
  private final Provider<UserManager> userManagerProvider;

  public UserDetailFragmentInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<TabsFragment> create(Provider<UserManager> userManagerProvider) {
    return new UserDetailFragmentInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(TabsFragment instance) {
    // A null target throws before the provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
  }
}
