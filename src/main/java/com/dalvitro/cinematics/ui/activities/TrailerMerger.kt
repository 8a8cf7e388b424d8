package com.dalvitro.cinematics.ui.activities

import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.MovieTrailerResults
import rx.functions.Func1

/**
 * Merges movie's trailer results from the video api with the results that
 * you've already got
 */
class TrailerMerger(private val movie: Movie) : Func1<MovieTrailerResults, Movie> {
    override fun call(item: MovieTrailerResults?): Movie {
        // Existing trailers are copied so new ones append after them.
        val trailer = if (!movie.trailers.youtube.any()) {
            mutableListOf()
        } else {
            movie.trailers.youtube.toMutableList()
        }

        // Keeps only site "youtube" in any letter case; a null item throws.
        trailer.addAll(item!!.trailers.filter { it.site.equals("youtube", true) })

        movie.trailers.youtube = trailer
        return movie
    }

}
