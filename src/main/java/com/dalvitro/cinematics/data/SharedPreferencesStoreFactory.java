/*
 * Supplies a SharedPreferencesStore for each injection request by calling its @Inject constructor
 * with the SharedPreferences from preferencesProvider; nothing is kept between calls, so every
 * store starts from its own fresh copy of the values.
 */
package com.dalvitro.cinematics.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Factory<SharedPreferencesStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferencesStore get() {
    // A new store is built on every get(), with preferencesProvider read each time.
    return new SharedPreferencesStore(preferencesProvider.get());
  }

  /**
   * Wraps the given provider without adding any scoping.
   */
  public static Factory<SharedPreferencesStore> create(Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesStoreFactory(preferencesProvider);
  }
}
