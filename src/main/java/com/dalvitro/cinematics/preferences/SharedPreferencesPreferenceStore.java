package com.dalvitro.cinematics.preferences;

import android.content.SharedPreferences;

/**
 * A {@link PreferenceStore} kept in the given {@link SharedPreferences}.
 */
public class SharedPreferencesPreferenceStore implements PreferenceStore {

    private final SharedPreferences sharedPreferences;

    /**
     * @param sharedPreferences The preferences the store is kept in.
     */
    public SharedPreferencesPreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
