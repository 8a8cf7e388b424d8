/*
 * Covers the main screen's movie tabs: the first page loads, paging continues until an empty page
 * sets the no-results flag, a refresh replaces the rows, and a row click opens details. The tab
 * helper finds the TabsFragment, switches its ViewPager to a position and gets that position's
 * fragment from the adapter; positions 0, 3 and 5 are cast to now playing, upcoming and top rated.
 * Each test waits on adapter counts, so loads may finish after the calls that start them.
 */
package com.dalvitro.cinematics.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.fragments.NowPlayingFragment;
import com.dalvitro.cinematics.ui.fragments.TabsFragment;
import com.dalvitro.cinematics.ui.fragments.TopRatedFragment;
import com.dalvitro.cinematics.ui.fragments.UpcomingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J5: the movie tabs of the main screen load their first page, page on, refresh and open details.
 */
@RunWith(RobolectricTestRunner.class)
public class J5MovieTabsTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /** Finds the fragment shown in the main screen's movie tab pager at the given position. */
    static Fragment tab(MainActivity main, int position) {
        TabsFragment tabs = null;
        // Keeps the last TabsFragment found; if there is none, tabs stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabsFragment) {
                tabs = (TabsFragment) f;
            }
        }
        ViewPager pager = tabs.getViewPager();
        // Switches without smooth scrolling, so the page changes at once.
        pager.setCurrentItem(position, false);
        Jobs.waitUntil(() -> true, 0);
        // Returns whatever fragment the adapter holds for that position.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void J5_topRatedPagesOnUntilAnEmptyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopRatedFragment topRated = (TopRatedFragment) tab(main, 5);
        RecyclerView list = topRated.getLeastView();
        // The first page holds exactly 20 rows.
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() == 20, 5000);
        topRated.getEndlessListener().onLoadMore(2);
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() > 20, 5000);
        assertFalse(topRated.getNoResultsFound());
        // After page 3 the test waits for the no-results flag, so a page past the last must set
        // it.
        topRated.getEndlessListener().onLoadMore(3);
        Jobs.waitUntil(() -> topRated.getNoResultsFound(), 5000);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void J5_upcomingRetriesWithRegionUsWhenPageOneIsEmpty() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpcomingFragment upcoming = (UpcomingFragment) tab(main, 3);
        // the stand-in has no German release dates: the rows come from the US retry
        Jobs.waitUntil(() -> upcoming.getLeastView().getAdapter().getItemCount() > 0, 5000);
    }

    @Test
    public void J5_nowPlayingLoadsPagesAndOpensDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NowPlayingFragment nowPlaying = (NowPlayingFragment) tab(main, 0);
        RecyclerView list = nowPlaying.getLeastView();
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        int firstPage = list.getAdapter().getItemCount();

        nowPlaying.getEndlessListener().onLoadMore(2);
        // Page 2 of now playing sets the no-results flag.
        Jobs.waitUntil(() -> nowPlaying.getNoResultsFound(), 5000);

        // Setting refreshing first means the wait below can only pass once the refresh has
        // switched it off.
        nowPlaying.getSwipeRefreshLayout().setRefreshing(true);
        nowPlaying.loadData(1, true);
        Jobs.waitUntil(() -> !nowPlaying.getSwipeRefreshLayout().isRefreshing(), 5000);
        // Loading page 1 with refresh replaces the rows: the count returns to the first page's
        // size instead of growing.
        assertEquals(firstPage, list.getAdapter().getItemCount());

        // Specs of 0 are UNSPECIFIED; the layout that follows makes the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // signed out, the rows offer no edit popup and show no favourite or watchlist mark
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        for (int id : new int[] {R.id.title_popout, R.id.account_favorite_container, R.id.account_watchlist_container}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row click started, read from the activity's shadow.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The clicked movie travels as a Parcelable extra under the key "moovie".
        assertTrue(started.getParcelableExtra("moovie") instanceof Movie);
    }
}
