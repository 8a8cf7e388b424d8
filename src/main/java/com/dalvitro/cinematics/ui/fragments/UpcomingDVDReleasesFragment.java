/*
 * Lists movies with a fixed release type due within the next three months, sorted by release date,
 * and opens the details screen when one is tapped. After onCreate injects the TMDB service, loader
 * builds a per-page discover query from user settings and the fragment's region. If page 1 reports
 * no results, it switches the region to US and repeats the request. That US region is kept in the
 * field, so later pages and refreshes use it as well. setupAdapter wires list and grid layouts
 * that both launch the same details transition.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;
import com.dalvitro.cinematics.ui.movie.MovieGridItemViewHolder;
import com.dalvitro.cinematics.ui.movie.MovieGridListItemViewBinder;
import com.dalvitro.cinematics.ui.movie.MovieListItemUpcomingViewBinder;
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder;
import com.dalvitro.cinematics.util.IntentBuilder;

import io.c0nnector.github.least.LeastAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public final class UpcomingDVDReleasesFragment
        extends SwipeRefreshListFragment<Movie, TitleListViewItem> {

    @Inject
    public TmdbService tmdbService;
    /**
     * Starts as the device locale's country code. loader sends it as the region filter, and the
     * empty-first-page fallback replaces it with US for as long as this fragment object lives.
     */
    private String region = Locale.getDefault().getCountry();

    public final String getRegion() {
        return region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    @Override
    public TitleListViewItem convertItem(Movie movie,
            ListType listType) {
        // Items take the region from the user manager, not from this fragment's region field, so
        // the US fallback does not change the value passed here.
        TitleListViewItem viewItem = TitleListViewItem.Companion
                .ToListViewItem(movie, listType, this.getUserManager().getRegion());
        return viewItem;
    }

    /**
     * Fixed true, so this listing can ask loader for pages beyond 1.
     */
    @Override
    public boolean getEnableEndlessLoader() {
        return true;
    }

    @Override
    public String getEventCategory() {
        return "View";
    }

    @Override
    public String getEventName() {
        return "Upcoming DVD Releases Listing";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    /**
     * Kotlin-style lateinit guard: if onCreate has not yet run the injection, reading the service
     * throws UninitializedPropertyAccessException instead of returning null.
     */
    public final TmdbService getTmdbService() {
        TmdbService service = this.tmdbService;
        if (service == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
            throw null;
        }
        return service;
    }

    @Override
    public rx.Observable<List<Movie>> loader(final int page) {
        // The query map is built fresh on each call. It is final because the fallback below
        // rewrites its region entry and reuses it for the second request.
        final HashMap<String, String> params = new HashMap<String, String>() {{
            this.put("language", UpcomingDVDReleasesFragment.this.getUserManager().getLanguage());
            // Adult titles are included only when the user setting allows it, sent as the strings
            // true or false.
            this.put("include_adult", UpcomingDVDReleasesFragment.this.getUserManager().showAdultContent()?"true":"false");
            // Fixed release-type filter. With the ascending release_date sort, the earliest
            // releases come first on page 1.
            this.put("with_release_type", "5");
            this.put("sort_by", "release_date.asc");
            this.put("region", UpcomingDVDReleasesFragment.this.getRegion());
            // The window runs from today through today plus three months, both written as
            // yyyy-MM-dd. LocalDate month addition clamps the day, so a start on day 31, with a
            // 30-day month three months later, ends on day 30.
            this.put("release_date.gte", org.threeten.bp.LocalDate.now().format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            this.put("release_date.lte",
                    (org.threeten.bp.LocalDate.now().plus(3L, org.threeten.bp.temporal.ChronoUnit.MONTHS))
                            .format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        }};
        // Same guard as getTmdbService; loader must not run before onCreate.
        TmdbService service = this.tmdbService;
        if (service == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
            throw null;
        }
        // Sends page with a null second argument. flatMap may swap in the US response, and
        // MoviesResultsMapper then reduces each response to its movie list.
        rx.Observable observable = service.discoverMovies(page, null,
                params).flatMap(new rx.functions.Func1() {
            public final rx.Observable call(MovieResults results) {
                rx.Observable obs;
                // Nothing for the local region on the first page: retry with the US region
                if (results.getTotal() == 0 && page == 1) {
                    UpcomingDVDReleasesFragment.this.setRegion("US");
                    String region = UpcomingDVDReleasesFragment.this.getRegion();
                    // Mutates the shared query map, so the retried request carries the new region
                    // while every other parameter, including the date window computed above, stays
                    // the same.
                    params.put("region", region);
                    obs = UpcomingDVDReleasesFragment.this.getTmdbService()
                            .discoverMovies(page, null, params);
                } else {
                    // Non-empty pages are wrapped unchanged, so both branches yield an Observable
                    // of MovieResults for the mapper.
                    obs = rx.Observable.just(results);
                }

                return obs;
            }

            @Override
            public Object call(Object o) {
                return call((MovieResults) o);
            }
        }).map(MoviesResultsMapper.INSTANCE);
        return observable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate. Until this line tmdbService is null, and loader would
        // throw.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectUpcomingDVDReleasesFragment(this);
    }

    @Override
    public LeastAdapter setupAdapter() {
        // Requires the fragment to be attached; with no context the Kotlin intrinsic throws a
        // NullPointerException.
        Context context = this.getContext();
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        // Row binder using the list_item_title layout. Its click handler and the grid handler
        // below do the same work.
        io.c0nnector.github.least.Binder listBinder = new MovieListItemUpcomingViewBinder(context,
                TitleListViewItem.class, TitleListItemViewHolder.class, com.dalvitro.cinematics.R.layout.list_item_title);
        listBinder
                .setListItemClickListener(new io.c0nnector.github.least.ListItemListener<TitleListItemViewHolder, TitleListViewItem>() {
                    @Override
                    public final void onListItemClick(TitleListItemViewHolder holder, TitleListViewItem item, int position) {
                        // Shares the poster view as a scene-transition element named
                        // transition:image. copyOf passes the single pair as the varargs array.
                        Pair[] transitions = {new Pair<>(holder.getImage(), "transition:image")};
                        FragmentActivity activity = UpcomingDVDReleasesFragment.this.getActivity();
                        if (activity == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }

                        ActivityOptionsCompat options = ActivityOptionsCompat
                                .makeSceneTransitionAnimation(activity, Arrays.copyOf(transitions, 1));
                        IntentBuilder intentBuilder = IntentBuilder
                                .forActivity(UpcomingDVDReleasesFragment.this.getActivity(),
                                        MovieDetailsActivity.class);
                        // Converts the tapped item back into a Movie and passes it under the key
                        // moovie, spelled exactly so.
                        intentBuilder.withParcelable("moovie", item.ConvertToMovie());
                        intentBuilder.startWithOptions(options);
                    }
                });
        Context context1 = this.getContext();
        if (context1 == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        io.c0nnector.github.least.Binder gridBinder = new MovieGridListItemViewBinder(context1,
                TitleListViewItem.class, MovieGridItemViewHolder.class, com.dalvitro.cinematics.R.layout.grid_item_title);
        gridBinder
                .setListItemClickListener(new io.c0nnector.github.least.ListItemListener<MovieGridItemViewHolder, TitleListViewItem>() {
                    @Override
                    public final void onListItemClick(MovieGridItemViewHolder holder, TitleListViewItem item, int position) {
                        // Grid taps follow the same path as list taps: shared poster transition,
                        // Movie under moovie, then MovieDetailsActivity.
                        Pair[] transitions = {new Pair<>(holder.getImage(), "transition:image")};
                        FragmentActivity activity = UpcomingDVDReleasesFragment.this.getActivity();
                        if (activity == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }

                        ActivityOptionsCompat options = ActivityOptionsCompat
                                .makeSceneTransitionAnimation(activity, Arrays.copyOf(transitions, 1));
                        IntentBuilder intentBuilder = IntentBuilder
                                .forActivity(UpcomingDVDReleasesFragment.this.getActivity(),
                                        MovieDetailsActivity.class);
                        intentBuilder.withParcelable("moovie", item.ConvertToMovie());
                        intentBuilder.startWithOptions(options);
                    }
                });
        LeastAdapter.Builder builder = new LeastAdapter.Builder();
        builder.binder(listBinder);
        builder.binder(gridBinder);
        builder.enableSingleMulti(true);
        LeastAdapter adapter = builder.build(this.getContext());
        return adapter;
    }
}
