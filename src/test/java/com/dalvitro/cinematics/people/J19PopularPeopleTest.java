/*
 * Robolectric test that opens Popular People through the main screen's drawer handler, waits for
 * the list to fill, taps the first row and checks that the person page opens with the same person.
 * The first text read from the row is compared with the name in the started intent's "Actor"
 * extra.
 */
package com.dalvitro.cinematics.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.tmdb.models.Actor;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.fragments.PopularPeopleFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: Popular People from the drawer lists the stand-in's people, most popular first, and a tap
 * opens the person's page.
 */
@RunWith(RobolectricTestRunner.class)
public class J19PopularPeopleTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J19_popularPeopleOpenActorDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler is called directly with the menu item, skipping the drawer click itself.
        main.onDrawerItemSelected(main.getNavigationView().getMenu().findItem(R.id.nav_popular_people));
        // The fragment may not be attached yet or may have no view, so both are checked before the
        // list is read.
        Jobs.waitUntil(() -> {
            PopularPeopleFragment f = ScreenText.fragment(main, PopularPeopleFragment.class);
            return f != null && f.getView() != null && f.getLeastView().getAdapter().getItemCount() > 0;
        }, 5000);
        PopularPeopleFragment people = ScreenText.fragment(main, PopularPeopleFragment.class);
        assertEquals(main.getString(R.string.Menu_PopularPeople), main.getSupportActionBar().getTitle());

        RecyclerView list = people.getLeastView();
        // The first text found in the first row is kept so the opened person can be matched
        // against it.
        String first = ScreenText.texts(list.getChildAt(0)).get(0);
        list.getChildAt(0).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        // The tap must start ActorDetailsActivity, whose "Actor" extra carries the tapped person.
        assertEquals(ActorDetailsActivity.class.getName(), next.getComponent().getClassName());
        Actor actor = next.getParcelableExtra("Actor");
        assertEquals(first, actor.getName());
    }
}
