/*
 * Supplies Dagger with a PreferenceStore that wraps the injected SharedPreferences.
 */
package com.dalvitro.cinematics.di;

import android.content.SharedPreferences;

import com.dalvitro.cinematics.preferences.PreferenceStore;
import com.dalvitro.cinematics.preferences.SharedPreferencesPreferenceStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the {@link PreferenceStore} backed by {@link SharedPreferences}.
 */
@Module
public class UserModule {

    /**
     * Singleton scope gives one shared wrapper per component; a SharedPreferences binding must
     * exist in that graph for Dagger to build it.
     */
    @Provides
    @Singleton
    PreferenceStore providePreferenceStore(SharedPreferences sharedPref) {
        return new SharedPreferencesPreferenceStore(sharedPref);
    }
}
