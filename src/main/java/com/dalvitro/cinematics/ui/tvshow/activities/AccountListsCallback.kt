/*
 * Takes the user's loaded lists and closes the loading dialog. With at least one list it opens a
 * multi-choice picker; with none it shows a toast asking for a list to be created.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.AccountList
import rx.functions.Action1

class AccountListsCallback(val listener: AddToListClickListener,
                           private val dialog: MaterialDialog) :
        Action1<List<AccountList>> {
    override fun call(lists: List<AccountList>) {
        // The progress dialog is closed first, so it never stays open behind the picker or the
        // toast.
        dialog.dismiss()

        if (lists.isNotEmpty()) {
            val listDialog = MaterialDialog.Builder(listener.activity)
                    .negativeText(R.string.Cancel)
                    .positiveText(R.string.Ok)
                    .title(String.format(listener.activity.resources.getString(R.string.Fab_List_Add_Title), listener.activity.model!!.title))
                    .itemsIds(lists.map {
                        it.id
                    }.toIntArray())
                    .items(lists.map {
                        String.format(listener.activity.resources.getString(R.string.Fab_List_Add_Format), it.name, it.itemCount.toString())
                    })
                    .itemsCallbackMultiChoice(null, ListSelectionCallback(this, lists))
            listDialog.show()
        } else
            Toast.makeText(listener.activity, "No lists found, please create one.", Toast.LENGTH_LONG).show()
    }
}
