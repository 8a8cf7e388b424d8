package com.dalvitro.cinematics.ui.activities

import com.dalvitro.cinematics.tmdb.models.Movie
import rx.functions.Func1

/**
 * Maps a movie to its title
 */
object MovieTitleMapper : Func1<Movie?, String?> {
    override fun call(item: Movie?): String? {
        // A null movie throws NullPointerException; a null title passes through.
        return item!!.title
    }
}
