/*
 * Holds the Gson-mapped result of an access-token exchange: a success flag, a status message, the
 * access token and the account id. The String fields start empty rather than null. Each String
 * setter throws on null, so values set through them stay non-null.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenResponse {

    /**
     * Stays false when the JSON carries no "success" key, so a response without it reads as a
     * failure.
     */
    @SerializedName("success")
    private boolean Success;

    @SerializedName("status_message")
    private String Message = "";

    @SerializedName("access_token")
    private String AccessToken = "";

    @SerializedName("account_id")
    private String AccountId = "";

    public final String getAccessToken() {
        return this.AccessToken;
    }

    public final String getAccountId() {
        return this.AccountId;
    }

    public final String getMessage() {
        return this.Message;
    }

    public final boolean getSuccess() {
        return this.Success;
    }

    public final void setAccessToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.AccessToken = str;
    }

    public final void setAccountId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.AccountId = str;
    }

    public final void setMessage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Message = str;
    }

    public final void setSuccess(boolean z) {
        this.Success = z;
    }
}
