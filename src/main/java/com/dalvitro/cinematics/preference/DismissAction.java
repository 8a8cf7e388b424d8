/*
 * Subscriber callback that closes the dialog it was built with, ignoring the emitted Boolean
 * value.
 */
package com.dalvitro.cinematics.preference;

import com.afollestad.materialdialogs.MaterialDialog;

import rx.functions.Action1;

final class DismissAction<T> implements Action1<Boolean> {
	@Override
	public final void call(Boolean it) {
		dialog.dismiss();
	}

	DismissAction(MaterialDialog dialog) {
		this.dialog = dialog;
	}



	final MaterialDialog dialog;
}
