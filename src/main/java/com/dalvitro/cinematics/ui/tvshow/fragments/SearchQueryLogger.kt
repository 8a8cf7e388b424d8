/*
 * Rx callback run with each search string, shared through a single companion instance.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import rx.functions.Action1

internal class SearchQueryLogger : Action1<String> {

  override fun call(s: String) {
    val message = "Search: $s"
  }

  companion object {
    val instance = SearchQueryLogger()
  }
}
