package com.dalvitro.cinematics.ui.tvshow.holders;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowRatingsView;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * View holder for the TV show ratings view.
 */
public final class TVShowRatingsViewHolder extends a {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final f_2[] $$delegatedProperties;

    /**
     * The container view.
     */
    private final d.l.a container$delegate = kotterknife.a.i(this, R.id.ratings_container);


    static {
        // There is a single slot for container. getContainer reads index 0, so the array length
        // and that index must change together when a field is added.
        f_2[] properties = new f_2[1];
        l containerProperty = new l(o.b(TVShowRatingsViewHolder.class), "container",
                "getContainer()Lcom/dalvitro/cinematics/ui/tvshow/views/TVShowRatingsView;");
        o.c(containerProperty);
        properties[0] = containerProperty;
        $$delegatedProperties = properties;
    }


    /**
     * Constructor of the holder.
     *
     * @param itemView the view used by the holder.
     */
    public TVShowRatingsViewHolder(final View itemView) {
        super(itemView);
    }


    /**
     * The cast requires the view under ratings_container to be a TVShowRatingsView.
     */
    public final TVShowRatingsView getContainer() {
        return (TVShowRatingsView) this.container$delegate.a(this, $$delegatedProperties[0]);
    }
}
