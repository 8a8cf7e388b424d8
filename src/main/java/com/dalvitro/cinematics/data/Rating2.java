/*
 * Realm model for a user rating, keyed by tmdbId and a type string and holding a float value; the
 * public getters and setters read and write through the realmGet$ and realmSet$ accessors so that,
 * on a managed object, Realm's proxy handles the database access.
 */
package com.dalvitro.cinematics.data;

import io.realm.RealmObject;

public class Rating2 extends RealmObject implements io.realm.Rating2RealmProxyInterface {
    private int tmdbId;
    private float ratingValue;
    private String type;

    public void setTmdbId(int tmdbId) {
        this.realmSet$tmdbId(tmdbId);
    }

    // Realm proxy setter for the rating value
    @Override
    public void realmSet$ratingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }

    // Realm proxy getter for the rating value
    @Override
    public float realmGet$ratingValue() {
        return this.ratingValue;
    }

    // Realm proxy setter for the type field
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public float getRating() {
        return this.realmGet$ratingValue();
    }

    public String getType() {
        return this.realmGet$type();
    }

    public void setRating(float rating) {
        this.realmSet$ratingValue(rating);
    }

    public int getTmdbId() {
        return this.realmGet$tmdbId();
    }

    public void updateType(String type) {
        this.realmSet$type(type);
    }

    /**
     * The -1 id, -1.0 value and empty type mark an unset rating until setTmdbId, setRating and
     * updateType fill it, as RealmRatingsStore.addRating does.
     */
    public Rating2() {
        this.tmdbId = -1;
        this.ratingValue = -1.0F;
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
