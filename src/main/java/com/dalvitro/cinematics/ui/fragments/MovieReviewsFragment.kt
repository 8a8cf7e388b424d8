/*
 * Lists critic reviews for a movie inside the movie details screen, with an optional critic
 * consensus row at the top. Loading runs through loadExtras. Both setUserVisibleHint and onResume
 * call it, so it runs once the page is both visible and resumed, whichever happens last. It
 * subscribes to the host MovieDetailsActivity's extras observable and adds the consensus row and
 * then the reviews to one shared adapter. The base-class loader emits nothing, so no data comes
 * through paging.
 */
package com.dalvitro.cinematics.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.api.extras.MovieExtras
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.reviews.Review
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.movie.MovieCriticConsensusItem
import com.dalvitro.cinematics.ui.movie.MovieCriticConsensusViewBinder
import com.dalvitro.cinematics.ui.movie.MovieCriticConsensusViewHolder
import com.dalvitro.cinematics.ui.movie.MovieReviewListItemViewBinder
import com.dalvitro.cinematics.ui.movie.MovieReviewListItemViewHolder
import com.dalvitro.cinematics.util.StringUtils
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import kotterknife.bindView
import rx.Observable

class MovieReviewsFragment : ListRefreshFragment<Review, Review>() {

    val noResultsFound: RelativeLayout by bindView(R.id.no_results)
    val loading: ProgressBar by bindView(R.id.loading)

    override val supportsGridType: Boolean
        get() = false
    override val loadOnLoad: Boolean
        get() = false
    override fun getEventCategory(): String
        = "View"
    override fun getEventName(): String
        = "Movie Reviews"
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
        CinematicsApplication.fromFragment(this).dataComponent.injectCategoryFragment(this)
    }

    override fun setupAdapter(): LeastAdapter {

        // With both binders on one adapter, it can hold both consensus rows and review rows.
        val reviewBinder = MovieReviewListItemViewBinder(Review::class.java, MovieReviewListItemViewHolder::class.java, R.layout.list_item_movie_review)
        val criticBinder = MovieCriticConsensusViewBinder(MovieCriticConsensusItem::class.java, MovieCriticConsensusViewHolder::class.java, R.layout.layout_critic_consensus)

        reviewBinder.setListItemClickListener(object : ListItemListener<MovieReviewListItemViewHolder, Review> {
            override fun onListItemClick(holder: MovieReviewListItemViewHolder, item: Review, pos: Int) {
                // A review without a URL shows a toast instead of launching a view intent with an
                // empty URI.
                if (StringUtils.isNullOrEmpty(item.url)) {
                    Toast.makeText(context, "Unable to navigate to review", Toast.LENGTH_SHORT).show()
                    return
                }

                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(item.url))
                startActivity(intent)
            }
        })

        val builder = LeastAdapter.Builder().apply {
            binder(criticBinder)
            binder(reviewBinder)
        }

        return builder.build(activity)
    }

    override fun init(view: View) {
        super.init(view)
        noResultsFound.visibility = View.GONE
        loading.visibility = View.VISIBLE
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Requiring isResumed avoids loading before the page has resumed; onResume covers the case
        // where visibility was set first.
        if (isVisibleToUser && isResumed) {
            loadExtras()
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches the page that was already marked visible before it resumed.
        if (userVisibleHint) {
            loadExtras()
        }
    }

    private fun loadExtras() {
        // Loads only into an empty adapter. The consensus row counts as an item too, so once
        // anything has been added the page does not reload.
        if (listAdapter.itemCount == 0) {

            loading.visibility = View.VISIBLE

            val activity = this.activity as MovieDetailsActivity

            activity.extrasObservable!!
                    .bindToLifecycle(this)
                    .doOnError(IgnoreErrorAction)
                    .doOnNext {
                        // Hides the spinner as soon as the extras arrive, before any rows are
                        // added.
                        loading.visibility = View.GONE
                    }
                    .subscribe(
                            { extra ->
                                addCriticConsensus(extra)
                                // The consensus row is added before the reviews. For example, a
                                // non-empty consensus with three reviews gives four adapter items.
                                addToRecyclerView(extra.reviews)
                            }
                    ) { noResultsFound.visibility = View.VISIBLE }
        }
    }

    override fun addToRecyclerView(results: List<Review>) {

        // An empty review list hides the whole list view, including any consensus row that was
        // just added.
        if (results.isEmpty()) {
            noResultsFound.visibility = View.VISIBLE
            leastView.visibility = View.GONE
            return
        }

        noResultsFound.visibility = View.GONE
        leastView.visibility = View.VISIBLE

        super.addToRecyclerView(results)
    }

    override fun loader(page: Int): Observable<List<Review>> {
        // The list passed in is empty, so the observable emits no lists and just completes.
        return Observable.from(listOf())
    }

    override fun convertItem(item: Review, listType: ListType): Review {
        // prepareReview returns its input unchanged, so each review goes into the adapter as is.
        prepareReview(item, listType)
        return item
    }

    fun prepareReview(review: Review, listType: ListType): Review {
        return review
    }

    fun addCriticConsensus(extra: MovieExtras) {

        val consensus = extra.ratings.consensus
        // The row is added only when there is consensus text, and it carries the critics rating
        // along with that text.
        if (consensus.isNotEmpty()) {
            val item = MovieCriticConsensusItem(consensus, extra.ratings.criticsRating)
            listAdapter.add(item)
        }
    }
}
