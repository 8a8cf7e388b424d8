/*
 * Shows the signed-in user's movie watchlist as a sortable list that loads more pages as it
 * scrolls, and offers a menu action that syncs the local watchlist store with the remote
 * watchlist. The base class asks loader for each page. loader reads the current sort choice and
 * sends language and sort_by along with the account id and bearer token. convertItem turns each
 * movie into a row that uses the user's region. The sync action pages through the whole remote
 * watchlist with WatchlistLastPagePredicate and WatchlistPageAppender, then replaces the stored
 * movie entries and reloads page 1. The running sync is kept in a field so that onDestroyView can
 * cancel it.
 */
package com.dalvitro.cinematics.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.WatchlistItem;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.tmdb.models.MovieResults;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.Sorting;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public final class AccountMovieWatchlistFragment extends BaseAccountListingFragment<Movie, TitleListViewItem> {

    @Inject
    public TmdbService tmdbService;

    public final TmdbService getTmdbService() {
        return tmdbService;
    }

    /**
     * Holds the sync pipeline while it runs. It is set when the sync dialog is shown and cleared
     * in onDestroyView, so its callbacks stop once the view is gone.
     */
    private rx.Subscription syncSubscription;

    @Override
    public void onDestroyView() {
        // The null check covers the case where sync was never started. Unsubscribing stops further
        // page requests and both the success and error callbacks.
        if (syncSubscription != null) {
            syncSubscription.unsubscribe();
            syncSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean getEnableEndlessLoader() {
        return true;
    }

    @Override
    public int getFragmentResourceId() {
        return R.layout.layout_list;
    }

    @Override
    public String getEventCategory() {
        return "View";
    }

    @Override
    public String getEventType() {
        return "Movie";
    }

    @Override
    public String getEventName() {
        return "Watchlist Listing";
    }

    @Override
    public int getSortOptionsId() {
        return R.array.MovieSortOptions;
    }

    @Override
    public boolean getSupportsLogin() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tmdbService from the application's data component. loader and the sync action both
        // dereference that field.
        CinematicsApplication.Companion.fromFragment(this).getDataComponent().injectAccountMovieWatchlistFragment(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.account_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void init(View view) {
        setHasOptionsMenu(true);
        // Retaining the instance keeps fields such as syncSubscription and tmdbService across
        // configuration changes.
        setRetainInstance(true);
        observeSortingSelection();
        super.init(view);
    }

    @Override
    public TitleListViewItem convertItem(Movie movie, ListType listType) {
        return TitleListViewItem.Companion.ToListViewItem(movie, listType, getUserManager().getRegion());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.account_list_toggle) {
            Sorting sortOptionSelector = getSortOptionSelector();
            // With no selector the dialog starts on option 0, the same default that loader uses.
            final int sort = sortOptionSelector == null ? 0 : sortOptionSelector.getSort();

            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());

            dialogBuilder.title(R.string.SortResults);
            dialogBuilder.items(R.array.SortOptions);
            dialogBuilder.itemsCallbackSingleChoice(sort, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // Only a different choice is pushed to the sorting subject, so picking the
                    // option already selected emits nothing.
                    if (sort != which)
                        getSortingSelectionSubject().onNext(which);
                    return true;
                }
            });
            dialogBuilder.negativeText(R.string.Cancel);
            dialogBuilder.show();

            return true;
        }
        if (item.getItemId() == R.id.list_sync) {
            MaterialDialog.Builder syncBuilder = new MaterialDialog.Builder(getContext());
            syncBuilder.title(R.string.WatchlistSync);
            syncBuilder.content(R.string.PleaseWait);
            // The user cannot dismiss the dialog. Only the success or error callback below closes
            // it.
            syncBuilder.cancelable(false);
            syncBuilder.progress(true, 0);

            final MaterialDialog syncDialog = syncBuilder.build();
            syncDialog.show();
            syncDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                // Page numbers start at 1 and each is delayed two seconds. concatMap requests the
                // pages one at a time, in order. takeUntil passes through the page that the
                // predicate marks as last and then stops the range. reduce emits the gathered list
                // once, on the main thread. For a watchlist of 3 pages, requests go out for pages
                // 1, 2 and 3 and then the stream completes.
                @Override
                public void onShow(DialogInterface dialog) {
                    // Page through the whole watchlist until the last page and collect every movie
                    syncSubscription = rx.Observable.range(1, Integer.MAX_VALUE)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .delay(2L, TimeUnit.SECONDS)
                            .concatMap(new rx.functions.Func1<Integer, rx.Observable<MovieResults>>() {
                                @Override
                                public rx.Observable<MovieResults> call(Integer it) {
                                    // Passes null options, so unlike loader no language or sort_by
                                    // is sent. The account id and token are read again for every
                                    // page.
                                    return getTmdbService().movieWatchlist(it, getUserManager().getAccount().getId(), "Bearer " + getUserManager().getAccessToken(), null);
                                }
                            })
                            .takeUntil(WatchlistLastPagePredicate.INSTANCE)
                            .reduce(new ArrayList<Movie>(), WatchlistPageAppender.INSTANCE)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1<ArrayList<Movie>>() {
                                @Override
                                public void call(ArrayList<Movie> movies) {
                                    // Stored entries tagged movie are cleared first, and then
                                    // every fetched movie is written back as a movie entry.
                                    getWatchlistManager().removeByType("movie");
                                    WatchlistStore watchlistManager = getWatchlistManager();
                                    ArrayList<WatchlistItem> entries = new ArrayList<>(movies.size());
                                    for (Movie movie : movies) {
                                        entries.add(toWatchlistEntry(movie));
                                    }
                                    watchlistManager.replaceAll(entries);
                                    // Reloads the list from page 1 so it shows the synced data,
                                    // then closes the progress dialog.
                                    loadData(1, true);
                                    syncDialog.dismiss();
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On failure the dialog is closed and the error is shown; the local store is
                                    // untouched because clearing happens only on success.
                                    syncDialog.dismiss();
                                    // String.valueOf turns a null message into the text "null"
                                    // instead of throwing.
                                    android.widget.Toast.makeText(getContext(), String.valueOf(throwable.getMessage()), android.widget.Toast.LENGTH_LONG).show();
                                }
                            });
                }
            });

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a stored entry that holds only the movie id and the type tag movie, which is the same
     * tag removeByType clears during sync.
     */
    public final WatchlistItem toWatchlistEntry(Movie movie) {
        WatchlistItem watchlistItem = new WatchlistItem();
        watchlistItem.setTmdbId(movie.getId());
        watchlistItem.setType("movie");
        return watchlistItem;
    }

    @Override
    public rx.Observable<List<Movie>> loader(int page) {

        Sorting sortOptionSelector = getSortOptionSelector();
        // The sort index falls back to 0 when there is no selector, and getSortOption maps that
        // index to the sort_by value.
        final String sortBy = getSortOption(sortOptionSelector != null ? sortOptionSelector.getSort() : 0);

        //Create query string params
        Map<String, String> options = new HashMap<String, String>() {{
            put("language", getUserManager().getLanguage());
            put("sort_by", sortBy);
        }};

        // Runs the request on the io scheduler and delivers on the main thread. Only the results
        // list of each page reaches the base class, so the page counts are dropped here.
        return tmdbService.movieWatchlist(page, getUserManager().getAccount().getId(), "Bearer " + getUserManager().getAccessToken(), options)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new rx.functions.Func1<MovieResults, List<Movie>>() {
                    @Override
                    public List<Movie> call(MovieResults movieResults) {
                        return movieResults.getResults();
                    }
                });
    }
}
