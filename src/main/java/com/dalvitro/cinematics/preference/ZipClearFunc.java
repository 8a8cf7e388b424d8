/*
 * Maps the trigger value to combineLatest over the stored Observables, which emits TRUE once every
 * source has emitted; the trigger value itself is ignored.
 */
package com.dalvitro.cinematics.preference;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

final class ZipClearFunc<T, R> implements Func1 {
	public final Observable<Boolean> call(Boolean it) {
		return Observable.combineLatest(observables, TrueResultFunc.INSTANCE);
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
