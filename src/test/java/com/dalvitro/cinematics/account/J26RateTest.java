/*
 * Tests rating and unrating a movie from the ratings row of its details screen under Robolectric.
 * The test signs in and turns on the preference that takes a rated title off the watchlist. It
 * then opens movie 10007 and waits for the RatingsView to load that movie's account state. It
 * rates the movie 8 and then 0. The rate helper drives one round of the rating dialog and returns
 * the dialog, so the test can still read its positive button text after it has closed.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.views.RatingsView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J26 rate and unrate a movie from the ratings row of its Info tab.
 */
@RunWith(RobolectricTestRunner.class)
public class J26RateTest {

    /**
     * Jobs.server() runs once, before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /** Opens the rating dialog, sets the bar and presses the positive button; waits for the dialog to close. */
    private static MaterialDialog rate(RatingsView ratings, float value) {
        // Remembers the window of whichever dialog was shown last, so the wait below can tell a
        // new rating dialog from one left over by an earlier call; it is null when no dialog has
        // been shown yet.
        View previous = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ratings.getRatingContainer().performClick();
        // Both checks are needed: on the second call to rate, the latest dialog is already a
        // MaterialDialog from the first call, and only the different decor view shows that a new
        // one has opened.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().getWindow().getDecorView() != previous, 5000);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((SimpleRatingBar) dialog.getCustomView().findViewById(R.id.account_rating)).setRating(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the dialog to close, so the caller's checks see what the positive press did.
        Jobs.waitUntil(() -> !dialog.isShowing(), 5000);
        return dialog;
    }

    @Test
    public void J26_rateThenUnrateFromTheInfoTab() throws Exception {
        SignedIn.signIn(new Intent());
        // commit() writes synchronously, so the preference is in place before the details screen
        // opens and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cinematics", Context.MODE_PRIVATE).edit()
                .putBoolean("preference_auto_remove_watchlist", true).commit();
        MovieDetailsActivity details = J25FavoriteWatchlistTest.details(10007);
        RatingsView[] ratings = new RatingsView[1];
        // The one-element array lets the lambda keep the view it finds. The wait ends only once
        // that view's account state belongs to movie 10007, not to an earlier or empty state.
        Jobs.waitUntil(() -> (ratings[0] = ScreenText.view(details.getWindow().getDecorView(), RatingsView.class)) != null
                && ratings[0].getAccountState() != null && ratings[0].getAccountState().getId() == 10007, 5000);
        assertEquals(details.getString(R.string.Rate), ratings[0].getRating().getText().toString());
        // Puts the movie on the watchlist so the next step can show that rating it removes it
        // again, as the preference set above asks.
        details.getWatchlistManager().addItem(10007, "movie");

        rate(ratings[0], 8f);
        assertEquals(8f, ratings[0].getRatingsManager().getRating(10007, "movie").getRating(), 0f);
        assertFalse(details.getWatchlistManager().isInWatchlist(10007, "movie"));

        // A rating of 0 is the unrate case: the dialog's positive button reads Unrate, and
        // afterwards the ratings manager holds no rating for the movie.
        MaterialDialog unrate = rate(ratings[0], 0f);
        assertEquals(details.getString(R.string.Unrate), unrate.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertNull(ratings[0].getRatingsManager().getRating(10007, "movie"));
    }
}
