package com.dalvitro.cinematics.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvitro.cinematics.R;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * Holds the five views of a review row, each read through its own delegate.
 */
public final class MovieReviewListItemViewHolder extends a {
  static final f_2[] $$delegatedProperties;

  public final TextView getMCritic() {
    // Each getter's index must point at its own entry in $$delegatedProperties. Critic sits in
    // slot 3, not in declaration order.
    return (TextView)this.mCriticDelegate.a(this, $$delegatedProperties[3]);
  }

  public final TextView getMDate() {
    return (TextView)this.mDateDelegate.a(this, $$delegatedProperties[2]);
  }

  public final TextView getMPublication() {
    return (TextView)this.mPublicationDelegate.a(this, $$delegatedProperties[0]);
  }

  public final TextView getMQuote() {
    return (TextView)this.mQuoteDelegate.a(this, $$delegatedProperties[1]);
  }

  public final ImageView getMTomatometer() {
    return (ImageView)this.mTomatometerDelegate.a(this, $$delegatedProperties[4]);
  }

  public MovieReviewListItemViewHolder(View itemView) {
    super(itemView);

    // Delegates are created in the order publication, quote, date, critic, tomatometer, which
    // matches slots 0 to 4.
    this.mPublicationDelegate = kotterknife.a.i(this, R.id.review_publication);
    this.mQuoteDelegate = kotterknife.a.i(this, R.id.review_quote);
    this.mDateDelegate = kotterknife.a.i(this, R.id.review_date);
    this.mCriticDelegate = kotterknife.a.i(this, R.id.review_critic);
    this.mTomatometerDelegate = kotterknife.a.i(this, R.id.review_tomatometer);
  }

  // Property references used by the view binding delegates.
  static {
    // Five slots. The property name and getter signature in each entry must match the getter that
    // reads that slot.
    f_2[] array = new f_2[5];
    l publication = new l(o.b(MovieReviewListItemViewHolder.class), "mPublication", "getMPublication()Landroid/widget/TextView;");
    o.c(publication);
    array[0] = publication;
    l quote = new l(o.b(MovieReviewListItemViewHolder.class), "mQuote", "getMQuote()Landroid/widget/TextView;");
    o.c(quote);
    array[1] = quote;
    l date = new l(o.b(MovieReviewListItemViewHolder.class), "mDate", "getMDate()Landroid/widget/TextView;");
    o.c(date);
    array[2] = date;
    l critic = new l(o.b(MovieReviewListItemViewHolder.class), "mCritic", "getMCritic()Landroid/widget/TextView;");
    o.c(critic);
    array[3] = critic;
    l tomatometer = new l(o.b(MovieReviewListItemViewHolder.class), "mTomatometer", "getMTomatometer()Landroid/widget/ImageView;");
    o.c(tomatometer);
    array[4] = tomatometer;
    $$delegatedProperties = array;
  }

  private final d.l.a mPublicationDelegate;

  private final d.l.a mQuoteDelegate;

  private final d.l.a mDateDelegate;

  private final d.l.a mCriticDelegate;

  private final d.l.a mTomatometerDelegate;

}
