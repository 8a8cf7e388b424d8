package com.dalvitro.cinematics.ui.tvshow.activities

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.tmdb.models.ListRequestResponse
import h.h.b_2

class DialogDismisser(private val dialog: MaterialDialog) : b_2<List<ListRequestResponse>> {
    override fun call(response: List<ListRequestResponse>) {
        // The response is not read, so any emission, even an empty list, closes the dialog.
        dialog.dismiss()
    }

}
