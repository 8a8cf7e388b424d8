/*
 * View holder for crew credit movie rows, binding the poster, title and year views by id lazily on
 * first access.
 */
package com.dalvitro.cinematics.ui.actor

import android.view.View
import android.widget.TextView
import butterknife.bindView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.views.AspectRatioImageViewPoster
import io.c0nnector.github.least.BaseViewHolder

public class CrewMovieListItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val image: AspectRatioImageViewPoster by bindView(R.id.movie_item_image)
    val title: TextView by bindView(R.id.movie_item_title)
    /**
     * CrewMovieListItemViewBinder fills this with a formatted release date rather than a bare
     * year.
     */
    val year: TextView by bindView(R.id.movie_item_year)

}
