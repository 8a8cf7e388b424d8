/*
 * Shows the signed-in account's favorite TV shows from TMDB as a paged list that can be re-sorted
 * and resynced. Each page comes from loader, which builds the query from the chosen sort option
 * and the user's language, then unwraps the response into shows that convertItem wraps as list
 * items. The menu either sends a new sort choice into sortingSelectionSubject or runs a sync. The
 * sync fetches every favorites page in order, replaces the stored "tv" favorites, and reloads from
 * page 1. tmdbService is injected in onCreate and must not be touched before then.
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
import com.dalvitro.cinematics.data.Favorite
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Account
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
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AccountTVShowFavoritesFragment : BaseAccountListingFragment<TvShow, TvShowListViewItem>() {

    /**
     * Being lateinit, reading this before the injection in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tmdbService: TmdbService

    override val supportsLogin: Boolean
        get() = true

    override fun getFragmentResourceId(): Int
        = R.layout.layout_list


    override val enableEndlessLoader: Boolean
        get() = true

    override val sortOptionsId: Int
        get() = R.array.TVShowSortOptions

    override fun getEventCategory(): String
        = "View"

    override fun getEventName(): String
        = "Favorites Listing"

    override fun getEventType(): String
        = "TV Show"

    override fun init(view: View) {
        // Without this the account_list menu with the sort and sync items would never be inflated.
        setHasOptionsMenu(true)
        retainInstance = true

        loadBannerAd()

        observeSortingSelection()
        super.init(view)
    }

    /**
     * A null sortOptionSelector falls back to index 0, and getSortOption turns that index into the
     * sort_by value. The request runs on the io scheduler, its result arrives on the main thread,
     * and ResultsToShows reduces it to the page's show list.
     */
    override fun loader(page: Int): Observable<List<TvShow>> {
        val selection = getSortOption(sortOptionSelector?.sort ?: 0)
        // An anonymous HashMap subclass whose init block fills in the query parameters.
        val data: MutableMap<String, String> = object : HashMap<String, String>() {
            init {
                put("language", userManager.language)
                put("sort_by", selection)
            }
        }

        // Throws if no account is set, so this listing only works for a logged-in user.
        val account: Account = userManager.account!!

        return tmdbService.tvFavorites(page, account.id,
                "Bearer ${userManager.accessToken}",
                data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResultsToShows)
    }

    override fun convertItem(show: TvShow, listType: ListType): TvShowListViewItem {
        return TvShowListViewItem.Convert(show, listType)
    }

    /**
     * The type "tv" matches the removeByType("tv") call in the sync, so resynced items replace
     * exactly the TV favorites.
     */
    fun toFavoriteItem(show: TvShow): Favorite {
        val favorite = Favorite()
        favorite.setTmdbId(show.id)
        favorite.updateType("tv")
        return favorite
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any loading that needs tmdbService.
        CinematicsApplication.fromFragment(this).dataComponent.injectAccountTVShowFavoritesFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.account_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.account_list_toggle) {
            val selection = sortOptionSelector?.sort ?: 0
            // The dialog preselects the current sort index.
            MaterialDialog.Builder(context!!)
                    .title(R.string.SortResults)
                    .items(R.array.SortOptions)
                    .itemsCallbackSingleChoice(selection) { _, _, which, _ ->
                        if (selection != which) sortingSelectionSubject.onNext(which)
                        // Returning true lets MaterialDialogs accept the chosen item.
                        true
                    }
                    .negativeText(R.string.Cancel)
                    .show()
        } else if (item.itemId == R.id.list_sync) {
            // The dialog cannot be cancelled, so the user cannot interact while the sync is
            // running.
            val dialog = MaterialDialog.Builder(context!!)
                    .title(R.string.FavoriteSync)
                    .content(R.string.PleaseWait)
                    .cancelable(false)
                    .progress(true, 0)
                    .build()

            dialog.show()
            // concatMap requests page 1, 2, 3 and so on one at a time and keeps them in order. The
            // 2-second delay holds back the range, and each response waits a further 100 ms.
            // takeUntil passes the final page on and then stops the range. For example, with 3
            // pages it fetches pages 1–3, and with 0 pages it stops after page 1. reduce then
            // merges all pages into one list.
            dialog.setOnShowListener {
                // Fetch the favorite pages one after another until the last page is reached
                Observable.range(1, Int.MAX_VALUE)
                        .subscribeOn(Schedulers.io())
                        .delay(2, TimeUnit.SECONDS)
                        .concatMap { page -> tmdbService.tvFavorites(page, userManager.account!!.id,
                                "Bearer ${userManager.accessToken}", null)
                                .delay(100, TimeUnit.MILLISECONDS) }
                        .takeUntil(LastPageCheck)
                        .reduce(ArrayList<TvShow>(), ResultsAccumulator)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ accumulator ->
                            favoriteManager.removeByType("tv")
                            // Clearing the "tv" favorites first means shows removed on the server
                            // do not linger locally.
                            favoriteManager.replaceAll(
                                    accumulator.map(::toFavoriteItem))

                            // Reloads the visible list from the first page so it shows the synced
                            // data.
                            this.loadData(1, true)

                            // The progress dialog is closed only after the favorites have been
                            // stored and the reload has started.
                            dialog.dismiss()
                        }) { throwable: Throwable ->
                            dialog.dismiss()
                            throwable.message
                        }
            }
        } else {
            // Items other than sort and sync go to the base class, which decides whether they are
            // consumed.
            return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun setupAdapter(): LeastAdapter {
        // The list and grid binders render the same item class with different layouts and open
        // details the same way on click.
        val listBinder = TvShowListItemViewBinder(context!!, TvShowListViewItem::class.java,
                TvShowListItemViewHolder::class.java, R.layout.list_item_title)
        listBinder.setListItemClickListener { viewHolder, t, _ ->
            // Construct the transition shared element pairs
            val transitions = arrayOf(
                    Pair<View, String>(viewHolder.image, "transition:image")
            )

            // Build the animation bundle
            val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this.context as Activity,
                    *transitions)

            // Start details activity with the animations
            val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
            // The item is converted back into a parcelable show and passed under the key "tvshow".
            builder.withParcelable("tvshow", t.convert())
            builder.startWithOptions(bundle)
        }
        val gridBinder = TvShowGridListItemViewBinder(context!!, TvShowListViewItem::class.java,
                TvShowGridItemViewHolder::class.java, R.layout.grid_item_title)
        gridBinder.setListItemClickListener { viewHolder, t, _ ->
            // Construct the transition shared element pairs
            val transitions = arrayOf(
                    Pair<View, String>(viewHolder.image, "transition:image")
            )

            // Build the animation bundle
            val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this.context as Activity,
                    *transitions)

            // Start details activity with the animations
            val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
            builder.withParcelable("tvshow", t.convert())
            builder.startWithOptions(bundle)
        }
        // Both binders are registered on a single adapter so the list can switch between the list
        // and grid layouts.
        val builder = LeastAdapter.Builder()
        builder.binder(listBinder)
        builder.binder(gridBinder)
        builder.enableSingleMulti(true)
        return builder.build(context)
    }
}
