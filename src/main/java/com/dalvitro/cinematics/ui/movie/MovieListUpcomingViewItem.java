/*
 * Holds one upcoming movie as a list row. The constructor copies the id, title, poster path,
 * release date, a display year and a genre string out of a Movie, and keeps a rating and a flag
 * for showing it. The source Movie is kept too, and ConvertToMovie builds a new Movie from the
 * copied values. Every field has a public setter, so the copies can drift from the kept Movie
 * after construction.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.ListType;
import com.dalvitro.cinematics.ui.items.ListViewItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.LocalDate;

public final class MovieListUpcomingViewItem extends ListViewItem {
  private String Genres;

  private int Id;

  private Movie movie;

  private String PosterPath;

  private double rating;

  private LocalDate ReleaseDate;

  private boolean showRating;

  private String Title;

  private String Year;

  /**
   * Fields not set here keep whatever a new Movie holds by default, so genres and other details of
   * the kept movie are not carried over.
   */
  public final Movie ConvertToMovie() {
    Movie convertedMovie = new Movie();
    convertedMovie.setId(this.Id);
    convertedMovie.setTitle(this.Title);
    convertedMovie.setPosterImagePath(this.PosterPath);
    convertedMovie.setReleaseDate(this.ReleaseDate);
    return convertedMovie;
  }

  public MovieListUpcomingViewItem(Movie movie, double rating, boolean showRating, ListType listType) {
    super(listType);
    this.movie = movie;
    this.rating = rating;
    this.showRating = showRating;
    this.Title = "";
    this.Genres = "";
    this.PosterPath = "";
    // LocalDate.MIN as a placeholder
    LocalDate localDate = LocalDate.MIN;
    this.ReleaseDate = localDate;
    this.Year = "";
    this.Id = this.movie.getId();
    String title = this.movie.getTitle();
    // A movie without a title stops construction with NullPointerException before the poster,
    // date, year or genres are copied.
    if (title == null) {
      throw new NullPointerException();
    } else {
      this.Title = title;
      this.PosterPath = this.movie.getPosterImagePath();
      this.ReleaseDate = this.movie.getReleaseDate();
      // With no release date the year reads "N/A"; otherwise it comes from the movie.
      this.Year = this.movie.hasReleaseDate() ? this.movie.getReleaseYear() : "N/A";
      // The expression is true only when the genre id array is non-empty, so a movie with no
      // genres keeps Genres as the empty string.
      if ((this.movie.getGenreIds().length == 0 ? true : false) ^ true) {
        this.Genres = this.movie.getGenresById();
      }
    }
  }

  // Default-arguments constructor: set bits in defaultMask select the default values.
  public MovieListUpcomingViewItem(Movie movie, double rating, boolean showRating, ListType viewItemType, int defaultMask, DefaultConstructorMarker marker) {
    // Bit 2 gives rating 0.0, bit 4 gives showRating false, and bit 8 gives new ListType(false);
    // movie is always used as passed. For example, mask 6 with rating 7.5 and showRating true
    // yields 0.0 and false but keeps the given list type.
    this(movie, (defaultMask & 2) != 0 ? 0.0D : rating, (defaultMask & 4) != 0 ? false : showRating, (defaultMask & 8) != 0 ? new ListType(false) : viewItemType);
  }

  public final String getGenres() {
    return this.Genres;
  }

  public final int getId() {
    return this.Id;
  }

  public final Movie getMovie() {
    return this.movie;
  }

  public final String getPosterPath() {
    return this.PosterPath;
  }

  public final double getRating() {
    return this.rating;
  }

  public final LocalDate getReleaseDate() {
    return this.ReleaseDate;
  }

  public final boolean getShowRating() {
    return this.showRating;
  }

  public final String getTitle() {
    return this.Title;
  }

  public final String getYear() {
    return this.Year;
  }

  public final void setGenres(String v) {
    this.Genres = v;
  }

  public final void setId(int v) {
    this.Id = v;
  }

  public final void setMovie(Movie v) {
    this.movie = v;
  }

  public final void setPosterPath(String v) {
    this.PosterPath = v;
  }

  public final void setRating(double v) {
    this.rating = v;
  }

  public final void setReleaseDate(LocalDate v) {
    this.ReleaseDate = v;
  }

  public final void setShowRating(boolean v) {
    this.showRating = v;
  }

  public final void setTitle(String v) {
    this.Title = v;
  }

  public final void setYear(String v) {
    this.Year = v;
  }
}
