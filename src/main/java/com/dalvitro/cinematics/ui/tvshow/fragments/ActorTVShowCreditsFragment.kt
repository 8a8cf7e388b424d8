/*
 * Shows an actor's TV credits as a sectioned list inside ActorDetailsActivity. The rows do not
 * come from the loader, which only yields an empty list. Instead, init subscribes to the
 * activity's actor subject and drops actors without TV credits; on the main thread it swaps the
 * no-results view for the list before addCredits appends rows. addCredits writes a header row for
 * acting and for each crew job, each followed by its credits, so setupAdapter registers binders
 * for both TitleCreditListViewItem headers and TvShowListViewItem rows.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.tmdb.models.TvShowCredit
import com.dalvitro.cinematics.tmdb.models.TvShowCrewCredit
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.fragments.ListRefreshFragment
import com.dalvitro.cinematics.ui.titles.TitleCreditListViewItem
import com.dalvitro.cinematics.ui.titles.TitleCreditViewBinder
import com.dalvitro.cinematics.ui.titles.TitleCreditViewHolder
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func0
import rx.functions.Func1
import rx.schedulers.Schedulers

class ActorTVShowCreditsFragment : ListRefreshFragment<Any, TvShowListViewItem>() {
    override fun getEventCategory(): String
        = "View"

    override fun getEventName(): String
        = "Actor TV Show Credits"

    override fun getEventType(): String
        = "Actor"

    /**
     * Cast and crew credits use separate Convert overloads, and only the cast one needs a context,
     * so it must run while the fragment is attached; any other type throws NotImplementedError.
     */
    override fun convertItem(any: Any, listType: ListType): TvShowListViewItem {
        return when (any) {
            is TvShowCredit -> {
                TvShowListViewItem.Convert(any, listType, context!!)
            }
            is TvShowCrewCredit -> {
                TvShowListViewItem.Convert(any, listType)
            }
            else -> {
                throw NotImplementedError("Not using this.")
            }
        }
    }

    override val enableEndlessLoader: Boolean get() {
        return false
    }

    override fun getFragmentResourceId(): Int {
        return R.layout.layout_list
    }

    override fun init(view: View) {
        super.init(view)

        // Set first so that an actor without TV credits, which the filter below never lets
        // through, leaves the no-results view showing.
        noResultsFound.visibility = View.VISIBLE

        val actorObservable = (activity as ActorDetailsActivity).orCreateActorSubject

        // The subscription is tied to the fragment's lifecycle; filtering happens before
        // observeOn, so only actors with credits reach the main thread, where the views are
        // toggled and rows added.
        actorObservable.bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .filter(HasCreditsPredicate)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    noResultsFound.visibility = View.GONE
                    leastView.visibility = View.VISIBLE
                }
                .subscribe({ addCredits(it) }, ErrorLogger)
    }

    /**
     * Example: three cast credits give an Acting header whose subheading is the credits plural
     * formatted with 3, followed by those three shows with the newest first air date first.
     */
    fun addCredits(actor: Actor) {
        if (actor.tvCredits.cast.any()) {
            val header = resources.getString(R.string.Acting)
            val subHeader = resources.getQuantityString(R.plurals.credits, actor.tvCredits.cast.size)

            listAdapter.add(TitleCreditListViewItem(header, String.format(subHeader, actor.tvCredits.cast.size)))
            addToRecyclerView(actor.tvCredits.cast.sortedByDescending { it.firstAirDate })
        }

        if (actor.tvCredits.crew.any()) {
            // Credits that have both an empty job and a first air date are dropped; the rest are
            // grouped by job in first-seen order, since groupBy keeps encounter order. For
            // example, two Producer credits and one Writer credit yield a Producer header
            // formatted with 2, then a Writer header formatted with 1.
            val jobs = actor.tvCredits.crew
                    .filterNot { StringUtils.isNullOrEmpty(it.job) && it.hasFirstAirDate }
                    .groupBy { it.job }
            for (job in jobs) {
                val subHeader = resources.getQuantityString(R.plurals.credits, job.value.size)

                val item = TitleCreditListViewItem(job.key, String.format(subHeader, job.value.size))
                listAdapter.add(item)
                addToRecyclerView(job.value)
            }
        }
    }

    val noResultsFound: RelativeLayout by bindView(R.id.no_results)

    override val listenForToggleChanges: Boolean get() {
        return false
    }

    /**
     * The list is filled by addCredits, so the loader only ever supplies one empty list, created
     * when subscribed.
     */
    override fun loader(page: Int): Observable<List<Any>> {
        return Observable.defer(EmptyListSupplier)
    }

    override val loadOnLoad: Boolean get() {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CinematicsApplication.fromFragment(this)
                .dataComponent
                .injectActorTVShowCreditsFragment(this)
    }

    override fun setupAdapter(): LeastAdapter {
        val showsBinder = TvShowListItemViewBinder(context!!,
                TvShowListViewItem::class.java,
                TvShowListItemViewHolder::class.java,
                R.layout.list_item_title)

        // Opens the show's details with a shared-element transition on the row image named
        // "transition:image", passing the converted show as the "tvshow" extra; the cast requires
        // the fragment's context to be an Activity.
        showsBinder.setListItemClickListener { vh, listViewItem, _ ->
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity,
                    Pair<View, String>(vh.image, "transition:image"))
            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", listViewItem.convert())
                    .startWithOptions(option)

        }

        val showsGridBinder = TvShowGridListItemViewBinder(context!!,
                TvShowListViewItem::class.java,
                TvShowGridItemViewHolder::class.java,
                R.layout.grid_item_title)

        // Same navigation as the list rows, for the grid layout.
        showsGridBinder.setListItemClickListener { vh, listViewItem, _ ->
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity,
                    Pair<View, String>(vh.image, "transition:image"))
            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", listViewItem.convert())
                    .startWithOptions(option)

        }

        // Binds the header rows that addCredits inserts before each group of credits.
        val movieCreditBinder = TitleCreditViewBinder(TitleCreditListViewItem::class.java,
                TitleCreditViewHolder::class.java,
                R.layout.list_item_title_credit)

        val adapterBuilder = LeastAdapter.Builder()
        adapterBuilder.binder(showsBinder)
        adapterBuilder.binder(showsGridBinder)
        adapterBuilder.binder(movieCreditBinder)
        adapterBuilder.enableSingleMulti(true)
        return adapterBuilder.build(context)
    }

    private object EmptyListSupplier : Func0<Observable<List<Any>>> {
        override fun call(): Observable<List<Any>> {
            return Observable.just(emptyList())
        }
    }

    /**
     * Error handler for the actor subscription; it logs under the "ActorTVShowCredits" tag, using
     * a fixed text when the throwable has no message.
     */
    private object ErrorLogger : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            if (!throwable.message.isNullOrEmpty()) {
                // The message is logged together with the stack trace.
                Log.e("ActorTVShowCredits", throwable.message, throwable)
            } else {
                Log.e("ActorTVShowCredits", "Actor stream failed", throwable)
            }
        }
    }

    /**
     * Passes an actor with at least one cast or crew TV credit; with neither, init leaves the
     * no-results view showing.
     */
    private object HasCreditsPredicate : Func1<Actor, Boolean> {
        override fun call(actor: Actor): Boolean {
            return actor.tvCredits.cast.any() || actor.tvCredits.crew.any()
        }
    }
}
