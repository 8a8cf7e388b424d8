package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.reminder.IReminderManager;

import dagger.b.b_2;
import dagger.b.d_2;

import io.realm.m;

import javax.inject.Provider;

/**
 * Factory for the IReminderManager supplied by ReminderModule. Each get() reads realmProvider
 * again and calls the module, with no caching here.
 */
public final class ReminderModule_ProvideReminderManagerFactory
    implements b_2<IReminderManager> {
  private final ReminderModule module;

  private final Provider<m> realmProvider;

  public ReminderModule_ProvideReminderManagerFactory(
      ReminderModule module, Provider<m> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public IReminderManager get() {
    IReminderManager manager = module.provideReminderManager(realmProvider.get());
    // The module's result is passed through d_2.b with the null message, then returned unchanged.
    d_2.b(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static b_2<IReminderManager> create(
      ReminderModule module, Provider<m> realmProvider) {
    return new ReminderModule_ProvideReminderManagerFactory(module, realmProvider);
  }
}
