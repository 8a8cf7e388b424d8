package com.dalvitro.cinematics.ui.activities

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Stateless singleton for buttons that need a callback but no action.
 */
object NoOpDialogCallback : MaterialDialog.SingleButtonCallback {

    /**
     * Called when a button is pressed.
     *
     * @param dialog The [MaterialDialog].
     * @param which  The [DialogAction] pressed.
     */
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        //Empty implementation, does nothing
    }
}
