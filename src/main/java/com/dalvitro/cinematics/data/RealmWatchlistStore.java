/*
 * Keeps the watchlist in Realm as rows keyed by tmdbId and type together. Lookups go through find,
 * which must match both fields, and bulk deletes go through deleteAll. Each write runs in a
 * transaction on the one injected Realm. close() releases that Realm, so no other call should
 * follow it.
 */
package com.dalvitro.cinematics.data;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public final class RealmWatchlistStore implements WatchlistStore {
    private final Realm realm;

    @Inject
    public RealmWatchlistStore(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void close() {
        // The check lets close() be called more than once without closing an already closed Realm.
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Matches on both tmdbId and type, so an id saved under another type is not listed here.
     */
    @Override
    public boolean isInWatchlist(int tmdbId, String type) {
        return find(tmdbId, type) != null;
    }

    @Override
    public void replaceAll(final List<? extends WatchlistItem> items) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                // Each item is copied in as a new row, and rows already stored are left in place.
                transactionRealm.copyToRealm(items);
            }
        });
    }

    @Override
    public void addItem(int tmdb, String type) {
        // The item is built outside the transaction and copied in, so adding a pair already stored
        // gives it a second row.
        final WatchlistItem item = new WatchlistItem();
        item.setTmdbId(tmdb);
        item.setType(type);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                transactionRealm.copyToRealm(item);
            }
        });
    }

    @Override
    public void clearAll() {
        RealmResults<WatchlistItem> items = realm.where(WatchlistItem.class).findAll();
        deleteAll(items);
    }

    @Override
    public void removeByType(String type) {
        RealmResults<WatchlistItem> items = realm.where(WatchlistItem.class).equalTo("type", type).findAll();
        deleteAll(items);
    }

    @Override
    public void removeItem(int tmdb, String type) {
        // Only the first matching row is deleted.
        WatchlistItem item = find(tmdb, type);
        if (item != null) {
            realm.beginTransaction();
            item.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    private WatchlistItem find(int tmdbId, String type) {
        RealmQuery<WatchlistItem> query = realm.where(WatchlistItem.class);
        query.equalTo("tmdbId", tmdbId);
        query.equalTo("type", type);
        // findFirst gives null when no row matches, which isInWatchlist and removeItem read as
        // "not listed".
        return query.findFirst();
    }

    private void deleteAll(RealmResults<WatchlistItem> items) {
        // An empty result skips the write transaction, since there would be nothing to delete.
        if (!items.isEmpty()) {
            realm.beginTransaction();
            items.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
}
