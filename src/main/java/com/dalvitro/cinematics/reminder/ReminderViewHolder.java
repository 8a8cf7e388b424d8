/*
 * Holds the views of one reminder row: an image, title, date, remove button and type label, each
 * looked up by resource id in the row view. Each view is bound through a kotterknife delegate, and
 * each getter reads its delegate with the matching KProperty from the static array, then casts the
 * result to its view type. Array slot and delegate must stay paired, from index 0 for the image
 * through index 4 for the type.
 */
package com.dalvitro.cinematics.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class ReminderViewHolder extends BaseViewHolder {
    /**
     * Property references for the five delegates, filled once by the static block; the index a
     * getter uses must match the slot holding its property.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * bindView finds the view by id on first read and keeps it, so a missing id surfaces only when
     * the getter is called.
     */
    private final kotlin.properties.ReadOnlyProperty image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.image);
    private final kotlin.properties.ReadOnlyProperty title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title);
    private final kotlin.properties.ReadOnlyProperty date$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.date);
    private final kotlin.properties.ReadOnlyProperty remove$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.remove);
    private final kotlin.properties.ReadOnlyProperty type$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.reminder_type);

    static {
        // Size 5 matches the five delegates; adding a view needs a new slot here and a new index
        // in its getter.
        KProperty[] properties = new KProperty[5];
        PropertyReference1Impl imageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReminderViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        Reflection.property1(imageProperty);
        properties[0] = imageProperty;
        PropertyReference1Impl titleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReminderViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        Reflection.property1(titleProperty);
        properties[1] = titleProperty;
        PropertyReference1Impl dateProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReminderViewHolder.class), "date", "getDate()Landroidx/appcompat/widget/AppCompatTextView;");
        Reflection.property1(dateProperty);
        properties[2] = dateProperty;
        PropertyReference1Impl removeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReminderViewHolder.class), "remove", "getRemove()Landroid/widget/ImageView;");
        Reflection.property1(removeProperty);
        properties[3] = removeProperty;
        PropertyReference1Impl typeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReminderViewHolder.class), "type", "getType()Landroid/widget/TextView;");
        Reflection.property1(typeProperty);
        properties[4] = typeProperty;
        $$delegatedProperties = properties;
    }

    public final UrlImageView getImage() {
        // The cast relies on R.id.image being a UrlImageView in the row layout.
        return (UrlImageView)this.image$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final TextView getTitle() {
        return (TextView)this.title$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final AppCompatTextView getDate() {
        return (AppCompatTextView)this.date$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final ImageView getRemove() {
        return (ImageView)this.remove$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final TextView getType() {
        return (TextView)this.type$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public ReminderViewHolder(View itemView) {
        // itemView is the row that the bindings search for their ids.
        super(itemView);
    }
}
