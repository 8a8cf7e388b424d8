/*
 * Binds a TvShow into a TVShowDetailsViewHolder by passing the whole item to the holder's details
 * view, which does all the rendering.
 */
package com.dalvitro.cinematics.ui.tvshow.binders;

import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.ui.tvshow.holders.TVShowDetailsViewHolder;

import kotlin.jvm.internal.Intrinsics;

import io.c0nnector.github.least.Binder;

public final class TVShowDetailsBinder extends Binder<TVShowDetailsViewHolder, TvShow> {
    /**
     * Item class, holder class and layout resource go straight to the Binder base.
     */
    public TVShowDetailsBinder(Class<TvShow> tvshowClass, Class<TVShowDetailsViewHolder> cls, int layout) {
        super(tvshowClass, cls, layout);
    }

    @Override
    public void onBindViewHolder(TVShowDetailsViewHolder viewHolder, TvShow viewItem, int position) {
        // Both arguments are checked first, so a null fails here naming the parameter.
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
        viewHolder.getDetailsView().bind(viewItem);
    }
}
