/*
 * Lists the user's upcoming movie reminders and lets them cancel one, open a movie's details,
 * resynchronise every scheduled reminder, or create reminders from up to five now-playing movies.
 * Reminders come from reminderManager.all(), are cast and filtered to future ones in loader, and
 * the ListRefreshFragment base class passes the result to addToRecyclerView and the LeastAdapter
 * built in setupAdapter. The injected fields are filled in onCreate, so they must not be used
 * before it runs. Loading is started explicitly from onResume. The progress bar, list view and
 * no-results panel are switched between as results arrive or items are removed.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.PinkiePie
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.reminder.MovieReminder
import com.dalvitro.cinematics.reminder.ReminderListItemBinder
import com.dalvitro.cinematics.reminder.ReminderManager
import com.dalvitro.cinematics.reminder.ReminderViewHolder
import com.dalvitro.cinematics.tmdb.ImageUrlProvider
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.MovieResults
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.util.DateHelper
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class RemindersFragment : ListRefreshFragment<MovieReminder, MovieReminder>() {

    //region Properties

    @Inject lateinit var reminderManager : ReminderManager

    /**
     * Used only by the import menu action to fetch now-playing movies.
     */
    @Inject lateinit var tmdbService : TmdbService

    @Inject lateinit var mediaResolver : ImageUrlProvider

    //endregion

    //region Binders

    val toolbar : Toolbar by bindView(R.id.toolbar)

    /**
     * Shown on resume while the adapter is empty, and hidden once results reach addToRecyclerView.
     */
    val progressBar : ProgressBar by bindView(R.id.progress_bar)

    val noResults : RelativeLayout by bindView(R.id.no_results)

    val noResultsText : TextView by bindView(R.id.no_results_text)

    //endregion

    //region List Settings

    override fun getEventType(): String
        = "Movie"

    override fun getEventName(): String
        = "Reminders"

    override fun getEventCategory(): String
        = "View"

    override fun getFragmentResourceId(): Int
        = R.layout.layout_activity_list

    override val enableEndlessLoader : Boolean
        get() = false

    override val supportsGridType : Boolean
        get() = false

    /**
     * Returned false because loading is started from onResume on every resume.
     */
    override val loadOnLoad : Boolean
        get() = false

    override val listenForToggleChanges : Boolean
        get() = false

    /**
     * The page is ignored and the whole reminder list is loaded at once. Each list is cast,
     * flattened into single reminders, filtered to those still in the future and gathered back
     * with toList. For example, a reminder one minute in the past is dropped. Both subscribeOn and
     * observeOn use the main thread, so the reminder store is queried on the UI thread.
     */
    override fun loader(page : Int)
            = reminderManager.all()
            .flatMapIterable(ReminderListCaster)
            .filter(FutureReminderFilter)
            .toList()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Treats a non-empty result with the same count as the adapter as unchanged and returns
     * without rebinding. For example, a resume that reloads 3 reminders into an adapter that
     * already holds 3 leaves the list as it is. Empty results always pass, so the empty state can
     * be shown.
     */
    override fun addToRecyclerView(results : List<MovieReminder>) {
        if (results.size == listAdapter.itemCount && results.isNotEmpty()) return
        progressBar.visibility = View.GONE

        if (results.isEmpty()) {
            leastView.visibility = View.GONE
            noResults.visibility = View.VISIBLE
        } else {
            leastView.visibility = View.VISIBLE
            noResults.visibility = View.GONE
        }

        super.addToRecyclerView(results)
    }

    /**
     * Also called with a count of 1 by the unschedule listener when the last item is removed.
     */
    override fun onNoResultsFound(count : Int) {
        super.onNoResultsFound(count)
        leastView.visibility = View.GONE
        noResults.visibility = View.VISIBLE
    }

    //endregion

    //region Lifecycle Methods

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and the sync and import actions never
        // appear.
        setHasOptionsMenu(true)

        val component = CinematicsApplication.fromFragment(this).dataComponent

        // Must run before any load or menu action, because reminderManager and tmdbService are
        // lateinit and would throw if read before injection.
        component.injectRemindersFragment(this)
    }

    override fun onCreateOptionsMenu(menu : Menu, inflater : MenuInflater) {
        inflater.inflate(R.menu.reminders, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()

        // The spinner is shown only when nothing is listed yet, so a reload of a populated list
        // keeps the old rows visible.
        if (listAdapter.itemCount == 0) {
            progressBar.visibility = View.VISIBLE
            noResults.visibility = View.GONE
            leastView.visibility = View.GONE
        }

        loadData(1, false)
    }

    override fun onDestroy() {
        // Releases the reminder manager before the base class tears down.
        reminderManager.close()

        super.onDestroy()
    }

    //endregion

    //region Methods

    override fun init(view : View) {
        setupToolbar()

        loadBannerAd()

        noResultsText.setText(resources.getString(R.string.NoReminderResults))

        super.init(view)
    }

    /**
     * The toolbar's Discover title is replaced by Reminders once the toolbar has become the
     * support action bar.
     */
    fun setupToolbar() {
        toolbar.setTitle(R.string.Discover)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.Reminders)
        }
    }

    /**
     * Identity conversion: the list items have the same type as the loaded data.
     */
    override fun convertItem(item : MovieReminder, listType : ListType) = selectReminder(item, listType)

    fun selectReminder(reminder : MovieReminder, listType : ListType) = reminder

    /**
     * Expects each unschedule button's tag to hold its Int adapter position. positionExists guards
     * against stale positions, so the reminder is cancelled only if the position is still present,
     * and then removed from the list. Removing the last row switches to the no-results panel.
     */
    override fun setupAdapter() : LeastAdapter {
        val unscheduleClickListener = View.OnClickListener {
            view ->
            val position = view.tag as Int
            if (listAdapter.positionExists(position)) {
                val item = listAdapter.getItem(position) as MovieReminder
                reminderManager.unschedule(context!!, item)

                listAdapter.remove(position)
                if (listAdapter.itemCount == 0) {
                    onNoResultsFound(1)
                }
            }
        }

        val binder = ReminderListItemBinder(
                unscheduleClickListener,
                context!!,
                MovieReminder::class.java, ReminderViewHolder::class.java,
                R.layout.list_item_reminder)

        // Builds a minimal Movie from the reminder and opens the details screen with a
        // shared-element transition on the poster.
        binder.setListItemClickListener { holder, reminder, position ->

            // Create the transition pairs from the source content to our HUD
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!,
                    Pair<View, String>(holder.image, "transition:image"))

            // Start our details activity with all the appropriate animations and transitions
            val movie = Movie()
            movie.id = reminder.tmdbId
            // A non-empty imageUrl is preferred; otherwise imagePath is used.
            movie.posterImagePath = (if (reminder.imageUrl.isNullOrEmpty()) reminder.imagePath else reminder.imageUrl)
            movie.title = reminder.title!!

            // Only type 0 reminders, the type the import creates, get a release date, taken from
            // millis in the system time zone.
            if (reminder.type == 0) {
                val date = Instant
                        .ofEpochMilli(reminder.millis)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                movie.releaseDate = date
            }

            val builder = IntentBuilder.forActivity(activity, MovieDetailsActivity::class.java)
            builder.withParcelable("moovie", movie)
            builder.startWithOptions(options)}

        val adapterBuilder = LeastAdapter.Builder()
        adapterBuilder.binder(binder)

        return adapterBuilder.build(this.activity)
    }

    //endregion

    //region Menu Selection Listener

    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        // Shows a non-cancelable progress dialog while every stored reminder is processed, not
        // only future ones.
        if (item.itemId == R.id.reminder_sync) {
            val builder = MaterialDialog.Builder(context!!)
            builder.title(R.string.ReminderSync)
            builder.content(R.string.PleaseWait)
            builder.cancelable(false)
            builder.progress(true, 0)

            val dialog = builder.build()
            dialog.show()

            reminderManager.all().observeOn(AndroidSchedulers.mainThread()).flatMap(Func1 { list : List<MovieReminder> -> Observable
                    .just(list)
                    .flatMapIterable(SyncReminderCaster)
                    .doOnNext(Action1 {
                        reminder : MovieReminder ->
                        val skipSync = Instant
                                .ofEpochMilli(reminder.millis)
                                .atZone(ZoneId.systemDefault())
                                .toLocalDateTime().isBefore(LocalDateTime.now())

                        // Past reminders are only cancelled. Future ones are cancelled and then
                        // scheduled again.
                        if (skipSync) {
                            this.reminderManager.unschedule(context!!, reminder)
                        } else {
                            this.reminderManager.unschedule(context!!, reminder)
                            this.reminderManager.schedule(context!!, reminder)
                        }
                    }) })
                    .toList()
                    .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                            { loadData(1, true)
                        // The reload and dismissal run after the whole list has been collected and
                        // a further 2-second delay. Errors only dismiss the dialog.
                        dialog.dismiss()
                        },
                            SyncErrorDismisser(dialog))
            return true
        }

        // Fetches the first page of now-playing movies on the IO thread and keeps the first five.
        // Each movie becomes a new reminder that is scheduled on the main thread.
        if (item.itemId == R.id.reminder_import) {
            val builder = MaterialDialog.Builder(context!!)
            builder.title(R.string.ReminderImport)
            builder.content(R.string.PleaseWait)
            builder.cancelable(false)
            builder.progress(true, 0)

            val dialog = builder.build()
            dialog.show()

            tmdbService
                    .listNowPlaying(1, null, null)
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable(MovieResultsExtractor)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(Func1 { movie: Movie ->
                        Observable.just(movie)
                                .map(MovieToReminderMapper)
                                .doOnNext(Action1 { reminder : MovieReminder -> reminderManager.schedule(context!!, reminder, true) })
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe({ reminder ->
                        loadData(1, true)
                        // Runs once for each scheduled reminder, each after a 2-second delay, so
                        // the list can reload up to five times.
                        dialog.dismiss() }, ImportErrorDismisser(dialog))
        }

        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region Import Extensions

    private object MovieResultsExtractor : Func1<MovieResults, List<Movie>> {
        /**
         * Unwraps the page into its movie list so it can be flattened.
         */
        override fun call(results : MovieResults) = results.results
    }

    private object MovieToReminderMapper : Func1<Movie, MovieReminder> {
        /**
         * nextLong's upper bound is exclusive, so the +1 makes 60 reachable. An offset of 45 sets
         * the reminder 45 seconds from now. A new random UUID is generated on each call, so
         * importing the same movie twice creates two separate reminders.
         */
        override fun call(movie : Movie) : MovieReminder {
            // Random offset between 20 and 60 inclusive
            val offset = ThreadLocalRandom
                    .current()
                    .nextLong(20, 60 + 1)

            val reminder = MovieReminder()
            reminder.id = UUID.randomUUID().toString()
            reminder.movieName = movie.title
            reminder.tmdbId = movie.id
            reminder.imagePath = movie.posterImagePath
            reminder.title = movie.title
            reminder.type = 0
            reminder.millis = DateHelper.getMillis(LocalDateTime.now().plusSeconds(offset))

            return reminder
        }
    }

    /**
     * Dismisses the import dialog when the request or scheduling fails.
     */
    private class ImportErrorDismisser(private val dialog : MaterialDialog) : Action1<Throwable> {
        override fun call(throwable : Throwable?) {
            throwable!!.message
            dialog.dismiss()
        }
    }

    //endregion

    //region Sync Extensions

    private object SyncReminderCaster : Func1<List<*>, List<MovieReminder>> {
        /**
         * Because of type erasure the cast checks no elements, so a wrong element type would fail
         * later where it is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun call(list : List<*>) = list as List<MovieReminder>
    }

    /**
     * Only closes the sync dialog on failure. The list is not reloaded.
     */
    private class SyncErrorDismisser(private val dialog : MaterialDialog) : Action1<Throwable> {
        override fun call(throwable : Throwable?) = dialog.dismiss()
    }

    //endregion

    //region Filter Extensions

    private object ReminderListCaster : Func1<List<*>, List<MovieReminder>> {
        @Suppress("UNCHECKED_CAST")
        override fun call(list : List<*>) = list as List<MovieReminder>
    }

    /**
     * The comparison is strictly after now, in the system time zone, so a reminder due at this
     * exact instant is dropped.
     */
    private object FutureReminderFilter : Func1<MovieReminder, Boolean> {
        override fun call(reminder : MovieReminder)
            = Instant.ofEpochMilli(reminder.millis).atZone(ZoneId.systemDefault()).toLocalDateTime().isAfter(LocalDateTime.now())
    }

    //endregion
}
