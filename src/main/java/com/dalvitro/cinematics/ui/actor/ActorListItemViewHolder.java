/*
 * Exposes a cast-list row's three child views, the circular image, the name text and the character
 * text, each through its own delegate bound by id to the item view. The list binder reads all
 * three on every bind.
 */
package com.dalvitro.cinematics.ui.actor;

import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.CharacterTextView;
import com.dalvitro.cinematics.ui.views.CircleUrlImageView;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotterknife.ButterKnifeKt;

public final class ActorListItemViewHolder extends BaseViewHolder {

    /**
     * The metadata order is image, actorName, actorCharacter. Each getter passes its own index, so
     * reordering this array means changing the getters' indices too.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActorListItemViewHolder.class), "image",
            "getImage()Lcom/dalvitro/cinematics/ui/views/CircleUrlImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActorListItemViewHolder.class), "actorName", "getActorName()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActorListItemViewHolder.class), "actorCharacter", "getActorCharacter()Lcom/dalvitro/cinematics/ui/views/CharacterTextView;"))};

    /**
     * Each delegate is tied to one id: actor_character, actor_name and actor_image.
     */
    private final ReadOnlyProperty actorCharacter$delegate = ButterKnifeKt.bindView(this, R.id.actor_character);
    private final ReadOnlyProperty actorName$delegate = ButterKnifeKt.bindView(this, R.id.actor_name);
    private final ReadOnlyProperty image$delegate = ButterKnifeKt.bindView(this, R.id.actor_image);

    public ActorListItemViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    /**
     * Index 2 matches actorCharacter in the metadata array.
     */
    public final CharacterTextView getActorCharacter() {
        return (CharacterTextView) this.actorCharacter$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Index 1 matches actorName.
     */
    public final TextView getActorName() {
        return (TextView) this.actorName$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Index 0 matches image. ImageListItemViewHolder reads the same id name but casts it to a
     * different view type.
     */
    public final CircleUrlImageView getImage() {
        return (CircleUrlImageView) this.image$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
