/*
 * Robolectric tests that open the movie details screen and the screens it launches, then check
 * what they show and which intents they start. The helpers work as one chain: details builds the
 * activity from a "moovie" extra and waits until loaded data replaces the title, fragment picks a
 * fragment by class, views walks the view tree, and layout gives a RecyclerView a fixed size so it
 * creates rows. Each test starts its activities, polls with Jobs.waitUntil under a 5000 ms limit,
 * then asserts on views, started intents, toasts or dialogs. The server started once in server()
 * answers every request made by the activities.
 */
package com.dalvitro.cinematics.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity;
import com.dalvitro.cinematics.ui.activities.ImagesPagerActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MovieCastListActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.activities.MovieSimilarListActivity;
import com.dalvitro.cinematics.ui.activities.MoviesDirectedListActivity;
import com.dalvitro.cinematics.ui.fragments.FullscreenImageFragment;
import com.dalvitro.cinematics.ui.fragments.MovieCastFragment;
import com.dalvitro.cinematics.ui.fragments.MovieInfoFragment;
import com.dalvitro.cinematics.ui.fragments.MovieReviewsFragment;
import com.dalvitro.cinematics.ui.fragments.NowPlayingFragment;
import com.dalvitro.cinematics.ui.movie.MovieDetailsView;
import com.dalvitro.cinematics.ui.views.RatingsView;
import com.dalvitro.cinematics.ui.views.TrailerListLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J6-J13: the movie details page and what it opens, on the stand-in's movies. 10001 has an IMDb
 * id, a collection, a director with other films, a trailer and critic extras; 10003 has no IMDb id
 * and opens in the future; 10015 has no IMDb id.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsJobsTest {

    /**
     * Runs once before any test in the class, so every activity built below finds the server
     * already answering.
     */
    @BeforeClass
    public static void server() throws Exception {
        // Each later wait for loaded titles, rows, images or error toasts relies on the answers of
        // this server.
        Jobs.server();
    }

    /** Opens the details page as the lists do: the "moovie" extra with id, title and release date. */
    static MovieDetailsActivity details(int id) {
        // LocalDate.MIN puts the release far in the past, so no release date is still to come; J6
        // passes a date 18 days ahead when it needs the reminder item.
        return details(id, org.threeten.bp.LocalDate.MIN);
    }

    /**
     * Builds the activity as a list row would, runs it through create, start and resume with
     * setup(), and returns only after the movie has loaded.
     */
    static MovieDetailsActivity details(int id, org.threeten.bp.LocalDate releaseDate) {
        Movie movie = new Movie();
        movie.setId(id);
        // The title "m" + id is a placeholder, so the wait below can tell the loaded title from
        // the one in the extra.
        movie.setTitle("m" + id);
        movie.setReleaseDate(releaseDate);
        Intent intent = new Intent().putExtra("moovie", movie);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // Passes only once the title is non-empty and no longer the placeholder: for id 10001 it
        // waits until the text is neither "" nor "m10001".
        Jobs.waitUntil(() -> activity.getTitleView().getText().length() > 0
                && !activity.getTitleView().getText().toString().equals("m" + id), 5000);
        return activity;
    }

    /**
     * Scans only the activity's own support fragment manager, not child managers, and returns the
     * first fragment of the type, or null if none is attached yet.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Depth-first walk that checks the root before its children and appends each match to found;
     * callers pass a new list and take get(0), which throws if nothing matched.
     */
    static <V extends View> List<V> views(View root, Class<V> type, List<V> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * A RecyclerView creates view holders only for rows placed by layout, so without an exact 1080
     * by 4000 measure and layout the holder lookups and getChildAt calls return null.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void J6_detailsFromANowPlayingRow_headerPosterColoursTabsAndMenu() {
        // opened as the Now Playing tab opens it: the row's movie carries its poster, whose palette colours the page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 0 of the main screen is cast to NowPlayingFragment; the wait below needs at least
        // one row before a holder can exist.
        RecyclerView list = ((NowPlayingFragment) J5MovieTabsTest.tab(main, 0)).getLeastView();
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row click fired is reused unchanged to build the details activity, so its
        // extras match what the list sent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        Movie movie = opened.getParcelableExtra("moovie");
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, opened).setup().get();
        // The tab strip gets a ColorDrawable background once the poster palette is applied, so
        // this wait marks the end of the colouring.
        Jobs.waitUntil(() -> activity.getTabs().getBackground() instanceof ColorDrawable, 5000);
        int textColor = activity.getRating().getCurrentTextColor();
        // Index 0 of the compound drawables is the start drawable; the release-year and runtime
        // dots must be tinted with the rating's text colour.
        assertEquals(textColor, ((GradientDrawable) activity.getReleaseYearView().getCompoundDrawables()[0]).getColor().getDefaultColor());
        assertEquals(textColor, ((GradientDrawable) activity.getRuntime().getCompoundDrawables()[0]).getColor().getDefaultColor());

        // The genres arrive with the full movie, so this wait covers the loaded fields checked
        // next.
        Jobs.waitUntil(() -> activity.getGenres().getText().length() > 0, 5000);
        assertEquals(movie.getTitle(), activity.getTitleView().getText().toString());
        assertTrue(activity.getReleaseYearView().getText().length() > 0);
        assertTrue(activity.getRuntime().getText().length() > 0);
        // The three tabs are the ones the tests below reach at pager pages 0, 1 and 2: info, cast
        // and reviews.
        assertEquals(3, activity.getTabs().getTabCount());
        Jobs.waitUntil(() -> activity.getBackdropPager().getAdapter() != null
                && activity.getBackdropPager().getAdapter().getCount() > 0, 5000);

        // getNextStartedActivity removes each intent as it returns it, so each menu click below is
        // checked against its own intent.
        shadowOf(activity).clickMenuItem(R.id.tmdb_browser);
        Intent tmdb = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.themoviedb.org/movie/" + movie.getId(), tmdb.getDataString());
        shadowOf(activity).clickMenuItem(R.id.share);
        // Share starts a chooser; the send intent carrying the text sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("themoviedb.org/movie/" + movie.getId()));
        // Home starts MainActivity rather than only finishing, which is why a started intent is
        // expected.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void J6_aMovieThatFailsToLoadStopsTheSpinnerAndSaysSo() {
        // The movie has no title and no release date; only the id is set.
        Movie movie = new Movie();
        // an id the server does not know answers 404
        movie.setId(999999);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class,
                new Intent().putExtra("moovie", movie)).setup().get();
        // The loading indicator must end GONE even on failure, and a toast of any text must have
        // been shown.
        Jobs.waitUntil(() -> activity.getLoadingIndicator().getVisibility() == View.GONE, 5000);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void J6_reminderWhileUnpaidShowsFeatureLocked_andImdbHiddenWithoutId() {
        // With the release 18 days ahead the reminder item is shown; the premium flag is left as
        // it is, so its click meets the locked check.
        MovieDetailsActivity activity = details(10003, org.threeten.bp.LocalDate.now().plusDays(18));
        // The menu is rebuilt and the looper idled so the item visibility reflects the loaded
        // movie.
        activity.invalidateOptionsMenu();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The menu is read from the first Toolbar found in the decor view, the same menu the
        // reminder tests read through R.id.toolbar.
        android.view.Menu menu = views(activity.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class,
                new ArrayList<>()).get(0).getMenu();
        assertFalse(menu.findItem(R.id.imdb_browser).isVisible());
        assertTrue(menu.findItem(R.id.alarm).isVisible());
        shadowOf(activity).clickMenuItem(R.id.alarm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.FeatureLocked), ((MaterialDialog) dialog).getTitleView().getText().toString());
    }

    @Test
    public void J7_infoTabRatingsDetailsTrailersAndRelatedRows() {
        MovieDetailsActivity activity = details(10001);
        MovieInfoFragment info = fragment(activity, MovieInfoFragment.class);
        // ratings, details, trailers, then collection, director and similar rows
        Jobs.waitUntil(() -> info.getLeastView().getAdapter().getItemCount() >= 6, 5000);
        // The wait allows six or more rows; the equality then fails if a seventh row appears.
        assertEquals(6, info.getLeastView().getAdapter().getItemCount());
    }

    @Test
    public void J7_ratingsRowShowsOnlyGivenScores_andOverviewExpandsAndCollapses() {
        // 10006's extras give only a Metacritic score of 45, no IMDb score and no critics or audience
        MovieDetailsActivity activity = details(10006);
        MovieInfoFragment info = fragment(activity, MovieInfoFragment.class);
        Jobs.waitUntil(() -> info.getLeastView().getAdapter().getItemCount() >= 2, 5000);
        // Rows must be laid out before views can find the RatingsView inside the list.
        layout(info.getLeastView());
        RatingsView ratings = views(info.getLeastView(), RatingsView.class, new ArrayList<>()).get(0);
        // The ratings come with the extras, which arrive apart from the movie, so the Metacritic
        // block is awaited before the others are checked.
        Jobs.waitUntil(() -> ratings.getMetacriticContainer().getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, ratings.getImdbContainer().getVisibility());
        assertEquals(View.GONE, ratings.getCriticsContainer().getVisibility());
        assertEquals(View.GONE, ratings.getAudienceContainer().getVisibility());
        // The Metacritic colour is on the container background; the score view itself carries no
        // background.
        assertEquals(activity.getResources().getColor(R.color.meta_yellow),
                ((ColorDrawable) ratings.getMetacriticContainer().getBackground()).getColor());
        assertNull(ratings.getMetacriticScore().getBackground());

        TextView overview = info.getLeastView().findViewById(R.id.movie_description);
        // Each click toggles the overview: the first expands it to 50 max lines, the second
        // collapses it back to 4; 300 ms of looper time lets the change finish before the row is
        // laid out again.
        for (int lines : new int[] {50, 4}) {
            overview.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            layout(info.getLeastView());
            assertEquals(lines, overview.getMaxLines());
        }
    }

    @Test
    public void J7_theExtrasDvdDateJoinsTheReleases_evenForAMovieWithoutReleaseDates() {
        // 10024 has a theatrical and a physical release, no digital one, and a DVD date in its extras
        MovieDetailsActivity activity = details(10024);
        MovieInfoFragment info = fragment(activity, MovieInfoFragment.class);
        // Both the extras and at least two rows are awaited, so the details row is bound after the
        // DVD date is known.
        Jobs.waitUntil(() -> activity.getExtrasObservable().hasValue()
                && info.getLeastView().getAdapter().getItemCount() >= 2, 5000);
        layout(info.getLeastView());
        MovieDetailsView view = views(info.getLeastView(), MovieDetailsView.class, new ArrayList<>()).get(0);
        // Three entries: the theatrical release, the physical release and the DVD date from the
        // extras.
        assertEquals(3, view.getReleasesList().getAdapter().getItemCount());
        // bound again, as a recycled row is, after the extras have come
        view.bind(activity.getMovieObservable().getValue());
        assertEquals(3, view.getReleasesList().getAdapter().getItemCount());

        // A Movie with no release data still keeps the container visible, with the single entry
        // the view holds from the extras.
        view.bind(new Movie());
        assertEquals(View.VISIBLE, view.getReleasesContainer().getVisibility());
        assertEquals(1, view.getReleasesList().getAdapter().getItemCount());
    }

    @Test
    public void J7_relatedRowsLoadErrorShowsListErrorToast() {
        MovieDetailsActivity activity = details(10001);
        MovieInfoFragment info = fragment(activity, MovieInfoFragment.class);
        Movie movie = activity.getMovieObservable().getValue();
        // a collection the server does not know answers 404
        movie.getCollection().setId(999999);
        // Calling the loader directly sends the failing collection request without rebuilding the
        // page, and the error shows as the List_Error toast.
        info.loadRelatedMovies(movie);
        Jobs.waitUntil(() -> activity.getString(R.string.List_Error).equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void J8_castTabOpensActor_andCastListActivityLists() {
        MovieDetailsActivity activity = details(10001);
        // false jumps straight to the cast page; the idle lets the pager attach its fragment
        // before the lookup.
        activity.getViewPager().setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MovieCastFragment cast = fragment(activity, MovieCastFragment.class);
        RecyclerView list = cast.getLeastView();
        // 10001 has three cast entries, and the same count is expected from the cast list activity
        // below.
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() == 3, 5000);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent actor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorDetailsActivity.class.getName(), actor.getComponent().getClassName());
        assertNotNull(actor.getParcelableExtra("Actor"));

        // The cast list takes the movie under "movieid", while the similar list below reads it
        // from "id".
        Intent intent = new Intent().putExtra("title", "Harbor Lights").putExtra("movieid", 10001);
        MovieCastListActivity castList = Robolectric.buildActivity(MovieCastListActivity.class, intent).setup().get();
        Jobs.waitUntil(() -> castList.getLeastView().getAdapter().getItemCount() == 3, 5000);
    }

    @Test
    public void J9_reviewsShowConsensusAndReviews() {
        MovieDetailsActivity activity = details(10001);
        // Page 2 holds the reviews fragment, attached once the looper is idled.
        activity.getViewPager().setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MovieReviewsFragment reviews = fragment(activity, MovieReviewsFragment.class);
        // the consensus row, then one review
        Jobs.waitUntil(() -> reviews.getLeastView().getAdapter().getItemCount() == 2, 5000);
    }

    @Test
    public void J9_movieWithoutImdbIdSkipsExtras() {
        MovieDetailsActivity activity = details(10015);
        // Even without an IMDb id the extras observable gets a value, so screens waiting on it are
        // not left waiting; its review list is empty.
        Jobs.waitUntil(() -> activity.getExtrasObservable().hasValue(), 5000);
        assertTrue(activity.getExtrasObservable().getValue().getReviews().isEmpty());
    }

    @Test
    public void J10_moreByDirectorOpensTheDirectorsFilms() {
        MovieDetailsActivity activity = details(10001);
        MovieInfoFragment info = fragment(activity, MovieInfoFragment.class);
        // The wait makes sure the related rows, the director row among them, have loaded before
        // the directed list is opened.
        Jobs.waitUntil(() -> info.getLeastView().getAdapter().getItemCount() >= 6, 5000);
        Bundle extras = new Bundle();
        extras.putString("title", "Directed by");
        // The directed list is opened straight from its extras, a title and the filter value 501,
        // and must show at least one film.
        extras.putInt("filter", 501);
        MoviesDirectedListActivity directed = Robolectric.buildActivity(MoviesDirectedListActivity.class,
                new Intent().putExtras(extras)).setup().get();
        Jobs.waitUntil(() -> directed.getLeastView().getAdapter().getItemCount() > 0, 5000);
        // the stand-in has one page of them: the last page clears the endless listener
        assertNull(directed.getEndlessListener());
    }

    @Test
    public void J11_similarMoviesList() {
        Intent intent = new Intent().putExtra("title", "Harbor Lights").putExtra("id", 10001);
        MovieSimilarListActivity similar = Robolectric.buildActivity(MovieSimilarListActivity.class, intent).setup().get();
        Jobs.waitUntil(() -> similar.getLeastView().getAdapter().getItemCount() > 0, 5000);
        // As with the directed list, getting all results in one page leaves no endless listener
        // behind.
        assertNull(similar.getEndlessListener());
    }

    @Test
    public void J12_trailerTapOpensYouTubeAppOrWebFallback() {
        MovieDetailsActivity activity = details(10001);
        MovieInfoFragment info = fragment(activity, MovieInfoFragment.class);
        // At least three rows are needed so the trailers row, the third, exists.
        Jobs.waitUntil(() -> info.getLeastView().getAdapter().getItemCount() >= 3, 5000);
        layout(info.getLeastView());
        TrailerListLayout trailers = views(info.getLeastView(), TrailerListLayout.class, new ArrayList<>()).get(0);
        // The trailer layout is laid out on its own as well, so its inner RecyclerView places the
        // first trailer view.
        layout(trailers);
        View first = views(trailers, RecyclerView.class, new ArrayList<>()).get(0).getChildAt(0);

        // With activity checking on, startActivity fails for any intent nothing resolves, so only
        // the intents registered here can be started.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=hl0001trlr"));
        // Only the web URL resolves at first, so the tap falls back to opening the trailer in the
        // browser.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        first.performClick();
        assertEquals(web.getData(), shadowOf(activity.getApplication()).getNextStartedActivity().getData());

        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:hl0001trlr"));
        // Once the app scheme also resolves, the same tap prefers it; registering it before the
        // first tap would break the first assertion.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(app, new ResolveInfo());
        first.performClick();
        assertEquals(app.getData(), shadowOf(activity.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void J13_posterTapOpensGalleryAtThePoster() {
        MovieDetailsActivity activity = details(10001);
        // The poster gets its click listener only after the images are loaded, so the click is
        // made after this wait.
        Jobs.waitUntil(() -> activity.getMoviePosterView().hasOnClickListeners(), 5000);
        activity.getMoviePosterView().performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagesPagerActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery intent carries the image list under "IMAGES" and the start page under
        // "POSITION".
        assertFalse(gallery.getStringArrayListExtra("IMAGES").isEmpty());

        ImagesPagerActivity pager = Robolectric.buildActivity(ImagesPagerActivity.class, gallery).setup().get();
        // The pager must open at the index the details page sent, with -1 meaning the extra is
        // absent.
        assertEquals(gallery.getIntExtra("POSITION", -1), pager.getViewPager().getCurrentItem());
        FullscreenImageFragment page = fragment(pager, FullscreenImageFragment.class);
        // the stand-in's image server answers the page's image
        Jobs.waitUntil(() -> page.getImage().getDrawable() != null, 5000);
    }
}
