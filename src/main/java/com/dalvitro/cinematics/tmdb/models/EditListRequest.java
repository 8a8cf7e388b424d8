/*
 * Request body for editing a list: name, description, visibility flag and backdrop path. All four
 * fields are set once in the constructor.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditListRequest {

    @SerializedName("backdrop_path")
    private final String backdrop;

    @SerializedName("description")
    private final String description;

    @SerializedName("name")
    private final String name;

    @SerializedName("public")
    private final boolean public_;

    /**
     * Name and description throw on null. The backdrop is not checked, so a null backdrop is
     * stored as given.
     */
    public EditListRequest(String str, String str2, boolean z, String str3) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        Intrinsics.checkParameterIsNotNull(str2, "description");
        this.name = str;
        this.description = str2;
        this.public_ = z;
        this.backdrop = str3;
    }

    /**
     * Bit 4 of i defaults the flag to false and bit 8 defaults the backdrop to "". Name and
     * description are always taken as passed. For example, mask 12 gives (name, description,
     * false, "").
     */
    public EditListRequest(String str, String str2, boolean z, String str3, int i, DefaultConstructorMarker dVar) {
        this(str, str2, (i & 4) != 0 ? false : z, (i & 8) != 0 ? "" : str3);
    }

    public final String getBackdrop() {
        return this.backdrop;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getPublic() {
        return this.public_;
    }
}
