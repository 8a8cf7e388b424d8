/*
 * View holder for the movie details row whose single child is looked up through a kotterknife
 * delegate. The descriptor array is set once in the static initializer.
 */
package com.dalvitro.cinematics.ui.movie;

import android.view.View;

import com.dalvitro.cinematics.R;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MovieDetailsViewHolder extends BaseViewHolder {

  static final KProperty[] delegatedProperties;

  public final MovieDetailsView getMovieDetailsView() {
    return (MovieDetailsView) this.movieDetailsViewDelegate.getValue(this, delegatedProperties[0]);
  }

  /**
   * Looked up lazily on first getter call, and required: a layout without movie_details_container
   * fails at that point.
   */
  private final ReadOnlyProperty movieDetailsViewDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.movie_details_container);

  // Property descriptor passed to the view delegate.
  static
  {
    delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieDetailsViewHolder.class), "movieDetailsView", "getMovieDetailsView()Lcom/dalvitro/cinematics/ui/movie/MovieDetailsView;")) };
  }

  public MovieDetailsViewHolder(View itemView) {
    super(itemView);
  }
}
