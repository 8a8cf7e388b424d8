package com.dalvitro.cinematics.ui.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dalvitro.cinematics.R;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Extends the ListingFragment class with the ability to add
 * the pull to refresh functionality.
 */
public abstract class RefreshListingFragment<T, H extends RecyclerView.ViewHolder>
        extends ListingFragment<T, H> {

    /**
     * Cached on first lookup by getSwipeRefreshLayout.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set when a load returns an empty list; onRefresh reads and clears it.
     */
    private boolean noResultsFound = false;

    public final boolean getNoResultsFound() {
        return noResultsFound;
    }

    public final void setNoResultsFound(boolean noResultsFound) {
        this.noResultsFound = noResultsFound;
    }

    /**
     * Looks up the Swipe Refresh Layout in this fragment's view on first use
     */
    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        // Must first be called once the fragment has a view, since getView() returns null before
        // then.
        if (swipeRefreshLayout == null) {
            swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipeContainer);
        }
        return swipeRefreshLayout;
    }

    /**
     * Configure RecyclerView with Refresh Layout
     * @param view The view this fragment is created from
     */
    @Override
    public void init(View view) {

        // Configure Swipe Refresh Layout of Recycler View
        setupSwipeRefreshLayout();

        // Initialize everything else
        super.init(view);

    }

    /**
     * Add a spinner while data is loaded on a separate thread
     *
     * @param page    The page number to load
     * @param refresh Indicates whether or not to refresh the grid
     */
    @Override
    public void loadData(int page, boolean refresh) {

        // Indicate that data is being loaded with a spinner
        getSwipeRefreshLayout().setRefreshing(true);

        // Cache the page for use in anonymous classes
        final int p = page;

        // Call the loader method to return data to be added to the grid
        loader(page)
                .doOnError(RefreshListingErrorLogger.INSTANCE)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<T>>() {
                    @Override
                    public void call(List<T> list) {
                        // On refresh the existing items are cleared first, so the reloaded page
                        // replaces them instead of appending.
                        if (refresh) {
                            resetRecyclerView();
                        }
                    }
                })
                .doOnNext(new Action1<List<T>>() {
                    @Override
                    public void call(List<T> list) {
                        // Called with each loaded list, empty or not, so the layout for page p is
                        // reset either way.
                        resetLayout(p);
                    }
                })
                .subscribe(new Action1<List<T>>() {
                    @Override
                    public void call(List<T> list) {
                        // An empty list is reported as no results for page p, which sets
                        // noResultsFound for the next refresh.
                        if (!list.isEmpty()) {
                            addToRecyclerView(list);
                        } else {
                            onNoResultsFound(p);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // String.valueOf turns a null message into "null"; Log.e does not accept a
                        // null message.
                        Log.e("Error", String.valueOf(throwable.getMessage()));
                        resetLayout(p);
                    }
                });

    }

    /**
     * Remember that no results were found
     */
    @Override
    public void onNoResultsFound(int page) {
        // Do everything that's normally done for this event
        super.onNoResultsFound(page);

        // Record that no results were found
        noResultsFound = true;
    }

    /**
     * Hide the spinner when data is done loading
     */
    @Override
    public void resetLayout(int page) {

        if (getSwipeRefreshLayout().isRefreshing()) {
            // Turns off the spinner started by loadData.
            getSwipeRefreshLayout().setRefreshing(false);
        }

        super.resetLayout(page);
    }

    /**
     * This method hooks up the Swipe Refresh Layout with
     * the {@link SwipeRefreshLayout.OnRefreshListener} event
     */
    public void setupSwipeRefreshLayout() {
        getSwipeRefreshLayout().setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    // A pull always reloads from page 1 and replaces the current items.
                    @Override
                    public void onRefresh() {

                        // Handle the case when endless loading is
                        // enabled and no results were found by re-enabling the endless scroll listener
                        if(noResultsFound && getEnableEndlessLoader() && getEndlessListener() != null) {
                            // Clearing the flag first limits re-adding the scroll listener to once
                            // per empty result, so it is not attached twice.
                            noResultsFound = false;
                            getLeastView().addOnScrollListener((RecyclerView.OnScrollListener) getEndlessListener());
                        }

                        // Load data and replace the view (refresh is true)
                        loadData(1, true);
                    }

                });
    }
}
