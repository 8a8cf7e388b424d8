package com.dalvitro.cinematics.tmdb.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * List of results with paging results from API.
 *
 * @property page Page of results.
 * @property pages Total number of pages.
 * @property total Total number of results.
 * @property results List of results.
 *
 * @param T Type of result.
 */
public abstract class PagedResults<T> {

    /** Page of results. */
    @SerializedName("page") private int Page;
    /** Total number of pages. */
    @SerializedName("total_pages") private int Pages;
    /** Total number of results. */
    @SerializedName("total_results") private int Total;
    /** List of results. */
    @SerializedName("results") public List<? extends T> Results = CollectionsKt.emptyList();

    /**
     * Gets the current page of results.
     *
     * @return The page of results.
     */
    public final int getPage() {
        // Page, Pages and Total have no initializers and read 0 until set. Nothing here checks
        // Page against Pages, or Total against the size of the results.
        return Page;
    }

    /**
     * Gets total number of pages.
     *
     * @return The total number of pages.
     */
    public final int getPages() {
        return Pages;
    }

    /**
     * Gets the results.
     *
     * @return The list of results.
     */
    public final List<T> getResults() {
        // Returns the stored list itself under an unchecked cast from List<? extends T>. No copy
        // is made.
        return (List<T>) Results;
    }

    /**
     * Gets total number of results.
     *
     * @return The total number of results.
     */
    public final int getTotal() {
        return Total;
    }

    /**
     * Sets the current page.
     *
     * @param value The page.
     */
    public final void setPage(int value) {
        Page = value;
    }

    /**
     * Sets the total number of pages.
     *
     * @param value The total number of pages.
     */
    public final void setPages(int value) {
        Pages = value;
    }

    /**
     * Sets the list of results.
     *
     * @param value The list of results.
     */
    public final void setResults(List<? extends T> value) {
        // Stores the passed list by reference. Page, Pages and Total are not recomputed from it.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        Results = value;
    }

    /**
     * Sets the total number of results.
     *
     * @param value The total number of results.
     */
    public final void setTotal(int value) {
        Total = value;
    }
}
