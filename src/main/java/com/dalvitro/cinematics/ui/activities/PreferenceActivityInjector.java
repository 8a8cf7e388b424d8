/*
 * Sets the single localUserManager field of a PreferenceActivity from a SharedPreferencesStore
 * Provider captured at construction; injectMembers must run on the activity before that field is
 * read.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PreferenceActivityInjector implements MembersInjector<PreferenceActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  public PreferenceActivityInjector(Provider<SharedPreferencesStore> localUserManagerProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
  }

  public static MembersInjector<PreferenceActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider) {
    return new PreferenceActivityInjector(localUserManagerProvider);
  }

  @Override
  public void injectMembers(PreferenceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call runs get() anew, so injecting the same activity twice may replace the field with a
    // different object, depending on the provider's binding.
    instance.localUserManager = localUserManagerProvider.get();
  }
}
