/*
 * View holder exposing the TrailerListLayout with id movie_trailers, resolved lazily from the item
 * view by bindView.
 */
package com.dalvitro.cinematics.ui.movie.lists

import android.view.View

import butterknife.bindView

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.views.TrailerListLayout

import io.c0nnector.github.least.BaseViewHolder

/**
 * Render movie details trailers
 */
class MovieDetailsTrailersViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val trailerView by bindView<TrailerListLayout>(R.id.movie_trailers)
}
