/*
 * Shows actor search results for the queries emitted by the hosting SearchActivity's searchResults
 * observable, paging them through the ListRefreshFragment base. When the fragment becomes visible
 * to the user, it subscribes to that observable and drops any repeated query. It stores each new
 * query in query and hands it to performSearchOnQuery on the main thread. An empty query clears
 * the list; any other query asks the base for page 1, and loader supplies each page from
 * TmdbService. Results land in addToRecyclerView or onNoResultsFound, which switch between the
 * list and the no-results layout.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.tmdb.models.ActorResults
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.activities.SearchActivity
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder
import com.dalvitro.cinematics.ui.actor.ActorListItemViewHolder
import com.dalvitro.cinematics.ui.actor.ActorListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import com.trello.rxlifecycle.android.FragmentEvent
import com.trello.rxlifecycle.kotlin.bindUntilEvent
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import javax.inject.Inject
import kotterknife.bindView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * A fragment to display search results of actors based on the [SearchActivity]'s results
 * observable.
 *
 * @see ListRefreshFragment
 * @see SearchActivity
 */
class ActorSearchFragment : ListRefreshFragment<Actor, ActorListViewItem>() {

    // TMDb Service
    @Inject lateinit var tmdbService: TmdbService

    // Keep track of the query entered
    var query: String? = null

    // Keep track of the query subscription
    private var searchSubscription: Subscription? = null

    /**
     * Bound lazily to R.id.no_results, so it can only be read once the view exists; it is shown in
     * place of leastView when a search yields nothing.
     */
    val noResultsFound: RelativeLayout by bindView(R.id.no_results)

    override fun getEventCategory(): String
        = "View"

    override fun getEventName(): String
        = "Actor Search"

    override fun getEventType(): String
        = "Search"

    override val listenForToggleChanges: Boolean
        get() = false

    override val loadOnLoad: Boolean
        get() = false

    override val supportsGridType: Boolean
        get() = false

    override fun getFragmentResourceId(): Int
        = R.layout.layout_list

    /**
     * Reads the query field rather than taking it as an argument, and query!! throws if no query
     * has been stored yet, so this runs only after the subscription has set query.
     */
    override fun loader(pageNo: Int): Observable<List<Actor>> {
        // Query options sent along with the search request
        val options = object : HashMap<String, String>() {
            // The options are filled in an init block of an anonymous HashMap subclass;
            // include_adult is sent as the literal string "true" or "false" taken from the user's
            // setting.
            init {
                put("language", userManager.getLanguage())
                put("include_adult", if (userManager.showAdultContent()) "true" else "false")
            }
        }
        // The request is made on the IO scheduler, ActorListExtractor unwraps the page to a plain
        // list, and delivery is moved to the main thread so the base class can touch views.
        return tmdbService.searchActors(
                query!!,
                pageNo,
                "ngram",
                options
                )
                .subscribeOn(Schedulers.io())
                .map(ActorListExtractor)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun setupAdapter(): LeastAdapter {
        // context!! throws if the fragment is detached when the adapter is built.
        val itemBinder = ActorListItemViewBinder(
                context!!,
                ActorListViewItem::class.java,
                ActorListItemViewHolder::class.java,
                R.layout.list_item_cast)
        itemBinder.setListItemClickListener(object : ListItemListener<ActorListItemViewHolder, ActorListViewItem> {
            override fun onListItemClick(holder: ActorListItemViewHolder, item: ActorListViewItem, position: Int) {
                val imageView = holder.image

                // Kotlin cries if I don't specify an argument type
                val pairs = arrayOf(Pair<View, String>(imageView, "transition:image"))
                val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *pairs)

                // The actor is passed under the key "Actor", which the receiving activity has to
                // read back with that exact key.
                IntentBuilder.forContext(context, ActorDetailsActivity::class.java)
                        .withParcelable("Actor", item.ConvertToActor())
                        .startWithOptions(optionsCompat)

                // Forwards to the fragment's own onListItemClick, which does nothing in this
                // class.
                this@ActorSearchFragment.onListItemClick(item)
            }
        })

        val builder = LeastAdapter.Builder()
        builder.binder(itemBinder)
        return builder.build(activity)
    }

    override fun addToRecyclerView(results: List<Actor>) {
        // The no-results layout appears only when both the new page and the adapter are empty. For
        // example, an empty page 3 after 40 loaded actors keeps the list visible and still passes
        // the empty list to the base. A null adapter makes the comparison false and takes the else
        // branch.
        if (results.isEmpty() && leastView.adapter?.itemCount == 0) {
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
        // Only an empty first page hides the list; an empty later page leaves the results already
        // shown.
        if (page == 1) {
            noResultsFound.visibility = View.VISIBLE
            leastView.visibility = View.GONE
        }
    }

    override fun convertItem(actor: Actor, listType: ListType): ActorListViewItem {
        return ActorListViewItem(actor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any query can reach loader, which needs tmdbService.
        CinematicsApplication.fromFragment(this).dataComponent.injectActorSearchFragment(this)
    }

    /**
     * The argument only decides between reset and search; the search itself reads the query field
     * that doOnNext already set.
     */
    fun performSearchOnQuery(newQuery: String?) {
        if (StringUtils.isNullOrEmpty(newQuery)) {
            resetOnEmptySearchQuery()
        } else {
            loadData(1, true)
        }
    }

    fun resetOnEmptySearchQuery() {
        leastView.visibility = View.VISIBLE
        noResultsFound.visibility = View.GONE
        resetRecyclerView()
        // Setting query to "" lets a query that was searched before the reset pass the distinct
        // filter again: typing "tom", clearing it, then typing "tom" again searches again.
        query = ""
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A new subscription is made each time the fragment becomes visible, and it ends at
        // DESTROY at the latest. The filter drops any value equal to the current query, so two
        // emissions of "tom" in a row trigger one search. The cast throws if the host is not a
        // SearchActivity.
        if (isVisibleToUser) {
            // Create a search query listener so we can update our recycler view
            searchSubscription = (activity as SearchActivity).searchResults!!
                    .bindUntilEvent(this, FragmentEvent.DESTROY)
                    .subscribeOn(Schedulers.io())
                    .filter { value -> value != query }
                    .doOnNext(ActorSearchQueryLogger)
                    .doOnNext { value -> query = value }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ this.performSearchOnQuery(it) }, ActorErrorIgnorer)
        } else if (searchSubscription != null && !searchSubscription!!.isUnsubscribed) {
            searchSubscription!!.unsubscribe()
        }
    }

    override fun onListItemClick(item: ActorListViewItem) {
        // Do nothing
    }

    /**
     * Errors on the query stream are swallowed, and in RxJava an error still ends that
     * subscription.
     */
    private object ActorErrorIgnorer : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            // Pass
        }
    }

    private object ActorListExtractor : Func1<ActorResults, List<Actor>> {
        override fun call(actorResults: ActorResults): List<Actor> {
            return actorResults.results
        }
    }

    /**
     * Invoked for every query that passes the filter, before query is updated.
     */
    private object ActorSearchQueryLogger : Action1<String> {
        override fun call(query: String) {
            val message = "Search: $query"
        }
    }
}
