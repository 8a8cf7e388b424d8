package com.dalvitro.cinematics.ui.movie

import android.view.MenuItem
import com.dalvitro.cinematics.tmdb.models.Status
import h.h.b_2

internal class WatchlistCheckAction(private val menuItem: MenuItem,
                                   val checked: Boolean) : b_2<Status> {
    /**
     * Applies the requested watchlist state to the check mark; the status is not read.
     */
    override fun call(status: Status) {
        menuItem.isChecked = checked
    }

}
