/*
 * Sets a menu item's checked state to the value fixed at construction once a watchlist request
 * emits a Status.
 */
package com.dalvitro.cinematics.ui.movie

import android.view.MenuItem
import com.dalvitro.cinematics.tmdb.models.Status
import rx.functions.Action1

internal class WatchlistCheckAction(private val menuItem: MenuItem,
                                   val checked: Boolean) : Action1<Status> {
    override fun call(status: Status) {
        menuItem.isChecked = checked
    }

}
