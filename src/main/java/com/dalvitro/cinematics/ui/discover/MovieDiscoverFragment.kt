/*
 * Shows a paged list of movies from the TMDB discover service, filtered by DiscoverState
 * selections that arrive on a stream from the parent fragment. fetchData subscribes to that
 * stream, and each emitted state resets the list, stores the state and asks the base class to load
 * page 1. For each page, loader turns the stored state into query parameters. addToRecyclerView
 * and onNoResultsFound then switch between the list and the empty view and hide the spinner.
 * Hiding the page cancels the subscription, and showing it subscribes again.
 */
package com.dalvitro.cinematics.ui.discover

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.decoration.GridSpacingDecoration
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration
import com.dalvitro.cinematics.ui.fragments.ListRefreshFragment
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.util.DateHelper
import com.dalvitro.cinematics.util.DimensionUtils
import kotterknife.bindView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class MovieDiscoverFragment : ListRefreshFragment<Movie, TitleListViewItem>() {
  @Inject lateinit var tmdbService: TmdbService
  /**
   * Kept so that fetchData does not subscribe twice and setUserVisibleHint can cancel it when the
   * page is hidden.
   */
  var subscription: Subscription? = null
  /**
   * Set only in onSelectionChange. loader dereferences it with !!, so it must be set before any
   * page is requested.
   */
  var state: DiscoverState? = null
  /**
   * True only while the page is visible with its view and activity present.
   */
  var isShown = false

  override fun getFragmentResourceId(): Int
    = R.layout.layout_list

  override fun getEventCategory(): String
    = "View"

  override fun getEventType(): String
    = "Discover"

  override fun getEventName(): String
    = "Movie Discover"

  val noResultsFound: RelativeLayout by bindView(R.id.no_results)

  val progressBar: ProgressBar by bindView(R.id.loading)

  override val listenForToggleChanges: Boolean
    get() = true

  override val loadOnLoad: Boolean
    get() = false

  override fun loader(page: Int): Observable<List<Movie>> {
    progressBar.visibility = View.VISIBLE
    // from and to must be non-null as well, or the !! calls below throw.
    val selections = state!!
    val map = object : HashMap<String, String>() {
      init {
        with (selections) {
          put("primary_release_date.lte", DateHelper.getYearEnd(to!!))
          put("primary_release_date.gte", DateHelper.getYearStart(from!!))
          put("language", userManager.language)
          put("include_adult", if (userManager.showAdultContent()) "true" else "false")
        }
      }
    }

    // An empty genre list adds no filter. Values are joined with "|", so [28, 12] becomes "28|12".
    selections.genre?.takeIf { it.isNotEmpty() }?.let {
      val genres = it.joinToString("|")
      map.put("with_genres", genres)
    }

    selections.slider?.let {
      map.put("vote_average.lte", it.max.toString())
      map.put("vote_average.gte", it.min.toString())
    }

    // A region is added only when useDeviceCountry is true. Both null and false leave it out.
    if (selections.useDeviceCountry != null) {
      if (selections.useDeviceCountry!!) {
        val locale = Locale.getDefault()
        map.put("region", locale.country)
      }
    }

    map.put("vote_count.gte", "10")

    // A null sorting value defaults to 1, so results sort by popularity. Any value outside 0 to 4
    // also falls back to popularity.
    when (selections.sorting ?: 1) {
      0 -> map.put("sort_by", "original_title.asc")
      1 -> map.put("sort_by", "popularity.desc")
      2 -> map.put("sort_by", "vote_average.desc")
      3 -> map.put("sort_by", "release_date.desc")
      4 -> map.put("sort_by", "revenue.desc")
      else -> map.put("sort_by", "popularity.desc")
    }

    // Only the results list of the response reaches the base class.
    return tmdbService.discoverMovies(page, "images", map)
        .map { it.results }
  }

  override fun convertItem(movie: Movie,
                           listType: ListType): TitleListViewItem {
    return TitleListViewItem.ToListViewItem(movie, listType, userManager.region)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps state and subscription across configuration changes.
    retainInstance = true

    CinematicsApplication.fromFragment(this).dataComponent.injectMovieDiscoverFragment(this)

    val resources = resources
    lineDecorator = LineDividerDecoration(resources)
    val paddingMedium = DimensionUtils.dpToPx(8)
    spaceDecorator = GridSpacingDecoration(3, paddingMedium, paddingMedium, false, true)

    // Once the page has been shown, setUserVisibleHint has already called fetchData.
    if (!isShown) {
      fetchData()
    }
  }

  override fun addToRecyclerView(results: List<Movie>) {
    super.addToRecyclerView(results)

    // The empty view is hidden if this page or any earlier page added items.
    if (!results.isEmpty() || listAdapter.itemCount != 0) {
      noResultsFound.visibility = View.GONE
      leastView.visibility = View.VISIBLE
    }

    progressBar.visibility = View.GONE
  }

  override fun onNoResultsFound(page: Int) {
    super.onNoResultsFound(page)
    // Only an empty first page shows the empty view. An empty later page leaves the list in place.
    if (page == 1) {
      leastView.visibility = View.GONE
      noResultsFound.visibility = View.VISIBLE
    }

    progressBar.visibility = View.GONE
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)

    // If the hint arrives before the view or activity exists, it is treated as hidden, so onCreate
    // fetches later.
    if (isVisibleToUser && view != null && activity != null) {
      isShown = true
      fetchData()
    } else {
      if (subscription != null && !subscription!!.isUnsubscribed) {
        subscription!!.unsubscribe()
      }
      isShown = false
    }
  }

  fun fetchData() {
    // False when there is no subscription or it has been cancelled.
    val isActive = subscription?.let { !it.isUnsubscribed } ?: false
    val listener = parentFragment as IDiscoverListener
    if (listener != null && !isActive) {
      subscription = listener.listener
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ this.onSelectionChange(it) }, { it.message })
    }
  }

  fun onSelectionChange(state: DiscoverState) {
    // The endless listener is removed before it is added, so it is never attached twice.
    if (enableEndlessLoader) {
      leastView.removeOnScrollListener(endlessListener!!)
      leastView.addOnScrollListener(endlessListener!!)
    }
    resetRecyclerView()
    this.state = state
    super.loadData(1, true)
  }
}
