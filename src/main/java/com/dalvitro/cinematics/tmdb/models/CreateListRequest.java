/*
 * Request body for creating a list: name, language code, description and visibility flag. All four
 * fields are final and set once in the constructor.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateListRequest {

    @SerializedName("description")
    private final String description;

    @SerializedName("iso_639_1")
    private final String language;

    @SerializedName("name")
    private final String name;

    /**
     * Named public_ because public is a Java keyword; the serialized key is still "public".
     */
    @SerializedName("public")
    private final boolean public_;

    /**
     * Name, language and description throw on null. The flag is a primitive, so it needs no check.
     */
    public CreateListRequest(String str, String str2, String str3, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        Intrinsics.checkParameterIsNotNull(str2, "language");
        Intrinsics.checkParameterIsNotNull(str3, "description");
        this.name = str;
        this.language = str2;
        this.description = str3;
        this.public_ = z;
    }

    /**
     * Only bit 8 of i is tested. When it is set, the flag defaults to false, while the three
     * strings are still taken as passed.
     */
    public CreateListRequest(String str, String str2, String str3, boolean z, int i, DefaultConstructorMarker dVar) {
        this(str, str2, str3, (i & 8) != 0 ? false : z);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getPublic() {
        return this.public_;
    }
}
