/*
 * Copies an Actor's id, name, character and poster path into a cast-list row item, and can build a
 * new Actor back from them. ConvertToActor starts from a freshly constructed Actor and overwrites
 * those same four values. Any Actor state those setters don't cover keeps what that constructor
 * gave it.
 */
package com.dalvitro.cinematics.ui.actor;

import com.dalvitro.cinematics.tmdb.models.Actor;

import kotlin.jvm.internal.Intrinsics;

public final class ActorListViewItem {
    private String Character = "";
    private int Id;
    private String Name = "";
    private String PosterPath = "";

    public ActorListViewItem(Actor actor) {
        Intrinsics.checkParameterIsNotNull(actor, "actor");
        this.Id = actor.getId();
        this.Name = actor.getName();
        this.Character = actor.getCharacter();
        this.PosterPath = actor.getPosterPath();
    }

    public final Actor ConvertToActor() {
        // Default-argument constructor: mask 31 leaves all five properties at their defaults
        Actor actor = new Actor(-1, "", 0, "", "");
        // The current field values are copied, so changes made through this item's setters after
        // construction carry into the result. Example: an item built from an actor with id 7, then
        // given setId(9), produces an Actor with id 9.
        actor.setId(this.Id);
        actor.setCharacter(this.Character);
        actor.setPosterPath(this.PosterPath);
        actor.setName(this.Name);
        return actor;
    }

    public final String getCharacter() {
        return this.Character;
    }

    public final int getId() {
        return this.Id;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getPosterPath() {
        return this.PosterPath;
    }

    /**
     * Only this setter rejects null. The name and poster-path setters accept it.
     */
    public final void setCharacter(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.Character = str;
    }

    public final void setId(int i) {
        this.Id = i;
    }

    public final void setName(String str) {
        this.Name = str;
    }

    public final void setPosterPath(String str) {
        this.PosterPath = str;
    }
}
