/*
 * Holds the MovieTitleListLayout of a row that shows a list of titles, bound to the
 * movies_list_similar id. The layout is found through a kotterknife delegate on the first
 * getListView call and cast to MovieTitleListLayout, so a view of another type under that id would
 * fail the cast.
 */
package com.dalvitro.cinematics.ui.holders;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.MovieTitleListLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class TitleListingViewHolder extends BaseViewHolder {
  /**
   * TvShowListingViewHolder binds the same id; each holder searches only within its own item view.
   */
  private final ReadOnlyProperty listView$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.movies_list_similar);

  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl listViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListingViewHolder.class), "listView", "getListView()Lcom/dalvitro/cinematics/ui/views/MovieTitleListLayout;");
    Reflection.property1(listViewProperty);
    $$delegatedProperties = new KProperty[] { listViewProperty };
  }

  public TitleListingViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
  }

  public final MovieTitleListLayout getListView() {
    return (MovieTitleListLayout) listView$delegate.getValue(this, $$delegatedProperties[0]);
  }
}
