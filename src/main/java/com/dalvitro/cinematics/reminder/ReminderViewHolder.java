package com.dalvitro.cinematics.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * Holds a reminder row's views. Each is bound through kotterknife to its resource id.
 */
public final class ReminderViewHolder extends a {
    static final f_2[] $$delegatedProperties;

    private final d.l.a image$delegate = kotterknife.a.i(this, R.id.image);
    private final d.l.a title$delegate = kotterknife.a.i(this, R.id.title);
    private final d.l.a date$delegate = kotterknife.a.i(this, R.id.date);
    private final d.l.a remove$delegate = kotterknife.a.i(this, R.id.remove);
    private final d.l.a type$delegate = kotterknife.a.i(this, R.id.reminder_type);

    static {
        f_2[] properties = new f_2[5];
        // The name and signature strings must match the getter's name and return type, e.g.
        // getImage returning UrlImageView.
        l imageProperty = new l(o.b(ReminderViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        o.c(imageProperty);
        properties[0] = imageProperty;
        l titleProperty = new l(o.b(ReminderViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        o.c(titleProperty);
        properties[1] = titleProperty;
        l dateProperty = new l(o.b(ReminderViewHolder.class), "date", "getDate()Landroidx/appcompat/widget/AppCompatTextView;");
        o.c(dateProperty);
        properties[2] = dateProperty;
        l removeProperty = new l(o.b(ReminderViewHolder.class), "remove", "getRemove()Landroid/widget/ImageView;");
        o.c(removeProperty);
        properties[3] = removeProperty;
        l typeProperty = new l(o.b(ReminderViewHolder.class), "type", "getType()Landroid/widget/TextView;");
        o.c(typeProperty);
        properties[4] = typeProperty;
        $$delegatedProperties = properties;
    }

    public final UrlImageView getImage() {
        // The view under R.id.image must be a UrlImageView, or this cast throws
        // ClassCastException. The other getters cast the same way.
        return (UrlImageView)this.image$delegate.a(this, $$delegatedProperties[0]);
    }

    public final TextView getTitle() {
        return (TextView)this.title$delegate.a(this, $$delegatedProperties[1]);
    }

    public final AppCompatTextView getDate() {
        return (AppCompatTextView)this.date$delegate.a(this, $$delegatedProperties[2]);
    }

    public final ImageView getRemove() {
        return (ImageView)this.remove$delegate.a(this, $$delegatedProperties[3]);
    }

    public final TextView getType() {
        return (TextView)this.type$delegate.a(this, $$delegatedProperties[4]);
    }

    public ReminderViewHolder(View itemView) {
        super(itemView);
    }
}
