/*
 * Fills a trailer row with the trailer's name and a thumbnail fetched from YouTube's image host.
 */
package com.dalvitro.cinematics.ui.movie

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.Trailer
import io.c0nnector.github.least.Binder

class TrailerListItemViewBinder(trailerClass: Class<Trailer>, cls: Class<TrailerListItemViewHolder>, layoutId: Int) : Binder<TrailerListItemViewHolder, Trailer>(trailerClass, cls, layoutId) {

    override fun onBindViewHolder(viewholder: TrailerListItemViewHolder, trailer: Trailer, position: Int) {
        // trailer.source is put into the URL path as the video id, and mqdefault selects the
        // medium-size thumbnail.
        val url = "http://img.youtube.com/vi/${trailer.source}/mqdefault.jpg"
        viewholder.image.load(url, R.color.darkBackgroundColor)
        viewholder.title.text = trailer.name
    }
}
