/*
 * Holds a list row whose only view is the ratings container with id R.id.ratings_container. The
 * lookup is a kotterknife delegate made in the constructor. getContainer reads it with the
 * property reference that the static block stores, so slot 0 must hold the container reference.
 */
package com.dalvitro.cinematics.ui.movie;

import android.view.View;

import com.dalvitro.cinematics.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class MovieRatingsViewHolder extends BaseViewHolder {
  static final KProperty[] $$delegatedProperties;

  public final MovieRatingsView getContainer() {
    return (MovieRatingsView)this.containerDelegate.getValue(this, $$delegatedProperties[0]);
  }

  public MovieRatingsViewHolder(View itemView) {
    super(itemView);

    // Only the delegate is made here; the view itself is found on first access.
    this.containerDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.ratings_container);
  }

  // Property references used by the view binding delegate.
  static {
    KProperty[] array = new KProperty[1];
    PropertyReference1Impl container = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieRatingsViewHolder.class), "container", "getContainer()Lcom/dalvitro/cinematics/ui/movie/MovieRatingsView;");
    Reflection.property1(container);
    array[0] = container;
    $$delegatedProperties = array;
  }

  private final kotlin.properties.ReadOnlyProperty containerDelegate;

}
