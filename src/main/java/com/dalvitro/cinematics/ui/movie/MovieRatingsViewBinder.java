package com.dalvitro.cinematics.ui.movie;

import android.content.Context;

import io.c0nnector.github.least.c_2;

public final class MovieRatingsViewBinder extends c_2<MovieRatingsViewHolder, com.dalvitro.cinematics.ui.movie.RatingsViewItem> {
  public MovieRatingsViewBinder(Context context, Class<RatingsViewItem> movieClass, Class<MovieRatingsViewHolder> cls, int layoutRes) {
    super(context, movieClass, cls, layoutRes);
  }

  /**
   * The item carries no data, so this binder leaves the row's views untouched.
   */
  @Override
  public void onBindViewHolder(MovieRatingsViewHolder viewHolder, RatingsViewItem viewItem, int position) {
    // Nothing to bind.
  }
}
