package com.dalvitro.cinematics.preference;

import h.a;
import h.h.e_2;

import java.util.List;

final class ZipClearFunc<T, R> implements e_2 {
	/**
	 * The incoming value is ignored. The zip always uses the list given at construction.
	 */
	public final a<Boolean> call(Boolean it) {
		return a.b(observables, TrueResultFunc.INSTANCE);
	}

	@Override
	public Object call(Object o) {
		return call((Boolean) o);
	}

    ZipClearFunc(List observables) {
        this.observables = observables;
    }

    final List observables;
}
