/*
 * Tests the recommendations screen opened from the drawer. Because titles the account already has
 * are not recommended, the test first clears every movie from the account's favourites, watchlist
 * and ratings. It then favourites one movie and one show to base recommendations on, opens the
 * screen, and checks that both the movie tab and the TV tab show rows.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRecommendationsFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRecommendationsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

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
        // Titles the account already has are not recommended, so the movies other tests added go first.
        forgetMovies();
        // Favourites movie 10001 and show 7003 after the clear-out, so recommendations have one
        // title of each kind to start from.
        TestAccount.api("POST", "/3/account/x/favorite", "{\"media_type\":\"movie\",\"media_id\":10001,\"favorite\":true}");
        TestAccount.api("POST", "/3/account/x/favorite", "{\"media_type\":\"tv\",\"media_id\":7003,\"favorite\":true}");
        Fragment screen = AccountScreens.open(R.id.nav_recommendations);

        // The movie tab and the TV tab are each expected to have at least one row.
        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountMovieRecommendationsFragment.class)) > 0);
        assertTrue(AccountScreens.rows(AccountScreens.tab(screen, AccountTVShowRecommendationsFragment.class)) > 0);
    }

    /** Takes every movie out of the account's favourites, watchlist and ratings on the stand-in. */
    private static void forgetMovies() throws Exception {
        // The list names are the path segments of the account's movie lists on the server.
        for (String list : new String[] {"favorites", "watchlist", "rated"}) {
            JsonArray page;
            // Page 1 is fetched again after each pass, because the movies removed in that pass no
            // longer appear and later movies move up to page 1; the loop stops when page 1 comes
            // back empty.
            while ((page = TestAccount.api("GET", "/4/account/x/movie/" + list + "?page=1", null)
                    .getAsJsonArray("results")).size() > 0) {
                for (JsonElement movie : page) {
                    int id = movie.getAsJsonObject().get("id").getAsInt();
                    // Rated movies are removed by deleting the rating, while the other two lists
                    // are changed by posting the flag set to false.
                    if ("rated".equals(list)) {
                        TestAccount.api("DELETE", "/3/movie/" + id + "/rating", null);
                    } else {
                        // The request field is "favorite" for the "favorites" list and "watchlist"
                        // for the watchlist, so the JSON reads for example
                        // {"media_type":"movie","media_id":10001,"favorite":false}.
                        String field = "favorites".equals(list) ? "favorite" : "watchlist";
                        TestAccount.api("POST", "/3/account/x/" + field,
                                "{\"media_type\":\"movie\",\"media_id\":" + id + ",\"" + field + "\":false}");
                    }
                }
            }
        }
    }
}
