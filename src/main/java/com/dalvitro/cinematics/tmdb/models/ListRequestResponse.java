package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the response from a list request.
 *
 * @property status Status message.
 * @property success Whether the request was successful.
 * @property statusCode Status code of the request.
 * @property id Database id.
 */
public final class ListRequestResponse {

    /** Status message. */
    @SerializedName("status_message") private String status;
    /** Whether the request was successful. */
    @SerializedName("success") private boolean success;
    /** Status code of the request. */
    @SerializedName("status_code") private int statusCode;
    /** Database id. */
    @SerializedName("id") private int id;

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so this yields status "", success false, statusCode -1 and
     * id -1.
     */
    public ListRequestResponse() {
        this(null, false, 0, 0, 15, null);
    }

    public ListRequestResponse(String status, boolean success, int statusCode, int id) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.status = status;
        this.success = success;
        this.statusCode = statusCode;
        this.id = id;
    }

    /**
     * Each mask bit swaps one argument for its default: bit 1 gives status "", bit 2 gives success
     * false, bit 4 gives statusCode -1, and bit 8 gives id -1. Clear bits keep the passed value.
     */
    public ListRequestResponse(String status, boolean success, int statusCode, int id, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? false : success, (mask & 4) != 0 ? -1 : statusCode, (mask & 8) != 0 ? -1 : id);
    }

    public final int getId() {
        return id;
    }

    public final String getStatus() {
        return status;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final void setId(int value) {
        id = value;
    }

    public final void setStatus(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        status = value;
    }

    public final void setStatusCode(int value) {
        statusCode = value;
    }

    public final void setSuccess(boolean value) {
        success = value;
    }
}
