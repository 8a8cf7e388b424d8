/*
 * Shows the user's rated TV shows from TMDb in a paged list or grid, and lets the user sort it and
 * sync ratings into local storage. loader fetches each page with the access token as a bearer
 * header, the chosen sort and the user's language, and maps it to plain TvShow lists. The sort
 * dialog pushes a new index into sortingSelectionSubject. The sync entry fetches every page of
 * account TV ratings, turns each one into a Rating2, swaps the stored "tv" ratings for them and
 * reloads page 1. Both list and grid items open the detail screen with a shared image transition.
 */
package com.dalvitro.cinematics.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.PinkiePie
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.RatingsStore
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AccountTVShowRatedFragment : BaseAccountListingFragment<TvShow, TvShowListViewItem>() {
    /**
     * lateinit and set by the injection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tmdbService: TmdbService

    @Inject
    lateinit var ratingsManager: RatingsStore

    override fun convertItem(input: TvShow, listType: ListType)
            = TvShowListViewItem.Convert(input, listType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject lateinit fields, which loader and the sync rely on.
        CinematicsApplication.fromFragment(this).dataComponent.injectAccountTVShowRatedFragment(this)
    }

    override fun getFragmentResourceId() = R.layout.layout_list

    override val sortOptionsId = R.array.RatedTVShowSortOptions

    override fun init(view: View) {
        setHasOptionsMenu(true)
        // Keeps this fragment instance across configuration changes, so loaded state survives
        // rotation.
        retainInstance = true

        loadBannerAd()

        observeSortingSelection()

        // loader sends the access token as a bearer header, so a blank token brings up the login
        // dialog first; setup still carries on.
        if (userManager.getAccessToken().isNullOrBlank()) showAuthenticationDialog()

        super.init(view)
    }

    override fun getEventCategory() = "View"

    override fun getEventName() = "Rated Listing"

    override fun getEventType() = "TV Show"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.account_list, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.account_list_toggle) {
            // With no selector yet, index 0 is preselected in the dialog.
            val checked = sortOptionSelector?.sort ?: 0
            MaterialDialog.Builder(context!!).apply {
                title(R.string.SortResults)
                items(R.array.RatedSortOptions)
                itemsCallbackSingleChoice(checked) { _, _, position, _ ->
                    if (checked != position) {
                        sortingSelectionSubject.onNext(position)
                    }

                    true
                }

                negativeText(R.string.Cancel)
            }.show()

            return true
        } else if (item.itemId == R.id.list_sync) {
            val dialog = MaterialDialog.Builder(context!!).apply {
                title(R.string.RatedSync)
                content(R.string.PleaseWait)
                // Non-cancelable with an indeterminate spinner, so the user waits until the sync
                // succeeds or fails.
                cancelable(false)
                progress(true, 0)
            }.build()

            dialog.show()

            // Page numbers 1, 2, 3… are requested strictly in order through concatMap, after a 2
            // second delay. takeUntil passes the page that matches RatingLastPagePredicate and
            // then unsubscribes from the open-ended range. For example, pages = 3 means exactly
            // three requests, and pages = 0 stops after the first. reduce gathers every page's
            // results into one list, which is flattened, mapped to Rating2 and collected again.
            dialog.setOnShowListener {
                // Fetch the rating pages one after another until the last page was received
                Observable.range(1, Int.MAX_VALUE).subscribeOn(Schedulers.io())
                        .delay(2, TimeUnit.SECONDS)
                        .concatMap {
                            // getAccount()!! throws if no account is stored; this call sends the
                            // session token, unlike the bearer token in loader.
                            tmdbService.accountTvRatings(it, userManager.getAccount()!!.id,
                                    userManager.getSessionToken(), null)
                        }
                        .takeUntil(RatingLastPagePredicate)
                        .reduce(arrayListOf(), RatingsAppender)
                        .flatMapIterable(ListPassThrough)
                        .flatMap(RatingEntityMapper)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Stored ratings of type "tv" are removed before the fetched set is
                            // written, so the store holds only the ratings just downloaded.
                            ratingsManager.removeByType("tv")

                            ratingsManager.replaceAll(it)

                            loadData(1, true)
                            dialog.dismiss()
                        }, {
                            // On any failure the dialog closes and the stored ratings are left as
                            // they were.
                            dialog.dismiss()
                            it.message
                        })
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun loader(page: Int): Observable<List<TvShow>> {
        // The selected sort index, or 0, becomes the sort_by value through getSortOption.
        val sortBy = getSortOption(sortOptionSelector?.sort ?: 0)
        val options = object : HashMap<String, String>() {
            init {
                put("language", userManager.getLanguage())
                put("sort_by", sortBy)
            }
        }

        // getAccount()!! throws if no account is stored; the request runs on the io scheduler and
        // the list reaches the caller on the main thread.
        return tmdbService.tvRated(page, userManager.getAccount()!!.id,
                "Bearer ${userManager.getAccessToken()}", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(TvShowResultsMapper)
    }

    override fun setupAdapter(): LeastAdapter {
        // Two binders are registered for the same item class, one with list rows and one with grid
        // cells.
        val tvShowListBinder = TvShowListItemViewBinder(context!!,
                TvShowListViewItem::class.java, TvShowListItemViewHolder::class.java,
                R.layout.list_item_title)
        tvShowListBinder.setListItemClickListener(object :
                ListItemListener<TvShowListItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(view: TvShowListItemViewHolder,
                           item: TvShowListViewItem, position: Int) {
                // Casting context to Activity throws ClassCastException if the host is not an
                // Activity; the poster view is shared as "transition:image".
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        context as Activity, Pair(view.image, "transition:image"))
                // The item is converted back to a TvShow and passed as a parcelable under the key
                // "tvshow".
                IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                        .withParcelable("tvshow", item.convert())
                        .startWithOptions(options)
            }

        })

        // Same click handling as the list binder, but for the grid view holder and layout.
        val tvShowGridListBinder = TvShowGridListItemViewBinder(context!!,
                TvShowListViewItem::class.java, TvShowGridItemViewHolder::class.java,
                R.layout.grid_item_title)
        tvShowGridListBinder.setListItemClickListener(object :
                ListItemListener<TvShowGridItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(view: TvShowGridItemViewHolder,
                           item: TvShowListViewItem, position: Int) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        context as Activity, Pair(view.image, "transition:image"))
                IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                        .withParcelable("tvshow", item.convert())
                        .startWithOptions(options)
            }

        })

        val builder = LeastAdapter.Builder()
        builder.binder(tvShowListBinder)
        builder.binder(tvShowGridListBinder)

        builder.enableSingleMulti(true)

        return builder.build(context)
    }

    override val enableEndlessLoader = true

    override val supportsLogin = true
}
