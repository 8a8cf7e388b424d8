/*
 * Maps one profile image: its file path, pixel width and height, aspect ratio and vote statistics.
 * Every number starts at zero and ImageUrl starts empty, so an image missing a key reads as zero
 * or empty rather than null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ActorImage {

    /**
     * Read as sent, not computed here from Width and Height, so it can differ from Width/Height
     * when the JSON values disagree.
     */
    @SerializedName("aspect_ratio")
    private double AspectRatio;

    /**
     * Holds the "file_path" value, exposed through getImageUrl and setImageUrl. Whether it is a
     * full URL or a relative path depends on the JSON, not on this class.
     */
    @SerializedName("file_path")
    private String ImageUrl = "";

    @SerializedName("height")
    private int Height;

    @SerializedName("width")
    private int Width;

    @SerializedName("vote_average")
    private double VoteAverage;

    @SerializedName("vote_count")
    private int VoteCount;

    public final double getAspectRatio() {
        return this.AspectRatio;
    }

    public final int getHeight() {
        return this.Height;
    }

    public final String getImageUrl() {
        return this.ImageUrl;
    }

    public final double getVoteAverage() {
        return this.VoteAverage;
    }

    public final int getVoteCount() {
        return this.VoteCount;
    }

    public final int getWidth() {
        return this.Width;
    }

    public final void setAspectRatio(double d) {
        this.AspectRatio = d;
    }

    public final void setHeight(int i) {
        this.Height = i;
    }

    public final void setImageUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.ImageUrl = str;
    }

    public final void setVoteAverage(double d) {
        this.VoteAverage = d;
    }

    public final void setVoteCount(int i) {
        this.VoteCount = i;
    }

    public final void setWidth(int i) {
        this.Width = i;
    }
}
