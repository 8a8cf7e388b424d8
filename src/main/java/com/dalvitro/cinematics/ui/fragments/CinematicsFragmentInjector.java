/*
 * Sets a CinematicsFragment's userManager field from one Dagger provider, which is stored at
 * construction and only read when injectMembers runs, once per call.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CinematicsFragmentInjector implements MembersInjector<CinematicsFragment> {
  private final Provider<UserManager> userManagerProvider;

  public CinematicsFragmentInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<CinematicsFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new CinematicsFragmentInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(CinematicsFragment instance) {
    // Null targets are rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
  }
}
