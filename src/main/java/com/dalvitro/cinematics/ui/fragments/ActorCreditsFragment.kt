/*
 * Shows an actor's movie credits as one list. It has an "Acting" heading and its rows, then one
 * heading per crew job with that job's rows. The rows do not come from the paging loader, which
 * yields an empty list with endless loading and load-on-load turned off. They come from the actor
 * subject of the hosting ActorDetailsActivity, which init subscribes to. The no-results layout
 * stays up until an actor with at least one cast or crew credit arrives. The adapter binds list
 * and grid title rows, each opening movie details, plus the credit heading rows.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.tmdb.models.MovieCredit
import com.dalvitro.cinematics.tmdb.models.MovieCrewCredit
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.movie.MovieGridItemViewHolder
import com.dalvitro.cinematics.ui.movie.MovieGridListItemViewBinder
import com.dalvitro.cinematics.ui.movie.MovieListItemViewBinder
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import com.dalvitro.cinematics.ui.titles.TitleCreditListViewItem
import com.dalvitro.cinematics.ui.titles.TitleCreditViewBinder
import com.dalvitro.cinematics.ui.titles.TitleCreditViewHolder
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ActorCreditsFragment : ListRefreshFragment<Any, TitleListViewItem>() {

    val noResultsFound: RelativeLayout by bindView(R.id.no_results)

    override fun getEventCategory(): String = "View"

    override fun getEventType(): String = "Actor"

    override fun getEventName(): String = "Actor Movie Credits"

    override fun init(view: View) {
        super.init(view)

        // Shown first. An actor whose cast and crew are both empty is dropped by the filter before
        // doOnNext, so for such an actor this view is never hidden.
        noResultsFound.visibility = View.VISIBLE
        val observable = (activity as ActorDetailsActivity).orCreateActorSubject
        // The subscription ends with the fragment lifecycle. The filter runs on the io scheduler,
        // while the visibility changes and addCredits run on the main thread after observeOn.
        observable.bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .filter( { it.credits.cast.any() || it.credits.crew.any() })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( {
                    // The swap happens before addCredits, so the list is visible by the time its
                    // first rows are added.
                    noResultsFound.visibility = View.GONE
                    leastView.visibility = View.VISIBLE
                })
                .subscribe( {
                    // Each emitted actor appends its rows after any already in listAdapter.
                    // Nothing clears the adapter first.
                    addCredits(it)
                })
    }

    override fun loader(page: Int): Observable<List<Any>> {
        // Builds a single empty list on each subscription. All real rows come from addCredits
        // instead.
        return Observable.defer { Observable.just(listOf<Any>()) }
    }

    /**
     * The acting heading counts cast.size, but its rows come from actor.sortedCredits. For 3 cast
     * entries the heading is "Acting" with the plural credits string formatted with 3.
     */
    fun addCredits(actor: Actor) {
        if(actor.credits.cast.any()) {
            listAdapter.add(TitleCreditListViewItem(resources.getString(R.string.Acting),
                    String.format(resources.getQuantityString(R.plurals.credits, actor.credits.cast.size), actor.credits.cast.size)));
            addToRecyclerView(actor.sortedCredits)
        }

        // A crew credit is kept only when it has a non-empty job and a release date.
        val crewFiltered = actor.credits.crew.filter { !StringUtils.isNullOrEmpty((it as MovieCrewCredit).job) && it.hasReleaseDate }
        // groupBy keeps jobs in order of first appearance. For jobs Director, Writer, Director the
        // groups are Director (2) then Writer (1), and the headings follow that order. A crew
        // element that is not a MovieCrewCredit fails the cast in the filter above.
        val crewGrouped = crewFiltered.groupBy { (it as MovieCrewCredit).job }
        for (crewGroup in crewGrouped) {
            // Unlike the acting heading, the title here is the job string itself, not a resource.
            val viewItem = TitleCreditListViewItem(crewGroup.key, String.format(resources.getQuantityString(R.plurals.credits, crewGroup.value.size), crewGroup.value.size))
            listAdapter.add(viewItem)

            addToRecyclerView(crewGroup.value)
        }
    }

    override val enableEndlessLoader: Boolean = false

    override val listenForToggleChanges: Boolean = false

    override fun getFragmentResourceId(): Int = R.layout.layout_list

    /**
     * Both branches call the Convert overload for the value's own type. Any other type throws, so
     * only MovieCredit and MovieCrewCredit values may reach this conversion.
     */
    override fun convertItem(any: Any, listType: ListType): TitleListViewItem {
        if (any is MovieCredit)
            return TitleListViewItem.Convert(any, listType, context!!)
        else if (any is MovieCrewCredit)
            return TitleListViewItem.Convert(any, listType, context!!)
        else
            throw Exception("Invalid Type passed to conversion.")
    }

    override val loadOnLoad: Boolean = false

    /**
     * Registers three binders. The list and grid binders both take TitleListViewItem, with
     * different holders and layouts. The third takes the TitleCreditListViewItem headings.
     */
    override fun setupAdapter(): LeastAdapter {
        val movieListViewBinder = MovieListItemViewBinder(context!!, TitleListViewItem::class.java, TitleListItemViewHolder::class.java, R.layout.list_item_title)
        // A list row shares both its image and title with the details screen. The movie converted
        // from the row goes in the intent under the key "moovie".
        movieListViewBinder.setListItemClickListener { view, item, position ->
            val sharedElements = arrayOf(
                    Pair<View, String>(view.image, "transition:image"),
                    Pair<View, String>(view.title, "transition:title"))

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *sharedElements)
            IntentBuilder.forActivity(activity, MovieDetailsActivity::class.java).withParcelable("moovie", item.ConvertToMovie()).startWithOptions(options)
        }

        val gridViewBinder = MovieGridListItemViewBinder(context!!, TitleListViewItem::class.java, MovieGridItemViewHolder::class.java, R.layout.grid_item_title)
        // A grid row shares only its image, and otherwise starts the same details screen as a list
        // row.
        gridViewBinder.setListItemClickListener { view, item, position ->
            val sharedElements = arrayOf(
                    Pair<View, String>(view.image, "transition:image"))

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *sharedElements)
            IntentBuilder.forActivity(activity, MovieDetailsActivity::class.java).withParcelable("moovie", item.ConvertToMovie()).startWithOptions(options)
        }

        val binder = TitleCreditViewBinder(TitleCreditListViewItem::class.java, TitleCreditViewHolder::class.java, R.layout.list_item_title_credit)

        val adapterBuilder = LeastAdapter.Builder()
        adapterBuilder.binder(movieListViewBinder)
        adapterBuilder.binder(gridViewBinder)
        adapterBuilder.binder(binder)
        adapterBuilder.enableSingleMulti(true)
        return adapterBuilder.build(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected in onCreate, before this fragment has a view.
        CinematicsApplication.fromFragment(this).dataComponent.injectBaseListFragment(this)
    }
}
