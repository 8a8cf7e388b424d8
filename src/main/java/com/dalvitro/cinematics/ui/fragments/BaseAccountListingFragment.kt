/*
 * Base fragment for list screens backed by the user's account. On init it checks the stored
 * session token and either asks the user to reconnect or loads page 1. Sort positions pushed into
 * sortingSelectionSubject store the new sort, reset the list and reload from page 1. An empty
 * first page swaps the list for the no-results view. An unauthorized response logs out, clears
 * stored movie and tv entries from both stores, and opens MainActivity.
 */
package com.dalvitro.cinematics.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.core.app.TaskStackBuilder
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.WatchlistStore
import com.dalvitro.cinematics.ui.Sorting
import com.dalvitro.cinematics.ui.activities.LoginActivity
import com.dalvitro.cinematics.ui.activities.MainActivity
import com.dalvitro.cinematics.util.IntentBuilder
import javax.inject.Inject
import kotterknife.bindView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.subjects.PublishSubject

/**
 * Base for listing fragments tied to the user's TMDb account.
 */
abstract class BaseAccountListingFragment<T, L> : ListRefreshFragment<T, L>() {
    /**
     * Closed in onDestroy and cleared by type in onUnauthorizedAccess, as is watchlistManager.
     */
    @Suppress("unused")
    @Inject
    lateinit var favoriteManager: FavoritesStore
    @Suppress("unused")
    @Inject
    lateinit var watchlistManager: WatchlistStore

    /**
     * Subclasses supply a string-array resource whose entries getSortOption indexes by position.
     */
    @get:ArrayRes
    abstract val sortOptionsId: Int
    val noResults: RelativeLayout by bindView(R.id.no_results)
    val progressBar: ProgressBar by bindView(R.id.loading)

    /**
     * Assigned in onCreate, so observeSortingSelection must not run before it or the lateinit
     * access throws.
     */
    lateinit var sortingSelectionSubject: PublishSubject<Int>
    private var sortingSubscription: Subscription? = null
    /**
     * Starts at position 0 and is updated by each emission before the reload runs.
     */
    val sortOptionSelector: Sorting? = Sorting(0)

    override val loadOnLoad: Boolean
        get() = false

    override fun addToRecyclerView(results: List<T>) {
        super.addToRecyclerView(results)

        // Checking the adapter too means an empty later page, such as page 2 with 20 items already
        // shown, still leaves the list visible.
        if (results.any() || listAdapter.itemCount != 0) {
            noResults.visibility = View.GONE
            leastView.visibility = View.VISIBLE
        }

        // Hidden whether or not anything was added.
        progressBar.visibility = View.GONE
    }

    open fun getSortOption(pos: Int): String {
        val options = this.resources.getStringArray(sortOptionsId)
        // A pos outside the array's range throws rather than reaching the empty-string fallback.
        return options[pos] ?: ""
    }

    /**
     * Initializes the Fragment
     */
    override fun init(view: View) {
        super.init(view)

        val sessionId = userManager.getSessionToken()

        // A null or blank token shows the reconnect dialog, and no data is loaded.
        if (sessionId == null || sessionId.isBlank()) {
            showAuthenticationDialog()
        } else {
            loadData(1)
        }
    }

    /**
     * Observes the selection of sort options
     */
    fun observeSortingSelection() {
        // Dropping the previous subscription stops repeated calls from stacking several reloads
        // per selection.
        sortingSubscription?.unsubscribe()
        // The sort is stored before the reset and reload, so loadData(1, true) sees the new
        // choice.
        sortingSubscription = sortingSelectionSubject.filter(NotNullFilter)
                .doOnNext { sortOptionSelector?.setSort(it) }
                .doOnError(ErrorLogger)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { resetRecyclerView() }
                .doOnNext {

                    if (enableEndlessLoader) {
                        // Removing before adding keeps a single copy of the listener registered
                        // across repeated selections.
                        leastView.removeOnScrollListener(endlessListener!!)
                        leastView.addOnScrollListener(endlessListener!!)
                    }
                }
                .subscribe { loadData(1, true) }
    }

    /**
     * Shows dialog asking user to authorize access to their tmdb account
     */
    fun showAuthenticationDialog() {
        // Build dialog
        val dialog = MaterialDialog.Builder(context!!)
        dialog.title(R.string.AuthenticationUpdate)
        dialog.content(String.format(getString(R.string.AuthenticationUpdateDescription), userManager.getAccount()?.userName))
        // Not cancelable, so the positive button is the only way out.
        dialog.cancelable(false)
        dialog.positiveText(R.string.ConnectToTmdb)
        // Logs out first, then starts LoginActivity with its parent stack built by
        // TaskStackBuilder.
        dialog.onPositive { _, _ ->
            // Clear the account and start login activity
            userManager.logout()
            TaskStackBuilder.create(context!!)
                    .addParentStack(LoginActivity::class.java).addNextIntent(Intent(context, LoginActivity::class.java)).startActivities()
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Created once per fragment instance, before any subscription can use it.
        sortingSelectionSubject = PublishSubject.create()
    }

    override fun onDestroy() {
        super.onDestroy()

        favoriteManager.close()
        watchlistManager.close()
    }

    override fun onNoResultsFound(page: Int) {
        super.onNoResultsFound(page)

        // Only page 1 switches views; an empty later page keeps the items already shown.
        if (page == 1) {
            leastView.visibility = View.GONE
            noResults.visibility = View.VISIBLE
        }

        progressBar.visibility = View.GONE
    }

    override fun onUnauthorizedAccess() {
        Toast.makeText(context, getText(R.string.Unauthorized), Toast.LENGTH_LONG).show()

        // Remove user account and any saved data
        userManager.logout()
        // Both stores are cleared for "movie" and "tv" so no saved account data outlives the
        // logout.
        favoriteManager.removeByType("movie")
        favoriteManager.removeByType("tv")
        watchlistManager.removeByType("movie")
        watchlistManager.removeByType("tv")

        // Return user to main activity
        val intentBuilder = IntentBuilder.forContext(context, MainActivity::class.java)
        // A new task is requested because this start may come from a context with no task of its
        // own.
        intentBuilder.withNewTask()
        intentBuilder.start()
    }

    /**
     * Filters out null values.
     */
    private object NotNullFilter : Func1<Int?, Boolean> {
        /**
         * Drops null positions so setSort and loadData only ever get a real value.
         */
        override fun call(value: Int?): Boolean = value != null
    }

    /**
     * Error handler for the sorting selection stream.
     */
    private object ErrorLogger : Action1<Throwable> {
        override fun call(error: Throwable) {
            error.message.toString()
        }
    }
}
