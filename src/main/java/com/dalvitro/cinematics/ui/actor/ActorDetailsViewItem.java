/*
 * Wraps a single Actor as the model type the details binder is registered for. The actor can be
 * swapped, but both the constructor and the setter reject null.
 */
package com.dalvitro.cinematics.ui.actor;

import com.dalvitro.cinematics.tmdb.models.Actor;

import kotlin.jvm.internal.Intrinsics;

public final class ActorDetailsViewItem {
    private Actor actor;

    public ActorDetailsViewItem(Actor actor) {
        Intrinsics.checkParameterIsNotNull(actor, "actor");
        this.actor = actor;
    }

    public final Actor getActor() {
        return this.actor;
    }

    public final void setActor(Actor actor) {
        Intrinsics.checkParameterIsNotNull(actor, "<set-?>");
        this.actor = actor;
    }
}
