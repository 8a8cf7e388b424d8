/*
 * Checks that the favourites, watchlist and rated syncs replace the local Realm stores with the
 * account's state on the server. The test writes that state over HTTP: 30 favourite movies plus
 * one TV show, two watchlist entries and two ratings. It also seeds each local store with an entry
 * for id 99999 that the server never has. It runs the three services one after another and asserts
 * that the local-only entries are gone and every server entry is present. A second test drains the
 * services that sign-in started, then checks that SplashActivity starts RatedSync only while the
 * user is unlocked and sync is on.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.RealmFavoritesStore;
import com.dalvitro.cinematics.data.RealmRatingsStore;
import com.dalvitro.cinematics.data.RealmWatchlistStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.syncs.FavoritesSync;
import com.dalvitro.cinematics.syncs.RatedSync;
import com.dalvitro.cinematics.syncs.WatchlistSync;
import com.dalvitro.cinematics.ui.activities.SplashActivity;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J34 the three background syncs, and the splash screen that starts the rated one.
 */
@RunWith(RobolectricTestRunner.class)
public class J34SyncsTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /**
     * The application's UserManager, which holds the session and access token that the writes
     * below use.
     */
    private static UserManager user() {
        return CinematicsApplication.Companion.fromContext(RuntimeEnvironment.getApplication()).getUserManager();
    }

    /** A write another client of the account makes on the stand-in. */
    private static void write(String path, String body) throws Exception {
        // Picks the query separator: "/3/movie/10006/rating" has no "?", so it becomes
        // "/3/movie/10006/rating?session_id=…"; a path that already has a query gets "&" instead.
        String sep = path.contains("?") ? "&" : "?";
        // The v3 session goes in the query and the v4 access token goes as the Bearer header, so
        // one helper serves both API versions.
        SignedIn.http("POST", path + sep + "session_id=" + user().getSessionToken(), user().getAccessToken(), body);
    }

    /**
     * For example, mark("movie", 10005, "watchlist") gives
     * {"media_type":"movie","media_id":10005,"watchlist":true}.
     */
    private static String mark(String type, int id, String which) {
        return "{\"media_type\":\"" + type + "\",\"media_id\":" + id + ",\"" + which + "\":true}";
    }

    @Test
    public void J34_theSyncsReplaceTheLocalStoresFromEveryPage() throws Exception {
        SignedIn.signIn(new Intent());
        String account = "/3/account/" + user().getAccount().getId();
        // 30 favourite movies make two pages.
        for (int id = 10001; id <= 10030; id++) {
            write(account + "/favorite", mark("movie", id, "favorite"));
        }
        write(account + "/favorite", mark("tv", 7001, "favorite"));
        write(account + "/watchlist", mark("movie", 10005, "watchlist"));
        write(account + "/watchlist", mark("tv", 7002, "watchlist"));
        write("/3/movie/10006/rating", "{\"value\":7.5}");
        write("/3/tv/7003/rating", "{\"value\":6}");

        FavoritesStore favorites = new RealmFavoritesStore(Realm.getDefaultInstance());
        WatchlistStore watchlist = new RealmWatchlistStore(Realm.getDefaultInstance());
        // The ratings store is built over the same Realm and also takes the user state and the
        // watchlist store.
        RatingsStore ratings = new RealmRatingsStore(Realm.getDefaultInstance(), user(), watchlist);
        // Id 99999 exists only locally, so it survives a sync only if the sync merges rather than
        // replaces.
        favorites.addFavorite(99999, "movie");
        watchlist.addItem(99999, "tv");
        ratings.addRating(99999, 3f, "movie");

        // Each service's work runs directly on the test thread, one after another, so the
        // assertions below read finished stores with no waiting.
        Robolectric.buildIntentService(FavoritesSync.class).create().handleIntent();
        Robolectric.buildIntentService(WatchlistSync.class).create().handleIntent();
        Robolectric.buildIntentService(RatedSync.class).create().handleIntent();

        assertFalse(favorites.isFavorite(99999, "movie"));
        for (int id = 10001; id <= 10030; id++) {
            assertTrue("favourite " + id, favorites.isFavorite(id, "movie"));
        }
        assertTrue(favorites.isFavorite(7001, "tv"));
        assertFalse(watchlist.isInWatchlist(99999, "tv"));
        assertTrue(watchlist.isInWatchlist(10005, "movie"));
        assertTrue(watchlist.isInWatchlist(7002, "tv"));
        assertNull(ratings.getRating(99999, "movie"));
        // A delta of 0 works because 7.5 and 6 are exact in float.
        assertEquals(7.5f, ratings.getRating(10006, "movie").getRating(), 0f);
        assertEquals(6f, ratings.getRating(7003, "tv").getRating(), 0f);
    }

    /**
     * Pops the next service intent the application started; it returns null once none are left.
     */
    private static Intent nextService() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void J34_splashStartsRatedSyncOnlyWhenSyncIsOnAndNotLocked() throws Exception {
        SignedIn.signIn(new Intent());
        // The empty loop consumes every service the sign-in started, so the next intent read after
        // building the splash is the splash's own.
        while (nextService() != null) {
            // the syncs the sign-in started
        }

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(RatedSync.class.getName(), nextService().getComponent().getClassName());

        // Locked with sync still on: the splash must start nothing.
        user().setLocked(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(nextService());

        user().setLocked(false);
        // Unlocked again but with sync off, which isolates the second condition.
        user().setSyncEnabled(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(nextService());
    }
}
