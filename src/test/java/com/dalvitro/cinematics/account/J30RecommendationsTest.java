package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRecommendationsFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRecommendationsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J30: the recommendations screen from the drawer, signed in on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class J30RecommendationsTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J30_recommendationsShowMoviesAndShows() throws Exception {
        TestAccount.signIn();
        TestAccount.api("POST", "/3/account/x/favorite", "{\"media_type\":\"tv\",\"media_id\":7003,\"favorite\":true}");
        Fragment screen = AccountScreens.open(R.id.nav_recommendations);

        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountMovieRecommendationsFragment.class)) > 0);
        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountTVShowRecommendationsFragment.class)) > 0);
    }
}
