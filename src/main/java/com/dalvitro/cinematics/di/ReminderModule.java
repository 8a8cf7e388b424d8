package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.reminder.IReminderManager;
import com.dalvitro.cinematics.reminder.ReminderManager;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

/**
 * A dagger module that binds the reminder manager to its interface.
 */
@Module
public class ReminderModule {

    @Provides IReminderManager provideReminderManager(Realm realm) {
        return new ReminderManager(realm);
    }
}
