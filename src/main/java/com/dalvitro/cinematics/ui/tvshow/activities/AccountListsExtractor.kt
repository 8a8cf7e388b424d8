/*
 * Unwraps a ListResults response into its plain list of account lists, used as the map step of the
 * add-to-list request.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import com.dalvitro.cinematics.tmdb.models.AccountList
import com.dalvitro.cinematics.tmdb.models.ListResults
import rx.functions.Func1

object AccountListsExtractor : Func1<ListResults, List<AccountList>> {
    override fun call(t: ListResults): List<AccountList> {
        return t.results
    }
}
