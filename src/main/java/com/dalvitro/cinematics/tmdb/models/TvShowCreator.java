package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the creator of a tv show.
 */
public final class TvShowCreator {

    // Id of the creator
    @SerializedName("id")
    private int Id;

    // Name of the creator
    @SerializedName("name")
    private String Name;

    // Profile image of the creator
    @SerializedName("profile_path")
    private String ProfilePath;

    {
        // Id -1 marks a creator whose id was never received. Name and profile path start empty
        // rather than null.
        Id = -1;
        Name = "";
        ProfilePath = "";
    }

    /* ------------------ Getters ------------------ */
    public final int getId() {
        return Id;
    }

    public final String getName() {
        return Name;
    }

    public final String getProfilePath() {
        return ProfilePath;
    }

    /* ------------------ Setters ------------------ */
    public final void setId(int id) {
        Id = id;
    }

    public final void setName(String name) {
        Name = name;
    }

    public final void setProfilePath(String profilePath) {
        ProfilePath = profilePath;
    }
}
