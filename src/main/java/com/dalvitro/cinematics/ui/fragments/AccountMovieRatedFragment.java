/*
 * Lists the signed-in account's rated movies from the TMDb service one page at a time, using the
 * chosen sort option and the user's language, and turns each movie into a list item for the base
 * listing fragment. The injection call in onCreate fills the service and ratings store fields,
 * which the loader and the sync flow then read. The options menu has a sort picker, which pushes a
 * changed choice into the sorting subject. It also has a sync action, which downloads every rating
 * page, replaces the stored movie ratings and reloads from page one. The store is closed in
 * onDestroy.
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
import com.dalvitro.cinematics.data.Rating2;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Account;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.Sorting;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class AccountMovieRatedFragment
    extends BaseAccountListingFragment<Movie, TitleListViewItem> {
    /**
     * Set by injectAccountMovieRatedFragment in onCreate.
     */
    @Inject public TmdbService tmdbService;

    /**
     * Closed in onDestroy, so it must not be used after the fragment is destroyed.
     */
    @Inject public RatingsStore ratingsManager;

    @Override
    public int getSortOptionsId() {
        return R.array.RatedMovieSortOptions;
    }

    @Override
    public String getEventName() {
        return "Rated Listing";
    }

    @Override public boolean getEnableEndlessLoader() {
        return true;
    }

    @Override public boolean getSupportsLogin() {
        return true;
    }

    @Override public int getFragmentResourceId() {
        return R.layout.layout_list;
    }

    @Override
    public void init(final View view) {
        setHasOptionsMenu(true);
        // A retained fragment keeps its instance across configuration changes, so onCreate is not
        // run again and the injected fields persist.
        setRetainInstance(true);
        loadBannerAd();
        observeSortingSelection();
        super.init(view);
    }

    @Override
    public rx.Observable<List<Movie>> loader(int page) {
        final String sortBy;

        // With no selector yet, index 0 is passed to getSortOption.
        Sorting sortOptionSelector = getSortOptionSelector();
        sortBy = getSortOption(sortOptionSelector != null
            ?  sortOptionSelector .getSort()
                : 0);

        // The map is an anonymous HashMap subclass filled by an instance initializer, which is why
        // sortBy must be final to be read inside it.
        Map<String, String> params = new HashMap<String, String>() {
            {
                put("language", getUserManager() .getLanguage());
                put("sort_by", sortBy);
            }
        };

        TmdbService service = this.tmdbService;
        Account account = getUserManager() .getAccount();
        String accountId = account.getId();
        // The request runs on the io scheduler and is delivered on the main thread, where
        // MoviesMapper unwraps the paged response to its movie list. The access token is sent as a
        // Bearer value.
        return service.movieRated(page, accountId,
                "Bearer " + getUserManager() .getAccessToken(), params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) .map(MoviesMapper.instance);
    }

    public final TmdbService getTmdbService() {
        return this.tmdbService;
    }

    public final RatingsStore getRatingsManager() {
        return this.ratingsManager;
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
    public TitleListViewItem convertItem(Movie item, ListType listType) {
        return TitleListViewItem
            .Companion
            .ToListViewItem(item, listType,
                    getUserManager() .getRegion());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CinematicsApplication application = CinematicsApplication.Companion.fromFragment(this);
        application.getDataComponent().injectAccountMovieRatedFragment(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.account_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getRatingsManager().close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toggle item opens the sort dialog, list_sync runs the full rating sync, and every
        // other item goes to the superclass.
        if (itemId != R.id.account_list_toggle) {
            if (item.getItemId() != R.id.list_sync) {
                return super.onOptionsItemSelected(item);
            } else {
                Context context = this.getContext();
                // The indeterminate, non-cancelable progress dialog blocks the screen until the
                // sync ends, because both the success and error callbacks dismiss it.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .title(R.string.RatedSync)
                    .content(R.string.PleaseWait)
                    .cancelable(false)
                    .progress(true, 0);
                final MaterialDialog dialog = builder .build();
                dialog.show();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public final void onShow(DialogInterface it) {
                        // Pages through all account movie ratings until the last page, then stores them
                        rx.Observable range = rx.Observable.range(1, Integer.MAX_VALUE);

                        // The range supplies page numbers 1, 2, 3 and so on, delayed by two
                        // seconds. concatMap requests one page at a time in order, and takeUntil
                        // completes after the first response that LastPageFilter reports as last,
                        // so the range is never run out. For 3 pages, pages 1 to 3 are fetched,
                        // RatingsAccumulator merges them into one list, and each entry becomes a
                        // Rating2 that toList collects.
                        range .subscribeOn(rx.schedulers.Schedulers.io())
                            .delay(2L, TimeUnit.SECONDS)
                                .concatMap(new rx.functions.Func1() {
                                    // This call uses the session token rather than the Bearer
                                    // access token, and it sends no extra parameters.
                                    public final rx.Observable call(Integer page) {
                                        TmdbService service = getTmdbService();
                                        int pageNumber = page;
                                        Account account = getUserManager() .getAccount();
                                        return service.accountMovieRatings(pageNumber, account.getId(),
                                                getUserManager() .getSessionToken(), null);
                                    }

                                    // The raw Func1 bridge casts to Integer and delegates, so page
                                    // numbers must arrive as Integer.
                                    @Override
                                    public Object call(Object o) {
                                        return call((Integer) o);
                                    }
                                })
                                .takeUntil(LastPageFilter.instance)
                                .reduce(new ArrayList(), RatingsAccumulator.instance)
                                .flatMapIterable(ListPassthrough.instance)
                                .flatMap(RatingMapper.instance)
                            .toList()
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1<List<Rating2>>() {
                                @Override
                                public final void call(List<Rating2> ratings) {
                                    // Stored ratings of type "movie" are cleared before replaceAll
                                    // writes the downloaded ones. Page 1 is then reloaded with a
                                    // forced refresh, and the dialog is closed last.
                                    getRatingsManager() .removeByType("movie");

                                    RatingsStore store = getRatingsManager();
                                    store.replaceAll(ratings);
                                    loadData(1, true);
                                    dialog.dismiss();
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public final void call(Throwable it) {
                                    // On any failure in paging or mapping, the dialog is closed
                                    // and the store is left as it was.
                                    dialog.dismiss();
                                    it.getMessage();
                                }
                            });
                    }
                });
                return true;
            }
        } else {
            Sorting sortOptionSelector = getSortOptionSelector();
            // The current sort defaults to 0 when there is no selector, and it is preselected in
            // the dialog.
            final int currentSort = sortOptionSelector != null
                ? sortOptionSelector .getSort()
                    : 0;

            Context context = this.getContext();

            new MaterialDialog.Builder(context)
                .title(R.string.SortResults)
                .items(R.array.RatedSortOptions)
                .itemsCallbackSingleChoice(currentSort, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public final boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence text) {
                        // Only a changed position is emitted, so choosing the option already in
                        // use sends nothing to the subject. Returning true accepts the selection.
                        if (currentSort != position) {
                            getSortingSelectionSubject() .onNext(position);
                        }

                        return true;
                    }
                })
                .negativeText(R.string.Cancel)
                .show();

            return true;
        }
    }
}
