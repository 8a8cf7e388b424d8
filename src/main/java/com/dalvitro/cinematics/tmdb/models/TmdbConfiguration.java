/*
 * Maps a TMDB configuration response to one image settings object and a list of change key
 * strings, with getters only.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the configuration from TMDB.
 */
public class TmdbConfiguration {

    @SerializedName("images")
    private TmdbImageConfiguration ImageConfiguration;

    @SerializedName("change_keys")
    private List<String> ChangeKeys;

    {
        // Starts empty so getChangeKeys returns a list when change_keys is absent;
        // ImageConfiguration has no default and can be null.
        ChangeKeys = new ArrayList<>();
    }

    /* --------------- Getters -------------- */
    public List<String> getChangeKeys() {
        return ChangeKeys;
    }

    public TmdbImageConfiguration getImageConfiguration() {
        return ImageConfiguration;
    }
}
