/*
 * RxJava success action that dismisses the given dialog once list request responses arrive,
 * ignoring their contents.
 */
package com.dalvitro.cinematics.ui.activities

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.tmdb.models.ListRequestResponse
import rx.functions.Action1

class DismissOnSuccess(private val dialog: MaterialDialog) : Action1<List<ListRequestResponse>> {
    override fun call(responses: List<ListRequestResponse>) = dialog.dismiss()
}
