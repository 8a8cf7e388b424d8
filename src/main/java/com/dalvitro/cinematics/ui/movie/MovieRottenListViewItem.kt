/*
 * Copies a RottenMovie's id, title, poster URL, release date and year into display fields when the
 * item is constructed. The companion maps a page of results into items.
 */
package com.dalvitro.cinematics.ui.movie

import org.threeten.bp.LocalDate
import com.dalvitro.cinematics.tomater.models.PagedResult
import com.dalvitro.cinematics.tomater.models.RottenMovie

class MovieRottenListViewItem(movie: RottenMovie){
    var id: Int = 0
    var title: String = ""
    var posterImagePath: String = ""
    var imageUrl: String = ""
    var releaseDate: LocalDate = LocalDate.MIN
    var year: String = ""

    companion object{
        fun ConvertToViewItems(results: PagedResult<RottenMovie>): List<MovieRottenListViewItem>{
            // Gives one item per result, in the page's order.
            return results.results.map { i -> MovieRottenListViewItem(i) }
        }
    }

    init {
        this.id = movie.id
        this.title = movie.title
        // The same poster URL fills both posterImagePath and imageUrl, and the binder loads
        // imageUrl.
        this.posterImagePath = movie.poster.url
        this.imageUrl = movie.poster.url
        this.releaseDate = movie.releaseDate.date
        // The year is stored as text for direct display in the row.
        this.year = movie.year.toString()
    }
}
