/*
 * Shows one TV show's detail page as a single recycler list: a ratings row, the show itself, an
 * optional trailers row, then a similar-shows row appended once a network request returns. init
 * injects dependencies, builds an adapter with one binder per row type, and subscribes to the
 * hosting TvShowDetailsActivity's show observable. Each emitted show goes to bind, which adds the
 * first rows and starts loadListing. loadSimilarTvShow fetches similar shows off the main thread,
 * removes the original show and hands a list to bindTvShowsBySimilarity on the main thread. All
 * subscriptions are tied to the fragment lifecycle.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import android.os.Bundle
import android.view.View
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.binders.TrailersListViewBinder
import com.dalvitro.cinematics.ui.binders.TvShowListViewBinder
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration
import com.dalvitro.cinematics.ui.fragments.CinematicsFragment
import com.dalvitro.cinematics.ui.holders.TrailersListViewHolder
import com.dalvitro.cinematics.ui.holders.TvShowListingViewHolder
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.items.TitleListingViewItem
import com.dalvitro.cinematics.ui.items.TrailersListViewItem
import com.dalvitro.cinematics.ui.movie.RatingsViewItem
import com.dalvitro.cinematics.ui.movie.TVShowRatingsViewBinder
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowSimilarListActivity
import com.dalvitro.cinematics.ui.tvshow.binders.TVShowDetailsBinder
import com.dalvitro.cinematics.ui.tvshow.holders.TVShowDetailsViewHolder
import com.dalvitro.cinematics.ui.tvshow.holders.TVShowRatingsViewHolder
import com.dalvitro.cinematics.util.DimensionUtils
import com.dalvitro.cinematics.util.IntentBuilder
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.LeastView
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import javax.inject.Inject

class TVShowInfoFragment : CinematicsFragment() {

    /**
     * Set by the injection in init; reading it before that throws because the property is
     * lateinit.
     */
    @Inject lateinit var tmdbService: TmdbService

    override fun getFragmentResourceId(): Int
        = R.layout.layout_list_no_padding

    val leastView: LeastView by bindView(R.id.leastView)

    override fun getEventName(): String
        = "TV Show Information"

    override fun getEventType(): String
        = "TV Show"

    override fun getEventCategory(): String
        = "View"

    override fun init(view: View) {
        // Injection has to happen first, because loadSimilarTvShow reads tmdbService; context!!
        // throws if the fragment is not attached.
        CinematicsApplication.fromContext(context!!).dataComponent.injectTVShowInfoFragment(this)

        setupRecycleView()

        // The cast requires the host to be TvShowDetailsActivity, and the !! below throws if its
        // showObservable is null.
        val movieObservable = (activity as TvShowDetailsActivity).showObservable

        // bindToLifecycle ends the subscription with the fragment lifecycle, so bind is not called
        // once the fragment is gone.
        movieObservable!!.bindToLifecycle(this).subscribe { tvshow -> bind(tvshow) }
    }

    fun setupRecycleView() {

        val tvshowDetailsItemBinder = TVShowDetailsBinder(TvShow::class.java, TVShowDetailsViewHolder::class.java, R.layout.layout_tvshow_details)

        val ratingsItemBinder = TVShowRatingsViewBinder(context, RatingsViewItem::class.java, TVShowRatingsViewHolder::class.java, R.layout.layout_tvshow_ratings)

        val trailersItemBinder = TrailersListViewBinder(context, TrailersListViewItem::class.java, TrailersListViewHolder::class.java, R.layout.list_item_movie_trailers)

        val listingsItemBinder = TvShowListViewBinder(context, TitleListingViewItem::class.java, TvShowListingViewHolder::class.java, R.layout.list_item_tvshow_listing)

        // Each binder is given one item class; bind and bindTvShowsBySimilarity add objects of
        // exactly these classes as rows.
        val adapter = LeastAdapter.Builder()
                .binder(ratingsItemBinder)
                .binder(tvshowDetailsItemBinder)
                .binder(trailersItemBinder)
                .binder(listingsItemBinder)
                .build(activity)

        leastView.addItemDecoration(LineDividerDecoration(resources, DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16)))
        leastView.adapter = adapter
    }

    /**
     * Rows are only appended, never cleared, so every emitted show adds its rows after any already
     * present.
     */
    fun bind(tvshow: TvShow) {
        val adapter = leastView.adapter as LeastAdapter

        adapter.add(RatingsViewItem())
        adapter.add(tvshow)

        // A show with zero videos gets no trailers row; with one or more, all of them go into a
        // single row.
        if (tvshow.videos.results.any()) {
            adapter.add(TrailersListViewItem(tvshow.videos.results))
        }
        // Started after the synchronous rows are added, so the similar-shows row always lands
        // after them.
        loadListing(tvshow)
    }

    fun loadListing(tvshow: TvShow) {
        // NoOpErrorHandler is the subscriber's onError, so a failed request leaves the page
        // without a similar row instead of crashing; the white colour is passed so the row never
        // takes the -1 default.
        loadSimilarTvShow(tvshow).bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .doOnError { _ -> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<TvShow>> { list -> bindTvShowsBySimilarity(list, tvshow, resources.getColor(R.color.whiteBackgroundColor)) }, NoOpErrorHandler)
    }

    fun loadSimilarTvShow(original: TvShow): Observable<List<TvShow>> {
        // Anonymous HashMap whose initializer puts the single query option, the user's language.
        val loaderOptions = object : HashMap<String, String>() {
            init {
                put("language", userManager.language)
            }
        }

        // Only page 1 is requested. flatMap splits the page into single shows so filter can drop
        // the original by id, and toList gathers the rest; an empty page gives an empty list,
        // which bindTvShowsBySimilarity ignores.
        return tmdbService.tvSimilar(original.id, 1, loaderOptions)
                .doOnError(TvSimilarErrorHandler)
                .bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .flatMap(ResultsToShowsFunc)
                .doOnError(ShowListErrorHandler)
                .filter(OtherShowFilter(original))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * With the default backgroundColor of -1 the row gets a null colour; loadListing always passes
     * a real colour.
     */
    fun bindTvShowsBySimilarity(results: List<TvShow>, original: TvShow, backgroundColor: Int = -1) {
        if (results.isEmpty()) {
            return
        }
        // The click opens the full similar list, keyed by the original show's name and id rather
        // than by anything in results.
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                val bundle = Bundle()
                bundle.putString(TvShowSimilarListActivity.BUNDLE_TITLE, original.name)
                bundle.putInt(TvShowSimilarListActivity.BUNDLE_TMDb_ID, original.id)

                IntentBuilder.forContext(context, TvShowSimilarListActivity::class.java)
                        .withExtras(bundle)
                        .start()
            }
        }

        val adapter = leastView.adapter as LeastAdapter

        // -1 means no background color was given
        val movieTitlesItem = TitleListingViewItem(
                TitleListViewItem.ToListViewItemsShows(results)
                , 8, getString(R.string.SimilarTVShows)
                , listener
                , null, if (backgroundColor == -1) null else backgroundColor)

        // Inserting at itemCount appends the row after every row already present, for example at
        // index 3 when ratings, details and trailers rows exist.
        adapter.add(movieTitlesItem, (leastView.adapter as LeastAdapter).itemCount)
    }

}
