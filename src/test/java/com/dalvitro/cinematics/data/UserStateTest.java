/*
 * Pins down how SharedPreferencesUserManager and SharedPreferencesStore behave over one
 * SharedPreferences file that is emptied before each test. Values written by one instance are read
 * back by a new instance on the same file. Logout clears the account, both tokens and sync but
 * keeps premium, while clearSession ends authentication but leaves the account and access token. A
 * store built before another writer's change sees it only after reload.
 */
package com.dalvitro.cinematics.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvitro.cinematics.tmdb.models.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the user state rests on: values outlive the instance that wrote them, and logout and
 * clearSession drop only what they name.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStateTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // A file used only by this test; clearing it with commit, which writes before returning,
        // makes each test start from empty.
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("user-state-test", Context.MODE_PRIVATE);
        preferences.edit().clear().commit();
    }

    /**
     * Puts an account, both tokens and sync-on in place, the state the logout and clearSession
     * checks start from.
     */
    private void signIn(UserManager userManager) {
        userManager.setAccount(new Account());
        userManager.setSessionToken("session-1");
        userManager.setAccessToken("token-1");
        userManager.setSyncEnabled(true);
    }

    @Test
    public void valuesPersistAcrossInstances() {
        UserManager writer = new SharedPreferencesUserManager(preferences);
        signIn(writer);
        writer.setPremium(true);
        // Writes these keys straight into the file, past UserManager, to show that a new instance
        // reads them from storage.
        preferences.edit().putString("preference_language", "fr").putString("preference_image_quality", "high").commit();

        // A fresh instance on the same file, so every assert below reads persisted values, not
        // fields of the writer.
        UserManager reader = new SharedPreferencesUserManager(preferences);
        assertNotNull(reader.getAccount());
        assertEquals("session-1", reader.getSessionToken());
        assertEquals("token-1", reader.getAccessToken());
        assertTrue(reader.isReady());
        assertTrue(reader.isSyncEnabled());
        assertTrue(reader.isPremium());
        assertEquals("fr", reader.getLanguage());
        assertEquals("high", reader.getRegion());
    }

    @Test
    public void logoutForgetsTheAccountButKeepsSettings() {
        UserManager userManager = new SharedPreferencesUserManager(preferences);
        signIn(userManager);
        userManager.setPremium(true);

        userManager.logout();

        UserManager reader = new SharedPreferencesUserManager(preferences);
        assertNull(reader.getAccount());
        assertEquals("", reader.getSessionToken());
        assertEquals("", reader.getAccessToken());
        // Logout also turns sync off, while the premium flag set before it survives.
        assertFalse(reader.isSyncEnabled());
        assertTrue(reader.isPremium());
    }

    @Test
    public void clearSessionDropsOnlyTheSession() {
        UserManager userManager = new SharedPreferencesUserManager(preferences);
        signIn(userManager);

        userManager.clearSession();

        // Authentication ends, yet the account and the v4 access token are still there.
        assertFalse(userManager.isAuthenticated());
        assertNotNull(userManager.getAccount());
        assertEquals("token-1", userManager.getAccessToken());
    }

    @Test
    public void storeSeesOtherWritesAfterReload() {
        SharedPreferencesStore store = new SharedPreferencesStore(preferences);
        new SharedPreferencesUserManager(preferences).setPremium(true);
        // The store was built before the write and does not see it yet; only reload brings it in.
        assertFalse(store.isPremium());

        store.reload();
        assertTrue(store.isPremium());
    }
}
