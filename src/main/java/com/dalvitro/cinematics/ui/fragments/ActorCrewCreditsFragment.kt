/*
 * List screen for an actor's crew credits that reads data from its host ActorDetailsActivity
 * instead of loading pages itself. Swipe refresh, the floating button and pagination are switched
 * off. loadMovies always emits an empty list, so the no-results view is shown from onViewCreated.
 * The host's details are mapped into a MovieCreditsViewItem on a new thread and delivered on the
 * main thread, tied to this fragment's lifecycle.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import butterknife.bindView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity
import com.dalvitro.cinematics.ui.movie.MovieListViewItem
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ActorCrewCreditsFragment : ListingFragment<Movie, MovieListViewItem>() {

    override fun hasSwipeRefresh(): Boolean {
        return false
    }

    override fun hasFloatingButton(): Boolean {
        return false
    }

    override fun hasPagination(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_list
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection through the application component runs after super.onCreate and before any
        // view callbacks.
        CinematicsApplication[this].component().inject(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // loadMovies never supplies movies, so the empty state is shown at once.
        noResultsFound.visibility = View.VISIBLE

        // Precondition: the host must be an ActorDetailsActivity, or this cast throws
        // ClassCastException.
        val activity = (getActivity() as ActorDetailsActivity)
        // bindToLifecycle stops delivery once the fragment's lifecycle ends. subscribeOn moves the
        // mapping off the main thread, and observeOn returns the results to the main thread before
        // the UI steps.
        activity
                .details()
                .bindToLifecycle(this)
                .subscribeOn(Schedulers.newThread())
                .map {it -> MovieCreditsViewItem(it)}
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { handleData(it) }
                .subscribe { handleError(it) }
    }

    private fun handleData(i : MovieCreditsViewItem){
    }

    private fun handleError(i : MovieCreditsViewItem){
    }

    override fun loadMovies(page: Int): Observable<List<Movie>> {
        // defer builds the empty list only when subscribed; page is ignored because pagination is
        // off.
        return Observable.defer { Observable.just(listOf<Movie>()) }
    }

    /**
     * Bound lazily by id from the fragment's view, so it may be read only after the view exists,
     * as in onViewCreated.
     */
    val noResultsFound: RelativeLayout by bindView(R.id.no_results)

    override fun createListItem(movie: Movie, listType: ListType): MovieListViewItem {
        return MovieListViewItem(movie, listType)
    }
}
