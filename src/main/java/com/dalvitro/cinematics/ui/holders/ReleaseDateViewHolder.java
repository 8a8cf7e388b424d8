/*
 * Holds the two text views of a release-date row, one for the release type and one for the date.
 * Each view comes from its own kotterknife delegate, found on first access, and each getter passes
 * the KProperty stored at its slot of the static array.
 */
package com.dalvitro.cinematics.ui.holders;

import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class ReleaseDateViewHolder extends BaseViewHolder {
  private final ReadOnlyProperty typeView$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.release_type);
  private final ReadOnlyProperty dateView$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.release_date);

  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl typeViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReleaseDateViewHolder.class), "typeView", "getTypeView()Landroid/widget/TextView;");
    Reflection.property1(typeViewProperty);
    PropertyReference1Impl dateViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReleaseDateViewHolder.class), "dateView", "getDateView()Landroid/widget/TextView;");
    Reflection.property1(dateViewProperty);
    // Slot order matters: getTypeView reads index 0 and getDateView reads index 1, so reordering
    // this array without changing the getters would hand a delegate the wrong property.
    $$delegatedProperties = new KProperty[] { typeViewProperty, dateViewProperty };
  }

  public ReleaseDateViewHolder(View view) {
    super(view);
    Intrinsics.checkParameterIsNotNull(view, "itemView");
  }

  public final TextView getDateView() {
    return (TextView) dateView$delegate.getValue(this, $$delegatedProperties[1]);
  }

  public final TextView getTypeView() {
    return (TextView) typeView$delegate.getValue(this, $$delegatedProperties[0]);
  }
}
