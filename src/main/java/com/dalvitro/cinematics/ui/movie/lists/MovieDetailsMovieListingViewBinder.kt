/*
 * Binds a MovieDetailsMovieListingViewItem onto the MovieListLayout held by its view holder.
 * Optional listener and colours are applied only when set. Then the title, item limit and movies
 * are pushed, and the list is built.
 */
package com.dalvitro.cinematics.ui.movie.lists

import android.content.Context
import androidx.annotation.LayoutRes

import io.c0nnector.github.least.Binder

/**
 * Movie details ViewBinder to render a movie list.
 */
class MovieDetailsMovieListingViewBinder(context: Context,
                                         itemType: Class<MovieDetailsMovieListingViewItem>,
                                         viewHolderType: Class<MovieDetailsMovieListingViewHolder>,
                                         @LayoutRes layoutResId: Int)
    : Binder<MovieDetailsMovieListingViewHolder, MovieDetailsMovieListingViewItem>(
        context, itemType, viewHolderType, layoutResId) {

    override fun onBindViewHolder(viewHolder: MovieDetailsMovieListingViewHolder,
                                  viewItem: MovieDetailsMovieListingViewItem,
                                  position: Int) {

        // Null options are skipped rather than reset, so a recycled holder keeps any listener or
        // colour set by an earlier bind.
        if (viewItem.Listener != null) {
            viewHolder.listView.setViewMoreListener(viewItem.Listener)
        }

        if (viewItem.BackgroundColor != null) {
            viewHolder.listView.setBackgroundColor(viewItem.BackgroundColor)
        }

        if (viewItem.TitleColor != null) {
            viewHolder.listView.setTitleColor(viewItem.TitleColor)
        }

        // The title must not be null here; the item defaults it to an empty string.
        viewHolder.listView.setTitleText(viewItem.Title!!)
        viewHolder.listView.setMaxItems(viewItem.Take)
        viewHolder.listView.build(viewItem.Movies)
    }
}
