package com.dalvitro.cinematics.ui.activities

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.AccountList
import rx.functions.Action1

/**
 * A simple lambda used for creating the necessary dialog that user's can select
 * their lists to add a movie to
 */
class ListsLoadedCallback(val clickListener: AddToListClickListener, private val dialog: MaterialDialog) : Action1<List<AccountList>> {
    /**
     * Called when an item is emitted.
     *
     * @param item the item emitted by the Observable
     */
    override fun call(item: List<AccountList>) {
        // The loading dialog closes first, whether or not any lists came back.
        dialog.dismiss()

        // An empty result shows a toast instead of an empty choice dialog.
        if (item.any()) {
            val builder = MaterialDialog.Builder(clickListener.activity)
            builder.negativeText(R.string.Cancel)
            builder.positiveText(R.string.Ok)

            //Dialog title
            builder.title(String.format(clickListener.activity.resources.getString(R.string.Fab_List_Add_Title), clickListener.activity.movieModelOrNull!!.title))

            //Dialog multi choices and it's IDs
            builder.itemsIds(item.map { it.id }.toIntArray())

            // Labels follow the same item order as the ids, keeping positions aligned for
            // ListSelectionListener.
            builder.items(item.map { String.format(clickListener.activity.resources.getString(R.string.Fab_List_Add_Format), it.name, it.itemCount.toString()) })
            // No items are preselected.
            builder.itemsCallbackMultiChoice(null, ListSelectionListener(this, item))

            builder.show()
        } else {
            Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.List_No_Lists), Toast.LENGTH_LONG).show()
        }
    }
}
