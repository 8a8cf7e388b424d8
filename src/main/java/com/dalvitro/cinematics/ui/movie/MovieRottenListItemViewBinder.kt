/*
 * Fills the shared movie row from a MovieRottenListViewItem with its title, year text, poster URL
 * and, where the layout has it, the release date.
 */
package com.dalvitro.cinematics.ui.movie

import io.c0nnector.github.least.Binder

class MovieRottenListItemViewBinder(movieClass: Class<MovieRottenListViewItem>, cls: Class<MovieListItemViewHolder>, layoutId: Int) : Binder<MovieListItemViewHolder, MovieRottenListViewItem>(movieClass, cls, layoutId) {

    override fun onBindViewHolder(viewHolder: MovieListItemViewHolder, viewItem: MovieRottenListViewItem, position: Int) {
        viewHolder.title.text = viewItem.title
        viewHolder.year.text = viewItem.year
        // The ?. skips layouts without the additional view. LocalDate prints in ISO form, for
        // example 2020-01-31.
        viewHolder.mAdditional?.text = viewItem.releaseDate.toString()
        viewHolder.image.load(viewItem.imageUrl)
    }
}
