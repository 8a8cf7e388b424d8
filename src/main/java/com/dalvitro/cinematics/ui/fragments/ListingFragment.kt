/*
 * Shows a paged movie list in a RecyclerView that can switch between a one-column list and a
 * three-column grid, with the item type T and its display type H left to subclasses. onCreate
 * builds the two decorations, init wires the view and starts loading, and loadData pulls a page
 * from the subclass loader and appends the converted items. An EndlessScrollListener calls
 * loadData with later page numbers as the user scrolls, until an empty or failed page detaches it.
 * The listType object is shared with that listener and with convertItem, and toggleView updates it
 * when the grid toggle changes.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import android.util.Log
import android.view.View

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.DimensionUtils
import com.dalvitro.cinematics.ui.EndlessScrollListener
import com.dalvitro.cinematics.ui.IGridToggle
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration as LineDecorator
import com.dalvitro.cinematics.ui.decoration.GridSpacingDecoration as SpaceDecorator
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.movie.MovieGridItemViewHolder
import com.dalvitro.cinematics.ui.movie.MovieGridListItemViewBinder
import com.dalvitro.cinematics.ui.movie.MovieListItemViewBinder
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.LeastView
import io.c0nnector.github.least.ListItemListener

import kotterknife.bindView

import retrofit.RetrofitError

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

abstract class ListingFragment<T, H> : CinematicsFragment() {
    val leastView by bindView<LeastView>(R.id.leastView)
    var endlessListener: EndlessScrollListener? = null

    /**
     * Created once and never replaced, so the endless listener and every convertItem call see the
     * same instance when toggleView changes its grid flag.
     */
    val listType: ListType = ListType(true)

    lateinit var lineDecorator: LineDecorator
    lateinit var spaceDecorator: SpaceDecorator

    lateinit var listAdapter: LeastAdapter

    open val enableEndlessLoader: Boolean
        get() = true

    open val listenForToggleChanges: Boolean
        get() = true

    override fun getFragmentResourceId(): Int {
        return R.layout.layout_list_refresh
    }

    /**
     * Gives spans out of three columns: a view type 0 item returns 3 and fills a row, a view type
     * 1 item returns 1, so three of them share a row, and any other type also gets the full row.
     */
    open fun createLayoutManager(): GridLayoutManager {
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.isItemPrefetchEnabled = false
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = leastView.adapter

                // A position at or past the adapter's item count gets span 0; with 5 items,
                // position 5 gives 5 < 6, so it returns 0.
                if (adapter.itemCount < position + 1) {
                    return 0
                }

                // View type 0 fills the whole row, view type 1 takes a single column
                when (leastView.adapter
                        .getItemViewType(position)) {
                    0 -> return 3
                    1 -> return 1
                    else -> return 3
                }
            }
        }
        return layoutManager
    }

    /**
     * Sets up the view before loading, because loadData and the callbacks it triggers use
     * leastView, listAdapter and endlessListener.
     */
    override fun init(view: View) {
        setupRecyclerView()

        if (listenForToggleChanges) {
            listenForToggleChanges()
        }

        if (loadOnLoad) {
            loadData(1)
        }
    }

    open val loadOnLoad: Boolean
        get() = true

    open fun listenForToggleChanges() {
        // Casts the host activity without a check, so any activity that shows this fragment with
        // listenForToggleChanges true must implement IGridToggle.
        val gridToggleHandler = activity as IGridToggle

        gridToggleHandler.gridToggleChanges()
                .bindToLifecycle(this)
                .subscribe { this@ListingFragment.toggleView(it) }
    }

    /**
     * Removes the decoration that no longer applies and adds the one that does; when
     * supportsGridType is false, the line decoration is kept whatever the toggle says.
     */
    open fun toggleView(showGridView: Boolean) {
        listType.setShowGrid(showGridView)
        val currentItems: Int

        leastView.removeItemDecoration(
                if (showGridView && supportsGridType) lineDecorator else spaceDecorator)
        leastView.addItemDecoration(
                if (showGridView && supportsGridType) spaceDecorator else lineDecorator)
        currentItems = leastView.adapter.itemCount

        // Marks every present item as changed so they are bound again for the new mode; it does
        // not insert or remove any.
        leastView.adapter.notifyItemRangeChanged(0, currentItems)
    }


    /**
     * Reads the lateinit decorators, so onCreate must have run first; the starting mode comes from
     * the stored user preference.
     */
    open fun setupRecyclerView() {
        listType.setShowGrid(userManager.isGridViewEnabled())

        listAdapter = setupAdapter()

        leastView.adapter = listAdapter
        leastView.layoutManager = createLayoutManager()
        leastView.removeItemDecoration(
                if (listType.showGrid && supportsGridType) lineDecorator else spaceDecorator)
        leastView.addItemDecoration(
                if (listType.showGrid && supportsGridType) spaceDecorator else lineDecorator)

        if (enableEndlessLoader) {
            // Built on the layout manager and shared listType set just above, so it must be
            // created after the layout manager is assigned.
            endlessListener = object : EndlessScrollListener(leastView.layoutManager, listType) {
                override fun onLoadMore(page: Int) =
                        this@ListingFragment.loadData(page)
            }
            leastView.addOnScrollListener(endlessListener)
        }
    }

    /**
     * Each emitted list runs in order: an optional clear when refreshResults is set, resetLayout,
     * then append or onNoResultsFound. The work runs on the io scheduler and the results arrive on
     * the main thread.
     */
    open fun loadData(page: Int, refreshResults: Boolean = false) {
        if (enableEndlessLoader) {
            endlessListener?.setLoading(true)
        }

        loader(page)
                .bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Action1<Throwable> {
                    //Do Nothing
                })
                .doOnNext {
                    if (refreshResults) {
                        resetRecyclerView()
                    }
                }
                .doOnNext {
                    //Total Items is NotUsed
                    resetLayout(page)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<T>> {
                    if (it.isNotEmpty()) {
                        addToRecyclerView(it)
                    } else {
                        onNoResultsFound(page)
                    }
                }, Action1<Throwable> {
                    // Only an HTTP 401 from Retrofit in a fragment whose supportsLogin is true
                    // reaches onUnauthorizedAccess; every error still ends in onNoResultsFound, so
                    // paging stops after a failure.
                    if (it is RetrofitError && it.kind == RetrofitError.Kind.HTTP && supportsLogin && it.response.status == 401) {
                        this.onUnauthorizedAccess()
                    }

                    onNoResultsFound(page)
                    Log.e("Error", it.message ?: it.toString())
                })
    }

    /**
     * Detaching the scroll listener means an empty page or an error stops all further page loads
     * for this list.
     */
    open fun onNoResultsFound(page: Int) {
        if (enableEndlessLoader) {
            leastView.removeOnScrollListener(endlessListener)
        }
    }

    open fun onUnauthorizedAccess() {

    }

    open fun resetLayout(totalItemsCount: Int) {
        if (enableEndlessLoader) {
            endlessListener?.resetState(0, false, false)
        }
    }

    /**
     * Clears the adapter and resets the endless listener's state so paging starts over for a
     * refreshed list.
     */
    open fun resetRecyclerView() {
        listAdapter.removeAll()
        leastView.adapter.notifyDataSetChanged()
        endlessListener?.resetState(0, true, true)
    }

    abstract fun loader(page: Int): Observable<List<T>>

    open fun addToRecyclerView(items: List<T>) {
        val adapter = leastView.adapter
        // Taken before the add so the insert range begins where the new items land; with 20 items
        // shown and 10 non-null new ones, this notifies an insert at 20 of 10 items.
        val startIndex = leastView.adapter.itemCount

        // Null entries are dropped first, so the count comes from convertedItems rather than from
        // items.
        val convertedItems = items.filterNotNull().map { convertItem(it, listType) }
        listAdapter.add(convertedItems)

        adapter.notifyItemRangeInserted(startIndex, convertedItems.size)
    }

    open fun setupAdapter(): LeastAdapter {
        // Both binders handle TitleListViewItem but use different holders and layouts, one for
        // list rows and one for grid cells.
        val standardListItemViewBinder = MovieListItemViewBinder(context!!, TitleListViewItem::class.java, TitleListItemViewHolder::class.java, R.layout.list_item_title)
        val gridListItemViewBinder = MovieGridListItemViewBinder(context!!, TitleListViewItem::class.java, MovieGridItemViewHolder::class.java, R.layout.grid_item_title)
        standardListItemViewBinder.setListItemClickListener(object : ListItemListener<TitleListItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(movieDetailsViewHolder: TitleListItemViewHolder, movieListViewItem: TitleListViewItem, position: Int) {
                // The list row shares both its image and its title with the details screen through
                // transitions; the grid cell below shares only its image.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!,
                        Pair<View, String>(movieDetailsViewHolder.image, "transition:image"),
                        Pair<View, String>(movieDetailsViewHolder.title, "transition:title")
                )
                IntentBuilder.forActivity(activity, MovieDetailsActivity::class.java)
                        .withParcelable("moovie", movieListViewItem.ConvertToMovie() as Parcelable)
                        .startWithOptions(options)

                // Runs after the details activity is started; the item is cast to H without a
                // check.
                onListItemClick(movieListViewItem as H)
            }

        })
        gridListItemViewBinder.setListItemClickListener(object : ListItemListener<MovieGridItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(holder: MovieGridItemViewHolder, item: TitleListViewItem, position: Int) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!,
                        Pair<View, String>(holder.image, "transition:image")
                )
                IntentBuilder.forActivity(activity, MovieDetailsActivity::class.java)
                        .withParcelable("moovie", item.ConvertToMovie() as Parcelable)
                        .startWithOptions(options)

                onListItemClick(item as H)
            }
        })

        return LeastAdapter.Builder()
                .binder(standardListItemViewBinder)
                .binder(gridListItemViewBinder).enableSingleMulti(true).build(context)
    }

    open fun onListItemClick(item: H) {

    }

    /**
     * Called for each non-null loaded item with the shared listType, and its result is what the
     * adapter binds.
     */
    abstract fun convertItem(item: T, listType: ListType): H

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lineDecorator = LineDecorator(resources)
        // Three columns with 8 dp converted to pixels for both spacing values, matching the
        // three-span layout manager.
        spaceDecorator = SpaceDecorator(3, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), false, true)
    }


    open val adPlacementId: String
        get() = "YOUR_AD_PLACEMENT_ID"

    open val supportsLogin: Boolean
        get() = false

    open val supportsGridType: Boolean
        get() = true

    companion object {
        /**
         * Holds the same layout as getFragmentResourceId, exposed as a static field for Java
         * callers.
         */
        @JvmField
        val ViewId = R.layout.layout_list_refresh
    }
}
