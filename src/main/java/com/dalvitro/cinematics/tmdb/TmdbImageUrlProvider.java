/*
 * Builds image URLs by turning a quality label into a width segment and joining it with the base
 * image URL and an image path. posterUrl and backdropUrl each choose a size with their own switch
 * and then call buildUrl. buildUrl strips one trailing slash from the base and one leading slash
 * from the path, so exactly one slash separates each part.
 */
package com.dalvitro.cinematics.tmdb;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A class that provides URLs for the 'The Movie Database' API.
 */
public final class TmdbImageUrlProvider implements ImageUrlProvider {

    @Override
    public String posterUrl(String posterPath, String quality) {
        String size;

        // quality must be non-null, because a switch on a null String throws NullPointerException.
        // For example, "high" gives w342, and any unlisted label gives the same w185 as "med".
        switch (quality) {
            case "low":
                size = "w154";
                break;

            case "med":
                size = "w185";
                break;

            case "high":
                size = "w342";
                break;

            case "x-high":
                size = "w500";
                break;

            default:
                size = "w185";
                break;

        }

        return buildUrl(posterPath, size);
    }

    @Override
    public String backdropUrl(String path, String quality) {
        String size;

        // Backdrops offer three widths: "low" gives w300, "med" gives w780, and "high", "x-high"
        // or any other label gives w1280.
        switch (quality) {
            case "low":
                size = "w300";
                break;

            case "med":
                size = "w780";
                break;

            case "high":
                size = "w1280";
                break;

            case "x-high":
                size = "w1280";
                break;

            default:
                size = "w1280";
                break;

        }

        return buildUrl(path, size);
    }

    public String buildUrl(String path, String size) {
        // A null or empty path returns "" instead of a URL. For example, path "/abc.jpg" with size
        // "w185" gives the trimmed base, then "/w185/abc.jpg".
        if (path == null || path.length() == 0) {
            return "";
        }

        // Joins the base URL, the size and the path with single slashes
        return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{StringsKt.removeSuffix(TmdbConstants.IMAGE_URL, "/"), size, StringsKt.removePrefix(path, "/")}), "/",
                "", "", -1, "...", null);
    }
}
