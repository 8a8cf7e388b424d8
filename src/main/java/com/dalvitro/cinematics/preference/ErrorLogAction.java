package com.dalvitro.cinematics.preference;

import com.afollestad.materialdialogs.MaterialDialog;

import rx.functions.Action1;

final class ErrorLogAction<T> implements Action1<Throwable> {
	/**
	 * The error is read and dropped. Dismisses the dialog given at construction, so a failed clear
	 * does not leave it on screen.
	 */
	@Override
	public final void call(Throwable error) {
		error.getMessage();
		dialog.dismiss();
	}

	ErrorLogAction(MaterialDialog dialog) {
		this.dialog = dialog;
	}

	final MaterialDialog dialog;
}
