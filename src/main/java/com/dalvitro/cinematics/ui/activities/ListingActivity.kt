/*
 * Shows a paged list of titles that the user can switch between a single-column list and a
 * three-column grid, and leaves the page source to subclasses through loader. init builds the
 * adapter, layout manager, decoration and scroll listener, then asks for page 1; it relies on
 * onCreate having already injected userManager and built both decorations. loadData runs loader
 * off the main thread, then on the main thread optionally clears the list, resets the scroll
 * listener, hides the progress bar and appends the converted items. While scrolling, the endless
 * listener calls loadData with later pages, and an empty page detaches that listener.
 */
package com.dalvitro.cinematics.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.SharedPreferencesStore
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.EndlessScrollListener
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.decoration.GridSpacingDecoration
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.movie.MovieGridItemViewHolder
import com.dalvitro.cinematics.ui.movie.MovieGridListItemViewBinder
import com.dalvitro.cinematics.ui.movie.MovieListItemViewBinder
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import com.dalvitro.cinematics.util.DimensionUtils
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.LeastView
import io.c0nnector.github.least.ItemViewType
import io.c0nnector.github.least.ListItemListener
import javax.inject.Inject
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * T is the element type that loader emits and VH is the item type added to the adapter; the
 * default convertItem casts each T to Movie, so a subclass with another T overrides convertItem.
 */
abstract class ListingActivity<T, VH : ItemViewType> : BaseActivity() {

    val progressBar: ProgressBar by bindView(R.id.progress_bar)

    val leastView: LeastView by bindView(R.id.leastView)

    /**
     * Both decorations are built once in onCreate, and setupRecyclerView attaches the one that
     * matches the current mode.
     */
    lateinit var lineDecorator: LineDividerDecoration
    lateinit var spaceDecorator: GridSpacingDecoration
    lateinit var listAdapter: LeastAdapter
    /**
     * Stays null when enableEndlessLoader is false, so every use of it is guarded by a null or
     * flag check.
     */
    var endlessListener: EndlessScrollListener? = null
    /**
     * Starts in grid mode, but setupRecyclerView overwrites it from the stored preference before
     * any item is converted; convertItem receives this same instance for every item.
     */
    val listType = ListType(true)

    open val enableEndlessLoader: Boolean
        get() = true

    open val adPlacementId: String
        get() = "YOUR_AD_PLACEMENT_ID"

    @Inject
    lateinit var userManager: SharedPreferencesStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before init, because setupRecyclerView and convertItem read
        // userManager.
        CinematicsApplication.fromContext(this).dataComponent.injectBaseActivity(this)
        lineDecorator = LineDividerDecoration(this.resources)
        // The 3 columns must match the span count in createLayoutManager, or grid cells would be
        // spaced for the wrong number of columns.
        spaceDecorator = GridSpacingDecoration(3, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), false, true)
    }

    override fun init() {
        super.init()
        setupRecyclerView()

        // Pages start at 1, and no reset is needed because the adapter was just built empty.
        loadData(1, false)
    }

    open fun onNoResultsFound(page: Int) {
        if (enableEndlessLoader) {
            // An empty page ends endless loading, so scrolling to the bottom no longer requests
            // further pages.
            leastView!!.removeOnScrollListener(endlessListener!!)
        }
    }

    abstract fun loader(page: Int): Observable<List<T>>

    open fun loadData(page: Int, reset: Boolean = false) {
        progressBar.visibility = View.VISIBLE

        // bindToLifecycle stops delivery once the activity's lifecycle ends, and observeOn moves
        // every later step to the main thread. The three doOnNext steps run in order for each
        // page, all before the subscriber, so the list is cleared and the listener reset before
        // new items arrive.
        loader(page).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle<List<T>>()).observeOn(AndroidSchedulers.mainThread()).doOnError { }.doOnNext(object : Action1<List<T>> {
            override fun call(titleResults: List<T>) {

                // If we're refreshing the data, we need to remove all the old stuff
                if (reset) {
                    // With reset true, the old rows are removed first, so the new page replaces
                    // the list instead of extending it.
                    resetRecyclerView()
                }
            }
        }).doOnNext(object : Action1<List<T>> {
            override fun call(titleResults: List<T>) {

                // Prepare the UI
                resetLayout()
            }
        }).doOnNext(object : Action1<List<T>> {
            override fun call(titleResults: List<T>) {
                progressBar.visibility = View.GONE
                leastView.visibility = View.VISIBLE
            }
        }).subscribe(object : Action1<List<T>> {
            override fun call(titleResults: List<T>) {

                // Only a non-empty page reaches the adapter; an empty one goes to onNoResultsFound
                // with its page number.
                if (!titleResults.isEmpty()) {

                    // Add the results to the list
                    addToRecyclerView(titleResults)
                } else {
                    onNoResultsFound(page)
                }
            }
        }, object : Action1<Throwable> {
            override fun call(throwable: Throwable) {
                // On failure only the spinner is hidden; leastView keeps whatever visibility it
                // had.
                progressBar.visibility = View.GONE
            }
        })
    }

    open fun resetRecyclerView() {
        // The view's adapter is notified rather than listAdapter, because createAdAdapter may have
        // placed a different adapter on the view.
        listAdapter!!.removeAll()

        if (leastView!!.adapter != null) {
            leastView!!.adapter!!.notifyDataSetChanged()
        }

        if (endlessListener != null) {
            // The listener is reset with 0 once the list is empty, so its page count starts again.
            endlessListener!!.resetState(0, true, true)
        }
    }

    open fun resetLayout() {
        if (enableEndlessLoader) {
            if (endlessListener != null) {
                endlessListener!!.resetState(0, false, false)
            }
        }
    }

    open fun convertItem(t: T, listType: ListType): VH {
        // The region stored in preferences is passed into each item along with the shared
        // listType.
        val item = TitleListViewItem.ToListViewItem(t as Movie, listType, userManager!!.region)
        return item as VH
    }

    open fun addToRecyclerView(results: List<T>) {
        // The view's adapter may be the one returned by createAdAdapter rather than
        // listAdapter, so the change notification goes to the adapter the view actually holds.
        val adapter = leastView.adapter!!
        // The insert position comes from the view's adapter count before the add. For example,
        // with 20 rows shown and 20 results, notifyItemRangeInserted(20, 20) covers positions 20
        // to 39.
        var startingIndex = adapter.itemCount

        listAdapter!!.add(results.map { convertItem(it, listType) })
        adapter.notifyItemRangeInserted(startingIndex, results.size)
    }

    open fun setupRecyclerView() {

        // The stored grid preference decides which decoration is attached below and what the items
        // built by convertItem are given.
        listType.setShowGrid(userManager!!.isGridViewEnabled)
        listAdapter = setupAdapter()
        val adapter = createAdAdapter(listAdapter)
        leastView!!.adapter = adapter

        leastView!!.layoutManager = createLayoutManager()

        // The other mode's decoration is removed before this mode's one is added, so grid mode
        // gets spacing and list mode gets dividers.
        leastView!!.removeItemDecoration(if (listType.showGrid) lineDecorator else spaceDecorator)
        leastView!!.addItemDecoration(if (listType.showGrid) spaceDecorator else lineDecorator)

        if (enableEndlessLoader) {
            // The listener gets its own ListType(false) instead of the activity's listType.
            endlessListener = object : EndlessScrollListener(leastView.layoutManager!!, ListType(false)) {
                override fun onLoadMore(page: Int) {
                    // Later pages use the default reset of false, so they are appended to the rows
                    // already shown.
                    loadData(page)
                }
            }

            // Load more pages while scrolling
            leastView!!.addOnScrollListener(endlessListener!!)
        }
    }

    open fun createLayoutManager(): GridLayoutManager {
        val layoutManager = GridLayoutManager(this, 3)

        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // If the view has no adapter, viewType is null and the cell spans all 3 columns.
                // For example, type 1 cells fit three to a row, while type 0 cells take a full
                // row.
                val viewType = leastView.adapter?.getItemViewType(i)

                if (viewType == 0) {
                    // View type 0 spans across all 3 columns
                    return 3
                } else if (viewType == 1) {
                    // View type 1 takes a single column
                    return 1
                } else {
                    // Anything else spans across all 3 columns
                    return 3
                }
            }
        })

        return layoutManager
    }

    /**
     * Both binders are registered for TitleListViewItem with different layouts, and a tap on
     * either opens the details screen with the converted movie.
     */
    open fun setupAdapter(): LeastAdapter {

        // Make the listview item binder
        val titleBinder = MovieListItemViewBinder(this, TitleListViewItem::class.java, TitleListItemViewHolder::class.java, R.layout.list_item_title)

        titleBinder.setListItemClickListener(object : ListItemListener<TitleListItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(holder: TitleListItemViewHolder, titleListViewItem: TitleListViewItem, i: Int) {
                // Setup the transition options
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@ListingActivity,
                        Pair<View, String>(holder.image, "transition:image"),
                        Pair<View, String>(holder.title, "transition:title"))

                // Start the detail activity
                val intentBuilder = IntentBuilder.forActivity(this@ListingActivity, MovieDetailsActivity::class.java)
                intentBuilder.withParcelable("moovie", titleListViewItem.ConvertToMovie())
                intentBuilder.startWithOptions(options)
            }
        })

        // Make the grid binder
        val gridBinder = MovieGridListItemViewBinder(this, TitleListViewItem::class.java, MovieGridItemViewHolder::class.java, R.layout.grid_item_title)

        gridBinder.setListItemClickListener(object : ListItemListener<MovieGridItemViewHolder, TitleListViewItem> {
            // Grid cells share only the image in the transition, while list rows also share the
            // title.
            override fun onListItemClick(holder: MovieGridItemViewHolder, titleListViewItem: TitleListViewItem, i: Int) {

                // Setup transition options
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@ListingActivity,
                        Pair<View, String>(holder.image, "transition:image"))

                // Start the detail activity
                val intentBuilder = IntentBuilder.forActivity(this@ListingActivity, MovieDetailsActivity::class.java)
                // Grid and list taps put the movie under the same extra key, so the details screen
                // gets the same data from either mode.
                intentBuilder.withParcelable("moovie", titleListViewItem.ConvertToMovie())
                intentBuilder.startWithOptions(options)
            }
        })

        val adapterBuilder = LeastAdapter.Builder()
        adapterBuilder.binder(titleBinder)
        adapterBuilder.binder(gridBinder)

        adapterBuilder.enableSingleMulti(true)
        return adapterBuilder.build(this)
    }

    open fun createAdAdapter(adapter: LeastAdapter): LeastAdapter {
        // The default returns the same adapter; an override that returns a different one changes
        // what leastView holds, while items are still added through listAdapter.
        return adapter
    }
}
