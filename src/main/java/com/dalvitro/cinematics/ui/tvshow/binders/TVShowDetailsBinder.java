package com.dalvitro.cinematics.ui.tvshow.binders;

import com.dalvitro.cinematics.tmdb.models.TvShow;
import com.dalvitro.cinematics.ui.tvshow.holders.TVShowDetailsViewHolder;

import d.k.d.i;

import io.c0nnector.github.least.c_2;

public final class TVShowDetailsBinder extends c_2<TVShowDetailsViewHolder, TvShow> {
    public TVShowDetailsBinder(Class<TvShow> tvshowClass, Class<TVShowDetailsViewHolder> cls, int layout) {
        super(tvshowClass, cls, layout);
    }

    @Override
    public void onBindViewHolder(TVShowDetailsViewHolder viewHolder, TvShow viewItem, int position) {
        i.c(viewHolder, "viewHolder");
        i.c(viewItem, "viewItem");
        // Binding is handed entirely to the details view. The position is ignored, so equal shows
        // render identically in any row.
        viewHolder.getDetailsView().bind(viewItem);
    }
}
