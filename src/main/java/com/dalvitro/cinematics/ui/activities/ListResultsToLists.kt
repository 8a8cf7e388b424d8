/*
 * Map step for the account-lists request that unwraps ListResults into its results list.
 */
package com.dalvitro.cinematics.ui.activities

import com.dalvitro.cinematics.tmdb.models.AccountList
import com.dalvitro.cinematics.tmdb.models.ListResults
import rx.functions.Func1

object ListResultsToLists : Func1<ListResults, List<AccountList>> {
    override fun call(item: ListResults?): List<AccountList> {
        // A null item throws here.
        return item!!.results
    }

}
