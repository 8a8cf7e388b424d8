package com.dalvitro.cinematics.ui.activities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Used for adding a movie click listener to the button in the movie details
 */
class AddToListClickListener(val activity: MovieDetailsActivity) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        activity.actionMenu.close(true)

        //Builds the dialog to let user know that the lists are loading
        val builder = MaterialDialog.Builder(activity)
        builder.title(R.string.List_Loading)
        builder.content(R.string.PleaseWait)
        // Not cancelable, so only the success or error callback dismisses it.
        builder.cancelable(false)
        builder.progress(true, 0)

        val dialog = builder.build()
        dialog.show()

        //Builds the params for language
        val params = UserLanguageParams(this)

        /* Builds a rxjava request in order to get the account's lists from TMDB. */
        val request = activity.tmdbService.accountLists(1, activity.userManager.account!!.id, "Bearer ${activity.userManager.accessToken}", params)
        // Unsubscribes with the activity lifecycle; fetching runs on io, callbacks on the main
        // thread so they can show dialogs and toasts. A missing account throws before this.
        request
                .bindToLifecycle(activity)
                .subscribeOn(Schedulers.io())
                .map(ListResultsToLists)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListsLoadedCallback(this, dialog), ListsErrorCallback(this, dialog))
    }
}
