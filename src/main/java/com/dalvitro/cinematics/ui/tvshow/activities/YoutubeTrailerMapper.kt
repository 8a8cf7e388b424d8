/*
 * Rebuilds the show's videos by keeping only YouTube entries, with the site matched
 * case-insensitively. The show's existing entries come first, followed by those from the given
 * videos.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.TvShowVideos
import rx.functions.Func1

class YoutubeTrailerMapper(private val show: TvShow) : Func1<TvShowVideos, TvShow> {
    override fun call(videos: TvShowVideos): TvShow {
        val englishVideos = show.videos!!.results.filter {
            it.site.equals("youtube", true)
        }.toMutableList()
        englishVideos.addAll(videos.results.filter {
            it.site.equals("youtube", true)
        })
        val result = TvShowVideos()
        result.results = englishVideos

        // The passed show is changed in place, and that same instance is returned.
        show.videos = result

        return show
    }
}
