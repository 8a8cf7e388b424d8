/*
 * Searches TMDB for TV shows using queries published by the hosting SearchActivity, and shows the
 * hits as a paged list or grid. While the fragment is visible, it subscribes to the activity's
 * searchResults stream, drops repeated queries, stores each new one in query and then triggers a
 * first-page load. loader reads query and sends the language and adult-content settings; the call
 * runs on the io scheduler and results arrive on the main thread. onNoResultsFound,
 * addToRecyclerView and resetOnEmptySearchQuery each show either the no-results panel or the list,
 * never both. Nothing loads until a query arrives.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.SearchActivity
import com.dalvitro.cinematics.ui.decoration.GridSpacingDecoration
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration
import com.dalvitro.cinematics.ui.fragments.ListRefreshFragment
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import com.dalvitro.cinematics.util.DimensionUtils
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import com.trello.rxlifecycle.android.FragmentEvent
import com.trello.rxlifecycle.kotlin.bindUntilEvent
import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class TVShowSearchFragment : ListRefreshFragment<TvShow, TvShowListViewItem>() {

  @Inject
  lateinit var tmdbService: TmdbService

  /**
   * Last query taken from the activity stream. loader dereferences it with !!, so no load may
   * start while it is null.
   */
  var query: String? = null

  /**
   * Held so the query stream can be cancelled when the fragment stops being visible.
   */
  var subscription: Subscription? = null

  /**
   * Returns false, so nothing loads on creation: query is still null then, and loader would throw
   * on query!!.
   */
  override val loadOnLoad: Boolean
    get() = false

  override fun getEventCategory(): String
    = "View"

  override fun getEventName(): String
    = "TV Shows On Air Listing"

  override fun getEventType(): String
    = "TV Show"

  override val listenForToggleChanges: Boolean
    get() = false

  override fun getFragmentResourceId(): Int
    = R.layout.layout_list

  /**
   * Looked up lazily by view id, so it is only usable once the fragment's view exists.
   */
  val noResultsFound: RelativeLayout by bindView(R.id.no_results)

  override fun convertItem(tvShow: TvShow, listType: ListType): TvShowListViewItem {
    return TvShowListViewItem.Convert(tvShow, listType)
  }

  /**
   * Passes the current query, the page and "ngram" to searchTv, with the language and
   * adult-content flag as extra parameters. Results are observed on the main thread, so doOnError
   * changes the no-results view on the UI thread.
   */
  override fun loader(page: Int): Observable<List<TvShow>> {
    return tmdbService
        .searchTv(query!!, page, "ngram", object : HashMap<String, String>() {
          init {
            put("language", userManager.getLanguage())
            // Sent as the literal string "true" or "false".
            put("include_adult", if (userManager.showAdultContent()) "true" else "false")
          }
        })
        .subscribeOn(Schedulers.io())
        .map(SearchResultsMapper.instance)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { noResultsFound.visibility = View.VISIBLE }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    CinematicsApplication.fromFragment(this)
        .dataComponent
        .injectTVShowSearchFragment(this)

    lineDecorator = LineDividerDecoration(resources)
    // Spacing for 3 grid columns, with 8dp converted to pixels for both spacing arguments.
    spaceDecorator = GridSpacingDecoration(3, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), false, true)
  }

  override fun onListItemClick(item: TvShowListViewItem) {

  }

  override fun onNoResultsFound(reason: Int) {
    super.onNoResultsFound(reason)
    // Only reason 1 swaps the list for the no-results panel; any other reason reaches just the
    // base handler.
    if (reason == 1) {
      noResultsFound.visibility = View.VISIBLE
      leastView.visibility = View.GONE
    }
  }

  /**
   * An empty batch shows the empty state only when the adapter is also empty, so an empty later
   * page keeps earlier results visible. For example, page 1 with 20 shows followed by an empty
   * page 2 keeps the 20 rows, while an empty page 1 on a cleared adapter shows the panel. With a
   * null adapter, the list is shown instead.
   */
  override fun addToRecyclerView(results: List<TvShow>) {
    if (results.size == 0) {
      val adapter = leastView.adapter
      // Nothing loaded yet and nothing new: show the empty state
      if (adapter != null && adapter.itemCount == 0) {
        noResultsFound.visibility = View.VISIBLE
        leastView.visibility = View.GONE
        return
      }
    }
    noResultsFound.visibility = View.GONE
    leastView.visibility = View.VISIBLE
    super.addToRecyclerView(results)
  }

  /**
   * The argument is only checked for emptiness here; loader reads the query field, which the
   * stream sets before calling this.
   */
  fun performSearchOnQuery(query: String?) {
    if (StringUtils.isNullOrEmpty(query)) {
      resetOnEmptySearchQuery()
    } else {
      loadData(1, true)
    }
  }

  /**
   * Restores list visibility before clearing it, so the next search starts from a visible empty
   * list.
   */
  fun resetOnEmptySearchQuery() {
    leastView.visibility = View.VISIBLE
    noResultsFound.visibility = View.GONE

    resetRecyclerView()
    // An empty string makes any later non-empty query differ from query, so the repeat filter lets
    // it through, even if it equals the query searched before the reset.
    this.query = ""
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)

    if (isVisibleToUser) {
      // Subscribes each time the fragment becomes visible; this throws unless the host is a
      // SearchActivity with non-null searchResults. bindUntilEvent also ends the subscription at
      // DESTROY. query is assigned in doOnNext before the switch to the main thread, so loader
      // already sees the new value when performSearchOnQuery runs. For example, "lost" followed by
      // "lost" again reaches performSearchOnQuery only once.
      subscription = (activity as SearchActivity).searchResults!!
          .bindUntilEvent(this, FragmentEvent.DESTROY)
          .subscribeOn(Schedulers.io())
          // Ignore queries equal to the one already searched
          .filter { s -> query != s }
          .doOnNext(SearchQueryLogger.instance)
          .doOnNext { s -> query = s }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ s ->
            performSearchOnQuery(s)

          }, SearchErrorHandler.instance)
    } else {
      // Copied to a local val so the null check smart-casts the mutable property; a subscription
      // that is already unsubscribed is left alone.
      val subscription = this.subscription
      if (subscription != null && !subscription.isUnsubscribed) {
        subscription.unsubscribe()
      }
    }
  }

  /**
   * Same two binders as the popular listing, but each click also calls onListItemClick after the
   * detail screen is started.
   */
  override fun setupAdapter(): LeastAdapter {
    val builder = LeastAdapter.Builder()

    builder.binder(TvShowListItemViewBinder(this.context!!, TvShowListViewItem::class.java, TvShowListItemViewHolder::class.java, R.layout.list_item_title).apply {
      setListItemClickListener { holder, viewItem, _ ->
        val scenePairs = arrayOf(Pair<View, String>(holder.image, "transition:image"))
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(this@TVShowSearchFragment.context as Activity, *scenePairs)

        IntentBuilder.forActivity(this@TVShowSearchFragment.activity, TvShowDetailsActivity::class.java)
            .withParcelable("tvshow", viewItem.convert())
            .startWithOptions(option)

        this@TVShowSearchFragment.onListItemClick(viewItem)
      }
    })

    builder.binder(TvShowGridListItemViewBinder(this.context!!, TvShowListViewItem::class.java, TvShowGridItemViewHolder::class.java, R.layout.grid_item_title).apply {
      setListItemClickListener { holder, viewItem, _ ->
        val scenePairs = arrayOf(Pair<View, String>(holder.image, "transition:image"))
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(this@TVShowSearchFragment.context as Activity, *scenePairs)

        IntentBuilder.forActivity(this@TVShowSearchFragment.activity, TvShowDetailsActivity::class.java)
            .withParcelable("tvshow", viewItem.convert())
            .startWithOptions(option)

        this@TVShowSearchFragment.onListItemClick(viewItem)
      }
    })

    return builder.enableSingleMulti(true)
        .build(context)
  }
}
