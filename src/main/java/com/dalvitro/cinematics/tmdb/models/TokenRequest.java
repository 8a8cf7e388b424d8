package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a model to request new TMDB tokens
 */
public final class TokenRequest {

    /**
     * Sent as redirect_to. It is fixed at construction, so each redirect needs a new request.
     */
    @SerializedName("redirect_to")
    private final String redirect;

    public TokenRequest(String redirect) {
        this.redirect = redirect;
    }

    public final String getRedirect() {
        return redirect;
    }
}
