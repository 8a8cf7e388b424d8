/*
 * Holds TMDB image settings: a plain and a secure base URL, plus the allowed size names for each
 * image kind. The object is filled by Gson and exposed through getters only.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents TMDB image configurations.
 */
public class TmdbImageConfiguration {

    /**
     * No default is set for either base URL, so getImageUrl and getSecureImageUrl can return null
     * when the keys are missing.
     */
    @SerializedName("base_url")
    private String ImageUrl;

    @SerializedName("secure_base_url")
    private String SecureImageUrl;

    @SerializedName("backdrop_sizes")
    private List<String> BackdropSizes;

    @SerializedName("logo_sizes")
    private List<String> LogoSizes;

    @SerializedName("poster_sizes")
    private List<String> PosterSizes;

    @SerializedName("profile_sizes")
    private List<String> ProfileSizes;

    @SerializedName("still_sizes")
    private List<String> StillSizes;

    {
        // Each size list starts empty, so its getter returns a list rather than null when the JSON
        // omits that key. The getters hand out the live list itself.
        BackdropSizes = new ArrayList<>();
        LogoSizes = new ArrayList<>();
        PosterSizes = new ArrayList<>();
        ProfileSizes = new ArrayList<>();
        StillSizes = new ArrayList<>();
    }

    /* --------------- Getters -------------- */
    public List<String> getBackdropSizes() {
        return BackdropSizes;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public List<String> getLogoSizes() {
        return LogoSizes;
    }

    public List<String> getPosterSizes() {
        return PosterSizes;
    }

    public List<String> getProfileSizes() {
        return ProfileSizes;
    }

    public String getSecureImageUrl() {
        return SecureImageUrl;
    }

    public List<String> getStillSizes() {
        return StillSizes;
    }
}
