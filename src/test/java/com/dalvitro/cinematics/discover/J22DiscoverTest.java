/*
 * Drives the Discover screen opened from the main drawer. Helpers find the movie and TV tab lists,
 * count their adapter rows (zero while a list does not exist yet) and lay lists out so that rows
 * exist as child views. One test waits for both tabs and the genre list to fill, clicks the first
 * genre and checks that the movie tab shrinks to rows marked "Action". The other loads page 2,
 * changes the sort, and checks that the list drops back to exactly the first page's size in the
 * new order.
 */
package com.dalvitro.cinematics.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.discover.MovieDiscoverFragment;
import com.dalvitro.cinematics.ui.discover.TvShowDiscoverFragment;
import com.dalvitro.cinematics.ui.fragments.DiscoverFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J22: Discover from the drawer; the filters feed the movie and TV tabs, and each change reloads
 * them from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class J22DiscoverTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J22_filtersFeedMovieAndTvTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens Discover through the drawer handler, the same path a tap on the menu item takes.
        main.onDrawerItemSelected(main.getNavigationView().getMenu().findItem(R.id.nav_discover));
        // Waits until the fragment exists and both tabs and the genre list have rows; rows()
        // counts 0 while a list is still null.
        Jobs.waitUntil(() -> ScreenText.fragment(main, DiscoverFragment.class) != null
                && rows(movies(main)) > 0 && rows(shows(main)) > 0
                && rows(ScreenText.fragment(main, DiscoverFragment.class).getGenres()) > 0, 5000);
        DiscoverFragment discover = ScreenText.fragment(main, DiscoverFragment.class);
        assertEquals(main.getString(R.string.Discover), main.getSupportActionBar().getTitle());
        // The unfiltered row count, which the narrowed list must then fall below.
        int firstPage = rows(movies(main));
        // Titles are read before any filter, in the first page's default order.
        List<String> byPopularity = titles(movies(main));

        // A genre narrows the list: page 1 of that genre only.
        RecyclerView genres = discover.getGenres();
        // A RecyclerView makes its child views only when measured and laid out, so getChildAt(0)
        // needs this first.
        layout(genres);
        assertEquals("Action", ScreenText.texts(genres.getChildAt(0)).get(0));
        genres.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Fewer rows than the unfiltered first page shows that the genre filter took effect.
        Jobs.waitUntil(() -> rows(movies(main)) > 0 && rows(movies(main)) < firstPage, 5000);
        RecyclerView list = movies(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Checks each laid-out row, not each adapter item; rows outside the 4000-pixel height
            // are not checked.
            assertTrue(ScreenText.texts(list.getChildAt(i)).toString().contains("Action"));
        }
        assertEquals("Rustlight", byPopularity.get(0));
    }

    @Test
    public void J22_filterChangeReloadsFromPageOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onDrawerItemSelected(main.getNavigationView().getMenu().findItem(R.id.nav_discover));
        Jobs.waitUntil(() -> rows(movies(main)) > 0, 5000);
        int firstPage = rows(movies(main));

        // The next page, as the endless scroll asks for it.
        ScreenText.fragment(main, MovieDiscoverFragment.class).loadData(2, false);
        Jobs.waitUntil(() -> rows(movies(main)) > firstPage, 5000);

        // Sort by original title: page 1 again, in that order, nothing kept from before.
        ScreenText.fragment(main, DiscoverFragment.class).getSort().setSelection(0);
        // Equal to the first page's size again means the page 2 rows were dropped, not kept under
        // the new sort.
        Jobs.waitUntil(() -> rows(movies(main)) == firstPage, 5000);
        assertEquals("A Quiet Inventory", titles(movies(main)).get(0));
    }

    private static List<String> titles(RecyclerView list) {
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = ScreenText.texts(list.getChildAt(i));
            // remove(Object) drops only the first "Edit" text, after which the first remaining
            // text is taken as the title.
            texts.remove("Edit");
            titles.add(texts.get(0));
        }
        return titles;
    }

    /**
     * Returns null until the fragment and its view exist, which callers such as rows() must
     * accept.
     */
    private static RecyclerView movies(MainActivity main) {
        MovieDiscoverFragment f = ScreenText.fragment(main, MovieDiscoverFragment.class);
        return f == null || f.getView() == null ? null : f.getLeastView();
    }

    private static RecyclerView shows(MainActivity main) {
        TvShowDiscoverFragment f = ScreenText.fragment(main, TvShowDiscoverFragment.class);
        return f == null || f.getView() == null ? null : f.getLeastView();
    }

    private static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Fixed sizes of 1080 by 4000 pixels with EXACTLY specs; the tall height lets many rows be
     * bound as children at once.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
