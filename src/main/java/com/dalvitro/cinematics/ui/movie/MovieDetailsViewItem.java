/*
 * List item that holds its Movie only through a WeakReference, so the item alone does not keep the
 * movie reachable. A reader of getMovie must expect get() to return null once the movie is
 * collected.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.tmdb.models.Movie;

import java.lang.ref.WeakReference;

public final class MovieDetailsViewItem {

    private WeakReference<Movie> movie;

    public final WeakReference<Movie> getMovie() {
        return this.movie;
    }

    public final void setMovie(WeakReference<Movie> weakReference) {
        this.movie = weakReference;
    }

    public MovieDetailsViewItem(Movie movie) {
        this.movie = new WeakReference<Movie>(movie);
    }

}
