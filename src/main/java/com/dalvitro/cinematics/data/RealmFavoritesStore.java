/*
 * Stores favorites in one injected Realm instance: reads match both tmdbId and type, additions run
 * through executeTransaction, and deletions wrap Realm results in an explicit begin and commit.
 * Every method shares that instance, so calls belong on the thread that owns it, and after close
 * the other methods can no longer use it.
 */
package com.dalvitro.cinematics.data;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public final class RealmFavoritesStore implements FavoritesStore {
    private Realm realm;

    @Override
    public void close() {
        // Checking isClosed first lets close be called more than once without touching an already
        // closed Realm.
        if (!this.realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public boolean isFavorite(int tmdbId, String type) {
        RealmQuery query = realm.where(Favorite.class);
        query.equalTo("tmdbId", tmdbId);
        query.equalTo("type", type);
        return query.findFirst() != null;
    }

    @Override
    public void replaceAll(List<? extends Favorite> favorites) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {
                // Copies every given favorite in; rows already stored are not removed first, and
                // the transaction runs even for an empty list.
                realm.copyToRealm(favorites);
            }
        });
    }

    @Override
    public void addFavorite(int tmdbId, String type) {
        // Builds an unmanaged Favorite and inserts it as a new row without looking for an existing
        // match.
        Favorite favorite = new Favorite();
        favorite.setTmdbId(tmdbId);
        favorite.updateType(type);
        this.insertFavorite(favorite);
    }

    @Override
    public void clearAll() {
        RealmResults favorites = realm.where(Favorite.class).findAll();
        // An empty result skips the write transaction entirely.
        if (!favorites.isEmpty()) {
            realm.beginTransaction();
            favorites.deleteAllFromRealm();
            realm.commitTransaction();
        }

    }

    @Override
    public void removeByType(String type) {
        RealmQuery query = realm.where(Favorite.class);
        query.equalTo("type", type);
        RealmResults favorites = query.findAll();
        if (!favorites.isEmpty()) {
            realm.beginTransaction();
            favorites.deleteAllFromRealm();
            realm.commitTransaction();
        }

    }

    @Override
    public void removeFavorite(int tmdbId, String type) {
        RealmQuery query = realm.where(Favorite.class);
        query.equalTo("tmdbId", tmdbId);
        query.equalTo("type", type);
        Favorite favorite = (Favorite) query.findFirst();
        if (favorite != null) {
            realm.beginTransaction();
            favorite.deleteFromRealm();
            realm.commitTransaction();
        }

    }

    public void insertFavorite(final Favorite favorite) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {
                RealmFavoritesStore.this.getRealm().copyToRealm(favorite);
            }
        });
    }

    @Inject
    public RealmFavoritesStore(Realm realm) {
        this.realm = realm;
    }


    public final Realm getRealm() {
        return this.realm;
    }
}
