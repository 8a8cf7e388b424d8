/*
 * Carries a request token that Gson serializes under the "request_token" key.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenRequest {

    @SerializedName("request_token")
    private final String token;

    public AccessTokenRequest(String token) {
        // A null token throws here, so every instance holds a non-null token.
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.token = token;
    }


    public final String getToken() {
        return token;
    }
}
