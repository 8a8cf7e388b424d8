/*
 * Shows the cast of one movie as a list of actors and opens an actor's details screen when a row
 * is tapped. init builds the adapter, reads the title and movie id from the intent extras, sets
 * the action bar, injects dependencies and then requests the credits. loadCredits fetches them off
 * the main thread and, back on the main thread, hides the progress bar, shows the list and appends
 * one row per actor. On failure it hides the progress bar and shows the error in a toast.
 */
package com.dalvitro.cinematics.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import butterknife.BindView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.SharedPreferencesStore
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Credits
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder
import com.dalvitro.cinematics.ui.actor.ActorListItemViewHolder
import com.dalvitro.cinematics.ui.actor.ActorListViewItem
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.LeastView
import io.c0nnector.github.least.ListItemListener
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

class MovieCastListActivity : BaseActivity() {

    @BindView(R.id.leastView)
    var leastView: LeastView? = null
        private set

    @BindView(R.id.progress_bar)
    var progressBar: ProgressBar? = null
        private set

    @Inject
    lateinit var tmdbService: TmdbService

    @Inject
    lateinit var userManager: SharedPreferencesStore

    private var movieId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_list)
    }

    override fun init() {
        super.init()
        // The adapter must be set on leastView before any credits arrive, because addCredits reads
        // it back from the view.
        setupAdapter()

        // Get the parameters
        val intent = intent
        val extras = intent.extras
        // The non-null assertion throws if the activity was started without extras, and a missing
        // movie id reads as 0.
        val title = extras!!.getString(TITLE_EXTRA)
        movieId = extras.getInt(MOVIE_ID_EXTRA)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.Credits)

            // The subtitle is set only for a non-empty title; otherwise the action bar shows just
            // the credits heading.
            if (!StringUtils.isNullOrEmpty(title)) {
                actionBar.setSubtitle(title)
            }
        }

        // Injection has to come before loadCredits, which uses tmdbService.
        CinematicsApplication.fromContext(this).dataComponent.injectMovieCastListActivity(this)

        loadCredits(movieId)
    }

    fun loadCredits(movieId: Int) {
        tmdbService.movieCredits(movieId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        progressBar!!.visibility = View.GONE
                    }
                })
                .subscribe(object : Action1<Credits> {
                    override fun call(credits: Credits) {
                        progressBar!!.visibility = View.GONE
                        leastView!!.visibility = View.VISIBLE
                        addCredits(credits)
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        // Every failure shows its message in a toast, or its description when it
                        // has none.
                        Toast.makeText(applicationContext, throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * The adapter is cast back to LeastAdapter, and one row is added per actor in the order the
     * credits list them.
     */
    fun addCredits(results: Credits) {
        (leastView!!.adapter as LeastAdapter).add(results.actors.map { ActorListViewItem(it) })
    }

    fun setupAdapter() {
        // Make the listview item binder
        val actorBinder = ActorListItemViewBinder(this, ActorListViewItem::class.java, ActorListItemViewHolder::class.java, R.layout.list_item_cast)

        actorBinder.setListItemClickListener(object : ListItemListener<ActorListItemViewHolder, ActorListViewItem> {
            override fun onListItemClick(holder: ActorListItemViewHolder, actorListViewItem: ActorListViewItem, i: Int) {
                val intentBuilder = IntentBuilder.forContext(applicationContext, ActorDetailsActivity::class.java)
                // The actor goes into the intent under the key "Actor", converted back from its
                // list item.
                intentBuilder.withParcelable("Actor", actorListViewItem.ConvertToActor())
                intentBuilder.start()
            }
        })

        val adapterBuilder = LeastAdapter.Builder()

        adapterBuilder.binder(actorBinder)

        val adapter = adapterBuilder.build(applicationContext)

        // The decoration and adapter are attached only when leastView is bound.
        leastView?.let {
            it.addItemDecoration(LineDividerDecoration(resources, -1, -1))
            it.adapter = adapter
        }
    }

    companion object {

        /**
         * These are the extra keys that init reads the title and movie id from, so any intent that
         * opens this screen must use them.
         */
        private val TITLE_EXTRA = "title"
        private val MOVIE_ID_EXTRA = "movieid"
    }
}
