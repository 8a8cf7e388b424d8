package com.dalvitro.cinematics.ui.tvshow.activities

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.AccountList
import h.h.b_2

class AccountListsCallback(val listener: AddToListClickListener,
                           private val dialog: MaterialDialog) :
        b_2<List<AccountList>> {
    override fun call(lists: List<AccountList>) {
        // The loading dialog closes first, whether or not any lists came back.
        dialog.dismiss()

        // With no lists there is nothing to pick, so only a toast is shown.
        if (lists.isNotEmpty()) {
            // Building the title throws if activity.model is null.
            val listDialog = MaterialDialog.Builder(listener.activity)
                    .s(R.string.Cancel)
                    .w(R.string.Ok)
                    .C(String.format(listener.activity.resources.getString(R.string.Fab_List_Add_Title), listener.activity.model!!.title))
                    .r(lists.map {
                        it.id
                    }.toIntArray())
                    .n(lists.map {
                        String.format(listener.activity.resources.getString(R.string.Fab_List_Add_Format), it.name, it.itemCount.toString())
                    })
                    .p(null, ListSelectionCallback(this, lists))
            listDialog.z()
        } else
            Toast.makeText(listener.activity, "No lists found, please create one.", Toast.LENGTH_LONG).show()
    }
}
