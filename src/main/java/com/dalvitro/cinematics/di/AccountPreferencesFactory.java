/*
 * Adapts AccountModule.provideUserManager to Dagger's Factory: get() pulls SharedPreferences from
 * preferencesProvider, hands them to the module and returns the SharedPreferencesUserManager the
 * module builds over those preferences.
 */
package com.dalvitro.cinematics.di;

import android.content.SharedPreferences;

import com.dalvitro.cinematics.data.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the UserManager supplied by AccountModule. Nothing is cached here; the component wraps
 * it in DoubleCheck.
 */
public final class AccountPreferencesFactory implements Factory<UserManager> {
  private final AccountModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AccountPreferencesFactory(AccountModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserManager get() {
    UserManager value = module.provideUserManager(preferencesProvider.get());
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null UserManager.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public static Factory<UserManager> create(AccountModule module, Provider<SharedPreferences> preferencesProvider) {
    return new AccountPreferencesFactory(module, preferencesProvider);
  }
}
