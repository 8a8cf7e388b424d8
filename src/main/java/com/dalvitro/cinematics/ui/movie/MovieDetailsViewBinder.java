/*
 * Row binder that hands the whole MovieDetailsViewItem to the holder's MovieDetailsView. The view
 * then renders it through its own bind method.
 */
package com.dalvitro.cinematics.ui.movie;

import io.c0nnector.github.least.Binder;

public final class MovieDetailsViewBinder extends Binder<MovieDetailsViewHolder, MovieDetailsViewItem> {

    @Override
    public void onBindViewHolder(MovieDetailsViewHolder viewHolder, MovieDetailsViewItem viewItem, int position) {
        viewHolder.getMovieDetailsView().bind(viewItem);
    }

    public MovieDetailsViewBinder(Class<MovieDetailsViewItem> movieClass, Class<MovieDetailsViewHolder> cls, int viewType) {
        super(movieClass, cls, viewType);
    }

}
