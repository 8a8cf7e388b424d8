package com.dalvitro.cinematics.ui.movie

import android.view.MenuItem

import com.dalvitro.cinematics.tmdb.models.Status

import rx.functions.Action1

/**
 * Action to set the checked state of a menu item.
 */
internal class CheckFavoriteMenuItemAction(private val menuItem: MenuItem,
                                           private val favorite: Boolean) : Action1<Status> {
    override fun call(status: Status?) {
        // Sets the check mark to the requested state. The status value is never read.
        menuItem.isChecked = favorite
    }
}
