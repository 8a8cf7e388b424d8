/*
 * Shows a movie's details screen as one list, fed by the movie that the hosting
 * MovieDetailsActivity publishes. init injects services, installs an adapter that knows four item
 * types, and then subscribes to the activity's movie stream. showMovie adds the ratings, details
 * and optional trailers rows, then starts three lookups: films by the same director, similar films
 * and the film's collection. loadRelatedMovies joins those lookups with combineLatest and appends
 * the collection, director and similar sections, in that order, at the end of the list. Every add
 * helper reads the adapter back from leastView, so the adapter must be installed before any movie
 * arrives.
 */
package com.dalvitro.cinematics.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.Crew
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.MovieCollection
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.activities.MovieSimilarListActivity
import com.dalvitro.cinematics.ui.activities.MoviesDirectedListActivity
import com.dalvitro.cinematics.ui.binders.TitleListViewBinder
import com.dalvitro.cinematics.ui.binders.TrailersListViewBinder
import com.dalvitro.cinematics.ui.decoration.LineDividerDecoration
import com.dalvitro.cinematics.ui.holders.TitleListingViewHolder
import com.dalvitro.cinematics.ui.holders.TrailersListViewHolder
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.items.TitleListingViewItem
import com.dalvitro.cinematics.ui.items.TrailersListViewItem
import com.dalvitro.cinematics.ui.movie.MovieDetailsViewBinder
import com.dalvitro.cinematics.ui.movie.MovieDetailsViewHolder
import com.dalvitro.cinematics.ui.movie.MovieDetailsViewItem
import com.dalvitro.cinematics.ui.movie.MovieRatingsViewBinder
import com.dalvitro.cinematics.ui.movie.MovieRatingsViewHolder
import com.dalvitro.cinematics.ui.movie.RatingsViewItem
import io.c0nnector.github.least.LeastAdapter as MyAdapter
import com.dalvitro.cinematics.util.DateHelper
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import com.dalvitro.cinematics.util.DimensionUtils
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.c0nnector.github.least.LeastView
import kotterknife.bindView
import org.threeten.bp.LocalDate
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func3
import rx.schedulers.Schedulers
import javax.inject.Inject

class MovieInfoFragment : CinematicsFragment() {
    /**
     * Filled by injectMovieInfoFragment in init; every fetch method reads it, so none may run
     * before init.
     */
    @Inject lateinit var tmdbService: TmdbService

    override fun getEventCategory() = "View"
    override fun getEventType() = "Movie"
    override fun getEventName() = "Movie Information"
    override fun getFragmentResourceId() = R.layout.layout_list_no_padding

    /**
     * Resolved lazily from the inflated layout, so it is only usable once the fragment's view
     * exists.
     */
    val leastView: LeastView by bindView(R.id.leastView)

    /**
     * The order matters: the adapter must be installed before the subscription, because showMovie
     * casts leastView.adapter straight away.
     */
    override fun init(view: View) {
        // The !! throws if the fragment is not attached to a context when init runs.
        val context = this.context!!

        val dataComponent = CinematicsApplication.fromFragment(this).dataComponent
        dataComponent.injectMovieInfoFragment(this)

        setupRecycleView()

        (activity as MovieDetailsActivity).movieObservable!!
                .bindToLifecycle(this)
                .subscribe(
                        { s -> showMovie(s) },
                        { Toast.makeText(this.context, R.string.List_Error, Toast.LENGTH_LONG).show() })
    }

    /**
     * Each binder links one item class to a view holder and a layout, so every item added to this
     * list must be an instance of one of these four classes.
     */
    fun setupRecycleView() {
        val detailBinder = MovieDetailsViewBinder(MovieDetailsViewItem::class.java, MovieDetailsViewHolder::class.java, R.layout.layout_movie_details)
        val ratingBinder = MovieRatingsViewBinder(context, RatingsViewItem::class.java, MovieRatingsViewHolder::class.java, R.layout.layout_movie_ratings)
        val listingBinder = TitleListViewBinder(context, TitleListingViewItem::class.java, TitleListingViewHolder::class.java, R.layout.list_item_movie_listing)
        val trailerBinder = TrailersListViewBinder(context, TrailersListViewItem::class.java, TrailersListViewHolder::class.java, R.layout.list_item_movie_trailers)

        val adapter = MyAdapter.Builder()
                .binder(detailBinder)
                .binder(ratingBinder)
                .binder(listingBinder)
                .binder(trailerBinder)
                .build(this.activity!!)

        val resources = this.resources
        // The divider is built with two 16dp values converted to pixels for the current screen
        // density.
        leastView.addItemDecoration(LineDividerDecoration(resources, DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16)))

        leastView.adapter = adapter
    }

    /**
     * Ratings go first and details second; the trailers row is added only when the movie has at
     * least one YouTube trailer.
     */
    fun showMovie(movie: Movie) {
        val adapter = leastView.adapter as MyAdapter

        adapter.add(RatingsViewItem())
        adapter.add(MovieDetailsViewItem(movie))

        if (!movie.trailers.youtube.isEmpty()) {
            adapter.add(TrailersListViewItem(movie.trailers.youtube))
        }
        loadRelatedMovies(movie)
    }

    /**
     * Builds the three related-content streams first and then merges them, so the list is extended
     * only after every lookup has produced a value.
     */
    fun loadRelatedMovies(original: Movie) {
        val directorListings = fetchMoviesByDirector(original.director, original)
        val similarListings = fetchSimilarMovies(original)
        // A movie that belongs to no collection gives a null id, and fetchCollection then returns
        // an empty placeholder.
        val collectionId = original.collection?.id
        val collections = fetchCollection(collectionId)

        // combineLatest emits only after each of the three sources has emitted at least once,
        // which is why the fetch methods emit an empty list or empty collection rather than
        // nothing.
        Observable.combineLatest(
                directorListings,
                similarListings,
                collections,
                Func3 { first: List<Movie>, second: List<Movie>, collection: MovieCollection ->
                    MovieListings(first, second, collection)
                })
                .bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .doOnError { /*error*/ }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Each section is appended at the current item count, so the call
                            // order here is the on-screen order: collection, then director, then
                            // similar.
                            addCollectionSection(it.collection, original)
                            // The helpers treat -1 as "no background colour"; a real colour
                            // resource value is passed here.
                            addDirectorSection(original.director, it.moreByDirector, resources.getColor(R.color.whiteBackgroundColor))
                            addSimilarSection(it.similar, original, resources.getColor(R.color.whiteBackgroundColor))
                        },
                        {
                            Log.getStackTraceString(it)

                            val context = this.context
                            Toast.makeText(context, R.string.List_Error, Toast.LENGTH_LONG).show()
                        })
    }

    /**
     * Returns an already-completed stream holding an empty MovieCollection when there is no id, so
     * the combined stream in loadRelatedMovies can still emit.
     */
    fun fetchCollection(collectionId: Int?): Observable<MovieCollection> {
        if (collectionId == null) {
            return Observable.just(MovieCollection())
        }

        // Requests the collection in the user's language.
        val filters = hashMapOf("language" to userManager.language)
        return tmdbService.movieCollection(collectionId, filters)
                .bindToLifecycle(this)
                .doOnError { if (context != null && StringUtils.isNotEmpty(it.message)) it.message }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Both a missing crew and an id equal to Integer.MIN_VALUE yield an empty list instead of a
     * request.
     */
    fun fetchMoviesByDirector(crew: Crew?, original: Movie): Observable<List<Movie>> {
        if (crew == null || crew.id == Integer.MIN_VALUE)
            return Observable.just(emptyList())

        // Limits results to films released on or before today, ordered by descending popularity;
        // only page 1 is requested below.
        val filters = hashMapOf(
                "language" to userManager.language,
                "primary_release_date.lte" to DateHelper.today(),
                "sort_by" to "popularity.desc")

        // The stream is flattened to single movies, the current movie is removed, and the rest are
        // collected into one list. For example, ids [5, 12, 7] with original id 12 give [5, 7].
        return tmdbService.crewCredits(1, crew.id, filters)
                .bindToLifecycle(this)
                .doOnError { if (context != null && StringUtils.isNotEmpty(it.message)) it.message }
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.from(it.results) }
                .filter { it.id != original.id }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Works the same way as the director lookup: page 1 of similar titles, with the current movie
     * removed.
     */
    fun fetchSimilarMovies(original: Movie): Observable<List<Movie>> {
        val filters = hashMapOf("language" to userManager.language)

        return tmdbService.movieSimilar(original.id, 1, filters)
                .doOnError { if (StringUtils.isNotEmpty(it.message)) it.message }
                .bindToLifecycle(this)
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.from(it.results) }
                .filter { it.id != original.id }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Keeps only parts of the collection that have a release date, turns them into Movie objects,
     * drops the current movie and sorts the rest by date. For example, entries dated 2005, none
     * and 2001, where the 2005 one is the current movie, leave only the 2001 film.
     */
    fun addCollectionSection(movieCollection: MovieCollection, original: Movie) {
        if (movieCollection.movies.isEmpty()) return

        val formattedCollectionListings = movieCollection.movies
                .filter { it.releaseDate != LocalDate.MIN && it.releaseDate != null }
                .map {
            val titleListViewItem = Movie()
            titleListViewItem.title = it.title
            // The earlier filter already removes null dates; the fallback only satisfies the
            // non-null type.
            titleListViewItem.releaseDate = it.releaseDate?:LocalDate.MIN
            titleListViewItem.posterImagePath = it.posterPath
            titleListViewItem.id = it.id
            titleListViewItem
        }.filter {
            it.id != original.id
        }.sortedBy { it.releaseDate }

        // A collection whose only dated entry is the current movie produces no section.
        if (formattedCollectionListings.isEmpty()) return

        val adapter = leastView.adapter as MyAdapter
        val listViewItems = TitleListViewItem.ToListViewItems(formattedCollectionListings, userManager.region)
        val bgColor = resources.getColor(R.color.grayBackgroundColor)
        // Unlike the other sections, this one has no click listener and uses the gray background
        // colour.
        val item = TitleListingViewItem(listViewItems,
                                        -1, movieCollection.name, null, null,
                                        bgColor)
        // Appends the section after every row already in the list.
        adapter.add(item, (leastView.adapter as MyAdapter).itemCount)
    }

    /**
     * Skipped when there is no director or no other films by that director.
     */
    fun addDirectorSection(crew: Crew?,
                           results: List<Movie>,
                           backgroundColor: Int) {
        if (crew == null || results.isEmpty()) return

        // Fills the localized format string with the director's name, and the same text is also
        // passed on as the title of the list screen.
        val directorTitle = resources.getString(R.string.DirectedByFormat)
        val director = String.format(directorTitle, crew.name)
        // The id is copied into a local value so the click listener captures the number itself
        // rather than the crew object.
        val crewId = crew.id

        val clickListener = View.OnClickListener {
            val bundle = Bundle()
            bundle.putString(MoviesDirectedListActivity.keys.titleKey, director)
            bundle.putInt(MoviesDirectedListActivity.keys.filterKey, crewId)

            IntentBuilder.forContext(context, MoviesDirectedListActivity::class.java)
                    .withExtras(bundle)
                    .start()
        }

        val adapter = leastView.adapter as MyAdapter
        // A backgroundColor of -1 becomes null, so the item receives no colour.
        val item = TitleListingViewItem(TitleListViewItem.ToListViewItems(results, userManager.region),
                8,
                director,
                clickListener, null,
                if (backgroundColor == -1) null else backgroundColor)
        adapter.add(item, (leastView.adapter as MyAdapter).itemCount)
    }

    /**
     * Skipped when no similar films remain after the current movie is removed.
     */
    fun addSimilarSection(results: List<Movie>, original: Movie, backgroundColor: Int) {
        if (results.isEmpty())
            return

        val onClickListener = View.OnClickListener {
            val bundle = Bundle()
            bundle.putString(MovieSimilarListActivity.keys.titleKey, original.title)
            bundle.putInt(MovieSimilarListActivity.keys.idKey, original.id)

            IntentBuilder.forContext(context, MovieSimilarListActivity::class.java)
                    .withExtras(bundle)
                    .start()
        }

        // Unlike the director section, this call also passes a ListType built with false.
        val listViewItems = TitleListViewItem.ToListViewItems(results, ListType(false), userManager.region)
        val title = getString(R.string.SimilarMovies)
        val item = TitleListingViewItem(listViewItems,
                8,
                title,
                onClickListener, null,
                if (backgroundColor == -1)  null else backgroundColor)
        val adapter = leastView.adapter as MyAdapter
        // Appends after every row already in the list, which puts this section last.
        adapter.add(item, adapter.itemCount)
    }

    /**
     * Holds one combined emission; the field order matches the Func3 arguments: director films,
     * similar films, collection.
     */
    internal data class MovieListings(
        val moreByDirector: List<Movie>,
        val similar: List<Movie>,
        val collection: MovieCollection
    )

}
