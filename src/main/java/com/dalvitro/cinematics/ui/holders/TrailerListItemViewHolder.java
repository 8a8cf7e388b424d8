/*
 * Holds the image and title views of a single trailer entry in a list. Both views come from
 * kotterknife delegates keyed by trailer_image and trailer_title and are found the first time each
 * getter runs. Each getter reads the KProperty at the index its property was stored under in the
 * static array.
 */
package com.dalvitro.cinematics.ui.holders;

import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class TrailerListItemViewHolder extends BaseViewHolder {
  private final ReadOnlyProperty image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.trailer_image);
  private final ReadOnlyProperty title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.trailer_title);

  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl imageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrailerListItemViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
    Reflection.property1(imageProperty);
    PropertyReference1Impl titleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrailerListItemViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
    Reflection.property1(titleProperty);
    // Index 0 is the image and index 1 is the title, and getImage and getTitle rely on this order.
    $$delegatedProperties = new KProperty[] { imageProperty, titleProperty };
  }

  public TrailerListItemViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
  }

  public final UrlImageView getImage() {
    return (UrlImageView) image$delegate.getValue(this, $$delegatedProperties[0]);
  }

  public final TextView getTitle() {
    return (TextView) title$delegate.getValue(this, $$delegatedProperties[1]);
  }
}
