package com.dalvitro.cinematics.data;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

/**
 * Wraps one injected Realm. close() closes that instance itself, so it must not be used
 * afterwards.
 */
public final class RealmFavoritesStore implements FavoritesStore {
    private Realm realm;

    @Override
    public void close() {
        if (!this.realm.O()) {
            realm.close();
        }
    }

    @Override
    public boolean isFavorite(int tmdbId, String type) {
        // Matches on both tmdbId and type, so an id saved under another type is not a favorite
        // here.
        RealmQuery query = realm.s0(Favorite.class);
        query.h("tmdbId", tmdbId);
        query.i("type", type);
        return query.n() != null;
    }

    @Override
    public void replaceAll(List<? extends Favorite> favorites) {
        realm.i0(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {
                realm.c0(favorites);
            }
        });
    }

    @Override
    public void addFavorite(int tmdbId, String type) {
        // Fields are set on a fresh object before it is handed to insertFavorite.
        Favorite favorite = new Favorite();
        favorite.setTmdbId(tmdbId);
        favorite.updateType(type);
        this.insertFavorite(favorite);
    }

    @Override
    public void clearAll() {
        RealmResults favorites = realm.s0(Favorite.class).k();
        // An empty result leaves the realm untouched.
        if (!favorites.isEmpty()) {
            realm.l();
            favorites.l();
            realm.E();
        }

    }

    @Override
    public void removeByType(String type) {
        // Only entries of this type go; other types with the same ids stay.
        RealmQuery query = realm.s0(Favorite.class);
        query.i("type", type);
        RealmResults favorites = query.k();
        if (!favorites.isEmpty()) {
            realm.l();
            favorites.l();
            realm.E();
        }

    }

    @Override
    public void removeFavorite(int tmdbId, String type) {
        RealmQuery query = realm.s0(Favorite.class);
        query.h("tmdbId", tmdbId);
        query.i("type", type);
        Favorite favorite = (Favorite) query.n();
        // A missing pair is a no-op, and only the single matched object is deleted.
        if (favorite != null) {
            realm.l();
            favorite.deleteFromRealm();
            realm.E();
        }

    }

    public void insertFavorite(final Favorite favorite) {
        realm.i0(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {
                RealmFavoritesStore.this.getRealm().b0(favorite);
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
