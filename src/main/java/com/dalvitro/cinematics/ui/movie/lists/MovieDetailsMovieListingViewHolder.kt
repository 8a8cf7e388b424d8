package com.dalvitro.cinematics.ui.movie.lists

import android.view.View

import butterknife.bindView

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.views.MovieListLayout

import io.c0nnector.github.least.BaseViewHolder

/**
 * Renders a movie list on the movie details screen.
 */
class MovieDetailsMovieListingViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Looked up on first access; the inflated layout must contain R.id.movies_list_similar.
     */
    val listView by bindView<MovieListLayout>(R.id.movies_list_similar)
}
