/*
 * Supplies IReminderManager to Dagger: each get() takes a Realm from its provider, passes it to
 * ReminderModule.provideReminderManager and returns the result, which must not be null.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.reminder.IReminderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class ReminderModule_ProvideReminderManagerFactory
    implements Factory<IReminderManager> {
  private final ReminderModule module;

  private final Provider<Realm> realmProvider;

  public ReminderModule_ProvideReminderManagerFactory(
      ReminderModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public IReminderManager get() {
    // The Realm is requested on every get() call, not once at construction; whether it is the same
    // instance each time is up to the provider.
    IReminderManager manager = module.provideReminderManager(realmProvider.get());
    // The module's result is passed through Preconditions.checkNotNull with the null message, then returned unchanged.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static Factory<IReminderManager> create(
      ReminderModule module, Provider<Realm> realmProvider) {
    return new ReminderModule_ProvideReminderManagerFactory(module, realmProvider);
  }
}
