/*
 * Holds the two views of a "view more" row: a circular image and a title. Each is found by id
 * through a kotterknife delegate when its getter is first called, and then reused. The static
 * array of property references links each getter to its delegate by index.
 */
package com.dalvitro.cinematics.ui.viewmore;

import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.CircleUrlImageView;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewMoreViewHolder extends BaseViewHolder {


    /**
     * Required binding: if the row layout has no R.id.image, getImage throws instead of returning
     * null. ViewMoreBinder calls this getter on every bind.
     */
    private final ReadOnlyProperty image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.image);

    public final CircleUrlImageView getImage() {
        return (CircleUrlImageView)image$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Also required, so every layout used with this holder must contain R.id.title as a TextView.
     */
    private final ReadOnlyProperty title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title);

    public final TextView getTitle() {
        return (TextView)title$delegate.getValue(this, $$delegatedProperties[1]);
    }

    // Property references passed to the view delegates, indexed as used by the getters.
    static final KProperty[] $$delegatedProperties;

    static {
        // The array size of two must equal the number of delegates; index 0 serves getImage and
        // index 1 serves getTitle.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl image = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewMoreViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/CircleUrlImageView;");
        Reflection.property1(image);
        properties[0] = image;
        PropertyReference1Impl title = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewMoreViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        Reflection.property1(title);
        properties[1] = title;
        $$delegatedProperties = properties;
    }

    public ViewMoreViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
