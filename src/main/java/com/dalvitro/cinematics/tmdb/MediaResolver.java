/*
 * Turns a TMDB relative image path into an absolute URL. The backdrop and poster methods map a
 * quality word ("low", "med", "high", "x-high") to a size token from TmdbImageConstants. Both then
 * hand off to resolveUrl, which joins the image base URL, that size and the path.
 */
package com.dalvitro.cinematics.tmdb;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Resolves TMDB image resources based on their relative URL's
 */
public final class MediaResolver implements IMediaResolver {

    @Override
    public String resolveBackdropUrl(String relativeUrl, String quality) {
        // Any quality not matched below keeps this w1280 default; "high" and "x-high" also give
        // w1280, so backdrops come in only three distinct sizes.
        String size = TmdbImageConstants.BACKDROP_LARGE;

        switch (quality) {
            case "low":
                size = TmdbImageConstants.BACKDROP_SMALL;
                break;
            case "med":
                size = TmdbImageConstants.BACKDROP_MEDIUM;
                break;
            case "high":
                size = TmdbImageConstants.BACKDROP_LARGE;
                break;
            case "x-high":
                size = TmdbImageConstants.BACKDROP_LARGE;
                break;
        }

        return resolveUrl(relativeUrl, size);
    }

    @Override
    public String resolvePosterUrl(String relativeUrl, String quality) {
        // Unlisted qualities keep w185, the same size as "med".
        String size = TmdbImageConstants.POSTER_MEDIUM;

        switch (quality) {
            case "low":
                size = TmdbImageConstants.POSTER_SMALL;
                break;
            case "med":
                size = TmdbImageConstants.POSTER_MEDIUM;
                break;
            case "high":
                size = TmdbImageConstants.POSTER_LARGE;
                break;
            case "x-high":
                size = TmdbImageConstants.POSTER_X_LARGE;
                break;
        }

        return resolveUrl(relativeUrl, size);
    }

    @Override
    public String resolveUrl(String relativeUrl, String size) {
        // A null or empty path gives an empty string instead of a URL that ends in the size
        // segment.
        if (relativeUrl == null || relativeUrl.isEmpty())
            return "";

        // Strip the slashes at the joints so the parts are joined by exactly one
        String baseUrl = TmdbConstants.IMAGE_URL;
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        String path = relativeUrl;
        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        List<String> parts = Arrays.asList(
                baseUrl,
                size,
                path
        );

        return parts.stream().collect(Collectors.joining("/"));
    }


}
