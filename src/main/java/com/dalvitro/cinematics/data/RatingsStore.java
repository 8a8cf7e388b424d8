/*
 * Defines persistence of ratings keyed by tmdbId plus a type string; RealmRatingsStore implements
 * it over Realm.
 */
package com.dalvitro.cinematics.data;

import java.util.List;

public interface RatingsStore {

    Rating2 getRating(int tmdbId, String type);

    void addRating(int tmdbId, float rating, String type);

    void replaceAll(List<? extends Rating2> ratings);

    void clearAll();

    void close();

    void removeByType(String type);

    void removeRating(int tmdbId, String type);
}
