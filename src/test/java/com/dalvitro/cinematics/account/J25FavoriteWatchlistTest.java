/*
 * Tests the account writes from the movie details FABs and from a list row's popup menu, and the
 * handling of a lapsed or rejected session, all against the server that Jobs.server() starts.
 * Signed-in tests start with SignedIn.signIn. Screens are built directly with Robolectric and
 * waited on with Jobs.waitUntil, because account states and write results reach the main looper
 * from background work. Each FAB keeps its current state as a Boolean view tag stored under its
 * own view id; toggle() and the tests read that tag. The signed-out test checks that the FABs open
 * sign-in, and the two J24 tests cover a lapsed token at load time and a token that a write then
 * rejects.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.ui.activities.LoginActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.views.RatingsView;
import com.github.clans.fab.FloatingActionButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J25 favourite / watchlist toggles from the movie details FABs, and J24's end of the session on
 * an HTTP 401.
 */
@RunWith(RobolectricTestRunner.class)
public class J25FavoriteWatchlistTest {

    /**
     * Runs before Robolectric creates each test's application, so the app is pointed at the server
     * from the start.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /** The details screen as a list row opens it. */
    static MovieDetailsActivity details(int id) {
        // Only the id is set on the Movie handed to the screen.
        Movie movie = new Movie();
        movie.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("moovie", movie);
        // setup() runs the whole create-to-resume lifecycle, so the FABs exist when this returns.
        return Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    }

    /** Clicks the button once its state from account_states is in, and waits for the write. */
    private static boolean toggle(FloatingActionButton button, int tag) {
        // A null tag means the account state has not arrived yet, and a click then would toggle
        // from an unknown state.
        Jobs.waitUntil(() -> button.getTag(tag) != null, 5000);
        boolean before = (Boolean) button.getTag(tag);
        button.performClick();
        // The tag flips only once the write has completed; false before the click means true
        // after, and that new state is returned.
        Jobs.waitUntil(() -> button.getTag(tag).equals(!before), 5000);
        return !before;
    }

    @Test
    public void J25_favouriteAndWatchlistFromTheDetailsFab() throws Exception {
        SignedIn.signIn(new Intent());
        MovieDetailsActivity details = details(10002);

        boolean favourite = toggle(details.getFavoriteButton(), R.id.favoriteButton);
        // The local store must agree with the button; a favourite shows the Remove label and the
        // heart colour, a non-favourite shows Add on the gray background.
        assertEquals(favourite, details.getFavoriteManager().isFavorite(10002, "movie"));
        assertEquals(details.getString(favourite ? R.string.Fab_Favorite_Remove : R.string.Fab_Favorite_Add),
                details.getFavoriteButton().getLabelText());
        assertEquals(details.getResources().getColor(favourite ? R.color.ColorHeart : R.color.grayBackgroundColor),
                details.getFavoriteButton().getColorNormal());

        // The same check for the watchlist button, against the local watchlist and the button's
        // label.
        boolean listed = toggle(details.getWatchlistButton(), R.id.watchlistButton);
        assertEquals(listed, details.getWatchlistManager().isInWatchlist(10002, "movie"));
        assertEquals(details.getString(listed ? R.string.Fab_Watchlist_Remove : R.string.Fab_Watchlist_Add),
                details.getWatchlistButton().getLabelText());

        // The stand-in kept the writes: a new screen starts from them.
        MovieDetailsActivity again = details(10002);
        // The second screen's tags come from its own account-state load, so they show what the
        // server kept.
        Jobs.waitUntil(() -> again.getFavoriteButton().getTag(R.id.favoriteButton) != null, 5000);
        assertEquals(favourite, again.getFavoriteButton().getTag(R.id.favoriteButton));
        assertEquals(listed, again.getWatchlistButton().getTag(R.id.watchlistButton));
    }

    /**
     * Depth-first search for a shown view, matched by class when id is 0 and by view id otherwise;
     * isShown() requires the view and all its ancestors to be visible and attached to a window.
     */
    private static View find(View view, Class<?> cls, int id) {
        if ((id == 0 ? cls.isInstance(view) : view.getId() == id) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the row's popup menu; the list it shows and the position of its favourite item. */
    private static Object[] popupFavourite(View popout) {
        // Remembered so the wait below can tell the new popup from an earlier one, as on the
        // second call in the popup test.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popout.performClick();
        PopupWindow[] window = new PopupWindow[1];
        // A lambda cannot assign a local variable, so the one-element array carries the window out
        // of the wait.
        Jobs.waitUntil(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != before, 5000);
        // The popup lists its menu items in a ListView whose adapter yields MenuItem objects.
        ListView list = (ListView) find(window[0].getContentView(), ListView.class, 0);
        // Searched by item id, so the returned position fits whatever items the popup shows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == R.id.edit_favorite) {
                return new Object[] {list, i};
            }
        }
        throw new AssertionError("no favourite item");
    }

    @Test
    public void J25_favouriteFromTheListItemPopup() throws Exception {
        SignedIn.signIn(new Intent());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] popout = new View[1];
        // The row's popout button appears only once the list has laid-out rows, so this also waits
        // for the list to load.
        Jobs.waitUntil(() -> (popout[0] = find(main.getWindow().getDecorView(), View.class, R.id.title_popout)) != null, 5000);
        // signed in with sync on, the rows show the favourite and watchlist marks
        assertNotNull(find(main.getWindow().getDecorView(), View.class, R.id.account_favorite_container));
        assertNotNull(find(main.getWindow().getDecorView(), View.class, R.id.account_watchlist_container));

        Object[] popup = popupFavourite(popout[0]);
        ListView list = (ListView) popup[0];
        int position = (Integer) popup[1];
        MenuItem item = (MenuItem) list.getAdapter().getItem(position);
        // The expected state after the click is the opposite of the item's current check mark.
        boolean favourite = !item.isChecked();
        // Clicks the row through the list's item click listener, passing the menu item's id.
        list.performItemClick(null, position, item.getItemId());
        // The check mark changes only once the write result has arrived.
        Jobs.waitUntil(() -> item.isChecked() == favourite, 5000);
        // A checked item carries the Remove text, the same string the FAB shows for a favourite.
        assertEquals(main.getString(favourite ? R.string.Fab_Favorite_Remove : R.string.Fab_Favorite_Add), item.getTitle());

        // The next popup starts from the local store.
        Object[] next = popupFavourite(popout[0]);
        assertEquals(favourite, ((MenuItem) ((ListView) next[0]).getAdapter().getItem((Integer) next[1])).isChecked());
    }

    @Test
    public void J25_signedOutTheFabsOpenSignIn() {
        MovieDetailsActivity details = details(10002);
        // With no one signed in, each click queues a LoginActivity start; each is taken off the
        // queue as it is checked.
        details.getFavoriteButton().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        details.getWatchlistButton().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void J24_detailsOpenWithALapsedSession() throws Exception {
        // Signs in, then replaces the session token before the details screen loads.
        SignedIn.signIn(new Intent()).get().getUserManager().setSessionToken("lapsed");
        MovieDetailsActivity details = details(10004);
        // Waits for the account value and the RatingsView; the extra idle then runs anything
        // posted after them.
        Jobs.waitUntil(() -> details.getAccountObservable().hasValue()
                && ScreenText.view(details.getWindow().getDecorView(), RatingsView.class) != null, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the lapsed token the ratings view holds no account state, yet the details screen
        // stays open.
        assertNull(ScreenText.view(details.getWindow().getDecorView(), RatingsView.class).getAccountState());
        assertFalse(details.isFinishing());
    }

    @Test
    public void J24_unauthorizedEndsTheSession() throws Exception {
        SignedIn.signIn(new Intent());
        MovieDetailsActivity details = details(10003);
        // Waits for the first account state so the click below is a real toggle.
        Jobs.waitUntil(() -> details.getFavoriteButton().getTag(R.id.favoriteButton) != null, 5000);
        // Local entries for another movie, 10001, show that the session's end clears the whole
        // local store and not just this movie.
        details.getFavoriteManager().addFavorite(10001, "movie");
        details.getWatchlistManager().addItem(10001, "movie");
        // The token is replaced after the screen has loaded, so the click's write is the request
        // that gets rejected.
        details.getUserManager().setSessionToken("expired");

        details.getFavoriteButton().performClick();
        // The Unauthorized toast shows that the rejection was handled before the state is checked.
        Jobs.waitUntil(() -> details.getString(R.string.Unauthorized).equals(ShadowToast.getTextOfLatestToast()), 5000);

        // After the rejection the token is empty, the local favourites and watchlist no longer
        // hold 10001, and MainActivity is started with the NEW_TASK flag.
        assertTrue(details.getUserManager().getSessionToken().isEmpty());
        assertFalse(details.getFavoriteManager().isFavorite(10001, "movie"));
        assertFalse(details.getWatchlistManager().isInWatchlist(10001, "movie"));
        Intent main = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
