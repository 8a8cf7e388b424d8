/*
 * Exposes the child view with id actor_details_container as an ActorDetailsView, through a
 * property delegate bound to this holder's item view.
 */
package com.dalvitro.cinematics.ui.actor;

import android.view.View;

import com.dalvitro.cinematics.R;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotterknife.ButterKnifeKt;

public final class ActorDetailsViewHolder extends BaseViewHolder {

    /**
     * Metadata handed to the delegate on every read. Index 0 must stay matched to
     * actorDetailsView.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActorDetailsViewHolder.class), "actorDetailsView",
            "getActorDetailsView()Lcom/dalvitro/cinematics/ui/actor/ActorDetailsView;"))};

    private final ReadOnlyProperty actorDetailsView$delegate = ButterKnifeKt.bindView(this, R.id.actor_details_container);

    public ActorDetailsViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    public final ActorDetailsView getActorDetailsView() {
        // Each call goes through the delegate. The cast throws if the view at that id is of
        // another type.
        return (ActorDetailsView) this.actorDetailsView$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
