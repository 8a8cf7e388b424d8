/*
 * Gson model of a movie's backdrop and poster images, with a helper that turns a chosen path plus
 * the poster paths into full image URLs.
 */
package com.dalvitro.cinematics.tmdb.models

import com.google.gson.annotations.SerializedName
import com.dalvitro.cinematics.utils.ImageUrlBuilder
import com.dalvitro.cinematics.util.StringUtils

class MovieImages {
    @SerializedName("backdrops")
    var backdrops: List<MovieImage> = emptyList()
    @SerializedName("posters")
    var posters: List<MovieImage> = emptyList()

    /**
     * Puts path first, then every poster path that differs from it, drops entries
     * StringUtils.isNullOrEmpty flags, and builds a URL of the given size for each. For example,
     * path a with posters a and b gives URLs for a then b. Backdrops are never included.
     */
    fun imagePaths(size: String, path: String?): List<String> {
        val images = mutableListOf(path)
        images.addAll(posters.filter { image -> image.path != path }.map { image -> image.path })
        return images.filter { !StringUtils.isNullOrEmpty(it) }.map { path -> ImageUrlBuilder.buildUrl(size, path) }
    }
}
