package com.dalvitro.cinematics.ui.tvshow.holders;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowDetailsView;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * View holder for the TV show details view.
 */
public final class TVShowDetailsViewHolder extends a {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final f_2[] $$delegatedProperties;

    /**
     * The container view for the details view.
     */
    private final d.l.a detailsView$delegate = kotterknife.a.i(this, R.id.tvshow_details_container);


    static {
        // The array has one slot per delegated field. getDetailsView reads slot 0, so adding a
        // field means growing the array and giving the new field the next index.
        f_2[] properties = new f_2[1];
        l detailsViewProperty = new l(o.b(TVShowDetailsViewHolder.class), "detailsView",
                "getDetailsView()Lcom/dalvitro/cinematics/ui/tvshow/views/TVShowDetailsView;");
        o.c(detailsViewProperty);
        properties[0] = detailsViewProperty;
        $$delegatedProperties = properties;
    }


    /**
     * Constructor of the ViewHolder.
     *
     * @param itemView the view used by the holder.
     */
    public TVShowDetailsViewHolder(final View itemView) {
        super(itemView);
    }


    /**
     * The cast requires the view under tvshow_details_container to be a TVShowDetailsView; any
     * other type fails with ClassCastException.
     */
    public final TVShowDetailsView getDetailsView() {
        return (TVShowDetailsView) this.detailsView$delegate.a(this, $$delegatedProperties[0]);
    }
}
