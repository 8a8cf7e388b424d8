package com.dalvitro.cinematics.utils

import com.dalvitro.cinematics.tmdb.TmdbImageUrlProvider

/**
 * Builds image URLs on the TMDb image server from a size (e.g. "w185") and an image path.
 */
object ImageUrlBuilder {
    private val provider = TmdbImageUrlProvider()

    /**
     * An empty or null path gives an empty string.
     */
    @JvmStatic
    fun buildUrl(size: String, path: String?): String = provider.buildUrl(path, size)
}
