/*
 * Tests the favourites screen opened from the drawer, and account-list behaviour shared with the
 * watchlist, rated and recommendations screens. Each signed-in test first marks titles as
 * favourites through TestAccount.api. It then opens the screen with AccountScreens.open and picks
 * a tab fragment with AccountScreens.tab. AccountScreens.rows returns that tab's row count. The
 * checks cover sorting, a sync from the options menu, a blank session token and the signed-out
 * drawer.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.material.navigation.NavigationView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.ui.activities.LoginActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.fragments.AccountMovieFavoritesFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowFavoritesFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * J27: the favourites screen from the drawer, and the account-list rules it shares with J28-J30:
 * sorting reloads page 1, sync replaces the local store of one type, a blank session asks to
 * connect to TMDB, signed out their drawer items lead to the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class J27FavoritesTest {

    /**
     * Jobs.server() runs once, before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J27_favoritesShowMoviesAndShowsAndOpenDetails() throws Exception {
        TestAccount.signIn();
        // The account is given one favourite movie (10001) and one favourite show (7002), so both
        // tabs have at least one row.
        TestAccount.api("POST", "/3/account/x/favorite", "{\"media_type\":\"movie\",\"media_id\":10001,\"favorite\":true}");
        TestAccount.api("POST", "/3/account/x/favorite", "{\"media_type\":\"tv\",\"media_id\":7002,\"favorite\":true}");
        Fragment screen = AccountScreens.open(R.id.nav_favorites);

        AccountMovieFavoritesFragment movies = AccountScreens.tab(screen, AccountMovieFavoritesFragment.class);
        assertTrue(AccountScreens.rows(movies) > 0);
        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountTVShowFavoritesFragment.class)) > 0);

        // Tapping the first movie row starts the details activity; the started intent is read from
        // the application's shadow rather than run.
        AccountScreens.tapFirst(movies);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries its movie under the extra key "moovie", spelled as the
        // activity reads it.
        assertTrue(details.hasExtra("moovie"));
    }

    @Test
    public void sortingReloadsPageOneInPlaceOfTheRows() throws Exception {
        TestAccount.signIn();
        TestAccount.api("POST", "/3/account/x/favorite", "{\"media_type\":\"movie\",\"media_id\":10001,\"favorite\":true}");
        AccountMovieFavoritesFragment movies = AccountScreens.tab(AccountScreens.open(R.id.nav_favorites),
                AccountMovieFavoritesFragment.class);
        int before = AccountScreens.rows(movies);

        // Pushing 1 into the sorting subject is how the test picks a sort option; the wait below
        // lasts until rows are back in the adapter.
        movies.getSortingSelectionSubject().onNext(1);
        Jobs.waitUntil(() -> movies.listAdapter.getItemCount() > 0, 5000);

        assertEquals(1, movies.getSortOptionSelector().getSort());
        // An unchanged row count shows that page 1 replaced the old rows rather than being
        // appended to them.
        assertEquals(before, movies.listAdapter.getItemCount());
    }

    @Test
    public void movieSyncReplacesOnlyTheMovieFavorites() throws Exception {
        TestAccount.signIn();
        TestAccount.api("POST", "/3/account/x/favorite", "{\"media_type\":\"movie\",\"media_id\":10001,\"favorite\":true}");
        AccountMovieFavoritesFragment movies = AccountScreens.tab(AccountScreens.open(R.id.nav_favorites),
                AccountMovieFavoritesFragment.class);
        // rows() is called here only so the first load finishes before the local store is changed.
        AccountScreens.rows(movies);
        FavoritesStore store = movies.getFavoriteManager();
        // A TV favourite and a movie favourite with id 99999 are added only locally. After a movie
        // sync the movie must be gone and the show must stay, because the sync replaces only the
        // movie entries.
        store.addFavorite(7005, "tv");
        store.addFavorite(99999, "movie");

        movies.onOptionsItemSelected(new RoboMenuItem(R.id.list_sync));
        // Waits for movie 10001, which is a favourite on the server, to appear in the local store
        // as the sign that the sync has finished.
        Jobs.waitUntil(() -> store.isFavorite(10001, "movie"), 8000);

        assertFalse(store.isFavorite(99999, "movie"));
        assertTrue(store.isFavorite(7005, "tv"));
    }

    @Test
    public void blankSessionAsksToConnectToTmdb() throws Exception {
        // An empty session token makes the favourites tab show a MaterialDialog instead of
        // loading.
        TestAccount.signIn().setSessionToken("");
        AccountScreens.tab(AccountScreens.open(R.id.nav_favorites), AccountMovieFavoritesFragment.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();

        // Pressing the dialog's positive button starts LoginActivity and leaves userManager with
        // no account.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, TestAccount.userManager().getAccount());
    }

    @Test
    public void signedOutTheAccountListItemsLeadToTheSignIn() {
        // MainActivity is built without signing in first.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Each of the four account-list drawer items returns false and starts LoginActivity;
        // getNextStartedActivity consumes one intent per pass, so each pass sees its own item's
        // intent.
        for (int item : new int[] {R.id.nav_favorites, R.id.nav_watchlist, R.id.nav_rated, R.id.nav_recommendations}) {
            assertFalse(activity.onDrawerItemSelected(nav.getMenu().findItem(item)));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Signed out, the drawer items open no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
