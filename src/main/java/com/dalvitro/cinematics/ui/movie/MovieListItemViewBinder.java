/*
 * Binds a TitleListViewItem into a TitleListItemViewHolder by passing the holder, item and
 * position unchanged to the base class's onBindView, adding no view logic of its own.
 */
package com.dalvitro.cinematics.ui.movie;

import android.content.Context;

import com.dalvitro.cinematics.ui.items.TitleListViewItem;

public final class MovieListItemViewBinder extends BaseTitleViewBinder {

    public MovieListItemViewBinder(Context context, Class<TitleListViewItem> titleClass, Class<TitleListItemViewHolder> cls, int layoutRes) {
        super(context, titleClass, cls, layoutRes);
    }

    @Override
    public void onBindViewHolder(TitleListItemViewHolder viewHolder, TitleListViewItem viewItem, int position) {
        super.onBindView(viewHolder, viewItem, position);
    }
}
