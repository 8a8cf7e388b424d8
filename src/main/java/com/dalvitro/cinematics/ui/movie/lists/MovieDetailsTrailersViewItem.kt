package com.dalvitro.cinematics.ui.movie.lists

import com.dalvitro.cinematics.tmdb.models.Trailer

/**
 * View item to render trailers list
 */
data class MovieDetailsTrailersViewItem(val Trailers: List<Trailer> = emptyList())
