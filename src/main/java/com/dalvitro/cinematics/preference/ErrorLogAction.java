package com.dalvitro.cinematics.preference;

import h.h.b_2;

final class ErrorLogAction<T> implements b_2<Throwable> {
	@Override
	public final void call(Throwable error) {
		error.getMessage();
	}

	public static final ErrorLogAction INSTANCE = new ErrorLogAction();
}
