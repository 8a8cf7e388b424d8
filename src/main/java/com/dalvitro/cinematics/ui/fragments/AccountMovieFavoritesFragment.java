/*
 * Shows the signed-in account's favorite movies as a paged, sortable list, and can sync them into
 * the local favorites store. The base listing fragment asks loader for each page. Loader requests
 * that page from TmdbService with the chosen sort and the user's language, and MovieResultsMapper
 * unwraps it to movies; convertItem turns each movie into a list item. A sort picked in the
 * options dialog is pushed into the sorting subject. The sync action fetches every page in order
 * through LastPagePredicate and MoviePageAccumulator, then replaces the stored movie favorites and
 * reloads page 1. onCreate must inject tmdbService before loader or sync use it.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.PinkiePie;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.Favorite;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.Sorting;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class AccountMovieFavoritesFragment extends BaseAccountListingFragment<Movie, TitleListViewItem> {

    /**
     * Set by the data component in onCreate and null before that.
     */
    @Inject
    public TmdbService tmdbService;

    @Override
    public TitleListViewItem convertItem(Movie movie, ListType listType) {
        // The user's region is passed along so the item is built for that region.
        return TitleListViewItem.Companion.ToListViewItem(movie, listType, getUserManager().getRegion());
    }

    @Override
    public int getSortOptionsId() {
        return R.array.MovieSortOptions;
    }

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
        return "Favorites Listing";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    @Override
    public int getFragmentResourceId() {
        return R.layout.layout_list;
    }

    @Override
    public boolean getSupportsLogin() {
        return true;
    }

    @Override
    public rx.Observable<List<Movie>> loader(final int page) {
        Sorting sorting = getSortOptionSelector();
        // With no sort selector yet, index 0 is used, so the first sort option applies.
        final String sortBy = getSortOption(sorting != null ? sorting.getSort() : 0);

        // Double-brace initialization makes an anonymous HashMap subclass whose instance keeps a
        // reference to this fragment.
        final HashMap<String, String> queryParams = new HashMap<String, String>() {{
            put("language", getUserManager().getLanguage());
            put("sort_by", sortBy);
        }};

        // The request runs on the io scheduler and delivers on the main thread, sending the access
        // token as a Bearer header.
        rx.Observable<List<Movie>> loader = this.tmdbService.movieFavorites(page,
                getUserManager().getAccount().getId(),
                "Bearer " + getUserManager().getAccessToken(), queryParams)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(MovieResultsMapper.INSTANCE);

        return loader;
    }

    @Override
    public void init(View view) {
        setHasOptionsMenu(true);
        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true);

        loadBannerAd();
        observeSortingSelection();
        super.init(view);
    }

    public final TmdbService getTmdbService() {
        return this.tmdbService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, before any loader call reads tmdbService.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectAccountMovieFavoritesFragment(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.account_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.account_list_toggle) {
            Sorting sorting = getSortOptionSelector();
            // The dialog opens with the current sort checked, falling back to index 0 when no
            // selector exists.
            final int checkedIndex = sorting != null ? sorting.getSort() : 0;
            Context context = getContext();

            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title(R.string.SortResults);
            builder.items(R.array.SortOptions);
            builder.itemsCallbackSingleChoice(checkedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public final boolean onSelection(MaterialDialog dialog, View view, int index, CharSequence sequence) {
                    // Only a changed choice is pushed, so picking the current sort again does not
                    // reload; returning true accepts the selection.
                    if(checkedIndex != index) {
                        getSortingSelectionSubject().onNext(index);
                    }
                    return true;
                }
            });

            builder.negativeText(R.string.Cancel);
            builder.show();
            return true;
        }

        else if(item.getItemId() == R.id.list_sync) {
            Context context = getContext();

            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title(R.string.FavoriteSync);
            builder.content(R.string.PleaseWait);
            // The indeterminate progress dialog can't be dismissed by the user; only the success
            // or error handler below closes it.
            builder.cancelable(false);
            builder.progress(true, 0);
            final MaterialDialog dialog = builder.build();
            dialog.show();

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialogInterface) {
                    // Fetch the favorite pages one after another up to the last one and collect all movies
                    rx.Observable.range(1, (Integer.MAX_VALUE))
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .delay(2L, TimeUnit.SECONDS)
                            .concatMap(new rx.functions.Func1() {
                                // concatMap subscribes to one page request at a time, so page n+1
                                // is asked for only after page n arrives, and takeUntil ends after
                                // the first page LastPagePredicate accepts, including that page.
                                // For 3 pages, pages 1, 2 and 3 are fetched and reduced into one
                                // list. These requests send no query parameters.
                                public final rx.Observable<MovieResults> call(Integer it) {
                                    return getTmdbService().movieFavorites(it,
                                            getUserManager().getAccount().getId(),
                                            "Bearer " + getUserManager().getAccessToken(), null);
                                }

                                @Override
                                public Object call(Object o) {
                                    // Untyped bridge required by the raw Func1; it casts the range
                                    // value and forwards to the typed call.
                                    return call((Integer) o);
                                }
                            }).takeUntil(LastPagePredicate.INSTANCE)
                            .reduce(new ArrayList<Movie>(), MoviePageAccumulator.INSTANCE)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<ArrayList<Movie>>() {
                        // This runs only after every page has been collected, so a failed request
                        // leaves the store as it was. On success, the "movie" favorites
                        // are cleared, the fetched movies are stored, and the list reloads from
                        // page 1 before the dialog closes.
                        @Override
                        public final void call(ArrayList<Movie> movies) {
                            // Stored movie favorites are removed first, so movies no longer
                            // favorited on the account don't linger.
                            getFavoriteManager().removeByType("movie");

                            FavoritesStore favoritesStore = getFavoriteManager();
                            // Presized to the fetched count, one Favorite per movie.
                            ArrayList<Favorite> favorites = new ArrayList<>(movies.size());
                            for (Movie movie : movies) {
                                favorites.add(toFavoriteItem(movie));
                            }
                            favoritesStore.replaceAll(favorites);
                            // Reloads from page 1 so the list reflects the synced favorites.
                            loadData(1, true);
                            dialog.dismiss();
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public final void call(Throwable error) {
                            // On failure the dialog is closed and the store is left untouched.
                            dialog.dismiss();
                            String.valueOf(error.getMessage());
                        }
                    });
                }
            });
            return true;
        }
        // Other menu items fall through to the base fragment.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The Favorite holds only the TMDB id and the "movie" type, the same type the sync removes.
     */
    public final Favorite toFavoriteItem(Movie movie) {
        Favorite favorite = new Favorite();
        favorite.setTmdbId(movie.getId());
        favorite.updateType("movie");
        return favorite;
    }
}
