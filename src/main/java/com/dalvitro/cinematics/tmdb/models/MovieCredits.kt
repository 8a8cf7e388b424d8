/*
 * Gson model for a movie's cast and crew; each list defaults to empty.
 */
package com.dalvitro.cinematics.tmdb.models

import com.google.gson.annotations.SerializedName

class MovieCredits {
    @SerializedName("cast")
    var actors: List<Actor> = emptyList()
    @SerializedName("crew")
    var crew: List<Crew> = emptyList()
}
