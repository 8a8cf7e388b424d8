/*
 * Lists a movie's cast inside the movie details screen. The paging loader only yields an empty
 * list. Instead, when the page becomes visible with an empty list, the fragment subscribes to the
 * host activity's movie observable and feeds the credits' actors into the list. addToRecyclerView
 * switches between the progress bar, the "no results" view and the list. Tapping an actor opens
 * the actor details screen with a shared image transition. The host must be a MovieDetailsActivity
 * with a non-null movieObservable.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.models.Actor
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder
import com.dalvitro.cinematics.ui.actor.ActorListItemViewHolder
import com.dalvitro.cinematics.ui.actor.ActorListViewItem
import com.dalvitro.cinematics.util.IntentBuilder
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import kotterknife.bindView
import rx.Observable

class MovieCastFragment : ListRefreshFragment<Actor, ActorListViewItem>() {

    val noResultsFound: RelativeLayout by bindView(R.id.no_results)
    val loading: ProgressBar by bindView(R.id.loading)

    /**
     * These flags turn off grid layout, loading on start, toggle listening and endless paging, so
     * data arrives only through setUserVisibleHint.
     */
    override val supportsGridType: Boolean
        get() = false
    override val loadOnLoad: Boolean
        get() = false
    override fun getEventCategory(): String
        = "View"
    override fun getEventName(): String
        = "Movie Cast"
    override fun getEventType(): String
        = "Movie"
    override fun getFragmentResourceId(): Int
        = R.layout.layout_list
    override val listenForToggleChanges: Boolean
        get() = false
    override val enableEndlessLoader: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CinematicsApplication.fromFragment(this).dataComponent.injectCalendarFragment(this)
    }

    override fun setupAdapter(): LeastAdapter {

        // context!! requires the fragment to be attached when the adapter is built.
        val actorListViewBinder = ActorListItemViewBinder(context!!, ActorListViewItem::class.java,
                ActorListItemViewHolder::class.java, R.layout.list_item_cast)

        actorListViewBinder.setListItemClickListener(object : ListItemListener<ActorListItemViewHolder, ActorListViewItem> {
            override fun onListItemClick(holder: ActorListItemViewHolder, item: ActorListViewItem, pos: Int) {

                // Pairs the row image with the name "transition:image", so the details screen can
                // animate it if its target view uses the same name.
                val transitions = arrayOf<Pair<View, String>>(Pair(holder.image, "transition:image"))
                val activity = this@MovieCastFragment.activity!!
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *transitions)

                val builder = IntentBuilder.forContext(context, ActorDetailsActivity::class.java)
                // The actor is passed to the details screen as a Parcelable under the key "Actor".
                builder.withParcelable("Actor", item.ConvertToActor())
                builder.startWithOptions(options)
            }
        })

        val builder = LeastAdapter.Builder()
        builder.binder(actorListViewBinder)
        return builder.build(activity)
    }

    override fun init(view: View) {
        super.init(view)
        // Only the spinner shows until the movie arrives.
        noResultsFound.visibility = View.GONE
        loading.visibility = View.VISIBLE
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {

            // Subscribing only while the list is empty keeps rows from being added again each time
            // the tab comes back into view.
            if (listAdapter.itemCount == 0) {

                val activity = this.activity as MovieDetailsActivity

                // bindToLifecycle ends the subscription with this fragment's lifecycle. An error
                // shows the no-results view.
                activity.movieObservable!!
                        .bindToLifecycle(this)
                        .doOnNext {
                            // Shows the spinner again for each emitted movie until
                            // addToRecyclerView hides it.
                            loading.visibility = View.VISIBLE
                        }
                        .subscribe({ movie -> addToRecyclerView(movie.credits.actors) }) { noResultsFound.visibility = View.VISIBLE }
            }
        }
    }

    override fun addToRecyclerView(results: List<Actor>) {
        loading.visibility = View.GONE
        // For an empty cast, the list is hidden, the no-results view is shown, and the base class
        // is never called.
        if (results.size == 0) {
            noResultsFound.visibility = View.VISIBLE
            leastView.visibility = View.GONE
            return
        }

        noResultsFound.visibility = View.GONE
        leastView.visibility = View.VISIBLE

        super.addToRecyclerView(results)
    }

    override fun loader(page: Int): Observable<List<Actor>> {
        // defer calls the supplier for each subscriber, so each one gets a new observable holding
        // one empty list.
        return Observable.defer(EmptyActorListSupplier)
    }

    /**
     * The list type is ignored and each actor is simply wrapped.
     */
    override fun convertItem(actor: Actor, listType: ListType): ActorListViewItem {
        return ActorListViewItem(actor)
    }
}
