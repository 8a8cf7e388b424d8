/*
 * Read-only holder of what one movie-details listing row shows, read field by field by
 * MovieDetailsMovieListingViewBinder. Defaults give an empty movie list, a limit of -1 and an
 * empty title.
 */
package com.dalvitro.cinematics.ui.movie.lists

import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.viewmore.ViewMoreViewHolder
import com.dalvitro.cinematics.ui.viewmore.ViewMoreViewModel

import io.c0nnector.github.least.ListItemListener

/**
 * Render movie details related movie listing view item
 */
class MovieDetailsMovieListingViewItem(movies: List<Movie> = emptyList(),
                                       take: Int = -1,
                                       title: String? = "",
                                       listener: ListItemListener<ViewMoreViewHolder, ViewMoreViewModel>? = null,
                                       titleColor: Int? = null,
                                       backgroundColor: Int? = null) {
    val Movies: List<Movie> = movies
    val Take: Int = take
    val Title: String? = title
    /**
     * The colours and listener stay null unless given, and the binder then leaves those layout
     * settings untouched.
     */
    val TitleColor: Int? = titleColor
    val BackgroundColor: Int? = backgroundColor
    val Listener: ListItemListener<ViewMoreViewHolder, ViewMoreViewModel>? = listener
}
