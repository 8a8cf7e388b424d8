/*
 * Injects one UserManager into a PreferenceFragment from a provider kept since construction,
 * reading it anew on each call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PreferenceFragmentMembersInjector implements MembersInjector<PreferenceFragment> {
  private final Provider<UserManager> userManagerProvider;

  public PreferenceFragmentMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PreferenceFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new PreferenceFragmentMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(PreferenceFragment instance) {
    // Null targets are rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether every injected fragment gets the same UserManager depends on the provider's binding,
    // since get() runs every time.
    instance.userManager = userManagerProvider.get();
  }
}
