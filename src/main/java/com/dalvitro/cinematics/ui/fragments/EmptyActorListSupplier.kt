/*
 * Supplies an Rx observable that emits a single empty actor list on each call.
 */
package com.dalvitro.cinematics.ui.fragments

import com.dalvitro.cinematics.tmdb.models.Actor
import rx.Observable
import rx.functions.Func0

object EmptyActorListSupplier : Func0<Observable<List<Actor>>> {
    override fun call(): Observable<List<Actor>> {
        return Observable.just(listOf<Actor>())
    }
}
