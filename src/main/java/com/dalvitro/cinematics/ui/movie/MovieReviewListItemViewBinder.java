/*
 * Fills a review row. The critic, publication and quote go into text views, the date is formatted
 * by DateHelper, and the score picks the tomatometer image.
 */
package com.dalvitro.cinematics.ui.movie;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.reviews.Freshness;
import com.dalvitro.cinematics.reviews.Review;
import com.dalvitro.cinematics.util.DateHelper;

import io.c0nnector.github.least.Binder;

public final class MovieReviewListItemViewBinder extends Binder<MovieReviewListItemViewHolder, Review> {
  public MovieReviewListItemViewBinder(Class<Review> reviewClass, Class<MovieReviewListItemViewHolder> cls, int layoutRes) {
    super(reviewClass, cls, layoutRes);
  }

  @Override
  public void onBindViewHolder(MovieReviewListItemViewHolder viewHolder, Review review, int position) {
    viewHolder.getMCritic().setText(review.getCritic());
    viewHolder.getMPublication().setText(review.getPublication());
    viewHolder.getMQuote().setText(review.getQuote());
    viewHolder.getMDate().setText(DateHelper.formatDate(review.getDate()));
    Freshness freshness = review.getScore();
    // A score without a case here sets no image, so a recycled holder keeps the image it showed
    // before. A null score makes the switch itself throw NullPointerException.
    switch (freshness) {
      case CertifiedFresh:
        viewHolder.getMTomatometer().setImageResource(R.drawable.certified_fresh_logo_textless);
        break;
      case Fresh:
        viewHolder.getMTomatometer().setImageResource(R.drawable.critics_score_fresh);
        break;
      case Rotten:
        viewHolder.getMTomatometer().setImageResource(R.drawable.critics_score_rotten);
        break;
    }
  }
}
