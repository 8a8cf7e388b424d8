/*
 * Lists upcoming movies for the device's country, sorted by primary release date, and opens the
 * details screen on tap. onCreate sets the region from the default locale and only then injects
 * the TMDB service, so loader must not run before onCreate. If page 1 has no movies and the region
 * is not US, loader stores US and calls itself for page 1 again. That recursion ends because the
 * second call sees US. The stored US region applies to later pages until onCreate runs again.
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

public final class UpcomingFragment extends SwipeRefreshListFragment<Movie, TitleListViewItem> {

    @Inject
    public TmdbService tmdbService;
    /**
     * Empty until onCreate replaces it with the locale country. loader reads it on every call, and
     * the empty-page fallback overwrites it with US.
     */
    private String region = "";

    @Override
    public TitleListViewItem convertItem(Movie movie,
            ListType listType) {
        // Items use the user manager's region, not this fragment's region field, so switching to
        // US leaves this argument unchanged.
        TitleListViewItem viewItem = TitleListViewItem.Companion
                .ToListViewItem(movie, listType, this.getUserManager().getRegion());
        return viewItem;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    @Override
    public String getEventCategory() {
        return "View";
    }

    @Override
    public String getEventName() {
        return "Upcoming Listing";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    @Override
    public rx.Observable<List<Movie>> loader(final int page) {
        // Copied into a final local so the query map and the flatMap callback see the region as it
        // was when this page was requested, even after setRegion changes the field.
        final String region = this.region;
        // A null region is refused with a NullPointerException from the Kotlin intrinsic before
        // any request is made.
        if (region == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            // Only language, sort order and region are sent. Unlike the DVD listing, there is no
            // adult flag and no date window.
            HashMap<String, String> params = new HashMap<String, String>() {{
                this.put("language", UpcomingFragment.this.getUserManager().getLanguage());
                this.put("sort_by", "primary_release_date.asc");
                this.put("region", region);
            }};
            TmdbService service = this.tmdbService;
            if (service == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
                throw null;
            }
            // Requests the upcoming list for this page with an images argument. The flatMap emits
            // the movie list itself, so no separate mapper is needed.
            rx.Observable observable = service.listUpcoming(page, "images",
                    params).flatMap(new rx.functions.Func1() {
                public final rx.Observable call(MovieResults results) {
                    rx.Observable obs;
                    // Nothing for the local region on the first page: reload with the US region
                    if (!kotlin.collections.CollectionsKt.any(results.getResults()) && page == 1 && !kotlin.text.StringsKt.equals(region, "US", true)) {
                        UpcomingFragment.this.setRegion("US");
                        // Calls loader again instead of editing a map, so the new request is built
                        // from scratch with the US region read from the field.
                        obs = UpcomingFragment.this.loader(1);
                    } else {
                        // Every other case emits the page's movies directly, including an empty
                        // list for later pages or for US.
                        obs = rx.Observable.just(results.getResults());
                    }
                    return obs;
                }

                @Override
                public Object call(Object o) {
                    return call((MovieResults) o);
                }
            });
            return observable;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Region is set before injection and before any load. It is reset to the locale country
        // each time onCreate runs, which undoes an earlier US fallback.
        Locale locale = Locale.getDefault();
        this.region = locale.getCountry();
        // tmdbService is null before this injection, and loader's guard would throw.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectUpcomingFragment(this);
    }

    @Override
    public LeastAdapter setupAdapter() {
        // Fails with a NullPointerException if the fragment is not attached to a context.
        Context context = this.getContext();
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        io.c0nnector.github.least.Binder listBinder = new MovieListItemUpcomingViewBinder(context, TitleListViewItem.class, TitleListItemViewHolder.class, com.dalvitro.cinematics.R.layout.list_item_title);
        listBinder
                .setListItemClickListener(new io.c0nnector.github.least.ListItemListener<TitleListItemViewHolder, TitleListViewItem>() {
                    @Override
                    public final void onListItemClick(TitleListItemViewHolder holder, TitleListViewItem item, int position) {
                        // Shares the tapped poster under transition:image and starts
                        // MovieDetailsActivity with the item converted back to a Movie under the
                        // key moovie.
                        Pair[] transitions = {new Pair<>(holder.getImage(), "transition:image")};
                        FragmentActivity activity = UpcomingFragment.this.getActivity();
                        if (activity == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }

                        ActivityOptionsCompat options = ActivityOptionsCompat
                                .makeSceneTransitionAnimation(activity, Arrays.copyOf(transitions, 1));
                        IntentBuilder intentBuilder = IntentBuilder
                                .forActivity(UpcomingFragment.this.getActivity(),
                                        MovieDetailsActivity.class);
                        intentBuilder.withParcelable("moovie", item.ConvertToMovie());
                        intentBuilder.startWithOptions(options);
                    }
                });
        Context context1 = this.getContext();
        if (context1 == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            io.c0nnector.github.least.Binder gridBinder = new MovieGridListItemViewBinder(context1, TitleListViewItem.class, MovieGridItemViewHolder.class, com.dalvitro.cinematics.R.layout.grid_item_title);
            gridBinder
                    .setListItemClickListener(new io.c0nnector.github.least.ListItemListener<MovieGridItemViewHolder, TitleListViewItem>() {
                        @Override
                        public final void onListItemClick(MovieGridItemViewHolder holder, TitleListViewItem item, int position) {
                            // Grid taps run the same transition and launch as list taps.
                            Pair[] transitions = {new Pair<>(holder.getImage(), "transition:image")};
                            FragmentActivity activity = UpcomingFragment.this.getActivity();
                            if (activity == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            }

                            ActivityOptionsCompat options = ActivityOptionsCompat
                                    .makeSceneTransitionAnimation(activity, Arrays.copyOf(transitions, 1));
                            IntentBuilder intentBuilder = IntentBuilder
                                    .forActivity(UpcomingFragment.this.getActivity(),
                                            MovieDetailsActivity.class);
                            intentBuilder.withParcelable("moovie", item.ConvertToMovie());
                            intentBuilder.startWithOptions(options);
                        }
                    });
            // The list and grid binders go on a single adapter with enableSingleMulti set, built
            // from the current context.
            LeastAdapter.Builder builder = new LeastAdapter.Builder();
            builder.binder(listBinder);
            builder.binder(gridBinder);
            builder.enableSingleMulti(true);

            Context adapterContext = this.getContext();

            LeastAdapter adapter = builder
                    .build(adapterContext);

            return adapter;
        }
    }
}
