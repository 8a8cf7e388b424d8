/*
 * Gives a SplashActivity its two dependencies: a SharedPreferencesStore in localUserManager and a
 * UserManager in userManager. Each comes from a Provider captured by the constructor or the static
 * create factory, and nothing is fetched until injectMembers runs.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public SplashActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new SplashActivityInjector(localUserManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Null is rejected before either provider's get(), so a failing call has no provider side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The store is fetched first; if the UserManager provider then throws, localUserManager is
    // left assigned.
    instance.localUserManager = localUserManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
