/*
 * Runs on each popout click: builds a popup anchored to the popout, lets the binder preset
 * favorite and watchlist checks, and routes item clicks back to this action's binder, holder and
 * item.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.PopupMenu;

import com.dalvitro.cinematics.R;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class PopupShowAction<T> implements Action1<Void> {
    final TvShowGridListItemViewBinder binder;
    final TvShowGridItemViewHolder viewHolder;
    final TvShowListViewItem viewItem;

    PopupShowAction(final TvShowGridListItemViewBinder binder,
                    final TvShowGridItemViewHolder viewHolder,
                    final TvShowListViewItem viewItem) {
        this.binder = binder;
        this.viewHolder = viewHolder;
        this.viewItem = viewItem;
    }

    @Override
    public final void call(Void aVoid) {
        Context context = this.binder.context;

        // A missing context is reported as a null pointer exception before any menu is built.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        PopupMenu popup = new PopupMenu(context, viewHolder.getPopout(), Gravity.RIGHT);

        popup.inflate(R.menu.title_list_item_edit);

        // Must run after inflation, since the items are looked up in the inflated menu.
        this.binder.initialState(popup.getMenu().findItem(R.id.edit_favorite),
                popup.getMenu().findItem(R.id.edit_watchlist), this.viewItem);

        popup.setOnMenuItemClickListener(new PopupItemClickListener(this));

        popup.show();
    }
}
