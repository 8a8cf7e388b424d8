/*
 * Holds a status code and message read from JSON by Gson through the serialized names, with a
 * getter and a setter for each value.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a status message.
 */
public final class Status {

    // Status code
    @SerializedName("status_code")
    private int Code;

    // Status message
    @SerializedName("status_message")
    private String Message;

    {
        // These defaults of -1 and an empty string stay in place when the parsed JSON lacks either
        // key.
        Code = -1;
        Message = "";
    }

    public final int getCode() {
        return Code;
    }

    public final String getMessage() {
        return Message;
    }

    public final void setCode(int code) {
        Code = code;
    }

    public final void setMessage(String message) {
        Message = message;
    }
}
