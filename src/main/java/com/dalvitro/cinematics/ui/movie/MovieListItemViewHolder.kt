/*
 * View holder shared by movie list rows. Image, title and year must exist in the layout, while
 * genres and the additional text are optional and are null when a layout lacks them.
 */
package com.dalvitro.cinematics.ui.movie

import android.view.View
import android.widget.TextView
import butterknife.bindOptionalView
import butterknife.bindView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.views.UrlImageView
import io.c0nnector.github.least.BaseViewHolder

class MovieListItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val image: UrlImageView by bindView(R.id.movie_item_image)
    val title: TextView by bindView(R.id.movie_item_title)
    val year: TextView by bindView(R.id.movie_item_year)
    val mGenres: TextView? by bindOptionalView(R.id.movie_genres)
    val mAdditional: TextView? by bindOptionalView(R.id.movie_item_additional)
}
