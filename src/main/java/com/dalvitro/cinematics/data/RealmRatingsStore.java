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
        if (!this.realm.O()) {
            realm.close();
        }
    }

    /**
     * Returns null when no rating exists for this id and type.
     */
    @Override
    public Rating2 getRating(int tmdbId, String type) {
        RealmQuery query = realm.s0(Rating2.class);
        query.h("tmdbId", tmdbId);
        query.i("type", type);
        return (Rating2) query.n();
    }

    @Override
    public void replaceAll(List<? extends Rating2> ratings) {
        if (d.h.g_2.i(ratings)) {
            realm.l();
            realm.c0(ratings);
            realm.E();
        }

    }

    @Override
    public void clearAll() {
        RealmResults ratings = realm.s0(Rating2.class).k();
        if (!ratings.isEmpty()) {
            realm.l();
            ratings.l();
            realm.E();
        }

    }

    /**
     * Only ratings of this type are removed; an empty result leaves the realm untouched.
     */
    @Override
    public void removeByType(String type) {
        RealmQuery query = realm.s0(Rating2.class);
        query.i("type", type);
        RealmResults ratings = query.k();
        if (!ratings.isEmpty()) {
            realm.l();
            ratings.l();
            realm.E();
        }

    }

    @Override
    public void removeRating(int tmdbId, String type) {
        RealmQuery query = realm.s0(Rating2.class);
        query.h("tmdbId", tmdbId);
        query.i("type", type);
        Rating2 rating = (Rating2) query.n();
        // A missing pair is a no-op.
        if (rating != null) {
            realm.l();
            rating.deleteFromRealm();
            realm.E();
        }

    }

    @Override
    public void addRating(int tmdbId, float rating, String type) {
        // Built unmanaged, then saveRating decides between updating and inserting.
        Rating2 ratingItem = new Rating2();
        ratingItem.setTmdbId(tmdbId);
        ratingItem.setRating(rating);
        ratingItem.updateType(type);
        this.saveRating(ratingItem);
    }

    /**
     * Upsert by tmdbId and type. A stored rating only has its value replaced; otherwise the new
     * object is stored. The watchlist step below runs in either case.
     */
    public void saveRating(final Rating2 rating) {
        Rating2 existing = this.getRating(rating.getTmdbId(), rating.getType());
        if (existing != null) {
            realm.i0(new RatingUpdateTransaction(existing, rating));
        } else {
            realm.i0(new Realm.Transaction() {
                @Override
                public final void execute(Realm transactionRealm) {
                    RealmRatingsStore.this.getRealm().b0(rating);

                }
            });
        }

        // A rated title leaves the watchlist when the user setting asks for it
        if (userManager.isWatchlistVisible()) {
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
