/*
 * Shows the cast of the movie open in MovieDetailsActivity as a list, filled from that activity's
 * movie observable the first time the fragment becomes visible rather than by the page loader.
 * init shows the spinner, setUserVisibleHint subscribes and passes the movie's actors to
 * addToRecyclerView, and that method hides the spinner and shows either the empty view or the
 * list. Tapping an actor opens ActorDetailsActivity with a shared-element image transition.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder
import com.dalvitro.cinematics.ui.actor.ActorListItemViewHolder
import com.dalvitro.cinematics.ui.actor.ActorListViewItem
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastAdapter
import kotterknife.bindView
import rx.Observable

public class MovieActorsFragment : ListingFragment<Actor, ActorListViewItem>() {
    /**
     * Public Properties
     */
    public override val enableEndlessLoader: Boolean get() = false
    public override val eventName: String get() = "Movie Cast"
    public override val eventCategory: String get() = "View"
    public override val eventType: String get() = "Movie"
    public override val fragmentResourceId: Int get() = R.layout.layout_list
    public override val listenForToggleChanges: Boolean get() = false
    public override val loadOnLoad: Boolean get() = false

    // Toggle is not included in this fragment.
    public override val supportsGridType: Boolean get() = false

    /**
     * Views
     */
    val noResultsFound: RelativeLayout by bindView(R.id.no_results)
    val loading: ProgressBar by bindView(R.id.loading)

    public override fun init(view: View) {
        super.init(view)

        noResultsFound.visibility = View.GONE
        loading.visibility = View.VISIBLE
    }

    /**
     * Emits a single empty list, built only when subscribed; the actors arrive through
     * setUserVisibleHint instead.
     */
    public override fun loader(page: Int): Observable<List<Actor>> {
        return Observable.defer { Observable.just(listOf<Actor>()) }
    }

    public override fun addToRecyclerView(results: List<Actor>) {
        loading.visibility = View.GONE

        // An empty cast shows noResultsFound, hides the list and returns before super, so the
        // adapter gets no items; a movie with 0 actors therefore leaves itemCount at 0.
        if (results.size == 0) {
            noResultsFound.visibility = View.VISIBLE
            leastView.visibility = View.GONE
            return
        }

        noResultsFound.visibility = View.GONE
        leastView.visibility = View.VISIBLE
        super.addToRecyclerView(results)
    }

    /**
     * Setup Methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CinematicsApplication.get(this).activityComponent().inject(this)
    }

    public override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The itemCount check stops a second subscription once actors are in the adapter; after an
        // empty cast the count is still 0, so the next visibility change subscribes again.
        if (isVisibleToUser && listAdapter.itemCount == 0) {
            // Requires the host to be MovieDetailsActivity with a non-null movieObservable;
            // otherwise the cast or the !! throws.
            val observable = (activity as MovieDetailsActivity).movieObservable!!

            // bindToLifecycle ends the subscription with the fragment's lifecycle, so results are
            // not delivered to views after it is torn down.
            observable
                    .bindToLifecycle(this)
                    .doOnNext {
                        loading.visibility = View.VISIBLE
                    }
                    .subscribe({ movie -> addToRecyclerView(movie.credits.actors) },
                            { noResultsFound.visibility = View.VISIBLE })
        }
    }

    public override fun convertItem(actor: Actor, listType: ListType): ActorListViewItem {
        return ActorListViewItem(actor)
    }

    override fun setupAdapter(): LeastAdapter {
        // Configure Adapter.
        val binder = ActorListItemViewBinder(context!!, ActorListViewItem::class.java, ActorListItemViewHolder::class.java, R.layout.list_item_cast)
        binder.setListItemClickListener { holder, item, position ->
            val pairs = arrayOf(Pair<View, String>(holder.image, "transition:image"))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *pairs)
            // The clicked item is turned back into an Actor and passed as a Parcelable under the
            // key "Actor".
            IntentBuilder.forContext(context, ActorDetailsActivity::class.java)
                    .withParcelable("Actor", item.ConvertToActor() as Parcelable)
                    .startWithOptions(options)
        }

        // Bind.
        return LeastAdapter.Builder()
                .binder(binder)
                .build(activity)
    }
}
