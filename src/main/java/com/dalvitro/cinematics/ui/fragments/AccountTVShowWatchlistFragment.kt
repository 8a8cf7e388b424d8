/*
 * Shows the signed-in account's TV show watchlist from the TMDb API as a paged, sortable list or
 * grid, and can sync that watchlist into local storage. The base listing fragment calls loader for
 * each page and convertItem for each show, while this class supplies the adapter, request
 * parameters and menu actions. The sort dialog pushes the chosen index into
 * sortingSelectionSubject, and loader reads the current index back from sortOptionSelector on the
 * next request. The sync action walks every remote page in order, gathers all shows into one list,
 * replaces the stored "tv" entries and reloads page 1.
 */
package com.dalvitro.cinematics.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.PinkiePie
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.WatchlistItem
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import javax.inject.Inject
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AccountTVShowWatchlistFragment : BaseAccountListingFragment<TvShow, TvShowListViewItem>() {

    /**
     * Filled in by the injection call in onCreate; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var tmdbService: TmdbService

    val toolbar by bindView<Toolbar>(R.id.toolbar)

    override fun init(view: View) {
        setHasOptionsMenu(true)
        // retain this fragment
        retainInstance = true

        loadBannerAd()

        observeSortingSelection()
        super.init(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here so tmdbService is set before any loader or sync request uses it.
        CinematicsApplication.fromFragment(this).dataComponent.injectAccountTVShowWatchlistFragment(this)
    }

    override fun setupAdapter(): LeastAdapter {
        // Registers two binders for the same TvShowListViewItem class, one with a row layout and
        // one with a grid-cell layout.
        val tvShowListBinder = TvShowListItemViewBinder(context!!,
                TvShowListViewItem::class.java,
                TvShowListItemViewHolder::class.java,
                R.layout.list_item_title)

        tvShowListBinder.setListItemClickListener { holder: TvShowListItemViewHolder, item: TvShowListViewItem, position: Int ->
            val pairs: Array<Pair<View, String>> = arrayOf(Pair<View, String>(holder.image, "transition:image"))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *pairs)

            // item.convert() turns the row back into a parcelable show that the details activity
            // receives under the "tvshow" key.
            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", item.convert())
                    .startWithOptions(options)
        }

        val tvShowGridBinder = TvShowGridListItemViewBinder(context!!,
                TvShowListViewItem::class.java,
                TvShowGridItemViewHolder::class.java,
                R.layout.grid_item_title)

        tvShowGridBinder.setListItemClickListener { holder: TvShowGridItemViewHolder, item: TvShowListViewItem, position: Int ->
            val pairs: Array<Pair<View, String>> = arrayOf(Pair<View, String>(holder.image, "transition:image"))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *pairs)

            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", item.convert())
                    .startWithOptions(options)
        }

        val adapterBuilder = LeastAdapter.Builder()
        adapterBuilder.binder(tvShowListBinder)
        adapterBuilder.binder(tvShowGridBinder)
        adapterBuilder.enableSingleMulti(true)

        return adapterBuilder.build(context)
    }

    override val enableEndlessLoader: Boolean = true

    override val supportsLogin: Boolean = true

    override fun getFragmentResourceId(): Int = R.layout.layout_list

    override fun loader(page: Int): Observable<List<TvShow>> {
        // A null selector falls back to sort index 0, and getSortOption turns the index into the
        // sort_by value sent to the API.
        val sortBy = getSortOption(sortOptionSelector?.sort ?: 0)

        val params = object : HashMap<String, String>() {
            init {
                put("language", userManager.language)
                put("sort_by", sortBy)
            }
        }

        // The account must be present, because the !! throws when it is null; the token is sent as
        // a Bearer authorization value.
        return tmdbService.tvWatchlist(page, userManager.account!!.id, "Bearer ${userManager.accessToken}", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(TvShowResultsMapper)

    }

    override fun convertItem(show: TvShow, listType: ListType) = TvShowListViewItem.Convert(show, listType)

    override val sortOptionsId: Int = R.array.TVShowSortOptions

    override fun getEventCategory(): String = "View"

    override fun getEventName(): String = "Watchlist Listing"

    override fun getEventType(): String = "TV Show"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.account_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.account_list_toggle -> {
                val sort = sortOptionSelector?.sort ?: 0

                MaterialDialog.Builder(context!!).apply {
                    title(R.string.SortResults)
                    items(R.array.SortOptions)
                    // The dialog opens with the current index preselected, and a new value is
                    // pushed only when the user picks a different option, so picking the same one
                    // causes no reload.
                    itemsCallbackSingleChoice(sort) { dialog, view, which, text ->
                        if (sort != which)
                            sortingSelectionSubject.onNext(which)
                        // Returning true accepts the selection.
                        true
                    }
                    negativeText(R.string.Cancel)
                }.show()
                true
            }
            item.itemId == R.id.list_sync -> {
                // The progress dialog is not cancelable, so the user cannot dismiss it while the
                // sync is running.
                val materialDialog = MaterialDialog.Builder(context!!)
                        .title(R.string.WatchlistSync)
                        .content(R.string.PleaseWait)
                        .cancelable(false)
                        .progress(true, 0)
                        .build()

                materialDialog.show()

                materialDialog.setOnShowListener {
                    // Fetch every watchlist page until the last one, then replace the local watchlist
                    Observable.range(1, Integer.MAX_VALUE)
                            .observeOn(Schedulers.io())
                            .delay(2, TimeUnit.SECONDS)
                            .concatMap {
                                tmdbService.tvWatchlist(it, userManager.account!!.id, "Bearer ${userManager.accessToken}", null)
                            }
                            .takeUntil(PageFilter)
                            .reduce(arrayListOf<TvShow>(), ResultsMerger)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe({ watchlistTvResults ->
                                watchlistManager.removeByType("tv")
                                watchlistManager.replaceAll(watchlistTvResults.map { toWatchlistItem(it) })

                                // Page 1 is reloaded so the visible list shows the synced
                                // watchlist.
                                loadData(1, true)
                                materialDialog.dismiss()
                            }, {
                                materialDialog.dismiss()
                                val message = it.message ?: it.toString()
                                // The toast is posted to the UI thread because the error callback
                                // is not bound to the main thread.
                                activity?.runOnUiThread {
                                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                                }
                            })
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Entries are tagged "tv", which is the same type the sync clears with removeByType.
     */
    fun toWatchlistItem(show: TvShow): WatchlistItem {
        val item = WatchlistItem()

        item.tmdbId = show.id
        item.type = "tv"

        return item
    }

    private object TvShowResultsMapper : Func1<TvShowResults, MutableList<TvShow>> {
        override fun call(results: TvShowResults): MutableList<TvShow> {
            return results.results
        }

    }

    private object PageFilter : Func1<TvShowResults, Boolean> {
        override fun call(results: TvShowResults): Boolean {
            return isLastPage(results)
        }

        /**
         * An empty watchlist reports pages = 0, so it stops after page 1 instead of fetching pages
         * forever. Otherwise a response with page 2 and pages 2 counts as the last page.
         */
        fun isLastPage(results: TvShowResults) = results.pages == 0 || results.page == results.pages
    }

    private object ResultsMerger : Func2<ArrayList<TvShow>, TvShowResults, ArrayList<TvShow>> {
        override fun call(existing: ArrayList<TvShow>, results: TvShowResults): ArrayList<TvShow> {
            return addResults(existing, results)
        }

        fun addResults(existing: ArrayList<TvShow>, results: TvShowResults): ArrayList<TvShow> {
            // Adds to the accumulator in place and returns that same list, so reduce carries one
            // growing list from page to page.
            existing.addAll(results.results)
            return existing
        }

    }
}
