/*
 * Tests the watchlist screen opened from the drawer by a signed-in account. The test puts movie
 * 10004 and show 7001 on the account's watchlist through TestAccount.api. It then opens the screen
 * and checks that both the movie tab and the TV tab show rows.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.fragments.AccountMovieWatchlistFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowWatchlistFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J28: the watchlist screen from the drawer, signed in on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class J28WatchlistTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J28_watchlistShowsMoviesAndShows() throws Exception {
        TestAccount.signIn();
        // One movie and one show are added so that each tab has something to show.
        TestAccount.api("POST", "/3/account/x/watchlist", "{\"media_type\":\"movie\",\"media_id\":10004,\"watchlist\":true}");
        TestAccount.api("POST", "/3/account/x/watchlist", "{\"media_type\":\"tv\",\"media_id\":7001,\"watchlist\":true}");
        // The watchlist screen is opened from the drawer item, as a user would open it.
        Fragment screen = AccountScreens.open(R.id.nav_watchlist);

        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountMovieWatchlistFragment.class)) > 0);
        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountTVShowWatchlistFragment.class)) > 0);
    }
}
