/*
 * Dagger members injector that fills ReminderStartup's reminderManager field from a provider each
 * time injectMembers runs; create is its factory.
 */
package com.dalvitro.cinematics.reminder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderStartup_MembersInjector implements MembersInjector<ReminderStartup> {
    private final Provider<IReminderManager> reminderManagerProvider;

    @Override
    public void injectMembers(ReminderStartup instance) {
        // Rejects a null receiver with a NullPointerException before touching the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the field directly, so it must stay accessible from this package.
        instance.reminderManager = reminderManagerProvider.get();
    }

    public static final MembersInjector<ReminderStartup> create(Provider<IReminderManager> reminderManagerProvider) {
        return new ReminderStartup_MembersInjector(reminderManagerProvider);
    }

    public ReminderStartup_MembersInjector(Provider<IReminderManager> reminderManagerProvider) {
        this.reminderManagerProvider = reminderManagerProvider;
    }
}
