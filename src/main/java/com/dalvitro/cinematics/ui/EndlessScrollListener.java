/*
 * Watches a RecyclerView's scrolling and calls onLoadMore with the next page number once the last
 * visible item comes within a threshold of the end. onScrolled measures the list on each scroll
 * event and, when not already loading, pushes a signal into a PublishSubject. The subject
 * debounces signals for 200 ms, then on the main thread bumps currentPage, sets loading and calls
 * onLoadMore. Loading ends only when a later scroll sees more items than previousTotal, or when
 * resetState is called, so new data must arrive or a reset must happen before another page is
 * asked for.
 */
package com.dalvitro.cinematics.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Scroll listener that asks for the next page once the end of the list comes near.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Only its grid flag is read, in computeVisibleThreshold, where it scales the threshold by the
     * span count.
     */
    private final ListType listType;
    private final RecyclerView.LayoutManager layoutManager;
    /**
     * Receives one null signal per trigger from onScrolled; the subscription made in the
     * constructor debounces these signals and acts on them.
     */
    public rx.subjects.PublishSubject<Void> subject;
    // Sets the current page, starts at 1 (which is really just the default).
    private int currentPage;
    //The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold;
    // This value keeps track of the previous total, used for detecting if
    // the dataset has been invalidated.
    private int previousTotal;
    // True if we are still waiting for the last set of data to load.
    private boolean loading;
    /**
     * Number of child views attached to the RecyclerView, reread on each scroll.
     */
    private int visibleItemCount;
    /**
     * Item count reported by the layout manager, refreshed twice in onScrolled.
     */
    private int totalItemCount;
    /**
     * Adapter position of the last visible item, or -1 when the layout manager type is not
     * handled.
     */
    private int lastVisibleItem;

    // Bit 2 of mask replaces listType with its default value.
    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, ListType listType, int mask, DefaultConstructorMarker marker) {
        // Mask 2 gives a list-mode ListType with showGrid false; no other bit is applied here.
        this(layoutManager, (mask & 2) != 0 ? new ListType(false) : listType);
    }

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, ListType listType) {
        super();
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        Intrinsics.checkParameterIsNotNull(listType, "listType");
        this.layoutManager = layoutManager;
        this.listType = listType;
        // Starts in the loading state, so no page is requested until the first data makes the item
        // count exceed previousTotal, which starts at 0.
        this.loading = true;
        currentPage = 1;

        // Computed only once here, so a later change to the grid flag or the span count does not
        // update it.
        this.visibleThreshold = computeVisibleThreshold();

        rx.subjects.PublishSubject<Void> created = rx.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(created, "PublishSubject.create()");
        this.subject = created;

        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subject");
            throw null;
        }
        // debounce emits only after 200 ms with no further signal, so a burst of scroll events
        // near the end produces one page request. observeOn then runs the page bump and onLoadMore
        // on the Android main thread.
        created.debounce(200, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new rx.functions.Action1<Void>() {
            public final void call(Void ignored) {
                // The page is incremented and loading is set before onLoadMore runs, so onLoadMore
                // receives the new number, for example 2 after the first trigger, and later
                // scrolls stop sending signals.
                setCurrentPage(getCurrentPage() + 1);
                setLoading(true);
            }
        }).subscribe(new rx.functions.Action1<Void>() {
            public final void call(Void ignored) {
                onLoadMore(getCurrentPage());
            }
        });

    }

    /**
     * Calls resetState with defaulted arguments: bit 4 of mask forces firstPage to true, no other
     * bit is applied, and a non-null superMarker throws.
     */
    public static void resetStateDefault(EndlessScrollListener endlessScrollListener, int totalItemCount, boolean loading, boolean firstPage, int mask, Object superMarker) {
        if (superMarker == null) {
            if ((mask & 4) != 0) {
                firstPage = true;
            }
            endlessScrollListener.resetState(totalItemCount, loading, firstPage);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reset");
    }

    /**
     * Called on the main thread with the page just reached. Loading stays on until a later scroll
     * sees a larger item count or resetState clears it.
     */
    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // This compares the fresh item count with the recorded total. A shrunk list restarts at
        // page 1, and an empty one goes back to waiting in loading state.
        this.totalItemCount = this.layoutManager.getItemCount();
        if (this.totalItemCount < previousTotal) {
            currentPage = 1;
            previousTotal = this.totalItemCount;
            // For example, a list that drops from 40 to 0 items resets to page 1 with a baseline
            // of 0, so the next 20 items that arrive end the loading state.
            if (this.totalItemCount == 0) {
                this.loading = true;
            }
        }

        // The RecyclerView child count stands in for the visible item count in the trigger sum
        // below.
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();

        this.lastVisibleItem = findLastVisibleItemPosition();
        // While loading, any growth of the item count past previousTotal counts as the awaited
        // page arriving: loading ends and the new count becomes the baseline, for example going
        // from 20 to 40 items.
        if (this.loading) {
            if (this.totalItemCount > previousTotal) {
                this.loading = false;
                previousTotal = this.totalItemCount;
            }
        }

        // Layout passes report dy 0, so returning here lets them update the counts and the loading
        // flag without requesting a page; horizontal-only scrolls never trigger either.
        if(dy == 0)
            return;

        // Fires when lastVisibleItem + visibleItemCount + visibleThreshold reaches totalItemCount.
        // For example, last visible 28 with 8 children and a threshold of 5 sums to 41, which
        // reaches a total of 40. A child count of zero never triggers.
        if (!this.loading && this.visibleItemCount != 0 && this.lastVisibleItem + this.visibleItemCount + this.visibleThreshold
                >= this.totalItemCount) {
            rx.subjects.PublishSubject<Void> current = this.subject;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subject");
                throw null;
            }

            // The signal goes into the debounced chain rather than calling onLoadMore directly, so
            // repeated callbacks before loading is set collapse into one request.
            current.onNext(null);
        }
    }

    /**
     * Sets the baseline count and the loading flag directly. Passing the current item count with
     * loading true makes the listener wait for the count to grow past it, and firstPage also puts
     * the page counter back to 1.
     */
    public final void resetState(int totalItemCount, boolean loading, boolean firstPage) {
        previousTotal = totalItemCount;
        this.loading = loading;
        if (firstPage)
            this.currentPage = 1;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A staggered grid reports one last position per span, and the largest is used. Other
     * unhandled layout managers give -1, which only lowers the trigger sum by one.
     */
    public final int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager l = this.layoutManager;
        if (l instanceof StaggeredGridLayoutManager) {
            return findMaxPosition(((StaggeredGridLayoutManager) l).findLastVisibleItemPositions(null));
        } else if (l instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) l).findLastVisibleItemPosition();
        } else if(l instanceof GridLayoutManager) {
            return ((GridLayoutManager) l).findLastVisibleItemPosition();
        }
        return -1;
    }

    /**
     * Returns the largest entry; for an empty array, maxOrNull gives null and throwNpe then throws
     * a NullPointerException.
     */
    public final int findMaxPosition(int[] lastVisibleItemPositions) {
        Intrinsics.checkParameterIsNotNull(lastVisibleItemPositions, "lastVisibleItemPositions");
        Integer max = kotlin.collections.ArraysKt.maxOrNull(lastVisibleItemPositions);
        if (max != null) {
            return max.intValue();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Keeps five rows of items ahead: with showGrid true and a span count of 3 the threshold is
     * 15, and every other case gives 5.
     */
    public final int computeVisibleThreshold() {
        RecyclerView.LayoutManager l = this.layoutManager;
        if (l instanceof StaggeredGridLayoutManager) {
            return this.listType.getShowGrid() ? 5 * ((StaggeredGridLayoutManager) this.layoutManager).getSpanCount() : 5;
        } else if (l instanceof GridLayoutManager) {
            return this.listType.getShowGrid() ? 5 * ((GridLayoutManager) this.layoutManager).getSpanCount() : 5;
        }

        return (l instanceof LinearLayoutManager) ? 5 : 5;
    }
}
