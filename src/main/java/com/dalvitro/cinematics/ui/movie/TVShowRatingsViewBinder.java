/*
 * Pairs RatingsViewItem rows with a TV show ratings holder and the given layout. Binding sets
 * nothing, so the row shows the layout's own content.
 */
package com.dalvitro.cinematics.ui.movie;

import android.content.Context;

import com.dalvitro.cinematics.ui.tvshow.holders.TVShowRatingsViewHolder;

import io.c0nnector.github.least.Binder;

public final class TVShowRatingsViewBinder extends Binder<TVShowRatingsViewHolder, RatingsViewItem> {
  public TVShowRatingsViewBinder(Context context, Class<RatingsViewItem> movieClass, Class<TVShowRatingsViewHolder> cls, int layoutRes) {
    super(context, movieClass, cls, layoutRes);
  }

  @Override
  public void onBindViewHolder(TVShowRatingsViewHolder viewHolder, RatingsViewItem viewItem, int position) {
    // Nothing to bind.
  }
}
