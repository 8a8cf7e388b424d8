/*
 * Holds the fields a TV show row displays and builds them from a TvShow, a cast credit, a crew
 * credit or a GenericListItem through the companion factories. Only the TvShow and GenericListItem
 * factories fill genres and rating and set showRating; the credit factories leave those at their
 * defaults. getViewType picks grid or list from listType. convert goes back to a minimal TvShow.
 */
package com.dalvitro.cinematics.ui.tvshow.views

import android.content.Context

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.GenericListItem
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowCredit
import com.dalvitro.cinematics.tmdb.models.TvShowCrewCredit
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.util.StringUtils

import io.c0nnector.github.least.ItemViewType

/**
 * TV show list view item
 * Converts a TV show or a credit to a TvShowListViewItem
 */
class TvShowListViewItem
/**
 * A year of -1 stands for no known first-air year; the TvShow and credit factories use it when the
 * source has no first-air date.
 */
constructor(var tmdbId: Int,
            var title: String = "",
            var genres: String = "",
            var posterPath: String? = "",
            var year: Int = -1,
            var additional: String? = null, // May be null
            var rating: Float = 0f,
            var showRating: Boolean = false,
            val listType: ListType = ListType(false)) : ItemViewType {

  override fun getViewType(): Int
    = if (listType.showGrid) 1 else 0

  // Only id, title and poster path carry over; genres, year, rating and the additional line are
  // dropped.
  fun convert(): TvShow {
    return TvShow(tmdbId,title,posterPath)
  }
  companion object {
    /**
     * title uses !!, so a TvShow whose name is null throws NullPointerException here.
     */
    fun Convert(tvshow: TvShow, listType: ListType = ListType(false)): TvShowListViewItem {
      return TvShowListViewItem(tmdbId = tvshow.id,
              title = tvshow.name!!,
              genres = tvshow.genresById,
              posterPath = tvshow.posterImagePath,
              year = if (tvshow.hasFirstAirDate()) tvshow.firstAiredYear else -1,
              additional = "",
              rating = tvshow.voteAverage,
              showRating = true,
              listType = listType)
    }

    /**
     * The R.string.As format is filled with the character name to make the additional line; a null
     * or empty character gives an empty string instead.
     */
    fun Convert(credit: TvShowCredit, listType: ListType = ListType(false), context: Context): TvShowListViewItem {
      val formatYearFirstAired = context.resources.getString(R.string.As)

      return TvShowListViewItem(
              tmdbId = credit.id,
              title = credit.name,
              posterPath = credit.posterPath,
              year = if (credit.hasFirstAirDate) credit.firstAirDate!!.getYear() else -1,
              additional = if (!StringUtils.isNullOrEmpty(credit.character)) String.format(formatYearFirstAired, credit.character) else "",
              listType = listType)
    }

    /**
     * The additional line holds the crew department where a cast credit would hold the character.
     */
    fun Convert(credit: TvShowCrewCredit, listType: ListType = ListType(false)): TvShowListViewItem {
      return TvShowListViewItem(tmdbId = credit.id,
              title = credit.name,
              posterPath = credit.posterPath,
              year = if (credit.hasFirstAirDate) credit.firstAirDate!!.getYear() else -1,
              additional = credit.department,
              listType = listType)
    }

    /**
     * listItem.id!! throws when the list item has no id, and year is copied as-is, without the -1
     * fallback the other factories apply.
     */
    fun ToListViewItem(listItem: GenericListItem, listType: ListType, quality: String): TvShowListViewItem {
      return TvShowListViewItem(tmdbId = listItem.id!!,
              title = listItem.listTitle,
              genres = listItem.getGenresById(),
              posterPath = listItem.posterImagePath,
              year = listItem.firstAiredYear,
              additional = "",
              rating = listItem.voteAverage,
              showRating = true,
              listType = listType)
    }
  }
}
