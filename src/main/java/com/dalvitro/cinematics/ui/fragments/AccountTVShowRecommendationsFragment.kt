/*
 * Shows the TV shows recommended for the signed-in account, loading them page by page from the
 * TMDb service with the user's bearer token, language and chosen sort order. init subscribes to
 * sort changes, then loads page 1 or, when there is no token, asks the user to sign in again. The
 * options menu opens a single-choice sort dialog. A changed choice goes into
 * sortingSelectionSubject, whose subscription stores it in count, resets the list and reloads page
 * 1, and loader reads count again to build the query. The list and grid binders both open the
 * details screen with a shared image transition. An unauthorized response logs out, clears stored
 * favorites and watchlist entries, and restarts at the main screen.
 */
package com.dalvitro.cinematics.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.util.Pair
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.WatchlistStore
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowResults
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.Sorting
import com.dalvitro.cinematics.ui.activities.LoginActivity
import com.dalvitro.cinematics.ui.activities.MainActivity
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import kotterknife.bindView
import javax.inject.Inject

class AccountTVShowRecommendationsFragment : ListRefreshFragment<TvShow, TvShowListViewItem>() {

    @Inject
    lateinit var tmdbService: TmdbService

    @Inject
    lateinit var favoriteManager: FavoritesStore

    @Inject
    lateinit var watchlistManager: WatchlistStore

    val noResults: RelativeLayout by bindView(R.id.no_results)
    val progressBar: ProgressBar by bindView(R.id.loading)

    /**
     * Holds the selected sort position, starting at 0. The dialog preselects it, the sorting
     * subscription overwrites it, and loader turns it into the sort_by value.
     */
    val count: Sorting? = Sorting(0)
    override val enableEndlessLoader: Boolean = true
    override fun getEventCategory(): String = "View"
    override fun getEventName(): String = "Recommendations Listing"
    override fun getEventType(): String = "TV Show"
    override fun getFragmentResourceId(): Int = R.layout.layout_list
    /**
     * init makes the first load itself, after it has checked for an access token.
     */
    override val loadOnLoad: Boolean = false
    override val supportsLogin: Boolean = true

    /**
     * Created in onCreate, so the sorting subscription and the sort dialog can both use it
     * afterwards.
     */
    lateinit var sortingSelectionSubject: rx.subjects.PublishSubject<Int>
    /**
     * Kept so that a repeated subscribeSortingChanges cancels the earlier subscription rather than
     * adding a second reload on each choice.
     */
    private var sortingSubscription: rx.Subscription? = null

    // Fragment Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before any of the lateinit services above are read.
        CinematicsApplication.fromFragment(this).dataComponent.injectAccountTVShowRecommendationsFragment(this)

        sortingSelectionSubject = rx.subjects.PublishSubject.create()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.account_list, menu)

        val itemById = menu.findItem(R.id.list_sync)
        // The sync action from the shared account menu is hidden on this list.
        itemById?.isVisible = false

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onNoResultsFound(position: Int) {
        super.onNoResultsFound(position)

        // The list is only swapped for the empty view when nothing at all is shown. A later page
        // that comes back empty leaves the loaded items in place.
        if (listAdapter.itemCount == 0) {
            leastView.visibility = View.GONE
            noResults.visibility = View.VISIBLE

            if (enableEndlessLoader && endlessListener != null) {
                // Removing the endless listener stops further page requests once the list is known
                // to be empty.
                leastView.removeOnScrollListener(endlessListener!!)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.account_list_toggle) {
            // A missing count falls back to position 0. Example: with 0 current, picking 2 emits
            // 2, while picking 0 again emits nothing and causes no reload.
            val initialSort = count?.sort ?: 0

            MaterialDialog.Builder(context!!)
                    .title(R.string.SortResults)
                    .items(R.array.SortOptions)
                    .itemsCallbackSingleChoice(initialSort) { _, _, which, _ ->
                        if (initialSort != which) sortingSelectionSubject.onNext(which)
                        // Returning true accepts the chosen item.
                        true
                    }
                    .negativeText(R.string.Cancel)
                    .show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUnauthorizedAccess() {
        val msg = getText(R.string.Unauthorized)
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()

        // The session ends first, then both stores are emptied of movie and tv entries, so no
        // account data remains on the device.
        userManager.logout()

        // Delete any favorites or watchlist
        favoriteManager.removeByType("movie")
        favoriteManager.removeByType("tv")
        watchlistManager.removeByType("movie")
        watchlistManager.removeByType("tv")

        val builder = IntentBuilder.forContext(context, MainActivity::class.java)
        // Starting in a new task means the main screen does not open on top of this account
        // screen.
        builder.withNewTask()
        builder.start()
    }

    // Class Methods
    override fun init(view: View) {
        setHasOptionsMenu(true)
        // The fragment instance, with its subject and subscription, is kept across configuration
        // changes.
        retainInstance = true

        // Subscribing happens before the first load so that a sort choice made at any time
        // triggers a reload.
        subscribeSortingChanges()

        // Without a valid token the user has to sign in again before recommendations can load
        if (userManager.getAccessToken().isNullOrBlank()) {
            showReauthenticationDialog()
        } else {
            loadData(1)
        }

        super.init(view)
    }

    override fun setupAdapter(): LeastAdapter {
        val tvListItemViewBinder = TvShowListItemViewBinder(context!!, tvShowListItemType, listItemViewHolder, R.layout.list_item_title)
        tvListItemViewBinder.setListItemClickListener(object : ListItemListener<TvShowListItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(view: TvShowListItemViewHolder, item: TvShowListViewItem, position: Int) {

                val transitions = arrayOf(Pair<View, String>(view.image, "transition:image"))
                // The cast requires the host context to be an Activity. The poster image is shared
                // under the name transition:image.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *transitions)
                val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                // The clicked row is converted back to a show model and passed as the tvshow
                // parcelable.
                builder.withParcelable("tvshow", item.convert())
                builder.startWithOptions(options)
            }
        })

        val tvGridItemViewBinder = TvShowGridListItemViewBinder(context!!, tvShowListItemType, tvShowGridItemViewHolder, R.layout.grid_item_title)
        tvGridItemViewBinder.setListItemClickListener(object : ListItemListener<TvShowGridItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(view: TvShowGridItemViewHolder, item: TvShowListViewItem, position: Int) {

                val transitions = arrayOf(Pair<View, String>(view.image, "transition:image"))
                // The grid click does the same as the list click, using the grid holder's image.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *transitions)
                val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                builder.withParcelable("tvshow", item.convert())
                builder.startWithOptions(options)
            }
        })

        val builder: LeastAdapter.Builder = LeastAdapter.Builder()
        builder.binder(tvListItemViewBinder)
        builder.binder(tvGridItemViewBinder)
        builder.enableSingleMulti(true)

        return builder.build(context)
    }

    override fun convertItem(show: TvShow, listType: ListType): TvShowListViewItem {
        return TvShowListViewItem.Companion.Convert(show, listType)
    }

    override fun loader(page: Int): rx.Observable<List<TvShow>> {
        val language = userManager.getLanguage()
        // The current position maps to a sort_by string, for example position 0 maps to the first
        // entry of the TV sort array.
        val sortSelection = getSortOption(count?.sort ?: 0)

        // An anonymous HashMap subclass fills both query parameters in its init block.
        val queryParams: Map<String, String> = object : HashMap<String, String>() {
            init {
                put("language", language)
                put("sort_by", sortSelection)
            }
        }

        val account = userManager.getAccount()

        // account!! throws when no account is stored. The request runs on the io scheduler,
        // results arrive on the main thread, and each page's wrapper is unwrapped into its show
        // list.
        return tmdbService.tvRecommendations(page, account!!.id, "Bearer ${userManager.getAccessToken()}", queryParams)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(ResultsExtractor)
    }

    fun subscribeSortingChanges() {
        sortingSubscription?.unsubscribe()
        // Each emitted position is checked for null, stored in count, and then the list is reset
        // and page 1 is loaded again with the new sort order.
        sortingSubscription = sortingSelectionSubject
                .filter(NonNullFilter)
                .doOnNext({ pos: Int -> count?.sort = pos })
                .doOnError(ErrorLogger)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext({ resetRecyclerView() })
                .subscribe({ loadData(1, true) })
    }

    // Helper Methods
    private val listItemViewHolder: Class<TvShowListItemViewHolder>
        get() = TvShowListItemViewHolder::class.java

    private val tvShowGridItemViewHolder: Class<TvShowGridItemViewHolder>
        get() = TvShowGridItemViewHolder::class.java

    private val tvShowListItemType: Class<TvShowListViewItem>
        get() = TvShowListViewItem::class.java

    val sortOptionsId: Int
        get() = R.array.TVShowSortOptions

    fun getSortOption(pos: Int): String {
        val res = getResources()
        val sortings = res.getStringArray(sortOptionsId)

        // Returns the array entry at pos, or an empty string when that entry is null.
        return if (sortings[pos] != null) sortings[pos] else ""
    }

    fun showReauthenticationDialog() {
        val builder = MaterialDialog.Builder(context!!)
        builder.title(R.string.AuthenticationUpdate)
        builder.content(String.format(getString(R.string.AuthenticationUpdateDescription), userManager.getAccount()?.userName))
        // The dialog cannot be cancelled, so the positive action is its only way out.
        builder.cancelable(false)
        builder.positiveText(R.string.ConnectToTmdb)
        builder.onPositive { _, _ ->
            userManager.logout()

            val taskBuilder = TaskStackBuilder.create(context!!)
            // Adding the parent stack gives the login screen its declared parent chain for back
            // navigation.
            taskBuilder.addParentStack(LoginActivity::class.java)
            taskBuilder.addNextIntent(Intent(context, LoginActivity::class.java))
            taskBuilder.startActivities()
        }

        builder.show()
    }

    // Rx Helpers
    private object ErrorLogger : rx.functions.Action1<Throwable> {
        override fun call(throwable: Throwable) {
            throwable.message.toString()
        }
    }

    private object NonNullFilter : rx.functions.Func1<Int?, Boolean> {
        override fun call(integer: Int?): Boolean {
            // Drops null positions before they can reach count.
            return integer != null
        }
    }

    private object ResultsExtractor : rx.functions.Func1<TvShowResults, List<TvShow>> {
        override fun call(results: TvShowResults): List<TvShow> {
            // Unwraps a page response into its list of shows.
            return results.results
        }
    }
}
