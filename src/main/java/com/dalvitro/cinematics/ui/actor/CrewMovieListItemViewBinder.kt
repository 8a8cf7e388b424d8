/*
 * Fills one movie row for a person's crew credit with the credit's title, a formatted release date
 * and a poster image.
 */
package com.dalvitro.cinematics.ui.actor

import com.dalvitro.cinematics.util.DateHelper
import com.dalvitro.cinematics.utils.ImageUrlBuilder
import com.dalvitro.cinematics.tmdb.models.MovieCrewCredit
import io.c0nnector.github.least.Binder

public class CrewMovieListItemViewBinder(crewClass: Class<MovieCrewCredit>, cls: Class<CrewMovieListItemViewHolder>, layoutId: Int) : Binder<CrewMovieListItemViewHolder, MovieCrewCredit>(crewClass, cls, layoutId) {

    override fun onBindViewHolder(movieDetailsViewHolder: CrewMovieListItemViewHolder, crew: MovieCrewCredit, position: Int) {
        movieDetailsViewHolder.title.text = crew.title
        // The year view gets DateHelper's formatting of the whole release date, not just a year
        // number.
        movieDetailsViewHolder.year.text = DateHelper.formatDate(crew.releaseDate)
        // The poster URL is built at w185, the same size MovieListViewItem uses for list posters.
        movieDetailsViewHolder.image.load(ImageUrlBuilder.buildUrl("w185", crew.posterUrl))
    }

}
