package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import com.dalvitro.cinematics.util.StringUtils;

/**
 * Represents a trailer for a media.
 */
public final class Trailer {

    // Name of this trailer
    @SerializedName("name")
    private String Name;

    // The size of this trailer
    @SerializedName("size")
    private String Size;

    // Source of this trailer
    @SerializedName("source")
    private String Source;

    // The key of this trailer
    @SerializedName("key")
    private String Key;

    // The type of trailer
    @SerializedName("type")
    private String Type;

    // The site the trailer is on
    @SerializedName("site")
    private String Site;

    {
        // Every field starts empty rather than null, so getters return null only if a setter
        // stores it.
        Name = "";
        Size = "";
        Source = "";
        Key = "";
        Type = "";
        Site = "";
    }

    /* --------------- Getters -------------- */
    public final String getKey() {
        return Key;
    }

    public final String getName() {
        return Name;
    }

    public final String getSite() {
        return Site;
    }

    public final String getSize() {
        return Size;
    }

    public final String getSource() {
        return Source;
    }

    // Falls back to the key when no source is set
    public final String getSourceKey() {
        // A null or empty source both fall through to the key. For example, source "" and key
        // "abc" give "abc". If both are empty, the empty key is returned.
        return (!StringUtils.isNullOrEmpty(Source)) ? Source : Key;
    }

    public final String getType() {
        return Type;
    }

    public final void setKey(String key) {
        Key = key;
    }

    public final void setName(String name) {
        Name = name;
    }

    public final void setSite(String site) {
        Site = site;
    }

    public final void setSize(String size) {
        Size = size;
    }

    public final void setSource(String source) {
        Source = source;
    }

    public final void setType(String type) {
        Type = type;
    }
}
