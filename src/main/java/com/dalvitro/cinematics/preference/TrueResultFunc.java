package com.dalvitro.cinematics.preference;

import rx.functions.FuncN;

// Combines the results of the zipped clearing tasks into a single true
final class TrueResultFunc<R> implements FuncN {
	/**
	 * Arguments are ignored. The result is true for any number of results, even zero.
	 */
	@Override
	public Object call(Object[] args) {
        return returnTrue(args);
	}

	public final boolean returnTrue(Object[] args) {
		return true;
    }

	public static final TrueResultFunc INSTANCE = new TrueResultFunc();
}
