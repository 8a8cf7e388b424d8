/*
 * Applies a checked flag, fixed at construction, to a menu item each time a status is emitted.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import android.view.MenuItem;

import com.dalvitro.cinematics.tmdb.models.Status;

import rx.functions.Action1;

final class WatchlistCheckedAction<T> implements Action1<Status> {

    final MenuItem menuItem;
    final boolean checked;

    WatchlistCheckedAction(MenuItem menuItem, boolean checked) {
        this.menuItem = menuItem;
        this.checked = checked;
    }

    @Override
    public final void call(final Status s) {
        // The status itself is never read.
        menuItem.setChecked(checked);
    }
}
