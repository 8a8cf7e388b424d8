/*
 * Handles a failed list load by showing the loading-error toast and closing the progress dialog,
 * which was built non-cancelable and would otherwise stay open.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import rx.functions.Action1

class AccountListsErrorHandler(private val listener: AddToListClickListener,
                               private val dialog: MaterialDialog) : Action1<Throwable> {
    override fun call(t: Throwable?) {
        Toast.makeText(listener.activity, listener.activity.getString(R.string.List_Loading_Error),
                Toast.LENGTH_LONG).show()
        dialog.dismiss()
    }
}
