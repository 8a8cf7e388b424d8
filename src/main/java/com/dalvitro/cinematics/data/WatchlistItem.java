package com.dalvitro.cinematics.data;

import io.realm.RealmObject;

/**
 * A watchlist entry is keyed by tmdbId and type together, so one id can be listed once per type.
 * The defaults -1 and "" mean unset.
 */
public class WatchlistItem extends RealmObject {
    private int tmdbId;
    private String type;

    public WatchlistItem() {
        this.tmdbId = -1;
        this.type = "";
    }

    public int getTmdbId() {
        return this.tmdbId;
    }

    public void setTmdbId(int tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
