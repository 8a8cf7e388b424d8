/*
 * Lists the cast of a TV show inside TvShowDetailsActivity. init subscribes to the activity's show
 * observable, bound to the fragment lifecycle, and passes each emitted show's actors to
 * addToRecyclerView. That method toggles between the no-results view and the list before
 * delegating to the base class. The loader only yields an empty list and is not run on load, so
 * rows come from the show stream alone; tapping a row opens that actor's details.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import android.view.View
import android.widget.RelativeLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder
import com.dalvitro.cinematics.ui.actor.ActorListItemViewHolder
import com.dalvitro.cinematics.ui.actor.ActorListViewItem
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.fragments.ListRefreshFragment
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.util.IntentBuilder
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import rx.Observable
import rx.functions.Func0

class TVShowActorsFragment : ListRefreshFragment<Actor, ActorListViewItem>() {
    override fun getEventCategory(): String
        = "View"

    override fun getEventName(): String
        = "TV Show Actors"

    override fun getEventType(): String
        = "TV Show"

    override val supportsGridType: Boolean
        get() = false

    /**
     * An empty cast keeps the no-results view up, hides the list and returns without calling
     * super, so no rows are added; a non-empty list swaps the views and is passed on.
     */
    override fun addToRecyclerView(results: List<Actor>) {
        if (results.size == 0) {
            noResultsFound.visibility = View.VISIBLE
            leastView.visibility = View.GONE
            return
        }

        noResultsFound.visibility = View.GONE
        leastView.visibility = View.VISIBLE

        super.addToRecyclerView(results)
    }

    override fun convertItem(actor: Actor, listType: ListType): ActorListViewItem {
        return ActorListViewItem(actor)
    }

    override val enableEndlessLoader: Boolean get() {
        return false
    }

    override fun getFragmentResourceId(): Int {
        return R.layout.layout_list
    }

    override fun init(view: View) {
        super.init(view)

        // Stays visible until a show with at least one actor arrives.
        noResultsFound.visibility = View.VISIBLE

        val showObservable = (activity as TvShowDetailsActivity).showObservable

        showObservable!!.bindToLifecycle(this)
                .subscribe { addToRecyclerView(it.credits.actors) }
    }

    val noResultsFound: RelativeLayout by bindView(R.id.no_results)

    override val listenForToggleChanges: Boolean get() {
        return false
    }

    override fun loader(page: Int): Observable<List<Actor>> {
        return Observable.defer(EmptyActorListSupplier)
    }

    override val loadOnLoad: Boolean get() {
        return false
    }

    override fun setupAdapter(): LeastAdapter {
        val castBinder = ActorListItemViewBinder(context!!,
                ActorListViewItem::class.java,
                ActorListItemViewHolder::class.java,
                R.layout.list_item_cast)

        // Starts ActorDetailsActivity with the row image as the shared element named
        // "transition:image" and the actor as the "Actor" extra; activity!! requires the fragment
        // to be attached.
        castBinder.setListItemClickListener { vh, listViewItem, _ ->
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!,
                    Pair<View, String>(vh.image, "transition:image"))
            IntentBuilder.forContext(context, ActorDetailsActivity::class.java)
                    .withParcelable("Actor", listViewItem.ConvertToActor())
                    .startWithOptions(option)

        }

        return LeastAdapter.Builder()
                .binder(castBinder)
                .build(activity)
    }

    /**
     * Supplies the single empty list that the loader defers to.
     */
    private object EmptyActorListSupplier : Func0<Observable<List<Actor>>> {
        override fun call(): Observable<List<Actor>> {
            return Observable.just(emptyList())
        }
    }
}
