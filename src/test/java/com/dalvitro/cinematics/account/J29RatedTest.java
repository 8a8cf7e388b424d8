package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRatedFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRatedFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J29: the rated screen from the drawer, signed in on the stand-in; the TV tab shows page 1 once.
 */
@RunWith(RobolectricTestRunner.class)
public class J29RatedTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J29_ratedShowsMoviesAndEachShowOnce() throws Exception {
        TestAccount.signIn();
        TestAccount.api("POST", "/3/movie/10022/rating", "{\"value\":9.0}");
        TestAccount.api("POST", "/3/tv/7003/rating", "{\"value\":8.5}");
        int shows = TestAccount.api("GET", "/4/account/x/tv/rated?page=1", null).get("results").getAsJsonArray().size();
        Fragment screen = AccountScreens.open(R.id.nav_rated);

        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountMovieRatedFragment.class)) > 0);
        AccountTVShowRatedFragment tv = AccountScreens.tab(screen, AccountTVShowRatedFragment.class);
        AccountScreens.rows(tv);
        // Time for a second load of page 1 to arrive, if one was sent.
        Thread.sleep(500);
        Jobs.waitUntil(() -> true, 100);
        assertEquals(shows, tv.listAdapter.getItemCount());
    }
}
