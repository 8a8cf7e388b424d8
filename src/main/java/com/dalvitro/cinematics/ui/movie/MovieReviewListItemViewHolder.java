/*
 * Finds the five views of a review row through kotterknife delegates created in the constructor:
 * publication, quote, date, critic and the tomatometer image. Each getter reads its delegate with
 * a property reference from $$delegatedProperties. The static block fills that array once when the
 * class loads, before any instance can call a getter. The slots follow the constructor's order,
 * not the getters' order: publication 0, quote 1, date 2, critic 3 and tomatometer 4.
 */
package com.dalvitro.cinematics.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitro.cinematics.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class MovieReviewListItemViewHolder extends BaseViewHolder {
  static final KProperty[] $$delegatedProperties;

  public final TextView getMCritic() {
    // Index 3 must match the slot where the static block stores the mCritic reference; any other
    // slot would pair this delegate with a different property's reference.
    return (TextView)this.mCriticDelegate.getValue(this, $$delegatedProperties[3]);
  }

  public final TextView getMDate() {
    return (TextView)this.mDateDelegate.getValue(this, $$delegatedProperties[2]);
  }

  public final TextView getMPublication() {
    return (TextView)this.mPublicationDelegate.getValue(this, $$delegatedProperties[0]);
  }

  public final TextView getMQuote() {
    return (TextView)this.mQuoteDelegate.getValue(this, $$delegatedProperties[1]);
  }

  public final ImageView getMTomatometer() {
    // The cast relies on the view with id review_tomatometer being an ImageView in the inflated
    // layout; otherwise it fails with ClassCastException.
    return (ImageView)this.mTomatometerDelegate.getValue(this, $$delegatedProperties[4]);
  }

  public MovieReviewListItemViewHolder(View itemView) {
    super(itemView);

    // Only the delegates are created here; each view is looked up on first access.
    this.mPublicationDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.review_publication);
    this.mQuoteDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.review_quote);
    this.mDateDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.review_date);
    this.mCriticDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.review_critic);
    this.mTomatometerDelegate = kotterknife.ButterKnifeKt.bindView(this, R.id.review_tomatometer);
  }

  // Property references used by the view binding delegates.
  static {
    // Array length 5 fixes the number of delegated properties. Adding a view means growing the
    // array and giving the new getter its own index.
    KProperty[] array = new KProperty[5];
    PropertyReference1Impl publication = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieReviewListItemViewHolder.class), "mPublication", "getMPublication()Landroid/widget/TextView;");
    Reflection.property1(publication);
    array[0] = publication;
    PropertyReference1Impl quote = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieReviewListItemViewHolder.class), "mQuote", "getMQuote()Landroid/widget/TextView;");
    Reflection.property1(quote);
    array[1] = quote;
    PropertyReference1Impl date = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieReviewListItemViewHolder.class), "mDate", "getMDate()Landroid/widget/TextView;");
    Reflection.property1(date);
    array[2] = date;
    PropertyReference1Impl critic = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieReviewListItemViewHolder.class), "mCritic", "getMCritic()Landroid/widget/TextView;");
    Reflection.property1(critic);
    array[3] = critic;
    PropertyReference1Impl tomatometer = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovieReviewListItemViewHolder.class), "mTomatometer", "getMTomatometer()Landroid/widget/ImageView;");
    Reflection.property1(tomatometer);
    array[4] = tomatometer;
    $$delegatedProperties = array;
  }

  private final kotlin.properties.ReadOnlyProperty mPublicationDelegate;

  private final kotlin.properties.ReadOnlyProperty mQuoteDelegate;

  private final kotlin.properties.ReadOnlyProperty mDateDelegate;

  private final kotlin.properties.ReadOnlyProperty mCriticDelegate;

  private final kotlin.properties.ReadOnlyProperty mTomatometerDelegate;

}
