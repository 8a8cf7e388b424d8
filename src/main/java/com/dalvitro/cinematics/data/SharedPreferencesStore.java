package com.dalvitro.cinematics.data;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The user state an activity holds as "localUserManager": it reads a copy of the preferences
 * taken when it is built and on each reload(), so values written elsewhere show after reload().
 * Its own writes go to the preferences and refresh the copy.
 */
public class SharedPreferencesStore extends SharedPreferencesUserManager {
    private Map<String, ?> values;

    @Inject
    public SharedPreferencesStore(SharedPreferences preferences) {
        super(preferences);
        reload();
    }

    /**
     * Takes a fresh copy of the stored values.
     */
    public void reload() {
        this.values = new HashMap<>(preferences.getAll());
    }

    @Override
    protected String readString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    protected boolean readBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Override
    protected void write(SharedPreferences.Editor editor) {
        super.write(editor);
        reload();
    }
}
