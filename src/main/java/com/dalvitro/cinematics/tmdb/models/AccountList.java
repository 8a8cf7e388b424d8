/*
 * Maps one user-created list with its counts, rating, revenue, runtime, flags and timestamps.
 * Defaults separate keys the JSON did not send from real values: Id and ItemCount start at -1, the
 * two dates at LocalDateTime.MIN, and the other numbers at zero. Public, Adult and Featured are
 * ints rather than booleans, so they hold whatever number the JSON carries. The date accessors are
 * named getCreatedDate and getUpdatedDate, while the fields are CreateDate and UpdateDate.
 */
package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;

public final class AccountList {

    @SerializedName("description")
    private String Description = "";

    @SerializedName("favorite_count")
    private int FavoriteCount;

    /**
     * -1 stays when the JSON has no "id" key, so callers can test for it instead of confusing it
     * with 0.
     */
    @SerializedName("id")
    private int Id = -1;

    /**
     * -1 means the count was not supplied, while 0 is a real empty list.
     */
    @SerializedName("number_of_items")
    private int ItemCount = -1;

    @SerializedName("iso_639_1")
    private String Language = "";

    @SerializedName("list_type")
    private String ListType = "";

    @SerializedName("name")
    private String Name = "";

    /**
     * LocalDateTime.MIN is the earliest representable time, so a list without "updated_at" sorts
     * before any dated one.
     */
    @SerializedName("updated_at")
    private LocalDateTime UpdateDate = LocalDateTime.MIN;

    @SerializedName("created_at")
    private LocalDateTime CreateDate = LocalDateTime.MIN;

    /**
     * Read as a float, while Revenue is a double, so the two keep different precision.
     */
    @SerializedName("average_rating")
    private float AverageRating;

    @SerializedName("revenue")
    private double Revenue;

    /**
     * An int, so tests for visibility must compare numbers, for example getPublic() == 1, not read
     * a boolean.
     */
    @SerializedName("public")
    private int Public;

    @SerializedName("adult")
    private int Adult;

    @SerializedName("runtime")
    private int Runtime;

    @SerializedName("featured")
    private int Featured;

    @SerializedName("backdrop_path")
    private String BackdropPath = "";

    public final int getAdult() {
        return this.Adult;
    }

    public final float getAverageRating() {
        return this.AverageRating;
    }

    public final String getBackdropPath() {
        return this.BackdropPath;
    }

    public final LocalDateTime getCreatedDate() {
        return this.CreateDate;
    }

    public final String getDescription() {
        return this.Description;
    }

    public final int getFavoriteCount() {
        return this.FavoriteCount;
    }

    public final int getFeatured() {
        return this.Featured;
    }

    public final int getId() {
        return this.Id;
    }

    public final int getItemCount() {
        return this.ItemCount;
    }

    public final String getLanguage() {
        return this.Language;
    }

    public final String getListType() {
        return this.ListType;
    }

    public final String getName() {
        return this.Name;
    }

    public final int getPublic() {
        return this.Public;
    }

    public final double getRevenue() {
        return this.Revenue;
    }

    public final int getRuntime() {
        return this.Runtime;
    }

    public final LocalDateTime getUpdatedDate() {
        return this.UpdateDate;
    }

    public final void setAdult(int i) {
        this.Adult = i;
    }

    public final void setAverageRating(float f) {
        this.AverageRating = f;
    }

    /**
     * This setter performs no null check, unlike the String setters with checks, so
     * getBackdropPath can return null after setBackdropPath(null).
     */
    public final void setBackdropPath(String str) {
        this.BackdropPath = str;
    }

    /**
     * The two date setters also take null, so code that compares dates must allow for it.
     */
    public final void setCreatedDate(LocalDateTime localDateTime) {
        this.CreateDate = localDateTime;
    }

    public final void setDescription(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Description = str;
    }

    public final void setFavoriteCount(int i) {
        this.FavoriteCount = i;
    }

    public final void setFeatured(int i) {
        this.Featured = i;
    }

    public final void setId(int i) {
        this.Id = i;
    }

    public final void setItemCount(int i) {
        this.ItemCount = i;
    }

    public final void setLanguage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Language = str;
    }

    public final void setListType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.ListType = str;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Name = str;
    }

    public final void setPublic(int i) {
        this.Public = i;
    }

    public final void setRevenue(double d) {
        this.Revenue = d;
    }

    public final void setRuntime(int i) {
        this.Runtime = i;
    }

    public final void setUpdatedDate(LocalDateTime localDateTime) {
        this.UpdateDate = localDateTime;
    }
}
