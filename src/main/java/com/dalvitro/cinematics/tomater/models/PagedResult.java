package com.dalvitro.cinematics.tomater.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of results from the RotTom api.
 *
 * @param <T> Type of result.
 */
public class PagedResult<T> {

    /** The results of this page. */
    @SerializedName("results") private List<T> results = new ArrayList<>();

    /**
     * Gets the results of this page.
     *
     * @return The results, the stored list itself.
     */
    public List<T> getResults() {
        return results;
    }
}
