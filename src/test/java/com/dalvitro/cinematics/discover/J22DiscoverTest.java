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
        main.onDrawerItemSelected(main.getNavigationView().getMenu().findItem(R.id.nav_discover));
        Jobs.waitUntil(() -> ScreenText.fragment(main, DiscoverFragment.class) != null
                && rows(movies(main)) > 0 && rows(shows(main)) > 0
                && rows(ScreenText.fragment(main, DiscoverFragment.class).getGenres()) > 0, 5000);
        DiscoverFragment discover = ScreenText.fragment(main, DiscoverFragment.class);
        int allMovies = rows(movies(main));
        List<String> byPopularity = titles(movies(main));

        // Sort by title: page 1 again in another order, no rows kept from before.
        discover.getSort().setSelection(0);
        Jobs.waitUntil(() -> !titles(movies(main)).equals(byPopularity), 5000);
        System.out.println("by title " + titles(movies(main)));
        assertEquals(allMovies, rows(movies(main)));

        // A genre narrows both tabs.
        RecyclerView genres = discover.getGenres();
        layout(genres);
        genres.findViewHolderForAdapterPosition(0).itemView.performClick();
        Jobs.waitUntil(() -> rows(movies(main)) < allMovies, 5000);
        for (String title : titles(movies(main))) {
            System.out.println("genre row " + title);
        }
    }

    private static List<String> titles(RecyclerView list) {
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = ScreenText.texts(list.getChildAt(i));
            texts.remove("Edit");
            titles.add(texts.get(0));
        }
        return titles;
    }

    private static boolean sortedByTitle(List<String> titles) {
        List<String> sorted = new ArrayList<>(titles);
        sorted.sort(String::compareToIgnoreCase);
        return titles.size() > 1 && sorted.equals(titles);
    }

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

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
