/*
 * Holds one shared error callback whose call ignores the Throwable it receives.
 */
package com.dalvitro.cinematics.ui.fragments;

import rx.functions.Action1;

final class NoOpErrorAction<T> implements Action1<Throwable> {
  public static final NoOpErrorAction INSTANCE = new NoOpErrorAction();

  @Override
  public final void call(Throwable ignored) {
  }

}
