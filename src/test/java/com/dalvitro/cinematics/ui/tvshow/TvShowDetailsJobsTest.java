/*
 * Opens TvShowDetailsActivity with a TvShow extra built from an id and a name, then waits up to
 * 5000 ms at each step for loaded data. It checks the header, the menu items and the intents they
 * start, and how the share text depends on the language and trailer preferences. It also checks
 * the Info, Actors and Seasons pages, which are reached by selecting a pager position and finding
 * the page fragment by its pager tag. Lists are measured and laid out before their rows are read
 * or clicked, because unlaid lists have no child views.
 */
package com.dalvitro.cinematics.ui.tvshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.ScreenText;
import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowSimilarListActivity;
import com.dalvitro.cinematics.ui.views.RatingsView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J15-J18: the TV show screen as a tap in a TV list opens it, with its Info, Actors and Seasons tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TvShowDetailsJobsTest {

    /**
     * Runs once, before any test of this class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J15_headerBackdropsExtrasAndMenu() {
        TvShowDetailsActivity activity = open(7001, "Lowtide");
        // Waits for both the backdrop adapter and the extras value, because the asserts below read
        // both.
        Jobs.waitUntil(() -> activity.getBackdropPager().getAdapter() != null
                && activity.getExtrasObservable().hasValue(), 5000);
        assertEquals("Lowtide", activity.getTitleView().getText().toString());
        assertEquals("TV-MA", activity.getRating().getText().toString());
        assertEquals("Crime, Drama", activity.getGenres().getText().toString());
        assertTrue(activity.getBackdropPager().getAdapter().getCount() > 0);
        // The details pager holds three pages: Info, Actors and Seasons.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        // Reads visibility from a menu that has been created and then prepared, which is where the
        // item's visibility is decided.
        assertTrue(menu(activity).findItem(R.id.imdb_browser).isVisible());

        shadowOf(activity).clickMenuItem(R.id.tmdb_browser);
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString().contains("7001"));
        shadowOf(activity).clickMenuItem(R.id.share);
        // Share starts a chooser, and the intent actually shared travels inside its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.themoviedb.org/tv/7001"));
        // Home leads back to MainActivity through a started intent.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showWithoutImdbIdSkipsExtrasAndHidesImdbItem() {
        TvShowDetailsActivity activity = open(7004, "Night Market");
        // Waits on the title only, since the extras never get a value for this show.
        Jobs.waitUntil(() -> activity.getTitleView().getText().length() > 0, 5000);
        assertFalse(activity.getExtrasObservable().hasValue());
        assertFalse(menu(activity).findItem(R.id.imdb_browser).isVisible());
    }

    @Test
    public void englishTrailersAddedForNonEnglishUserOnlyWithTheSetting() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cinematics", Context.MODE_PRIVATE);
        // commit writes at once, so each activity opened afterwards reads "de" as the language.
        preferences.edit().putString("preference_language", "de").commit();
        assertTrue(shareText(open(7001, "Lowtide")).contains("https://www.themoviedb.org/tv/7001"));
        // Without the English-trailer setting, the share text lacks this trailer key even for a
        // non-English user.
        assertFalse(shareText(open(7001, "Lowtide")).contains("lt7001s3tr"));

        preferences.edit().putBoolean("preference_show_english_trailers", true).commit();
        // A newly opened activity reads the new setting, and the trailer key now appears.
        assertTrue(shareText(open(7001, "Lowtide")).contains("lt7001s3tr"));
    }

    /** Waits for the show to load, then shares it from the menu. */
    private static String shareText(TvShowDetailsActivity activity) {
        // Sharing needs the loaded show, so the title must be filled first.
        Jobs.waitUntil(() -> activity.getTitleView().getText().length() > 0, 5000);
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void J16_infoTabSimilarShowsAndTheirList() {
        TvShowDetailsActivity activity = open(7001, "Lowtide");
        RecyclerView info = tab(activity, 0);
        // texts lays the list out on each poll, so the header text counts as soon as its row is
        // bound.
        Jobs.waitUntil(() -> texts(info).contains(activity.getString(R.string.SimilarTVShows)), 5000);

        // Opens the similar-shows list directly, with the title and id extras that the activity
        // reads.
        Intent intent = new Intent().putExtra("title", "Lowtide").putExtra("id", 7001);
        TvShowSimilarListActivity similar = Robolectric.buildActivity(TvShowSimilarListActivity.class, intent)
                .setup().get();
        // The list is found by walking the window's decor view.
        RecyclerView list = ScreenText.view(similar.getWindow().getDecorView(), RecyclerView.class);
        Jobs.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        laidOut(list).getChildAt(0).performClick();
        Intent next = shadowOf(similar).getNextStartedActivity();
        assertEquals(TvShowDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("tvshow"));
    }

    @Test
    public void J16_ratingsRowWithoutOutsideScores_andOverviewExpandsAndCollapses() {
        TvShowDetailsActivity activity = open(7002, "The Greenhouse Club");
        RecyclerView info = tab(activity, 0);
        // A one-element array lets the lambda store the RatingsView it finds.
        RatingsView[] ratings = new RatingsView[1];
        // Lays the info list out on every poll, so the ratings row is bound into a view before the
        // TMDb container is checked.
        Jobs.waitUntil(() -> (ratings[0] = ScreenText.view(laidOut(info), RatingsView.class)) != null
                && ratings[0].getTmdbContainer().getVisibility() == View.VISIBLE, 5000);
        // Show 7002 has no outside scores, so all four score containers must be gone.
        for (View score : new View[] {ratings[0].getImdbContainer(), ratings[0].getCriticsContainer(),
                ratings[0].getAudienceContainer(), ratings[0].getMetacriticContainer()}) {
            assertEquals(View.GONE, score.getVisibility());
        }

        TextView overview = info.findViewById(R.id.description);
        // The first click expands the overview to 50 lines and the second collapses it back to 4.
        // Idling the main looper for 300 ms lets posted work run before the layout and the read.
        for (int lines : new int[] {50, 4}) {
            overview.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            laidOut(info);
            assertEquals(lines, overview.getMaxLines());
        }
    }

    @Test
    public void J17_actorsTabOpensActor() {
        TvShowDetailsActivity activity = open(7001, "Lowtide");
        RecyclerView actors = tab(activity, 1);
        Jobs.waitUntil(() -> actors.getAdapter() != null && actors.getAdapter().getItemCount() > 0, 5000);
        // The list is laid out first so its first row exists as a view to click.
        laidOut(actors).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("Actor"));
    }

    @Test
    public void J18_seasonsNewestFirstWithEpisodes() {
        TvShowDetailsActivity activity = open(7001, "Lowtide");
        RecyclerView seasons = tab(activity, 2);
        Jobs.waitUntil(() -> seasons.getAdapter() != null && seasons.getAdapter().getItemCount() > 0, 5000);
        // Texts come in layout order, so the newest season, Season 3, comes first, followed by its
        // episode count. Its episodes are listed before Season 2.
        List<String> shown = texts(seasons);
        assertEquals("Season 3", shown.get(0));
        assertEquals("8 episodes", shown.get(1));
        assertTrue(shown.contains("Episode 1"));
        assertTrue(shown.indexOf("Season 2") > shown.indexOf("Episode 8"));
    }

    @Test
    public void showWithNoAiredSeasonShowsNoResults() {
        TvShowDetailsActivity activity = open(7006, "Rustlight: Station Log");
        // Selecting the seasons tab makes the page fragment exist; its list is not needed here.
        tab(activity, 2);
        Fragment seasons = page(activity, 2);
        View noResults = seasons.getView().findViewById(R.id.no_results);
        // Waits for the empty-state view to become visible.
        Jobs.waitUntil(() -> noResults.getVisibility() == View.VISIBLE, 5000);
    }

    /** The options menu as the activity builds and prepares it. */
    private static Menu menu(Activity activity) {
        // Create then prepare, in the same order the platform uses, so changes made in prepare
        // apply to the items that create added.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private static TvShowDetailsActivity open(int id, String name) {
        // The poster path is built from the id, for example 7001 gives "/t7001.jpg".
        Intent intent = new Intent().putExtra("tvshow", new TvShow(id, name, "/t" + id + ".jpg"));
        return Robolectric.buildActivity(TvShowDetailsActivity.class, intent).setup().get();
    }

    /** Selects the tab as the user would and gives its list. */
    private static RecyclerView tab(TvShowDetailsActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position, false);
        // The page fragment appears only after the pager attaches it, so the test polls for it by
        // tag.
        Jobs.waitUntil(() -> page(activity, position) != null, 5000);
        return ScreenText.view(page(activity, position).getView(), RecyclerView.class);
    }

    private static Fragment page(TvShowDetailsActivity activity, int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1080 by 4000 give the list a tall window, so many rows are bound and laid
        // out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        collect(laidOut(list), texts);
        return texts;
    }

    /**
     * Unlike ScreenText.texts, this walk does not skip invisible views, so hidden texts are
     * collected too.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
