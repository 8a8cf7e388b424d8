/*
 * Stores ratings in one injected Realm instance and, when saving, keeps the watchlist in step:
 * saveRating either updates the value of a stored rating with the same tmdbId and type or inserts
 * a new row, then asks WatchlistStore to drop that title when UserManager says so. Lookups,
 * deletions and the upsert all share the same Realm instance.
 */
package com.dalvitro.cinematics.data;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public final class RealmRatingsStore implements RatingsStore {
    private Realm realm;
    private UserManager userManager;
    private WatchlistStore watchlistManager;

    @Override
    public void close() {
        if (!this.realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public Rating2 getRating(int tmdbId, String type) {
        RealmQuery query = realm.where(Rating2.class);
        query.equalTo("tmdbId", tmdbId);
        query.equalTo("type", type);
        // Returns null when no row matches both tmdbId and type; saveRating depends on that to
        // choose between update and insert.
        return (Rating2) query.findFirst();
    }

    @Override
    public void replaceAll(List<? extends Rating2> ratings) {
        // An empty list skips the transaction; rows are copied in directly, bypassing the upsert
        // and watchlist step of saveRating.
        if (kotlin.collections.CollectionsKt.any(ratings)) {
            realm.beginTransaction();
            realm.copyToRealm(ratings);
            realm.commitTransaction();
        }

    }

    @Override
    public void clearAll() {
        RealmResults ratings = realm.where(Rating2.class).findAll();
        if (!ratings.isEmpty()) {
            realm.beginTransaction();
            ratings.deleteAllFromRealm();
            realm.commitTransaction();
        }

    }

    @Override
    public void removeByType(String type) {
        RealmQuery query = realm.where(Rating2.class);
        query.equalTo("type", type);
        RealmResults ratings = query.findAll();
        if (!ratings.isEmpty()) {
            realm.beginTransaction();
            ratings.deleteAllFromRealm();
            realm.commitTransaction();
        }

    }

    @Override
    public void removeRating(int tmdbId, String type) {
        RealmQuery query = realm.where(Rating2.class);
        query.equalTo("tmdbId", tmdbId);
        query.equalTo("type", type);
        Rating2 rating = (Rating2) query.findFirst();
        if (rating != null) {
            realm.beginTransaction();
            rating.deleteFromRealm();
            realm.commitTransaction();
        }

    }

    @Override
    public void addRating(int tmdbId, float rating, String type) {
        Rating2 ratingItem = new Rating2();
        ratingItem.setTmdbId(tmdbId);
        ratingItem.setRating(rating);
        ratingItem.updateType(type);
        this.saveRating(ratingItem);
    }

    public void saveRating(final Rating2 rating) {
        // Example: addRating(550, 8.5f, "movie") stores one row; a later addRating(550, 9.0f,
        // "movie") finds it here and only changes its value to 9.0, so one row per id and type
        // remains.
        Rating2 existing = this.getRating(rating.getTmdbId(), rating.getType());
        if (existing != null) {
            realm.executeTransaction(new RatingUpdateTransaction(existing, rating));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public final void execute(Realm transactionRealm) {
                    RealmRatingsStore.this.getRealm().copyToRealm(rating);

                }
            });
        }

        // A rated title leaves the watchlist when the user setting asks for it
        if (userManager.isWatchlistVisible()) {
            // Runs after either write has committed, so the rating stays stored even if this
            // removal fails.
            watchlistManager.removeItem(rating.getTmdbId(), rating.getType());
        }

    }

    @Inject
    public RealmRatingsStore(Realm realm, UserManager userManager, WatchlistStore watchlistManager) {
        this.realm = realm;
        this.userManager = userManager;
        this.watchlistManager = watchlistManager;
    }

    public final Realm getRealm() {
        return this.realm;
    }
}
