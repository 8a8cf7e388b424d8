/*
 * Runs the app's start-up and main shell under Robolectric, with Jobs.server called once before
 * the tests. The splash tests build SplashActivity, wait for it to finish, and check the intent it
 * started and the premium flag on the application's UserManager. The drawer test selects each
 * drawer item in turn and checks which fragment fills the content frame, or which activity was
 * started. The toggle test flips grid and list from the menu and checks the visible list, the
 * stored setting and a second MainActivity that reads that setting.
 */
package com.dalvitro.cinematics.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.ui.fragments.DiscoverFragment;
import com.dalvitro.cinematics.ui.fragments.ListingFragment;
import com.dalvitro.cinematics.ui.fragments.PopularPeopleFragment;
import com.dalvitro.cinematics.ui.fragments.RemindersFragment;
import com.dalvitro.cinematics.ui.fragments.TabsFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowExploreFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start and the shell: J2 splash, J3 the main screen's drawer, J4 the grid/list toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Runs once, before any test of this class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /**
     * Reads the UserManager held by the running application, so the tests and the activities share
     * the same object.
     */
    private static UserManager userManager() {
        return ((CinematicsApplication) RuntimeEnvironment.getApplication()).userManager;
    }

    /**
     * setup() takes the splash through create, start and resume. The wait polls isFinishing for up
     * to 5000 ms, and the result is the next intent the splash started that has not been read yet.
     */
    private static Intent splashToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Jobs.waitUntil(splash::isFinishing, 5000);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void J2_splashOpensMainInANewTaskWithPremiumOff() {
        // Set from the test: the store's empty inventory must turn it off.
        userManager().setPremium(true);

        Intent main = splashToMain();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask keeps only the NEW_TASK bit, so other flags on the intent do not affect the
        // check.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(userManager().isPremium());
    }

    /**
     * With no network the billing setup reports a service-unavailable result, and the test checks
     * that its message reaches the latest toast.
     */
    @Test
    public void J2_billingFailureAlsoOpensMainWithPremiumOff() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the billing setup fail; premium is then set to true
        // so the test can see it turned off.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        userManager().setPremium(true);

        Intent main = splashToMain();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(userManager().isPremium());
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs pending transactions first, so a fragment committed by the last drawer selection is the
     * one found in the content frame.
     */
    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void J3_drawerOpensEachTopLevelScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof TabsFragment);

        // Signed out, the header offers the sign-in.
        TextView signIn = main.getNavigationView().getHeaderView(0).findViewById(R.id.sign_in);
        assertEquals(View.VISIBLE, signIn.getVisibility());

        // Parallel arrays: item i must show screens[i]. The movies item comes last and should
        // bring back TabsFragment, the screen shown at start.
        int[] items = {R.id.nav_tvshows, R.id.nav_discover, R.id.nav_popular_people, R.id.nav_reminders, R.id.nav_movies};
        Class<?>[] screens = {TVShowExploreFragment.class, DiscoverFragment.class, PopularPeopleFragment.class,
            RemindersFragment.class, TabsFragment.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(main.onDrawerItemSelected(main.getNavigationView().getMenu().findItem(items[i])));
            // The simple name is the failure message, so a failing step names the screen it
            // expected.
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown(main)));
        }

        // Settings and search start activities instead of swapping the fragment, so each is
        // checked by the next started intent.
        main.onDrawerItemSelected(main.getNavigationView().getMenu().findItem(R.id.nav_settings));
        assertEquals(PreferenceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Of the tabs fragment's children, only a resumed ListingFragment counts as the shown list.
     * With none, an AssertionError with a message fails the test.
     */
    private static ListingFragment<?, ?> visibleList(MainActivity main) {
        Fragment tabs = shown(main);
        for (Fragment child : tabs.getChildFragmentManager().getFragments()) {
            if (child instanceof ListingFragment && child.isResumed()) {
                return (ListingFragment<?, ?>) child;
            }
        }
        throw new AssertionError("no list is shown");
    }

    @Test
    public void J4_gridListToggleSwitchesTheListAndIsRemembered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListingFragment<?, ?> list = visibleList(main);
        // A fresh activity starts in list mode, so showGrid is false before the toggle.
        assertFalse(list.getListType().getShowGrid());

        shadowOf(main).clickMenuItem(R.id.action_view_grid);
        assertTrue(list.getListType().getShowGrid());
        assertTrue(userManager().isGridViewEnabled());

        // A new MainActivity shows a grid only through the setting stored by the first toggle.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(visibleList(again).getListType().getShowGrid());

        // The list menu item switches back and also clears the stored setting.
        shadowOf(again).clickMenuItem(R.id.action_view_list);
        assertFalse(visibleList(again).getListType().getShowGrid());
        assertFalse(userManager().isGridViewEnabled());
        assertNotNull(again);
    }
}
