/*
 * Exposes the five child views of an episode row to the code that fills it, each found by resource
 * id inside the holder's item view. Each view is bound through a kotterknife delegate, and each
 * getter reads its delegate with the matching KProperty from the static table, then casts the
 * result to the widget type. The lookup happens when a getter is first called, not when the holder
 * is built.
 */
package com.dalvitro.cinematics.ui.tvshow.holders;

import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

/**
 * Represents a ViewHolder used to show the view for a TV Show Episode.
 */
public final class TVShowEpisodeViewHolder extends BaseViewHolder {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * The number text view.
     */
    private final kotlin.properties.ReadOnlyProperty number$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.episode_number);

    /**
     * The episode thumbnail.
     */
    private final kotlin.properties.ReadOnlyProperty image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.episode_image);

    /**
     * The episode title.
     */
    private final kotlin.properties.ReadOnlyProperty title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.episode_name);

    /**
     * The episode overview.
     */
    private final kotlin.properties.ReadOnlyProperty overview$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.episode_overview);

    /**
     * Additional information about the episode.
     */
    private final kotlin.properties.ReadOnlyProperty additional$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.episode_additional);


    static {
        // The array size must equal the number of delegate fields, and each slot pairs a property
        // name with its getter signature so the delegate can name the property if its view is not
        // found.
        KProperty[] properties = new KProperty[5];
        PropertyReference1Impl numberProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TVShowEpisodeViewHolder.class), "number", "getNumber()Landroid/widget/TextView;");
        Reflection.property1(numberProperty);
        properties[0] = numberProperty;
        PropertyReference1Impl imageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TVShowEpisodeViewHolder.class), "image",
                "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        Reflection.property1(imageProperty);
        properties[1] = imageProperty;
        PropertyReference1Impl titleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TVShowEpisodeViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        Reflection.property1(titleProperty);
        properties[2] = titleProperty;
        PropertyReference1Impl overviewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TVShowEpisodeViewHolder.class), "overview", "getOverview()Landroid/widget/TextView;");
        Reflection.property1(overviewProperty);
        properties[3] = overviewProperty;
        PropertyReference1Impl additionalProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TVShowEpisodeViewHolder.class), "additional", "getAdditional()Landroid/widget/TextView;");
        Reflection.property1(additionalProperty);
        properties[4] = additionalProperty;
        $$delegatedProperties = properties;
    }


    /**
     * Constructor of the TVShowEpisodeViewHolder.
     *
     * @param itemView the view for the holder.
     */
    public TVShowEpisodeViewHolder(final View itemView) {
        // The field initializers that create the delegates run after this call returns and only
        // capture this holder and an id, so no view is looked up yet.
        super(itemView);
    }


    /**
     * Index 4 is the slot filled for "additional" in the static block, so using another index
     * would hand the delegate the wrong property.
     */
    public final TextView getAdditional() {
        return (TextView) this.additional$delegate.getValue(this, $$delegatedProperties[4]);
    }


    /**
     * The cast assumes the episode_image view in the inflated layout is a UrlImageView; any other
     * class gives a ClassCastException on first access.
     */
    public final UrlImageView getImage() {
        return (UrlImageView) this.image$delegate.getValue(this, $$delegatedProperties[1]);
    }


    /**
     * Index 0, like the other getters' indices, follows declaration order: number, image, title,
     * overview, additional.
     */
    public final TextView getNumber() {
        return (TextView) this.number$delegate.getValue(this, $$delegatedProperties[0]);
    }


    public final TextView getOverview() {
        return (TextView) this.overview$delegate.getValue(this, $$delegatedProperties[3]);
    }


    public final TextView getTitle() {
        return (TextView) this.title$delegate.getValue(this, $$delegatedProperties[2]);
    }
}
