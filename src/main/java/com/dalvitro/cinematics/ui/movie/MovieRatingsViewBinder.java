/*
 * Registers RatingsViewItem rows with the list library, pairing them with MovieRatingsViewHolder
 * and the given layout. Binding writes nothing, so the row shows its inflated content as is.
 */
package com.dalvitro.cinematics.ui.movie;

import android.content.Context;

import io.c0nnector.github.least.Binder;

public final class MovieRatingsViewBinder extends Binder<MovieRatingsViewHolder, com.dalvitro.cinematics.ui.movie.RatingsViewItem> {
  public MovieRatingsViewBinder(Context context, Class<RatingsViewItem> movieClass, Class<MovieRatingsViewHolder> cls, int layoutRes) {
    super(context, movieClass, cls, layoutRes);
  }

  @Override
  public void onBindViewHolder(MovieRatingsViewHolder viewHolder, RatingsViewItem viewItem, int position) {
    // Nothing to bind.
  }
}
