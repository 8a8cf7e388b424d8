/*
 * A PagedResults whose items are Actor entries; it adds no members of its own.
 */
package com.dalvitro.cinematics.tmdb.models;

public final class ActorResults extends PagedResults<Actor> {
}
