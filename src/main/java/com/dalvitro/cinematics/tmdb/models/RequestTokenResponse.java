package com.dalvitro.cinematics.tmdb.models;

import c.b.b.x.c_2;

import d.k.d.i;

/**
 * Holds a request token for TMDb.
 *
 * @property success Whether the request was successful.
 * @property token The request token.
 */
public final class RequestTokenResponse {

    /** Whether the request was successful. */
    @c_2("success") private boolean Success;
    /** The request token. */
    @c_2("request_token") private String Token = "";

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
        i.c(value, "<set-?>");
        this.Token = value;
    }
}
