package com.dalvitro.cinematics.ui.tvshow.holders;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowDetailsView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

/**
 * View holder for the TV show details view.
 */
public final class TVShowDetailsViewHolder extends BaseViewHolder {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * The container view for the details view.
     */
    private final kotlin.properties.ReadOnlyProperty detailsView$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.tvshow_details_container);


    static {
        // The array has one slot per delegated field. getDetailsView reads slot 0, so adding a
        // field means growing the array and giving the new field the next index.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl detailsViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TVShowDetailsViewHolder.class), "detailsView",
                "getDetailsView()Lcom/dalvitro/cinematics/ui/tvshow/views/TVShowDetailsView;");
        Reflection.property1(detailsViewProperty);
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
        return (TVShowDetailsView) this.detailsView$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
