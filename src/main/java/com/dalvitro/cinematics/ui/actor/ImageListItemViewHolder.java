/*
 * Exposes the view with id actor_image in an image-list row as an AspectRatioImageViewPoster,
 * through a single delegate bound to the item view.
 */
package com.dalvitro.cinematics.ui.actor;

import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.AspectRatioImageViewPoster;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotterknife.ButterKnifeKt;

public final class ImageListItemViewHolder extends BaseViewHolder {

    /**
     * Metadata handed to the delegate on every read. Index 0 must stay matched to image.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageListItemViewHolder.class), "image",
            "getImage()Lcom/dalvitro/cinematics/ui/views/AspectRatioImageViewPoster;"))};

    private final ReadOnlyProperty image$delegate = ButterKnifeKt.bindView(this, R.id.actor_image);

    public ImageListItemViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    public final AspectRatioImageViewPoster getImage() {
        // The cast throws if the layout's view at actor_image is of another type, for example the
        // circular image type the cast-list holder uses for the same id name.
        return (AspectRatioImageViewPoster) this.image$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
