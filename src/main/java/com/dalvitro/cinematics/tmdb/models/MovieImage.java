package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds movie image meta data.
 *
 * @property voteCount Number of votes.
 * @property height Height of the image.
 * @property voteAverage Average user rating.
 * @property width Width of the image.
 * @property path Path for the image.
 * @property aspectRatio Aspect ratio of the image.
 */
public final class MovieImage {

    /** Number of votes. */
    @SerializedName("vote_count") private double VoteCount;
    /** Height of the image. */
    @SerializedName("height") private int Height;
    /** Average user rating. */
    @SerializedName("vote_average") private double VoteAverage;
    /** Width of the image. */
    @SerializedName("width") private String Width = "";
    /** Path for the image. */
    @SerializedName("file_path") private String Path = "";
    /** Aspect ratio of the image. */
    @SerializedName("aspect_ratio") private double AspectRatio;

    /**
     * Numeric fields have no initializers, so AspectRatio, Height, VoteAverage and VoteCount read
     * 0 until set. Path and Width start as "".
     */
    public final double getAspectRatio() {
        return AspectRatio;
    }

    /**
     * Height and AspectRatio are stored separately. Setting one does not update the other.
     */
    public final int getHeight() {
        return Height;
    }

    public final String getPath() {
        return Path;
    }

    public final double getVoteAverage() {
        return VoteAverage;
    }

    public final double getVoteCount() {
        return VoteCount;
    }

    public final String getWidth() {
        return Width;
    }

    public final void setAspectRatio(double value) {
        AspectRatio = value;
    }

    public final void setHeight(int value) {
        Height = value;
    }

    public final void setPath(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        Path = value;
    }

    public final void setVoteAverage(double value) {
        VoteAverage = value;
    }

    public final void setVoteCount(double value) {
        VoteCount = value;
    }

    public final void setWidth(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        Width = value;
    }
}
