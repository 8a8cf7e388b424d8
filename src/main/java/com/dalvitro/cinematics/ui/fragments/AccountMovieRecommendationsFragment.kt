/*
 * Shows the signed-in account's TMDb movie recommendations as a paged list that can be re-sorted.
 * onCreate injects the services and creates the sort subject, which init then subscribes to, so
 * onCreate must run before init. In init, a token check either starts the first load or forces a
 * fresh login. Each sort choice from the options menu goes through the subject, is stored in
 * sortSelection, and restarts loading at page 1, and loader reads that stored position for every
 * page it requests.
 */
package com.dalvitro.cinematics.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.WatchlistStore
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.MovieResults
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.Sorting
import com.dalvitro.cinematics.ui.activities.LoginActivity
import com.dalvitro.cinematics.ui.activities.MainActivity
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import javax.inject.Inject
import kotterknife.bindView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class AccountMovieRecommendationsFragment : ListRefreshFragment<Movie, TitleListViewItem>() {

    val noResults: RelativeLayout by bindView(R.id.no_results)
    val progressBar: ProgressBar by bindView(R.id.loading)

    /**
     * Holds the chosen sort position, starting at 0; the sorting subscription writes it, and
     * loader and the sort dialog read it, both falling back to 0 if it is null.
     */
    val sortSelection: Sorting? = Sorting(0)
    /**
     * Created in onCreate, because init subscribes to it and would throw if it were still
     * uninitialized.
     */
    lateinit var sortingSelectionSubject: PublishSubject<Int>
    /**
     * Kept so that a repeated init unsubscribes the old chain before building a new one, leaving
     * one subscription that triggers reloads.
     */
    private var sortingSubscription: Subscription? = null

    @Inject lateinit var tmdbService: TmdbService
    @Inject lateinit var favoriteManager: FavoritesStore
    @Inject lateinit var watchlistManager: WatchlistStore

    override fun getEventName(): String
        = "Recommendations Listing"

    override fun getEventCategory(): String
        = "View"

    override fun getEventType(): String
        = "Movie"

    override fun getFragmentResourceId(): Int
        = R.layout.layout_list

    override val supportsLogin: Boolean
        get() = true

    override val enableEndlessLoader: Boolean
        get() = true

    /**
     * Turned off because init starts the first load itself, and only when a token is present.
     */
    override val loadOnLoad: Boolean
        get() = false

    val sortOptionsId: Int
        get() = R.array.MovieSortOptions

    /**
     * Maps a sort position to the matching entry of the movie sort array, so position 0 gives the
     * first entry; a position past the array's end throws.
     */
    private fun getSortOption(pos: Int): String {
        val options = resources.getStringArray(this.sortOptionsId)
        return if (options[pos] != null) options[pos] else ""
    }

    override fun init(view: View) {
        setHasOptionsMenu(true)
        // retainInstance keeps this fragment across configuration changes, so the subject and the
        // sort choice survive rotation.
        retainInstance = true

        observeSortingSelection()

        // Without an access token the list is never loaded, and the non-cancelable dialog offers
        // signing in again as its only action.
        if (userManager.getAccessToken().isNullOrBlank()) {
            showAuthenticationDialog()
        } else {
            loadData(1, false)
        }

        super.init(view)
    }

    @SuppressLint("CheckResult")
    private fun observeSortingSelection() {
        sortingSubscription?.unsubscribe()
        // Null positions are dropped, and the new position is stored before the switch to the main
        // thread; only then is the list reset and page 1 reloaded, so loader already sees the new
        // sort.
        sortingSubscription = sortingSelectionSubject
                .filter(NonNullFilter)
                .doOnNext { sortSelection?.sort = it }
                .doOnError(ErrorLogger)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resetRecyclerView() }
                .subscribe { loadData(1, true) }
    }

    fun showAuthenticationDialog() {
        MaterialDialog.Builder(context!!).apply {
            title(R.string.AuthenticationUpdate)
            content(String.format(getString(R.string.AuthenticationUpdateDescription), userManager.getAccount()?.userName))
            cancelable(false)
            positiveText(R.string.ConnectToTmdb)
            // Clears the session first, then opens the login screen with LoginActivity's declared
            // parent activities built into the back stack.
            onPositive { _, _ ->
                userManager.clearSession()

                val stackBuilder = TaskStackBuilder.create(this@AccountMovieRecommendationsFragment.context!!)
                stackBuilder.addParentStack(LoginActivity::class.java)
                stackBuilder.addNextIntent(Intent(this@AccountMovieRecommendationsFragment.context, LoginActivity::class.java))
                stackBuilder.startActivities()
            }
        }.show()
    }

    override fun convertItem(movie: Movie, listType: ListType): TitleListViewItem {
        return TitleListViewItem.ToListViewItem(movie, listType, userManager.getRegion())
    }

    override fun loader(page: Int): Observable<List<Movie>> {
        // The account id and bearer token are read on each call, so a missing account throws here.
        val sortBy = getSortOption(sortSelection?.sort ?: 0)
        val params = hashMapOf(
                "language" to userManager.getLanguage(),
                "sort_by" to sortBy)

        // subscribeOn moves the network request onto the IO scheduler, while observeOn makes the
        // map and everything downstream run on the main thread.
        return tmdbService
                .movieRecommendations(page, userManager.getAccount()!!.id, "Bearer ${userManager.getAccessToken()}", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(ResultsToMovies)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CinematicsApplication.fromFragment(this)
                .dataComponent
                .injectAccountMovieRecommendationsFragment(this)

        sortingSelectionSubject = PublishSubject.create()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.account_list, menu)

        // The sync entry from the shared account menu is hidden on this screen.
        menu.findItem(R.id.list_sync)?.isVisible = false

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onNoResultsFound(page: Int) {
        super.onNoResultsFound(page)

        // Only when the adapter holds nothing, as when page 1 comes back empty, is the list
        // swapped for the no-results view and the endless scroll listener detached.
        if (listAdapter.itemCount == 0) {
            leastView.visibility = View.GONE
            noResults.visibility = View.VISIBLE

            if (enableEndlessLoader && endlessListener != null) {
                leastView.removeOnScrollListener(endlessListener!!)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.account_list_toggle) {
            val currentSort = sortSelection?.sort ?: 0
            // Captured so that picking the option that is already active emits nothing and causes
            // no reload.
            val initialSort = currentSort

            MaterialDialog.Builder(context!!).apply {
                title(R.string.SortResults)
                items(R.array.SortOptions)
                itemsCallbackSingleChoice(currentSort) { _, _, which, _ ->
                    if (initialSort != which) {
                        sortingSelectionSubject.onNext(which)
                    }

                    true
                }

                negativeText(R.string.Cancel)
            }.show()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onUnauthorizedAccess() {
        Toast.makeText(context, getText(R.string.Unauthorized), Toast.LENGTH_LONG).show()

        // Wipes the session and the locally stored favorites and watchlist entries for both movies
        // and TV, then relaunches the main screen as a new task.
        userManager.clearSession()
        favoriteManager.removeByType("movie")
        favoriteManager.removeByType("tv")
        watchlistManager.removeByType("movie")
        watchlistManager.removeByType("tv")

        val intentBuilder = IntentBuilder.forContext(context, MainActivity::class.java)
        intentBuilder.withNewTask()
        intentBuilder.start()
    }

    /**
     * RxJavaFilter to check if sort selection is not null.
     */
    object NonNullFilter : Func1<Int?, Boolean> {

        override fun call(Integer: Int?): Boolean {
            return Integer != null
        }

    }

    object ErrorLogger : Action1<Throwable> {

        override fun call(throwable: Throwable) {
            val errorMessage = throwable.message.toString()
        }

    }

    /**
     * Unwraps a results page into its list of movies for loader.
     */
    object ResultsToMovies : Func1<MovieResults, List<Movie>> {

        override fun call(movieResults: MovieResults): List<Movie> {
            return movieResults.results
        }

    }

}
