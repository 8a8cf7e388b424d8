/*
 * Immutable row data: a movie id and the image path that ViewMoreBinder turns into a poster URL.
 */
package com.dalvitro.cinematics.ui.viewmore;

public final class ViewMoreViewModel {
    private final int movieId;
    private final String imagePath;

    public final String getImagePath() {
        return imagePath;
    }

    public final int getMovieId() {
        return movieId;
    }

    public ViewMoreViewModel(int movieId, String imagePath) {
        this.movieId = movieId;
        this.imagePath = imagePath;
    }
}
