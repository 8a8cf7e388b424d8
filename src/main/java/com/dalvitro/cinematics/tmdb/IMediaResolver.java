package com.dalvitro.cinematics.tmdb;

/**
 * Defines methods that resolve the URL's for TMDB images
 * based on their relative URL
 */
public interface IMediaResolver {

    /**
     * Resolve a relative backdrop URL using given quality
     * Valid qualities: "low", "med", "high", "x-high"
     */
    public String resolveBackdropUrl(String relativeUrl, String quality);

    /**
     * Resolve a relative poster URL using given quality
     * Valid qualities: "low", "med", "high", "x-high"
     */
    public String resolvePosterUrl(String relativeUrl, String quality);

    /**
     * Resolve a relative image URL using the given size
     */
    public String resolveUrl(String relativeUrl, String size);

}
