/*
 * Realm model for one favorite, keyed by tmdbId and a type string; setters go through the
 * realmSet$ accessors, which Realm's proxy overrides so managed objects write to the database.
 */
package com.dalvitro.cinematics.data;

import io.realm.RealmObject;

public class Favorite extends RealmObject implements io.realm.FavoriteRealmProxyInterface {
    private int tmdbId;
    private String type;

    public void setTmdbId(int tmdbId) {
        this.realmSet$tmdbId( tmdbId);
    }

    // Realm proxy setter for the type field
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public void updateType(String type) {
        this.realmSet$type(type);
    }

    /**
     * -1 and an empty string mark an id and type not yet set.
     */
    public Favorite() {
        this.tmdbId = -1;
        this.type = "";
    }

    @Override
    public int realmGet$tmdbId() {
        return this.tmdbId;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$tmdbId(int tmdbId) {
        this.tmdbId = tmdbId;
    }
}
