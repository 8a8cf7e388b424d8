/*
 * Sets a menu item's checked state to the fixed value given at construction whenever a status
 * arrives, ignoring the status itself; it marks the favorite popup item after a successful
 * request.
 */
package com.dalvitro.cinematics.ui.movie;

import android.view.MenuItem;

import com.dalvitro.cinematics.tmdb.models.Status;

import rx.functions.Action1;

final class FavoriteCheckedSetter<T> implements Action1<Status> {
    final boolean checked;
    final MenuItem item;

    FavoriteCheckedSetter(MenuItem menuItem, boolean z) {
        item = menuItem;
        checked = z;
    }

    @Override // rx.functions.Action1
    public final void call(Status status) {
        item.setChecked(checked);
    }
}
