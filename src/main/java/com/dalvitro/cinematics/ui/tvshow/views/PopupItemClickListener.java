/*
 * Routes a popup menu click to the binder's favorite or watchlist update, passing the inverse of
 * the item's current checked state so each click toggles it.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dalvitro.cinematics.R;

public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final PopupShowAction action;

    PopupItemClickListener(PopupShowAction pShowAction) {
        this.action = pShowAction;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {

        // A null item yields a null id, which matches neither branch.
        Integer itemId = menuItem != null ? menuItem.getItemId() : null;

        if (itemId != null && itemId == R.id.edit_favorite) {
            this.action.binder.setFavorite(this.action.viewHolder, menuItem,
                    !menuItem.isChecked(), this.action.viewItem);
        } else if (itemId != null && itemId == R.id.edit_watchlist) {
            this.action.binder.setWatchlist(this.action.viewHolder, menuItem,
                    !menuItem.isChecked(), this.action.viewItem);
        }

        // Returning false reports the click as not consumed.
        return false;
    }

}
