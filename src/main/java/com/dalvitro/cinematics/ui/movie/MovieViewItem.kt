/*
 * Base for movie list items that tells the adapter which row layout to use: view type 1 when
 * ListType.showGrid is true, otherwise 0.
 */
package com.dalvitro.cinematics.ui.movie

import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.ListType
import io.c0nnector.github.least.ItemViewType

abstract class MovieViewItem(movie : Movie, var listType: ListType = ListType(false)) : ItemViewType {

    override fun getViewType(): Int {
        return if (listType.showGrid) 1 else 0
    }
}
