/*
 * Defines persistence of favorites, where each entry is identified by the pair of an int tmdbId
 * and a type string.
 */
package com.dalvitro.cinematics.data;

import java.util.List;

public interface FavoritesStore {

    boolean isFavorite(int tmdbId, String type);

    void replaceAll(List<? extends Favorite> favorites);

    void addFavorite(int tmdbId, String type);

    void clearAll();

    void close();

    void removeByType(String type);

    void removeFavorite(int tmdbId, String type);
}
