/*
 * Defines persistence of watchlist entries keyed by tmdb and type; RealmRatingsStore calls
 * removeItem after saving a rating.
 */
package com.dalvitro.cinematics.data;

import java.util.List;

public interface WatchlistStore {

    boolean isInWatchlist(int tmdbId, String type);

    void replaceAll(List<? extends WatchlistItem> items);

    void addItem(int tmdb, String type);

    void clearAll();

    void close();

    void removeByType(String type);

    void removeItem(int tmdb, String type);

}
