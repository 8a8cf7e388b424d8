/*
 * Turns the positions checked in the list picker into list ids and hands them, with the dialog, to
 * the activity's addItemToLists. Each position indexes lists directly because the picker items
 * were built from lists in order. The method always returns true.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.tmdb.models.AccountList

class ListSelectionCallback(private val callback: AccountListsCallback,
                            private val lists: List<AccountList>) : MaterialDialog.ListCallbackMultiChoice {
    override fun onSelection(dialog: MaterialDialog, which: Array<Int>?, text: Array<CharSequence>?): Boolean {
        callback.listener.activity.addItemToLists(which!!.map {
            lists[it].id
        }.toList(), dialog)
        return true
    }
}
