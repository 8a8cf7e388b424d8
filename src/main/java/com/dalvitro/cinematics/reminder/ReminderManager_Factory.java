package com.dalvitro.cinematics.reminder;

import dagger.b.b_2;

import io.realm.m;

import javax.inject.Provider;

public final class ReminderManager_Factory implements b_2<ReminderManager> {
  private final Provider<m> realmProvider;

  public ReminderManager_Factory(Provider<m> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public ReminderManager get() {
    // A new ReminderManager is built on every get(), with realmProvider read each time.
    return new ReminderManager(realmProvider.get());
  }

  public static b_2<ReminderManager> create(Provider<m> realmProvider) {
    return new ReminderManager_Factory(realmProvider);
  }
}
