/*
 * Holds a RatingResult and RottenMovie pair through a WeakReference, so ratings.get() may return
 * null once the pair is collected.
 */
package com.dalvitro.cinematics.ui.movie

import androidx.core.util.Pair
import com.dalvitro.cinematics.imdb.models.RatingResult
import com.dalvitro.cinematics.tomater.models.RottenMovie
import java.lang.ref.WeakReference

class MovieRatingsViewItem(ratings : Pair<RatingResult, RottenMovie>) {
    var ratings = WeakReference(ratings)
}
