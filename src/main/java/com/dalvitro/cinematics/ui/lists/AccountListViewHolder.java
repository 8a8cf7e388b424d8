/*
 * Holds the four views of an account list row: its image, name, item-count text and lock icon.
 * Each view is looked up lazily by its own kotterknife delegate, and each getter passes the
 * KProperty stored for it in the static array. AccountListViewBinder fills all four while binding
 * a row.
 */
package com.dalvitro.cinematics.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class AccountListViewHolder extends BaseViewHolder {
  /**
   * getImage casts this view to UrlImageView, and the binder calls load on it.
   */
  private final ReadOnlyProperty image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.list_image);

  private final ReadOnlyProperty itemCount$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.list_item_count);

  /**
   * Bound to list_public; the binder hides or shows this icon according to the item's Public
   * value.
   */
  private final ReadOnlyProperty lock$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.list_public);

  private final ReadOnlyProperty name$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.list_name);

  static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl lockProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountListViewHolder.class), "lock", "getLock()Landroid/widget/ImageView;");
    Reflection.property1(lockProperty);
    PropertyReference1Impl imageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountListViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
    Reflection.property1(imageProperty);
    PropertyReference1Impl nameProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountListViewHolder.class), "name", "getName()Landroid/widget/TextView;");
    Reflection.property1(nameProperty);
    PropertyReference1Impl itemCountProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountListViewHolder.class), "itemCount", "getItemCount()Landroid/widget/TextView;");
    Reflection.property1(itemCountProperty);
    // The array order is lock, image, name, itemCount, not the declaration order of the delegates,
    // so the getters use indices 1, 3, 0 and 2. Any change to this order must move those indices
    // with it.
    $$delegatedProperties = new KProperty[] { lockProperty, imageProperty, nameProperty, itemCountProperty };
  }

  public AccountListViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
  }

  public final UrlImageView getImage() {
    return (UrlImageView)image$delegate.getValue(this, $$delegatedProperties[1]);
  }

  public final TextView getItemCount() {
    return (TextView)itemCount$delegate.getValue(this, $$delegatedProperties[3]);
  }

  public final ImageView getLock() {
    return (ImageView)lock$delegate.getValue(this, $$delegatedProperties[0]);
  }

  public final TextView getName() {
    return (TextView)name$delegate.getValue(this, $$delegatedProperties[2]);
  }
}
