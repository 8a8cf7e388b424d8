package com.dalvitro.cinematics.preferences;

/**
 * A store of the user's preferences, bound by {@code UserModule}. Nothing reads from it yet, so it
 * declares no members.
 */
public interface PreferenceStore {
}
