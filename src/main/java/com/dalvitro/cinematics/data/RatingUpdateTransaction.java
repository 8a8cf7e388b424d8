/*
 * Used by RealmRatingsStore.saveRating when a rating with the same tmdbId and type is already
 * stored; only the value changes, never the id or type.
 */
package com.dalvitro.cinematics.data;

import io.realm.Realm;

// Copies the new rating value onto the stored rating.
final class RatingUpdateTransaction implements Realm.Transaction {
    final Rating2 existing;
    final Rating2 rating;

    @Override
    public final void execute(Realm transactionRealm) {
        existing.setRating(rating.getRating());
    }

    RatingUpdateTransaction(Rating2 existing, Rating2 rating) {
        super();
        this.existing = existing;
        this.rating = rating;
    }
}
