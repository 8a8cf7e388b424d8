/*
 * Converts the positions checked in the multi-choice dialog into account list IDs and hands them,
 * with the dialog, to the activity's addItemToLists.
 */
package com.dalvitro.cinematics.ui.activities

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.tmdb.models.AccountList

class ListSelectionListener(private val callback: ListsLoadedCallback, private val lists: List<AccountList>) : MaterialDialog.ListCallbackMultiChoice {

    override fun onSelection(dialog: MaterialDialog, which: Array<Int>?, text: Array<CharSequence>?): Boolean {
        val selectedLists: MutableList<Int> = mutableListOf()

        // Each entry indexes into lists, so index 2 picks lists[2].id; a null array throws.
        for (index in which!!) {
            selectedLists.add(lists[index].id)
        }

        callback.clickListener.activity.addItemToLists(selectedLists.toList(), dialog)
        return true
    }
}
