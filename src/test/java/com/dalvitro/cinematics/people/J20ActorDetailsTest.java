/*
 * Robolectric tests of the person page, built from an "Actor" extra with only an id and a name.
 * The helpers details, movies and shows return the lists of the three tab fragments, rows counts
 * their entries, click lays a list out and taps a row, and link clicks a menu item and returns the
 * URL it opens. Each test waits until the needed lists have rows, since each tab loads on its own,
 * then checks texts, started activities and menu items. Person 505 has acting and TV credits, 504
 * has only crew credits and no TV credits, and 510 has no IMDb id.
 */
package com.dalvitro.cinematics.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.tmdb.models.Actor;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity;
import com.dalvitro.cinematics.ui.activities.ImagesPagerActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.fragments.ActorCreditsFragment;
import com.dalvitro.cinematics.ui.fragments.ActorDetailsFragment;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity;
import com.dalvitro.cinematics.ui.tvshow.fragments.ActorTVShowCreditsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J20: a person's page, opened with the "Actor" extra the lists send: the details tab, the movie
 * credits (acting, then one header per crew job) and the TV credits, each credit opening its title.
 */
@RunWith(RobolectricTestRunner.class)
public class J20ActorDetailsTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J20_actorDetailsShowsPersonAndCredits() {
        ActorDetailsActivity activity = open(505, "Lena Quist");
        // All three lists are awaited together because each tab fills from its own request.
        Jobs.waitUntil(() -> rows(details(activity)) > 0 && rows(movies(activity)) > 0 && rows(shows(activity)) > 0, 5000);

        String details = ScreenText.texts(details(activity)).toString();
        assertTrue(details, details.contains("Uppsala, Sweden"));
        assertTrue(details, details.contains("Lena Quist is an actress who started on stage."));

        // The images list sits inside the details tab and is found by its id.
        RecyclerView images = ScreenText.view(activity.findViewById(R.id.actor_images_list), RecyclerView.class);
        click(images, 0);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagesPagerActivity.class.getName(), gallery.getComponent().getClassName());
        // The stand-in has two profiles; the one that is the person's own picture is left out.
        assertEquals(1, gallery.getStringArrayListExtra("IMAGES").size());

        // Row 0 of the movie credits is the Acting header, so the first credit is at position 1.
        assertEquals(activity.getString(R.string.Acting), ScreenText.texts(movies(activity)).get(0));
        click(movies(activity), 1);
        assertEquals(MovieDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertTrue(ScreenText.texts(shows(activity)).contains("Parallel Harbour"));
        // The first TV credit is also tapped at position 1.
        click(shows(activity), 1);
        assertEquals(TvShowDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void J20_crewCreditsUnderJobHeaderAndNoTvCreditsShowsNoResults() {
        ActorDetailsActivity activity = open(504, "Bernard Ostrow");
        Jobs.waitUntil(() -> rows(movies(activity)) > 0 && rows(details(activity)) > 0, 5000);
        String details = ScreenText.texts(details(activity)).toString();
        // Texts are joined by the list's toString, which is why the death date and age appear
        // comma-separated.
        assertTrue(details, details.contains("Died, August 09, 2019, Age, 69"));

        List<String> movieTexts = ScreenText.texts(movies(activity));
        // With no acting credits the list starts at the crew job header and has no Acting header.
        assertEquals("Director", movieTexts.get(0));
        assertFalse(movieTexts.contains(activity.getString(R.string.Acting)));
        assertEquals(0, rows(shows(activity)));
        // An empty TV list shows the fragment's no-results view instead.
        assertEquals(View.VISIBLE, ScreenText.fragment(activity, ActorTVShowCreditsFragment.class).getNoResultsFound().getVisibility());
    }

    @Test
    public void J20_menuOpensThePersonOnTmdbImdbAndWikipedia() {
        ActorDetailsActivity activity = open(505, "Lena Quist");
        Jobs.waitUntil(() -> rows(details(activity)) > 0, 5000);

        // The TMDb link is built from the person id; the IMDb and Wikipedia links come from the
        // loaded details.
        assertEquals("https://www.themoviedb.org/person/505", link(activity, R.id.tmdb_browser));
        assertEquals("http://www.imdb.com/name/nm9100505", link(activity, R.id.imdb_browser));
        assertEquals("https://en.wikipedia.org/wiki/Lena_Quist", link(activity, R.id.wikipedia_browser));

        // TMDB sends a null IMDb id for a person without an IMDb page: the menu has no IMDb item.
        ActorDetailsActivity withoutImdb = open(510, "Oren Vale");
        Jobs.waitUntil(() -> rows(details(withoutImdb)) > 0, 5000);
        // This reads the options menu through the shadow, while the menu items above are clicked
        // through it as well.
        assertFalse(shadowOf(withoutImdb).getOptionsMenu().findItem(R.id.imdb_browser).isVisible());
    }

    /**
     * Fails if the click was not handled or did not start an ACTION_VIEW intent, and returns that
     * intent's URL; each call consumes one started intent.
     */
    private static String link(ActorDetailsActivity activity, int item) {
        assertTrue(shadowOf(activity).clickMenuItem(item));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    /**
     * The activity is built as the lists open it: an Actor with only id and name, the rest loaded
     * by the page.
     */
    private static ActorDetailsActivity open(int id, String name) {
        Actor actor = new Actor();
        actor.setId(id);
        actor.setName(name);
        return Robolectric.buildActivity(ActorDetailsActivity.class, new Intent().putExtra("Actor", actor)).setup().get();
    }

    private static RecyclerView details(ActorDetailsActivity activity) {
        return ScreenText.fragment(activity, ActorDetailsFragment.class).getLeastView();
    }

    private static RecyclerView movies(ActorDetailsActivity activity) {
        return ScreenText.fragment(activity, ActorCreditsFragment.class).getLeastView();
    }

    private static RecyclerView shows(ActorDetailsActivity activity) {
        return ScreenText.fragment(activity, ActorTVShowCreditsFragment.class).getLeastView();
    }

    /**
     * Gives 0 instead of failing while the list or its adapter is not yet there, so it is fit for
     * polling.
     */
    private static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Lays the list out at 1080 by 1920 so holders exist; a position beyond what fits has no
     * holder and the click throws.
     */
    private static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
