package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a request token for TMDb.
 *
 * @property success Whether the request was successful.
 * @property token The request token.
 */
public final class RequestTokenResponse {

    /** Whether the request was successful. */
    @SerializedName("success") private boolean Success;
    /** The request token. */
    @SerializedName("request_token") private String Token = "";

    /**
     * Whether the request was successful.
     *
     * @return True if the request was successful, false otherwise.
     */
    public final boolean getSuccess() {
        // Starts false, with Token "". An instance whose fields were never set reads as failed
        // with an empty token.
        return this.Success;
    }

    /**
     * Gets the request token.
     *
     * @return The request token.
     */
    public final String getToken() {
        // Returns the initial "" until setToken replaces it.
        return this.Token;
    }

    /**
     * Sets whether the request was successful.
     *
     * @param value Whether the request was successful.
     */
    public final void setSuccess(boolean value) {
        this.Success = value;
    }

    /**
     * Sets the request token.
     *
     * @param value The request token.
     */
    public final void setToken(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Token = value;
    }
}
