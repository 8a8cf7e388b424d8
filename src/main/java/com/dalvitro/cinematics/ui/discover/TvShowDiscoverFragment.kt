/*
 * Shows discovered TV shows in a list or grid filtered by state from the parent fragment.
 * fetchData subscribes to the parent's listener stream; each emitted DiscoverState goes to
 * onSelectionChange, which stores it, resets the list and requests page 1. loader then turns the
 * stored state into a query for tmdbService.discoverShows. The subscription is dropped when the
 * page stops being visible to the user and renewed when it is shown again.
 */
package com.dalvitro.cinematics.ui.discover

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.decoration.GridSpacingDecoration
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration
import com.dalvitro.cinematics.ui.fragments.ListRefreshFragment
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import com.dalvitro.cinematics.util.DateHelper
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.DimensionUtils
import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class TvShowDiscoverFragment : ListRefreshFragment<TvShow, TvShowListViewItem>() {

    val noResultsFound: RelativeLayout by bindView(R.id.no_results)
    val progressBar: ProgressBar by bindView(R.id.loading)
    override val loadOnLoad: Boolean = false
    override fun getEventName(): String = "TV Show Discover"
    override fun getEventCategory(): String = "View"
    override fun getEventType(): String = "Discover"
    override fun getFragmentResourceId() = R.layout.layout_list
    override val listenForToggleChanges: Boolean = true

    @Inject
    lateinit var tmdbService: TmdbService

    /**
     * Held so fetchData can skip resubscribing while this is live and setUserVisibleHint can
     * cancel it when hidden.
     */
    var subscription: Subscription? = null

    /**
     * Set only by onSelectionChange; loader dereferences it with !!, so a load before the first
     * emission would throw.
     */
    var state: DiscoverState? = null
    var isShown: Boolean = false

    fun fetchData() {
        // A null or already unsubscribed subscription counts as not subscribed, so repeated calls
        // never open a second live subscription.
        val subscribed = subscription != null && !subscription!!.isUnsubscribed

        // The cast throws if the parent fragment does not implement IDiscoverListener, so this
        // fragment must be hosted inside one.
        val listener = parentFragment as IDiscoverListener

        if (!subscribed) {
            // Emissions are observed on the main thread because onSelectionChange resets and
            // reloads views; errors go to ErrorLogger, which reads the message and drops it.
            subscription = listener.listener
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onSelectionChange(it) }, ErrorLogger.instance)
        }

    }

    override fun addToRecyclerView(results: List<TvShow>) {
        super.addToRecyclerView(results)
        // The empty view is hidden when this page brought shows or earlier pages already filled
        // the adapter; the progress bar is hidden either way.
        if (results.isNotEmpty() || listAdapter.itemCount != 0) {
            noResultsFound.visibility = View.GONE
            leastView.visibility = View.VISIBLE
        }
        progressBar.visibility = View.GONE
    }

    override fun loader(page: Int): Observable<List<TvShow>> {
        progressBar.visibility = View.VISIBLE
        // The 'to' year passes through getYearEnd as the upper first-air-date bound and 'from'
        // through getYearStart as the lower one.
        val query = object : HashMap<String, String>() {
            init {
                put("first_air_date.lte", DateHelper.getYearEnd(state!!.to!!))
                put("first_air_date.gte", DateHelper.getYearStart(state!!.from!!))
                put("language", userManager.language)
                put("include_adult", if (userManager.showAdultContent()) "true" else "false")

            }
        }

        val genre = state!!.genre
        // An empty genre list adds no filter; otherwise ids are joined with '|', so [18, 35]
        // becomes "18|35".
        if (genre != null && genre.isNotEmpty()) {
            query.put("with_genres", genre.joinToString("|"))
        }

        val slider = state!!.slider
        if (slider != null) {
            // The slider's max becomes the upper vote-average bound and its min the lower one.
            query.put("vote_average.lte", state!!.slider!!.max.toString())
            query.put("vote_average.gte", state!!.slider!!.min.toString())
        }

        val country = state!!.useDeviceCountry
        // Only an explicit true adds the device locale's country code as region.
        if (country != null && country) {
            val locale = Locale.getDefault()
            query.put("region", locale.country)
        }

        query.put("vote_count.gte", "10")

        // A null sorting falls back to 1; for example 3 gives first_air_date.desc, and any value
        // outside 0 to 4, such as 7, also gives popularity.desc.
        val sortValue = state!!.sorting ?: 1
        when (sortValue) {
            0 -> {
                query.put("sort_by", "original_title.asc")
            }
            1 -> {
                query.put("sort_by", "popularity.desc")
            }
            2 -> {
                query.put("sort_by", "vote_average.desc")
            }
            3 -> {
                query.put("sort_by", "first_air_date.desc")
            }
            4 -> {
                query.put("sort_by", "revenue.desc")
            }
            else -> {
                query.put("sort_by", "popularity.desc")
            }
        }


        return tmdbService.discoverShows(page, "images", query)
                .map(ResultsMapper.instance)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        CinematicsApplication.fromFragment(this).dataComponent.injectTvShowDiscoverFragment(this)

        lineDecorator = LineDividerDecoration(resources)
        spaceDecorator = GridSpacingDecoration(3, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), false, true)

        // A fragment not yet marked shown subscribes at creation; fetchData's own check prevents a
        // duplicate if setUserVisibleHint subscribes later.
        if (!isShown) {
            fetchData()
        }
    }

    override fun onNoResultsFound(page: Int) {
        super.onNoResultsFound(page)

        // Only an empty first page shows the no-results view; an empty later page leaves the
        // loaded shows visible.
        if (page == 1) {
            leastView.visibility = View.GONE
            noResultsFound.visibility = View.VISIBLE
        }

        progressBar.visibility = View.GONE


    }

    fun onSelectionChange(state: DiscoverState) {

        // Removing before adding keeps repeated selection changes from registering the endless
        // listener twice.
        if (enableEndlessLoader) {
            leastView.removeOnScrollListener(endlessListener!!)
            leastView.addOnScrollListener(endlessListener!!)
        }
        // The list is cleared and state replaced before loading page 1, because loader reads the
        // new state.
        resetRecyclerView()
        this.state = state
        loadData(1, true)
    }

    override fun convertItem(tvShow: TvShow, listType: ListType): TvShowListViewItem {
        return TvShowListViewItem.Convert(tvShow, listType)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Subscribing needs a created view and an attached activity; any other call cancels the
        // live subscription, so a hidden page ignores filter changes.
        if (isVisibleToUser && this.view != null && this.activity != null) {
            isShown = true
            fetchData()
        } else {
            if (subscription != null && !subscription!!.isUnsubscribed) {
                subscription!!.unsubscribe()
            }

            isShown = false
        }
    }

    override fun setupAdapter(): LeastAdapter {

        // Both binders open TvShowDetailsActivity with the item's converted show under "tvshow",
        // animating holder.image as the shared element "transition:image".
        val b1 = TvShowListItemViewBinder(context!!, TvShowListViewItem::class.java, TvShowListItemViewHolder::class.java, R.layout.list_item_title)
        b1.setListItemClickListener { holder, item, _ ->

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, Pair(holder.image, "transition:image"))
            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", item.convert())
                    .startWithOptions(options)
        }

        val b2 = TvShowGridListItemViewBinder(context!!, TvShowListViewItem::class.java, TvShowGridItemViewHolder::class.java, R.layout.grid_item_title)
        b2.setListItemClickListener { holder, item, _ ->

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, Pair(holder.image, "transition:image"))
            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", item.convert())
                    .startWithOptions(options)
        }

        val builder = LeastAdapter.Builder()
                .binder(b1)
                .binder(b2)
                .enableSingleMulti(true)

        return builder.build(context)
    }

}
