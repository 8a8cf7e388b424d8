/*
 * Holds the display data for one movie or TV title row and builds it from the model types the app
 * receives. Companion factories map Movie, TvShow, MovieCredit, MovieCrewCredit and
 * GenericListItem into items, each filling only the fields its source offers and leaving the rest
 * at the constructor defaults. The list overloads map element by element, so output order and size
 * match the input, and an empty list gives an empty list. ConvertToMovie goes the other way but
 * carries back only a subset of fields. Credit items keep a rating of 0 with showRating false,
 * while the movie, show and generic factories set showRating true.
 */
package com.dalvitro.cinematics.ui.items

import android.content.Context
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.GenericListItem
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.MovieCredit
import com.dalvitro.cinematics.tmdb.models.MovieCrewCredit
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.util.StringUtils
import org.threeten.bp.LocalDate

/**
 * List item for a movie or tv show title.
 */
class TitleListViewItem(
    Id: Int = 0,
    Title: String = "",
    Genres: String = "",
    ImagePath: String? = "",
    ReleaseDate: LocalDate?,
    Year: String?,
    Additional: String? = "",
    Rating: Float = .0f,
    var showRating: Boolean = false,
    listType: ListType = ListType(false),
    Type: String = "",
    Backdrop: String = ""
) : ListViewItem(listType) {

    // The constructor keeps the capitalised names its named-argument callers use; the rows read
    // these properties.
    var id: Int = Id
    var title: String = Title
    var genres: String = Genres
    var imagePath: String? = ImagePath
    var releaseDate: LocalDate? = ReleaseDate
    var year: String? = Year
    var additional: String? = Additional
    var rating: Float = Rating
    /**
     * Set to "movie" or "tv" by the movie and show factories, to the source's media type by the
     * generic factory, and left as "" by the credit converters.
     */
    var type: String = Type
    /**
     * The movie and generic factories turn a null or empty backdrop path into "", so this field is
     * never null.
     */
    var backdrop: String = Backdrop

    /**
     * Only the GenericListItem factory fills this in; items from every other factory keep null
     * here.
     */
    var originalObject: Any? = null

    /**
     * Converts this item back into a [Movie].
     * @return Movie movie
     */
    fun ConvertToMovie(): Movie {
        // Genres, year, backdrop, type and additional text are not carried back, so a round trip
        // through this item loses them.
        val movie = Movie()
        movie.id = id
        movie.title = title
        movie.posterImagePath = imagePath
        // A missing date becomes LocalDate.MIN, so the returned movie always has a non-null
        // release date.
        movie.releaseDate = if (releaseDate != null) releaseDate!! else LocalDate.MIN
        movie.voteAverage = rating
        return movie
    }

    companion object {

        /**
         * Each movie gets its own new ListType(false), and the quality value is passed through to
         * the single-item factory.
         */
        fun ToListViewItems(movies: List<Movie>, quality: String): List<TitleListViewItem> {
            return movies.map {
                ToListViewItem(it, ListType(false), quality)
            }
        }

        /**
         * Unlike the overload above, every item shares the one listType instance passed in.
         */
        fun ToListViewItems(
            movies: List<Movie>,
            listType: ListType = ListType(false),
            quality: String
        ): List<TitleListViewItem> {
            return movies.map {
                ToListViewItem(
                    it,
                    listType = listType,
                    quality = quality
                )
            }
        }

        fun ToListViewItemsShows(
            shows: List<TvShow>,
            listType: ListType = ListType(false)
        ): List<TitleListViewItem> {
            return shows.map {
                ToListViewItemShows(
                    it,
                    listType
                )
            }
        }

        /**
         * Converts a Movie object into a list item.
         * @param listType The type of movie list to create.
         * @return TitleListViewItem item
         */
        fun ToListViewItem(
            movie: Movie,
            listType: ListType,
            quality: String
        ): TitleListViewItem {
            // The !! on the title throws NullPointerException for any untitled movie, which aborts
            // the whole list mapping that called it.
            return TitleListViewItem(
                Id = movie.id,
                Title = movie.title!!,
                ImagePath = movie.posterImagePath,
                Genres = movie.genresById,
                Type = "movie",
                ReleaseDate = movie.releaseDate,
                Year = movie.releaseYear,
                Rating = movie.voteAverage,
                listType = listType,
                showRating = true,
                Backdrop = if (movie.backdropImagePath.isNullOrEmpty()) "" else movie.backdropImagePath!!
            )
        }

        /**
         * Converts a TvShow object into a list item.
         * @param listType The type of tv show list to create.
         * @return TitleListViewItem item
         */
        fun ToListViewItemShows(
            show: TvShow,
            listType: ListType
        ): TitleListViewItem {
            // As with movies, a show with a null name throws NullPointerException. The year is
            // stored as the text form of firstAiredYear.
            return TitleListViewItem(
                Id = show.id,
                Title = show.name!!,
                ImagePath = show.posterImagePath,
                Genres = show.genresById,
                ReleaseDate = show.firstAirDate,
                Year = show.firstAiredYear.toString(),
                Rating = show.voteAverage,
                showRating = true,
                listType = listType,
                Type = "tv",
                Backdrop = show.backdropImagePath
            )
        }

        /**
         * Converts a MovieCredit object into a list item.
         *
         * @param credit The credit to convert.
         * @return TitleListViewItem item
         */
        fun Convert(
            credit: MovieCredit,
            listType: ListType = ListType(false),
            context: Context
        ): TitleListViewItem {

            // The As string resource is used as a format pattern with the character name as its
            // argument. If the credit has no release date, both ReleaseDate and Year stay null.
            val formatted = context.resources.getString(R.string.As)

            return TitleListViewItem(
                Id = credit.id,
                Title = credit.title,
                ImagePath = credit.posterPath,
                ReleaseDate = if (credit.hasReleaseDate) credit.releaseDate else null,
                Additional = if (!StringUtils.isNullOrEmpty(credit.character)) {
                    // Kotlin's String.format applies the device's default locale to the pattern.
                    formatted.format(credit.character)
                } else {
                    ""
                },
                Year = if (credit.hasReleaseDate) credit.releaseYear else null,
                listType = listType
            )
        }

        /**
         * Converts a MovieCrewCredit object into a list item.
         *
         * @param credit The credit to convert.
         * @return TitleListViewItem item
         */
        fun Convert(
            credit: MovieCrewCredit,
            listType: ListType = ListType(false),
            context: Context
        ): TitleListViewItem {

            // Same rules as the cast-credit converter. The crew credit's title is forced with !!,
            // so a null title throws.
            val formatted = context.resources.getString(R.string.As)

            return TitleListViewItem(
                Id = credit.id,
                Title = credit.title!!,
                ImagePath = credit.posterUrl,
                ReleaseDate = if (credit.hasReleaseDate) credit.releaseDate else null,
                Additional = if (!StringUtils.isNullOrEmpty(credit.character)) {
                    formatted.format(credit.character)
                } else {
                    ""
                },
                Year = if (credit.hasReleaseDate) credit.getReleaseYear() else null,
                listType = listType
            )
        }

        /**
         * Converts a GenericListItem object into a list item.
         *
         * @param item     The GenericListItem object to convert.
         * @param listType The type of list to create.
         * @return TitleListViewItem item
         */
        fun ToListViewItem(
            item: GenericListItem,
            listType: ListType,
            quality: String
        ): TitleListViewItem {

            // A null id throws at the !!. The date field depends on the media type: "tv" takes
            // firstAirDate, and any other value, including "movie", takes releaseDate.
            val viewItem = TitleListViewItem(
                Id = item.id!!,
                Title = item.listTitle,
                Genres = item.genresById,
                ImagePath = item.posterImagePath,
                ReleaseDate = if (item.mediaType == "tv") item.firstAirDate else item.releaseDate,
                Year = item.releaseYear,
                Rating = item.voteAverage,
                listType = listType,
                Type = item.mediaType,
                showRating = true,
                Backdrop = if (item.backdropImagePath.isNullOrEmpty()) "" else item.backdropImagePath!!
            )

            // This is set after construction because the constructor has no parameter for it. It
            // keeps the source item reachable from the row.
            viewItem.originalObject = item

            return viewItem
        }
    }
}
