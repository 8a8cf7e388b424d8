/*
 * Fills the SharedPreferencesStore field of a BaseActivity after the activity object already
 * exists, using a Provider captured by the constructor or the static create factory. Callers build
 * the injector once, then call injectMembers on each activity instance before that field is read.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  public BaseActivityInjector(Provider<SharedPreferencesStore> localUserManagerProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider) {
    return new BaseActivityInjector(localUserManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance is rejected before the provider is asked for anything, so a failing call
    // triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localUserManager = localUserManagerProvider.get();
  }
}
