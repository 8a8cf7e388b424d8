package com.dalvitro.cinematics.preference;

import rx.functions.Action1;

final class ErrorLogAction<T> implements Action1<Throwable> {
	@Override
	public final void call(Throwable error) {
		error.getMessage();
	}

	public static final ErrorLogAction INSTANCE = new ErrorLogAction();
}
