/*
 * Flattens a TMDB Movie into display fields for a list row and inherits its row type from ListType
 * through MovieViewItem. The init block copies the fields once at construction. ConvertToMovie
 * rebuilds a Movie from the copied id, title, poster path and release date. The companion turns a
 * results object or a plain list into items.
 */
package com.dalvitro.cinematics.ui.movie

import org.threeten.bp.LocalDate
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.MovieResults
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.utils.ImageUrlBuilder

/**
 * The default ListType(false) gives view type 0 in MovieViewItem.
 */
class MovieListViewItem(movie: Movie, listType: ListType = ListType(false)) : MovieViewItem(movie, listType) {

    var mId = 0

    var mTitle: String = ""

    var mPosterImagePath: String? = null

    var mImageUrl: String = ""

    var mYear: String? = null
    var mGenres : String = ""

    var mReleaseDate: LocalDate? = null

    fun ConvertToMovie(): Movie {
        val movie = Movie()

        movie.id = mId
        movie.title = mTitle
        movie.posterImagePath = mPosterImagePath
        // A missing date becomes LocalDate.MIN, so the rebuilt Movie always has a date. Year,
        // genres and the image URL are not carried back.
        movie.releaseDate = mReleaseDate ?: LocalDate.MIN

        return movie
    }

    init {
        mId = movie.id
        // Precondition: movie.title must be non-null, or !! throws NullPointerException during
        // construction.
        mTitle = movie.title!!
        mPosterImagePath = movie.posterImagePath
        mImageUrl = ImageUrlBuilder.buildUrl("w185", movie.posterImagePath)
        mReleaseDate = movie.releaseDate
        // If hasReleaseDate is false, the year shows N/A instead of releaseYear.
        mYear = if(!movie.hasReleaseDate()) "N/A" else movie.releaseYear
        // With no genre ids, mGenres stays empty.
        if(movie.genreIds.size > 0) {
            mGenres = movie.genresById
        }
    }

    companion object{
        fun ConvertToViewItems(results: MovieResults?): List<MovieListViewItem> {
            // A null results object and an empty results list both return a new empty ArrayList.
            if (results is MovieResults && !results.results.isEmpty()) {
                return ConvertToViewItems(results.results)
            }
            return ArrayList()
        }

        /**
         * Keeps input order, and each item gets the default list type.
         */
        fun ConvertToViewItems(results: List<Movie>): List<MovieListViewItem> {
            return results.map { result -> MovieListViewItem(result) }
        }
    }
}
