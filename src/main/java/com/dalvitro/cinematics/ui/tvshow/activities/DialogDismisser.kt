/*
 * Closes the given dialog once the list-request responses arrive; the responses themselves are not
 * read.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.tmdb.models.ListRequestResponse
import rx.functions.Action1

class DialogDismisser(private val dialog: MaterialDialog) : Action1<List<ListRequestResponse>> {
    override fun call(response: List<ListRequestResponse>) {
        dialog.dismiss()
    }

}
