package com.dalvitro.cinematics.ui.items

import com.dalvitro.cinematics.tmdb.models.Trailer

/**
 * Wrapper class for a list of trailers.
 */
data class TrailersListViewItem(
    val Trailers: List<Trailer> = emptyList<Trailer>()
)
