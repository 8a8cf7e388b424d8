/*
 * Rx error callback that takes a Throwable, shared through a single companion instance.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import rx.functions.Action1

internal class SearchErrorHandler : Action1<Throwable> {

  override fun call(throwable: Throwable) {
    throwable.message
  }

  companion object {
    val instance = SearchErrorHandler()
  }
}
