/*
 * Maps an account profile from JSON: language, a nested avatar, username, adult-content
 * preference, display name and id. getValid is the only derived value. Strings default to empty
 * and IncludeAdult to true, so a profile that lacks those keys still reads as having them set.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Account {

    @SerializedName("iso_639_1")
    private String Language = "";

    @SerializedName("avatar")
    private AvatarContainer Avatar;

    @SerializedName("username")
    private String UserName = "";

    @SerializedName("include_adult")
    private boolean IncludeAdult = true;

    @SerializedName("name")
    private String Name = "";

    @SerializedName("id")
    private String Id = "";

    public final AvatarContainer getAvatar() {
        return this.Avatar;
    }

    public final String getId() {
        return this.Id;
    }

    public final boolean getIncludeAdult() {
        return this.IncludeAdult;
    }

    public final String getLanguage() {
        return this.Language;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getUserName() {
        return this.UserName;
    }

    /**
     * True only when Id is non-null and not blank and UserName is non-empty. For example, Id "42"
     * with UserName "ana" gives true, while Id "  " or UserName "" gives false. The id is tested
     * with isBlank but the username only by length, so a username of spaces counts as present.
     */
    public final boolean getValid() {
        String str = this.Id;
        boolean z = false;
        if ((str == null || StringsKt.isBlank(str)) || this.UserName.length() == 0) {
            z = true;
        }
        return !z;
    }

    public final void setAvatar(AvatarContainer avatarContainer) {
        this.Avatar = avatarContainer;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Id = str;
    }

    public final void setIncludeAdult(boolean z) {
        this.IncludeAdult = z;
    }

    public final void setLanguage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Language = str;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Name = str;
    }

    public final void setUserName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.UserName = str;
    }

    /**
     * Wraps the nested avatar object, of which only the "gravatar" entry is mapped.
     */
    public static final class AvatarContainer {

        @SerializedName("gravatar")
        private Gravatar Gravatar;

        public final Gravatar getGravatar() {
            return this.Gravatar;
        }
    }
}
