/*
 * Holds the TrailerListLayout that shows a row of trailers, bound to the movie_trailers id. The
 * layout is looked up through a kotterknife delegate when getTrailerView is first called rather
 * than in the constructor, so the item view must contain that id by then.
 */
package com.dalvitro.cinematics.ui.holders;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.TrailerListLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class TrailersListViewHolder extends BaseViewHolder {
  private final ReadOnlyProperty trailerView$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.movie_trailers);

  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl trailerViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrailersListViewHolder.class), "trailerView", "getTrailerView()Lcom/dalvitro/cinematics/ui/views/TrailerListLayout;");
    Reflection.property1(trailerViewProperty);
    // The single entry at index 0 is the property that getTrailerView passes to the delegate.
    $$delegatedProperties = new KProperty[] { trailerViewProperty };
  }

  public TrailersListViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
  }

  public final TrailerListLayout getTrailerView() {
    return (TrailerListLayout) trailerView$delegate.getValue(this, $$delegatedProperties[0]);
  }
}
