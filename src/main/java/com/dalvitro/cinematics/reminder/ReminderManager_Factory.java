/*
 * Dagger factory that builds a new ReminderManager on every get() call, passing it a Realm taken
 * from the provider at that moment.
 */
package com.dalvitro.cinematics.reminder;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class ReminderManager_Factory implements Factory<ReminderManager> {
  private final Provider<Realm> realmProvider;

  public ReminderManager_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public ReminderManager get() {
    return new ReminderManager(realmProvider.get());
  }

  public static Factory<ReminderManager> create(Provider<Realm> realmProvider) {
    return new ReminderManager_Factory(realmProvider);
  }
}
