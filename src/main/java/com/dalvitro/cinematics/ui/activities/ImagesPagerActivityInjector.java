/*
 * Sets two dependency fields on an ImagesPagerActivity from Providers captured when the injector
 * is built. Each injectMembers call asks both providers afresh, so whether different activities
 * share one object depends on how the providers are bound.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.data.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImagesPagerActivityInjector implements MembersInjector<ImagesPagerActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public ImagesPagerActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ImagesPagerActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new ImagesPagerActivityInjector(localUserManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(ImagesPagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order: if the first get() throws, nothing is assigned; if the second
    // throws, localUserManager is already set and userManager keeps its prior value.
    instance.localUserManager = localUserManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
