/*
 * Generic binder that fills a holder's TrailerListLayout from the item's Trailers list. Its type
 * parameters let subclasses of the holder and item types reuse it.
 */
package com.dalvitro.cinematics.ui.movie.lists

import android.content.Context
import androidx.annotation.LayoutRes

import io.c0nnector.github.least.Binder

class MovieDetailsTrailersViewBinder<T : MovieDetailsTrailersViewHolder, TValue : MovieDetailsTrailersViewItem>(
        context: Context,
        itemType: Class<TValue>,
        viewHolderType: Class<T>,
        @LayoutRes layoutResId: Int)
    : Binder<T, TValue>(
        context, itemType, viewHolderType, layoutResId) {

    override fun onBindViewHolder(viewHolder: T, viewItem: TValue, position: Int) {
        viewHolder.trailerView.build(viewItem.Trailers)
    }
}
