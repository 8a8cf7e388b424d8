/*
 * Binds a row for an upcoming title. It first delegates the shared binding to the base binder's
 * onBindView, then fills the additional text view with the item's release date, which
 * TimeFormatter.formatRelativeTime formats as time relative to now.
 */
package com.dalvitro.cinematics.ui.movie;

import android.content.Context;
import android.widget.TextView;

import com.dalvitro.cinematics.ui.items.TitleListViewItem;
import com.dalvitro.cinematics.util.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class MovieListItemUpcomingViewBinder extends BaseTitleViewBinder {
    public MovieListItemUpcomingViewBinder(Context context, Class<TitleListViewItem> cls, Class<TitleListItemViewHolder> cls2, int i2) {
        super(context, cls, cls2, i2);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cls, "titleClass");
        Intrinsics.checkParameterIsNotNull(cls2, "cls");
    }

    @Override
    public void onBindViewHolder(TitleListItemViewHolder titleListItemViewHolder, TitleListViewItem titleListViewItem, int i2) {
        Intrinsics.checkParameterIsNotNull(titleListItemViewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(titleListViewItem, "viewItem");
        onBindView(titleListItemViewHolder, titleListViewItem, i2);
        // The additional view is optional in the holder; when it is absent, the release date is
        // simply not shown.
        TextView additional = titleListItemViewHolder.getAdditional();
        if (additional != null) {
            additional.setText(TimeFormatter.formatRelativeTime(titleListViewItem.getReleaseDate()));
        }
    }
}
