/*
 * Robolectric tests that set premium, build the main screen and a movie details screen, and read
 * the visibility of the R.id.ad_view banner on both. The banners must be VISIBLE when not premium
 * and GONE when premium. The @After method sets premium back to false after each test.
 */
package com.dalvitro.cinematics.premium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

/**
 * J43: the banner of the main tabs and of the movie details shows while not premium, and stays
 * hidden when premium.
 */
@RunWith(RobolectricTestRunner.class)
public class J43AdsTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /**
     * Puts the shared user manager back to unpaid so the flag a test sets does not reach the next
     * test.
     */
    @After
    public void unpaid() {
        ((CinematicsApplication) RuntimeEnvironment.getApplication()).userManager.setPremium(false);
    }

    /**
     * The premium flag is set before either activity is built, so both screens see it when they
     * set up their banners.
     */
    private static int[] banners(boolean premium) {
        ((CinematicsApplication) RuntimeEnvironment.getApplication()).userManager.setPremium(premium);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(main, MovieDetailsActivity.class)
                .putExtra("moovie", new Movie(10004, "", "", LocalDate.now().minusDays(3)));
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // The banner state is read only after the movie has loaded and the looper is idled, so
        // late view changes are included.
        Jobs.waitUntil(() -> details.getMovieObservable().getValue() != null, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the main screen's banner visibility, index 1 the details screen's.
        return new int[] {main.findViewById(R.id.ad_view).getVisibility(),
                details.findViewById(R.id.ad_view).getVisibility()};
    }

    @Test
    public void J43_bannersShowWhenNotPremium() {
        int[] shown = banners(false);
        assertEquals(View.VISIBLE, shown[0]);
        assertEquals(View.VISIBLE, shown[1]);
    }

    @Test
    public void bannersSkippedWhenPremium() {
        int[] shown = banners(true);
        assertEquals(View.GONE, shown[0]);
        assertEquals(View.GONE, shown[1]);
    }
}
