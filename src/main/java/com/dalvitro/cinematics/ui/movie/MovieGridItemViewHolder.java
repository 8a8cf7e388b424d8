/*
 * Shared view holder for grid and list movie cells. It exposes a poster image, a title and several
 * optional widgets: a popout label, an account rating container, a rating text, and favorite and
 * watchlist icons. Each getter reads its view from a kotterknife delegate, passing the KProperty
 * at its own index in the static descriptor array. Binders such as
 * MovieGridListItemUpcomingViewBinder touch only the widgets they need, so a layout may leave out
 * the optional ones.
 */
package com.dalvitro.cinematics.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class MovieGridItemViewHolder extends BaseViewHolder {

  /**
   * Holds seven descriptors in getter order: image 0, title 1, popout 2, accountRatingContainer 3,
   * accountRating 4, accountFavorite 5 and accountWatchlist 6.
   */
  static final KProperty[] delegatedProperties;

  public final UrlImageView getImage() {
    return (UrlImageView) this.imageDelegate.getValue(this, delegatedProperties[0]);
  }

  public final TextView getTitle() {
    return (TextView) this.titleDelegate.getValue(this, delegatedProperties[1]);
  }

  /**
   * Comes from an optional binding, so this and the four account getters below can return null
   * when the inflated layout lacks the id, and callers must null-check them.
   */
  public final TextView getPopout() {
    return (TextView) this.popoutDelegate.getValue(this, delegatedProperties[2]);
  }

  public final LinearLayout getAccountRatingContainer() {
    return (LinearLayout) this.accountRatingContainerDelegate.getValue(this, delegatedProperties[3]);
  }

  public final TextView getAccountRating() {
    return (TextView) this.accountRatingDelegate.getValue(this, delegatedProperties[4]);
  }

  public final ImageView getAccountFavorite() {
    return (ImageView) this.accountFavoriteDelegate.getValue(this, delegatedProperties[5]);
  }

  public final ImageView getAccountWatchlist() {
    return (ImageView) this.accountWatchlistDelegate.getValue(this, delegatedProperties[6]);
  }

  /**
   * The image and title use bindView, so both ids are mandatory in every layout this holder wraps;
   * a missing one fails on first access rather than at construction.
   */
  private final ReadOnlyProperty imageDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.image);

  private final ReadOnlyProperty titleDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title);

  /**
   * bindOptionalView yields null instead of failing, which lets one holder class serve layouts
   * with and without these widgets.
   */
  private final ReadOnlyProperty popoutDelegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_popout);

  private final ReadOnlyProperty accountRatingContainerDelegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_account_container);

  private final ReadOnlyProperty accountRatingDelegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_rating);

  private final ReadOnlyProperty accountFavoriteDelegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.favorite_account_image);

  private final ReadOnlyProperty accountWatchlistDelegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.watchlist_account_image);

  // Property descriptors passed to the view delegates.
  static
  {
    // Each entry pairs a property name with its getter's JVM signature. Reordering entries here
    // without changing the getters' indexes would hand a delegate the wrong descriptor.
    PropertyReference1Impl imageReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieGridItemViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
    delegatedProperties = new KProperty[] { Reflection.property1(imageReference), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieGridItemViewHolder.class), "title", "getTitle()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieGridItemViewHolder.class), "popout", "getPopout()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieGridItemViewHolder.class), "accountRatingContainer", "getAccountRatingContainer()Landroid/widget/LinearLayout;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieGridItemViewHolder.class), "accountRating", "getAccountRating()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieGridItemViewHolder.class), "accountFavorite", "getAccountFavorite()Landroid/widget/ImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieGridItemViewHolder.class), "accountWatchlist", "getAccountWatchlist()Landroid/widget/ImageView;")) };
  }

  public MovieGridItemViewHolder(View itemView) {
    super(itemView);
  }
}
