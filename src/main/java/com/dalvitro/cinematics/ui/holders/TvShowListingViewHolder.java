/*
 * Holds the TvShowListLayout of a row listing TV shows. It binds the same movies_list_similar id
 * as TitleListingViewHolder but casts the found view to TvShowListLayout, so the layout inflated
 * for this holder must put that type under the id.
 */
package com.dalvitro.cinematics.ui.holders;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.TvShowListLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class TvShowListingViewHolder extends BaseViewHolder {
  /**
   * Lookup is lazy: nothing is searched until getListView is first called.
   */
  private final ReadOnlyProperty listView$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.movies_list_similar);

  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl listViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListingViewHolder.class), "listView", "getListView()Lcom/dalvitro/cinematics/ui/views/TvShowListLayout;");
    Reflection.property1(listViewProperty);
    $$delegatedProperties = new KProperty[] { listViewProperty };
  }

  public TvShowListingViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
  }

  public final TvShowListLayout getListView() {
    return (TvShowListLayout) listView$delegate.getValue(this, $$delegatedProperties[0]);
  }
}
