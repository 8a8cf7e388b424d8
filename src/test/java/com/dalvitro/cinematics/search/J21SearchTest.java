/*
 * Drives the search screen in Robolectric. One test reaches SearchActivity through the intent the
 * drawer sends from MainActivity, types a query, waits for the movie, people and TV show tabs to
 * fill, then taps the first row of each. Another test checks the no-results view and clearing, and
 * a third checks that the query survives recreation. Small helpers pull each tab's RecyclerView
 * out of its fragment, count adapter rows, and lay a list out by hand so its first row can be
 * clicked.
 */
package com.dalvitro.cinematics.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.activities.SearchActivity;
import com.dalvitro.cinematics.ui.fragments.ActorSearchFragment;
import com.dalvitro.cinematics.ui.fragments.MovieSearchFragment;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSearchFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J21: Search from the drawer; typed text searches movies, people and TV shows in three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class J21SearchTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J21_searchFillsThreeTabsAndTapsOpenDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onDrawerItemSelected(main.getNavigationView().getMenu().findItem(R.id.nav_search));
        // The drawer item starts the search screen by intent; building SearchActivity from that
        // intent gives it the same extras the app sends.
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();

        // With submit set to false the text is set without submitting, so the movie tab is
        // expected to load from the text change alone.
        search.getSearchView().setQuery("ar", false);
        Jobs.waitUntil(() -> rows(movies(search)) > 0, 5000);
        // The field fills the toolbar beside its close button and shows the typed words.
        TextView field = search.getSearchView().findViewById(
                search.getResources().getIdentifier("search_src_text", "id", "android"));
        // The search view is expected to take more than half the toolbar width, and its inner
        // search_src_text field, found by its framework id, to have a nonzero width.
        assertTrue(search.getSearchView().getWidth() > search.findViewById(R.id.toolbar).getWidth() / 2);
        assertTrue(field.getWidth() > 0);
        assertEquals("ar", field.getText().toString());
        // The other tabs take the query when they are shown.
        search.getViewPager().setCurrentItem(1);
        Jobs.waitUntil(() -> rows(people(search)) > 0, 5000);
        search.getViewPager().setCurrentItem(2);
        Jobs.waitUntil(() -> rows(shows(search)) > 0, 5000);

        assertTrue(ScreenText.texts(people(search)).contains("Ada Marlow"));
        // Each assertOpens call reads the next started activity, so the taps are checked one at a
        // time.
        assertOpens(search, movies(search), MovieDetailsActivity.class);
        assertOpens(search, people(search), ActorDetailsActivity.class);
        assertOpens(search, shows(search), TvShowDetailsActivity.class);
    }

    @Test
    public void J21_noHitsShowNoResultsAndEmptyQueryClears() {
        // Built without an intent, since this test does not go through the drawer.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        MovieSearchFragment movieTab = ScreenText.fragment(search, MovieSearchFragment.class);

        search.getSearchView().setQuery("qqzzxx", false);
        // A query with no hits is expected to show the no-results view together with an empty
        // list.
        Jobs.waitUntil(() -> movieTab.getNoResultsFound().getVisibility() == View.VISIBLE, 5000);
        assertEquals(0, rows(movies(search)));

        search.getSearchView().setQuery("ar", false);
        Jobs.waitUntil(() -> rows(movies(search)) > 0, 5000);
        assertEquals(View.GONE, movieTab.getNoResultsFound().getVisibility());

        // An empty query empties the list, and the no-results view must stay gone.
        search.getSearchView().setQuery("", false);
        Jobs.waitUntil(() -> rows(movies(search)) == 0, 5000);
        assertEquals(View.GONE, movieTab.getNoResultsFound().getVisibility());
    }

    @Test
    public void J21_queryKeptAcrossRotation() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        controller.get().getSearchView().setQuery("Rust", false);
        Jobs.waitUntil(() -> rows(movies(controller.get())) > 0, 5000);

        // recreate rebuilds the activity, and controller.get then returns the new instance; the
        // wait covers its search view not being set yet.
        controller.recreate();
        Jobs.waitUntil(() -> controller.get().getSearchView() != null, 5000);
        assertEquals("Rust", controller.get().getSearchView().getQuery().toString());
    }

    private static RecyclerView movies(SearchActivity search) {
        return ScreenText.fragment(search, MovieSearchFragment.class).getLeastView();
    }

    private static RecyclerView people(SearchActivity search) {
        return ScreenText.fragment(search, ActorSearchFragment.class).getLeastView();
    }

    private static RecyclerView shows(SearchActivity search) {
        return ScreenText.fragment(search, TVShowSearchFragment.class).getLeastView();
    }

    private static int rows(RecyclerView list) {
        // Returns zero while the list or its adapter is still null, so waits can poll before the
        // fragment has loaded.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void assertOpens(SearchActivity search, RecyclerView list, Class<?> details) {
        // Lays the list out at 1080x1920 by hand so a holder exists for position 0; without a
        // layout, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(details.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
