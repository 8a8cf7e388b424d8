package com.dalvitro.cinematics.ui.tvshow.holders;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowRatingsView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

/**
 * View holder for the TV show ratings view.
 */
public final class TVShowRatingsViewHolder extends BaseViewHolder {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * The container view.
     */
    private final kotlin.properties.ReadOnlyProperty container$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.ratings_container);


    static {
        // There is a single slot for container. getContainer reads index 0, so the array length
        // and that index must change together when a field is added.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl containerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TVShowRatingsViewHolder.class), "container",
                "getContainer()Lcom/dalvitro/cinematics/ui/tvshow/views/TVShowRatingsView;");
        Reflection.property1(containerProperty);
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
        return (TVShowRatingsView) this.container$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
