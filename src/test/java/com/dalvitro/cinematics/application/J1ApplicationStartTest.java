package com.dalvitro.cinematics.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RealmFavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.models.Account;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: the application starts under Robolectric with its component built, the user state
 * injected, Realm usable, and the user logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class J1ApplicationStartTest {

    @Test
    public void startsWithGraphRealmAndLoggedOutUser() {
        CinematicsApplication app = (CinematicsApplication) RuntimeEnvironment.getApplication();

        assertNotNull(app.dataComponent);
        assertSame(app.dataComponent, ApplicationHelper.getDataComponent(app));
        UserManager userManager = app.userManager;
        assertNotNull(userManager);
        assertFalse(userManager.isAccountLinked());
        assertEquals("", userManager.getSessionToken());

        // A session left from an earlier run is dropped by the next start.
        userManager.setAccount(new Account());
        userManager.setSessionToken("session-1");
        userManager.setAccessToken("token-1");
        app.onCreate();
        assertSame(userManager, app.userManager);
        assertNull(app.userManager.getAccount());
        assertFalse(app.userManager.isAuthenticated());
        assertEquals("", app.userManager.getAccessToken());

        FavoritesStore favorites = new RealmFavoritesStore(Realm.getDefaultInstance());
        favorites.addFavorite(550, "movie");
        assertTrue(favorites.isFavorite(550, "movie"));
        assertFalse(favorites.isFavorite(550, "tv"));
    }
}
