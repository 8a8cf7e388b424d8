/*
 * Holds the checkbox of one genre row in a recycled list, found by the genre_selected id. The view
 * is looked up lazily through a kotterknife delegate on the first getGenreSelector call, which
 * passes the KProperty kept at index 0 of the static array.
 */
package com.dalvitro.cinematics.ui.holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalvitro.cinematics.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class DiscoverGenreViewHolder extends BaseViewHolder {
  /**
   * Delegate that finds the view inside this holder's item view on first access; the getter then
   * casts the result to AppCompatCheckBox.
   */
  private final ReadOnlyProperty genreSelector$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.genre_selected);

  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl genreSelectorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DiscoverGenreViewHolder.class), "genreSelector", "getGenreSelector()Landroidx/appcompat/widget/AppCompatCheckBox;");
    Reflection.property1(genreSelectorProperty);
    $$delegatedProperties = new KProperty[] { genreSelectorProperty };
  }

  public DiscoverGenreViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
  }

  public final AppCompatCheckBox getGenreSelector() {
    return (AppCompatCheckBox) genreSelector$delegate.getValue(this, $$delegatedProperties[0]);
  }
}
