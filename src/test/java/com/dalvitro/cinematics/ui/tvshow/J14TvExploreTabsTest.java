/*
 * Selects the TV item of MainActivity's drawer and waits up to 5000 ms until TVShowExploreFragment
 * fills the content frame. Its pager must offer six pages. Each page is made current in turn, and
 * the test waits until its list has rows. The list found last is then measured and laid out so its
 * rows exist as views, and a click on the first row must start TvShowDetailsActivity with a
 * "tvshow" extra.
 */
package com.dalvitro.cinematics.ui.tvshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowExploreFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * J14: the TV item of the drawer shows six TV tabs; each loads its list and a tap opens the show.
 */
@RunWith(RobolectricTestRunner.class)
public class J14TvExploreTabsTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J14_sixTabsLoadAndTapOpensShow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onDrawerItemSelected(new RoboMenuItem(R.id.nav_tvshows));
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof TVShowExploreFragment, 5000);
        Fragment explore = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ViewPager pager = explore.getView().findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        for (int tab = 0; tab < 6; tab++) {
            // Passing false turns off smooth scrolling, so the page changes at once rather than
            // through an animation.
            pager.setCurrentItem(tab, false);
            // The lambda needs a final copy of the loop variable.
            final int shown = tab;
            Jobs.waitUntil(() -> rows(explore, shown) > 0, 5000);
        }
        RecyclerView list = list(explore, 5);
        // An unmeasured RecyclerView has no child views under Robolectric, so measure and layout
        // come before getChildAt(0).
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TvShowDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("tvshow"));
    }

    /**
     * Returns the list of the first child fragment that has a view and a user-visible hint, which
     * is the page the pager made current.
     */
    private static RecyclerView list(Fragment explore, int tab) {
        for (Fragment f : explore.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return ScreenText.view(f.getView(), RecyclerView.class);
            }
        }
        return null;
    }

    private static int rows(Fragment explore, int tab) {
        RecyclerView list = list(explore, tab);
        // Gives 0 while the list or its adapter is missing, so the wait keeps polling instead of
        // failing on null.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
