/*
 * Sets the reminderManager field of a ReminderNotification from its provider, asking the provider
 * again on each injectMembers call.
 */
package com.dalvitro.cinematics.reminder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderNotification_MembersInjector implements MembersInjector<ReminderNotification> {
  private final Provider<IReminderManager> reminderManagerProvider;

  public ReminderNotification_MembersInjector(Provider<IReminderManager> reminderManagerProvider) {
    this.reminderManagerProvider = reminderManagerProvider;
  }

  @Override
  public void injectMembers(ReminderNotification instance) {
    // A null target throws NullPointerException with this message, and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment needs reminderManager to be visible within this package.
    instance.reminderManager = reminderManagerProvider.get();
  }

  public static MembersInjector<ReminderNotification> create(
      Provider<IReminderManager> reminderManagerProvider) {
    return new ReminderNotification_MembersInjector(reminderManagerProvider);
  }
}
