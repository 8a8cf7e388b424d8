package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a TMDb session from a request token.
 *
 * @property success Whether the request was successful.
 * @property sessionId The TMDb session id.
 */
public final class SessionResponse {

    /** Whether the request was successful. */
    @SerializedName("success") private boolean Success;
    /** Session id. */
    @SerializedName("session_id") private String SessionId = "";

    /**
     * Gets the session id.
     *
     * @return The session id.
     */
    public final String getSessionId() {
        // Starts as "". Together with Success starting false, an instance whose fields were never
        // set reads as failed with no session id.
        return this.SessionId;
    }

    /**
     * Whether the request was successful.
     *
     * @return True if the request was successful, false otherwise.
     */
    public final boolean getSuccess() {
        // Success has no initializer, so it reads false until set.
        return this.Success;
    }

    /**
     * Sets the session id.
     *
     * @param value The session id.
     */
    public final void setSessionId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.SessionId = value;
    }

    /**
     * Sets whether the request was successful.
     *
     * @param value Whether the request was successful.
     */
    public final void setSuccess(boolean value) {
        this.Success = value;
    }
}
