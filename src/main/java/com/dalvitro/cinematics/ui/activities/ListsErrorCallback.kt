/*
 * Error action for the account-lists request that shows a long toast with the list-loading error
 * text.
 */
package com.dalvitro.cinematics.ui.activities

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import rx.functions.Action1

class ListsErrorCallback(private val clickListener: AddToListClickListener, private val dialog: MaterialDialog) : Action1<Throwable> {
    override fun call(item: Throwable?) {
        Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.List_Loading_Error), Toast.LENGTH_LONG).show()
        // The loading dialog was built non-cancelable, so only this dismiss clears it after a
        // failure.
        dialog.dismiss()
    }
}
