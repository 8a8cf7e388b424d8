package com.dalvitro.cinematics.preference;

import com.afollestad.materialdialogs.f_2;

import h.h.b_2;

final class DismissAction<T> implements b_2<Boolean> {
	/**
	 * The value is ignored. Dismisses the dialog given at construction.
	 */
	@Override
	public final void call(Boolean it) {
		dialog.dismiss();
	}

	DismissAction(f_2 dialog) {
		this.dialog = dialog;
	}



	final f_2 dialog;
}
