package com.dalvitro.cinematics.ui.tvshow.activities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import h.m.c_2
import rx.android.c.a

class AddToListClickListener(val activity: TvShowDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.actionMenu.j(true)

        val dialog = MaterialDialog.Builder(activity)
                .B(R.string.List_Loading)
                .e(R.string.PleaseWait)
                .c(false)
                .y(true, 0)
                .b()
        // The success handler and the error handler both dismiss this dialog.
        dialog.show()

        val queryParams = LanguageQueryMap(this)

        // Needs a signed-in account: account!! throws before any request is made if it is null.
        activity.tmdbService
                .accountLists(1, activity.userManager.account!!.id, "Bearer ${activity.userManager.accessToken}", queryParams)
                .V(c_2.b())
                .G(AccountListsExtractor)
                .I(a.a())
                .U(AccountListsCallback(this, dialog), AccountListsErrorHandler(this, dialog))
    }
}
