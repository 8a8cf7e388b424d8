/*
 * Shows movie search results for the queries emitted by the hosting SearchActivity's searchResults
 * observable, paging them through the ListRefreshFragment base. fetchData subscribes to that
 * observable only when no live subscription exists. It is called from onCreate while userVisible
 * is false, and from setUserVisibleHint once the fragment is visible with a view and an activity.
 * New queries are stored in query and passed to performSearchOnQuery, and loader supplies each
 * page from TmdbService. The instance is retained, so query and the subscription survive
 * configuration changes.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.MovieResults
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.SearchActivity
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.util.StringUtils
import com.trello.rxlifecycle.android.FragmentEvent
import com.trello.rxlifecycle.kotlin.bindUntilEvent
import javax.inject.Inject
import kotterknife.bindView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * A fragment to display search results of movies based on the [SearchActivity]'s results
 * observable.
 *
 * @see ListRefreshFragment
 * @see SearchActivity
 */
class MovieSearchFragment : ListRefreshFragment<Movie, TitleListViewItem>() {

    // TMDb Service
    @Inject lateinit var tmdbService: TmdbService

    // Keep track of the query entered
    var query: String? = null

    // Keep track of the query subscription
    private var searchSubscription: Subscription? = null

    // Check if the user can see the view
    private var userVisible: Boolean = false

    /**
     * Bound lazily to R.id.no_results; it is toggled against leastView by the result callbacks and
     * shown by loader on request errors.
     */
    val noResultsFound: RelativeLayout by bindView(R.id.no_results)

    override fun getEventCategory(): String
        = "View"

    override fun getEventName(): String
        = "Movie Search"

    override fun getEventType(): String
        = "Search"

    override val listenForToggleChanges: Boolean
        get() = false

    override val loadOnLoad: Boolean
        get() = false

    override fun getFragmentResourceId(): Int
        = R.layout.layout_list

    /**
     * query!! throws if no query has been stored, so a page can only be requested after the
     * subscription has set query.
     */
    override fun loader(pageNo: Int): Observable<List<Movie>> {
        // Query options sent along with the search request
        val options = object : HashMap<String, String>() {
            // include_adult is sent as the literal string "true" or "false" taken from the user's
            // setting, alongside the user's language.
            init {
                put("language", userManager.getLanguage())
                put("include_adult", if (userManager.showAdultContent()) "true" else "false")
            }
        }
        // On a request error, the no-results layout is made visible; leastView is left as it was.
        return tmdbService.searchMovies(query!!,
                pageNo,
                "ngram",
                options)
                .subscribeOn(Schedulers.io())
                .map(MovieListExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { noResultsFound.visibility = View.VISIBLE }
    }

    override fun addToRecyclerView(results: List<Movie>) {
        // Unlike the list check in the actor screen, adapter!! throws if no adapter is set yet. An
        // empty page shows the no-results layout only when nothing has been loaded before.
        if (results.isEmpty() && leastView.adapter!!.itemCount == 0) {
            noResultsFound.visibility = View.VISIBLE
            leastView.visibility = View.GONE
        } else {
            noResultsFound.visibility = View.GONE
            leastView.visibility = View.VISIBLE
            super.addToRecyclerView(results)
        }
    }

    override fun onNoResultsFound(page: Int) {
        super.onNoResultsFound(page)
        // Only an empty first page hides the list.
        if (page == 1) {
            noResultsFound.visibility = View.VISIBLE
            leastView.visibility = View.GONE
        }
    }

    override fun convertItem(movie: Movie, listType: ListType): TitleListViewItem {
        // The listType parameter is ignored; the layout type is rebuilt from the user's grid
        // setting, and the user's region is passed along.
        return TitleListViewItem.ToListViewItem(movie, ListType(userManager.isGridViewEnabled()),
                userManager.getRegion())
    }

    override fun onListItemClick(item: TitleListViewItem) {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps fields such as query and searchSubscription across activity
        // recreation.
        retainInstance = true
        CinematicsApplication.fromFragment(this).dataComponent.injectMovieSearchFragment(this)

        // userVisible starts false, so the first onCreate subscribes at once.
        if (!userVisible) fetchData()
    }

    fun performSearchOnQuery(newQuery: String?) {
        if (StringUtils.isNullOrEmpty(newQuery)) {
            resetOnEmptySearchQuery()
        } else {
            // The search reads the query field already set by the subscription, not newQuery.
            loadData(1, true)
        }
    }

    fun resetOnEmptySearchQuery() {
        leastView.visibility = View.VISIBLE
        noResultsFound.visibility = View.GONE
        resetRecyclerView()
        // Resetting query to "" lets a query searched earlier pass the distinct filter again.
        query = ""
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // If the fragment becomes visible before its view or activity exists, the else branch
        // runs, which unsubscribes and clears userVisible.
        if (isVisibleToUser && view != null && activity != null) {
            userVisible = true
            fetchData()
        } else {
            if (searchSubscription != null && !searchSubscription!!.isUnsubscribed) {
                searchSubscription!!.unsubscribe()
            }
            userVisible = false
        }
    }

    fun fetchData() {
        // A null subscription counts as not subscribed. A live one makes this call a no-op, so
        // repeated visibility changes do not stack subscriptions.
        val subscribed = searchSubscription?.let { !it.isUnsubscribed } ?: false
        if (activity != null && !subscribed) {
            // Create a search query listener so we can update our recycler view
            searchSubscription = (activity as SearchActivity).searchResults!!
                    .bindUntilEvent(this, FragmentEvent.DESTROY)
                    .subscribeOn(Schedulers.io())
                    .filter { value -> value != query }
                    .doOnNext(MovieSearchQueryLogger)
                    .doOnNext { value -> query = value }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ this.performSearchOnQuery(it) }, MovieErrorIgnorer)
        }
    }

    /**
     * Errors on the query stream are swallowed, and in RxJava an error still ends the
     * subscription, which lets a later fetchData create a new one.
     */
    private object MovieErrorIgnorer : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            // Pass
        }
    }

    private object MovieListExtractor : Func1<MovieResults, List<Movie>> {
        override fun call(movieResults: MovieResults): List<Movie> {
            return movieResults.results
        }
    }

    /**
     * Invoked for every query that passes the filter, before query is updated.
     */
    private object MovieSearchQueryLogger : Action1<String> {
        override fun call(query: String) {
            val message = "Search: $query"
        }
    }
}
