/*
 * Starts the add-to-list flow on tap: it closes the action menu, shows a non-cancelable progress
 * dialog, and requests page 1 of the account's lists in the user's language. The request runs on
 * the io scheduler and its result is unwrapped. It is then delivered on the main thread to
 * AccountListsCallback or AccountListsErrorHandler, and both of them dismiss the dialog.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class AddToListClickListener(val activity: TvShowDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.actionMenu.close(true)

        val dialog = MaterialDialog.Builder(activity)
                .title(R.string.List_Loading)
                .content(R.string.PleaseWait)
                .cancelable(false)
                .progress(true, 0)
                .build()
        dialog.show()

        val queryParams = LanguageQueryMap(this)

        activity.tmdbService
                .accountLists(1, activity.userManager.account!!.id, "Bearer ${activity.userManager.accessToken}", queryParams)
                .subscribeOn(Schedulers.io())
                .map(AccountListsExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AccountListsCallback(this, dialog), AccountListsErrorHandler(this, dialog))
    }
}
