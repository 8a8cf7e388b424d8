package com.dalvitro.cinematics.preference;

import h.h.i;

// Combines the results of the zipped clearing tasks into a single true
final class TrueResultFunc<R> implements i<R> {
	/**
	 * Arguments are ignored. The result is true for any number of results, even zero.
	 */
	@Override
	public Object a(Object[] args) {
        return returnTrue(args);
	}

	public final boolean returnTrue(Object[] args) {
		return true;
    }

	public static final TrueResultFunc INSTANCE = new TrueResultFunc();
}
