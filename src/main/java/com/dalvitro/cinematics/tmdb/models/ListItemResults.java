package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * List of list items.
 *
 * @property id Database id.
 * @property name Name of list.
 * @property description Description of list.
 * @property public Whether list is publicly accessible.
 * @property backdrop URL for backdrop.
 */
public final class ListItemResults extends PagedResults<GenericListItem> {

    /** Database id. */
    @SerializedName("id") private Integer Id = 0;
    /** Name of list. */
    @SerializedName("name") private String Name = "";
    /** Description of list. */
    @SerializedName("description") private String Description = "";
    /** Whether list is publicly accessible. */
    @SerializedName("public") private boolean Public;
    /** URL for backdrop. */
    @SerializedName("backdrop_path") private String Backdrop = "";

    /**
     * Backdrop, Description and Name start as "". Page, totals and the GenericListItem results
     * come from PagedResults.
     */
    public final String getBackdrop() {
        return Backdrop;
    }

    public final String getDescription() {
        return Description;
    }

    /**
     * Id is a boxed Integer that starts at 0. setId stores null as given, so callers that unbox it
     * can meet null.
     */
    public final Integer getId() {
        return Id;
    }

    public final String getName() {
        return Name;
    }

    /**
     * Public has no initializer and reads false until set.
     */
    public final boolean getPublic() {
        return Public;
    }

    public final void setBackdrop(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Backdrop = value;
    }

    public final void setDescription(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Description = value;
    }

    public final void setId(Integer value) {
        this.Id = value;
    }

    public final void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.Name = value;
    }

    public final void setPublic(boolean value) {
        this.Public = value;
    }
}
